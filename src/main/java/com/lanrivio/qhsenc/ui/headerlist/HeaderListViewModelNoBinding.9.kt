package com.lanrivio.qhsenc.ui.headerlist

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

// View model for the header list: read marking, network checks and the lookup-data
// requests used for offline sync.
class HeaderListViewModelNoBinding(
    val apiService: TotalAPIService,
    val networkInteractor: NetworkInteractor,
    val sessionManager: SessionManager,
    private val context: Context) : ViewModel() {

    lateinit var networkRequest: Disposable

    fun saveAllReadOffline(f: FragmentOne?, repo2: NonConformityHeaderInqEnt){
        testToast("Data Read")

        doAsync {
            dao.updateProgressRead(repo2.iD, repo2.detailID)

            f?.let {
                f.headerListViewModel.currentPage = 1
                f.headerListViewModel.fetchHeaderListsOffline()
            }

            if (isNetworkAvailable(f)){
                uiThread {
                    stopRefresh()
                }
            }
        }
    }

    fun syncStartRead() {
        val intent = Intent(context, SyncServiceIntent::class.java)
        context.startService(intent)
    }

    fun isNetworkAvailable(f: FragmentOne? = null): Boolean {

        var isConnected = false

        if (f!!.isAdded && f.activity != null) {

            if (context == null) {
                isConnected = false
            } else {

                val localLayoutInflater = f.layoutInflater
                val connectivityManagerCurrent = localLayoutInflater.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManagerCurrent.activeNetworkInfo
                isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting

            }
        }
        return isConnected
    }

    fun checkUserQAMProyek(f: FragmentOne) {
        doAsync {
            val arrayExecInqCusEntRequest = JsonArray()
            val requestMap = LinkedHashMap<String, String>().apply {
                put("@UniqueDesc", "SP_HSE_Assessment_CheckUserQAM")
                put("@NIK", sessionManager.isNikUserLoggedIn())
                put("@KodeProyek", sessionManager.getKodeProyek())
            }
            for ((key, value) in requestMap) {
                val jsonObject = JsonObject().apply {
                    addProperty("Params", key)
                    addProperty("ParamsValue", value)
                }
                arrayExecInqCusEntRequest.add(jsonObject)
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayExecInqCusEntRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ ->
                }
                .subscribeWith(checkUserQAMProyekObserver(this@HeaderListViewModelNoBinding, f))
        }
    }


    fun checkUserLoggedWeather(f: FragmentOne) {
        doAsync {
            val arrayExecInqCusEntRequest = JsonArray()
            val requestMap = LinkedHashMap<String, String>().apply {
                put("@UniqueDesc", "SP_CheckLoggedWeather")
                put("@KodeProyek", sessionManager.getKodeProyek())
                put("@NIK", sessionManager.isNikUserLoggedIn())
            }
            for ((key, value) in requestMap) {
                val jsonObject = JsonObject().apply {
                    addProperty("Params", key)
                    addProperty("ParamsValue", value)
                }
                arrayExecInqCusEntRequest.add(jsonObject)
            }
            networkRequest = networkInteractor.hasNetworkConnectionCompletable()
                .andThen(apiService.doInquiry(arrayExecInqCusEntRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    loadingState.onNext(true)
                }
                .doOnEvent { _, _ ->
                }
                .subscribeWith(checkUserLoggedWeatherObserver(this@HeaderListViewModelNoBinding, f))
        }
    }



    private var countItemUpdateAvailable = 0

    fun checkRequireDownloadUpdateOffline(f: FragmentOne) {
        countItemUpdateAvailable = 0
        doAsync {
            val syncedTime: LastUpdatedEnt? = dao.queryLastUpdated(sessionManager.getKodeProyek())
            // Without a recorded sync time every row is requested
            var lastUpdate = "1900-01-01"

            if (syncedTime != null && syncedTime.lastUpdatedTime != ""){
                lastUpdate =  syncedTime.lastUpdatedTime
            }

            fetchSpinnerAssignTo(lastUpdate, f)
            fetchSpinnerSubject(lastUpdate, f)

            fetchVendor(lastUpdate, f)

            fetchSpinnerWork(lastUpdate, f)
            fetchSpinnerFloor(lastUpdate, f)
            fetchSpinnerZone(lastUpdate, f)


            fetchSumberInspeksi(lastUpdate, f)
            fetchJenisTemuanInspeksi(lastUpdate, f)
        }
    }

    fun fetchSpinnerAssignTo(lastUpdate:String, f: FragmentOne) {
        Log.d("syncServiceJob", "fetchSpinnerAssignTo")

        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "GetList_AssignToo_Inq")

            put("@currentpage", "1")

            put("@Pagesize", "1000")
            put("@SortBy", "")
            put("@whereCond", " and M_USER_ROLE.Hierarchy is not null " +
                    "AND M_USER_ROLE.Kd_Proyek = '${sessionManager.getKodeProyek()}' " +
                    "AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik') " +
                    "AND M_USER_ROLE.Tanggal_Ubah > '$lastUpdate'")
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }

    fun fetchSpinnerSubject(lastUpdate:String, f: FragmentOne) {

        Log.d("syncServiceJob", "fetchSpinnerSubject")
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SP_M_Failure_Effect_DDL")
            put("@Tipe", "HSE")
            put("@whereCond", "")
            put("@lastUpdateDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)

        val requestJsonArrayQNC = JsonArray()

        val requestMapQNC = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SP_M_Failure_Effect_DDL")
            put("@Tipe", "QNC")
            put("@whereCond", "")
            put("@lastUpdateDate", lastUpdate)
        }

        for ((key, value) in requestMapQNC) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArrayQNC.add(jsonObject)
        }

        getDataCek(requestJsonArrayQNC, f)
    }

    fun fetchVendor(lastUpdate:String, f: FragmentOne) {

        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "List_VendorAssign_DDL")
            put("@currentpage", "1")
            put("@Pagesize", "1000")
            put("@SortBy", "")
            put("@whereCond", " and Kode_proyek = '${sessionManager.getKodeProyek()}' ")
            put("@whereCond2", " and WaktuUbah > '$lastUpdate' ")
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchSpinnerWork(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_Pekerjaan_DDL_Mobile_QHSE")


            put("@Kode_Proyek", sessionManager.getKodeProyek())
            put("@StartDate", "1/1/1753")
            put("@EndDate", "12/31/9999 11:59:59 PM")

            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }

    fun fetchSpinnerFloor(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_SPRZonaKerja_DDL_Mobile")


            put("@Mode", "Lantai")
            put("@whereCond", "[T_BS_Setting].KodeProject = '${sessionManager.getKodeProyek()}' ")
            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchSpinnerZone(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "SPT_SPRZonaKerja_DDL_Mobile")


            put("@Mode", "Zona")
            put("@whereCond", "[M_Area].Kode_Proyek = '${sessionManager.getKodeProyek()}' ")

            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchSumberInspeksi(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "Get_Inspeksi_SumberInspeksi")

            put("@whereCond", "")


            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    fun fetchJenisTemuanInspeksi(lastUpdate:String, f: FragmentOne) {
        val requestJsonArray = JsonArray()

        val requestMap = LinkedHashMap<String, String>().apply {
            put("@UniqueDesc", "Get_Inspeksi_JenisTemuan")

            put("@whereCond", "")

            put("@isFromMobile", "1")


            put("@lastUpdatedDate", lastUpdate)
        }

        for ((key, value) in requestMap) {
            val jsonObject = JsonObject().apply {
                addProperty("Params", key)
                addProperty("ParamsValue", value)
            }

            requestJsonArray.add(jsonObject)
        }

        getDataCek(requestJsonArray, f)
    }


    private fun getDataCek(arrayRequest: JsonArray, f: FragmentOne) {


        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {

            }
            .doOnEvent { _, _ ->

            }
            .subscribeWith(getDataCekObserver(this@HeaderListViewModelNoBinding,
                arrayRequest, f))
    }
}
