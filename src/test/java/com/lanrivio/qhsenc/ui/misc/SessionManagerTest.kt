/*
 * Checks that SessionManager keeps the login and launcher settings across instances: a fresh one
 * first gives its defaults, then values written through one instance are read back through a
 * second built on the same application.
 */
package com.lanrivio.qhsenc.ui.misc

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {

    private fun session() = SessionManager(RuntimeEnvironment.getApplication())

    @Test
    fun launcherHandOffIsStoredAndReadBack() {
        val before = session()
        assertFalse(before.isLoggedIn())
        assertEquals("http://app.example/", before.getUrlConfig())
        assertEquals("9901", before.getKodeProyek())
        assertEquals("", before.getUserDetails()[SessionManager.KEY_NIK])

        before.createLoginSession(true, "1001", "budi@example.com", "user", "tok-1", "Budi")
        before.setUrlConfig("http://127.0.0.1:8080/")
        before.setKodeProyek("1234")

        // A second instance reads what the first wrote, so the values are stored, not held in that
        // object.
        val after = session()
        assertTrue(after.isLoggedIn())
        val user = after.getUserDetails()
        assertEquals("1001", user[SessionManager.KEY_NIK])
        assertEquals("budi@example.com", user[SessionManager.KEY_EMAIL])
        assertEquals("user", user[SessionManager.KEY_ROLE])
        assertEquals("tok-1", user[SessionManager.KEY_TOKEN])
        assertEquals("Budi", after.getUserName())
        assertEquals("http://127.0.0.1:8080/", after.getUrlConfig())
        assertEquals("1234", after.getKodeProyek())
    }
}
