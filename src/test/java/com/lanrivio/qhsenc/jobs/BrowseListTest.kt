/*
 * Drives HeaderListActivityWithFragment against StubServer as a launcher would. The tests cover
 * the first page and the next page on scroll, the refusal when a launcher extra is missing, the
 * offline list read from Room with an unsynced row on top, and the TQA and task-list openings that
 * narrow the rows. The companion helpers read rows by creating and binding view holders directly,
 * so they see every row, not only those laid out.
 */
package com.lanrivio.qhsenc.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.local.ApplicationDatabase
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The findings list opened from the launcher, paged, offline and pre-filtered. */
@RunWith(RobolectricTestRunner::class)
class BrowseListTest {
    /**
     * Started when JUnit creates the test instance, so each test has its own server, stopped after
     * it in stop.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun launcherShowsProjectFindingsAndNextPageOnScroll() {
        // 5 more findings of 9901 through the app's Save call: 11 in all, a page is 10
        val api = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create()).build()
            .create(TotalAPIService::class.java)
        // A Retrofit client built on the same url saves five findings before the screen opens, so
        // a second page exists.
        repeat(5) {
            // The $it index gives each detail its own description.
            val body = """{"ID":"0","KodeProyek":"9901","LocationID":"11","AreaID":"501","WorkCodeID":"101","Flag":"QNC",
                "Status":"true","TokenID":"token-1001","NonConformanceDetailEnt":[{"ID":"0","AssignTo":"1002","Description":"Temuan $it"}]}"""
            assertTrue(api.doSaveNonConformanceCall(body.toRequestBody("application/json".toMediaType()))!!.execute().body()!!.isSucceed)
        }
        val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The first page holds 10 rows: 12 down to 8 for the five saved here, then 7, 5, 4, 3 and
        // 2; finding 1 is left for page two.
        assertTrue(AppRobot.runUntil { list.adapter!!.itemCount == 10 })
        assertEquals((12 downTo 8).toList() + listOf(7, 5, 4, 3, 2), ids(list))
        assertEquals("Tower Residence Jakarta", activity.binding.projectNameTxt.text.toString())
        val header = activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        assertEquals("Budi Santoso", header.findViewById<TextView>(R.id.userNameProfileTxt).text.toString())
        // the task badge: findings 7 and 2 are open tasks of 1001
        assertTrue(AppRobot.runUntil { activity.binding.notificationCountText.text.toString() == "2" })

        // Scrolling to the tenth row, the last loaded, is expected to load page two, whose only
        // row is finding 1.
        list.scrollToPosition(9)
        assertTrue(AppRobot.runUntil { list.adapter!!.itemCount == 11 })
        assertEquals(1, ids(list).last())
    }

    @Test
    fun missingExtrasFinishWithMessage() {
        // Removing just the token is enough for the screen to refuse: it shows the toast and
        // finishes.
        val intent = AppRobot.launcherIntent(server).apply { removeExtra("token") }
        val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, intent)
        assertEquals("Please use launcher to use application", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineShowsStoredFindingsWithUnsyncedOnesAndPreFilters() {
        // The first open runs online and shows the six findings from the server; the offline open
        // below is expected to read them back from Room.
        assertEquals(6, open(AppRobot.launcherIntent(server)).size)
        // a finding saved offline and not synced yet, as the form stores it (negative ID, no creator name)
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java, "nonConformanceDB").build()
        // Fields missing from the JSON stay unset; these few are enough for the row, which has no
        // finding number.
        val pending = Gson().fromJson("""{"ID":-1,"DetailID":"-1","ProjectCode":"9901","Type":"QNC","TaskStatusID":0,
            "Status":"true","CreatorName":"","FlagPekerjaan":"","isSyncPending":true}""", NonConformityHeaderInqEnt::class.java)
        // Inserted on its own thread and joined, as Room refuses the main thread; this handle is
        // closed before the app opens its own.
        Thread { db.nonConformanceEntDao().insertNCHeader(pending) }.apply { start(); join() }
        db.close()
        // A null active network info is what the app reads as offline.
        goOffline()

        val list = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
            .findViewById<RecyclerView>(R.id.listRecyclerView)
        assertTrue(AppRobot.runUntil { list.adapter!!.itemCount == 7 })
        // The pending row comes first and has no number, so ids gives null for it, and its creator
        // column shows Sync pending.
        assertEquals(listOf(null, 7, 5, 4, 3, 2, 1), ids(list))
        assertEquals("Sync pending", texts(list, R.id.creatorName)[0])
        // The pre-filtered openings are expected to give the same rows offline as online.
        assertEquals(listOf(5, 2), open(tqa()))
        assertEquals(listOf(7), open(task()))
    }

    @Test
    fun preFilteredOpensShowOnlyTheirFindings() {
        assertEquals(listOf(5, 2), open(tqa()))
        assertEquals(listOf(7), open(task()))
    }

    /**
     * isFromTQA with an extra condition on Type narrows the list to the NCR findings, 5 and 2
     * here.
     */
    private fun tqa() = AppRobot.launcherIntent(server).putExtra("isFromTQA", "1").putExtra("additionalWhereCond", " AND Type = 'NCR' ")

    /**
     * isTaskList with a QNCEnt extra for finding 7 narrows the list to that finding.
     */
    private fun task() = AppRobot.launcherIntent(server).putExtra("isTaskList", "1")
        .putExtra("QNCEnt", Gson().fromJson("""{"ID":7,"DetailID":"107","ProjectCode":"9901"}""", NonConformityHeaderInqEnt::class.java))

    /** The rows a screen opened with [intent] shows; the screen is closed after, as one at a time is open. */
    private fun open(intent: Intent): List<Int?> {
        // setup runs the activity through create, start and resume; the screen is torn down after
        // reading so the next open runs alone.
        val screen = Robolectric.buildActivity(HeaderListActivityWithFragment::class.java, intent).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.listRecyclerView)
        AppRobot.runUntil { list.adapter!!.itemCount > 0 }
        // One second of settling lets later updates land before the rows are read.
        AppRobot.settle(1000)
        return ids(list).also { screen.pause().stop().destroy() }
    }

    private fun goOffline() = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /**
     * ids takes the text after the last slash of txt_kodetrans, so a text ending in /7 gives 7; a
     * text with no slash is parsed whole, and a blank or non-numeric one gives null.
     */
    companion object {
        /** The finding numbers of the rows as the list shows them (Kd_TransNonConformity; null where it has none). */
        fun ids(list: RecyclerView): List<Int?> = texts(list, R.id.txt_kodetrans).map { it.substringAfterLast('/').toIntOrNull() }

        fun texts(list: RecyclerView, view: Int): List<String> {
            // Without an adapter there are no rows; each row is a fresh holder bound at its index,
            // read for the given TextView.
            val rows = list.adapter ?: return emptyList()
            return (0 until rows.itemCount).map { i ->
                val row = rows.createViewHolder(list, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }
                row.itemView.findViewById<TextView>(view).text.toString()
            }
        }
    }
}
