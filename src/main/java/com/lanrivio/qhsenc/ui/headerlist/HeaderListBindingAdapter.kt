/*
 * Data binding adapter: any ImageView whose android:src is bound to a String hands that URL to
 * loadImage.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.lanrivio.qhsenc.extensions.loadImage

@BindingAdapter("android:src")
fun setImageBinding(
    view: ImageView,
    url: String
){
    loadImage(view, url)
}
