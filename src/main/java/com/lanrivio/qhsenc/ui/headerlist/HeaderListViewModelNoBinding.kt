package com.lanrivio.qhsenc.ui.headerlist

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
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class HeaderListViewModelNoBinding @Inject constructor(
    val apiService : TotalAPIService,
    val networkInteractor: NetworkInteractor,
    val sessionManager: SessionManager,
    val dao: NonConformanceEntDao,
    val daoHseCategoryEnt: HseCategoryEntDao,
    val daoAssignToPIC: AssignToPICInqEntDao,
    val daoSeverityMaster: SeverityMasterDao,
    val daoFailureEffectMaster: FailureEffectMasterDao,
    val daoClassificationMaster: ClassificationMasterDao,
    val daoVendorMaster: VendorMasterDao,
    val daoWorkMaster: WorkMasterDao,
    val daoFloorMaster: FloorMasterDao,
    val daoZoneMaster: ZoneMasterDao,
    val daoPictureFinding: PictureFindingEntDao,
    val daoCoordinate: CoordinatesEntDao,
    val daoPictureProgress: PictureProgressEntDao,
    val daoComments: CommentEntDao,
    val daoKeputusanMaster: KeputusanMasterDao,
    val daoPICVendorMaster: PICVendorMasterDao,
    val context: Context
) : ViewModel() {

    var totalItemCount =0
    var totalDrawingToUpload =0
    var totalDrawingUploaded =0
    var totalFotoProgressToUpload =0
    var totalFotoProgressUploaded =0
    var totalFotoFindingToUpload =0
    var totalFotoFindingUploaded =0
    var totalQNCToSync =0
    var totalQNCSynced =0
    var countItemUpdateAvailable =0

    /**
     * Each master table below has its own set of five counters, and all of them start at zero.
     */
    var loadedSeverity = 0
    var countSeverityGet = 0
    var countSeverityGetCek = 0
    private var loadedSeverityCek = 0
    private var countSeverityGetLoaded = 0

    var loadedSubject = 0
    var countSubjectGet = 0
    var countSubjectGetCek = 0
    private var loadedSubjectCek = 0
    private var countSubjectGetLoaded = 0

    var loadedKeputusan = 0
    var countKeputusanGet = 0
    var countKeputusanGetCek = 0
    private var loadedKeputusanCek = 0
    private var countKeputusanGetLoaded = 0

    var loadedAssignTo = 0
    var countAssignToGet = 0
    var countAssignToGetCek = 0
    private var countAssignToGetLoaded = 0
    var loadedAssignToCek = 0

    var loadedPICVendor = 0
    var countPICVendorGet = 0
    var countPICVendorGetCek = 0
    private var countPICVendorGetLoaded = 0
    private var loadedPICVendorCek = 0

    var loadedClassification = 0
    var countClassificationGet = 0
    var countClassificationGetCek = 0
    private var loadedClassificationCek = 0
    private var countClassificationGetLoaded = 0

    var countVendorGetCek = 0
    var countVendorGet = 0
    var loadedVendor = 0
    private var loadedVendorCek = 0
    private var countVendorGetLoaded = 0

    var countWorkGetCek = 0
    var countWorkGet = 0
    var loadedWork = 0
    private var loadedWorkCek = 0
    private var countWorkGetLoaded = 0

    var countFloorGetCek = 0
    var countFloorGet = 0
    var loadedFloor = 0
    private var loadedFloorCek = 0
    private var countFloorGetLoaded = 0

    var countZoneGetCek = 0
    var countZoneGet = 0
    var loadedZone = 0
    private var loadedZoneCek = 0
    private var countZoneGetLoaded = 0

    var countHseCategoryGetCek = 0

    private var isSyncingMaster = 0

    /**
     * Starts as an already disposed handle, so it can be disposed or checked with isDisposed
     * before any request is assigned, with no null check.
     */
    var networkRequest: Disposable = Disposables.disposed()
    /**
     * Seeded with an empty list, so a new subscriber gets a non-null list at once, even before any
     * load.
     */
    var headerlists: BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    var headerlistsTasks: BehaviorSubject<List<NonConformityHeaderInqEnt>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Starts false, and a late subscriber still gets the current loading state.
     */
    var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject does not replay, so an error emitted while nothing is subscribed is lost.
     */
    val networkErrors: PublishSubject<Throwable> = PublishSubject.create()

    val fetchErrors: PublishSubject<Throwable> = PublishSubject.create()


    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * Has no default value, so a subscriber gets nothing until the first message arrives, then
     * gets the latest message each time it subscribes.
     */
    private var toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Delivers a message only to subscribers present when it is emitted; nothing is replayed.
     */
    private val toastMessageSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Page numbering starts at 1.
     */
    var currentPage = 1
    var isClickable = true
    private var photoFindingToDelete = ArrayList<String>()
    private var photoProgressToDelete = ArrayList<String>()

    private var additionalWhereCond = ""
    private var selectedKategori = ""
    private var selectedTipe = ""
    private var description = ""

}
