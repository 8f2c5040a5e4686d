package com.lanrivio.qhsenc.ui.headerlist

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderDetailSaveEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderSaveEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.service.SyncServiceIntent
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.doAsync
import org.json.JSONException

/**
 * Builds non-conformance save payloads for delete and reject-all, and loads dropdown data. It
 * reports progress through loadingState.
 */
class HeaderListViewModelNoBinding(
	private val apiService: TotalAPIService,
	private val networkInteractor: NetworkInteractor,
	val sessionManager: SessionManager,
	private val daoPictureFinding: PictureFindingEntDao,
	private val daoCoordinate: CoordinatesEntDao,
	private val context: Context
) : ViewModel() {

	private lateinit var networkRequest: Disposable
	private var loadingState: BehaviorSubject<Boolean> = BehaviorSubject.create()
	private lateinit var toastMessageDisposable: Disposable
	private var toastMessageString : BehaviorSubject<String>
	private val toastMessageSubject: PublishSubject<String>

	private lateinit var description: String

	init {
		toastMessageSubject = PublishSubject.create()
		toastMessageString = BehaviorSubject.create()
	}

	fun testToast(msg: String){
		toastMessageDisposable = toastMessageSubject
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					// The message is emitted as the chain is subscribed, on the caller's thread,
					// not in response to any item from toastMessageSubject. The BehaviorSubject
					// replays it to later observers.
					toastMessageString.onNext(msg)
				}.doOnComplete {
					Log.d("completeToast", "complete")
				}
				.subscribe()
	}

	fun deleteFinding(QNCEnt: NonConformityHeaderInqEnt){

		//construct json here
		val detailNonConformityList : MutableList<NonConformityHeaderDetailSaveEnt> = mutableListOf()
		var detailId: String? = QNCEnt.detailID

		// detailID and ID must be non-null and numeric. This runs before the try block, so a bad
		// value throws to the caller and no retry alarm is set.
		if ((QNCEnt.detailID!!.toInt())<0){
			detailId = "0"
		}

		var idCustom = QNCEnt.ID

		// Any negative header ID is sent as 0. Lookups below still use the original ID, so ID -3
		// queries pictures for "-3" while the payload carries header "0".
		if (QNCEnt.ID!! < 0){
			idCustom = 0
		}

		val pictureHeaderList: ArrayList<PictureHeaderEnt> = arrayListOf()

		val listPict = daoPictureFinding.queryPictureFindingByHeaderIDNotSynced(QNCEnt.ID.toString())

		for (pict in listPict){
			var pictID : String? = pict.ID

			// Each picture ID must be numeric. Negative ones are sent as "0", the same way as the
			// header.
			if (pict.ID!!.toInt() < 0){
				pictID = "0"
			}
			pictureHeaderList.add(
					PictureHeaderEnt.createNew(
							pictID,
							pict.docID,
							idCustom.toString(),
							"QNC",
							"",
							pict.status,
							sessionManager.isNikUserLoggedIn()
					)
			)
		}

		val coordinatesHeaderList = mutableListOf<CoordinatesEnt>()

		val listCoordinates = daoCoordinate.queryCoordinatesNotSyncedByHeaderID(QNCEnt.ID.toString())

		for (coor in listCoordinates){
			var coorID: String? = coor.ID

			if (coor.ID!!.toInt() < 0){
				coorID = "0"
			}

			coordinatesHeaderList.add(CoordinatesEnt(
					coorID,
					idCustom.toString(),
					coor.description,
					coor.pathX,
					coor.pathY,
					coor.pengubah,
					coor.status,
					coor.docID,
					QNCEnt.taskStatusID!!.toInt()
			))
		}

		detailNonConformityList.add(NonConformityHeaderDetailSaveEnt
			(
				detailId!!,
				idCustom.toString(),
				QNCEnt.assignTo,
				sessionManager.isNikUserLoggedIn(),
				"false",
				QNCEnt.description,
				QNCEnt.targetDate,
				QNCEnt.vendorID,
			null,
				QNCEnt.nonConformaceFinding,
				QNCEnt.causeDescription,
				QNCEnt.correctiveSuggestion,
				QNCEnt.picVendor,
				QNCEnt.preventiveAction,
				QNCEnt.inspectedLocation,
				QNCEnt.inspectionSourceID,
				QNCEnt.inspectionFindingTypeID,
				QNCEnt.followUpDocumentation,
				QNCEnt.severityID,
				QNCEnt.targetTime,
				QNCEnt.isInspeksiPositif
		))

		var gson = Gson()

		try {
			val stringBody = gson.toJson(
					NonConformityHeaderSaveEnt(
							idCustom.toString(),
							sessionManager.kodeProyek,
							"001",
							QNCEnt.floorID,
							QNCEnt.zoneID,
							QNCEnt.workCodeID,
							"2",
							QNCEnt.type,
							sessionManager.isNikUserLoggedIn(),
							sessionManager.isNikUserLoggedIn(),
							"false",
							sessionManager.userToken,
							detailNonConformityList,
							pictureHeaderList,
							coordinatesHeaderList,
							QNCEnt.inspectionDate,
							QNCEnt.hseManagerID,
							QNCEnt.inspectorID,
							QNCEnt.projectManagerID,
							QNCEnt.siteManagerID,
							QNCEnt.isStopWork,
							QNCEnt.keputusan,
							QNCEnt.isRead,
							QNCEnt.flagPekerjaan
					)
			)

			// If the conversion fails, the later read of this lateinit throws. The outer catch
			// then takes over and schedules the retry.
			lateinit var myreqbody: RequestBody

			try {
				//convert JSON object to RequestBody
				myreqbody = stringBody.toRequestBody(
						"application/json; charset=utf-8".toMediaTypeOrNull())
			} catch (e: JSONException) {
				e.printStackTrace()
			}

			//send request json body
			networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(apiService.doSaveNonConformance(myreqbody))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe { t ->
						//this loading bar for async state
						getLoadingState().onNext(true)
					}
					.subscribeWith(DeleteFindingObserver(
							this,
							pictureHeaderList,
							QNCEnt))

		}catch (e: Throwable) {
			//schedule a retry through SyncServiceIntent
			val calendar = Calendar.getInstance()
			// Both methods use request code 0 and the same target class. Extras do not count
			// toward PendingIntent identity, so a later call replaces the pending "syncType" and
			// re-arms the one alarm.
			val service = Intent(context, SyncServiceIntent::class.java)
			service.putExtra("syncType", "deleteFinding")

			val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
					context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT)

			val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
					as AlarmManager
			// On N and later the alarm can fire in Doze. Older versions use set, which the system
			// may defer. Either way the target is the current time plus 5000 ms, about 5 s from
			// now.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
						calendar.timeInMillis + 5000,pendingIntent)
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000, pendingIntent)
			}

			Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
		}
	}

	fun saveAllReject(QNCEnt: NonConformityHeaderInqEnt){

		//construct json here
		val detailNonConformityList : MutableList<NonConformityHeaderDetailSaveEnt> = mutableListOf()

		var detailId: String? = QNCEnt.detailID

		// Only a null detailID becomes "0". Unlike deleteFinding, negative IDs pass through
		// unchanged, and the picture and coordinate lists are sent empty.
		if(detailId == null){

			detailId = "0"

		}

		val pictureHeaderList: ArrayList<PictureHeaderEnt> = arrayListOf()

		val coordinatesHeaderList = mutableListOf<CoordinatesEnt>()

		detailNonConformityList.add(NonConformityHeaderDetailSaveEnt
			(
				detailId,
				QNCEnt.ID.toString(),
				QNCEnt.assignTo,
				sessionManager.isNikUserLoggedIn(),
				"True",
				QNCEnt.description,
				QNCEnt.targetDate,
				QNCEnt.vendorID,
				"6",
				QNCEnt.nonConformaceFinding,
				QNCEnt.causeDescription,
				QNCEnt.correctiveSuggestion,
				QNCEnt.picVendor,
				QNCEnt.preventiveAction,
				QNCEnt.inspectedLocation,
				QNCEnt.inspectionSourceID,
				QNCEnt.inspectionFindingTypeID,
				QNCEnt.followUpDocumentation,
				QNCEnt.severityID,
				QNCEnt.targetTime,
				QNCEnt.isInspeksiPositif
		))

		var gson = Gson()

		try {
			val stringBody = gson.toJson(
					NonConformityHeaderSaveEnt(
							QNCEnt.ID.toString(),
							sessionManager.kodeProyek,
							"001",
							QNCEnt.floorID,
							QNCEnt.zoneID,
							QNCEnt.workCodeID,
							"2",
							QNCEnt.type,
							sessionManager.isNikUserLoggedIn(),
							sessionManager.isNikUserLoggedIn(),
							"true",
							sessionManager.userToken,
							detailNonConformityList,
							pictureHeaderList,
							coordinatesHeaderList,
							QNCEnt.inspectionDate,
							QNCEnt.hseManagerID,
							QNCEnt.inspectorID,
							QNCEnt.projectManagerID,
							QNCEnt.siteManagerID,
							QNCEnt.isStopWork,
							QNCEnt.keputusan,
							QNCEnt.isRead,
							QNCEnt.flagPekerjaan
					)
			)

			lateinit var myreqbody: RequestBody

			try {
				//convert JSON object to RequestBody
				myreqbody = stringBody.toRequestBody(
						"application/json; charset=utf-8".toMediaTypeOrNull())
			} catch (e: JSONException) {
				e.printStackTrace()
			}

			//send request json body
			networkRequest = networkInteractor.hasNetworkConnectionCompletable().andThen(apiService.doSaveNonConformance(myreqbody))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe { t ->
						//this loading bar for async state
						getLoadingState().onNext(true)
					}
					.subscribeWith(SaveAllRejectObserver(
							this,
							pictureHeaderList,
							QNCEnt))

		}catch (e: Throwable) {
			//schedule a retry through SyncServiceIntent
			val calendar = Calendar.getInstance()
			val service = Intent(context, SyncServiceIntent::class.java)
			service.putExtra("syncType", "saveAllReject")

			val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
					context, 0, service, PendingIntent.FLAG_UPDATE_CURRENT)

			val alarmManager = context.getSystemService(Context.ALARM_SERVICE)
					as AlarmManager
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
						calendar.timeInMillis + 5000,pendingIntent)
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis + 5000, pendingIntent)
			}

			Log.e("My App", "Could not parse malformed JSON: \"${e.localizedMessage}\"")
		}
	}

	fun fetchSpinnerKeputusan(){

		// Loading is raised before the background work starts, so observers see it immediately.
		loadingState.onNext(true)

		doAsync {
			val arr = JsonArray()

			val paramsObj1Query=mutableMapOf<String,String>()
			// mutableMapOf keeps insertion order. The array becomes
			// [{"Params":"@UniqueDesc","ParamsValue":"M_Keputusan_DDL"},{"Params":"@Type","ParamsValue":"1"}].
			paramsObj1Query["@UniqueDesc"] ="M_Keputusan_DDL"
			paramsObj1Query["@Type"] ="1"
			for ((key,value) in paramsObj1Query){
				val paramsObj = JsonObject()
				paramsObj.addProperty("Params", key)
				paramsObj.addProperty("ParamsValue", value)
				arr.add(paramsObj)
			}

			getData(arr)
		}
	}

	fun fetchSpinnerPICVendor(){

		loadingState.onNext(true)

		doAsync {
			val arr = JsonArray()

			val paramsObj1Query=mutableMapOf<String,String>()
			paramsObj1Query["@UniqueDesc"] ="SPT_NonConformance_PICVendor_DDL"
			// The project code comes from the session, so each call reflects the currently stored
			// project.
			paramsObj1Query["@kodeproyek"] =sessionManager.kodeProyek
			for ((key,value) in paramsObj1Query){
				val paramsObj = JsonObject()
				paramsObj.addProperty("Params", key)
				paramsObj.addProperty("ParamsValue", value)
				arr.add(paramsObj)
			}

			getData(arr)


		}
	}

	fun saveToOfflineKeputusanMaster(
			listdata: KeputusanMasterEnt
	) {

		doAsync {
				daoKeputusanMaster.insertKeputusanMaster(listdata)
				// This runs on a background thread. Loading is cleared only when every fetched
				// count equals its loaded count and all loaded flags are 1, so the insert that
				// finishes last turns loading off and enables clicks.
				countKeputusanGetLoaded++
				if ( countSeverityGet==countSeverityGetLoaded
				&& countClassificationGet==countClassificationGetLoaded
				&& countVendorGet==countVendorGetLoaded
				&& countWorkGet==countWorkGetLoaded
				&& countFloorGet==countFloorGetLoaded
				&& countZoneGet==countZoneGetLoaded
				&& countKeputusanGet==countKeputusanGetLoaded
				&& loadedAssignTo == 1
				&& loadedSeverity == 1
				&& loadedSubject == 1
				&& loadedClassification == 1
				&& loadedVendor == 1
				&& loadedWork == 1
				&& loadedFloor == 1
				&& loadedZone == 1
				&& loadedKeputusan==1
				){

					getLoadingState().onNext(false)
					clickable = true
				}
		}

	}

}
