/*
 * Drives the findings list, the finding form and the PDF annotation screen end to end under
 * Robolectric, against a StubServer started before each test. Each test opens a finding with
 * openFinding, which binds the list rows itself, clicks the row with the wanted ID and returns the
 * form fragment tagged fragmentTwo. choosePdf or the summary link makes the host start
 * AnnotationActivity for a result. openAnnotation builds that activity from the started intent,
 * tap and submit work its bottom sheet, and done hands the result back to the host. inquiry then
 * reads the server's tables through the app's own Retrofit service to check what a save stored.
 */
package com.lanrivio.qhsenc.jobs

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.annotation.AnnotationActivity
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.URL

/** A PDF drawing attached to a finding from its form, locations tagged on it. */
@RunWith(RobolectricTestRunner::class)
class DrawingTagTest {

    private lateinit var server: StubServer
    private lateinit var main: HeaderListActivityWithFragment
    /**
     * Intent of the last activity the host started for a result; done passes this same intent to
     * receiveResult so the host can pair the result with its request.
     */
    private lateinit var started: Intent
    /**
     * The annotation screen most recently built by openAnnotation; tap, submit, sheet and done all
     * act on it.
     */
    private lateinit var screen: AnnotationActivity

    @Before
    fun start() {
        // The server must run before launching, because launcherIntent is built from it.
        server = StubServer.start()
        main = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        // Waits for at least one row, so openFinding has rows to bind.
        AppRobot.runUntil { (main.findViewById<RecyclerView>(R.id.listRecyclerView).adapter?.itemCount ?: 0) > 0 }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun tagsOnAChosenDrawingAreSavedWithTheFinding() {
        val form = openFinding(4)
        val pdf = choosePdf(form)
        // Coordinates are in pdfView's own coordinate space, as dispatched by tap.
        tag(100f, 100f, "Kolom A1")
        tag(200f, 150f, "Kolom B2")
        done()
        // The form counts the tags that done returned, so two tags give the text with 2.
        assertEquals("2 location tagged", form.binding.taggedLocation.text.toString())

        form.binding.editTextTargetDate.setText("20-Jun-2026")
        form.binding.btnSubmitFindings.performClick()
        // A successful submit removes the form, so isAdded turning false marks the save as
        // finished.
        assertTrue(AppRobot.runUntil { !form.isAdded })
        // Reads back only the active tags (Status 1) of finding 4.
        val tags = inquiry("T_NonConformity_Coordinate_Inq", " AND a.NonConformityHeaderID = '4' AND a.[Status] = 1")
        // Tags come back in the order they were placed, and PathX carries the tap's x as a Double,
        // 100f giving 100.0.
        assertEquals(listOf("Kolom A1" to 100.0, "Kolom B2" to 200.0), tags.map { it.getString("Description") to it.getDouble("PathX") })
        // the drawing went up with the save: the tags point at it and the finding serves it
        val finding = inquiry("T_NonConformity_Inq", " AND a.ID = 4").single()
        assertEquals(setOf(finding.getInt("DocID")), tags.map { it.getInt("DocID") }.toSet())
        // Downloads the served file and compares it byte for byte with the plan.pdf that choosePdf
        // wrote.
        assertTrue(URL(server.url + finding.getString("OnlinePath")).readBytes().contentEquals(pdf.readBytes()))
    }

    @Test
    fun tagSheetRefusesEmptyDescriptionEditsAndRemovesTags() {
        val form = openFinding(4)
        choosePdf(form)
        // An empty description only raises a toast and leaves the sheet open, so the next submit
        // fills that same sheet.
        tag(100f, 100f, "")
        assertEquals("Deskripsi wajib diisi!", ShadowToast.getTextOfLatestToast())
        submit("Kolom A1")
        tag(200f, 150f, "Kolom B2")

        // a tap near a tag opens it: saved with new text it is edited, cancelled it is removed
        tap(104f, 97f)
        assertEquals("Kolom A1", sheet()!!.findViewById<EditText>(R.id.tagDetailsEditText).text.toString())
        submit("Kolom A1 retak")
        tap(198f, 153f)
        sheet()!!.findViewById<View>(R.id.btnCancelTag).performClick()
        AppRobot.settle(300)
        // Cancelling an existing tag takes it out of pdfView.coordinate, leaving one of the two.
        assertEquals(1, screen.binding.pdfView.coordinate.size)

        // done still returns the removed tag, marked with status "False", while the kept one is
        // "True".
        assertEquals(listOf("Kolom A1 retak" to "True", "Kolom B2" to "False"), done().map { it.description to it.status })
        // The form counts only the active tag.
        assertEquals("1 location tagged", form.binding.taggedLocation.text.toString())
    }

    @Test
    fun summaryShowsTheSavedTagsOfTheDownloadedDrawingReadOnly() {
        // Finding 1 already has a drawing and two tags on the server, which the form downloads.
        val form = openFinding(1)
        assertTrue(AppRobot.runUntil {
            // Waits until the file name shown is the downloaded drawing and both saved tags have
            // loaded into the view model.
            form.binding.filenametxtview.text.endsWith("/DP_drawing_1.pdf") && form.headerListDetailViewModel.coordinateListEditSummary.size == 2
        })
        // The downloaded file starts with the PDF header.
        assertTrue(File(form.binding.filenametxtview.text.toString()).readText().startsWith("%PDF"))
        // both fetches of the tags leave them stored for offline use
        AppRobot.settle(500)
        // Room refuses queries on the main thread, so the DAO is queried through
        // AppRobot.background.
        assertEquals(2, AppRobot.background { form.headerListDetailViewModel.dao.queryCoordinatesByHeaderID("1") }.size)
        form.binding.tvViewSummary.performClick()
        openAnnotation()
        // In summary mode the screen is read-only, so the done button is hidden.
        assertEquals(View.INVISIBLE, screen.binding.fabDone.visibility)
        // Robolectric draws no frames; drawn as a display would, each frame places the next saved tag
        assertTrue(AppRobot.runUntil {
            // Draws the whole window into a bitmap the size of the decor view, and repeats this
            // until both tags are placed.
            screen.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
            screen.binding.pdfView.coordinate.size == 2
        })

        // A tap far from every tag opens no sheet.
        tap(300f, 300f)
        assertNull(sheet())
        tap(121f, 80f)
        // For a saved tag, the label shows the stored description instead of an edit field.
        assertEquals("Retak di kolom K3", sheet()!!.findViewById<TextView>(R.id.tagDetailsEditTextLabel).text.toString())
        for (id in listOf(R.id.tagDetailsEditText, R.id.btnSubmitTag, R.id.btnCancelTag))
            // The edit field and both buttons are gone, so the tag cannot be changed.
            assertEquals(View.GONE, sheet()!!.findViewById<View>(id).visibility)
    }

    private fun openFinding(id: Int): FragmentTwo {
        // Creates and binds a view holder for each adapter position directly, without laying the
        // list out, then clicks the view model of the row with the matching ID.
        val list = main.findViewById<RecyclerView>(R.id.listRecyclerView)
        val rows = list.adapter as HeaderListItemAdapter
        (0 until rows.itemCount).map { i -> rows.createViewHolder(list, 0).also { rows.bindViewHolder(it, i) } }
            .first { it.binding.viewModel!!.items.ID == id }.binding.viewModel!!.onClick()
        // The form is ready once its fragment has a view; the fixed settle that follows gives its
        // loads time to finish.
        AppRobot.runUntil { main.supportFragmentManager.findFragmentByTag("fragmentTwo")?.view != null }
        AppRobot.settle(1000)
        // The cast fails if no form fragment was added.
        return main.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo
    }

    /** The attach button's chooser opens on the external storage, where the PDF is picked. */
    private fun choosePdf(form: FragmentTwo): File {
        // Writes a minimal PDF named plan.pdf at the root of external storage, creating the
        // directory first if needed.
        val pdf = File(Environment.getExternalStorageDirectory().apply { mkdirs() }, "plan.pdf")
        pdf.writeText("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n")
        form.binding.btnAttachPdf.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the chooser row whose item is exactly plan.pdf; first throws if the file is not
        // listed.
        shadowOf(chooser).clickOnItem((0 until chooser.listView.count).first { chooser.listView.adapter.getItem(it) == "plan.pdf" })
        openAnnotation()
        return pdf
    }

    private fun openAnnotation() {
        // Robolectric records the start instead of launching, so the annotation screen is built by
        // hand from the recorded intent, which is kept for done.
        started = shadowOf(main).nextStartedActivityForResult.intent
        screen = Robolectric.buildActivity(AnnotationActivity::class.java, started).setup().get()
        AppRobot.settle(300)
    }

    /** Done; its result goes back to the form, as the host hands it on. */
    private fun done(): List<CoordinatesEnt> {
        screen.binding.fabDone.performClick()
        val result = shadowOf(screen)
        // The annotation screen finishes with result code 99, not RESULT_OK.
        assertEquals(99, result.resultCode)
        // Delivers the result to the host, which forwards it to the form.
        shadowOf(main).receiveResult(started, result.resultCode, result.resultIntent)
        AppRobot.settle(300)
        // The returned list holds every tag, including removed ones; the !! fails if the extra is
        // missing.
        return result.resultIntent.getParcelableArrayListExtra("CoordinateListExtras")!!
    }

    private fun tag(x: Float, y: Float, text: String) {
        tap(x, y)
        submit(text)
    }

    private fun submit(text: String) {
        sheet()!!.findViewById<EditText>(R.id.tagDetailsEditText).setText(text)
        sheet()!!.findViewById<View>(R.id.btnSubmitTag).performClick()
        AppRobot.settle(300)
    }

    /**
     * Null while no bottom sheet fragment is shown, or while its view does not exist yet.
     */
    private fun sheet(): View? = screen.supportFragmentManager.findFragmentByTag("RoundedBottomSheetDialogFragment")?.view

    private fun tap(x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Sends a down and then an up at the same point 10 ms apart, straight to pdfView, followed
        // by a settle so that the sheet can appear.
        screen.binding.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        screen.binding.pdfView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        AppRobot.settle(300)
    }

    /** What the server stored, asked as the app asks it. */
    private fun inquiry(name: String, where: String): List<JSONObject> {
        // The RxJava2 call adapter is needed because doInquiry returns an Rx single, read here
        // with blockingGet.
        val api = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(TotalAPIService::class.java)
        val request = JsonArray()
        // The request is an array of Params/ParamsValue objects: the inquiry name, the where
        // clause, and an empty sort.
        for ((key, value) in listOf("@UniqueDesc" to name, "@whereCond" to where, "@SortBy" to ""))
            request.add(JsonObject().apply { addProperty("Params", key); addProperty("ParamsValue", value) })
        // message is itself a JSON string whose Table array holds the rows.
        val table = JSONObject(api.doInquiry(request)!!.blockingGet().message).getJSONArray("Table")
        return (0 until table.length()).map { table.getJSONObject(it) }
    }
}
