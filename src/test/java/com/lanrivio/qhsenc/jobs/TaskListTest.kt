/*
 * Walks the task screens against the stub server under Robolectric: the bell on the findings list,
 * the task list it opens, and the decline sheet of a task's form. Robolectric only records the
 * intents the app starts, so each next activity is launched by hand from the recorded intent that
 * started() finds. Rows are read by laying the RecyclerView out tall enough to hold every row and
 * picking each row's code text. State is checked both on the server, by posting the list inquiry,
 * and in Room, through the list's own DAO on another thread.
 */
package com.lanrivio.qhsenc.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.FragmentTwo
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.tasklist.FragmentOneTask
import com.lanrivio.qhsenc.ui.tasklist.ReasonRejectBottomSheetDialogFragment
import com.lanrivio.qhsenc.ui.tasklist.TaskListActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.util.concurrent.CompletableFuture

/** The user's tasks from the bell, marking a task read, declining a task. */
@RunWith(RobolectricTestRunner::class)
class TaskListTest {
    /**
     * A new stub server for each test, ended after it.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun bellOpensTheUsersTasksWithTheirCounts() {
        val tasks = taskList()
        // findings 7 (Open, rejected) and 2 (Progress) are assigned to 1001 in 9901
        assertTrue(AppRobot.runUntil { rows(list(tasks)) == listOf("QNC/9901/00007", "NCR/9901/00002") })
        assertEquals("Your have 2 Active Task", tasks.findViewById<TextView>(R.id.task_project_name_txt).text)
        assertEquals("1 In Progress Task", tasks.findViewById<TextView>(R.id.text_in_progress_task).text)
        assertEquals("1 New Task", tasks.findViewById<TextView>(R.id.text_new_task).text)

        // a task opens the list filtered on it, with its form
        val open = openTask(tasks)
        // A task opened from the task list carries isTaskList "1", and its form is for finding 2.
        assertEquals("1", open.intent.getStringExtra("isTaskList"))
        assertEquals(2, formOf(open).repo!!.ID)
    }

    @Test
    fun openingAnUnreadTaskMarksItReadAndTheSyncSendsIt() {
        val main = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        val list = (main.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne).binding.listRecyclerView
        assertTrue(AppRobot.runUntil { "QNC/9901/00007" in rows(list) })
        // Unread on the server before the tap; after it both the server and the Room copy must
        // read 1.
        assertEquals(0, serverRow(7).getInt("isRead"))
        tap(list, "QNC/9901/00007")
        assertTrue(AppRobot.runUntil { serverRow(7).getInt("isRead") == 1 && stored(main, 7)?.isRead == 1 })
    }

    @Test
    fun declineWithAReasonReachesTheServer() {
        val activity = openTask()
        val form = formOf(activity)
        val sheet = declineSheet(form)
        sheet.requireView().findViewById<EditText>(R.id.editTextReasonReject).setText("Bukan pekerjaan kami")
        sheet.requireView().findViewById<Button>(R.id.btnSubmitReason).performClick()
        // Status 5 is what a decline sends, as the sync test also checks.
        assertTrue(AppRobot.runUntil { serverRow(2).getInt("TaskStatusID") == 5 })
        assertEquals("Bukan pekerjaan kami", serverRow(2).getString("Reason"))
        // the form closes and the list behind it reloads; the task's form does not open again
        AppRobot.settle(2000)
        assertFalse(form.isAdded)
        assertTrue(activity.supportFragmentManager.fragments.none { it is FragmentTwo })
    }

    @Test
    fun declineCancelledFromTheSheetChangesNothing() {
        val activity = openTask()
        val form = formOf(activity)
        val sheet = declineSheet(form)
        sheet.requireView().findViewById<Button>(R.id.btnCancelReason).performClick()
        // A long settle, so a send or close started by the cancel would have time to show.
        AppRobot.settle(3000)
        assertFalse(sheet.isAdded)
        assertTrue(form.isAdded)
        assertEquals(2, serverRow(2).getInt("TaskStatusID"))
        assertTrue(serverRow(2).isNull("Reason"))
        // The Room row keeps status 2 and is not queued for a later sync either.
        val row = stored(activity, 2)!!
        assertEquals(2, row.taskStatusID)
        assertFalse(row.isSyncPending)
    }

    /** The bell of the findings list: the user's task list. */
    private fun taskList(): TaskListActivity {
        val main = AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        // The bell's count must match the two tasks before it is tapped.
        assertTrue(AppRobot.runUntil { main.binding.notificationCountText.text.toString() == "2" })
        main.binding.iconNotification.performClick()
        return AppRobot.launch(TaskListActivity::class.java, started(TaskListActivity::class.java))
    }

    private fun list(tasks: TaskListActivity) =
        (tasks.supportFragmentManager.findFragmentByTag("fragmentOneTask") as FragmentOneTask).binding.listRecyclerView

    /** The task NCR/9901/00002 opened from the task list: the list filtered on it, with its form. */
    private fun openTask(tasks: TaskListActivity = taskList()): HeaderListActivityWithFragment {
        // the stored tasks show first; the server's list then replaces them
        assertTrue(AppRobot.runUntil { rows(list(tasks)) == listOf("QNC/9901/00007", "NCR/9901/00002") })
        // Gives the server's list time to replace the stored rows, so the tapped row is the
        // current one.
        AppRobot.settle(500)
        tap(list(tasks), "NCR/9901/00002")
        return AppRobot.launch(HeaderListActivityWithFragment::class.java, started(HeaderListActivityWithFragment::class.java))
    }

    private fun formOf(activity: HeaderListActivityWithFragment): FragmentTwo {
        var form: FragmentTwo? = null
        // Polls until the form exists and is resumed; the cast to a nullable type gives null while
        // it is missing.
        assertTrue(AppRobot.runUntil {
            form = activity.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo?
            form?.isResumed == true
        })
        AppRobot.settle()
        return form!!
    }

    private fun declineSheet(form: FragmentTwo): ReasonRejectBottomSheetDialogFragment {
        form.binding.btnDeclineQNC.performClick()
        AppRobot.settle(300)
        // The sheet is a child of the form, under the tag reasonReject.
        return form.childFragmentManager.findFragmentByTag("reasonReject") as ReasonRejectBottomSheetDialogFragment
    }

    /** The next activity the app started of [type] (the launch also asks for permissions). */
    private fun started(type: Class<*>): Intent =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == type.name }

    /** The Kd_TransNonConformity of each row shown. */
    private fun rows(list: RecyclerView): List<String> {
        // An exact 20000-pixel-tall layout lets the RecyclerView bind every row as a child, not
        // only those a screen would show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // A row's code is its first text shaped like QNC/9901/00007; rows without one are skipped.
        return (0 until list.childCount).mapNotNull { i -> texts(list.getChildAt(i)).firstOrNull { Regex("\\w+/\\d+/\\d+").matches(it) } }
    }

    private fun tap(list: RecyclerView, kd: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { kd in texts(it) }
        (row as ViewGroup).getChildAt(0).performClick()
        AppRobot.settle(300)
    }

    /**
     * Depth first, in child order, so a row's texts come in layout order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The finding as the app keeps it offline (Room refuses the main thread). */
    private fun stored(activity: HeaderListActivityWithFragment, id: Int): NonConformityHeaderInqEnt? {
        // Uses the list's own DAO, so it reads the database the app writes.
        val dao = (activity.supportFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne).headerListViewModel.dao
        return CompletableFuture.supplyAsync { dao.queryNCHeaderExisting(id, "9901") }.get()
    }

    /** The finding as the server replacement answers the app's list inquiry. */
    private fun serverRow(id: Int): JSONObject {
        // Only the first row of the answer is returned; an empty Table makes getJSONObject throw.
        val body = JSONArray().put(JSONObject().put("Params", "@UniqueDesc").put("ParamsValue", "T_NonConformity_Inq"))
            .put(JSONObject().put("Params", "@whereCond").put("ParamsValue", " AND a.ID = $id"))
        val http = URL(server.url + "REST/API/General/GetDataDDL").openConnection().apply { doOutput = true }
        http.getOutputStream().use { it.write(body.toString().toByteArray()) }
        val answer = JSONObject(http.getInputStream().reader().readText())
        return JSONObject(answer.getString("Message")).getJSONArray("Table").getJSONObject(0)
    }
}
