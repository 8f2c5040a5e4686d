/*
 * Activity-scoped subcomponent built with ListModule; it only fills ListActivity's injected
 * fields.
 */
package com.lanrivio.qhsenc.ui.list

import com.lanrivio.qhsenc.ui.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [ListModule::class])
interface ListComponent {
    fun injectTo(activity: ListActivity)
}
