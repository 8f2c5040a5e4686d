/*
 * Two private Bundle argument keys, visible only inside this file.
 */
@file:JvmName("GalleryFragmentKt")

package com.lanrivio.qhsenc.ui.misc

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
