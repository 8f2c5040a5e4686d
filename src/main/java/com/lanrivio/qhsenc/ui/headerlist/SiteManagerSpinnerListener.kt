/*
 * Spinner listener that copies the value of the CommonEnt at the picked position into the
 * fragment's repo as siteManagerID; clearing the selection changes nothing.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class SiteManagerSpinnerListener(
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
        // The position indexes repos directly, so repos must match the spinner's item order; the
        // !! throws if repo is still null.
        fragment.repo!!.siteManagerID = repos[position].value
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
