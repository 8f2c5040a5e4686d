/*
 * Row view model for one picture header: it exposes the image path and a visibility derived from
 * it. It turns onClick calls into a click stream that the adapter forwards to its listener. These
 * values are computed once, when the row is bound.
 */
package com.lanrivio.qhsenc.ui.detaillistpicture

import android.content.Context
import android.view.View
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class DetailListPictureViewModel(
    val items: PictureHeaderEnt,
    val context: Context,
    val adapterPos: Int
) : AbstractViewModel() {
    private val clicks = PublishSubject.create<Unit>()

    private val clickPosition = PublishSubject.create<Int>()

    fun clicks(): Observable<Unit> {
        return clicks.hide()
    }

    fun clickPosition(): Observable<Int> {
        return clickPosition.hide()
    }

    fun onClick() {
        clicks.onNext(Unit)
    }

    val pictureUrl =
        items.imagePath

    /**
     * GONE only when imagePath equals the empty string; any other value, including whitespace,
     * gives VISIBLE.
     */
    val visibility =
        if (items.imagePath == "") {
            View.GONE
        } else {
            View.VISIBLE
        }
}
