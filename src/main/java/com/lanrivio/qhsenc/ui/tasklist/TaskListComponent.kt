/*
 * Dagger subcomponent in activity scope that injects TaskListActivity using TaskListModule.
 */
package com.lanrivio.qhsenc.ui.tasklist

import com.lanrivio.qhsenc.ui.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [TaskListModule::class])
interface TaskListComponent {
    fun injectTo(activity: TaskListActivity)
}
