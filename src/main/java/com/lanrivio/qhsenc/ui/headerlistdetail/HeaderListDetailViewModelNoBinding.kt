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
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList

// State of the header list detail view model: data sources, DAOs, and
// the reactive subjects and request codes used by the screen.
class HeaderListDetailViewModelNoBinding : ViewModel() {

    /**
     * Every lateinit field below throws UninitializedPropertyAccessException if it is read before
     * it is assigned, so each one must be set before its first use.
     */
    private lateinit var repo: NonConformityHeaderInqEnt
    private lateinit var apiService: TotalAPIService
    private lateinit var networkInteractor: NetworkInteractor
    internal lateinit var sessionManager: SessionManager
    private lateinit var dao :CoordinatesEntDao
    private lateinit var daoComments :CommentEntDao
    private lateinit var daoFailureEffectMaster : FailureEffectMasterDao
    private lateinit var daoClassificationMaster : ClassificationMasterDao
    private lateinit var daoSeverityMaster : SeverityMasterDao
    private lateinit var daoAssignTo : AssignToPICInqEntDao
    private lateinit var daoVendorMaster:VendorMasterDao
    private lateinit var daoWorkMaster: WorkMasterDao
    private lateinit var daoFloorMaster: FloorMasterDao
    private lateinit var daoZoneMaster: ZoneMasterDao
    private lateinit var daoPictureFinding: PictureFindingEntDao
    private lateinit var daoPictureProgress: PictureProgressEntDao
    private lateinit var daoHeader: NonConformanceEntDao
    private lateinit var context: Context
    private lateinit var daoHseCategoryEntDao: HseCategoryEntDao
    private lateinit var daoKeputusanMaster: KeputusanMasterDao
    private lateinit var daoPICVendorMaster: PICVendorMasterDao
    private var isPDFBaru = 0

    /**
     * These Disposables are null until a subscription is stored. Dispose them through a safe call
     * so clearing still works when nothing was started.
     */
    private var networkRequest: Disposable? = null
    private var disableBinding: Int = 0
    /**
     * A BehaviorSubject replays its latest list to each new subscriber, so a subscriber that
     * arrives late still gets the current list at once.
     */
    private lateinit var worklist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var floorlist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var zonelist: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var commentList: BehaviorSubject<ArrayList<CommentsEnt>>
    /**
     * Each position subject holds an index into its matching list subject. Read it against the
     * list it was chosen from, because an older index may not fit a newer list.
     */
    private lateinit var worklistItemPosition: BehaviorSubject<Int>
    private lateinit var floorListItemPosition: BehaviorSubject<Int>
    private lateinit var zoneListItemPosition: BehaviorSubject<Int>
    internal lateinit var pathOffline: BehaviorSubject<String>


    private lateinit var subjectList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var classificationList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var keputusanList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodePICVendorList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var hseManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var inspectorNameList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var projectManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var siteManagerList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var sumberInspeksiList: BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var jenisTemuanList: BehaviorSubject<ArrayList<CommonEnt>>
    private  var CAMERA_REQUEST_CODE = 0
    private lateinit var subjectListItemPosition: BehaviorSubject<Int>
    private lateinit var classificationListItemPosition: BehaviorSubject<Int>
    private lateinit var severityListItemPosition: BehaviorSubject<Int>
    private lateinit var severityReducedListItemPosition: BehaviorSubject<Int>
    private lateinit var assignedPicListItemPosition: BehaviorSubject<Int>
    private lateinit var vendorListItemPosition: BehaviorSubject<Int>
    private lateinit var keputusanListItemPosition: BehaviorSubject<Int>
    private lateinit var picVendorListItemPosition: BehaviorSubject<Int>
    internal lateinit var hseManagerPosition: BehaviorSubject<Int>
    internal lateinit var inspectorNamePosition: BehaviorSubject<Int>
    internal lateinit var projectManagerPosition: BehaviorSubject<Int>
    internal lateinit var siteManagerPosition: BehaviorSubject<Int>
    internal lateinit var sumberInspeksiPosition: BehaviorSubject<Int>
    internal lateinit var jenisTemuanPosition: BehaviorSubject<Int>

    private var loadTriggerDisposable: Disposable? = null
    /**
     * The load trigger is kept twice. The BehaviorSubject gives its last value to late
     * subscribers. The PublishSubject only delivers values emitted after subscription, so a value
     * sent before anyone subscribes is lost there.
     */
    private lateinit var loadTriggerBoolean: BehaviorSubject<Boolean>
    private lateinit var loadTriggerSubject: PublishSubject<Boolean>
    internal lateinit var loadingState: BehaviorSubject<Boolean>
    /**
     * These are PublishSubjects, so an error emitted while no observer is subscribed is dropped,
     * not replayed later.
     */
    internal lateinit var networkErrors: PublishSubject<Throwable>
    internal lateinit var fetchErrors: PublishSubject<Throwable>
    private lateinit var fetchValidations: PublishSubject<String>

    private var toastMessageDisposable: Disposable? = null
    private lateinit var toastMessageString: BehaviorSubject<String>
    private lateinit var toastMessageSubject: PublishSubject<String>

    private var pictureHeaderDisposable: Disposable? = null
    private lateinit var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>>
    private lateinit var pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>

    private var pictureProgressDisposable: Disposable? = null
    internal lateinit var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>>
    private lateinit var pictureProgressListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>

    private var pictureStringDisposable: Disposable? = null
    private lateinit var pictureString: BehaviorSubject<String>
    private lateinit var pictureStringSubject: PublishSubject<String>

    /**
     * Only this response subject is internal. The approve and reject subjects are observable only
     * from inside this class.
     */
    internal lateinit var responses: BehaviorSubject<HeaderResponse>
    private lateinit var responsesApprove: BehaviorSubject<HeaderResponse>
    private lateinit var responsesReject: BehaviorSubject<HeaderResponse>
    private val REQUEST_GALLERY_PHOTO: Int
    private val DRAWING_REQUEST_CODE: Int
    private val CAMERA_PROGRESS_REQUEST_CODE: Int
    private val EDIT_REQUEST_CODE: Int
    private val EDIT_PROGRESS_REQUEST_CODE: Int

    /**
     * The val fixes the list reference, not its contents. The contents may change in place, and
     * any reference held elsewhere sees those changes.
     */
    private val repoPicture = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgress = ArrayList<PictureHeaderEnt>()
    private val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOnline = ArrayList<PictureHeaderEnt>()
    /**
     * Because this list is internal, other classes in the module can add or remove pictures
     * directly.
     */
    internal val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()
    /**
     * Null here is different from an empty list, so readers need a null check before iterating.
     */
    private var coordinateList: ArrayList<CoordinatesEnt>? = null
    private var coordinateListEdit: ArrayList<CoordinatesEnt>? = null
    private var coordinateListEditSummary: ArrayList<CoordinatesEnt>? = null
    private var pathFIle:String? = null

    private var TowerName:String? = null
    private var FloorName:String? = null
    private var ZoneName:String? = null
    private var WorkDescription:String? = null
    private var AssignToName:String? = null
    private var DrawingDocIDViewModel:String? = null


}
