/*
 * Turns one master-data reply into offline rows by reading the request text in three passes. The
 * first pass picks the master from procedure names, or from role and scope words in the Gson
 * request array. It records the reply's row count and a loaded flag on the shared view model, then
 * calls that master's nukeSynced method. The second pass walks the org.json "Table" rows and hands
 * each one, built into an entity, to the view model's matching save method. The third pass tests
 * the request again and emits false on loadingState once all loaded flags are 1 and the recorded
 * counts equal their loaded counterparts. Instances built with the same view model read and write
 * the same fields, so the release can happen on whichever reply completes the set.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log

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

import java.util.ArrayList

import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Background task for a master data response: clears the synced offline rows of the requested
 * master, stores the rows of the "Table" array offline and releases the loading state once every
 * master has been loaded.
 */
internal class HeaderListParseAction<T>(private val response: HeaderResponse, private val arrayRequest: JsonArray, private val viewModel: HeaderListViewModelNoBinding) : (AnkoAsyncContext<T>) -> Unit {

    /**
     * Runs as the body of an Anko async task, and the context argument is never read. Each of the
     * three when blocks takes the first branch whose condition holds, so branch order decides
     * which master a request is treated as. The order of the branches differs between the blocks.
     */
    override fun invoke(ctx: AnkoAsyncContext<T>) {
        // Every step sits inside this try, so a failure at any point stops the rest of the run.
        // The master's nukeSynced call and its counters may already have run, while later rows are
        // not stored and this call does not reach the release check.
        try {
            // The org.json getJSONArray throws rather than returning null when "Table" is missing
            // or is not an array, and the catch below logs that. So although the type is nullable,
            // a real array is present whenever the following lines run. For example, a message of
            // {"Table":[{},{}]} gives a length of 2.
            val jsonArray: JSONArray? = JSONObject(response.message).getJSONArray("Table")
            val arrayList = ArrayList<Any>()
            // First pass, run once per reply before any row is saved: record the count and flag,
            // then call the master's nukeSynced method. It runs before the second pass so that the
            // clearing never touches the rows this same reply is about to store.
            when {
                // The procedure name is searched for anywhere in the request's JSON text from
                // Gson's toString, so a match in any element counts. This test comes before the
                // role tests and is the only branch that does not read element 1.
                arrayRequest.toString().contains("GetList_AssignToo_Inq") -> {
                    // The four assign-to branches share countAssignToGet and add to it rather than
                    // assign it. The PIC, site manager, project manager and HSE manager replies
                    // therefore sum: 3 PIC rows followed by 2 site manager rows raise it by 5.
                    // This class never resets it, and the release check below does not compare it.
                    viewModel.countAssignToGet += jsonArray!!.length()
                    // This class only ever sets loaded flags to 1 and never back to 0. Once any
                    // reply of a master has arrived, its flag stays set, and later replies only
                    // move the counts.
                    viewModel.loadedAssignTo = 1
                    // The role code given here is the same code every row saved for this role
                    // carries in the second pass. Only that role's synced rows are addressed.
                    viewModel.daoAssignToPIC.nukeSyncedAssignToPIC("PIC")
                }
                // From here on, element 1 is read with Gson's get(1), which throws for a request
                // with fewer than two elements. The catch then logs it, and nothing is cleared or
                // stored. The element's JSON text keeps its quotes but is lower-cased before the
                // test, so any casing of the role phrase matches.
                arrayRequest.get(1).toString().lowercase().contains("site manager") -> {
                    viewModel.countAssignToGet += jsonArray!!.length()
                    viewModel.loadedAssignTo = 1
                    viewModel.daoAssignToPIC.nukeSyncedAssignToPIC("SM")
                }
                // Role phrases are tested before every procedure name except the assign-to one. A
                // request whose element 1 contains a role phrase goes to that role branch,
                // whatever procedure the request names.
                arrayRequest.get(1).toString().lowercase().contains("project manager") -> {
                    viewModel.countAssignToGet += jsonArray!!.length()
                    viewModel.loadedAssignTo = 1
                    viewModel.daoAssignToPIC.nukeSyncedAssignToPIC("PM")
                }
                // This phrase contains "hse" and is tested before the failure-effect branch. A
                // failure-effect request whose element 1 says "hse manager" is therefore handled
                // here as the HSE manager list.
                arrayRequest.get(1).toString().lowercase().contains("hse manager") -> {
                    viewModel.countAssignToGet += jsonArray!!.length()
                    viewModel.loadedAssignTo = 1
                    viewModel.daoAssignToPIC.nukeSyncedAssignToPIC("HSE")
                }
                arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL") -> {
                    // Unlike the assign-to and failure-effect totals, this count is overwritten
                    // with the reply's length, so a second severity reply replaces the first
                    // figure rather than adding to it. Classification, vendor, work, floor, zone,
                    // keputusan and PIC vendor follow the same rule.
                    viewModel.countSeverityGet = jsonArray!!.length()
                    viewModel.loadedSeverity = 1
                    // Severity, classification, vendor, keputusan and PIC vendor clears take no
                    // argument. The assign-to, failure-effect and category clears take a type
                    // code, and the work, floor and zone clears take the session's project code.
                    viewModel.daoSeverityMaster.nukeSyncedSeverityMaster()
                }
                // The rows below are stored only when element 1 contains "hse" or "qnc", matched
                // case-insensitively. Only the rows of that type are cleared here, so a
                // failure-effect request with neither word clears the QNC rows and stores nothing.
                arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") -> {
                    // Both failure-effect types add to the shared countSubjectGet. The release
                    // check does not compare this total; only loadedSubject takes part there.
                    viewModel.countSubjectGet += jsonArray!!.length()
                    viewModel.loadedSubject = 1
                    viewModel.daoFailureEffectMaster.nukeSyncedFailureEffectMaster(if (arrayRequest.get(1).toString().lowercase().contains("hse")) "HSE" else "QNC")
                }
                arrayRequest.toString().contains("M_NonConformity_Classification_DDL") -> {
                    viewModel.countClassificationGet = jsonArray!!.length()
                    viewModel.loadedClassification = 1
                    viewModel.daoClassificationMaster.nukeSyncedClassificationMaster()
                }
                arrayRequest.toString().contains("List_VendorAssign_DDL") -> {
                    viewModel.countVendorGet = jsonArray!!.length()
                    viewModel.loadedVendor = 1
                    viewModel.daoVendorMaster.nukeSyncedVendorMaster()
                }
                arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE") -> {
                    viewModel.countWorkGet = jsonArray!!.length()
                    viewModel.loadedWork = 1
                    // Work, floor and zone rows saved in the second pass carry the session's
                    // kodeProyek. That is the same value this clear receives, so the clear and the
                    // new rows use the same scope.
                    viewModel.daoWorkMaster.nukeSyncedWorkMaster(viewModel.sessionManager.kodeProyek)
                }
                // Floor and zone share one procedure and are told apart by "Lantai" or "Zona" in
                // element 1. Unlike the role tests, this match is case-sensitive and the text is
                // not lower-cased. A reply of this procedure with neither word matches neither
                // branch.
                arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Lantai") -> {
                    viewModel.countFloorGet = jsonArray!!.length()
                    viewModel.loadedFloor = 1
                    viewModel.daoFloorMaster.nukeSyncedFloorMaster(viewModel.sessionManager.kodeProyek)
                }
                arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Zona") -> {
                    viewModel.countZoneGet = jsonArray!!.length()
                    viewModel.loadedZone = 1
                    viewModel.daoZoneMaster.nukeSyncedZoneMaster(viewModel.sessionManager.kodeProyek)
                }
                arrayRequest.toString().contains("M_Keputusan_DDL") -> {
                    viewModel.countKeputusanGet = jsonArray!!.length()
                    viewModel.loadedKeputusan = 1
                    viewModel.daoKeputusanMaster.nukeSyncedKeputusanMaster()
                }
                // The source and type categories set no count and no loaded flag, so their replies
                // never move the release condition. They are tested on the whole lower-cased
                // request text, after every procedure test in this block.
                arrayRequest.toString().lowercase().contains("sumber") -> {
                    viewModel.daoHseCategoryEnt.nukeSyncedHseCategoryPIC("Source")
                }
                arrayRequest.toString().lowercase().contains("temuan") -> {
                    viewModel.daoHseCategoryEnt.nukeSyncedHseCategoryPIC("Type")
                }
                // This is the last branch of the first pass. A request that matches no branch
                // leaves all counters, flags and offline rows as they were.
                arrayRequest.toString().contains("SPT_NonConformance_PICVendor_DDL") -> {
                    viewModel.countPICVendorGet = jsonArray!!.length()
                    viewModel.loadedPICVendor = 1
                    viewModel.daoPICVendorMaster.nukeSyncedPICVendorMaster()
                }
            }
            // getJSONArray has already thrown if the array was missing, so this test passes
            // whenever it is reached. An empty Table skips the loop, which leaves the master
            // cleared, its count set to 0 where the branch assigns, and nothing stored.
            if (jsonArray != null) {
                val len = jsonArray.length()
                if (len > 0) {
                    for (i in 0 until len) {
                        // getJSONObject throws for an element that is not an object, and each
                        // getString below throws for a missing key. One bad row therefore ends the
                        // loop: rows before it stay saved, rows after it are skipped, and the
                        // release check is not reached.
                        val jObj = jsonArray.getJSONObject(i)
                        // Second pass, run once per row: the request tests pick which entity is
                        // built and which save method receives it. Here the source and type
                        // category tests come right after the four roles, whereas in the first
                        // pass they come after keputusan. Failure effect is also split into an HSE
                        // branch and a QNC branch.
                        when {
                            // The PIC list reads the upper-case keys "NIK" and "Nama", while the
                            // three role lists below read "nik" and "nama". org.json keys are
                            // case-sensitive, so each reply must use the casing its branch
                            // expects, or the first row throws.
                            arrayRequest.toString().contains("GetList_AssignToo_Inq") -> {
                                viewModel.saveToOfflineAssignToPIC(
                                    AssignToPICInqEnt(
                                        jObj.getString("NIK").toString(),
                                        jObj.getString("Nama").toString(),
                                        "PIC"
                                    )
                                )
                            }
                            // The third constructor argument is the role code, the same code given
                            // to nukeSyncedAssignToPIC for this role in the first pass.
                            arrayRequest.get(1).toString().lowercase().contains("site manager") -> {
                                viewModel.saveToOfflineAssignToPIC(
                                    AssignToPICInqEnt(
                                        jObj.getString("nik").toString(),
                                        jObj.getString("nama").toString(),
                                        "SM"
                                    )
                                )
                            }
                            arrayRequest.get(1).toString().lowercase().contains("project manager") -> {
                                viewModel.saveToOfflineAssignToPIC(
                                    AssignToPICInqEnt(
                                        jObj.getString("nik").toString(),
                                        jObj.getString("nama").toString(),
                                        "PM"
                                    )
                                )
                            }
                            arrayRequest.get(1).toString().lowercase().contains("hse manager") -> {
                                viewModel.saveToOfflineAssignToPIC(
                                    AssignToPICInqEnt(
                                        jObj.getString("nik").toString(),
                                        jObj.getString("nama").toString(),
                                        "HSE"
                                    )
                                )
                            }
                            // Source and type rows read the same "CategoryID" and "Keterangan"
                            // keys. They differ only in the third value, "Source" or "Type", which
                            // matches the code given to nukeSyncedHseCategoryPIC above.
                            arrayRequest.toString().lowercase().contains("sumber") -> {
                                viewModel.saveToOfflineHseCategoryEnt(
                                    HseCategoryEnt(
                                        jObj.getString("CategoryID").toString(),
                                        jObj.getString("Keterangan").toString(),
                                        "Source"
                                    )
                                )
                            }
                            arrayRequest.toString().lowercase().contains("temuan") -> {
                                viewModel.saveToOfflineHseCategoryEnt(
                                    HseCategoryEnt(
                                        jObj.getString("CategoryID").toString(),
                                        jObj.getString("Keterangan").toString(),
                                        "Type"
                                    )
                                )
                            }
                            // Severity rows keep the reply's "Value" and "Description", passed in
                            // that order.
                            arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL") -> {
                                viewModel.saveToOfflineSeverityMaster(
                                    SeverityMasterEnt(
                                        jObj.getString("Value").toString(),
                                        jObj.getString("Description").toString()
                                    )
                                )
                            }
                            // "hse" is tested before "qnc", so an element 1 containing both words
                            // stores the rows as HSE. The first pass applied the same rule when
                            // choosing which type to clear, so clearing and storing agree in that
                            // case.
                            arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(
                                1
                            ).toString().lowercase().contains("hse") -> {
                                viewModel.saveToOfflineSubjectMaster(
                                    FailureEffectMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Description").toString(), "HSE")
                                )
                            }
                            arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(
                                1
                            ).toString().lowercase().contains("qnc") -> {
                                viewModel.saveToOfflineSubjectMaster(
                                    FailureEffectMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Description").toString(), "QNC"
                                    )
                                )
                            }
                            arrayRequest.toString().contains("M_NonConformity_Classification_DDL") -> {
                                viewModel.saveToOfflineClassificationMaster(
                                    ClassificationMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Description").toString()
                                    )
                                )
                            }
                            arrayRequest.toString().contains("List_VendorAssign_DDL") -> {
                                // The vendor name is passed before the vendor code. Any change to
                                // VendorMasterEnt's parameter order must be matched here.
                                viewModel.saveToOfflineVendorMaster(
                                    VendorMasterEnt(
                                        jObj.getString("Nama_Vendor").toString(),
                                        jObj.getString("Kode_Vendor").toString()
                                    )
                                )
                            }
                            arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE") -> {
                                viewModel.saveToOfflineWorkMaster(
                                    WorkMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Deskripsi").toString(),
                                        viewModel.sessionManager.kodeProyek
                                    )
                                )
                            }
                            // As in the first pass, "Lantai" and "Zona" are matched
                            // case-sensitively. Lower-case "lantai" therefore reaches neither this
                            // branch nor the floor branch of the first pass.
                            arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(
                                1
                            ).toString().contains("Lantai") -> {
                                // Floor rows carry the reply's "WorkCodeID" next to the project
                                // code, and zone rows below carry "Kode_Lokasi" and "Kode_Zona".
                                // All of them are read as strings.
                                viewModel.saveToOfflineFloorMaster(
                                    FloorMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Deskripsi").toString(),
                                        jObj.getString("WorkCodeID").toString(),
                                        viewModel.sessionManager.kodeProyek
                                    )
                                )
                            }
                            arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(
                                1
                            ).toString().contains("Zona") -> {
                                viewModel.saveToOfflineZoneMaster(
                                    ZoneMasterEnt(
                                        jObj.getString("ID").toString(),
                                        jObj.getString("Deskripsi").toString(),
                                        jObj.getString("Kode_Lokasi").toString(),
                                        jObj.getString("Kode_Zona").toString(),
                                        viewModel.sessionManager.kodeProyek
                                    )
                                )
                            }
                            // Keputusan rows read the same "CategoryID" and "Keterangan" keys as
                            // the category rows. Only the request tests and their order keep the
                            // two kinds apart.
                            arrayRequest.toString().contains("M_Keputusan_DDL") -> {
                                viewModel.saveToOfflineKeputusanMaster(
                                    KeputusanMasterEnt(
                                        jObj.getString("CategoryID").toString(),
                                        jObj.getString("Keterangan").toString()
                                    )
                                )
                            }
                            // PIC vendor rows take three keys, "PICVendorID", "Name" and
                            // "VendorID", passed in that order.
                            arrayRequest.toString().contains("SPT_NonConformance_PICVendor_DDL") -> {
                                viewModel.saveToOfflinePICVendorMaster(
                                    PICVendorMasterEnt(
                                        jObj.getString("PICVendorID").toString(),
                                        jObj.getString("Name").toString(),
                                        jObj.getString("VendorID").toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            // Third pass, reached only after every row of the reply has been handed to a save
            // method. run<Unit> simply runs the block in place.
            run<Unit> {
                // Every branch holds the same condition and the same two steps; the branch test
                // decides only whether this reply runs the check at all. A reply that matches no
                // branch stores its rows but does not release the loading state. The release then
                // waits for a later reply that does match.
                when {
                    arrayRequest.toString().contains("GetList_AssignToo_Inq") -> {
                        // The check needs all ten loaded flags at 1. For eight masters, it also
                        // needs the count recorded in the first pass to equal its ...Loaded
                        // counterpart, which this class only reads. For example, a severity reply
                        // of 5 rows sets countSeverityGet to 5, so nothing is released while
                        // countSeverityGetLoaded is not 5, even with every flag already 1.
                        if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                            && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                            && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                            && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                            && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                            && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                            && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                        ) {
                            // Emits false on loadingState and then sets isClickable. Nothing here
                            // clears the flags or counts, so both steps run again for every later
                            // matching reply while the condition still holds.
                            viewModel.loadingState.onNext(false)
                            viewModel.isClickable = true
                        }
                    }
                    // The three role branches follow the same tests, in the same order, as the
                    // role branches of the first two passes.
                    arrayRequest.get(1).toString().lowercase().contains("site manager") -> {
                        if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                            && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                            && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                            && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                            && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                            && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                            && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                        ) {
                            viewModel.loadingState.onNext(false)
                            viewModel.isClickable = true
                        }
                    }
                    arrayRequest.get(1).toString().lowercase().contains("project manager") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.get(1).toString().lowercase().contains("hse manager") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    // Source and type replies run the check even though they never change a flag
                    // or count. They can release the screen only when the other replies have
                    // already completed the set.
                    arrayRequest.toString().lowercase().contains("sumber") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().lowercase().contains("temuan") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("SP_Ms_Failure_Risk_DDL") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    // Because failure effect is split in two here, a failure-effect request whose
                    // element 1 has neither "hse" nor "qnc" skips both branches and runs no check.
                    arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(1).toString().lowercase().contains("hse") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("SP_M_Failure_Effect_DDL") && arrayRequest.get(1).toString().lowercase().contains("qnc") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("M_NonConformity_Classification_DDL") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("List_VendorAssign_DDL") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Lantai") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Zona") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                    arrayRequest.toString().contains("M_Keputusan_DDL") -> {
                            if (viewModel.loadedAssignTo == 1 && viewModel.loadedSeverity == 1 && viewModel.loadedSubject == 1 && viewModel.loadedClassification == 1
                                && viewModel.loadedVendor == 1 && viewModel.loadedWork == 1 && viewModel.loadedFloor == 1 && viewModel.loadedZone == 1
                                && viewModel.loadedKeputusan == 1 && viewModel.loadedPICVendor == 1
                                && viewModel.countSeverityGet == viewModel.countSeverityGetLoaded && viewModel.countClassificationGet == viewModel.countClassificationGetLoaded
                                && viewModel.countVendorGet == viewModel.countVendorGetLoaded && viewModel.countWorkGet == viewModel.countWorkGetLoaded
                                && viewModel.countFloorGet == viewModel.countFloorGetLoaded && viewModel.countZoneGet == viewModel.countZoneGetLoaded
                                && viewModel.countKeputusanGet == viewModel.countKeputusanGetLoaded && viewModel.countPICVendorGet == viewModel.countPICVendorGetLoaded
                            ) {
                                viewModel.loadingState.onNext(false)
                                viewModel.isClickable = true
                            }
                        }
                }
            }
        } catch (e: Throwable) {
            // Catches every Throwable, not only JSON errors. A missing key, a short request and
            // anything thrown by a save or DAO call all end here. Only the message is logged,
            // under the tag "My App"; nothing is rethrown or reported to the view model, and
            // loadingState is left as it was.
            Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
        }
    }
}
