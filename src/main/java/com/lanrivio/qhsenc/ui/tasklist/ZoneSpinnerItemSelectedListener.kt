/*
 * Handles zone-spinner selections for FragmentTwoTask. It uses lastSelectedZonePos, stored on the
 * fragment, to remember the last accepted zone. While the view model's disableBinding is 1, a new
 * choice is overridden by that stored position. In either branch the view model's
 * onSpinnerZoneSelected receives the spinner.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.util.Log
import android.view.View
import android.widget.AdapterView

import com.lanrivio.qhsenc.databinding.FragmentTwoLayoutBinding

class ZoneSpinnerItemSelectedListener(
    private val task: FragmentTwoTask,
    private val binding: FragmentTwoLayoutBinding,

) : AdapterView.OnItemSelectedListener {
    /**
     * With disableBinding set, the stored position stays the same. For example, if it is 2 and the
     * user picks 5, the spinner is set back to 2 and 2 is kept.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        // While binding is disabled the spinner is reset to the last chosen zone
        if (task.headerListDetailViewModel.disableBinding == 1){
            Log.d("LastSelectedZonePos",task.lastSelectedZonePos.toString())
            binding.spinnerZone.setSelection(task.lastSelectedZonePos)
            task.headerListDetailViewModel.onSpinnerZoneSelected(parent)
        }  else {
            // The position is read from parent.selectedItemPosition rather than from the position
            // argument.
            task.lastSelectedZonePos = parent.selectedItemPosition
            Log.d("LastSelectedZonePos",task.lastSelectedZonePos.toString())
            task.headerListDetailViewModel.onSpinnerZoneSelected(parent)
        }
    }

    /**
     * No zone change is recorded when nothing is selected.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
