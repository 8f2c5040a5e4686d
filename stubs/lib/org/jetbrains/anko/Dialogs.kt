// Stand-in for Anko's layout/dialog DSL (org.jetbrains.anko: AnkoContext, alert, customView,
// verticalLayout, imageView, dip). Anko is not served by any registry reachable here; only what the
// app calls is written. It builds a real android.app.AlertDialog holding real views.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.ImageView
import android.widget.LinearLayout
import org.jetbrains.anko.custom.ankoView

/** A context views are built in, made for [owner]; as a ViewManager it keeps the root view added to it. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context
    val owner: T

    companion object {
        /** An AnkoContext on [ctx], owned by the context itself. */
        fun create(ctx: Context): AnkoContext<Context> = RootViewContext(ctx, ctx)
    }
}

/** The AnkoContext a customView block builds into: it holds the one root view. */
internal class RootViewContext<T>(override val ctx: Context, override val owner: T) : AnkoContext<T> {
    var view: View? = null

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        this.view = view
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) {
        if (this.view === view) this.view = null
    }
}

/** The context a view built in this manager gets. */
@PublishedApi
internal val ViewManager.ankoContext: Context
    get() = when (this) {
        is ViewGroup -> context
        is AnkoContext<*> -> ctx
        else -> throw IllegalArgumentException("$this is neither a ViewGroup nor an AnkoContext")
    }

/** Adds a freshly built view to this manager. */
@PublishedApi
internal fun ViewManager.addAnkoView(view: View) {
    if (this is ViewGroup) addView(view) else addView(view, null)
}

/** An alert dialog builder on this context; call show() on the result. */
fun AnkoContext<*>.alert(init: AlertDialog.Builder.() -> Unit): AlertDialog.Builder =
    AlertDialog.Builder(ctx).apply(init)

/** Sets the dialog's content to the view the [dsl] block builds. */
fun AlertDialog.Builder.customView(dsl: ViewManager.() -> Unit) {
    val root = RootViewContext(context, this)
    root.dsl()
    setView(root.view)
}

fun ViewManager.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout =
    ankoView({ LinearLayout(it).apply { orientation = LinearLayout.VERTICAL } }, 0, init)

fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView = ankoView(::ImageView, 0, init)

/** [value] density-independent pixels in pixels. */
fun View.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
