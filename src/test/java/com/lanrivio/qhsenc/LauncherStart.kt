/*
 * Opens the findings list through AppRobot exactly as a launcher does, with StubServer behind it,
 * and waits until the adapter reports rows. It then reads the project name from the activity
 * binding and the user name from the navigation header, prints every row's visible texts, and
 * draws the whole window into a bitmap saved as PNG. The w360dp-h640dp qualifier fixes the screen
 * size and NATIVE graphics mode makes draw produce real pixels.
 */
package com.lanrivio.qhsenc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the server replacement with its data, then the app opened as its launcher opens it.
 * Prints what the first screen shows and writes target/start-screen.png. Run it with the README's
 * command (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class LauncherStart {

    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
            val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
            // runUntil drives the main looper and any started services; one row is enough to stop
            // it, and settle(500) then leaves time for later updates before anything is read.
            AppRobot.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
            AppRobot.settle(500)

            // The user's name sits in the NavigationView's first header view, not in the
            // activity's own layout.
            val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            println("Project: " + activity.binding.projectNameTxt.text)
            println("User:    " + header.findViewById<TextView>(R.id.userNameProfileTxt).text)
            val rows = list.adapter!!
            println("Findings (${rows.itemCount}):")
            // Each row is created and bound outside the RecyclerView, so rows below the visible
            // area are printed too.
            for (i in 0 until rows.itemCount) {
                val row = rows.createViewHolder(list, rows.getItemViewType(i))
                rows.bindViewHolder(row, i)
                // executePendingBindings makes data binding write its values now instead of on the
                // next frame, which would never come here.
                DataBindingUtil.findBinding<ViewDataBinding>(row.itemView)?.executePendingBindings()
                println("  " + texts(row.itemView).joinToString(" | "))
            }

            val screen = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, which follows from the qualifier.
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            // PNG is lossless, so the quality of 100 has no effect; the path is relative to the
            // working directory.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen:  " + png.absolutePath)
        } finally {
            server.stop()
        }
    }

    /**
     * Walks the tree depth first in child order; a hidden ViewGroup drops its whole subtree, blank
     * texts are skipped, and buttons count as TextViews.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
