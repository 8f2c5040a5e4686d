/*
 * Handles the answer to one master-data request described by arrayRequest, refreshing one local
 * master table from it. On success, work moves to a background thread where value.message is
 * parsed as a JSON object and its Table array is read. The request text picks the target table:
 * the matching branch stores the row count and a loaded flag on the view model and deletes the old
 * synced rows, then each row becomes the matching entity and is saved through the view model.
 * Exceptions thrown while parsing or saving go to fetchErrors, and request failures go to
 * networkErrors or fetchErrors by type.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONObject

/**
 * arrayRequest is only read, as its full string form and its element 1, to choose which table a
 * response refreshes.
 */
class HeaderListGetDataObserver(
    private val viewModel: HeaderListViewModel,
    private val arrayRequest: JsonArray
) :
    DisposableSingleObserver<HeaderResponse>() {

    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)
        // All parsing, deleting and saving runs inside doAsync, so the DAO calls are made off the
        // thread that delivered the result.
        doAsync {
            try {
                // value.message holds the JSON text itself; if it is not a JSON object, the
                // constructor throws and the catch below reports it to fetchErrors.
                val jsonObject = JSONObject(value.message)
                // getJSONArray throws when Table is missing or not an array, and this happens
                // before any old rows are deleted, so such a response leaves the local tables
                // unchanged.
                var jsonArr: JSONArray = jsonObject.getJSONArray("Table")
                var datum: JSONObject
                // The procedure named in the request decides which local master table is refreshed
                if (arrayRequest.toString().contains("GetList_AssignToo_Inq")) {
                    // Count and flag are set from the array length before any row is saved, so a
                    // Table of 12 rows sets countAssignToGet to 12 and loadedAssignTo to 1 even if
                    // a later row fails.
                    viewModel.countAssignToGet = jsonArr.length()
                    viewModel.loadedAssignTo = 1
                    // Only the rows tagged PIC are removed, which is the same tag given to each
                    // new AssignToPICInqEnt below.
                    viewModel.daoAssignToPIC.nukeSyncedAssignToPIC("PIC")
                } else if (arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL")) {
                    viewModel.countSeverityGet = jsonArr.length()
                    viewModel.loadedSeverity = 1
                    viewModel.daoSeverityMaster.nukeSyncedSeverityMaster()
                } else if (arrayRequest.toString().contains("SP_M_Failure_Effect_DDL")) {
                    viewModel.countSubjectGet = jsonArr.length()
                    viewModel.loadedSubject = 1
                    viewModel.daoFailureEffectMaster.nukeSyncedFailureEffectMaster()
                } else if (arrayRequest.toString().contains("M_NonConformity_Classification_DDL")) {
                    viewModel.countClassificationGet = jsonArr.length()
                    viewModel.loadedClassification = 1
                    viewModel.daoClassificationMaster.nukeSyncedClassificationMaster()
                } else if (arrayRequest.toString().contains("List_VendorAssign_DDL")) {
                    viewModel.countVendorGet = jsonArr.length()
                    viewModel.loadedVendor = 1
                    viewModel.daoVendorMaster.nukeSyncedVendorMaster()
                } else if (arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE")) {
                    viewModel.countWorkGet = jsonArr.length()
                    viewModel.loadedWork = 1
                    // Work, floor and zone deletions are scoped to sessionManager.kodeProyek, the
                    // same value stored in each of their new entities.
                    viewModel.daoWorkMaster.nukeSyncedWorkMaster(viewModel.sessionManager.kodeProyek)
                } else if (arrayRequest.toString()
                        .contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1)
                        .toString().contains("Lantai")
                ) {
                    // Floor and zone share one procedure name and are told apart by the text of
                    // arrayRequest element 1. get(1) is only reached once the name matches, and it
                    // throws into the catch if the array has fewer than two elements.
                    viewModel.countFloorGet = jsonArr.length()
                    viewModel.loadedFloor = 1
                    viewModel.daoFloorMaster.nukeSyncedFloorMaster(viewModel.sessionManager.kodeProyek)
                } else if (arrayRequest.toString()
                        .contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1)
                        .toString().contains("Zona")
                ) {
                    // If element 1 contains both Lantai and Zona, the floor branch wins because it
                    // is tested first.
                    viewModel.countZoneGet = jsonArr.length()
                    viewModel.loadedZone = 1
                    viewModel.daoZoneMaster.nukeSyncedZoneMaster(viewModel.sessionManager.kodeProyek)
                }

                // A request that matches none of the names sets no count, deletes nothing, and
                // saves nothing in the loop below.
                if (jsonArr != null) {
                    val len = jsonArr.length()
                    // An empty Table still leaves the old rows deleted, with the count at 0 and no
                    // rows saved.
                    if (len > 0) {
                        var i = 0
                        while (i < len) {
                            // getJSONObject throws if an element is not an object, and rows saved
                            // before it stay saved.
                            datum = jsonArr.getJSONObject(i)

                            // The same string tests are repeated for every row, and the branch
                            // they choose matches the deletion branch above.
                            if (arrayRequest.toString().contains("GetList_AssignToo_Inq")) {
                                Log.d("log", "GetList_AssignToo_Inq")
                                // getString throws on a missing key, which stops the batch at that
                                // row and sends the error to the catch.
                                val entity = AssignToPICInqEnt(
                                    datum.getString("NIK").toString(),
                                    datum.getString("Nama").toString(),
                                    "PIC"
                                )
                                viewModel.saveToOfflineAssignToPIC(entity)
                            } else if (arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL")) {
                                Log.d("log", "GetList_AssignToo_Inq")
                                val entity = SeverityMasterEnt(
                                    datum.getString("Value").toString(),
                                    datum.getString("Description").toString()
                                )
                                viewModel.saveToOfflineSeverityMaster(entity)
                            } else if (arrayRequest.toString().contains("SP_M_Failure_Effect_DDL")) {
                                Log.d("log", "SP_M_Failure_Effect_DDL")
                                // Every failure-effect row is stored with the fixed third value
                                // "HSE".
                                val entity = FailureEffectMasterEnt(
                                    datum.getString("ID").toString(),
                                    datum.getString("Description").toString(), "HSE"
                                )
                                viewModel.saveToOfflineSubjectMaster(entity)
                            } else if (arrayRequest.toString()
                                    .contains("M_NonConformity_Classification_DDL")
                            ) {
                                Log.d("log", "M_NonConformity_Classification_DDL")

                                val entity = ClassificationMasterEnt(
                                    datum.getString("ID").toString(),
                                    datum.getString("Description").toString()
                                )
                                viewModel.saveToOfflineClassificationMaster(entity)

                            } else if (arrayRequest.toString().contains("List_VendorAssign_DDL")) {
                                Log.d("log", "List_VendorAssign_DDL")

                                // The vendor name is passed first and the vendor code second.
                                val entity = VendorMasterEnt(
                                    datum.getString("Nama_Vendor").toString(),
                                    datum.getString("Kode_Vendor").toString()
                                )
                                viewModel.saveToOfflineVendorMaster(entity)

                            } else if (arrayRequest.toString()
                                    .contains("SPT_Pekerjaan_DDL_Mobile_QHSE")
                            ) {
                                Log.d("log", "SPT_Pekerjaan_DDL_Mobile_QHSE")
                                val entity = WorkMasterEnt(
                                    datum.getString("ID").toString(),
                                    datum.getString("Deskripsi").toString(),
                                    viewModel.sessionManager.kodeProyek
                                )
                                viewModel.saveToOfflineWorkMaster(entity)

                            } else if (arrayRequest.toString()
                                    .contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1)
                                    .toString().contains("Lantai")
                            ) {
                                // Floor rows also keep WorkCodeID besides the project from the
                                // session.
                                val entity = FloorMasterEnt(
                                    datum.getString("ID").toString(),
                                    datum.getString("Deskripsi").toString(),
                                    datum.getString("WorkCodeID").toString(),
                                    viewModel.sessionManager.kodeProyek
                                )
                                Log.d("log", "SPT_SPRZonaKerja_DDL_Mobile Lantai")
                                viewModel.saveToOfflineFloorMaster(entity)

                            } else if (arrayRequest.toString()
                                    .contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1)
                                    .toString().contains("Zona")
                            ) {
                                // Zone rows keep both Kode_Lokasi and Kode_Zona, together with the
                                // session's project.
                                val entity = ZoneMasterEnt(
                                    datum.getString("ID").toString(),
                                    datum.getString("Deskripsi").toString(),
                                    datum.getString("Kode_Lokasi").toString(),
                                    datum.getString("Kode_Zona").toString(),
                                    viewModel.sessionManager.kodeProyek
                                )
                                Log.d("log", "SPT_SPRZonaKerja_DDL_Mobile Zona")
                                viewModel.saveToOfflineZoneMaster(entity)
                            }
                            i++
                        }
                    }

                }
            } catch (e: Throwable) {
                // Every failure in the block ends here, is logged and is passed to fetchErrors.
                // Flags and counts already set stay as they are.
                Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
                viewModel.fetchErrors.onNext(e)
            }
        }
    }

    /**
     * A failed request sets no counts or loaded flags. Only NetworkUnavailableException reaches
     * networkErrors; anything else goes to fetchErrors, and its message is logged only when
     * non-empty.
     */
    override fun onError(e: Throwable) {
        println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            e.message?.let {
                if (it.isNotEmpty()) {
                    Log.d("errorServer", it)
                }
            }
        }
    }
}
