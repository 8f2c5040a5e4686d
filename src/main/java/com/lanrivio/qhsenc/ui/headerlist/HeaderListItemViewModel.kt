/*
 * Presents one header record to the row layout as display strings and drawable resource ids
 * derived from its codes, plus a click stream. The layout calls onClick, which pushes into a
 * PublishSubject. The adapter's view holder subscribes through clicks() and then receives the
 * record. Status text and status icon are both chosen from taskStatusID but map unknown codes
 * differently.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.content.Context
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.subjects.PublishSubject

class HeaderListItemViewModel(val items: NonConformityHeaderInqEnt, val context: Context) : AbstractViewModel() {

    /**
     * Only the three known type codes pass through; any other value, including null, shows blank.
     */
    fun getType() = when (items.type) {
        "NCR" -> "NCR"
        "INS" -> "INS"
        "QNC" -> "QNC"
        else -> ""
    }

    fun getTower() = items.tower.toString()

    fun getFloor() = items.floor.toString()

    fun getZone() = items.zone.toString()

    fun getDescription() = items.workDescription

    /**
     * Codes 0–3 map one-to-one to a label. Code 4 reads "Closed - Positive Finding" when
     * isInspeksiPositif is 1. Every other code reads "Closed".
     */
    fun getTaskStatus(): String{
        return if(items.taskStatusID == 0){
            "Draft"
        } else if (items.taskStatusID == 1){
            "Open"
        } else if (items.taskStatusID == 2){
            "Progress"
        } else if (items.taskStatusID == 3){
            "Resolved"
        } else if (items.taskStatusID == 4){
            if(items.isInspeksiPositif == 1){
                "Closed - Positive Finding"
            } else {
                "Closed"
            }
        } else {
            "Closed"
        }
    }

    /**
     * Codes 0–4 each get their own icon; any other code gets ic_open_inspection, even though its
     * text reads "Closed".
     */
    fun getImageStatus(): Int{
        return if(items.taskStatusID == 0){
            R.drawable.ic_warning_grey
        } else if (items.taskStatusID == 1){
            R.drawable.ic_warning_red
        } else if (items.taskStatusID == 2){
            R.drawable.ic_warning_orange
        } else if (items.taskStatusID == 3){
            R.drawable.ic_done_blue
        } else if (items.taskStatusID == 4){
            R.drawable.ic_done_green
        } else {
            R.drawable.ic_open_inspection
        }
    }

    /**
     * PublishSubject keeps no history, so a subscriber receives only clicks made after it
     * subscribes.
     */
    private val clicks = PublishSubject.create<Unit>()
    fun onClick() = clicks.onNext(Unit)
    /**
     * hide() hands out the stream without the Subject type, so callers cannot call onNext on it.
     */
    fun clicks() = clicks.hide()

    fun getTaskStatusAdditionalID(): String{
        // 0 is New, 1 is Revision, and any other value is Rejected.
        return if(items.taskStatusAdditionalID ==0){
            "New"
        }else if(items.taskStatusAdditionalID == 1){
            "Revision"
        }else{
            "Rejected"
        }
    }

    fun getTaskStatusID():String{
        // Returns the assignee label: "-" means "Not Assigned", and otherwise a null name becomes
        // empty text.
        return if (items.assignTo == "-"){
            "Not Assigned"
        }else{
            items.assignToName.orEmpty()
        }
    }

}
