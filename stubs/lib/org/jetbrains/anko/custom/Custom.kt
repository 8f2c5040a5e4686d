// Stand-in for Anko's org.jetbrains.anko.custom.ankoView (builds any view inside an Anko layout).
// Anko is not served by any registry reachable here; only what the app calls is written.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.addAnkoView
import org.jetbrains.anko.ankoContext

/** Builds a view with [factory] (themed by [theme] unless 0), runs [init] on it and adds it here. */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = if (theme == 0) ankoContext else ContextThemeWrapper(ankoContext, theme)
    val view = factory(ctx)
    view.init()
    addAnkoView(view)
    return view
}
