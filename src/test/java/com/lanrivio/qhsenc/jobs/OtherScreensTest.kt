/*
 * Smoke tests for two other screens against the stub server. One is the older header list, which
 * syncs masters and opens a finding's form. The other is the repository list, which opens a detail
 * screen. Each test waits for the RecyclerView to fill, clicks a row and launches the activity
 * Robolectric recorded as started next.
 */
package com.lanrivio.qhsenc.jobs

import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.server.StubServer
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.lanrivio.qhsenc.ui.detail.DetailActivity
import com.lanrivio.qhsenc.ui.list.ListActivity
import com.lanrivio.qhsenc.ui.misc.SessionManager
import org.robolectric.RuntimeEnvironment
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivity
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun olderListScreenListsTheFindings() {
        // Reuses the launcher intent's extras but retargets it at HeaderListActivity with
        // setClass.
        val activity = AppRobot.launch(HeaderListActivity::class.java,
            AppRobot.launcherIntent(server).setClass(RuntimeEnvironment.getApplication(), HeaderListActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The wait is not asserted; the count check below catches a list that never filled.
        AppRobot.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(6, list.adapter!!.itemCount)

        // This screen takes sync from its options menu, not from a drawer.
        shadowOf(activity).clickMenuItem(R.id.action_syncoffline)
        assertTrue(AppRobot.runUntil { activity.viewModel.isClickable })
        // Three work rows for project 9901 show the in-process sync stored the work master.
        assertEquals(3, AppRobot.background { activity.viewModel.daoWorkMaster.queryWorkMaster("9901") }.size)

        // A row opens the finding's form.
        (list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup).getChildAt(0).performClick()
        AppRobot.settle(200)
        // nextStartedActivity consumes the recorded intent, which is then used to launch the form
        // for real.
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(HeaderListDetailActivity::class.java.name, form.component!!.className)
        val detail = AppRobot.launch(HeaderListDetailActivity::class.java, form)
        assertEquals("Edit Detail", detail.supportActionBar!!.title)
    }

    @Test
    fun repositoryListOpensADetail() {
        // ListActivity takes its server address from SessionManager rather than from the intent,
        // so it is stored before launch.
        SessionManager(RuntimeEnvironment.getApplication()).setUrlConfig(server.url)
        val activity = AppRobot.launch(ListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ListActivity::class.java))
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        AppRobot.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, list.adapter!!.itemCount)

        // Here the whole item view is the click target, unlike the header list, where it is the
        // card's first child.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = AppRobot.launch(DetailActivity::class.java, shadowOf(activity).nextStartedActivity)
        assertEquals("JetBrains/kotlin", detail.findViewById<TextView>(R.id.detailName).text.toString())
    }
}
