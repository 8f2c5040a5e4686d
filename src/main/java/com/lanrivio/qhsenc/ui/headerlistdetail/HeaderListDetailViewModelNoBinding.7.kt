package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONException

class HeaderListDetailViewModelNoBinding : ViewModel() {
    private lateinit var assignedPicList    : BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodeVendorList    : BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var kodePICVendorList    : BehaviorSubject<ArrayList<CommonEnt>>
    internal lateinit var responses         : BehaviorSubject<HeaderResponse>
    internal lateinit var loadingState      : BehaviorSubject<Boolean>
    internal lateinit var fetchErrors       : PublishSubject<Throwable>
    internal lateinit var networkErrors     : PublishSubject<Throwable>
    private lateinit var networkRequest       : Disposable
    private lateinit var networkInteractor : NetworkInteractor
    private lateinit var apiService : TotalAPIService
    private lateinit var repo                  : NonConformityHeaderInqEnt
    private lateinit var coordinateList      : ArrayList<CoordinatesEnt>
    private  lateinit var repoPictureOnline        : ArrayList<PictureHeaderEnt>
    internal lateinit var sessionManager             : SessionManager
    private lateinit var DrawingDocIDViewModel       : String
    internal lateinit var repoPictureOffline        :  ArrayList<PictureHeaderEnt>


    fun fetchSpinnerAssignTo() {
        val params = LinkedHashMap<String, String>()
        val jsonArrayRequest = JsonArray()
        params.put("@UniqueDesc", "GetList_AssignToo_Inq")
        params.put("@currentpage","1")
        params.put("@Pagesize","1000")
        params.put("@SortBy","");

        var tempAndCondition  =" and M_USER_ROLE.Hierarchy is not null"

        params.put("@whereCond",tempAndCondition);
        for (entry in params.entries) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", entry.key)
            jsonObject.addProperty("ParamsValue", entry.value)
            jsonArrayRequest.add(jsonObject)
        }

        getDataFromOfflineAssignTo("Nama","NIK",jsonArrayRequest, assignedPicList)
    }

    fun fetchSpinnerHseManager(type : String){
        when (type) {
            "HSEMANAGER" -> {
                doAsync {
                    val daoHseManager = getDaoAssignTo().queryHseManagerInspector()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        hseManagerUi(daoHseManager,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)
                    }
                }
            }
            "PM" -> {
                doAsync {
                    val daoPM = getDaoAssignTo().queryProjectManager()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        projectManagerUi(daoPM,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)
                    }
                }
            }
            "SM" -> {
                doAsync {
                    val daoSM = getDaoAssignTo().querySiteManager()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        siteManagerUi(daoSM,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)
                    }
                }
            }
            "INSPECTOR" -> {
                doAsync {
                    val daoInspector = getDaoAssignTo().queryHseManagerInspector()
                    val  tempStatusSpinnerType  = ArrayList<CommonEnt>()

                    uiThread {
                        inspectorUi(daoInspector,tempStatusSpinnerType, this@HeaderListDetailViewModelNoBinding)
                    }
                }
            }
        }
    }

    fun fetchSumberdanJenisInspeksi(){
        doAsync {
            val sumberinspeksi = getDaoHseCategoryEntDao().querySumberInspeksi()
            val  tempfetchSumberInspeksiList  = ArrayList<CommonEnt>()

            uiThread {
                sumberInspeksiUi(sumberinspeksi,tempfetchSumberInspeksiList, this@HeaderListDetailViewModelNoBinding)
            }
        }
        doAsync {
            val jenistemuan = getDaoHseCategoryEntDao().queryJenisTemuan()
            val  tempfetchJenisTemuanList  = ArrayList<CommonEnt>()

            uiThread {
                jenisTemuanUi(jenistemuan,tempfetchJenisTemuanList, this@HeaderListDetailViewModelNoBinding)
            }
        }
    }

    fun fetchVendor() {
        val params = LinkedHashMap<String, String>()
        val jsonArrayRequest = JsonArray()
        params.put("@UniqueDesc", "List_VendorAssign_DDL")
        params.put("@currentpage","1")
        params.put("@Pagesize","1000")
        params.put("@SortBy","");

        var tempAndCondition  =" and Kode_proyek = '"+sessionManager.getKodeProyek()+"' "

        params.put("@whereCond",tempAndCondition);
        for (entry in params.entries) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("Params", entry.key)
            jsonObject.addProperty("ParamsValue", entry.value)
            jsonArrayRequest.add(jsonObject)
        }

        getDataFromOfflineVendor("Nama_Vendor","Kode_Vendor",jsonArrayRequest, kodeVendorList)
    }
    fun fetchPICVendor(vendorID : String){
        getDataFromOfflinePICVendor(vendorID, kodePICVendorList)
    }

    fun UploadDrawingFile(filenametxtview : String)
    {
        var listCoordinate = coordinateList.size
        for (i in 0 until listCoordinate) {
            coordinateList[i].setDocID(DrawingDocIDViewModel)
        }
        saveAll()
    }

    fun saveAll() {
        if(validateData()) {
            val detailList = ArrayList<NonConformityHeaderDetailSaveEnt>()
            detailList.add(
                NonConformityHeaderDetailSaveEnt(
                    repo.getDetailID() ?: "0",
                    repo.getID().toString(),
                    repo.getAssignToValue(),
                    sessionManager.isNikUserLoggedIn(),
                    "True",
                    getDescription(),
                    repo.getTargetDateValue(),
                    repo.getVendorIDValue(),
                    null,
                    getNonConformaceFinding(),
                    getCauseDescription(),
                    getCorrectiveSuggestion(),
                    getPicVendor(),
                    getPreventiveAction(),
                    repo.getInspectedLocation(),
                    repo.getInspectionSourceID(),
                    repo.getInspectionFindingTypeID(),
                    getFollowUpDocumentation(),
                    repo.getSeverityID(),
                    repo.getTargetTime(),
                    repo.isInspeksiPositif()
                )
            )

            //header
            val mySaveHeaderEnt = NonConformityHeaderSaveEnt(
                repo.getID().toString(),
                sessionManager.getKodeProyek(),
                "001",
                repo.getFloorIDValue(),
                repo.getZoneIDValue(),
                repo.getWorkCodeIDValue(),
                "2",
                repo.getTypeValue(),
                sessionManager.isNikUserLoggedIn(),
                sessionManager.isNikUserLoggedIn(),
                "true",
                sessionManager.getUserToken(),
                detailList,
                repoPictureOnline,
                coordinateList,
                repo.getInspectionDateValue(),
                repo.getHseManagerID(),
                repo.getInspectorID(),
                repo.getProjectManagerID(),
                repo.getSiteManagerID(),
                repo.isStopWork(),
                repo.getKeputusan(),
                repo.isRead(),
                repo.getFlagPekerjaan()

            )
            val gson = Gson()
            try {
                val requestdescript = gson.toJson(mySaveHeaderEnt)
                lateinit var myreqbody: RequestBody
                try {
                    myreqbody = requestdescript.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                networkRequest =
                    networkInteractor
                        .hasNetworkConnectionCompletable()
                        .andThen(apiService.doSaveNonConformance(myreqbody)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(Consumer<Disposable> {
                            networkRequest.dispose()
                            loadingState.onNext(true)
                        })
                        .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                            override fun onError(e: Throwable) {
                                println(e.toString()+"")
                                if (e is NetworkInteractor.NetworkUnavailableException)
                                    networkErrors.onNext(e)
                                else
                                    fetchErrors.onNext(e)
                            }

                            override fun onSuccess(value: HeaderResponse) {
                                responses.onNext(value)
                                loadingState.onNext(false)
                                repoPictureOffline.clear()
                                getRepoPictureOnline().clear()
                                getPictureHeaderOnline()
                            }
                        })
            } catch (e: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
            }
        }else  {
            showToast("Ada data yang belum diisi")
            val headerResponse : HeaderResponse = HeaderResponse("ValidateError",false,"")
            responses.onNext(headerResponse)
        }


    }

}
