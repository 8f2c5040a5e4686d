/*
 * Binding adapter that lets layouts pass an integer resource id to `android:src`.
 */
package com.lanrivio.qhsenc.ui.headerlistpicture

import android.widget.ImageView
import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}
