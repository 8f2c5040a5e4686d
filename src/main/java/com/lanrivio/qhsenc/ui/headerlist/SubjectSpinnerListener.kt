/*
 * Spinner listener that stores the value of the picked CommonEnt as the subject on the fragment's
 * headerListDetailViewModel; clearing the selection changes nothing.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class SubjectSpinnerListener(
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
        // The position indexes repos directly, so repos must list entries in the same order as the
        // spinner's items.
        fragment.headerListDetailViewModel.subject = repos[position].value
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
