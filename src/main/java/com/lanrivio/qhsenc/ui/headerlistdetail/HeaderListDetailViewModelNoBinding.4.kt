package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import org.jetbrains.anko.doAsync

class HeaderListDetailViewModelNoBinding : ViewModel() {

    private lateinit var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>>
    lateinit var loadingState: BehaviorSubject<Boolean>

    private var pathFIle: String? = null
    val sessionManager = SessionManager()

    private fun onPictureProgressLoadingStarted(viewModel: HeaderListDetailViewModelNoBinding, d: Disposable) {
        // loadingState is lateinit, so it must be assigned before this runs, or the access throws
        // UninitializedPropertyAccessException.
        viewModel.loadingState.onNext(true)
    }


    private fun onPictureProgressLoadingFinished(viewModel: HeaderListDetailViewModelNoBinding, response : HeaderResponse?, error: Throwable?) {
        viewModel.loadingState.onNext(false)
    }

    fun getPictureProgressOffline() {

        // This block runs on a background thread, so pictureProgressList emits from that thread
        // and not from the main thread.
        doAsync{
            // The list is cleared first so that repeated calls rebuild it instead of appending to
            // the previous result.
            repoPictureProgress.clear()
            // The list always begins with this placeholder entry (ID "0", status "True"), ahead of
            // the stored pictures, so an empty query still emits one item and stored pictures
            // start at index 1.
            var pict = PictureHeaderEnt("0", "0","0","","","True", sessionManager.isNikUserLoggedIn())
            repoPictureProgress.add(pict)
            var pictureListDb = daoPictureProgress.queryPictureProgressByDetailID(repo.getDetailID().toString())

            if(pictureListDb.count() > 0) {
                for (x in 0 until  pictureListDb.count() ) {
                    pict = PictureHeaderEnt(pictureListDb[x].getID(), pictureListDb[x].getDocID(), pictureListDb[x].getNonConformanceHeaderID(), pictureListDb[x].getDescription(), pictureListDb[x].getImagePath(), pictureListDb[x].getStatus(), pictureListDb[x].getPengubah())
                    repoPictureProgress.add(pict)
                }
            }

            Log.d("My picture list", "$repoPictureProgress")
            // The object emitted here is repoPictureProgress itself, which the next call clears
            // and refills in place.
            pictureProgressList.onNext(repoPictureProgress)
        }

    }

    /**
     * [End] Function for PictureProgress
     * */

    fun getDescription() = repo.getDescriptionValue()
    fun setDescription(description: CharSequence) { repo.setDescriptionValue( description.toString()) }

    fun getNonConformaceFinding() = repo.getNonConformanceFindingValue()
    fun setNonConformaceFinding(nonConformaceFinding: CharSequence) {repo.setNonConformanceFindingValue( nonConformaceFinding.toString()) }

    fun getCauseDescription() = repo.getCauseDescriptionValue()
    fun setCauseDescription(causeDescription: CharSequence) { repo.setCauseDescriptionValue( causeDescription.toString()) }

    fun getCorrectiveSuggestion() = repo.getCorrectiveSuggestionValue()
    fun setCorrectiveSuggestion(correctiveSuggestion: CharSequence) { repo.setCorrectiveSuggestionValue( correctiveSuggestion.toString()) }

    fun getPicVendor() = repo.getPicVendorValue()
    fun setPicVendor(picVendor: CharSequence) { repo.setPicVendorValue( picVendor.toString()) }

    fun getPreventiveAction() = repo.getPreventiveActionValue()
    fun setPreventiveAction(preventiveAction: CharSequence) { repo.setPreventiveActionValue( preventiveAction.toString()) }

    fun getFollowUpDocumentation() = repo.getFollowUpDocumentation()
    fun setFollowUpDocumentation(followUpDocumentation: CharSequence) { repo.setFollowUpDocumentation( followUpDocumentation.toString()) }

    fun getStopWork() = repo.isStopWork()
    fun setStopWork(stopWork: CharSequence) { repo.setStopWork(stopWork.toString()) }

    fun getInspeksiPositif() = repo.isInspeksiPositif()
    fun setInspeksiPositif(inspeksipositif : Int) { repo.setInspeksiPositif(inspeksipositif) }

    fun getTaskStatus(): String? {
        // Status 3 with the current user as assignee gives the awaiting label.
        // getIsSubmitProgressEnabled tests the same condition, so the two must change together.
        if (repo.getTaskStatusID() == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
            return "Awaiting For Approval"
        }
        return "Mark Resolved"
    }

    fun getIsSubmitProgressEnabled(): Boolean {

        // This is the same condition as in getTaskStatus, so submit is disabled exactly when the
        // awaiting label is shown.
        if(repo.getTaskStatusID() == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())){
            return false //DISABLED
        }

        return true //ENABLED

    }

    fun getIsSubmitFindingVisible(): Int {

        // Visible only when the status is none of 1 to 4, and either no assignee is set, the user
        // is not the assignee, or the flag is NEW or NEWEXISTING. For example, status 0 with flag
        // NEW gives VISIBLE, while status 2 gives GONE whatever the assignee.
        if((repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) || repo.getFlagNew().equals("NEW") || repo.getFlagNew().equals("NEWEXISTING")) && repo.getTaskStatusID() != 1 && repo.getTaskStatusID() != 2 && repo.getTaskStatusID() != 3 && repo.getTaskStatusID() != 4)
            return View.VISIBLE

        return View.GONE
    }

    fun getLayoutReasonVisible() : Int {
        // The reason layout appears only at status 0 and only when a non-empty reason is stored.
        if(repo.getReason() != null && !repo.getReason().equals("") && repo.getTaskStatusID() == 0) {
            return View.VISIBLE
        }
        return View.GONE
    }


    fun getIsSubmitProgressVisible(): Int {


        // Visible only to the assignee, and only while the status is not 4 and the flag is neither
        // NEW nor NEWEXISTING.
        if((repo.getAssignToValue() != null && !repo.getAssignToValue().equals(""))  && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) && repo.getTaskStatusID() != 4 && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")) {
            return View.VISIBLE
        }

        return View.GONE
    }

    fun getDeclineVisible() :  Int {



        // Decline shows only for statuses 1 and 2, and only for the assignee on a record whose
        // flag is neither NEW nor NEWEXISTING.
        if((repo.getAssignToValue() != null && !repo.getAssignToValue().equals("-"))  &&   repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn()) && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")) {
            if(repo.getTaskStatusID() == 2) {
                return View.VISIBLE
            }
            if(repo.getTaskStatusID() == 1) {
                return View.VISIBLE
            }
        }



        return View.GONE
    }

    // The photo progress layout is shown in every case.
    fun getIsLayoutPhotoProgressVisible() : Int {

        if(repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
            if(repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getCreator().equals(sessionManager.isNikUserLoggedIn()))
                return View.VISIBLE
        }

        return View.VISIBLE
    }

    fun getUpdateProgressEnabled() : Boolean {

        // True when the status is nonzero, an assignee is set, and the current user is either that
        // assignee or the creator.
        if((repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) || (repo.getTaskStatusID() != 0 && repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getCreator().equals(sessionManager.isNikUserLoggedIn())))
            return true

        return false
    }

    fun getIsAcceptLayoutVisible() : Int {
        // At status 3, only the creator sees the accept layout.
        if(repo.getTaskStatusID() == 3 && repo.getCreator().equals(sessionManager.isNikUserLoggedIn()))
            return View.VISIBLE

        return View.GONE
    }


    /**
     * [End] Functions to determine if certain widgets are visible or not
     * */


    /**
     * Function for Header Detail
     * */

    fun getTargetDate(): String {

        return convertDate(repo.getTargetDateValue())
    }

    fun setTargetDate(targetDate: CharSequence) {
        repo.setTargetDateValue(targetDate.toString())
    }

    fun setTargetDateString(targetDate: String) {
        repo.setTargetDateValue(targetDate)
    }


    fun getInspectionDate() : String {
        return convertDate(repo.getInspectionDateValue())
    }

    fun setInspectionDate(inspectionDate: CharSequence) {
        repo.setInspectionDateValue(inspectionDate.toString())
    }

    fun setInspectionDateString(inspectionDate: String) {
        repo.setInspectionDateValue(inspectionDate)
    }

    // Workcode
    fun getWorkCodeID() = repo.getWorkCodeIDValue()
    fun setWorkCodeID(workCode: String) {  repo.setWorkCodeIDValue(workCode) }


    // Deskripsi Pekerjaan
    fun getDeskripsiWork() = repo.getWorkDescription()
    fun setDeskripsiWork(deskripsiWork: String) { repo.setWorkDescription(deskripsiWork) }

    // flag Pekerjaan
    fun getFlagPekerjaan() = repo.getFlagPekerjaan()
    fun setFlagPekerjaan(flagPekerjaan: String) { repo.setFlagPekerjaan(flagPekerjaan) }


    // Floor
    fun getFloorID() = repo.getFloorIDValue() + "|" + repo.getTowerID()
    fun setFloorID(floorID: String) {  repo.setFloorIDValue(floorID) }


    // Zone
    fun getZoneID() = repo.getZoneIDValue()
    fun setZoneID(zoneID: String) { repo.setZoneIDValue(zoneID) }

    fun getAssignTo() = repo.getAssignToValue()
    fun setAssignTo(assignTo: String) { repo.setAssignToValue(assignTo) }

    fun getVendorID() = repo.getVendorIDValue()
    fun setVendorID(vendorID: Int) { repo.setVendorIDValue(vendorID) }


    // Subject
    fun getSubject() = repo.getSubject()
    fun setSubject(subject: String?) { repo.setSubject(subject) }

    // Flag
    fun getFlag() = repo.getTypeValue()
    fun setFlag(flag: String) { repo.setTypeValue(flag) }

    // Classification
    fun getClassification() = repo.getClassificationID()
    fun setClassification(classification: Int?) { repo.setClassificationID(classification) }

    // Severity
    fun getSeverity() = repo.getSeverityID()
    fun setSeverity(severity: Int?) { repo.setSeverityID(severity) }

    // Severity Direduce
    fun getSeverityReduced() = repo.getSeverityReduceID()
    fun setSeverityReduced(severityReduced: Int?) { repo.setSeverityReduceID(severityReduced) }



    fun getKeputusan() = repo.getKeputusan()
    fun setKeputusan(keputusan: String?) { repo.setKeputusan(keputusan) }

    fun getPath() = pathFIle
    fun setPath(path: String) {  pathFIle = path }

    /**
     * [End] Function for Header Detail Info
     * */

    /**
     * Function for Empty Entries
     * */
    fun getEmptyEntries() : ArrayList<CommonEnt> {
        // Returns a one-item list, so callers always get a row to show when there is no data.
        val list : ArrayList<CommonEnt> =  ArrayList()
        list.add(CommonEnt("No Data", "-"))
        return list
    }

}
