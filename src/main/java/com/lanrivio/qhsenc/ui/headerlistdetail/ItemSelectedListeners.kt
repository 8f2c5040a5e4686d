/*
 * Routes spinner selections on the header detail screen to the matching view model handler.
 * DetailItemSelectedListener passes the spinner to a lambda and ignores the nothing-selected
 * event. Each subclass supplies the lambda for one spinner. The floor and zone listeners also keep
 * the activity's last chosen position. While the view model's disableBinding is 1 they set the
 * spinner back to that position, and otherwise they store the new one.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.view.View
import android.widget.AdapterView
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.databinding.ActivityHeaderlistdetailBinding

/**
 * The form's spinners hand each selection to the view model's onSpinner*Selected.
 */
open class DetailItemSelectedListener(
    private val onSelected: (AdapterView<*>) -> Unit
) : AdapterView.OnItemSelectedListener {

    /**
     * Position and id are dropped; the lambda gets only the spinner, so handlers read the
     * selection from it.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        onSelected(parent)
    }

    /**
     * Left empty, so a cleared selection reaches no handler.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}

/**
 * Each of these binds one spinner to one view model method. The activity's view model is looked up
 * when a selection arrives, not when the listener is built.
 */
class WorkItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerWorkSelected(it) })

class SubjectItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerSubjectSelected(it) })

class ClassificationItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerClassificationSelected(it) })

class SeverityItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerSeveritySelected(it) })

class SeverityReducedItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerSeverityReducedSelected(it) })

class AssignToItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerPICSelected(it) })

class VendorItemSelectedListener(activity: HeaderListDetailActivity, repos: ArrayList<CommonEnt>) :
    DetailItemSelectedListener({ activity.headerListDetailViewModel.onSpinnerVendorSelected(it) })

/**
 * While binding is disabled the floor spinner goes back to the last chosen floor; otherwise the
 * choice is remembered.
 */
class FloorItemSelectedListener(activity: HeaderListDetailActivity, binding: ActivityHeaderlistdetailBinding) :
    DetailItemSelectedListener({
        // While disableBinding is 1 the choice is undone and LastSelectedFloorPos stays unchanged.
        // For example, with 2 stored and the user picking 5, the spinner is set back to 2.
        if (activity.headerListDetailViewModel.disableBinding == 1) {
            binding.spinnerFloor.setSelection(activity.LastSelectedFloorPos)
        } else {
            activity.LastSelectedFloorPos = it.selectedItemPosition
        }
        // Runs in both branches, after the position has been restored or recorded.
        activity.headerListDetailViewModel.onSpinnerFloorSelected(it)
    })

/**
 * The same for the zone spinner.
 */
class ZoneItemSelectedListener(activity: HeaderListDetailActivity, binding: ActivityHeaderlistdetailBinding) :
    DetailItemSelectedListener({
        // Mirrors the floor listener, using LastSelectedZonePos and spinnerZone.
        if (activity.headerListDetailViewModel.disableBinding == 1) {
            binding.spinnerZone.setSelection(activity.LastSelectedZonePos)
        } else {
            activity.LastSelectedZonePos = it.selectedItemPosition
        }
        activity.headerListDetailViewModel.onSpinnerZoneSelected(it)
    })
