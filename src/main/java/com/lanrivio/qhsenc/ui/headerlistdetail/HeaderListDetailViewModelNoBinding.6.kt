package com.lanrivio.qhsenc.ui.headerlistdetail

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.subjects.BehaviorSubject
import org.jetbrains.anko.doAsync

/**
 * Fills the spinners of the header detail screen from the local tables on a background thread.
 * Each list goes out through a BehaviorSubject, and for some lists a preselected position follows.
 * Every lateinit subject must be assigned before any fetch method runs, or the first onNext throws
 * UninitializedPropertyAccessException.
 */
class HeaderListDetailViewModelNoBinding(private val app: Application) : ViewModel() {
    val sessionManager = SessionManager(app.applicationContext)
    /**
     * BehaviorSubject replays its latest value, so a spinner that subscribes after the load still
     * receives the list.
     */
    private lateinit var worklist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var floorlist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var zonelist: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var worklistItemPosition: BehaviorSubject<Int>
    private lateinit var floorListItemPosition: BehaviorSubject<Int>
    private lateinit var zoneListItemPosition: BehaviorSubject<Int>
    private lateinit var subjectList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var classificationList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var severityReducedList: BehaviorSubject<ArrayList<CommonEnt>>
    private lateinit var assignedPicListItemPosition: BehaviorSubject<Int>
    private lateinit var vendorListItemPosition: BehaviorSubject<Int>
    private lateinit var picVendorListItemPosition: BehaviorSubject<Int>

    // The request parameters are not used here: the dropdowns are loaded from the offline database.
    private fun getDataFromOfflineAssignTo(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoAssignTo
            val ddl = dao.queryAssignToPIC()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].nama, ddl[i].NIK))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            // The list is emitted before the position so that subscribers fill the spinner before
            // selecting in it. Both emissions happen on the doAsync thread, not the main thread.
            subject.onNext(ddlArrayList)
            // A null assignTo becomes the text "null" through toString(), and that text matches no
            // id.
            assignedPicListItemPosition.onNext(getSpinnerPosition(assignTo.toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflineVendor(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoVendorMaster
            val ddl = dao.queryVendorMaster()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].nama_Vendor, ddl[i].kode_Vendor))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            vendorListItemPosition.onNext(getSpinnerPosition(vendorID.toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflinePICVendor(vendorID: String, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoPICVendorMaster
            val ddl = dao.queryPICVendorMaster(vendorID)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].name, ddl[i].PICVendorID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            picVendorListItemPosition.onNext(getSpinnerPosition(picVendor.toString(), ddlArrayList))
        }
    }

    private fun getDataFromOfflineWork(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoWorkMaster
            // Only work rows of the project stored in the session are loaded.
            val ddl = dao.queryWorkMaster(sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // The lookup needs both the saved code and the saved description, so workDescription
            // must be non-null here or !! throws.
            worklistItemPosition.onNext(getSpinnerPositionWork(workCodeID.toString(), ddlArrayList, workDescription!!))
        }
    }

    private fun getDataFromOfflineFloor(descriptionKey: String, idKey: String, workCodeID: String , arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoFloorMaster
            // Floors are narrowed to the selected work code as well as the session project.
            val ddl = dao.queryFloorMaster(workCodeID, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            // floorID must be non-null here or !! throws before the position is emitted.
            floorListItemPosition.onNext(getSpinnerPosition(floorID!!, ddlArrayList))
        }
    }

    private fun getDataFromOfflineZone(descriptionKey: String, idKey: String, kodeLokasi: String, kodeZona: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoZoneMaster
            // Zones are narrowed by location, zone code and the session project.
            val ddl = dao.queryZoneMaster(kodeLokasi, kodeZona, sessionManager.kodeProyek)
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].deskripsi, ddl[i].ID))
                }
            }
            Log.d("My App", ddlArrayList.toString())
            subject.onNext(ddlArrayList)
            zoneListItemPosition.onNext(getSpinnerPosition(zoneID.toString(), ddlArrayList))
        }
    }

    fun fetchSpinnerWork() {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_Pekerjaan_DDL_Mobile_QHSE"
            , "@Kode_Proyek" to  sessionManager.kodeProyek
            , "@StartDate" to "1/1/1753"
            , "@EndDate" to "12/31/9999 11:59:59 PM")

        // Each map entry becomes {"Params": key, "ParamsValue": value}. mapOf keeps insertion
        // order, so the array follows the order written above, for example @UniqueDesc first.
        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineWork("Deskripsi", "ID", array, worklist)

    }

    fun fetchSpinnerFloor(workCode: String) {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_SPRZonaKerja_DDL"
                                , "@Mode" to  "Lantai"
                                , "@whereCond" to  "[T_BS_Setting].KodeProject = '" + sessionManager.kodeProyek + "' AND [M_WorkCode].[ID] = '" + workCode + "' "
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineFloor("Deskripsi", "ID", workCode, array, floorlist)

    }

    fun fetchSpinnerZone(lokasi: String, zona: String) {

        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SPT_SPRZonaKerja_DDL"
            , "@Mode" to  "Zona"
            , "@whereCond" to  "[M_Area].Kode_Proyek = '" + sessionManager.kodeProyek + "' AND [M_Area].Kode_Lokasi = '" + lokasi + "'  AND [M_Area].Kode_Zona = '" + zona + "' "
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineZone("Deskripsi", "ID", lokasi, zona, array, zonelist)

    }

    private fun getDataFromOfflineSubjectHse(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoMuss.MsFailureEffectDao()
            // HSE and QNC subjects read the same table and differ only in this filter value.
            val ddl = dao.queryMsFailureEffectEnt("HSE")
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].description, ddl[i].ID.toString()))
                }
            }
            Log.d("My App", "list ${ddlArrayList.toString()}")
            subject.onNext(ddlArrayList)
        }
    }

    private fun getDataFromOfflineSubjectQnc(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoMuss.MsFailureEffectDao()
            val ddl = dao.queryMsFailureEffectEnt("QNC")
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].description, ddl[i].ID.toString()))
                }
            }
            Log.d("My App", "list ${ddlArrayList.toString()}")
            subject.onNext(ddlArrayList)
        }
    }

    fun fetchSpinnerSubjectHse() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_M_Failure_Effect_DDL"
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

            // HSE and QNC both publish into subjectList, so whichever load finishes last replaces
            // the other's list.
            getDataFromOfflineSubjectHse("Description", "ID", array, subjectList)
    }

    fun fetchSpinnerSubjectQnc() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_M_Failure_Effect_DDL"
        )

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineSubjectQnc("Description", "ID", array, subjectList)
    }

    private fun getDataFromOfflineClassification(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoMuss.QncClassificationDao()
            val ddl = dao.queryQncClassificationEnt()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].description, ddl[i].ID.toString()))
                }
            }
            Log.d("My App", "list ${ddlArrayList.toString()}")
            subject.onNext(ddlArrayList)
        }
    }

    /**
     * type is not used in building the request.
     */
    fun fetchSpinnerClassification(type: String) {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "M_NonConformity_Classification_DDL",
            "@currentpage" to "1",
            "@Pagesize" to "1000",
            "@SortBy" to "",
            "@whereCond" to "")

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        getDataFromOfflineClassification("Description", "ID", array, classificationList)
    }

    private fun getDataFromOfflineSeverity(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoMuss.MsFailureRiskDao()
            val ddl = dao.queryMsFailureRiskEnt()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    // The id of each severity entry is the risk's value, not its ID.
                    ddlArrayList.add(CommonEnt(ddl[i].description, ddl[i].value.toString()))
                }
            }
            Log.d("My App", "list ${ddlArrayList.toString()}")
            subject.onNext(ddlArrayList)
        }
    }

    private fun getDataFromOfflineSeverityReduced(descriptionKey: String, idKey: String, arrayRequest: JsonArray, subject: BehaviorSubject<ArrayList<CommonEnt>>) {
        doAsync() {
            val dao = daoMuss.MsFailureRiskDao()
            val ddl = dao.queryMsFailureRiskEnt()
            Log.d("log", "get list subject")
            val ddlArrayList = arrayListOf<CommonEnt>()
            if (ddl.isNotEmpty()) {
                for (i in ddl.indices) {
                    ddlArrayList.add(CommonEnt(ddl[i].description, ddl[i].value.toString()))
                }
            }
            Log.d("My App", "list ${ddlArrayList.toString()}")
            subject.onNext(ddlArrayList)
        }
    }

    fun fetchSpinnerSeverity() {
        val array = JsonArray()

        val params = mapOf("@UniqueDesc" to "SP_Ms_Failure_Risk_DDL",
            "@Type" to "1")

        for ((k,v) in params){
            val `object` = JsonObject()
            `object`.addProperty("Params", k)
            `object`.addProperty("ParamsValue", v)
            array.add(`object`)
        }

        // Both severity lists load the same rows into separate subjects, so each spinner keeps its
        // own list. The two loads run independently and may finish in either order.
        getDataFromOfflineSeverity("Description", "Value", array, severityList)
        getDataFromOfflineSeverityReduced("Description", "Value", array, severityReducedList)

    }

    /**
     * Returns the index of the first entry whose id equals value. The id must be present in the
     * list: filter(...)[0] throws IndexOutOfBoundsException when nothing matches, and that
     * includes an empty list. Every entry's id must be non-null, or !! throws. Example: ids ["A",
     * "B"] with value "B" give 1.
     */
    fun getSpinnerPosition(value: String, ddlArrayListPIC: ArrayList<CommonEnt>): Int {
        return if (value != null) ddlArrayListPIC.indexOf(ddlArrayListPIC.filter { it.id!!.equals(value) }[0]) else 0
    }

    /**
     * Same lookup as getSpinnerPosition, except an entry must match on both id and name. Among
     * entries that share an id, the one carrying the saved description is chosen. Example:
     * [("Cast","7"), ("Paint","7")] with value "7" and name "Paint" give 1.
     */
    fun getSpinnerPositionWork(value: String, ddlArrayListPIC: ArrayList<CommonEnt>, name:String): Int {
        return if (value != null) ddlArrayListPIC.indexOf(ddlArrayListPIC.filter { it.id!!.equals(value) && it.name!!.equals(name) }[0]) else 0
    }

}
