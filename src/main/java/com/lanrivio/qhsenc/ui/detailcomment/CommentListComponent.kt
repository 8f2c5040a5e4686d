/*
 * Dagger subcomponent, scoped per activity, that injects CommentListActivity from
 * CommentListModule.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import com.lanrivio.qhsenc.ui.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [CommentListModule::class])
interface CommentListComponent {
  fun injectTo(activity: CommentListActivity)
}
