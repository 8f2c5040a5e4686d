/*
 * Drives the findings list under Robolectric against a stub server to check that work kept offline
 * in Room is sent by the sync. Each test opens the list, copies its six server rows into Room,
 * changes or adds findings, then starts the sync through the list's view model. Room is read on
 * one background thread through bg, and the server is read back by posting the same inquiry the
 * app posts. The server, executor and database handle are made anew for each test, since JUnit
 * builds one instance per test method.
 */
package com.lanrivio.qhsenc.jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.local.ApplicationDatabase
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/** Work saved offline goes to the server through SyncServiceIntent. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val server = StubServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Kept so a test can go offline with a null network and restore this one later.
     */
    private val network = cm.activeNetworkInfo
    /**
     * Opened by name; pending() sees the app's offline saves only if this names the database the
     * app writes to.
     */
    private val db = Room.databaseBuilder(app, ApplicationDatabase::class.java, "nonConformanceDB").build()
    /**
     * Room refuses queries on the main thread by default, so test queries run here.
     */
    private val io = Executors.newSingleThreadExecutor()
    private lateinit var activity: HeaderListActivityWithFragment
    private val list get() = activity.findViewById<RecyclerView>(R.id.listRecyclerView).adapter!!
    private val one get() = activity.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne

    init {
        AppRobot.useDeviceStorage()
    }

    @After
    fun stop() {
        // Lets the app's background work end before what it may still use is closed.
        AppRobot.settle(300)
        db.close()
        io.shutdown()
        server.stop()
    }

    /**
     * Blocks until the block has run; a failure inside comes back as an ExecutionException.
     */
    private fun <T> bg(block: () -> T): T = io.submit(block).get()
    private fun pending() = bg { db.nonConformanceEntDao().queryNCHeaderNotSynced("9901") }

    private fun open(token: String = "token-1001") {
        activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server).putExtra("token", token))
        // Waits for the six rows the server lists.
        assertTrue(AppRobot.runUntil { (activity.findViewById<RecyclerView>(R.id.listRecyclerView).adapter?.itemCount ?: 0) == 6 })
        // the list stores its rows in Room in the background, racing its own clear of synced rows
        // (FetchHeaderListsParseAction); once that is over, they are stored as it stores them
        AppRobot.settle(500)
        bg { one.listHeader.forEach { db.nonConformanceEntDao().insertNCHeader(it) } }
    }

    private fun photo(file: File) = file.apply {
        // A real 8 by 8 JPEG, so uploads can be checked by their first bytes FF D8, the JPEG start
        // marker.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** What the server answers to the app's inquiry [name] with [where] as @whereCond. */
    private fun table(name: String, where: String): List<JSONObject> {
        val body = JSONArray().put(JSONObject().put("Params", "@UniqueDesc").put("ParamsValue", name))
            .put(JSONObject().put("Params", "@whereCond").put("ParamsValue", where))
        val http = URL(server.url + "REST/API/General/GetDataDDL").openConnection() as HttpURLConnection
        // doOutput makes HttpURLConnection send the body below as a POST.
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        // Message holds JSON as text, so it is parsed a second time to reach Table; an error
        // status makes inputStream throw.
        val rows = JSONObject(JSONObject(http.inputStream.reader().readText()).getString("Message")).getJSONArray("Table")
        return (0 until rows.length()).map { rows.getJSONObject(it) }
    }

    /**
     * If two rows shared an ID, the last would win.
     */
    private fun findings() = table("T_NonConformity_Inq", "AND a.ProjectCode = '9901'").associateBy { it.getInt("ID") }

    @Test
    fun findingsSavedOfflineReachTheServerWithTheirPhotosAndDrawing() {
        open()
        shadowOf(cm).setActiveNetworkInfo(null)
        for ((n, text) in listOf("Crack in column C3", "Missing railing").withIndex()) {
            one.binding.fabSetting.performClick()
            AppRobot.settle(300)
            val form = activity.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo
            val vm = form.headerListDetailViewModel
            // Set straight on the repository in place of the pickers.
            vm.repo.assignToValue = "1002"; vm.repo.workCodeIDValue = "101"; vm.repo.floorIDValue = "11"; vm.repo.zoneIDValue = "501"
            form.binding.editTextDescription.setText(text)
            form.binding.editTextTargetDate.setText("20-Dec-2030")
            photo(form.createImageFile())
            // The OK result makes the form take the JPEG written into its camera file as the
            // finding's photo.
            form.onActivityResult(0, Activity.RESULT_OK, null)
            if (n == 1) {
                // a drawing from the device's storage, tagged in the annotation screen
                val pdf = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "plan.pdf").apply { writeText("%PDF-1.4 plan") }
                form.binding.filenametxtview.text = pdf.path
                // Code 99 with the coordinate list feeds back the annotation screen's answer: one
                // mark, 'rail gap'.
                form.onActivityResult(99, 99, Intent().putParcelableArrayListExtra("CoordinateListExtras",
                    arrayListOf(CoordinatesEnt("0", "0", "rail gap", 10f, 20f, "1001", "True", "", 0))))
            }
            // as the form's submit does offline
            vm.saveNonConformityOffline(form.binding.filenametxtview.text.toString(), one, form.binding.txtDrawingDocID.text.toString())
            // listed offline, the save is done (it starts no sync while offline)
            assertTrue(AppRobot.runUntil { pending().size == n + 1 && list.itemCount == 7 + n })
        }

        shadowOf(cm).setActiveNetworkInfo(network)
        one.headerListViewModel.syncStart()
        // Eight: the six plus both new findings, none left pending.
        assertTrue(AppRobot.runUntil { pending().isEmpty() && list.itemCount == 8 })
        // Photos and drawing marks carry their own not-synced state, which must be cleared too.
        assertEquals(0, bg { db.pictureFindingEntDao().queryPictureFindingNotSynced().size + db.coordinatesEntDao().queryCoordinatesNotSynced().blockingGet().size })

        // Filtered by text, as the server also holds the findings the list began with.
        val saved = findings().values.filter { it.getString("Description") in listOf("Crack in column C3", "Missing railing") }
        assertEquals(2, saved.size)
        for (f in saved) {
            assertEquals("1002", f.getString("AssignTo"))
            val photos = table("SPT_NonConformity_PictureHeader_Inq", "AND a.NonConformityHeaderID = ${f.getInt("ID")}")
            assertEquals(1, photos.size)
            // imagePath is relative to cisuploads, where the server serves the uploaded bytes.
            val jpeg = URL(server.url + "cisuploads" + photos[0].getString("imagePath")).readBytes()
            assertEquals(0xFF.toByte() to 0xD8.toByte(), jpeg[0] to jpeg[1])
        }
        val tagged = saved.single { it.getString("Description") == "Missing railing" }
        assertEquals("%PDF-1.4 plan", URL(server.url + tagged.getString("OnlinePath")).readText())
        val marks = table("T_NonConformity_Coordinate_Inq", "AND a.NonConformityHeaderID = ${tagged.getInt("ID")}")
        // The mark must share the finding's DocID, which ties it to the uploaded drawing.
        assertEquals(listOf("rail gap" to tagged.getInt("DocID")), marks.map { it.getString("Description") to it.getInt("DocID") })
    }

    /** Each pending finding goes by its status: progress (with its photo), accept, reject, decline, delete. */
    @Test
    fun eachPendingStatusIsSentItsWay() {
        open()
        val dao = db.nonConformanceEntDao()
        bg {
            val two = dao.queryNCHeaderAllByProyek("9901").single { it.ID == 2 }
            with(two) {
                dao.updateProgress(ID, detailID, "fixed", targetDate!!, vendorID, severityID, severityReduceID, classificationID, subject,
                    nonConformaceFinding, causeDescription, correctiveSuggestion, picVendor, preventiveAction)
            }
            val path = photo(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "JPEG_progress.jpg")).path
            // A progress photo for detail 102 in external storage, which the sync does upload.
            db.pictureProgressEntDao().insertPictureProgress(PictureProgressInqEnt("-1", 1, null, "102", "", "", path, "True", "1001", true))
            // one kept in the app's own files is not uploaded, and does not hold the sync back
            val inside = photo(File(app.filesDir, "JPEG_inside.jpg")).path
            db.pictureProgressEntDao().insertPictureProgress(PictureProgressInqEnt("-2", 2, null, "102", "", "", inside, "True", "1001", true))
            // With finding 2's progress: 3 accepted, 1 rejected, 7 declined, 4 deleted, five
            // pending in all.
            dao.updateProgressAccept(3, "103")
            dao.updateProgressReject(1, "101")
            val seven = dao.queryNCHeaderAllByProyek("9901").single { it.ID == 7 }
            with(seven) {
                dao.declineTask(ID, detailID, description, targetDate!!, vendorID, severityID, severityReduceID, classificationID, subject,
                    nonConformaceFinding, causeDescription, correctiveSuggestion, picVendor, preventiveAction, "Not our scope")
            }
            dao.updateToDeleted(4)
        }
        assertEquals(5, pending().size)

        one.headerListViewModel.syncStart()
        // Five rows: the deleted finding 4 leaves the list.
        assertTrue(AppRobot.runUntil { pending().isEmpty() && list.itemCount == 5 })
        val on = findings()
        // Status each path leaves on the server: progress 3, accept 4, reject 1, decline 5.
        assertEquals(listOf(3, 4, 1, 5), listOf(2, 3, 1, 7).map { on.getValue(it).getInt("TaskStatusID") })
        assertEquals("fixed", on.getValue(2).getString("Description"))
        // A reject keeps status 1 but sets the additional status to 2.
        assertEquals(2, on.getValue(1).getInt("TaskStatusAdditionalID"))
        assertEquals("Not our scope", on.getValue(7).getString("Reason"))
        assertTrue(4 !in on)
        assertEquals(2, table("SPT_NonConformity_PictureDetail_Inq", "AND a.NonConformityDetailID = 102").size)
        // Both progress photos end marked synced, the one in app files included.
        assertEquals(0, bg { db.pictureProgressEntDao().queryPictureProgressNotSynced().size })
    }

    @Test
    fun refusedTokenAsksToRelogin() {
        // A token the server refuses for sync; the list still loads, as open() waits for its rows.
        open(token = "expired")
        bg { db.nonConformanceEntDao().updateToDeleted(4) }
        one.headerListViewModel.syncStart()
        assertTrue(AppRobot.runUntil { ShadowToast.showedToast("Session expired, please relogin") })
        // The refused sync leaves finding 4's deletion pending here and the finding on the server.
        assertEquals(listOf(4), pending().map { it.ID })
        assertTrue(4 in findings())
    }
}
