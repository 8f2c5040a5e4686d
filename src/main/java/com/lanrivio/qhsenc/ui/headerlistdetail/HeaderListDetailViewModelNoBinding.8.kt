package com.lanrivio.qhsenc.ui.headerlistdetail

import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.misc.SessionManager
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class HeaderListDetailViewModelNoBinding : ViewModel() {

    /**
     * Only entries whose image path contains "storage" are written to the database.
     */
    val repoPictureOffline = arrayListOf<PictureHeaderEnt>()

    /**
     * This must be set before saving, because it supplies the project code and the logged-in user.
     */
    lateinit var sessionManager : SessionManager

    /**
     * This must be assigned before saveAllOffline is called with a file name, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coordinateList: ArrayList<CoordinatesEnt>

    // Stores the finding with its pictures and coordinates in the local database,
    // then refreshes the header list and starts a sync when the network is available.
    fun saveAllOffline(filenametxtview: String ,f:FragmentOne?) {

        showToast("Saving Finding Offline")

        doAsync {

            if (validateData()){

                this@HeaderListDetailViewModelNoBinding.repo.getID()
                this@HeaderListDetailViewModelNoBinding.repo.getDetailID()

                var id: Int?
                var detailID: String
                // New offline records get negative ids, counting down from the lowest one stored
                if (this@HeaderListDetailViewModelNoBinding.repo.getID() == 0){
                    var xId = daoHeader.getLatestNewOfflineID(sessionManager.getKodeProyek())
                    // Offline ids count down below zero. If the lowest stored id is -3, the new
                    // header gets -4. If that id is positive, or is 0 because nothing is stored
                    // yet, the new header gets -1.
                    if(xId > 0 ) id = -1 else id =  xId - 1
                }else{
                    id = this@HeaderListDetailViewModelNoBinding.repo.getID()
                }


                if ("${this@HeaderListDetailViewModelNoBinding.repo.getDetailID()}" == "0"){
                    var xDetId = daoHeader.getLatestNewOfflineDetailID(sessionManager.getKodeProyek())?:"0"
                    // Detail ids follow the same countdown as strings. A null result is read as
                    // "0", so the first offline detail becomes "-1".
                    if(xDetId.toInt() > 0 ) detailID = "-1" else detailID =  (xDetId.toInt() - 1).toString()
                }else{
                    detailID = "${this@HeaderListDetailViewModelNoBinding.repo.getDetailID()}"
                }


                // Locale.US keeps English month abbreviations parsing whatever the device locale
                // is.
                val inputDate = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                val outputDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // The target date is turned from dd-MMM-yyyy into yyyy-MM-dd with T00:00:00
                // appended. If it is empty or cannot be parsed, the fixed 1900-01-01T00:00:00
                // value is stored instead.
                val dueDate = try {

                    if(repo!!.getTypeValue().equals("INS")){
                        outputDate.format(inputDate.parse(repo!!.getTargetDateValue())!!)+"T00:00:00"
                    }else{
                        outputDate.format(inputDate.parse(repo!!.getTargetDateValue())!!)+"T00:00:00"
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    "1900-01-01T00:00:00"
                }


                var submitStatus : Int = 0

                // An assignee of "-" means none, giving status 0. With an assignee, status is 2
                // when a target date is set and 1 when it is not.
                if (repo!!.getAssignToValue() != "-"){
                    submitStatus = if (repo!!.getTargetDateValue() != "") 2 else 1
                }else{
                    submitStatus = 0
                }


                val header = NonConformityHeaderInqEnt(
                    id,
                    0,
                    "",
                    this@HeaderListDetailViewModelNoBinding.towerName,
                    this@HeaderListDetailViewModelNoBinding.repo.getTowerID(),
                    this@HeaderListDetailViewModelNoBinding.floorName,
                    this@HeaderListDetailViewModelNoBinding!!.repo.getFloorIDValue(),
                    this@HeaderListDetailViewModelNoBinding.zoneName,
                    this@HeaderListDetailViewModelNoBinding!!.repo.getZoneIDValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo.getWorkCodeIDValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo.getVendorIDValue(),
                    null,
                    this@HeaderListDetailViewModelNoBinding.description,
                    submitStatus,
                    0,
                    this@HeaderListDetailViewModelNoBinding.repo.getAssignToValue(),
                    this@HeaderListDetailViewModelNoBinding!!.repo!!.getSeverityID(),
                    0,
                    0,
                    this@HeaderListDetailViewModelNoBinding.correctiveSuggestion,
                    this@HeaderListDetailViewModelNoBinding.nonConformaceFinding,
                    null,
                    null,
                    null,
                    dueDate,
                    null,
                    null,
                    this@HeaderListDetailViewModelNoBinding!!.sessionManager.isNikUserLoggedIn(),
                    this@HeaderListDetailViewModelNoBinding.workDescription,
                    this@HeaderListDetailViewModelNoBinding.repo.getTypeValue(),
                    "Draft",
                    "New",
                    detailID,
                    null,

                    filenametxtview,
                    this@HeaderListDetailViewModelNoBinding!!.assignToName,
                    this@HeaderListDetailViewModelNoBinding!!.sessionManager.getKodeProyek(),
                    null,
                    null,
                    this@HeaderListDetailViewModelNoBinding.causeDescription,
                    this@HeaderListDetailViewModelNoBinding.picVendor,
                    this@HeaderListDetailViewModelNoBinding.preventiveAction,
                    true,
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionDateValue(),
                    this@HeaderListDetailViewModelNoBinding.repo.getHseManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectorID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getProjectManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getSiteManagerID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectedLocation(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionSourceID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getInspectionFindingTypeID(),
                    this@HeaderListDetailViewModelNoBinding.repo.getFollowUpDocumentation(),
                    this@HeaderListDetailViewModelNoBinding.repo.isStopWork(),
                    "true",
                    this@HeaderListDetailViewModelNoBinding.repo.getKeputusan(),
                    this@HeaderListDetailViewModelNoBinding.repo.getTargetTime(),
                    "",
                    this@HeaderListDetailViewModelNoBinding.repo.isRead(),
                    this@HeaderListDetailViewModelNoBinding.repo.getKd_TransNonConformity(),
                    this@HeaderListDetailViewModelNoBinding.repo.getFlagPekerjaan(),
                    this@HeaderListDetailViewModelNoBinding.repo.getCreatorName(),
                    this@HeaderListDetailViewModelNoBinding.repo.isInspeksiPositif()
                )

                // The header is inserted before its pictures and coordinates, which point to it
                // through "$id".
                daoHeader.insertNCHeader(header)

                if (this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline.size > 0){
                    val x = this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline.size
                    if (x > 0 ){
                        for(i in 0 until x){
                            // Only pictures stored on the device are saved
                            if(this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getImagePath().contains("storage")){

                                // The lowest picture id is read again on every pass. Each insert
                                // must finish before the next query, or two pictures would get the
                                // same negative id.
                                val maxId = daoPictureFinding.getLatestNewOfflineID()
                                var countId = "-1"
                                if(maxId != null){
                                    if(maxId!!.toInt() > 0 ) countId = "-1" else countId =  (maxId!!.toInt() - 1).toString()
                                }

                                // Picture order numbers continue from the highest one already
                                // stored for this header.
                                val maxNoUrut = daoPictureFinding.getLatestNoUrut("$id")
                                var nourut = maxNoUrut + 1

                                val pictureEnt = PictureFindingInqEnt(
                                    countId,
                                    nourut,
                                    null,
                                    "$id",
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getDescription(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getImagePath(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getStatus(),
                                    this@HeaderListDetailViewModelNoBinding!!.repoPictureOffline[i].getPengubah(),
                                    true
                                )
                                daoPictureFinding.insertPictureFinding(pictureEnt)

                            }
                        }

                    }
                }


                // Coordinates are saved only when a file name is given and it is not "-".
                if(filenametxtview.isNotEmpty() && filenametxtview != "-") {


                    if(this@HeaderListDetailViewModelNoBinding!!.coordinateList.size > 0){

                        // This header's stored coordinates are deleted first, so a re-save
                        // replaces them instead of adding duplicates. With an empty list nothing
                        // is deleted and the old coordinates stay.
                        dao.deleteAllCoordinate("$id")

                        val x = this@HeaderListDetailViewModelNoBinding!!.coordinateList.size
                        if (x > 0) {
                            for (i in 0 until x) {
                                // Coordinate ids count down within this header's own coordinates.
                                // They rely on the previous insert in this loop, the same way
                                // picture ids do.
                                var xId = dao.getLatestNewOfflineID("$id")
                                var coorID = "-1"
                                if(xId != null){
                                    if(xId!!.toInt() > 0 ) coorID = "-1" else coorID =  (xId!!.toInt() - 1).toString()
                                }

                                val coordinates = CoordinatesInqEnt(
                                    coorID,
                                    "$id",
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getDescription(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPathX(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPathY(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getPengubah(),
                                    this@HeaderListDetailViewModelNoBinding!!.coordinateList[i].getStatus(),
                                    null,
                                    true
                                )
                                dao.insertCoordinates(coordinates)
                            }
                        }
                    }

                }

                // With no fragment, the finding is saved but the list is not refreshed and no sync
                // starts.
                f?.let {
                    // The list is reset to page 1 before it is fetched, so it reloads from the
                    // start and shows the new record.
                    it.getHeaderListViewModel().setCurrentPage(1)
                    it.getHeaderListViewModel().fetchHeaderListsOffline()

                    if(isNetworkAvailable(it)){
                        it.getHeaderListViewModel().syncStart()
                    }
                }

            }else{

                // doAsync runs on a background thread, so the toast is sent back to the UI thread.
                uiThread {
                    this@HeaderListDetailViewModelNoBinding.showToast("Please complete the data")
                }
            }
        }
    }



}
