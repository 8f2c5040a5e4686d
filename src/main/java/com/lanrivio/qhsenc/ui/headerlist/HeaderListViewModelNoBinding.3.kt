package com.lanrivio.qhsenc.ui.headerlist

import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.jetbrains.anko.doAsync

class HeaderListViewModelNoBinding : ViewModel() {
    private val apiService: TotalAPIService
    private val networkInteractor: NetworkInteractor
    val sessionManager: SessionManager
    val dao: NonConformanceEntDao
    private var networkRequest: Disposable? = null

    internal var headerlists: BehaviorSubject<List<NonConformityHeaderInqEnt>>
    internal var headerlistsTasks: BehaviorSubject<List<NonConformityHeaderInqEnt>>
    private var loadingState: BehaviorSubject<Boolean>
    private val networkErrors: PublishSubject<Throwable>
    private val fetchErrors: PublishSubject<Throwable>

    fun fetchHeaderListTask() {
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "T_NonConformity_Inq",
            "@whereCond" to "AND a.AssignTo = '" + sessionManager.isNikUserLoggedIn() + "' and TaskStatusID not in ('0','3','4') ",
            "@CurrentPage" to "1",
            "@PageSize" to "100",
            "@ProjectCode" to sessionManager.getKodeProyek(),
            "@SortBy" to "TaskStatusID"
        )

        // Each parameter is sent as a Params/ParamsValue pair
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }

        val disposable = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnEvent { _, _ ->
            }
            .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                override fun onSuccess(response: HeaderResponse) {
                    loadingState.onNext(false)
                    if (response.data.Response.isNullOrEmpty()) {
                        headerlistsTasks.onNext(emptyList())
                    } else {
                        headerlistsTasks.onNext(response.data.Response)
                    }
                }

                override fun onError(e: Throwable) {
                    loadingState.onNext(false)
                    headerlistsTasks.onNext(emptyList())
                    fetchErrors.onNext(e)
                }
            })

        networkRequest = disposable
    }

    fun getHeaderLists(): Observable<List<NonConformityHeaderInqEnt>> {
        return headerlists.hide()
    }

    fun getHeaderListTask(): Observable<List<NonConformityHeaderInqEnt>> {
        return headerlistsTasks.hide()
    }

    fun fetchErrors(): Observable<Throwable> {
        return fetchErrors.hide()
    }

    fun networkErrors(): Observable<Throwable> {
        return networkErrors.hide()
    }

    fun loadingState(): Observable<Boolean> {
        return loadingState.hide()
    }

    fun saveToOffline(listdata: NonConformityHeaderInqEnt) {
        doAsync {
            val ifExist = dao.queryNCHeaderExisting(listdata.ID!!, sessionManager.getKodeProyek())
            if (ifExist == null) {
                dao.insertNCHeader(listdata)
            } else {
                if (!ifExist.isSyncPending) {
                    if (ifExist.onlinePath != null) {
                        if (ifExist.onlinePath!!.contains("storage")) {
                            dao.updateNCHeader(listdata)
                        } else {
                            dao.updateNCHeader(listdata)
                        }
                    } else {
                        dao.updateNCHeader(listdata)
                    }
                }

            }
        }
    }

    // Returns before the background query has finished, usually the empty list.
    fun fetchFromOfflineNotSynced(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        var result = ArrayList<NonConformityHeaderInqEnt>()
        doAsync { result = ArrayList(dao.queryNCHeaderNotSynced(kodeproyek)) }
        return result
    }

    // Returns before the background query has finished, usually the empty list.
    fun fetchFromOfflineAll(kodeproyek: String): ArrayList<NonConformityHeaderInqEnt> {
        var result = ArrayList<NonConformityHeaderInqEnt>()
        doAsync { result = ArrayList(dao.queryNCHeaderAll(kodeproyek)) }
        return result
    }

    fun updateOfflineToNotSynced(id: Int) {
        dao.updateToNotSynced(id)
    }

    fun updateOfflineToSynced(id: Int) {
        dao.updateToSynced(id)
    }

    fun getEmptyEntries(): ArrayList<CommonEnt> {
        val listEmptyName = ArrayList<CommonEnt>()
        listEmptyName.add(CommonEnt("No Data", "-"))

        return listEmptyName
    }

    private fun getData(arrayRequest: JsonArray) {
        val disposable = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(arrayRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doOnEvent { _, _ ->
            }
            .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
                override fun onSuccess(response: HeaderResponse) {
                    loadingState.onNext(false)
                }

                override fun onError(e: Throwable) {
                    loadingState.onNext(false)
                    fetchErrors.onNext(e)
                }
            })

        networkRequest = disposable
    }

    fun fetchSpinnerAssignTo() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf(
                "@UniqueDesc" to "GetList_AssignToo_Inq",
                "@currentpage" to "1",
                "@Pagesize" to "1000",
                "@SortBy" to "",
                "@whereCond" to " and M_USER_ROLE.Hierarchy is not null AND M_USER_ROLE.Kd_Proyek = '${sessionManager.getKodeProyek()}' AND Role_Name IN ('SM','HSE Supervisor','QSPV','Mekanik')"
            )
            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerHSEManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'hse manager', 'hse officer', 'hse supervisor', 'hse supervisor (pjs)','MANAGER-PROJECT SUPPORT HSE'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerSiteManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'SITE MANAGER FOM WORK', 'SITE MANAGER M/E', 'SITE MANAGER S/A', 'SITE MANAGER S/A (pjs)'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerProjectManager() {
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SPM_User_GetByJabatan",
                "@Jabatan" to "'project manager','pm'",
                "@kodeproyek" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerSeverity() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
                "@Type" to "1"
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerSubject() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_M_Failure_Effect_DDL",
                "@Tipe" to "HSE",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "SP_M_Failure_Effect_DDL",
                "@Tipe" to "QNC",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchSpinnerClassification() {
        loadingState.onNext(true)
        doAsync {
            val arrayRequest = JsonArray()
            val param = mutableMapOf<String, String>(
                "@UniqueDesc" to "M_NonConformity_Classification_DDL",
                "@currentpage" to "1",
                "@Pagesize" to "1000",
                "@SortBy" to "",
                "@whereCond" to ""
            )

            for ((key, value) in param) {
                val paramobject = JsonObject()
                paramobject.addProperty("Params", key)
                paramobject.addProperty("ParamsValue", value)
                arrayRequest.add(paramobject)
            }
            getData(arrayRequest)
        }
    }

    fun fetchVendor() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "List_VendorAssign_DDL",
            "@currentpage" to "1",
            "@Pagesize" to "1000",
            "@SortBy" to "",
            "@whereCond" to " and Kode_proyek = '${sessionManager.getKodeProyek()}' "
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

    fun fetchSpinnerWork() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE",
            "@Kode_Proyek" to sessionManager.getKodeProyek(),
            "@StartDate" to "1/1/1753",
            "@EndDate" to "12/31/9999 11:59:59 PM"
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

    fun fetchSpinnerFloor() {
        loadingState.onNext(true)
        val arrayRequest = JsonArray()
        val param = mutableMapOf<String, String>(
            "@UniqueDesc" to "SPT_SPRZonaKerja_DDL_Mobile",
            "@Mode" to "Lantai",
            "@whereCond" to "[T_BS_Setting].KodeProject = '${sessionManager.getKodeProyek()}' "
        )
        for ((key, value) in param) {
            val paramobject = JsonObject()
            paramobject.addProperty("Params", key)
            paramobject.addProperty("ParamsValue", value)
            arrayRequest.add(paramobject)
        }
        getData(arrayRequest)
    }

}
