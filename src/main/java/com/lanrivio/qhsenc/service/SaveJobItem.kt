/*
 * Turns one element of a master-data sync response into an offline entity and stores it through
 * the sync service. The caller passes the whole response array jData with an index i, the request
 * JsonArray that produced it, and the last-update record. The request text alone picks which
 * entity type is built, and checkLastUpdate is handed unchanged to the matching saveToOffline
 * method. Branches are tested top to bottom and the first match wins; a request that matches none
 * still reads the item but saves nothing.
 */
package com.lanrivio.qhsenc.service

import android.util.Log

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt

import org.json.JSONArray
import org.json.JSONObject

suspend fun saveJobItem(
        i: Int,
        jData: JSONArray,
        arrayRequest: JsonArray,
        service: SyncJobIntentServiceMaster,
        checkLastUpdate: LastUpdatedEnt?
) {

    Log.d("coroutinetest", "async index $i")
    // getJSONObject throws JSONException when i is outside jData or the element is not an object,
    // so the caller must keep i below jData.length().
    val item: JSONObject = jData.getJSONObject(i)
    // This is matched against the whole serialized request, so this procedure name wins over any
    // role text in element 1. Only when it misses does the code read arrayRequest.get(1), which
    // throws IndexOutOfBoundsException if the request has fewer than two elements.
    if (arrayRequest.toString().contains("GetList_AssignToo_Inq")) {
        Log.d("progressCek", "assigntoo")
        var stat = false
        // Status must be an integer field: 1 becomes true, and any other value such as 0 or 2
        // becomes false. A missing or non-numeric Status throws JSONException.
        if (item.getInt("Status") == 1){
            stat = true
        }
        // Inquiry rows use the capitalised NIK and Nama keys, while the role branches below read
        // lowercase nik and nama; getString throws if the expected spelling is absent.
        var data = AssignToPICInqEnt(
                item.getString("NIK").toString(),
                item.getString("Nama").toString(),
                "PIC",stat
        )
        service.saveToOfflineAssignToPIC(data,
                checkLastUpdate)
    } else if (arrayRequest.get(1).toString().lowercase().contains("site manager")) {
        Log.d("progressCek", "assigntoo")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = AssignToPICInqEnt(
                item.getString("nik").toString(),
                item.getString("nama").toString(),
                "SM",stat
        )
        service.saveToOfflineAssignToPIC(data,
                checkLastUpdate)
    } else if (arrayRequest.get(1).toString().lowercase().contains("project manager")) {
        Log.d("progressCek", "assigntoo")
        // Unlike the other role branches, this one reads no Status field and builds the entity
        // with three arguments.
        var data = AssignToPICInqEnt(
                item.getString("nik").toString(),
                item.getString("nama").toString(),
                "PM"
        )
        service.saveToOfflineAssignToPIC(data,
                checkLastUpdate)
    } else if (arrayRequest.get(1).toString().lowercase().contains("hse manager")) {
        Log.d("progressCek", "assigntoo")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = AssignToPICInqEnt(
                item.getString("nik").toString(),
                item.getString("nama").toString(),
                "HSE",stat
        )
        service.saveToOfflineAssignToPIC(data,
                checkLastUpdate)

    } else if (arrayRequest.toString().lowercase().contains("sumber")) {
        Log.d("progressCek", "HseCategory")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        // Source and Type share one entity class; the third constructor argument is what separates
        // the two category lists.
        var data = HseCategoryEnt(
                item.getString("CategoryID").toString(),
                item.getString("Keterangan").toString(),
                "Source", stat
        )

        service.saveToOfflineHseCategoryEnt(data,
                checkLastUpdate)
    } else if (arrayRequest.toString().lowercase().contains("temuan")) {
        Log.d("progressCek", "HseCategory")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = HseCategoryEnt(
                item.getString("CategoryID").toString(),
                item.getString("Keterangan").toString(),
                "Type", stat
        )

        service.saveToOfflineHseCategoryEnt(data,
                checkLastUpdate)
    } else if (arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL")) {
        Log.d("progressCek", "Severity")
        var data = SeverityMasterEnt(
                item.getString("Value").toString(),
                item.getString("Description").toString()
        )
        service.saveToOfflineSeverityMaster(data,
                checkLastUpdate)
    } else if (arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(1).toString().lowercase().contains("hse")) {
        Log.d("progressCek", "Subject")
        // Both Failure Effect branches need the procedure name plus a role word in element 1. For
        // a request ["SP_M_Failure_Effect_DDL", "QNC"], the lowercased element contains qnc, so
        // the QNC branch below is taken. Here Status is read with getBoolean, so it must be a JSON
        // boolean or the string true or false; a 1 or 0 throws.
        var data = FailureEffectMasterEnt(
                item.getString("ID").toString(),
                item.getString("Description").toString(),
                "HSE",
                item.getBoolean("Status")
        )
        service.saveToOfflineSubjectMaster(data,
                checkLastUpdate)

    } else if (arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(1).toString().lowercase().contains("qnc")) {
        Log.d("progressCek", "Subject")
        var data = FailureEffectMasterEnt(
                item.getString("ID").toString(),
                item.getString("Description").toString(),
                "QNC",
                item.getBoolean("Status")
        )
        service.saveToOfflineSubjectMaster(data,
                checkLastUpdate)

    } else if (arrayRequest.toString().contains("M_NonConformity_Classification_DDL")) {
        Log.d("progressCek", "Classification")
        var data = ClassificationMasterEnt(
                item.getString("ID").toString(),
                item.getString("Description").toString()
        )
        service.saveToOfflineClassificationMaster(
                data,
                checkLastUpdate
        )
    } else if (arrayRequest.toString().contains("List_VendorAssign_DDL")) {
        Log.d("progressCek", "Vendor")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = VendorMasterEnt(
                item.getString("Nama_Vendor").toString(),
                item.getString("Kode_Vendor").toString(),
                stat
        )
        service.saveToOfflineVendorMaster(
                data,
                checkLastUpdate
        )
    } else if (arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE")) {
        Log.d("progressCek", "Work")
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        // Work, floor and zone rows are stamped with the project code currently held by the
        // session manager, so they belong to whichever project is active when the sync runs.
        var data = WorkMasterEnt(
                item.getString("ID").toString(),
                item.getString("Deskripsi").toString(),
                service.sessionManager.kodeProyek,
                stat
        )
        service.saveToOfflineWorkMaster(
                data,
                checkLastUpdate
        )
    } else if (arrayRequest.toString().contains(
                    "SPT_SPRZonaKerja_DDL_Mobile"
            ) && arrayRequest.get(1).toString().contains("Lantai")) {
        // Lantai and Zona are matched case-sensitively against element 1, unlike the role checks
        // above, which lowercase it first.
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = FloorMasterEnt(
                item.getString("ID").toString(),
                item.getString("Deskripsi").toString(),
                item.getString("WorkCodeID").toString(),
                service.sessionManager.kodeProyek,
                stat
        )
        Log.d("progressCek", "Floor")
        service.saveToOfflineFloorMaster(
                data,
                checkLastUpdate
        )

    } else if (arrayRequest.toString().contains(
                    "SPT_SPRZonaKerja_DDL_Mobile"
            ) && arrayRequest.get(1).toString().contains("Zona")) {
        var stat = false
        if (item.getInt("Status") == 1){
            stat = true
        }
        var data = ZoneMasterEnt(
                item.getString("ID").toString(),
                item.getString("Deskripsi").toString(),
                item.getString("Kode_Lokasi").toString(),
                item.getString("Kode_Zona").toString(),
                service.sessionManager.kodeProyek,
                stat
        )
        Log.d("progressCek", "Zone")
        service.saveToOfflineZoneMaster(
                data,
                checkLastUpdate
        )
    } else if (arrayRequest.toString().contains("M_Keputusan_DDL")) {
        Log.d("progressCek", "Keputusan")
        var data = KeputusanMasterEnt(
                item.getString("CategoryID").toString(),
                item.getString("Keterangan").toString()
        )
        service.saveToOfflineKeputusanMaster(
                data,
                checkLastUpdate
        )
    }else if (arrayRequest.toString().contains("SPT_NonConformance_PICVendor_DDL")) {
        Log.d("progressCek", "PICVendor")
        var data = PICVendorMasterEnt(
                item.getString("PICVendorID").toString(),
                item.getString("Name").toString(),
                item.getString("VendorID").toString()
        )
        service.saveToOfflinePICVendorMaster(
                data,
                checkLastUpdate
        )
    }
}
