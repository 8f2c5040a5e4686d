/*
 * Exercises the finding workflow end to end: a user taps a list row to get FragmentTwo, acts on
 * it, and the test checks the outcome twice. It checks the stub server through its own HTTP
 * inquiry and the app's Room database, opened separately by file name. The open helper keeps one
 * live activity controller and pauses and stops the previous one, so switching users mimics
 * relaunching the app. Offline cases clear the shadow network once the listed findings are stored
 * locally, then restore it and reopen so pending rows sync. Photos come from a registered fake
 * camera that writes a JPEG to the requested URI.
 */
package com.lanrivio.qhsenc.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.local.ApplicationDatabase
import com.lanrivio.qhsenc.databinding.ItemHeaderlistBinding
import com.lanrivio.qhsenc.databinding.RowProgressPicturesBinding
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Resolve (progress with photos), accept / reject and delete, from the finding form
 * (FragmentTwo) against the server replacement. Seed: finding 1 Open, creator 1001, assigned 1002,
 * with a drawing; finding 3 Resolved, creator 1001, assigned 1002; finding 4 Draft without target date.
 */
@RunWith(RobolectricTestRunner::class)
class ResolveAcceptTest {

    private val server = StubServer.start()

    @Before
    fun device() {
        // Runs before any activity launches in the test.
        AppRobot.useDeviceStorage()
    }

    @After
    fun stop() {
        server.stop()
        // db is lazy, so if no step used it, this line builds it and then closes it.
        db.close()
    }

    @Test
    fun resolvedWithPhotoByAssigneeThenAcceptedByCreator() {
        // User 1002 is the assignee of finding 1, so only they may resolve it.
        val siti = open("1002", "Siti Rahma")
        val form = form(siti, 1)
        takeProgressPhoto(siti, form)
        form.binding.btnSubmitProgress.performClick()
        // Waits on both sides: the server status and the row shown in the list.
        val resolved = AppRobot.runUntil { status(1) == "Resolved New" && "1 Resolved New" in rows(siti) }
        // The message carries server, list and toast state to show which side did not change.
        assertTrue("server: ${status(1)}, list: ${rows(siti)}, last toast: ${ShadowToast.getTextOfLatestToast()}", resolved)
        // Exactly one progress photo is stored on the server for detail 101.
        assertEquals(1, progressPhotos())

        val budi = open("1001", "Budi Santoso")
        assertTrue("1 Resolved New" in rows(budi))
        val review = form(budi, 1)
        // The creator of a resolved finding gets the accept/reject bar.
        assertEquals(View.VISIBLE, review.binding.layoutAcceptReject.visibility)
        review.binding.btnAcceptWork.performClick()
        // After accepting, the bar hides again as the status becomes Closed.
        assertTrue(AppRobot.runUntil { status(1) == "Closed New" && review.binding.layoutAcceptReject.visibility == View.GONE })
        assertTrue("1 Closed New" in rows(open("1002", "Siti Rahma")))
    }

    @Test
    fun rejectSendsBackAndDeleteDropsTheFinding() {
        val budi = open("1001", "Budi Santoso")
        // Rejecting resolved finding 3 sends it back as Open Rejected.
        form(budi, 3).binding.btnRejectWork.performClick()
        assertTrue(AppRobot.runUntil { status(3) == "Open Rejected" && "3 Open Rejected" in rows(budi) })

        // finding 1 has a drawing: the delete goes through the drawing step first
        form(budi, 1).binding.btnDeleteQNC.performClick()
        // A null status means the server no longer lists finding 1.
        assertTrue(AppRobot.runUntil { status(1) == null && rows(budi).none { it.startsWith("1 ") } })
        // the rejected finding deleted too: the next start syncs both as deletes and lists the others
        form(budi, 3).binding.btnDeleteQNC.performClick()
        assertTrue(AppRobot.runUntil { status(3) == null && rows(budi).none { it.startsWith("3 ") } })
        // Reopening runs the start-up sync, which must push both deletes and leave only the other
        // seeded findings listed.
        val again = open("1001", "Budi Santoso")
        assertTrue(AppRobot.runUntil {
            db.nonConformanceEntDao().queryNCHeaderNotSynced("9901").isEmpty() && rows(again).map { it.substringBefore(" ") }.toSet() == setOf("2", "4", "5", "7")
        })
        assertEquals(null, status(3))
    }

    @Test
    fun offlineResolveAndAcceptAreStoredThenSynced() {
        val siti = open("1002", "Siti Rahma")
        // Goes offline only after the device holds the listed findings, so the form can work from
        // local rows.
        offline(siti)
        val form = form(siti, 1)
        takeProgressPhoto(siti, form)
        form.binding.btnSubmitProgress.performClick()
        assertTrue(AppRobot.runUntil { "1 Resolved New" in rows(siti) })
        // The resolve is queued locally as the only unsynced header, with taskStatusID 3.
        val row = db.nonConformanceEntDao().queryNCHeaderNotSynced("9901").single()
        assertEquals(listOf(1, 3), listOf(row.ID, row.taskStatusID))
        val photo = db.pictureProgressEntDao().queryPictureProgressNotSynced().single()
        // The queued photo is stored with ID "-1" against detail 101, and its file exists on disk.
        assertEquals(listOf("-1", "101"), listOf(photo.ID, photo.nonConformityDetailID))
        assertTrue(File(photo.imagePath).exists())
        // The server still shows Open until the device goes online.
        assertEquals("Open New", status(1))

        online()
        // Reopening while online is what sends the queued rows.
        open("1002", "Siti Rahma")
        assertTrue(AppRobot.runUntil { status(1) == "Resolved New" })
        assertEquals(1, progressPhotos())

        val budi = open("1001", "Budi Santoso")
        offline(budi)
        form(budi, 1).binding.btnAcceptWork.performClick()
        assertTrue(AppRobot.runUntil { "1 Closed New" in rows(budi) })
        // The accept is queued with taskStatusID 4.
        assertEquals(4, db.nonConformanceEntDao().queryNCHeaderNotSynced("9901").single().taskStatusID)
        online()
        open("1001", "Budi Santoso")
        assertTrue(AppRobot.runUntil { status(1) == "Closed New" })
    }

    @Test
    fun offlineRejectAndDeleteAreStoredThenSynced() {
        val budi = open("1001", "Budi Santoso")
        offline(budi)
        form(budi, 3).binding.btnRejectWork.performClick()
        assertTrue(AppRobot.runUntil { rows(budi).any { it.startsWith("3 Open ") } })
        form(budi, 1).binding.btnDeleteQNC.performClick()
        assertTrue(AppRobot.runUntil { rows(budi).none { it.startsWith("1 ") } })
        val pending = db.nonConformanceEntDao().queryNCHeaderNotSynced("9901").associateBy { it.ID }
        // An offline delete is queued as a header whose status is the string "false".
        assertEquals("false", pending[1]!!.status)
        // The offline reject is queued with task status and additional status both 1.
        assertEquals(listOf(1, 1), listOf(pending[3]!!.taskStatusID, pending[3]!!.taskStatusAdditionalID))

        online()
        open("1001", "Budi Santoso")
        assertTrue(AppRobot.runUntil { status(3) == "Open Rejected" && status(1) == null })
    }

    @Test
    fun refusals() {
        // the assignee without a progress photo
        val siti = open("1002", "Siti Rahma")
        val form = form(siti, 1)
        form.binding.btnSubmitProgress.performClick()
        // Searches the visible views for the message text.
        assertTrue(AppRobot.runUntil { shows(siti, "Progress photo required to resolve") })
        // the assignee of a resolved finding waits for the creator
        val waiting = form(siti, 3)
        // The assignee of a resolved finding sees a disabled button awaiting approval and no
        // accept/reject bar.
        assertEquals("Awaiting For Approval", waiting.binding.btnSubmitProgress.text.toString())
        assertFalse(waiting.binding.btnSubmitProgress.isEnabled)
        assertEquals(View.GONE, waiting.binding.layoutAcceptReject.visibility)

        // the creator is not the assignee: no resolve, no progress photo
        val budi = open("1001", "Budi Santoso")
        val other = form(budi, 1)
        assertEquals(View.GONE, other.binding.btnSubmitProgress.visibility)
        assertEquals(View.GONE, other.binding.layoutAcceptReject.visibility)
        // The creator's tap on the photo slot is refused with a toast.
        tapProgressSlot(other)
        assertEquals("Only assigned user can add photos.", ShadowToast.getTextOfLatestToast())
        // a draft without target date is not deleted
        form(budi, 4).binding.btnDeleteQNC.performClick()
        // Online, the draft without target date is refused by toast.
        assertTrue(ShadowToast.showedToast("Ada data yang belum diisi"))
        offline(budi)
        form(budi, 4).binding.btnDeleteQNC.performClick()
        // Offline, the same refusal arrives asynchronously, so the test waits for it as the latest
        // toast.
        assertTrue(AppRobot.runUntil { ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() == "Ada data yang belum diisi" })
        // Nothing was queued, and the server statuses are unchanged.
        assertTrue(db.nonConformanceEntDao().queryNCHeaderNotSynced("9901").isEmpty())
        assertEquals("Open New", status(1))
        assertEquals("Draft New", status(4))
    }

    /**
     * The controller of the activity now shown, kept so the next open() can move it to the
     * background.
     */
    private var shown: ActivityController<HeaderListActivityWithFragment>? = null

    /** Opens the app as the launcher does; the screen shown before goes to the background. */
    private fun open(nik: String, nama: String): HeaderListActivityWithFragment {
        // Pause then stop, in that order, as the lifecycle requires before the next launch.
        shown?.pause()?.stop()
        // setup() runs create, start and resume.
        shown = Robolectric.buildActivity(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server, nik, nama)).setup()
        val a = shown!!.get()
        // The wait is not asserted; callers check rows themselves.
        AppRobot.runUntil { rows(a).isNotEmpty() }
        // 1002 is a QAM with today's weather log: rows open once both checks have answered
        val list = a.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
        if (nik == "1002") AppRobot.runUntil { list.isUserQAMProyek == 1 && list.isUserLoggedWeather == 1 }
        return a
    }

    /** Each row the list shows: finding ID, status and additional status. */
    private fun rows(a: Activity): List<String> = (0 until (list(a).adapter?.itemCount ?: 0)).map { i ->
        val item = row(a, i).viewModel!!
        "${item.items.ID} ${item.getTaskStatus()} ${item.getTaskStatusAdditionalID()}"
    }

    /**
     * The finding list's RecyclerView on the given screen.
     */
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.listRecyclerView)

    /**
     * Creates and binds a fresh view holder for position i instead of reading an on-screen one, so
     * rows outside the visible area can be read too. executePendingBindings pushes the bound data
     * into the views at once.
     */
    private fun row(a: Activity, i: Int): ItemHeaderlistBinding {
        val adapter = list(a).adapter!!
        val holder = adapter.createViewHolder(list(a), adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        return DataBindingUtil.findBinding<ItemHeaderlistBinding>(holder.itemView)!!.apply { executePendingBindings() }
    }

    /** Taps the finding's row in the list and waits for the form. */
    private fun form(a: HeaderListActivityWithFragment, id: Int): FragmentTwo {
        // The finding must be listed, since its position is looked up by the "id " prefix.
        row(a, rows(a).indexOfFirst { it.startsWith("$id ") }).cardItemLayoutHeaderlist.getChildAt(0).performClick()
        var form: FragmentTwo? = null
        // Waits until fragmentTwo shows this finding and its photo list has at least one slot,
        // which tapProgressSlot needs.
        AppRobot.runUntil {
            form = a.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo?
            form?.repo?.ID == id && form!!.binding.recyclerViewProgressPhotos.adapter!!.itemCount > 0
        }
        return form!!
    }

    private fun tapProgressSlot(form: FragmentTwo) {
        // Slot 0 is the first progress photo slot; for a finding without progress photos it is the
        // empty one.
        val slot = form.binding.recyclerViewProgressPhotos.findViewHolderForAdapterPosition(0)!!.itemView
        DataBindingUtil.findBinding<RowProgressPicturesBinding>(slot)!!.cardViewPicture.performClick()
    }

    /** Plays the camera app: the intent from the empty slot is answered with a JPEG in its EXTRA_OUTPUT. */
    private fun takeProgressPhoto(a: Activity, form: FragmentTwo) {
        // Registers a camera activity so the capture intent resolves and the app starts it.
        shadowOf(a.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        tapProgressSlot(form)
        // The capture intent the app started for a result, read back to reply to it.
        val camera = shadowOf(a).nextStartedActivityForResult.intent
        @Suppress("DEPRECATION") val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the FileProvider path "pictures" is the app's external Pictures directory
        File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream().use {
            // Writes a small 40×30 bitmap as a JPEG at quality 90 into the file the app asked for.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Replies with RESULT_OK and no data, since the photo is already in the file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null)
    }

    /** Goes offline once the device holds the findings the list shows. */
    private fun offline(a: HeaderListActivityWithFragment) {
        // The ids the list shows, taken from the start of each row string.
        val listed = rows(a).map { it.substringBefore(" ").toInt() }.toSet()
        assertTrue(AppRobot.runUntil { db.nonConformanceEntDao().queryNCHeaderAllByProyek("9901").map { it.ID }.toSet() == listed })
        // Reading network here forces its lazy value while still online, so online() can restore
        // it later.
        checkNotNull(network)
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    /**
     * Restores the network captured before going offline.
     */
    private fun online() = shadowOf(connectivity).setActiveNetworkInfo(network)

    /**
     * A getter, so each use asks the current application for the service.
     */
    private val connectivity get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private val network by lazy { connectivity.activeNetworkInfo } // the device's network before going offline

    /** What the app stored, read as FilterActivity opens the database. */
    private val db by lazy {
        // Same database name as the app uses; main-thread queries are allowed because the test
        // reads on its own thread.
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java, "nonConformanceDB")
            .allowMainThreadQueries().build()
    }

    private fun shows(a: Activity, text: String): Boolean {
        // Walks the view tree depth-first and matches any TextView whose text equals the message.
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        return find(a.window.decorView)
    }

    /** The finding's status and additional status on the server, or null when it is not listed. */
    private fun status(id: Int): String? = inquiry("T_NonConformity_Inq", "@whereCond", " AND a.ID = $id").firstOrNull()
        ?.asJsonObject?.let { it["TaskStatus"].asString + " " + it["TaskStatusAditional"].asString }

    /**
     * Counts the server's progress photos for detail 101.
     */
    private fun progressPhotos() = inquiry("SPT_NonConformity_PictureDetail_Inq", "@WhereCond", "AND a.NonConformityDetailID = 101").size()

    /** Asks the server replacement as the app does (GetDataDDL). */
    private fun inquiry(name: String, param: String, value: String): JsonArray {
        val body = JsonArray()
        for ((k, v) in listOf("@UniqueDesc" to name, param to value)) body.add(JsonObject().apply { addProperty("Params", k); addProperty("ParamsValue", v) })
        // Posts to the same GetDataDDL path the app calls.
        val c = URL(server.url + "REST/API/General/GetDataDDL").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        // The response's Message field is itself a JSON string, so it is parsed a second time to
        // reach the Table array.
        val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        return JsonParser.parseString(answer["Message"].asString).asJsonObject.getAsJsonArray("Table")
    }
}
