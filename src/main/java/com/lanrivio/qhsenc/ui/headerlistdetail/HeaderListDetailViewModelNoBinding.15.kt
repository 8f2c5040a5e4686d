package com.lanrivio.qhsenc.ui.headerlistdetail

import android.os.Environment
import android.util.Log
import androidx.lifecycle.ViewModel
import com.github.barteksc.pdfviewer.util.Util
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import java.io.File
import java.io.InputStream
import java.net.URL

// This file shows one part of a larger view model class. This part covers deleting progress
// photos, saving the drawing PDF to public storage, and loading and saving coordinates and
// comments, both online and offline. The listed members below are declared in the other parts:
//   val dao: CoordinatesEntDao
//   val daoPictureProgress: PictureProgressEntDao
//   fun setPath(path: String)
class HeaderListDetailViewModelNoBinding : ViewModel() {
    /**
     * Progress photo object, handling...........................................................................
     */
    fun deleteProgressPhotoByID(pictureEnt: PictureHeaderEnt) {

        //delete from cacheDB picture
        doAsync {
            daoPictureProgress.updateDeletePic(pictureEnt.id)
        }


        var isremoved = 0
        var offlineremoved = 0
        var indexToLookAt = 0

        repoPictureProgressOffline.forEachIndexed { index, i ->
            if (i.imagePath == pictureEnt.imagePath) {
                for ((indexprog, i) in repoPictureProgress.withIndex()) {
                    if (i.imagePath == pictureEnt.imagePath) {
                        indexToLookAt = indexprog
                    }
                }
                repoPictureProgress.removeAt(indexToLookAt)
                pictureProgressDisposable = pictureProgressListSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        pictureProgressList.onNext(repoPictureProgress)
                    }
                    .subscribe()

                isremoved = 1
                offlineremoved = index
            }
        }
        if (isremoved == 1) {
            repoPictureProgressOffline.removeAt(offlineremoved)
        }

        // Not stored offline only: queue it with status "False" in the online list
        if (isremoved == 0) {
            val imgent = PictureHeaderEnt(
                pictureEnt.id,
                pictureEnt.docID,
                pictureEnt.nonConformanceHeaderID,
                pictureEnt.description,
                pictureEnt.imagePath,
                "False",
                pictureEnt.pengubah
            )
            repoPictureProgressOnline.add(imgent)
            indexToLookAt = 0
            repoPictureProgress.forEachIndexed { index, i ->
                if (i.id == pictureEnt.id) {
                    indexToLookAt = index
                }
            }
            repoPictureProgress.removeAt(indexToLookAt)
            pictureHeaderDisposable = pictureProgressListSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    pictureProgressList.onNext(repoPictureProgress)
                }
                .subscribe()
        }
    }
    /**
     * Progress photo object, handling........................................................................... END
     */

    /**
     * Drawing PDF handle object...........................................................................
     */
    fun isExternalStorageWritable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun isExternalStorageReadable(): Boolean {
        return Environment.getExternalStorageState() in
                setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
    }

    fun getPublicDownloadStorageDir(filename: String, dataToWrite: ByteArray): String {
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/"
            ), filename
        )
        file.createNewFile()
        file.writeBytes(dataToWrite)
        setPath(file.absolutePath.toString())
        daoHeader.updatePDFPath(repo.id!!, file.absolutePath.toString())
        pathOffline.onNext(file.absolutePath.toString())
        return file.absolutePath
    }

    fun downloadPDFDrawing() {
        if (repo.onlinePath != null) {
            DrawingDocIDViewModel = repo.docID.toString()
        } else {
            setPath("-")
            pathOffline.onNext("-")
            return
        }
        if (repo.onlinePath!!.contains("CISUploads")) {
            val url = URL(sessionManager.urlConfig + repo.onlinePath)
            val conn = url.openConnection()
            val content = conn.content as InputStream
            val dataInBytes = Util.toByteArray(content)
            val pdfname = sessionManager.urlConfig + repo.onlinePath
            val filename = pdfname.substring(pdfname.lastIndexOf("/") + 1)
            getPublicDownloadStorageDir(filename, dataInBytes)
        } else {
            setPath(repo.onlinePath.toString())
            pathOffline.onNext(repo.onlinePath.toString())
        }


    }

    fun getPublicDownloadStorageDirSpinner(filename: String, dataToWrite: ByteArray): String {
        val realfilename = filename.split("##")[0]
        val file = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS + "/"
            ), realfilename
        )
        file.createNewFile()
        file.writeBytes(dataToWrite)

        setPath(file.absolutePath.toString())
        Log.d("DrawingDownloaded", file.absolutePath.toString())
        pathOffline.onNext(file.absolutePath.toString())
        return file.absolutePath.toString()
    }

    fun downloadPDFDrawingSpinner(pdfPath: String) {
        if (pdfPath == "") {
            setPath("-")
            pathOffline.onNext("-")
            return
        }
        if (pdfPath.contains("CISUploads")) {
            val url = URL(pdfPath)
            val conn = url.openConnection()
            val content = conn.content as InputStream
            val dataInBytes = Util.toByteArray(content)
            val pdfname = pdfPath
            val filename = pdfname.substring(pdfname.lastIndexOf("/") + 1)
            getPublicDownloadStorageDirSpinner(filename, dataInBytes)

        } else {
            setPath(pdfPath.toString())
            pathOffline.onNext(pdfPath.toString())
        }


    }

    /**
     * Drawing PDF object...........................................................................
     */
    fun fetchAnnotationData() {
        pathOffline.onNext("Loading...")
        coordinateListEdit.clear()

        val jsonArr = JsonArray()
        val params = mutableMapOf<String, String>()
        params.put("@UniqueDesc", "T_NonConformity_Coordinate_Inq")
        params.put(
            "@whereCond",
            " AND a.NonConformityHeaderID = '" + repo.id.toString() + "' AND a.[Status] = 1"
        )
        params.put("@SortBy", "")

        for (entry in params.entries) {
            val jsonData = JsonObject()
            jsonData.addProperty("Params", entry.key)
            jsonData.addProperty("ParamsValue", entry.value)
            jsonArr.add(jsonData)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArr))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { listdata, throwable ->
                loadingState.onNext(false)
            }
            .subscribeWith(FetchAnnotationDataObserver(this))
    }

    fun fetchAnnotationDataSummary() {
        coordinateListEditSummary.clear()

        val jsonArr = JsonArray()
        val params = mutableMapOf<String, String>()
        params.put("@UniqueDesc", "T_NonConformity_Coordinate_Inq")
        params.put(
            "@whereCond",
            " AND a.DocID = '" + repo.docID.toString() + "' AND a.[Status] = 1"
        )
        params.put("@SortBy", "")

        for (entry in params.entries) {
            val jsonData = JsonObject()
            jsonData.addProperty("Params", entry.key)
            jsonData.addProperty("ParamsValue", entry.value)
            jsonArr.add(jsonData)
        }

        networkRequest = networkInteractor.hasNetworkConnectionCompletable()
            .andThen(apiService.doInquiry(jsonArr))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                loadingState.onNext(true)
            }
            .doOnEvent { listdata, throwable ->
                loadingState.onNext(false)
            }
            .subscribeWith(FetchAnnotationDataSummaryObserver(this))
    }

    fun fetchAnnotationDataOffline() {
        coordinateListEdit.clear()
        doAsync {
            var listdata = ArrayList<CoordinatesEnt>()
            var datacoor = dao.queryCoordinatesByHeaderID(repo.id.toString())
            if (datacoor!!.size > 0) {
                for (i in 0..(datacoor!!.size - 1)) {
                    listdata.add(
                        CoordinatesEnt(
                            datacoor[i].id,
                            datacoor[i].nonConformanceHeaderID,
                            datacoor[i].description,
                            datacoor[i].pathX,
                            datacoor[i].pathY,
                            datacoor[i].pengubah,
                            datacoor[i].status,
                            datacoor[i].docID,
                            repo.taskStatusID!!
                        )
                    )
                }
            }

            coordinateListEdit.addAll(
                listdata
            )
            Log.d("My App", listdata.toString())
            doAsync(
                task = FetchAnnotationDataOfflineCallback(
                    this@HeaderListDetailViewModelNoBinding
                )
            )
        }
    }

    /**
     * INSERT ANNOTATION........................................................................
     */

    fun saveToOfflineCoordinates(listdata: CoordinatesInqEnt) {
        doAsync {
            dao.insertCoordinates(
                listdata
            )
        }
    }


    /**
     * INSERT ANNOTATION END
     */

    /**
     * INSERT COMMENTS........................................................................
     */
    fun saveToOfflineComments(listdata: CommentsEnt) {
        doAsync(
            task = SaveToOfflineCommentsTask(listdata, this@HeaderListDetailViewModelNoBinding)
        )
    }
    /**
     * INSERT COMMENTS END
     */
}
