/*
 * Checks that the app's Dagger graph hands out objects that work together: SessionManager is given
 * the StubServer url and project 9901, a header-list fragment is injected through the screen
 * subcomponent, and its view-model factory yields a view model whose Room dao and TotalAPIService
 * both answer.
 */
package com.lanrivio.qhsenc

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lanrivio.qhsenc.server.StubServer
import com.lanrivio.qhsenc.ui.headerlist.FragmentOne
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding
import com.lanrivio.qhsenc.ui.misc.SessionManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationGraphTest {

    @Test
    fun applicationGraphHandsOutWorkingObjects() {
        val app = RuntimeEnvironment.getApplication()
        // The graph is read from QHSENCApp, so Robolectric must have created that application
        // class for the rest to run.
        assertTrue(app is QHSENCApp)
        val server = StubServer.start()
        try {
            // The url and project are stored before injection so the API service handed to the
            // view model targets StubServer.
            SessionManager(app).setUrlConfig(server.url)
            SessionManager(app).setKodeProyek("9901")

            // A screen's subcomponent fills its @Inject fields.
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = FragmentOne()
            // plus builds the screen's subcomponent from a HeaderListModule holding the activity
            // and a blank finding; injectTo then fills the fragment's fields.
            QHSENCApp.graph.plus(HeaderListModule(activity, AppRobot.blankFinding())).injectTo(fragment)
            assertEquals("9901", fragment.sessionManager.getKodeProyek())
            val viewModel = fragment.headerListViewModelFactory.create(HeaderListViewModelNoBinding::class.java)

            // The database and TotalAPIService (on the session's url) come from the graph.
            assertEquals(0, AppRobot.background { viewModel.dao.queryNCHeaderAllByProyek("9901") }.size)
            val request = JsonArray().apply {
                add(JsonObject().apply { addProperty("Params", "@UniqueDesc"); addProperty("ParamsValue", "M_Keputusan_DDL") })
                add(JsonObject().apply { addProperty("Params", "@Type"); addProperty("ParamsValue", "1") })
            }
            // blockingGet waits for the reply; its message is a JSON string whose Table array is
            // expected to hold three rows for the M_Keputusan_DDL list.
            val answer = viewModel.apiService.doInquiry(request)!!.blockingGet()
            assertTrue(answer.isSucceed)
            assertEquals(3, JSONObject(answer.message).getJSONArray("Table").length())
        } finally {
            // Runs even when an assertion fails, so the server is always stopped.
            server.stop()
        }
    }
}
