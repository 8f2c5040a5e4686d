/*
 * Lets layouts bind a String URL to android:src on an ImageView, loading it through loadImage.
 */
package com.lanrivio.qhsenc.ui.detaillistpicture

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.lanrivio.qhsenc.extensions.loadImage

@BindingAdapter("android:src")
fun setImageBinding(view: ImageView, url: String) {
    view.loadImage(url)
}
