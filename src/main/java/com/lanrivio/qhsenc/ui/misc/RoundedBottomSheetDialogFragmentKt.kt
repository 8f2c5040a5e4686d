/*
 * Holds the context stored by RoundedBottomSheetDialogFragment.onAttach; reading it before any
 * attach throws.
 */
@file:JvmName("RoundedBottomSheetDialogFragmentKt")

package com.lanrivio.qhsenc.ui.misc

import android.content.Context

lateinit var requireContext: Context
