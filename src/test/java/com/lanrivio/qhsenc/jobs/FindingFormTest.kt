/*
 * Exercises the finding form FragmentTwo beside the list in HeaderListActivityWithFragment,
 * against a StubServer started before each test. open launches the app for a given NIK, registers
 * a camera activity, waits for the user's role checks and, with masters, runs the drawer's offline
 * sync until every master list is in Room. rows lays the list out at a fixed large size so that
 * each row has a holder; openRow clicks one and waits for the form to load that ID, while newForm
 * uses the add button instead. takePhoto answers the capture intent with a small JPEG, bg runs
 * Room queries on one worker thread, and table reads server tables through the app's Retrofit
 * service.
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
import android.provider.MediaStore.ACTION_IMAGE_CAPTURE
import android.provider.MediaStore.EXTRA_OUTPUT
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.databinding.FragmentTwoLayoutBinding
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter.HeaderListItemViewHolder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.Executors

/** The finding form beside the list (FragmentTwo), its photos, online and offline saves. */
@RunWith(RobolectricTestRunner::class)
class FindingFormTest {
    private lateinit var server: StubServer
    private lateinit var app: HeaderListActivityWithFragment
    /**
     * A single worker thread for Room queries, because Room rejects them on the main thread; stop
     * shuts it down.
     */
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Looked up on each access; the cast throws if the list fragment is absent.
     */
    private val one get() = app.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
    /**
     * Null when the form fragment is missing or no longer added, so waiting for null means the
     * form has closed.
     */
    private val form get() = (app.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo?)?.takeIf { it.isAdded }
    private val list get() = app.findViewById<RecyclerView>(R.id.listRecyclerView)

    @Before
    fun start() {
        server = StubServer.start()
        AppRobot.useDeviceStorage()
    }

    @After
    fun stop() {
        server.stop()
        io.shutdown()
    }

    @Test
    fun newFindingWithTwoPhotosIsSavedOnlineAndListed() {
        open("1001", "Budi Santoso", masters = true)
        val b = newForm()
        b.editTextTargetDate.setText("31-Dec-2030")
        b.editTextDescription.setText("Kolom retak")
        // Both photos are taken from slot 0, the empty slot; two photos plus that slot give the
        // count of 3.
        repeat(2) { takePhoto(slot(b.recyclerViewIncidentPhotos, 0)) }
        assertEquals(3, b.recyclerViewIncidentPhotos.adapter!!.itemCount)
        // Records the zone and PIC that the form picked, to compare them with the stored row.
        val chosen = listOf(b.spinnerZone, b.spinnerPic).map { (it.selectedItem as CommonEnt).value }
        b.btnSubmitFindings.performClick()

        // A successful online save closes the form.
        assertTrue(AppRobot.runUntil { form == null })
        assertEquals("Data has been saved", ShadowToast.getTextOfLatestToast())
        // Takes the first row of project 9901 as the new finding.
        val saved = table("T_NonConformity_Inq", "@whereCond" to "", "@ProjectCode" to "9901").getJSONObject(0)
        // The typed target date comes back from the server as an ISO date-time.
        assertEquals(listOf("Kolom retak", "1001", "2030-12-31T00:00:00") + chosen,
            listOf("Description", "Creator", "TargetDate", "ZoneID", "AssignTo").map { saved.getString(it) })
        val pictures = table("SPT_NonConformity_PictureHeader_Inq", "@WhereCond" to "AND a.NonConformityHeaderID = ${saved.getInt("ID")}")
        // Keeps only pictures whose path contains /DP_JPEG_.
        val docs = (0 until pictures.length()).map { pictures.getJSONObject(it) }.filter { it.getString("imagePath").contains("/DP_JPEG_") }
        assertEquals(2, docs.map { it.getInt("DocID") }.filter { it > 5 }.toSet().size) // two new uploads
        // The list reloads with the new finding as its first row.
        assertTrue(AppRobot.runUntil { rows().firstOrNull()?.binding?.viewModel?.items?.ID == saved.getInt("ID") })
    }

    @Test
    fun rowOpensTheFindingFilledOnlineAndFromRoomOffline() {
        open("1001", "Budi Santoso", masters = true)
        val b = openRow(1)!!
        // not the subject: the in-process master sync may lose one type of it (see the issue)
        fun shown() = listOf(b.spinnerWork, b.spinnerFloor, b.spinnerZone, b.spinnerSeverity, b.spinnerPic, b.spinnerVendor, b.spinnerPicVendor,
            b.spinnerKeputusan).map { it.selectedItem?.toString() } + listOf(b.editTextDescription, b.editTextTargetDate, b.btnViewAllComments).map { it.text.toString() }
        val expected = listOf("Pekerjaan Struktur", "Tower A - Lantai 1", "Zona Utara", "Medium", "Siti Rahma", "PT Beton Jaya", "Andi", "Rework",
            "Retak rambut pada kolom K3", "16-May-2024", "view 2 comments")
        // Only waits here; the assertion below then reports any mismatch field by field.
        AppRobot.runUntil { shown() == expected }
        assertEquals(expected, shown())
        // Three items: finding 1's two stored photos plus the empty slot.
        assertEquals(3, b.recyclerViewIncidentPhotos.adapter!!.itemCount)

        offline()
        val again = openRow(1)!!
        // Offline, the reopened form takes its photos from Room.
        assertTrue(AppRobot.runUntil { again.recyclerViewIncidentPhotos.adapter!!.itemCount == 3 })
    }

    @Test
    fun submitValidatesAndOfflineSaveIsPendingWithNegativeIds() {
        open("1001", "Budi Santoso", masters = true)
        // An empty form is refused online: the form closes, a toast appears, and the server still
        // holds its six findings.
        newForm().btnSubmitFindings.performClick()
        AppRobot.runUntil { form == null }
        assertTrue(ShadowToast.showedToast("Ada data yang belum diisi"))
        assertEquals(6, table("T_NonConformity_Inq", "@whereCond" to "", "@ProjectCode" to "9901").length())

        offline()
        val b = newForm()
        b.btnSubmitFindings.performClick()
        // The offline check of an empty form shows a different message.
        assertTrue(AppRobot.runUntil { ShadowToast.showedToast("Please complete the data") })
        // A target date and one photo are enough for the offline save to go through.
        b.editTextTargetDate.setText("31-Dec-2030")
        takePhoto(slot(b.recyclerViewIncidentPhotos, 0))
        b.btnSubmitFindings.performClick()

        val vm = one.headerListViewModel
        // Polls until the unsynced header shows up in Room.
        assertTrue(AppRobot.runUntil { bg { vm.dao.queryNCHeaderNotSynced("9901") }.isNotEmpty() })
        val stored = bg { vm.dao.queryNCHeaderNotSynced("9901") }.single()
        // An offline finding is stored with ID -1, detailID "-1" and task status 2.
        assertEquals(listOf(-1, "-1", 2), listOf(stored.ID, stored.detailID, stored.taskStatusID))
        val photo = bg { vm.daoPictureFinding.queryPictureFindingNotSynced() }.single()
        // The photo is tied to the same -1 header and carries ID "-1" itself.
        assertEquals(listOf("-1", "-1"), listOf(photo.ID, photo.nonConformanceHeaderID))
        // the save's own reload lists it; once the app has settled no other reload has replaced that list
        assertTrue(AppRobot.runUntil { rows().firstOrNull()?.binding?.creatorName?.text == "Sync pending" })
        AppRobot.settle()
        assertEquals("Sync pending", rows().first().binding.creatorName.text.toString())
        assertEquals(-1, rows().first().binding.viewModel!!.items.ID)
    }

    /** S submit, P progress (its text), D decline, A accept/reject: which the form shows. */
    private fun buttons(b: FragmentTwoLayoutBinding) = listOf(b.btnSubmitFindings to "S", b.btnSubmitProgress to "P", b.btnDeclineQNC to "D",
        b.layoutAcceptReject to "A").joinToString("") { (v, c) -> if (v.visibility == View.VISIBLE) c else "-" } +
        (if (b.btnSubmitProgress.isEnabled) " " else " off ") + b.btnSubmitProgress.text

    @Test
    fun buttonsFollowTheUsersRoleAndTheStatus() {
        open("1002", "Siti Rahma") // assignee of 1 (Open) and 3 (Resolved)
        // As assignee of an Open finding: progress and decline are shown, and progress is enabled
        // with the text Mark Resolved.
        assertEquals("-PD- Mark Resolved", buttons(openRow(1)!!))
        // Once the finding is Resolved, only the disabled progress button remains, showing the
        // approval text.
        assertEquals("-P-- off Awaiting For Approval", buttons(openRow(3)!!))
        open("1001", "Budi Santoso") // creator of 1, 3 and 4 (Draft)
        // For the creator: Resolved (3) shows accept/reject, Draft (4) shows submit, and Open (1)
        // shows none of the four.
        assertEquals(listOf("---A", "S---", "----"), listOf(3, 4, 1).map { buttons(openRow(it)!!).take(4) })
        // a QAM without today's weather log: neither a row nor the add button opens the form
        open("1003", "Agus Wijaya")
        // openRow gives null after its 10 s wait when no form opens.
        assertNull(openRow(1))
        one.binding.fabSetting.performClick()
        AppRobot.settle(500)
        assertNull(form)
        assertEquals("Input data Log Weather terlebih dahulu untuk menggunakan modul ini.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun photosAreAddedAndDeletedOnlyAsTheRulesAllow() {
        open("1002", "Siti Rahma")
        val b = openRow(1)!! // created by 1001, assigned to 1002, Open
        // Slot 1 holds a stored photo; a user who is not the creator cannot delete it.
        slot(b.recyclerViewIncidentPhotos, 1).findViewById<View>(R.id.deleteImageIncident).performClick()
        assertEquals("Pictures can only be deleted by creator.", ShadowToast.getTextOfLatestToast())
        slot(b.recyclerViewIncidentPhotos, 0).findViewById<View>(R.id.imgIncident).performClick()
        // Drains every recorded start and checks that none of them was a capture.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivityForResult }.none { it.intent.action == ACTION_IMAGE_CAPTURE })
        takePhoto(slot(b.recyclerViewProgressPhotos, 0))
        // The assignee's new progress photo plus the empty slot make 2.
        assertEquals(2, b.recyclerViewProgressPhotos.adapter!!.itemCount)
        // The photo just taken, in slot 1, is already refused for deletion.
        slot(b.recyclerViewProgressPhotos, 1).findViewById<View>(R.id.deleteImageProgress).performClick()
        assertEquals("Data submitted, cannot delete.", ShadowToast.getTextOfLatestToast())

        open("1001", "Budi Santoso")
        // The creator, not being the assignee, cannot add progress photos.
        slot(openRow(1)!!.recyclerViewProgressPhotos, 0).performClick()
        assertEquals("Only assigned user can add photos.", ShadowToast.getTextOfLatestToast())
        // a photo taken for a new finding and deleted again leaves the stored photos alone
        val photos = newForm(masters = false).recyclerViewIncidentPhotos
        takePhoto(slot(photos, 0))
        slot(photos, 1).findViewById<View>(R.id.deleteImageIncident).performClick()
        AppRobot.settle(500)
        assertEquals(1, photos.adapter!!.itemCount)
        // Room still holds finding 1's two photos.
        assertEquals(2, bg { one.headerListViewModel.daoPictureFinding.queryPictureFindingByHeaderID("1") }.size)
    }

    /** The app as its launcher opens it; with [masters], the drawer's "Sync Offline Data" fills Room's master lists. */
    private fun open(nik: String, name: String, masters: Boolean = false) {
        app = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server, nik, name))
        // Registers an activity for ACTION_IMAGE_CAPTURE in the shadow package manager, so a
        // capture intent resolves on this device.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; this.name = "Camera" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(ACTION_IMAGE_CAPTURE), camera)
        // Waits for the first rows to be listed.
        AppRobot.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // the QAM-role and weather-log checks answer after the list: 1002 is a QAM with today's log, 1003 a QAM without one
        if (nik != "1001") AppRobot.runUntil { one.isUserQAMProyek == 1 && (nik == "1003" || one.isUserLoggedWeather == 1) }
        if (!masters) return
        // Runs the drawer's offline sync entry as if it were tapped.
        app.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.action_syncoffline, 0)
        val vm = one.headerListViewModel
        // The master sync gets up to 30000 ms.
        assertTrue(AppRobot.runUntil(30000) {
            bg {
                listOf(vm.daoWorkMaster.queryWorkMaster("9901"), vm.daoFloorMaster.queryFloorMaster("101", "9901"), vm.daoZoneMaster.queryZoneMaster("11", "1", "9901"),
                    vm.daoVendorMaster.queryVendorMaster(), vm.daoPICVendorMaster.queryPICVendorMaster("301"), vm.daoSeverityMaster.querySeverityMaster(),
                    vm.daoKeputusanMaster.queryKeputusanMaster(), vm.daoAssignToPIC.queryAssignToPIC()).all { it.isNotEmpty() }
            } && vm.isClickable // the list takes taps again once every master list is stored
        })
    }

    /**
     * With no active network info, the app treats itself as offline.
     */
    private fun offline() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    /** The add button; with the master lists in Room, the form is ready once the zones of the first floor are in. */
    private fun newForm(masters: Boolean = true): FragmentTwoLayoutBinding {
        one.binding.fabSetting.performClick()
        // Without masters, only the form's presence is awaited.
        assertTrue(AppRobot.runUntil { form != null && (!masters || (form!!.binding.spinnerZone.adapter?.count ?: 0) > 0) })
        return form!!.binding
    }

    private fun rows(): List<HeaderListItemViewHolder> {
        list.requestLayout()
        // An exact 1000 × 20000 layout gives every row of this short list a holder; positions
        // without one are skipped by mapNotNull.
        list.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(20000, EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as HeaderListItemViewHolder? }
            .onEach { it.binding.executePendingBindings() }
    }

    private fun openRow(id: Int): FragmentTwoLayoutBinding? {
        AppRobot.runUntil { rows().any { it.binding.viewModel!!.items.ID == id } }
        (rows().first { it.binding.viewModel!!.items.ID == id }.binding.root as ViewGroup).getChildAt(0).performClick()
        // Waits up to 10 s for the form's repo to hold that ID; otherwise it returns null.
        return if (AppRobot.runUntil(10000) { form?.repo?.ID == id }) form!!.binding else null
    }

    private fun slot(photos: RecyclerView, position: Int): View {
        AppRobot.runUntil { photos.adapter!!.itemCount > position }
        // Measuring with 0, 0 (unspecified) and laying out at 1000 × 300 makes the photo holders
        // exist.
        photos.measure(0, 0)
        photos.layout(0, 0, 1000, 300)
        // Runs the slot's pending bindings so its click listeners and images are current.
        return photos.findViewHolderForAdapterPosition(position)!!.itemView.also { DataBindingUtil.findBinding<ViewDataBinding>(it)!!.executePendingBindings() }
    }

    /** Taps an empty photo slot and answers the camera intent as the camera app would: a JPEG in EXTRA_OUTPUT, RESULT_OK. */
    private fun takePhoto(slot: View) {
        (slot.findViewById<View>(R.id.imgIncident).takeIf { it.hasOnClickListeners() } ?: slot).performClick()
        // Takes the first recorded start that is a capture; first throws if there is none.
        val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.first { it.intent.action == ACTION_IMAGE_CAPTURE }
        // The file is named after the last path segment of the EXTRA_OUTPUT Uri, inside the app's
        // external pictures directory.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), started.intent.getParcelableExtra<Uri>(EXTRA_OUTPUT)!!.lastPathSegment!!)
        // Writes a 40 × 30 bitmap as JPEG at quality 90.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result data is null because the picture is already in EXTRA_OUTPUT.
        shadowOf(app).receiveResult(started.intent, Activity.RESULT_OK, null)
        AppRobot.settle(200)
    }

    /**
     * Blocks the caller until the block has run on the single io thread and returns its value.
     */
    private fun <T> bg(block: () -> T): T = io.submit(block).get()

    /** What the server stored, asked as the app asks it (GetDataDDL). */
    private fun table(name: String, vararg params: Pair<String, String>): JSONArray {
        val body = JsonArray()
        for ((k, v) in listOf("@UniqueDesc" to name) + params) body.add(JsonObject().apply { addProperty("Params", k); addProperty("ParamsValue", v) })
        val api = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create()).build().create(TotalAPIService::class.java)
        // doInquiryCall returns a plain Retrofit Call run with execute, so no RxJava adapter is
        // added; the rows sit in the Table array inside the message string.
        return JSONObject(api.doInquiryCall(body)!!.execute().body()!!.message).getJSONArray("Table")
    }
}
