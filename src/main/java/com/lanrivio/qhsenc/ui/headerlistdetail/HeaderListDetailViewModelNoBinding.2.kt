package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
import com.lanrivio.qhsenc.data.local.PICVendorMasterDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao
import com.lanrivio.qhsenc.data.local.SeverityMasterDao
import com.lanrivio.qhsenc.data.local.VendorMasterDao
import com.lanrivio.qhsenc.data.local.WorkMasterDao
import com.lanrivio.qhsenc.data.local.ZoneMasterDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.AttachMentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject

/**
 * Screen state is held in RxJava subjects. Lists start as empty lists and selected positions start
 * with no value, so observers can tell "nothing chosen" apart from index 0.
 */
class HeaderListDetailViewModelNoBinding @Inject constructor (
    private val repo: NonConformityHeaderInqEnt,
    private val apiService: TotalAPIService,
    private val networkInteractor: NetworkInteractor,
    internal val sessionManager: SessionManager,
    private val dao: CoordinatesEntDao,
    private val daoComments: CommentEntDao,
    private val daoFailureEffectMaster : FailureEffectMasterDao,
    private val daoClassificationMaster : ClassificationMasterDao,
    private val daoSeverityMaster : SeverityMasterDao,
    private val daoAssignTo : AssignToPICInqEntDao,
    private val daoVendorMaster : VendorMasterDao,
    private val daoWorkMaster : WorkMasterDao,
    private val daoFloorMaster : FloorMasterDao,
    private val daoZoneMaster : ZoneMasterDao,
    private val daoPictureFinding : PictureFindingEntDao,
    private val daoPictureProgress : PictureProgressEntDao,
    private val daoHeader : NonConformanceEntDao,
    private val context: Context,
    private val daoHseCategoryEntDao: HseCategoryEntDao,
    private val daoKeputusanMaster: KeputusanMasterDao,
    private val daoPICVendorMaster: PICVendorMasterDao
    ) : ViewModel() {

    /**
     * This starts already disposed rather than null, so disposing it or checking isDisposed before
     * the first request is safe and needs no null check.
     */
    private var networkRequest: Disposable = Disposables.disposed()
    /**
     * createDefault means a new subscriber gets an empty list at once instead of waiting, and the
     * subject never has to emit null.
     */
    private var worklist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var floorlist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var zonelist: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    //Comment
    var commentList: BehaviorSubject<ArrayList<CommentsEnt>> = BehaviorSubject.createDefault(arrayListOf())

    /**
     * There is no default here, so subscribers receive nothing until a position is pushed; a
     * default of 0 would look like a real selection of the first item.
     */
    private var worklistItemPosition = BehaviorSubject.create<Int>()
    private var floorListItemPosition = BehaviorSubject.create<Int>()
    private var zoneListItemPosition = BehaviorSubject.create<Int>()
    var pathOffline = BehaviorSubject.create<String>()

    private var subjectList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var classificationList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var severityList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var keputusanList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private var kodePICVendorList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    /**
     * Each subject is a var, so assigning a new subject leaves existing subscribers attached to
     * the old instance, and they will never see the new one's emissions.
     */
    var hseManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    var inspectorNameList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    var projectManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    var siteManagerList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    var sumberInspeksiList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())
    var jenisTemuanList: BehaviorSubject<ArrayList<CommonEnt>> = BehaviorSubject.createDefault(arrayListOf())

    private var subjectListItemPosition = BehaviorSubject.create<Int>()
    private var classificationListItemPosition = BehaviorSubject.create<Int>()
    private var severityListItemPosition = BehaviorSubject.create<Int>()
    private var severityReducedListItemPosition = BehaviorSubject.create<Int>()
    private var assignedPicListItemPosition = BehaviorSubject.create<Int>()

    private var vendorListItemPosition = BehaviorSubject.create<Int>()
    private var keputusanListItemPosition = BehaviorSubject.create<Int>()
    private var picVendorListItemPosition = BehaviorSubject.create<Int>()

    var hseManagerPosition = BehaviorSubject.create<Int>()

    var inspectorNamePosition = BehaviorSubject.create<Int>()

    var projectManagerPosition = BehaviorSubject.create<Int>()

    var siteManagerPosition = BehaviorSubject.create<Int>()

    var sumberInspeksiPosition = BehaviorSubject.create<Int>()

    var jenisTemuanPosition = BehaviorSubject.create<Int>()

    //Loading progress
    private var loadTriggerDisposable: Disposable = Disposables.disposed()
    /**
     * The Boolean subject replays the last value to late subscribers, while the PublishSubject
     * below only forwards values emitted after subscription.
     */
    private var loadTriggerBoolean = BehaviorSubject.create<Boolean>()
    private var loadTriggerSubject = PublishSubject.create<Boolean>()
    /**
     * Starts as false so the screen comes up without a loading indicator before any request
     * begins.
     */
    var loadingState = BehaviorSubject.createDefault(false)
    /**
     * Errors use PublishSubject, so a subscriber that attaches after an error was emitted does not
     * receive it again.
     */
    val networkErrors = PublishSubject.create<Throwable>()
    val fetchErrors = PublishSubject.create<Throwable>()
    private val fetchValidations = PublishSubject.create<String>()

    // Toast Message
    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * The behavior subject keeps the last message for late subscribers; the publish subject below
     * delivers each message only to current subscribers.
     */
    private var toastMessageString = BehaviorSubject.create<String>()
    private val toastMessageSubject: PublishSubject<String> = PublishSubject.create()

    //List
    private var pictureHeaderDisposable: Disposable = Disposables.disposed()
    /**
     * The replaying list and the one-shot publish subject are separate streams, so an emission on
     * one does not reach subscribers of the other.
     */
    private var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private val pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>> = PublishSubject.create()

    //List Progress
    private var pictureProgressDisposable: Disposable = Disposables.disposed()
    var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>> = BehaviorSubject.createDefault(arrayListOf())
    private val pictureProgressListSubject: PublishSubject<ArrayList<PictureHeaderEnt>> = PublishSubject.create()

    //String
    private var pictureStringDisposable: Disposable = Disposables.disposed()
    private var pictureString = BehaviorSubject.create<String>()
    private val pictureStringSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Has no default, so nothing is emitted until the first response arrives; after that, each new
     * subscriber gets the latest one.
     */
    var responses = BehaviorSubject.create<HeaderResponse>()

    //APPROVE (Terima)
    var responsesApprove = BehaviorSubject.create<HeaderResponse>()

    //REJECT (Tolak)
    var responsesReject = BehaviorSubject.create<HeaderResponse>()

    /**
     * Each request code has its own value; reusing one would make two requests impossible to tell
     * apart wherever the codes are compared.
     */
    private val REQUEST_GALLERY_PHOTO = 1
    private val DRAWING_REQUEST_CODE = 99
    private val CAMERA_PROGRESS_REQUEST_CODE = 88
    private val EDIT_REQUEST_CODE = 66
    private val EDIT_PROGRESS_REQUEST_CODE = 77
    /**
     * Photo and progress attachments, online and offline, are kept in separate lists, and each
     * starts empty.
     */
    private var repoPicture: ArrayList<AttachMentsEnt> = ArrayList()
    private var repoPictureProgress: ArrayList<AttachMentsEnt> = ArrayList()
    private var repoPictureOnline: ArrayList<AttachMentsEnt> = ArrayList()
    private var repoPictureProgressOnline: ArrayList<AttachMentsEnt> = ArrayList()
    private var repoPictureOffline: ArrayList<AttachMentsEnt> = ArrayList()
    private var repoPictureProgressOffline: ArrayList<AttachMentsEnt> = ArrayList()

    private var coordinateList: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()
    private var coordinateListEdit: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()
    private var coordinateListEditSummary: java.util.ArrayList<CoordinatesEnt> = java.util.ArrayList()

    /**
     * This starts as "-" rather than an empty string, so "no file yet" is a non-empty placeholder.
     */
    private var pathFIle: String = "-"

    private var TowerName : String = ""
    private var FloorName : String = ""
    private var ZoneName : String = ""
    private var WorkDescription : String = ""
    private var AssignToName : String = ""
    private var DrawingDocIDViewModel : String = ""
}
