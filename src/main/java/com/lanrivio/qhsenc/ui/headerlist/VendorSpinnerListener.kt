/*
 * Spinner listener that, for the picked vendor, stores its numeric ID in the view model and asks
 * the view model to fetch that vendor's PIC data; clearing the selection changes nothing.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class VendorSpinnerListener(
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
        // toInt() needs the entry's value to be numeric text, otherwise it throws.
        fragment.headerListDetailViewModel.vendorID = repos[position].value.toInt()
        // The same value is passed again as text for the fetch.
        fragment.headerListDetailViewModel.fetchPICVendor(repos[position].value.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
