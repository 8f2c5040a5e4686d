/*
 * Turns one NonConformityHeaderInqEnt into display text and a status icon for a task-list row, and
 * exposes row taps as an Observable.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.content.Context
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class TaskListItemViewModel (val items: NonConformityHeaderInqEnt, val context : Context) : AbstractViewModel(){
    private val clicks = PublishSubject.create<Unit>()
    /**
     * Only "NCR" is kept; any other value, including null, shows as "QNC".
     */
    val type : String
        get() = when(items.type) {
            "QNC" ->
                "QNC"
            "NCR" ->
                "NCR"
            else ->
                "QNC"
        }

    val tower : String
        get() = "Tower - "+items.tower
    val floor : String
        get() = "Floor - "+items.floor
    val zone : String
        get() = "Zone - "+items.zone
    val description : String
        get() = items.workDescription.orEmpty()
    val taskStatus : String?
        get() = items.taskStatus

    val taskStatusID : Int?
        get() = items.taskStatusID

    /**
     * Status ID 3, the same status the adapter tints green, gets the done icon; any other value,
     * including null, gets the open icon.
     */
    val imageStatus : Int
    get() = when(items.taskStatusID){
        3 -> R.drawable.ic_done_inspection
        else -> R.drawable.ic_open_inspection
    }

    fun onClick() {
        clicks.onNext(Unit)
    }

    /**
     * hide() hands out only the Observable side. The subject does not replay, so taps made before
     * a subscriber attaches are dropped.
     */
    fun clicks(): Observable<Unit> {
        return clicks.hide()
    }
}
