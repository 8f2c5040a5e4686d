/*
 * Checks a finding's comments end to end against StubServer: sending from the form and from
 * CommentListActivity, storing a comment in Room when the network is off, sending stored comments
 * when the comment list or the findings list opens online, and the relogin message on a refused
 * token. serverComments reads what the server holds through a raw GetDataDDL request, so those
 * checks don't depend on the app's screens. The network is switched off and on through the shadow
 * ConnectivityManager, using the network info captured when the test instance is built.
 */
package com.lanrivio.qhsenc.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.AppRobot
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.detailcomment.CommentListActivity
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
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A finding's comments, read and added from the form and from CommentListActivity. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    private val server = StubServer.start()
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Kept so a test can go back online after sendOffline set the network info to null.
     */
    private val online = connectivity.activeNetworkInfo
    private val network = shadowOf(connectivity)
    /**
     * The two comments the server already holds for finding 1's detail, in the order it returns
     * them.
     */
    private val seeded = listOf("Mohon segera diperbaiki", "Baik, dijadwalkan minggu ini")

    @After
    fun stop() = server.stop()

    @Test
    fun commentsAddedFromTheFormAreListedInOrder() {
        val (activity, form) = openFinding1()
        // The button shows the finding's comment count: two before anything is sent.
        assertEquals("view 2 comments", form.binding.btnViewAllComments.text.toString())
        // send waits until each comment reaches the server and the form shows it as latest, so the
        // order stays fixed.
        for (text in listOf("Komentar satu", "Komentar dua")) send(form, text)
        assertEquals(seeded + "Komentar satu" + "Komentar dua", serverComments())
        // the form shows the latest comment and the count
        assertEquals("Komentar dua", latest(form))
        assertEquals("view 4 comments", form.binding.btnViewAllComments.text.toString())

        val list = openCommentList(activity, form)
        // Waits for all four rows before the order is checked.
        AppRobot.runUntil { rows(list).size == 4 }
        assertEquals(seeded + "Komentar satu" + "Komentar dua", rows(list))

        // the list's own send box
        val screen = list.context as CommentListActivity
        screen.binding.editTextCommentActivity.setText("Komentar tiga")
        screen.binding.btnSendCommentActivity.performClick()
        AppRobot.runUntil { rows(list).size == 5 }
        assertEquals(seeded + "Komentar satu" + "Komentar dua" + "Komentar tiga", rows(list))
        // After the third comment the list and the server agree row for row.
        assertEquals(rows(list), serverComments())
    }

    @Test
    fun anOfflineCommentIsStoredAndSentWhenTheCommentListOpensOnline() {
        val (activity, form) = openFinding1()
        sendOffline(form, "Komentar offline")
        // single fails unless exactly one comment is pending; it is stored with the offline ID -1.
        val stored = pending(form).single()
        assertEquals("-1" to "Komentar offline", stored.ID to stored.Description)
        // Nothing reached the server while offline.
        assertEquals(seeded, serverComments())

        // Back online before the list opens, which is when the stored comment is expected to be
        // sent.
        network.setActiveNetworkInfo(online)
        val list = openCommentList(activity, form)
        // Waits until the server and the list both show three comments, then settles so the
        // pending flag is cleared in Room before it is checked.
        AppRobot.runUntil { serverComments().size == 3 && rows(list).size == 3 }
        AppRobot.settle(1000)
        assertEquals(seeded + "Komentar offline", serverComments())
        assertEquals(seeded + "Komentar offline", rows(list))
        assertTrue(pending(form).isEmpty())
    }

    @Test
    fun offlineCommentsOnTwoFindingsAreSentWhenTheFindingsListOpensOnline() {
        val (activity, form) = openFinding1()
        sendOffline(form, "Komentar offline")
        // Finding 3 starts with no comments, so its form shows 1 after the offline send, not 3.
        sendOffline(tapFinding(activity, 3), "Komentar temuan 3", shown = 1)
        // Pending comments of both findings sit in one table, so either form's dao sees two.
        assertEquals(2, pending(form).size)
        network.setActiveNetworkInfo(online)
        // Only the findings list opens this time; the wait covers both details on the server and
        // an empty pending table.
        AppRobot.launch(HeaderListActivityWithFragment::class.java, AppRobot.launcherIntent(server))
        assertTrue(AppRobot.runUntil {
            serverComments() == seeded + "Komentar offline" && serverComments(103) == listOf("Komentar temuan 3") && pending(form).isEmpty()
        })
    }

    @Test
    fun aRefusedTokenAsksToRelogin() {
        // The test expects StubServer to refuse token-expired, the form to show the relogin toast
        // and the server to keep its two comments.
        val (_, form) = openFinding1("token-expired")
        form.binding.editTextComment.setText("Komentar")
        form.binding.btnSendComment.performClick()
        assertTrue(AppRobot.runUntil { ShadowToast.getTextOfLatestToast() == "Session expired, please relogin." })
        assertEquals(seeded, serverComments())
    }

    /** Opens finding 1 (detail 101, two seeded comments) from the list, as user 1001 taps it. */
    private fun openFinding1(token: String = "token-1001"): Pair<HeaderListActivityWithFragment, FragmentTwo> {
        val launcher = AppRobot.launcherIntent(server).putExtra("token", token)
        val activity = AppRobot.launch(HeaderListActivityWithFragment::class.java, launcher)
        val form = tapFinding(activity, 1)
        AppRobot.runUntil { form.binding.containerComment.childCount > 0 }
        return activity to form
    }

    /** Taps the finding's row (findings newest first: 7, 5, 4, 3, 2, 1) and waits for its form. */
    private fun tapFinding(activity: HeaderListActivityWithFragment, id: Int): FragmentTwo {
        val list = activity.findViewById<RecyclerView>(R.id.listRecyclerView)
        // Six rows mean the list has loaded; the 1080 by 4000 layout gives every row a view
        // holder, as findViewHolderForAdapterPosition finds only laid-out rows.
        AppRobot.runUntil { (list.adapter?.itemCount ?: 0) == 6 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The index follows the display order, so finding 1 is at 5 and finding 3 at 3.
        val row = list.findViewHolderForAdapterPosition(listOf(7, 5, 4, 3, 2, 1).indexOf(id))!!.itemView
        // Bindings are flushed so the row holds its data before its first child is clicked.
        DataBindingUtil.findBinding<ViewDataBinding>(row)!!.executePendingBindings()
        ((row as ViewGroup).getChildAt(0)).performClick()
        var form: FragmentTwo? = null
        // The wait ends only once the fragment tagged fragmentTwo has a view and shows the tapped
        // finding.
        AppRobot.runUntil {
            form = activity.supportFragmentManager.findFragmentByTag("fragmentTwo") as FragmentTwo?
            form?.view != null && form!!.repo?.ID == id
        }
        assertEquals(id, form!!.repo!!.ID)
        return form!!
    }

    /** The comments Room still holds to send (Room refuses the main thread). */
    private fun pending(form: FragmentTwo) =
        Executors.newSingleThreadExecutor().submit(Callable { form.headerListDetailViewModel.daoComments.queryCommentUnsynced() }).get()

    /** Sends [text] offline and waits for the form to show [shown] comments. */
    private fun sendOffline(form: FragmentTwo, text: String, shown: Int = 3) {
        // The network is cleared before the click, which is what makes the form keep the comment
        // offline.
        network.setActiveNetworkInfo(null)
        form.binding.editTextComment.setText(text)
        form.binding.btnSendComment.performClick()
        AppRobot.runUntil { ShadowToast.getTextOfLatestToast() == "Save Comment Offline." && form.binding.btnViewAllComments.text == "view $shown comments" }
    }

    private fun send(form: FragmentTwo, text: String) {
        form.binding.editTextComment.setText(text)
        form.binding.btnSendComment.performClick()
        // Ends once the server holds the text and the form shows it as latest.
        AppRobot.runUntil { serverComments().contains(text) && latest(form) == text }
    }

    private fun openCommentList(activity: HeaderListActivityWithFragment, form: FragmentTwo): RecyclerView {
        form.binding.btnViewAllComments.performClick()
        // Robolectric records the intent the activity tried to start instead of opening it, so it
        // is launched here explicitly.
        return AppRobot.launch(CommentListActivity::class.java, shadowOf(activity).nextStartedActivity)
            .findViewById(R.id.listCommentRecyclerView)
    }

    /** The comment texts CommentListActivity shows, top to bottom. */
    private fun rows(list: RecyclerView): List<String> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, i)
            DataBindingUtil.findBinding<ViewDataBinding>(holder.itemView)!!.executePendingBindings()
            holder.itemView.findViewById<TextView>(R.id.comment_description).text.toString()
        }
    }

    /** The comment the form shows as the latest. */
    private fun latest(form: FragmentTwo) = form.binding.containerComment.findViewById<TextView>(R.id.comment_description)?.text?.toString()

    /** The comments the server holds for the detail (finding 1's by default), oldest first, asked as the app asks (GetDataDDL). */
    private fun serverComments(detail: Int = 101): List<String> {
        // The same parameters as the app's request: the comment inquiry, a condition on the detail
        // ID, page 1 of up to 100 rows, sorted by a.ID.
        val body = JSONArray()
        for ((k, v) in listOf("@UniqueDesc" to "SPT_NonConformity_Comment_Inq", "@WhereCond" to "AND a.NonConformityDetailID = $detail",
                "@CurrentPage" to "1", "@PageSize" to "100", "@SortBy" to "a.ID")) body.put(JSONObject().put("Params", k).put("ParamsValue", v))
        // server.url must end in a slash, since the path is appended to it directly.
        val http = URL(server.url + "REST/API/General/GetDataDDL").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        // The reply's Message field is itself a JSON string, parsed a second time to reach the
        // Table rows.
        val table = JSONObject(JSONObject(http.inputStream.reader().readText()).getString("Message")).getJSONArray("Table")
        return (0 until table.length()).map { table.getJSONObject(it).getString("Description") }
    }
}
