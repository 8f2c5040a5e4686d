/*
 * Applies a work-type spinner choice to the FragmentTwoTask detail view model. The chosen
 * CommonEnt's value starts the floor-spinner fetch and becomes the work code. Its params fill both
 * description fields and decide the work flag.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class WorkSpinnerItemSelectedListener(
    private val task: FragmentTwoTask,
    private val repos: ArrayList<CommonEnt>
) : AdapterView.OnItemSelectedListener {
    /**
     * position indexes repos directly, so repos must be in the same order as the spinner's items.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The floor fetch starts before workCodeID is assigned.
        task.headerListDetailViewModel.fetchSpinnerFloor(repos[position].value)
        task.headerListDetailViewModel.workCodeID = repos[position].value
        task.headerListDetailViewModel.deskripsiWork = repos[position].params

        // Preliminary work is flagged "P", any other work "W"
        if (repos[position].params.contains("PRELIM")){
            task.headerListDetailViewModel.flagPekerjaan = "P"
        } else {
            task.headerListDetailViewModel.flagPekerjaan = "W"
        }

        task.headerListDetailViewModel.workDescription = repos[position].params

    }

    /**
     * An empty selection leaves the view model unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
