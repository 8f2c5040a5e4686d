/*
 * These are Anko DSL builders for Material TextInputEditText and TextInputLayout, so both can be
 * nested in Anko layouts like built-in views. Each view type has a no-argument form, which uses
 * theme 0 and an empty init block, and a form that takes a theme and an init lambda.
 */
@file:JvmName("FeedbackDialogKt")

package com.lanrivio.qhsenc.ui.misc

import android.view.ViewManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.textInputEditText(): TextInputEditText =
        ankoView(::TextInputEditText, theme = 0) {}

/**
 * ankoView creates the view, runs init on it and adds it to the receiving ViewManager.
 */
inline fun ViewManager.textInputEditText(theme: Int = 0, init: TextInputEditText.() -> Unit) =
        ankoView(::TextInputEditText, theme = theme, init = init)

inline fun ViewManager.textInputLayout(): TextInputLayout =
        ankoView(::TextInputLayout, theme = 0) {}

inline fun ViewManager.textInputLayout(theme: Int = 0, init: TextInputLayout.() -> Unit) =
        ankoView(::TextInputLayout, theme = theme, init = init)
