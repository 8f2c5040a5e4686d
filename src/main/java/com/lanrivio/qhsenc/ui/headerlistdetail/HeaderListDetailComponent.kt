/*
 * Declares an activity-scoped subcomponent built from HeaderListDetailModule that injects four
 * targets, two activities and two fragments. Bindings marked with the same scope are created once
 * per instance of this component and shared by everything it injects.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.ui.ActivityScope
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.tasklist.FragmentTwoTask

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [HeaderListDetailModule::class])
interface HeaderListDetailComponent {

    fun injectTo(activity: HeaderListDetailActivity)

    fun injectTo(activity: HeaderListActivityWithFragment)

    fun injectTo(fragment: FragmentTwo)

    fun injectTo(fragment: FragmentTwoTask)
}
