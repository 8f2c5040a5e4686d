/*
 * Activity-scoped Dagger subcomponent that injects DetailActivity using bindings from
 * DetailModule.
 */
package com.lanrivio.qhsenc.ui.detail

import com.lanrivio.qhsenc.ui.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [(DetailModule::class)])
interface DetailComponent {
    fun injectTo(activity: DetailActivity)
}
