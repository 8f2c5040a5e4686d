/*
 * All work happens in the constructor. All state it touches (counters, loaded flags, DAOs and the
 * session's project code) lives on the SyncServiceIntentMaster passed in. Two passes share the
 * same choice of master: the first clears the master and records counts, and the second builds one
 * entity per row. Both when blocks must therefore keep their branches in the same order.
 */
package com.lanrivio.qhsenc.service

import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt

import org.json.JSONObject

/**
 * Stores one master response of SyncServiceIntentMaster (built by SyncDataObserver inside doAsync):
 * the requested master is cleared, its row count and loaded flag are recorded, and every row of
 * "Table" goes to the service's saveToOffline* function, which counts it and reports completion.
 * The request text picks the master, as in saveJobItem and HeaderListParseAction.
 */
class OnSuccessTask(value: HeaderResponse, arrayRequest: JsonArray, service: SyncServiceIntentMaster) {
    init {
        // Throws JSONException if message is not a JSON object holding a Table array, and this
        // happens before any table is cleared.
        val rows = JSONObject(value.message).getJSONArray("Table")
        val n = rows.length()
        val request = arrayRequest.toString()
        // The second request element, lowercased, carries the role or type words matched below, so
        // the array needs at least two elements. Its toString is JSON text, so a string keeps its
        // quotes, which contains ignores.
        val role = arrayRequest.get(1).toString().lowercase()
        val proyek = service.sessionManager.kodeProyek
        // GetList_AssignToo_Inq is tested before any role, so a PIC request is PIC whatever its
        // role says. Otherwise a role of "Site Manager", for example, gives SM.
        val picType = when {
            request.contains("GetList_AssignToo_Inq") -> "PIC"
            role.contains("site manager") -> "SM"
            role.contains("project manager") -> "PM"
            role.contains("hse manager") -> "HSE"
            else -> null
        }
        // "sumber" is checked before "temuan", so a request holding both is Source.
        val hseType = if (request.lowercase().contains("sumber")) "Source" else if (request.lowercase().contains("temuan")) "Type" else null
        // Any role containing "hse" files failure effects under HSE, and every other role under
        // QNC.
        val subjectType = if (role.contains("hse")) "HSE" else "QNC"
        // The first match wins. A non-null picType sends the response to the assign-to table even
        // if the request also names a stored procedure below. With no match, nothing is cleared.
        when {
            // The assign-to, HSE category and subject counts add n, since several responses (one
            // per type) fill the same table. The other counts are set to n, so the latest response
            // replaces them. E.g. SM with 4 rows then PM with 3, starting from 0, gives
            // countAssignToGet 7.
            picType != null -> { service.countAssignToGet += n; service.loadedAssignTo = 1; service.daoAssignToPIC.nukeSyncedAssignToPIC(picType) }
            hseType != null -> { service.countHseCategoryGet += n; service.daoHseCategoryEnt.nukeSyncedHseCategoryPIC(hseType) }
            request.contains("SP_Ms_Failure_Risk_DDL") -> { service.countSeverityGet = n; service.loadedSeverity = 1; service.daoSeverityMaster.nukeSyncedSeverityMaster() }
            request.contains("SP_M_Failure_Effect_DDL") -> { service.countSubjectGet += n; service.loadedSubject = 1; service.daoFailureEffectMaster.nukeSyncedFailureEffectMaster(subjectType) }
            request.contains("M_NonConformity_Classification_DDL") -> { service.countClassificationGet = n; service.loadedClassification = 1; service.daoClassificationMaster.nukeSyncedClassificationMaster() }
            request.contains("List_VendorAssign_DDL") -> { service.countVendorGet = n; service.loadedVendor = 1; service.daoVendorMaster.nukeSyncedVendorMaster() }
            request.contains("SPT_Pekerjaan_DDL_Mobile_QHSE") -> { service.countWorkGet = n; service.loadedWork = 1; service.daoWorkMaster.nukeSyncedWorkMaster(proyek) }
            // Floor and zone share one stored procedure, and only the role word, lantai or zona,
            // tells them apart.
            request.contains("SPT_SPRZonaKerja_DDL_Mobile") && role.contains("lantai") -> { service.countFloorGet = n; service.loadedFloor = 1; service.daoFloorMaster.nukeSyncedFloorMaster(proyek) }
            request.contains("SPT_SPRZonaKerja_DDL_Mobile") && role.contains("zona") -> { service.countZoneGet = n; service.loadedZone = 1; service.daoZoneMaster.nukeSyncedZoneMaster(proyek) }
            request.contains("M_Keputusan_DDL") -> { service.countKeputusanGet = n; service.loadedKeputusan = 1; service.daoKeputusanMaster.nukeSyncedKeputusanMaster() }
            request.contains("SPT_NonConformance_PICVendor_DDL") -> { service.countPICVendorGet = n; service.loadedPICVendor = 1; service.daoPICVendorMaster.nukeSyncedPICVendorMaster() }
        }
        // Uses the same conditions in the same order as the clearing block, so rows land in the
        // master that was just cleared. With no match, the loop saves nothing.
        for (i in 0 until n) {
            val item = rows.getJSONObject(i)
            when {
                // PIC rows use the capitalised keys NIK and Nama, while role rows use lowercase
                // nik and nama. getString throws JSONException on a missing key, which stops the
                // loop after the earlier rows were already saved.
                picType == "PIC" -> service.saveToOfflineAssignToPIC(AssignToPICInqEnt(item.getString("NIK"), item.getString("Nama"), picType))
                picType != null -> service.saveToOfflineAssignToPIC(AssignToPICInqEnt(item.getString("nik"), item.getString("nama"), picType))
                hseType != null -> service.saveToOfflineHseCategoryEnt(HseCategoryEnt(item.getString("CategoryID"), item.getString("Keterangan"), hseType))
                request.contains("SP_Ms_Failure_Risk_DDL") -> service.saveToOfflineSeverityMaster(SeverityMasterEnt(item.getString("Value"), item.getString("Description")))
                request.contains("SP_M_Failure_Effect_DDL") -> service.saveToOfflineSubjectMaster(FailureEffectMasterEnt(item.getString("ID"), item.getString("Description"), subjectType))
                request.contains("M_NonConformity_Classification_DDL") -> service.saveToOfflineClassificationMaster(ClassificationMasterEnt(item.getString("ID"), item.getString("Description")))
                request.contains("List_VendorAssign_DDL") -> service.saveToOfflineVendorMaster(VendorMasterEnt(item.getString("Nama_Vendor"), item.getString("Kode_Vendor")))
                request.contains("SPT_Pekerjaan_DDL_Mobile_QHSE") -> service.saveToOfflineWorkMaster(WorkMasterEnt(item.getString("ID"), item.getString("Deskripsi"), proyek))
                request.contains("SPT_SPRZonaKerja_DDL_Mobile") && role.contains("lantai") -> service.saveToOfflineFloorMaster(FloorMasterEnt(item.getString("ID"), item.getString("Deskripsi"), item.getString("WorkCodeID"), proyek))
                // Only five values are passed, so the zone's Status takes its default of true.
                request.contains("SPT_SPRZonaKerja_DDL_Mobile") && role.contains("zona") -> service.saveToOfflineZoneMaster(ZoneMasterEnt(item.getString("ID"), item.getString("Deskripsi"), item.getString("Kode_Lokasi"), item.getString("Kode_Zona"), proyek))
                request.contains("M_Keputusan_DDL") -> service.saveToOfflineKeputusanMaster(KeputusanMasterEnt(item.getString("CategoryID"), item.getString("Keterangan")))
                request.contains("SPT_NonConformance_PICVendor_DDL") -> service.saveToOfflinePICVendorMaster(PICVendorMasterEnt(item.getString("PICVendorID"), item.getString("Name"), item.getString("VendorID")))
            }
        }
    }
}
