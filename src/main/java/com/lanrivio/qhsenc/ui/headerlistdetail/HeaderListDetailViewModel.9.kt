package com.lanrivio.qhsenc.ui.headerlistdetail

import android.os.Environment
import android.util.Log
import com.github.barteksc.pdfviewer.util.Util
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.network.NetworkInteractor
import com.lanrivio.qhsenc.ui.base.RxViewModel
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.github.zenvito.rxdelay.RxDelay
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.InputStream
import java.net.URL
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

// Excerpt: this file shows part of the HeaderListDetailViewModel class. This part covers
// deleting and saving offline photos, coordinates, comments and annotations, checking
// external storage, and downloading the PDF drawing.
// Members used here and declared elsewhere in the class:
//   val dao: CoordinatesEntDao
//   val daoPictureFinding: PictureFindingEntDao
//   val daoPictureProgress: PictureProgressEntDao
//   fun setPath(path: String)
class HeaderListDetailViewModel constructor(
        repo: NonConformityHeaderInqEnt,
        private val apiService: TotalAPIService,
        private val networkInteractor: NetworkInteractor,
        internal val sessionManager: SessionManager,
        private val daoHeader: NonConformanceEntDao         // dao offline header
) : RxViewModel() {

    val repo: NonConformityHeaderInqEnt
    private var networkRequest: Disposable? = null
    private lateinit var loadingState: BehaviorSubject<Boolean>                    // untuk loading indicator

    lateinit var pictureList: BehaviorSubject<ArrayList<PictureHeaderEnt>>         // list picture header online/offline for Finding
    private val pictureListSubject: PublishSubject<ArrayList<PictureHeaderEnt>>    // untuk sinkronisasi data online dan offline
    private var pictureHeaderDisposable: Disposable? = null                        // var untuk manage memory instance PictureEnt tersebut

    lateinit var pictureProgressList: BehaviorSubject<ArrayList<PictureHeaderEnt>>      // list picture header online/offline for Progress
    private val pictureProgressListSubject: PublishSubject<ArrayList<PictureHeaderEnt>> //  untuk sinkronisasi data online dan offline
    private var pictureProgressDisposable: Disposable? = null

    val repoPicture: ArrayList<PictureHeaderEnt>
    val repoPictureProgress: ArrayList<PictureHeaderEnt>
    private val repoPictureOnline: ArrayList<PictureHeaderEnt>           // buat delete data dari online
    private val repoPictureOffline: ArrayList<PictureHeaderEnt>          // untuk local: nyimpen sementara ketika hapus data offline
    private val repoPictureProgressOffline: ArrayList<PictureHeaderEnt>  // untuk local: nyimpen sementara ketika hapus data offline

    var coordinateListEdit: ArrayList<CoordinatesEnt>   // list untuk update coordinate


    // untuk delete foto sekaligus insert list foto yang telah di delete ke atribute repository
    fun deletePhotoByID(pictureEnt: PictureHeaderEnt) {
        doAsync {
            daoPictureFinding.updateDeletePic(pictureEnt.ID)
        }

        var stat = false
        var indexOff = 0
        var index = 0

        if (repoPictureOffline.size > 0) {
            for (i in (0 until repoPictureOffline.size)) {
                if (repoPictureOffline[i].imagePath == pictureEnt.imagePath) {
                    if (repoPicture.size > 0) {
                        for (j in (0 until repoPicture.size)) {
                            if (repoPicture[j].imagePath == pictureEnt.imagePath) {
                                index = j
                            }
                        }
                    }
                    repoPicture.removeAt(index)
                    pictureHeaderDisposable = pictureListSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { pictureList.onNext(repoPicture) }
                            .subscribe()

                    stat = true
                    indexOff = i

                }
            }
        }
        if (stat) {
            repoPictureOffline.removeAt(indexOff)
        }


        if (!stat) {
            val temp = PictureHeaderEnt(        // ini dipake khusus buat delete data yang insert ke online
                    pictureEnt.ID,
                    pictureEnt.docID,
                    pictureEnt.nonConformanceHeaderID,
                    pictureEnt.description,
                    pictureEnt.imagePath,
                    "False",
                    pictureEnt.pengubah
            )
            repoPictureOnline.add(temp)

            var index = 0
            if (repoPicture.size > 0) {
                for (j in (0 until repoPicture.size)) {
                    if (repoPicture[j].ID == pictureEnt.ID) {
                        index = j
                    }
                }
            }
            repoPicture.removeAt(index)
            pictureHeaderDisposable = pictureListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { pictureList.onNext(repoPicture) }
                    .subscribe()
        }
    }

    fun deleteProgressPhotoByID(pictureEnt: PictureHeaderEnt) {

        var stat = false
        var indexOff = 0
        var index = 0

        if (repoPictureProgressOffline.size > 0) {
            for (i in (0 until repoPictureProgressOffline.size)) {
                if (repoPictureProgressOffline[i].imagePath == pictureEnt.imagePath) {
                    if (repoPictureProgress.size > 0) {
                        for (j in (0 until repoPictureProgress.size)) {
                            if (repoPictureProgress[j].imagePath == pictureEnt.imagePath) {
                                index = j
                            }
                        }
                    }
                    repoPictureProgress.removeAt(index)
                    pictureProgressDisposable = pictureProgressListSubject
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { pictureProgressList.onNext(repoPictureProgress) }
                            .subscribe()

                    stat = true
                    indexOff = i

                }
            }
        }
        if (stat) {
            repoPictureProgressOffline.removeAt(indexOff)
        }
    }

    fun isExternalStorageWritable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    fun isExternalStorageReadable(): Boolean {
        return Environment.getExternalStorageState() in setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    }

    fun getPublicDownloadStorageDir(filename: String, dataToWrite: ByteArray):String{

        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/"), filename)
        file.createNewFile()
        file.writeBytes(dataToWrite)

        setPath(file.absolutePath)  // path PDF yang diunduh untuk PDF viewer

        daoHeader.updatePDFPath(repo.ID!!, file.absolutePath)

        return file.absolutePath
    }


    fun downloadPDFDrawing(){
        if (repo.onlinePath != null) {
            // jika file masih local tidak perlu diunduh dari server
            if (repo.onlinePath!!.contains("CISUploads")) {
                val url = URL(sessionManager.getUrlConfig() + repo.onlinePath)

                val b = Util.toByteArray(url.getContent() as InputStream)
                val fullURL = sessionManager.getUrlConfig() + repo.onlinePath
                val stringPath = fullURL.substring(fullURL.lastIndexOf("/") + 1)

                getPublicDownloadStorageDir(stringPath, b!!)

            } else {
                setPath(repo.onlinePath.toString())
            }
        }
        else {
            setPath("-")
        }
    }

    fun fetchAnnotationData() {
        coordinateListEdit.clear()   // tambahkan karena bisa ada duplicate

        val jArr = JsonArray()
        val param: MutableMap<String, String> = LinkedHashMap()
        param["@UniqueDesc"] = "T_NonConformity_Coordinate_Inq"
        param["@whereCond"] = " AND NonConformityHeaderID = '${repo.ID}' AND [Status] = 1"
        param["@SortBy"] = ""
        val it: Iterator<Map.Entry<String, String>> = param.entries.iterator()

        while (it.hasNext()) {
            val pairs = it.next()
            val obj = JsonObject()
            obj.addProperty("Params", pairs.key)
            obj.addProperty("ParamsValue", pairs.value)
            jArr.add(obj)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jArr))
            .subscribeOn(Schedulers.io())
            .compose(RxDelay.delaySingle(viewState))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.onNext(true) }
            .doOnEvent { _, _ -> loadingState.onNext(false) }
            .subscribeWith(AnnotationDataObserver(this@HeaderListDetailViewModel))
        addDisposable(networkRequest!!)
    }

    fun fetchAnnotationDataOffline() {
        coordinateListEdit.clear()   // tambahkan karena bisa ada duplicate
        doAsync {
            val tmpAnnotationEnt = arrayListOf<CoordinatesEnt>()
            val data = dao.queryCoordinatesByHeaderID(repo.ID.toString())
            for (i in (0 until data.size)) {
                val coordinate = data[i]
                tmpAnnotationEnt.add(
                        CoordinatesEnt(
                                coordinate.ID,
                                coordinate.nonConformanceHeaderID,
                                coordinate.description,
                                coordinate.pathX,
                                coordinate.pathY,
                                coordinate.pengubah,
                                coordinate.status,
                                coordinate.docID,
                                repo.taskStatusID!!

                        )
                )
            }
            coordinateListEdit.addAll(tmpAnnotationEnt)
            Log.d("My App", tmpAnnotationEnt.toString())
            doAsync {
                setCoordinateList(coordinateListEdit)
            }
        }
    }


    // Relasi to SQLITE
    fun saveToOfflineCoordinates(listdata: CoordinatesInqEnt) {
        doAsync {
            dao.insertCoordinates(listdata)
        }
    }

    fun saveToOfflineComments(listdata: CommentsEnt) {
        doAsync {
            dao.insertComments(listdata)
            uiThread {
                super.setComment(listdata)
            }
        }
    }

    fun validateData(): Boolean {
        return repo.targetDateValue != ""
    }

    fun saveToOfflinePictureFinding(listdata: PictureFindingInqEnt){
        doAsync {
            daoPictureFinding.insertPictureFinding(listdata)
        }
    }

    fun saveToOfflinePictureProgress(listdata: PictureProgressInqEnt){
        doAsync {
            daoPictureProgress.insertPictureProgress(listdata)
        }
    }

}
