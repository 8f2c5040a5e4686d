/*
 * Spinner listener for the work spinner: the picked CommonEnt's value becomes workCodeID and
 * drives the floor spinner fetch, and its params text fills both description fields and decides
 * flagPekerjaan.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class WorkSpinnerListener(
    fragment: FragmentTwo,
    private val repos: ArrayList<CommonEnt>
) : AdapterView.OnItemSelectedListener {

    private val fragment = fragment

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The floor fetch is started before the fields below are set, so it works from the value
        // passed here rather than from the view model's workCodeID.
        fragment.headerListDetailViewModel.fetchSpinnerFloor(repos[position].value)
        fragment.headerListDetailViewModel.workCodeID = repos[position].value
        fragment.headerListDetailViewModel.deskripsiWork = repos[position].params
        // Preliminary works are flagged "P", all other works "W"
        if (repos[position].params.contains("PRELIM",false)){
            // The match is case-sensitive because ignoreCase is false: params "PRELIMINARY WORKS"
            // gives "P", while "Preliminary works" gives "W".
            fragment.headerListDetailViewModel.flagPekerjaan = "P"
        }else{
            fragment.headerListDetailViewModel.flagPekerjaan = "W"
        }
        // workDescription gets the same params text as deskripsiWork.
        fragment.headerListDetailViewModel.workDescription = repos[position].params
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
