package com.lanrivio.qhsenc

import android.app.Activity
import android.app.Service
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import androidx.core.app.JobIntentService
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays the launcher app and the parts of the Android host that Robolectric leaves out (it records
 * started services without running them), for the tests and the start.
 */
object AppRobot {

    // The app logs every request and response body (HttpLoggingInterceptor BODY); keep the output
    // to what the tests print.
    private val okHttpLog = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient").apply {
        level = java.util.logging.Level.WARNING
    }

    /** The extras a launcher sends: the user's session and the project. */
    fun launcherIntent(
        server: StubServer, nik: String = "1001", nama: String = "Budi Santoso",
        projectId: String = "9901", projectName: String = "Tower Residence Jakarta"
    ): Intent = Intent(RuntimeEnvironment.getApplication(), HeaderListActivityWithFragment::class.java)
        .putExtra("nik", nik).putExtra("email", "$nik@example.com").putExtra("token", "token-$nik")
        .putExtra("nama", nama).putExtra("url", server.url)
        .putExtra("projectid", projectId).putExtra("projectname", projectName)

    fun <T : Activity> launch(activity: Class<T>, intent: Intent): T {
        okHttpLog.level = java.util.logging.Level.WARNING
        // A new process starts without JobIntentService's enqueuers; Robolectric keeps them (and the
        // JobScheduler of an earlier test's application) between tests.
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        return Robolectric.buildActivity(activity, intent).setup().get()
    }

    /**
     * Runs the main looper and each service the app starts until [done] holds or [timeoutMs]
     * passes; background work (Rx io, doAsync, the server) runs on its own threads meanwhile.
     */
    fun runUntil(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            startedService()?.let { runService(it) }
            runJobs()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Lets the app settle for [ms], running what it starts. */
    fun settle(ms: Long = 1500) {
        runUntil(ms) { false }
    }

    /** The device's shared storage, under /storage as the app's upload paths expect; one per run, as FileProvider keeps its roots. */
    private val deviceStorage by lazy { java.nio.file.Files.createTempDirectory("device").resolve("storage/emulated/0") }

    fun useDeviceStorage() = org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(deviceStorage)

    /** Runs [work] off the main thread (Room refuses the main thread) and returns its result. */
    fun <T> background(work: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(work).get()

    /** A blank finding, as the list's add button makes one. */
    fun blankFinding() = com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt(
        0, 0, "", "", "0", "", "", "", "", "", 0, "", "",
        0, 0, "", 0, 0, 0, "", "", "", "", "",
        "", "", "", "", "", "", "", "", "0", null, null, null, "", "NEW", null, "", "", "", false, "", "", "", "", "", "",
        "", "", "", "false", "true", "", "", "", 0, "", "", "", 0
    )

    private fun startedService(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService

    /**
     * Runs each job the app enqueued (JobIntentService.enqueueWork goes to JobScheduler, which Robolectric
     * only records) as the host does: the service is created and handed the work on a background thread.
     * Robolectric keeps no work item, so the work is an intent for the job's service.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runJobs() {
        val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)
        for (job in scheduler.allPendingJobs) {
            scheduler.cancel(job.id)
            val work = Intent().setComponent(job.service)
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobIntentService>, work).create().get()
            val onHandleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            background { onHandleWork.apply { isAccessible = true }.invoke(service, work) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runService(intent: Intent) {
        val service = Class.forName(intent.component!!.className) as Class<Service>
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
    }
}
