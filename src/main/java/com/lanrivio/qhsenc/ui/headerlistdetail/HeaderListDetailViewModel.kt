package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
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
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject

/**
 * View model for the header detail screen. It holds the screen's state in Rx subjects and gets its
 * data access objects, network service and session through injection.
 */
class HeaderListDetailViewModel @Inject constructor(val repo: NonConformityHeaderInqEnt
                                                    ,private val apiService: TotalAPIService
                                                    , private val networkInteractor: NetworkInteractor
                                                    , internal val sessionManager: SessionManager
                                                    , val dao:CoordinatesEntDao
                                                    , val daoComments:CommentEntDao
                                                    , val daoFailureEffectMaster:FailureEffectMasterDao
, val daoClassificationMaster:ClassificationMasterDao
,val daoSeverityMaster:SeverityMasterDao
,val daoAssignTo:AssignToPICInqEntDao
,val daoVendorMaster:VendorMasterDao
,val daoWorkMaster:WorkMasterDao
,val daoFloorMaster:FloorMasterDao
,val daoZoneMaster:ZoneMasterDao
,val daoPictureFinding:PictureFindingEntDao
,val daoPictureProgress:PictureProgressEntDao
,val daoHeader:NonConformanceEntDao
,val context: Context
):
        RxViewModel() {

    private val DRAWING_REQUEST_CODE = 99
    private val CAMERA_PROGRESS_REQUEST_CODE = 88
    var disableBinding = 0
    val repoPicture = ArrayList<PictureHeaderEnt>()

    val repoPictureProgress = ArrayList<PictureHeaderEnt>()
    val repoPictureOnline = ArrayList<PictureHeaderEnt>()
    val repoPictureProgressOnline = ArrayList<PictureHeaderEnt>()
    private val repoPictureOffline = ArrayList<PictureHeaderEnt>()
    private val repoPictureProgressOffline = ArrayList<PictureHeaderEnt>()
    private var coordinateList = ArrayList<CoordinatesEnt>()
    var coordinateListEdit = ArrayList<CoordinatesEnt>()
    var pathFIle = "-"

    /**
     * Starts as an already-disposed Disposable, so disposing it or checking isDisposed before the
     * first request is a no-op rather than a null check.
     */
    private var networkRequest: Disposable = Disposables.disposed()
    /**
     * The default empty list means a new subscriber gets a list at once instead of waiting for the
     * first load.
     */
    private var worklist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var floorlist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var zonelist = BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())

    internal var commentList=BehaviorSubject.createDefault<ArrayList<CommentsEnt>>(ArrayList())
    /**
     * No default value, so position observers get nothing until a position is pushed; after that
     * the latest one is replayed to each new subscriber.
     */
    private var worklistItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var floorListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var zoneListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()

    private var subjectList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var classificationList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var severityList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var severityReducedList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var assignedPicList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())
    private var kodeVendorList= BehaviorSubject.createDefault<ArrayList<CommonEnt>>(ArrayList())

    private var subjectListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var classificationListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var severityListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var severityReducedListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var assignedPicListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()
    private var vendorListItemPosition:BehaviorSubject<Int> = BehaviorSubject.create<Int>()

    /**
     * Starts at false so an observer that subscribes before any request sees the not-loading
     * state.
     */
    private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * A PublishSubject does not replay, so an error reaches only observers subscribed when it is
     * emitted.
     */
    internal val networkErrors= PublishSubject.create<Throwable>()

    internal val fetchErrors= PublishSubject.create<Throwable>()

    private val fetchValidations= PublishSubject.create<String>()

    private var toastMessageDisposable: Disposable = Disposables.disposed()
    /**
     * No default value; holds the latest toast text for new observers, and an empty string means
     * the toast was cleared.
     */
    private var toastMessageString: BehaviorSubject<String> = BehaviorSubject.create()
    private val toastMessageSubject= PublishSubject.create<String>()
    /**
     * The message is pushed to toastMessageString when the chain is subscribed, that is on every
     * call, not when toastMessageSubject emits.
     */
    private fun testToast(msg:String) {
        toastMessageDisposable =
            toastMessageSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    toastMessageString.onNext(msg)
                }
                .doOnComplete{toastMessageString.onNext("")}
                .subscribe()
    }

    private var pictureHeaderDisposable: Disposable = Disposables.disposed()
    internal var pictureList=BehaviorSubject.createDefault<ArrayList<PictureHeaderEnt>>(
        ArrayList()
    )
    /**
     * pictureList replays the current pictures to late subscribers, while this subject reaches
     * only current ones.
     */
    private val pictureListSubject=PublishSubject.create<ArrayList<PictureHeaderEnt>>()
    private var pictureProgressDisposable: Disposable = Disposables.disposed()
    internal var pictureProgressList=BehaviorSubject.createDefault<ArrayList<PictureHeaderEnt>>(
        ArrayList()
    )
    private val pictureProgressListSubject=PublishSubject.create<ArrayList<PictureHeaderEnt>>()

    private var pictureStringDisposable: Disposable = Disposables.disposed()
    private var pictureString: BehaviorSubject<String> = BehaviorSubject.create()
    private val pictureStringSubject=PublishSubject.create<String>()

    /**
     * No default value, so observers receive nothing until the first header response arrives;
     * later subscribers then get the latest one.
     */
    private var responses: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private var responsesApprove: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    private var responsesReject: BehaviorSubject<HeaderResponse> = BehaviorSubject.create()
    var TowerName=""
    var FloorName=""
    var ZoneName=""
    var WorkDescription=""
    var AssignToName: String? =""
    private var CAMERA_REQUEST_CODE=0
}
