package com.lanrivio.qhsenc.extensions

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.lanrivio.qhsenc.ui.misc.FeedbackDialog
import org.jetbrains.anko.AnkoContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The current time as the app stamps its records, e.g. a new finding's DraftDate.
 */
fun getDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

fun toast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun View.showSnackbar(@StringRes message: Int) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

@JvmName("showSnackbarOn")
fun showSnackbar(view: View, @StringRes message: Int) = view.showSnackbar(message)

fun showSnackbar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

fun ImageView.loadImage(url: String) {
    Glide.with(context).load(url).into(this)
}

@JvmName("loadImageInto")
fun loadImage(view: ImageView, url: String) = view.loadImage(url)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun AppCompatActivity.enableToolbarBackButton() {
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
}

/**
 * Opens a date picker on the field's date and writes the picked day back as dd-MMM-yyyy, the form's
 * date format.
 */
fun setCalendar(context: Context, field: EditText) {
    val format = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
    val calendar = Calendar.getInstance()
    runCatching { format.parse(field.text.toString()) }.getOrNull()?.let { calendar.time = it }
    DatePickerDialog(context, { _, year, month, day ->
        calendar.set(year, month, day)
        field.setText(format.format(calendar.time))
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
}

/**
 * Shows a photo (a local path or a URL) in an alert of its own.
 */
fun showAlert(context: Context, imagePath: String) {
    FeedbackDialog(AnkoContext.create(context), imagePath)
}
