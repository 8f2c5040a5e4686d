// Stand-in for android-file-chooser's com.obsez.android.lib.filechooser.ChooserDialog: not served by any
// registry reachable here. Only what the app calls is written: a plain list dialog of a folder's
// sub-folders and of the files whose names match the filter; a chosen file goes to the chosen listener.
package com.obsez.android.lib.filechooser

import android.app.AlertDialog
import android.content.Context
import android.os.Environment
import androidx.annotation.StringRes
import java.io.File

class ChooserDialog(private val context: Context) {

    private var dirOnly = false
    private var allowHidden = false
    private var filter: Regex? = null
    private var startFile = ""
    @StringRes private var titleRes = 0
    @StringRes private var okRes = android.R.string.ok
    @StringRes private var cancelRes = android.R.string.cancel
    private var chosenListener: ((path: String, pathFile: File) -> Unit)? = null
    private var canNavigateUp: (dir: File) -> Boolean = { true }
    private var canNavigateTo: (dir: File) -> Boolean = { true }

    /** Lists only names matching [pattern]; [dirOnly] lists folders alone (OK then picks the folder shown). */
    fun withFilterRegex(dirOnly: Boolean, allowHidden: Boolean, pattern: String) = apply {
        this.dirOnly = dirOnly
        this.allowHidden = allowHidden
        filter = Regex(pattern)
    }

    /** The folder (or a file in it) to open at; empty opens the external storage. */
    fun withStartFile(startFile: String) = apply { this.startFile = startFile }

    fun withResources(@StringRes titleRes: Int, @StringRes okRes: Int, @StringRes cancelRes: Int) = apply {
        this.titleRes = titleRes
        this.okRes = okRes
        this.cancelRes = cancelRes
    }

    fun withChosenListener(listener: (path: String, pathFile: File) -> Unit) = apply { chosenListener = listener }

    fun withNavigateUpTo(canNavigateUp: (dir: File) -> Boolean) = apply { this.canNavigateUp = canNavigateUp }

    fun withNavigateTo(canNavigateTo: (dir: File) -> Boolean) = apply { this.canNavigateTo = canNavigateTo }

    fun build() = this

    fun show() {
        val start = File(startFile.ifEmpty { Environment.getExternalStorageDirectory().path })
        showFolder(if (start.isDirectory) start else start.parentFile ?: start)
    }

    private fun showFolder(dir: File) {
        val parent = dir.parentFile?.takeIf(canNavigateUp)
        val files = (dir.listFiles() ?: emptyArray())
            .filter { (allowHidden || !it.isHidden) && (it.isDirectory || !dirOnly && filter?.matches(it.name) != false) }
            .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        val entries = listOfNotNull(parent) + files
        val names = entries.map { if (it === parent) ".." else if (it.isDirectory) it.name + "/" else it.name }
        val builder = AlertDialog.Builder(context)
            .setTitle(if (titleRes != 0) context.getString(titleRes) else dir.path)
            .setItems(names.toTypedArray()) { _, which ->
                val chosen = entries[which]
                if (!chosen.isDirectory) chosenListener?.invoke(chosen.absolutePath, chosen)
                else if (chosen === parent || canNavigateTo(chosen)) showFolder(chosen)
                else showFolder(dir)
            }
            .setNegativeButton(cancelRes, null)
        if (dirOnly) builder.setPositiveButton(okRes) { _, _ -> chosenListener?.invoke(dir.absolutePath, dir) }
        builder.show()
    }
}
