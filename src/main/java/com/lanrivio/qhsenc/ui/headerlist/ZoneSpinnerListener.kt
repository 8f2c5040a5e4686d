/*
 * Zone spinner listener that keeps the fragment's remembered zone position, updates the view model
 * with the zone and, when a network is available, refetches the drawing spinner. While
 * disableBinding is 1, a new pick is not remembered and the spinner is set back to the remembered
 * position.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.databinding.FragmentTwoLayoutBinding

class ZoneSpinnerListener(
    fragment: FragmentTwo,
    private val binding: FragmentTwoLayoutBinding
) : AdapterView.OnItemSelectedListener {

    private val fragment = fragment

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // While binding is disabled, the spinner is reset to the last remembered zone
        if(fragment.headerListDetailViewModel.disableBinding == 1) {
            Log.d("LastSelectedZonePos", fragment.lastSelectedZonePos.toString())
            // Example: remembered position 2, binding disabled, user picks 5; the spinner is set
            // back to 2, and lastSelectedZonePos stays 2.
            binding.spinnerZone.setSelection(fragment.lastSelectedZonePos)
            fragment.headerListDetailViewModel.onSpinnerZoneSelected(parent)
            // Offline, the drawing spinner is not refetched and keeps its previous contents.
            if(fragment.isNetworkAvailable()){
                fragment.fetchSpinnerDrawing()
            }
        }
        else{
            // Storing the position here is what lets a later pick made while binding is disabled
            // be reverted to it.
            fragment.lastSelectedZonePos = parent.selectedItemPosition
            Log.d("LastSelectedZonePos", fragment.lastSelectedZonePos.toString())
            fragment.headerListDetailViewModel.onSpinnerZoneSelected(parent)
            if(fragment.isNetworkAvailable()){
                fragment.fetchSpinnerDrawing()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
