/*
 * Checks how master data reaches the local Room database, driving the header list screen under
 * Robolectric against a stub server. Each test opens the activity through AppRobot with a launcher
 * intent that points at the server and waits for the finding list to fill. It then fires drawer
 * actions and watches toasts, result broadcasts, the session's syncing flag, the job scheduler and
 * the DAO contents. The masters helper reads every master table through the view model's own DAOs
 * and sorts each list, so it compares with the all map whatever the row order.
 */
package com.lanrivio.qhsenc.jobs

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.service.SyncJobIntentServiceMaster
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.GetDataObserver
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Master data for offline use, downloaded by the job or refreshed in-process; the QAM / weather-log gate. */
@RunWith(RobolectricTestRunner::class)
class MasterDataTest {
    /**
     * Built with the class instance, and JUnit makes a new instance per test, so each test gets
     * its own server; stop() shuts it down after the test.
     */
    private val server = StubServer.start()
    /**
     * Set by open(), so any helper called before open() throws on this lateinit.
     */
    private lateinit var activity: HeaderListActivityWithFragment
    private lateinit var list: FragmentOne

    @After
    fun stop() = server.stop()

    /**
     * Launches as the given user and waits until the adapter has a row. Only then is FragmentOne
     * looked up by tag, because later assertions read its view model and session.
     */
    private fun open(nik: String = "1001", nama: String = "Budi Santoso") {
        activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server, nik, nama))
        val rows = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // The wait is asserted, so a list that stays empty fails here rather than in a later step.
        assertTrue(AppRobot.runUntil { (rows.adapter?.itemCount ?: 0) > 0 })
        list = activity.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
    }

    /**
     * Runs the drawer item's action with no flags, as a tap would, without opening the drawer.
     */
    private fun drawer(item: Int) = activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)

    /**
     * Matches any toast shown so far in the test, not only the latest one.
     */
    private fun toasted(text: String) = ShadowToast.showedToast(text)

    /**
     * Every broadcast the application sent with the master sync result action, in send order;
     * callers read their isSucceed extra.
     */
    private fun ended() = shadowOf(activity.application).broadcastIntents.filter { it.action == "synchronize_master_result" }

    /** What Room holds of each master (the app's own queries). */
    private fun masters(vm: HeaderListViewModelNoBinding) = AppRobot.background {
        // Each list is sorted so it compares with all regardless of row order. Work, floor, zone
        // and PIC vendor are read with fixed arguments matching the seeded data. Floors are keyed
        // as WorkCodeID:ID, so the floors of work codes 101 and 103 stay distinct, for example
        // "101:11|1". Subject joins the HSE and QNC lists.
        mapOf(
            "pic" to vm.daoAssignToPIC.queryAssignToPIC().map { it.NIK },
            "sm" to vm.daoAssignToPIC.querySiteManager().map { it.NIK },
            "pm" to vm.daoAssignToPIC.queryProjectManager().map { it.NIK },
            "hse" to vm.daoAssignToPIC.queryHseManagerInspector().map { it.NIK },
            "severity" to vm.daoSeverityMaster.querySeverityMaster().map { it.value },
            "subject" to (vm.daoFailureEffectMaster.queryFailureEffectMasterHse() + vm.daoFailureEffectMaster.queryFailureEffectMasterQnc()).map { it.id },
            "classification" to vm.daoClassificationMaster.queryClassificationMaster().map { it.id },
            "vendor" to vm.daoVendorMaster.queryVendorMaster().map { it.kode_Vendor },
            "work" to vm.daoWorkMaster.queryWorkMaster("9901").map { it.ID },
            "floor" to (vm.daoFloorMaster.queryFloorMaster("101", "9901") + vm.daoFloorMaster.queryFloorMaster("103", "9901")).map { it.WorkCodeID + ":" + it.ID },
            "zone" to vm.daoZoneMaster.queryZoneMaster("11", "1", "9901").map { it.ID },
            "keputusan" to vm.daoKeputusanMaster.queryKeputusanMaster().map { it.value },
            "picvendor" to vm.daoPICVendorMaster.queryPICVendorMaster("301").map { it.PICVendorID },
            "sumber" to vm.daoHseCategoryEnt.querySumberInspeksi().map { it.categoryID },
            "jenis" to vm.daoHseCategoryEnt.queryJenisTemuan().map { it.categoryID }
        ).mapValues { it.value.sorted() }
    }

    /** Every master of 9901 as the download job stores it (inactive rows are kept but not listed). */
    private val all = mapOf(
        "pic" to listOf("1001", "1002", "1003"), "sm" to listOf("1002"), "pm" to listOf("1004"), "hse" to listOf("1001", "1003"),
        "severity" to listOf("1", "2", "3"), "subject" to listOf("1", "2", "3", "4"), "classification" to listOf("1", "2", "3"),
        "vendor" to listOf("301", "302"), "work" to listOf("101", "102", "103"), "floor" to listOf("101:11|1", "101:12|1", "103:11|1"),
        "zone" to listOf("501", "502"), "keputusan" to listOf("1", "2", "3"), "picvendor" to listOf("401"),
        "sumber" to listOf("1", "2"), "jenis" to listOf("1", "2"))

    @Test
    fun downloadOfflineDataFillsEveryMasterThenOnlyWhatChanged() {
        // Default user 1001.
        open()
        val vm = list.headerListViewModel
        // A download first shows its progress toast at once; completion arrives later through the
        // job.
        drawer(R.id.action_downloadoffline)
        assertTrue(toasted("Downloading Offline Data..."))
        assertTrue(AppRobot.runUntil { toasted("Sync Master completed") })
        // it ends once every master is stored: when its last row is saved, and again as the job ends
        assertEquals(all, masters(vm))
        // With false as the default, a broadcast that lacks the extra would count as a failure
        // here.
        assertEquals(listOf(true, true), ended().map { it.getBooleanExtra("isSucceed", false) })
        // Lets the remaining work finish before the work toast and the notification are checked.
        AppRobot.settle(500)
        assertTrue(toasted("Sync Work completed"))
        // The session keeps the syncing flag as a string: "1" while running, "0" once the download
        // is over.
        assertEquals("0", list.sessionManager.isSyncing())
        // The completion notice is posted under id 1.
        val notice = shadowOf(activity.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("Download Complete", shadowOf(notice).contentText)

        // The next download asks only for what changed since the last one: from 2024-03-01 that is work 103 and its floor.
        AppRobot.background {
            // Rewinds project 9901's last-updated stamp and drops its synced work and floor rows,
            // so anything that reappears must come from the incremental download.
            vm.dao.updateLastUpdated(LastUpdatedEnt("9901", "2024-03-01 00:00:00"))
            vm.daoWorkMaster.nukeSyncedWorkMaster("9901")
            vm.daoFloorMaster.nukeSyncedFloorMaster("9901")
        }
        drawer(R.id.action_downloadoffline)
        // Floor holding only work 103's floor shows the delta has landed.
        assertTrue(AppRobot.runUntil { masters(vm)["floor"] == listOf("103:11|1") })
        // Gives the rest of the download time to finish before the full comparison.
        AppRobot.settle(1500)
        // Map.plus lets the right-hand pairs win, so only work and floor are narrowed to 103.
        // Every other master keeps its rows from the first download.
        assertEquals(all + mapOf("work" to listOf("103"), "floor" to listOf("103:11|1")), masters(vm))
        // The stamps are compared as strings. In this fixed-width, year-first format, lexical
        // order follows time order, so a greater value proves a new stamp was stored. The !!
        // throws if no row exists for 9901.
        assertTrue(AppRobot.background { vm.dao.queryLastUpdated("9901") }!!.lastUpdatedTime > "2024-03-01 00:00:00")
    }

    @Test
    fun downloadIsRefusedOfflineAndWhileSyncing() {
        open()
        val jobs = activity.getSystemService(JobScheduler::class.java)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Kept so the real network can be restored for the second half.
        val online = connectivity.activeNetworkInfo
        // A null active network is what the offline check sees.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        drawer(R.id.action_downloadoffline)
        assertEquals("Currently offline. Please make sure you are online before syncing data.", ShadowToast.getTextOfLatestToast())
        // Job id 2 is where the master sync is scheduled. No pending job shows the refusal came
        // before scheduling.
        assertNull(jobs.getPendingJob(2))
        assertEquals("0", list.sessionManager.isSyncing())

        shadowOf(connectivity).setActiveNetworkInfo(online)
        drawer(R.id.action_downloadoffline)
        // The flag is already "1" right after the tap, before the job runs.
        assertEquals("1", list.sessionManager.isSyncing())
        assertEquals(SyncJobIntentServiceMaster::class.java.name, jobs.getPendingJob(2).service.className)
        // Cancelling the job leaves the flag at "1", so the next tap meets the in-progress guard
        // instead of the offline one.
        jobs.cancelAll()
        drawer(R.id.action_downloadoffline)
        assertEquals("Syncing already in progress", ShadowToast.getTextOfLatestToast())
        assertNull(jobs.getPendingJob(2))
    }

    @Test
    fun aFailedDownloadSaysSoAndCanBeStartedAgain() {
        open()
        // Stopping the server before the tap makes every request of the download fail.
        server.stop()
        drawer(R.id.action_downloadoffline)
        assertTrue(AppRobot.runUntil { toasted("Sync Master failed") })
        // A true default keeps a broadcast without the extra from passing as a failure; exactly
        // one broadcast is expected.
        assertEquals(listOf(false), ended().map { it.getBooleanExtra("isSucceed", true) })
        // The flag is back to "0", which is what lets a new download start.
        assertEquals("0", list.sessionManager.isSyncing())
    }

    @Test
    fun syncOfflineDataRefreshesTheMastersInProcess() {
        open()
        val vm = list.headerListViewModel
        // Seeds a stale severity row with value 9. Seeing exactly 1, 2 and 3 afterwards shows the
        // sync replaced the table rather than adding to it.
        AppRobot.background { vm.daoSeverityMaster.insertSeverityMaster(SeverityMasterEnt("9", "Stale")) }
        drawer(R.id.action_syncoffline)
        assertTrue(toasted("Syncing Offline Data..."))
        // The view model blocks clicks while the sync runs and allows them again when it ends.
        assertFalse(vm.isClickable)
        assertTrue(AppRobot.runUntil { vm.isClickable })
        assertTrue(AppRobot.runUntil { masters(vm).values.none { it.isEmpty() } })
        assertEquals(listOf("1", "2", "3"), masters(vm)["severity"])
        // the QNC subjects' answer, coming last, replaces only the QNC subjects
        val qnc = JsonArray()
        // Builds the same Params/ParamsValue pairs the app sends for the QNC subject inquiry.
        for ((key, value) in listOf("@UniqueDesc" to "SP_M_Failure_Effect_DDL", "@Tipe" to "QNC", "@whereCond" to ""))
            qnc.add(JsonObject().apply { addProperty("Params", key); addProperty("ParamsValue", value) })
        // Fetches the QNC answer from the server on a background thread and passes it to a
        // GetDataObserver as if it had just arrived after the full sync.
        GetDataObserver(vm, qnc).onSuccess(AppRobot.background { vm.apiService.doInquiry(qnc)!!.blockingGet() })
        AppRobot.settle(500)
        // Five ids: the HSE subjects plus the refreshed QNC ones.
        assertEquals(listOf("1", "2", "3", "4", "5"), masters(vm)["subject"])
    }

    @Test
    fun afterSyncTheDrawerCountsUpdatesAndTheQamWeatherCheckGatesTheForm() {
        // 1003 has the QAM role in 9901 and no weather log today: the form stays shut.
        open("1003", "Agus Wijaya")
        // The download item's title carries a count in parentheses, filled in asynchronously after
        // launch.
        val download = activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.action_downloadoffline)
        assertTrue(AppRobot.runUntil { download.title == "Download Offline Data (27)" })
        // The role check answers asynchronously; clicking before it does would test the wrong
        // state.
        assertTrue(AppRobot.runUntil { list.isUserQAMProyek == 1 })
        list.binding.fabSetting.performClick()
        assertEquals("Input data Log Weather terlebih dahulu untuk menggunakan modul ini.", ShadowToast.getTextOfLatestToast())
        // No fragmentTwo was added, so the form stayed shut.
        assertNull(activity.supportFragmentManager.findFragmentByTag("fragmentTwo"))

        // 1002 has the role and has logged the weather: the form opens.
        open("1002", "Siti Rahma")
        // Both checks must answer before the click, or the form would be gated on stale flags.
        assertTrue(AppRobot.runUntil { list.isUserQAMProyek == 1 && list.isUserLoggedWeather == 1 })
        list.binding.fabSetting.performClick()
        assertTrue(AppRobot.runUntil { activity.supportFragmentManager.findFragmentByTag("fragmentTwo") != null })
    }
}
