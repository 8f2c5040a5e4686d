/*
 * Activity-scoped Dagger subcomponent built from HeaderListModule; each injectTo overload, chosen
 * by argument type, fills the @Inject fields of one activity or fragment.
 */
package com.lanrivio.qhsenc.ui.headerlist

import com.lanrivio.qhsenc.ui.ActivityScope
import com.lanrivio.qhsenc.ui.tasklist.FragmentOneTask

import dagger.Subcomponent

@ActivityScope
@Subcomponent (modules = [HeaderListModule::class])
interface HeaderListComponent {

    fun injectTo(activity: HeaderListActivity)

    fun injectTo(fragment: FragmentOne)

    fun injectTo(activity: FragmentOneTask)

    fun injectTo(activity: HeaderListActivityWithFragment)

}
