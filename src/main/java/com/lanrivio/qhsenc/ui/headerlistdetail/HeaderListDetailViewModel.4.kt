package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.subjects.BehaviorSubject
import org.jetbrains.anko.doAsync

// Loads the dropdown lists (work, floor, zone, vendor and others) from the offline database
// and fills the subjects the screen observes.
class HeaderListDetailViewModel(val sessionManager: SessionManager) : RxViewModel() {

    /**
     * These are lateinit, so each must be assigned before any fetch runs; otherwise the first
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var worklist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var floorlist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var zonelist: BehaviorSubject<ArrayList<CommonEnt>>

    /**
     * Index of the entry to preselect in each spinner. A BehaviorSubject replays its latest value,
     * so a newly attached screen gets both the last list and the last position.
     */
    private lateinit var worklistItemPosition: BehaviorSubject<Int>
    private lateinit var floorListItemPosition: BehaviorSubject<Int>
    private lateinit var zoneListItemPosition: BehaviorSubject<Int>

    private lateinit var subjectList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var classificationList : BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var assignedPicList: BehaviorSubject<ArrayList<CommonEnt>>

    private lateinit var kodeVendorList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var vendorListItemPosition: BehaviorSubject<Int>

    private fun getDataFromOfflineVendor(
        labelField: String,
        valueField: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        // doAsync runs the query off the main thread, so onNext is delivered to subscribers on
        // that background thread.
        doAsync {
            val list = daoVendorMaster.queryVendorMaster()
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            // An empty query result still emits an empty list, which clears the spinner; the
            // position is then looked up in an empty list.
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    // The label comes first and the value second: the name is shown and the code
                    // is kept.
                    outputList.add(CommonEnt(list[i].nama_Vendor, list[i].kode_Vendor))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            // The list is emitted before its position, so the spinner already holds the items when
            // the selected index arrives.
            vendorListItemPosition.onNext(getSpinnerPosition(vendorID.toString(), outputList))
        }
    }

    private fun getDataFromOfflineWork(
        labelField: String,
        valueField: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Only work items of the project in the current session are loaded.
            val list = daoWorkMaster.queryWorkMaster(sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].id))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            worklistItemPosition.onNext(getSpinnerPosition(workCodeID.toString(), outputList))
        }
    }

    private fun getDataFromOfflineFloor(
        labelField: String,
        valueField: String,
        workCode: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Floors are filtered by the chosen work code as well as the project, so they must be
            // reloaded whenever the work selection changes.
            val list = daoFloorMaster.queryFloorMaster(workCode, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].id))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            floorListItemPosition.onNext(getSpinnerPosition(floorID.toString(), outputList))
        }
    }

    private fun getDataFromOfflineZone(
        labelField: String,
        valueField: String,
        kodeLokasi: String,
        kodeZona: String,
        arrayRequest: JsonArray,
        subject: BehaviorSubject<ArrayList<CommonEnt>>
    ) {
        doAsync {
            // Zones are filtered by location code, zone code and project together.
            val list = daoZoneMaster.queryZoneMaster(kodeLokasi, kodeZona, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val outputList = ArrayList<CommonEnt>()
            if (list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    outputList.add(CommonEnt(list[i].deskripsi, list[i].id))
                }
            }
            Log.d("My App", outputList.toString())
            subject.onNext(outputList)

            zoneListItemPosition.onNext(getSpinnerPosition(zoneID.toString(), outputList))
        }
    }

    fun fetchSpinnerWork() {
        val request = JsonArray()
        // LinkedHashMap keeps insertion order, so the entries reach the JsonArray in the order
        // they are put, with @UniqueDesc first.
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_Pekerjaan_DDL_Mobile_QHSE"
        params.put("@Kode_Proyek", sessionManager.kodeProyek)
        params.put("@StartDate", "1/1/1753")
        params.put("@EndDate", "12/31/9999 11:59:59 PM")

        // Each entry becomes one object, e.g. "@Mode" -> "Lantai" gives
        // {"Params":"@Mode","ParamsValue":"Lantai"}.
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        // Work and vendor also publish a preselected index; subject, classification, severity and
        // assignee publish only their lists.
        getDataFromOfflineWork("Deskripsi", "ID", request, worklist)
    }

    private fun fetchSpinnerFloor(workCode:String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL"
        params.put("@Mode", "Lantai")
        params.put("@whereCond", "[T_BS_Setting].KodeProject = '${sessionManager.kodeProyek}' AND [M_WorkCode].[ID] = '${workCode}' ")

        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineFloor("Deskripsi", "ID",workCode, request, floorlist)
    }

    private fun fetchSpinnerZone(lokasi:String, zona:String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL"
        params.put("@Mode", "Zona")
        params.put("@whereCond", "[M_Area].Kode_Proyek = '${sessionManager.kodeProyek}' AND [M_Area].Kode_Lokasi = '${lokasi}' " +
                " AND [M_Area].Kode_Zona = '${zona}' ")

        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineZone("Deskripsi", "ID",lokasi, zona, request, zonelist)
    }

    fun fetchSpinnerSubject() {
        val request = JsonArray()
        // This request carries no parameters at all.
        getDataFromOfflineSubjectHse("Description", "ID", request, subjectList)
    }

    fun fetchSpinnerClassification(type: String) {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "M_NonConformity_Classification_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = ""
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineClassification("Description", "ID", request, classificationList)
    }

    fun fetchSpinnerSeverity() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "SP_Ms_Failure_Risk_DDL"
        params["@Type"] = "1"
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        // Both severity lists are built from the same request, and each one emits to its own
        // subject.
        getDataFromOfflineSeverity("Description", "Value", request, severityList)
        getDataFromOfflineSeverityReduced("Description", "Value", request, severityReducedList)
    }

    fun fetchSpinnerAssignTo() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "GetList_AssignToo_Inq"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params["@whereCond"] = " and M_USER_ROLE.Hierarchy is not null"
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                    "Params", key
                )
                addProperty(
                    "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineAssignTo("Nama", "NIK", request, assignedPicList)
    }

    fun fetchVendor() {
        val request = JsonArray()
        val params = LinkedHashMap<String, String>()
        params["@UniqueDesc"] = "List_VendorAssign_DDL"
        params["@currentpage"] = "1"
        params["@Pagesize"] = "1000"
        params["@SortBy"] = ""
        params.put("@whereCond", " and Kode_proyek = '${sessionManager.kodeProyek}' ")
        params.map { (key, value) ->
            JsonObject().apply {
                addProperty(
                        "Params", key
                )
                addProperty(
                        "ParamsValue", value
                )
            }
        }.forEach(request::add)

        getDataFromOfflineVendor("Nama_Vendor", "Kode_Vendor", request, kodeVendorList)
    }


}
