/*
 * Lets layouts bind a URL string to an ImageView's android:src, loading the image through
 * loadImage.
 */
package com.lanrivio.qhsenc.ui.detail

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.lanrivio.qhsenc.extensions.loadImage

@BindingAdapter(value = ["android:src"])
fun setImageBinding(view: ImageView, url: String) {
    view.loadImage(url)
}
