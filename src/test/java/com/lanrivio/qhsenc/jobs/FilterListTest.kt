/*
 * Checks FilterActivity both on its own and as reached from the findings list, against a
 * StubServer created with each test instance. filter builds a FilterActivity, performs the given
 * clicks and an optional extra step, presses apply and returns the result intent. applyFilter
 * wraps filter, starting from the list's filter icon and delivering the result back to the list.
 * where reads the SQL where fragment the filter puts in its result, so each choice can be checked
 * without the list. The offline test seeds a PIC list in Room and removes the active network, so
 * the list searches stored findings.
 */
package com.lanrivio.qhsenc.jobs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.local.ApplicationDatabase
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.jobs.BrowseListTest.Companion.ids
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FilterActivity
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Filtering the findings list through FilterActivity, online and offline. */
@RunWith(RobolectricTestRunner::class)
class FilterListTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server; stop shuts it
     * down.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun filterByStatusAndOnlyMeShowsOnlyMatchingRows() {
        val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The stub server lists six findings.
        assertTrue(AppRobot.runUntil { list.adapter!!.itemCount == 6 })

        applyFilter(activity, R.id.radio_open, R.id.chkOnlyMe)
        // Open: 1 (assigned to 1002) and 7 (to 1001); only me (1001): 7
        assertTrue(AppRobot.runUntil { ids(list) == listOf(7) })
    }

    @Test
    fun whereConditionOfEachChoice() {
        // With no description typed, every condition still carries this LIKE clause with an empty
        // pattern, which matches any non-null text.
        val noText = " AND (Description LIKE '%%' OR NonConformaceFinding LIKE '%%') "
        val status = mapOf(R.id.radio_draft to 0, R.id.radio_open to 1, R.id.radio_progress to 2, R.id.radio_resolved to 3, R.id.radio_closed to 4)
        // Each status radio maps to a TaskStatusID, e.g. radio_progress gives TaskStatusID = '2'
        // followed by the text clause.
        for ((radio, id) in status) assertEquals(" AND TaskStatusID = '$id' $noText", where(filter(radio)))
        val type = mapOf(R.id.radio_hsetype to "NCR", R.id.radio_qnctype to "QNC", R.id.radio_instype to "INS")
        for ((radio, t) in type) assertEquals(" AND Type = '$t' $noText", where(filter(radio)))
        // Clicking radio_allkategori after radio_closed drops the status condition, and
        // radio_alltype adds no type condition, leaving only the text clause.
        assertEquals(noText, where(filter(R.id.radio_closed, R.id.radio_allkategori, R.id.radio_alltype)))

        val text = filter { it.findViewById<EditText>(R.id.editTextDescription).setText("kolom' K3") }
        // The single quote is doubled inside the SQL, while the description extra keeps the raw
        // text.
        assertEquals(" AND (Description LIKE '%kolom'' K3%' OR NonConformaceFinding LIKE '%kolom'' K3%') ", where(text))
        assertEquals("kolom' K3", text.getStringExtra("description"))

        val date = filter {
            // Tapping the date field opens a DatePickerDialog; its date is set and confirmed with
            // the positive button.
            it.findViewById<EditText>(R.id.editTextTanggalQNC).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 4, 2) }
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // DatePicker months count from zero, so month 4 appears as May in the CONVERT(DATE, …)
        // condition.
        assertEquals(noText + " AND CONVERT(DATE,CreatedDate)='02-May-2024' ", where(date))

        val me = filter(R.id.chkOnlyMe)
        // The only-me flag travels as the string "true" or "false", never as a boolean extra.
        assertEquals("true", me.getStringExtra("isCheckedOnlyMe"))
        assertEquals("false", filter().getStringExtra("isCheckedOnlyMe"))
    }

    @Test
    fun offlineFilterSearchesStoredFindings() {
        val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        assertTrue(AppRobot.runUntil { list.adapter!!.itemCount == 6 })
        AppRobot.settle(500)
        // the PIC list as the master download stores it
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java, "nonConformanceDB").build()
        // Room rejects main-thread queries by default, so the insert runs on a thread that is
        // joined before going on.
        Thread { db.assignToPICInqEntDao().insertAllAssignToPIC(listOf(AssignToPICInqEnt("1001", "Budi Santoso", "PIC"),
            AssignToPICInqEnt("1002", "Siti Rahma", "PIC"))) }.apply { start(); join() }
        db.close()
        // With no active network info, the app treats itself as offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .setActiveNetworkInfo(null)

        // Open findings of PIC Siti Rahma (1002), from Room
        applyFilter(activity, R.id.radio_open) { f ->
            val pic = f.findViewById<Spinner>(R.id.spinner_pic)
            // Selects the spinner entry for PIC 1002 by its label; first throws if that name is
            // not listed.
            pic.setSelection((0 until pic.count).first { pic.getItemAtPosition(it).toString() == "Siti Rahma" })
        }
        // The toast confirms that the offline search path was taken.
        assertEquals("Searching in offline data", ShadowToast.getTextOfLatestToast())
        assertTrue(AppRobot.runUntil { ids(list) == listOf(1) })
        AppRobot.settle(1000)
        assertEquals(listOf(1), ids(list)) // one page offline: reaching its end appends nothing
        // nothing stored matches: the list empties
        applyFilter(activity, R.id.radio_draft, R.id.chkOnlyMe)
        assertTrue(AppRobot.runUntil { ids(list).isEmpty() })
    }

    /** From the list's filter icon to FilterActivity (request 99) and its result back to the list. */
    private fun applyFilter(activity: HeaderListActivityWithFragment, vararg clicks: Int, choose: (FilterActivity) -> Unit = {}) {
        // The filter icon makes the list start FilterActivity for a result, which Robolectric only
        // records.
        activity.binding.iconFilterPageCall.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(99, started.requestCode)
        val result = filter(*clicks, intent = started.intent, choose = choose)
        // Delivers the filter's result to the list as RESULT_OK, as the system would after the
        // filter finishes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }

    /** Makes the [clicks] (and [choose]) in a FilterActivity, applies, and gives back its result. */
    private fun filter(vararg clicks: Int, intent: Intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java),
                       choose: (FilterActivity) -> Unit = {}): Intent {
        // The FilterActivity is created with the given intent, which is the list's own intent when
        // applyFilter calls filter.
        val filter = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        clicks.forEach { filter.findViewById<View>(it).performClick() }
        choose(filter)
        // Runs posted main-thread work, such as spinner selection callbacks, so that the choices
        // are in place before apply.
        shadowOf(Looper.getMainLooper()).idle()
        filter.findViewById<View>(R.id.btnApplyFilter).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        return shadowOf(filter).resultIntent
    }

    /**
     * Null when the filter put no where condition in its result.
     */
    private fun where(result: Intent) = result.getStringExtra("additionalWhereCond")
}
