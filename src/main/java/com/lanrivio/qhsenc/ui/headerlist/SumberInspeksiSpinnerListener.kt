/*
 * Spinner listener that copies the value of the picked CommonEnt into the fragment's repo as
 * inspectionSourceID; clearing the selection changes nothing.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class SumberInspeksiSpinnerListener(
    fragment: FragmentTwo,
    private val repos: ArrayList<CommonEnt>
) : AdapterView.OnItemSelectedListener{

    private val fragment = fragment

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes repos in spinner order; the !! throws if repo has not been set
        // before the spinner fires.
        fragment.repo!!.inspectionSourceID = repos[position].value
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
