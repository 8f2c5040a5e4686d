package com.lanrivio.qhsenc.ui.headerlistdetail

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.doAsync

class HeaderListDetailViewModel(
  /* Repository Stuff. */
  val repo: NonConformityHeaderInqEnt,

  /* Networking Stuff. */
  private val apiService: TotalAPIService,
  private val networkInteractor: NetworkInteractor,
  internal val sessionManager: SessionManager
): RxViewModel() {

  private var networkRequest: Disposable? = null

  /* Data Output. */
  internal lateinit var commentList: BehaviorSubject<ArrayList<CommentsEnt>>

  /* UI Stuff. */
  private lateinit var loadingState: BehaviorSubject<Boolean>
  private lateinit var toastMessageString: BehaviorSubject<String>

  /* Picture Finding. */
  internal lateinit var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>>

  /* Picture Progress. */
  internal lateinit var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>>

  /* Beginning of Compositional Stuff ---------------- */
  fun convertDate(date: String?) : String {
    var ret = ""

    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    try {
      val inputText = inputFormat.parse(date)
      val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
      ret = outputFormat.format(inputText)

      return ret
    } catch (e: Exception) {
      ret = ""
    }

    return ret
  }

  fun getPictureHeaderOnline() {
    var uniqueDescVal = "SPT_NonConformity_PictureHeader_Inq"

    var whereCondVal = "AND a.NonConformityHeaderID = " + repo.getID() + " AND a.Status = 1"

    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  fun getPictureHeaderOffline() {

    doAsync {

      repoPicture.clear()

      var entEmpty = PictureHeaderEnt("0","0", "0", "", "",
        "True", sessionManager.isNikUserLoggedIn())
      repoPicture.add(entEmpty)

      val myPictureFinding: List<PictureFindingInqEnt> = daoPictureFinding
        .queryPictureFindingByHeaderID(repo.getID().toString())

      if (myPictureFinding.isNotEmpty()) {

        for(i in 0 until myPictureFinding.size) {

          var ent = PictureHeaderEnt(myPictureFinding[i].getID(), myPictureFinding[i].getDocID(),
            myPictureFinding[i].getNonConformanceHeaderID(),
            myPictureFinding[i].getDescription(), myPictureFinding[i].getImagePath(),
            myPictureFinding[i].getStatus(), myPictureFinding[i].getPengubah())
          repoPicture.add(ent)
        }
      }
      Log.d("My picture list", repoPicture.toString())
      pictureList.onNext(repoPicture)
    }
  }

  fun getCommentOnline() {
    val uniqueDescVal = "SPT_NonConformity_Comment_Inq"

    val whereCondVal = "AND a.NonConformityDetailID = " + repo.getDetailID()
    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  fun getCommentOffline() {
    doAsync {
      val myComments: List<CommentsEnt> = daoComments.queryCommentLuar(repo.getDetailID().toString())
      val mRepo: ArrayList<CommentsEnt> = ArrayList()

      if (myComments.isNotEmpty()) {

        for(i in 0 until myComments.size step 1) {

          var ent = CommentsEnt(myComments[i].getID(), myComments[i].getNonConformanceDetailID(), myComments[i].getDescription(),
            myComments[i].getPengubah(), myComments[i].getStatus(), myComments[i].getTokenID(),
            myComments[i].getKodeProyek(), myComments[i].getCreatedDate(), myComments[i].isSyncPending(),
            myComments[i].getPembuat())

          mRepo.add(ent)
        }
      }
      Log.d("My App",mRepo.toString())
      commentList.onNext(mRepo)
    }
  }

  fun getPictureProgressOnline() {

    var uniqueDescVal = "SPT_NonConformity_PictureDetail_Inq"

    var whereCondVal = "AND a.NonConformityDetailID = " + repo.getDetailID()

    val currentPageVal = "1"
    val pageSizeVal = "100"
    val sortByVal = ""

    val jArray = JsonArray()
    val paramsValu = mapOf(
      "@UniqueDesc".to(uniqueDescVal),
      "@WhereCond".to(whereCondVal),
      "@CurrentPage".to(currentPageVal),
      "@PageSize".to(pageSizeVal),
      "@SortBy".to(sortByVal))


    for ((key, value) in paramsValu) {
      val json = JsonObject()
      json.addProperty("Params", key)
      json.addProperty("ParamsValue", value)

      jArray.add(json)
    }

    networkRequest = networkInteractor.hasNetworkConnectionCompletable()

      //
      // Perform the network calls.
      //
      .andThen(apiService.doInquiry(jArray))

      //Run the request on the IO scheduler.
      .subscribeOn(Schedulers.io())

      //Hold the result until the view is resumed.
      .compose(RxDelay.delaySingle(viewState))

      //
      // Update the UI.
      //
      //Here use the Main Thread to update and handle the view that makes sense
      .observeOn(AndroidSchedulers.mainThread())

      .doOnSubscribe { loadingState.onNext(true) }

      //Notice that we update the loading status view state without worrying about the UI thread
      .doOnEvent { _, _ ->
        loadingState.onNext(false)
      }

      .subscribeWith(object : DisposableSingleObserver<HeaderResponse>() {
        override fun onSuccess(response: HeaderResponse) {
        }

        override fun onError(e: Throwable) {
        }
      }).also { addDisposable(it) }
  }

  fun getPictureProgressOffline() {

    doAsync {

      repoPictureProgress.clear()

      var entEmpty = PictureHeaderEnt("0","0", "0", "", "",
        "True", sessionManager.isNikUserLoggedIn())
      repoPictureProgress.add(entEmpty)

      val myPictureFinding: List<PictureProgressInqEnt> = daoPictureProgress
        .queryPictureProgressByDetailID(repo.getDetailID().toString())

      if (myPictureFinding.isNotEmpty()) {

        for(i in 0 until myPictureFinding.size) {

          var ent = PictureHeaderEnt(myPictureFinding[i].getID(), myPictureFinding[i].getDocID(),
            myPictureFinding[i].getNonConformanceHeaderID(),
            myPictureFinding[i].getDescription(), myPictureFinding[i].getImagePath(),
            myPictureFinding[i].getStatus(), myPictureFinding[i].getPengubah())
          repoPictureProgress.add(ent)
        }
      }
      Log.d("My picture list", repoPictureProgress.toString())
      pictureProgressList.onNext(repoPictureProgress)
    }
  }

  /* Getters and Setters. */
  fun getDescription(): String? { return repo.getNonConformanceFindingValue()}
  fun setDescription(s: CharSequence) {
    repo.setNonConformanceFindingValue(s.toString())
  }

  fun getTaskStatus(): String {
    val status = repo.getTaskStatusID()
    if (status != null) {
      if (status == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
        return "Awaiting For Approval"
      } else {
        return "Mark Resolved"
      }
    } else {
      return "Mark Resolved"
    }
  }

  fun getIsSubmitProgressEnabled(): Boolean {
    val status = repo.getTaskStatusID()
    if (status != null) {
      if (status == 3 && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())) {
        return false
      } else {
        return true
      }
    } else {
      return true
    }
  }

  fun getIsSubmitFindingVisible(): Int {
    return if (repo.getAssignToValue() == null || repo.getAssignToValue().equals("") || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
      || repo.getFlagNew().equals("NEW") || repo.getFlagNew().equals("NEWEXISTING")
    ) {

      var status = repo.getTaskStatusID()
      return if (status != null && (status == 3 || status == 4)) 8 else 0
    } else {
      8
    }
  }

  fun getIsSubmitProgressVisible(): Int {
    return if (repo.getAssignToValue() != null && !repo.getAssignToValue().equals("") && repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
      && !repo.getFlagNew().equals("NEW") && !repo.getFlagNew().equals("NEWEXISTING")
    ) {

      var status = repo.getTaskStatusID()
      return if (status != null && status == 4) 8 else 0
    } else {
      return 8
    }
  }

  fun getIsLayoutPhotoProgressVisible(): Int {
    return if (repo.getTaskStatusID() != null && repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("")
      || !repo.getAssignToValue().equals(sessionManager.isNikUserLoggedIn())
    ) {

      if (repo.getTaskStatusID() != null && repo.getTaskStatusID() == 0 || repo.getAssignToValue() == null || repo.getAssignToValue().equals("")
        || !repo.getCreator().equals(sessionManager.isNikUserLoggedIn())
      ) {
        8
      } else {
        0
      }
    } else {
      0
    }
  }

  fun getIsAcceptLayoutVisible(): Int {
    val status = repo.getTaskStatusID()
    return if (status != null && status == 3 && repo.getCreator().equals(sessionManager.isNikUserLoggedIn())) {
      0 //VISIBLE
    } else {
      8
    }
  }

  fun getTargetDate(): String { return convertDate(repo.getTargetDateValue())}

  fun setTargetDate(s: CharSequence) {
    repo.setTargetDateValue(s.toString())
  }

  fun setTargetDateString(s: String) {
    repo.setTargetDateValue(s)
  }

  fun getWorkCodeID():String?{ return repo.getWorkCodeIDValue() }
  fun setWorkCodeID(workCode: String) {
    repo.setWorkCodeIDValue(workCode)
  }

  fun getFloorID():String{
    return repo.getFloorIDValue() + "|" + repo.getTowerID()
  }
  fun setFloorID(floorID: String) {
    val log = repo.getFloorIDValue()
    if (log != null) {
      Log.d("LastSelectedFloorID get", log)
    }

    Log.d("LastSelectedFloorID set", floorID)
    repo.setFloorIDValue(floorID)
  }

  fun getZoneID(): String? { return repo.getZoneIDValue() }
  fun setZoneID(zoneID:String) {
    val log = repo.getZoneIDValue()
    if (log != null) {
      Log.d("LastSelectedZoneID get", log)
    }

    Log.d("LastSelectedZoneID set", zoneID)
    repo.setZoneIDValue(zoneID)
  }

  fun getAssignTo(): String? { return repo.getAssignToValue()}
  fun setAssignTo(assignTo: String) {
    repo.setAssignToValue(assignTo)
  }

  fun getVendorID(): Int? { return repo.getVendorIDValue() }
  fun setVendorID(vendorID: Int) {
    repo.setVendorIDValue(vendorID)
  }

  fun getSubject(): String? { return repo.getSubject()}
  fun setSubject(subject: String?) {
    repo.setSubject(subject)
  }



  fun getFlag(): String?{
    return repo.getTypeValue()
  }
  fun setFlag(flag: String) {
    repo.setTypeValue(flag)
  }

  fun getClassification(): Int? {
    return repo.getClassificationID()
  }



}
