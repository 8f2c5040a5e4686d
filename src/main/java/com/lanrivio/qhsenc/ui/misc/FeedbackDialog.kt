/*
 * Builds and immediately shows an Anko alert whose custom view is a vertical layout with 16dp
 * padding that holds one image loaded by Glide from the given URL. The shown dialog is kept in
 * `dialog` so that callers can close it later.
 */
package com.lanrivio.qhsenc.ui.misc

import android.content.DialogInterface
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.verticalLayout

class FeedbackDialog(ui : AnkoContext<*>, imageurl: String) {

    lateinit var dialog: DialogInterface
    lateinit var feedbackText : TextInputEditText
    lateinit var cancelButton : TextView
    lateinit var okButton : TextView

    init {
        var builder = ui.alert {
            customView {
                verticalLayout {
                    val padding = dip(16)

                    imageView {
                        // Glide loads the image in the background and sets it on this ImageView
                        // once it arrives, so the dialog can appear before the picture does.
                        Glide.with(context).load(imageurl).into(this)
                    }
                    setPadding(padding, padding, padding, padding)
                }
            }

        }
        // show() both displays the alert and returns the DialogInterface that is stored here.
        dialog = builder.show()
    }
}
