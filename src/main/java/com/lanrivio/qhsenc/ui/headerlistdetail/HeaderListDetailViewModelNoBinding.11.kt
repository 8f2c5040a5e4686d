package com.lanrivio.qhsenc.ui.headerlistdetail

import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.doAsync
import timber.log.Timber

class HeaderListDetailViewModelNoBinding : ViewModel() {
    //NonConformance BehaviorSubject
	private var responses = BehaviorSubject.create<HeaderResponse>()
    lateinit var repo: NonConformityHeaderInqEnt
    /**
     * These lateinit subjects must be assigned before their getters are called. Otherwise the
     * getters throw UninitializedPropertyAccessException.
     */
    private lateinit var worklist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var floorlist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var commentList: BehaviorSubject<ArrayList<CommentsEnt>>
    private lateinit var worklistItemPosition: BehaviorSubject<Int>
    private lateinit var floorListItemPosition: BehaviorSubject<Int>
    private lateinit var zoneListItemPosition: BehaviorSubject<Int>
    private lateinit var pathOffline:BehaviorSubject<String>
    private lateinit var subjectList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var classificationList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodePICVendorList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var inspectorNameList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var hseManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var projectManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var siteManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var sumberInspeksiList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var jenisTemuanList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var keputusanList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var subjectListItemPosition: BehaviorSubject<Int>
    private lateinit var classificationListItemPosition: BehaviorSubject<Int>
    private lateinit var severityListItemPosition: BehaviorSubject<Int>
    private lateinit var severityReducedListItemPosition: BehaviorSubject<Int>
    private lateinit var assignedPicListItemPosition: BehaviorSubject<Int>
    private lateinit var vendorListItemPosition: BehaviorSubject<Int>
    private lateinit var keputusanListItemPosition: BehaviorSubject<Int>
    private lateinit var inspectorNamePosition: BehaviorSubject<Int>
    private lateinit var hseManagerPosition: BehaviorSubject<Int>
    private lateinit var projectManagerPosition: BehaviorSubject<Int>
    private lateinit var siteManagerPosition: BehaviorSubject<Int>
    private lateinit var sumberInspeksiPosition: BehaviorSubject<Int>
    private lateinit var jenisTemuanPosition: BehaviorSubject<Int>

    /**
     * As a PublishSubject, it only delivers validation messages emitted after a subscriber
     * attaches. Earlier messages are not replayed.
     */
    private val fetchValidations = PublishSubject.create<String>()

    private val repoPictureProgress : ArrayList<PictureHeaderEnt> = ArrayList<PictureHeaderEnt>()
    private val repoPictureOffline : ArrayList<PictureHeaderEnt> = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOffline : ArrayList<PictureHeaderEnt> = ArrayList<PictureHeaderEnt>()


    private var DrawingDocIDViewModel: String? = null

    fun saveAllDetailOffline(f: FragmentOne?) {
        showToast("Saving Progress Offline")
        // The toast is shown on the calling thread before the work moves to a background thread,
        // so it appears even if the save later fails.
        doAsync{
            // Locale.US keeps the month abbreviation in English whatever the device locale is. If
            // targetDateValue does not match dd-MMM-yyyy, parse throws and nothing below runs.
            val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(repo.targetDateValue)
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(sdf)
            // The date is re-emitted as yyyy-MM-dd with midnight appended, giving the form
            // yyyy-MM-ddT00:00:00.
            val ubahDateFormat = sdf2+"T00:00:00"

            daoHeader.updateProgress(repo.ID,repo.detailID,repo.descriptionValue,
                ubahDateFormat,repo.vendorIDValue, repo.severityID,
                repo.severityReduceID, repo.classificationID, repo.subject,
                repo.nonConformanceFindingValue, repo.causeDescriptionValue, repo.correctiveSuggestionValue,
                repo.picVendorValue, repo.preventiveActionValue)

            // Only photos whose path contains "storage" are written to the progress picture table.
            // Other entries in the list are skipped.
            if (repoPictureProgressOffline.size> 0){
                for (repoPictureProgressOfflineItem in repoPictureProgressOffline){
                    // only photos still stored on the device are queued for upload
                    if (repoPictureProgressOfflineItem.imagePath.contains("storage")){
                        // Offline rows use non-positive IDs counting downward. The latest one is
                        // read again for each photo, not once before the loop.
                        val latestNewOfflineID = daoPictureProgress.latestNewOfflineID
                        var newIdOffline:String? = "-1"
                        // Examples: a latest ID of -3 gives -4, and 0 gives -1. A null or positive
                        // latest ID falls back to -1. A non-numeric value makes toInt throw.
                        if (latestNewOfflineID != null && latestNewOfflineID.toInt() <=0){
                            newIdOffline = (latestNewOfflineID.toInt()-1).toString()
                        }
                        // The sequence number continues after the highest one already stored for
                        // this detailID.
                        daoPictureProgress.insertPictureProgress(PictureProgressInqEnt(newIdOffline,daoPictureProgress.getLatestNoUrut(repo.detailID.toString())+1
                            ,null,repo.detailID,"",repoPictureProgressOfflineItem.description,
                            repoPictureProgressOfflineItem.imagePath,repoPictureProgressOfflineItem.status,repoPictureProgressOfflineItem.pengubah,true))
                    }

                }
            }

            // Page 1 is set before the offline fetch so the list reloads from the start. Sync only
            // starts when the network is available.
            if (f != null) {
                f.headerListViewModel.setCurrentPage(1)
                f.headerListViewModel.fetchHeaderListsOffline()
                if (isNetworkAvailable(f)) {
                    f.headerListViewModel.syncStart()
                }
            }
        }
    }


    /**
     * Order matters here: validation runs first, then any offline photos are uploaded. Only when
     * there are none does it move to the drawing file, and only then to saveAll. A file name of
     * "-" counts as no drawing.
     */
    fun saveNonConformity(filenametxtview: String, PDFDocID:String) {
        if (validateData()){
            // This is stored before any upload starts so the later save steps can read it.
            DrawingDocIDViewModel = PDFDocID
            if (repoPictureOffline.size > 0) {
                UploadListPhoto(repoPictureOffline,filenametxtview)
            } else{
                if (filenametxtview.isNotEmpty() && filenametxtview != "-") {
                    UploadDrawingFile(filenametxtview)
                } else {
                    saveAll()
                }
            }
            Timber.d("save non conformity clicked")
        } else{
            showToast("Ada data yang belum diisi")
            // A failed validation is reported to subscribers of responses as "ValidateError" with
            // success false.
            val response = HeaderResponse("ValidateError",false,"")
            responses.onNext(response)
        }
    }

    fun saveNonConformityOffline(filenametxtview: String, f: FragmentOne? = null, PDFDocID: String) {
        // The drawing document ID has to be set before the save that uses it.
        DrawingDocIDViewModel = PDFDocID
        saveAllOffline(filenametxtview, f)
    }

    fun saveNonConformityOfflineObservable(filenametxtview: String, PDFDocID:String) {
        DrawingDocIDViewModel = PDFDocID
        saveAllOfflineObservable(filenametxtview)
    }

    /**
     * Pending offline progress photos take precedence. Otherwise a target date and at least one
     * progress photo are both required before saveAllDetail runs, and each missing one is reported
     * through fetchValidations.
     */
    fun saveNonConformityDetail() {
        if (repoPictureProgressOffline.size > 0) {
            UploadListProgressPhoto(repoPictureProgressOffline)
        } else {
            if (repo.targetDateValue != null) {
                if (repoPictureProgress.size > 0) {
                    saveAllDetail()
                } else {
                    fetchValidations.onNext("Progress photo required to resolve")
                }
            } else{
                fetchValidations.onNext("Target Date must be filled")
            }
        }
        Timber.d("save non conformity detail clicked")
    }

    fun saveNonConformityDetailOffline(f: FragmentOne? = null){
        saveAllDetailOffline(f)
    }

    fun saveNonConformityDetailOfflineTask(){
        saveAllDetailOfflineTask()
    }

    /**
     * hide() exposes a read-only Observable, so callers cannot cast back to the subject and push
     * values into it.
     */
    val floorList: Observable<ArrayList<CommonEnt>>
        get() = floorlist.hide()


    val workList: Observable<ArrayList<CommonEnt>>
        get() = worklist.hide()

    fun getSubjectList(): Observable<ArrayList<CommonEnt>> = subjectList.hide()

    fun getCommentList(): Observable<ArrayList<CommentsEnt>> = commentList.hide()

    fun getClassificationList(): Observable<ArrayList<CommonEnt>> = classificationList.hide()

    fun getSeverityList(): Observable<ArrayList<CommonEnt>> = severityList.hide()

    fun getSeverityReducedList(): Observable<ArrayList<CommonEnt>> = severityReducedList.hide()


    fun getAssignedPicList(): Observable<ArrayList<CommonEnt>> = assignedPicList.hide()

    val vendorList : Observable<ArrayList<CommonEnt>>
        get() = kodeVendorList.hide()

    fun getKeputusanList(): Observable<ArrayList<CommonEnt>> = keputusanList.hide()

    val pICVendorList : Observable<ArrayList<CommonEnt>>
        get() = kodePICVendorList.hide()

    val inspectorList : Observable<ArrayList<CommonEnt>>
        get() = inspectorNameList.hide()

    fun getHseManagerList(): Observable<ArrayList<CommonEnt>> = hseManagerList.hide()

    fun getProjectManagerList(): Observable<ArrayList<CommonEnt>> = projectManagerList.hide()

    fun getSiteManagerList(): Observable<ArrayList<CommonEnt>> = siteManagerList.hide()

    val inspectorListPosition : Observable<Int>
        get() = inspectorNamePosition.hide()

    val hseManagerListPosition:Observable<Int>
        get() = hseManagerPosition.hide()

    val projectManagerListPosition:Observable<Int>
        get() = projectManagerPosition.hide()

    val siteManagerListPosition:Observable<Int>
        get() = siteManagerPosition.hide()

    fun getSumberInspeksiList(): Observable<ArrayList<CommonEnt>> = sumberInspeksiList.hide()

    fun getJenisTemuanList(): Observable<ArrayList<CommonEnt>> = jenisTemuanList.hide()

    val sumberInspeksiListPosition:Observable<Int>
        get() = sumberInspeksiPosition.hide()

    val jenisTemuanListPosition:Observable<Int>
        get() = jenisTemuanPosition.hide()


    val workListPosition: Observable<Int>
        get() = worklistItemPosition.hide()

    val floorIDPosition: Observable<Int>
        get() = floorListItemPosition.hide()

    val zoneIDPosition: Observable<Int>
        get() = zoneListItemPosition.hide()

    fun getPathOffline(): Observable<String> = pathOffline.hide()


    val subjectListPosition : Observable<Int>
        get() = subjectListItemPosition.hide()

    val classificationListPosition : Observable<Int>
        get() = classificationListItemPosition.hide()


    val severityListPosition : Observable<Int>
        get() = severityListItemPosition.hide()

    val severityReducedListPosition: Observable<Int>
        get() = severityReducedListItemPosition.hide()

    val assignedPicListPosition: Observable<Int>
        get() = assignedPicListItemPosition.hide()

    val vendorListPosition: Observable<Int>
        get() = vendorListItemPosition.hide()

    val keputusanListPosition: Observable<Int>
        get() = keputusanListItemPosition.hide()

}
