/*
 * Row view model for one comment: it exposes the comment's fields to the layout and turns onClick
 * calls into a click stream that the adapter subscribes to. hide keeps subscribers from pushing
 * events into the subject.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import android.content.Context
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CommentListItemViewModel(val items: CommentsEnt, val context: Context) : AbstractViewModel() {
    private val clicks = PublishSubject.create<Unit>()

    fun clicks(): Observable<Unit> {
        return clicks.hide()
    }

    fun onClick() {
        clicks.onNext(Unit)
    }

    val commentor =
            items.pembuat

    val description =
            items.description

    val profilePictUrl = items.pengubah

}
