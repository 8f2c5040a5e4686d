/*
 * Per-row view model that turns layout clicks into hidden Rx streams, so subscribers can listen
 * but not emit. onClick and onClickPictureDelete both fire the same `clicks` stream, while
 * onClickDelete sends the row's adapter position on a separate stream. The image view is hidden
 * when the path is empty.
 */
package com.lanrivio.qhsenc.ui.headerlistpicture

import android.content.Context
import android.view.View
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HeaderListPictureViewModel(val items: PictureHeaderEnt, val context: Context, val adapterPos: Int) : AbstractViewModel() {
    private val clicks = PublishSubject.create<Unit>()
    private val clickPosition = PublishSubject.create<Int>()

    fun clicks(): Observable<Unit> = clicks.hide()
    fun clickPosition(): Observable<Int> = clickPosition.hide()

    fun onClick() {
        clicks.onNext(Unit)
    }

    fun onClickPictureDelete() {
        clicks.onNext(Unit)
    }

    fun onClickDelete() {
        clickPosition.onNext(adapterPos)
    }

    fun getPictureUrl(): String {
        return items.imagePath
    }

    fun getVisibility(): Int {
        return if (items.imagePath == "") View.GONE else View.VISIBLE
    }

}
