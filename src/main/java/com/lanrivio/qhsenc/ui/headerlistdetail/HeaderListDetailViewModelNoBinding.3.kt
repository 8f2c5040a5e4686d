package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao
import com.lanrivio.qhsenc.data.local.HseDatabase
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
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync
import java.util.Locale

class HeaderListDetailViewModelNoBinding(
    application: Application,
    dbEnc: HseDatabase,
    private val apiService: TotalAPIService,
    private val networkInteractor: NetworkInteractor,
    private val sessionManager: SessionManager,
    //Current header variables
    val repo: NonConformityHeaderInqEnt
    , dib: Int
) : ViewModel() {

    // Creational properties
    lateinit var commentList : BehaviorSubject<ArrayList<CommentsEnt>> //Comments
    var pictureList : BehaviorSubject<ArrayList<PictureHeaderEnt>> = BehaviorSubject.createDefault(arrayListOf()) //Pictures
    lateinit var loadingState : BehaviorSubject<Boolean> //Loading

    // UI elements and Stream #1
    private var networkRequest : Disposable = Disposables.disposed()
    private var toastMessageDisposable : Disposable = Disposables.disposed()
    private var toastMessageString = BehaviorSubject.create<String>()
    private val toastMessageSubject : PublishSubject<String> = PublishSubject.create<String>()

    fun testToast(msg: String) {
        toastMessageDisposable = toastMessageSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { Log.d("completeToast","complete") }
            .subscribe()
    }

    init {
        // Initiate main observer on first class loading
        commentList = BehaviorSubject.createDefault(arrayListOf())
        loadingState = BehaviorSubject.createDefault(false)

    }

    internal fun showToast(msg : String){
        toastMessageString.onNext(msg)
    }

    internal fun disposeAll() {
        toastMessageDisposable.takeUnless { it.isDisposed }?.dispose()
    }

    var isPDFBaru = 0
    var disableBinding = dib
    //Dao
    val dao : CoordinatesEntDao = dbEnc.coordinatesEnt()
    val daoComments : CommentEntDao = dbEnc.commentEnt()

    val daoFailureEffectMaster : FailureEffectMasterDao = dbEnc.failureEffectMasterDao()
    val daoClassificationMaster : ClassificationMasterDao = dbEnc.classificationMasterDao()
    val daoSeverityMaster : SeverityMasterDao = dbEnc.severityMasterDao()
    val daoAssignTo : AssignToPICInqEntDao = dbEnc.assignToPicInqDao()
    val daoVendorMaster : VendorMasterDao = dbEnc.VendorMasterDao()
    val daoWorkMaster : WorkMasterDao = dbEnc.workMasterDao()
    val daoFloorMaster : FloorMasterDao = dbEnc.floorMasterDao()
    val daoZoneMaster : ZoneMasterDao = dbEnc.zoneMasterDao()
    val daoPictureFinding : PictureFindingEntDao = dbEnc.picturefinding()
    val daoPictureProgress : PictureProgressEntDao = dbEnc.pictureprogress()
    val daoHeader : NonConformanceEntDao = dbEnc.nonConformanceEnt()
    val context : Context = application.applicationContext
    val daoHseCategoryEntDao : HseCategoryEntDao = dbEnc.hseCategoryEntDao()
    val daoKeputusanMaster : KeputusanMasterDao = dbEnc.getKeputusanMasterDao()
    val daoPICVendorMaster : PICVendorMasterDao = dbEnc.getPICVendorMasterDao()

    fun convertDate(date : String) : String {
        val dtStart = date
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            val formattedDate = format.parse(dtStart)
            val outputFormat = java.text.SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            return outputFormat.format(formattedDate)
        } catch (e: Exception) {
            return date
        }
    }

    //Add photo module

    //Properties
    val repoPicture : ArrayList<PictureHeaderEnt> = arrayListOf()

    //Properties
    val repoPictureProgress : ArrayList<PictureHeaderEnt> = arrayListOf()
    val repoPictureOnline : ArrayList<PictureHeaderEnt> = arrayListOf()
    val repoPictureProgressOnline : ArrayList<PictureHeaderEnt> = arrayListOf()

    var coordinateListEdit : ArrayList<CoordinatesEnt> = arrayListOf()
    var coordinateListEditSummary : ArrayList<CoordinatesEnt> = arrayListOf()

    var TowerName : String = ""
    var FloorName :String = ""
    var ZoneName : String = ""
    var WorkDescription : String = ""
    var AssignToName : String? = null
    var DrawingDocIDViewModel : String = ""

    fun getPictureHeaderOnline(){
        var wherecond : String = "AND a.NonConformityHeaderID = "+ repo.getID() +" AND a.Status = 1"
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_PictureHeader_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { _, _ ->
                loadingState.onNext(false)
            }
            .subscribeWith(getPictureHeaderOnlineObserver(this))
    }

    //Picture
    //local
    fun getPictureHeaderOffline(){
        doAsync {
            //Repopulate repository
            repoPicture.clear()

            val j = PictureHeaderEnt("0","0","0","","","True",sessionManager.isNikUserLoggedIn())

            repoPicture.add(j)

            val listpicture: List<PictureFindingInqEnt> = daoPictureFinding.queryPictureFindingByHeaderID(repo.getID().toString())
            if(listpicture.size > 0){
                for(i in listpicture){
                    val obj = PictureHeaderEnt(i.getID(),i.getDocID(),i.getNonConformanceHeaderID(),
                        i.getDescription(), i.getImagePath(), i.getStatus(),i.getPengubah())
                    repoPicture.add(obj)
                }
            }

            Log.d("My picture list", repoPicture.toString())
            pictureList.onNext(repoPicture)
        }
    }

    //Comment
    //Online
    fun getCommentOnline() {
        //Set our stuff
        var wherecond : String = "AND a.NonConformityDetailID = "+ repo.getDetailID()
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_Comment_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { _, _ ->
                loadingState.onNext(false)
            }
            .subscribeWith(getCommentOnlineObserver(this))
    }

    //Local
    fun getCommentOffline(){
        doAsync{
            val temp: ArrayList<CommentsEnt> = arrayListOf()

            val listcomments: List<CommentsEnt> = daoComments.queryCommentLuar(repo.getDetailID().toString())

            if(listcomments.size > 0){
                for(i in listcomments){
                    val j = CommentsEnt(i.getID(), i.getNonConformanceDetailID(), i.getDescription(), i.getPengubah(),i.getStatus(),i.getTokenID(),i.getKodeProyek(),i.getCreatedDate(),
                        i.isSyncPending(),i.getPembuat())
                    temp.add(j)
                }
            }

            Log.d("My App", temp.toString())
            commentList.onNext(temp)
        }
    }

    fun getPictureProgressOnline(){
        var wherecond : String = "AND a.NonConformityDetailID = "+ repo.getDetailID()
        val jsonArray = JsonArray()
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_NonConformity_PictureDetail_Inq"
        params["@WhereCond"] = wherecond
        params["@CurrentPage"] = "1"
        params["@PageSize"] = "100"
        params["@SortBy"] = ""

        for ((key, value) in params) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", key)
            jsonObject.addProperty("ParamsValue", value)
            jsonArray.add(jsonObject)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArray))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { t1, t2 ->
                loadingState.onNext(false)
            }
            .subscribeWith(getPictureProgressOnlineObserver(this))
    }
}
