package com.lanrivio.qhsenc.ui.headerlist

import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.subjects.BehaviorSubject
import java.util.LinkedHashMap
import org.jetbrains.anko.doAsync

// Holds the fetch functions for the spinner and inspection lists, and the
// save-to-offline functions that store one entity and then check whether
// all loads are done.
class HeaderListViewModelNoBinding(
	private val sessionManager: SessionManager
) : ViewModel() {

	lateinit var loadingState: BehaviorSubject<Boolean>

	fun fetchSpinnerZone() {
		loadingState.onNext(true)
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "SPT_SPRZonaKerja_DDL_Mobile"
		map["@Mode"] = "Zona"
		map["@whereCond"] = "[M_Area].Kode_Proyek = '${sessionManager.kodeProyek}' "
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	fun fetchSumberInspeksi() {
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "Get_Inspeksi_SumberInspeksi"
		map["@whereCond"] = ""
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	fun fetchJenisTemuanInspeksi() {
		val array = JsonArray()
		val map: MutableMap<String, String> = LinkedHashMap()
		map["@UniqueDesc"] = "Get_Inspeksi_JenisTemuan"
		map["@whereCond"] = ""
		for (entry in map.entries) {
			val key = entry.key
			val value = entry.value
			val obj = JsonObject()
			obj.addProperty("Params", key)
			obj.addProperty("ParamsValue", value)
			array.add(obj)
		}
		getData(array)
	}

	fun saveToOfflineHseCategoryEnt(listdata: HseCategoryEnt) {
		doAsync {
			daoHseCategoryEnt.insertHseCategoryEnt(listdata)
			countAssignToGetLoaded += 1
			if (loadedAssignTo == 1 &&
					loadedSeverity == 1 &&
					loadedSubject == 1 &&
					loadedClassification == 1 &&
					loadedVendor == 1 &&
					loadedWork == 1 &&
					loadedFloor == 1 &&
					loadedZone == 1 &&
					loadedKeputusan == 1 &&
					loadedPICVendor == 1 &&
					countSeverityGet == countSeverityGetLoaded &&
					countClassificationGet == countClassificationGetLoaded &&
					countVendorGet == countVendorGetLoaded &&
					countWorkGet == countWorkGetLoaded &&
					countFloorGet == countFloorGetLoaded &&
					countZoneGet == countZoneGetLoaded &&
					countKeputusanGet == countKeputusanGetLoaded &&
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	fun saveToOfflineAssignToPIC(listdata: AssignToPICInqEnt) {
		doAsync {
			daoAssignToPIC.insertAssignToPIC(listdata)
			countAssignToGetLoaded += 1
			if (loadedAssignTo == 1 &&
					loadedSeverity == 1 &&
					loadedSubject == 1 &&
					loadedClassification == 1 &&
					loadedVendor == 1 &&
					loadedWork == 1 &&
					loadedFloor == 1 &&
					loadedZone == 1 &&
					loadedKeputusan == 1 &&
					loadedPICVendor == 1 &&
					countSeverityGet == countSeverityGetLoaded &&
					countClassificationGet == countClassificationGetLoaded &&
					countVendorGet == countVendorGetLoaded &&
					countWorkGet == countWorkGetLoaded &&
					countFloorGet == countFloorGetLoaded &&
					countZoneGet == countZoneGetLoaded &&
					countKeputusanGet == countKeputusanGetLoaded &&
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	fun saveToOfflineSeverityMaster(listdata: SeverityMasterEnt) {
		doAsync {
			daoSeverityMaster.insertSeverityMaster(listdata)
			countSeverityGetLoaded += 1
			if (loadedAssignTo == 1 &&
					loadedSeverity == 1 &&
					loadedSubject == 1 &&
					loadedClassification == 1 &&
					loadedVendor == 1 &&
					loadedWork == 1 &&
					loadedFloor == 1 &&
					loadedZone == 1 &&
					loadedKeputusan == 1 &&
					loadedPICVendor == 1 &&
					countSeverityGet == countSeverityGetLoaded &&
					countClassificationGet == countClassificationGetLoaded &&
					countVendorGet == countVendorGetLoaded &&
					countWorkGet == countWorkGetLoaded &&
					countFloorGet == countFloorGetLoaded &&
					countZoneGet == countZoneGetLoaded &&
					countKeputusanGet == countKeputusanGetLoaded &&
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	fun saveToOfflineSubjectMaster(listdata: FailureEffectMasterEnt) {
		doAsync {
			daoFailureEffectMaster.insertFailureEffectMaster(listdata)
			countSubjectGetLoaded += 1
			if (loadedAssignTo == 1 &&
					loadedSeverity == 1 &&
					loadedSubject == 1 &&
					loadedClassification == 1 &&
					loadedVendor == 1 &&
					loadedWork == 1 &&
					loadedFloor == 1 &&
					loadedZone == 1 &&
					loadedKeputusan == 1 &&
					loadedPICVendor == 1 &&
					countSeverityGet == countSeverityGetLoaded &&
					countClassificationGet == countClassificationGetLoaded &&
					countVendorGet == countVendorGetLoaded &&
					countWorkGet == countWorkGetLoaded &&
					countFloorGet == countFloorGetLoaded &&
					countZoneGet == countZoneGetLoaded &&
					countKeputusanGet == countKeputusanGetLoaded &&
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

	fun saveToOfflineClassificationMaster(listdata: ClassificationMasterEnt) {
		doAsync {
			daoClassificationMaster.insertClassificationMaster(listdata)
			countClassificationGetLoaded += 1
			if (loadedAssignTo == 1 &&
					loadedSeverity == 1 &&
					loadedSubject == 1 &&
					loadedClassification == 1 &&
					loadedVendor == 1 &&
					loadedWork == 1 &&
					loadedFloor == 1 &&
					loadedZone == 1 &&
					loadedKeputusan == 1 &&
					loadedPICVendor == 1 &&
					countSeverityGet == countSeverityGetLoaded &&
					countClassificationGet == countClassificationGetLoaded &&
					countVendorGet == countVendorGetLoaded &&
					countWorkGet == countWorkGetLoaded &&
					countFloorGet == countFloorGetLoaded &&
					countZoneGet == countZoneGetLoaded &&
					countKeputusanGet == countKeputusanGetLoaded &&
					countPICVendorGet == countPICVendorGetLoaded) {
				loadingState.onNext(false)
				isClickable = true
			}
		}
	}

}
