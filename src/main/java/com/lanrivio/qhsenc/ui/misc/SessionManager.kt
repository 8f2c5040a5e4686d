/*
 * Keeps the app's login session, server address, project selection and sync progress in one
 * private SharedPreferences file. The init block opens that file and a single editor, and every
 * setter reuses them. Each setter puts its value and commits at once, so a later getter reads it
 * back. Keys that were never written come back as fixed defaults. RemoveSession empties the whole
 * file, so after logout every getter returns those defaults.
 */
package com.lanrivio.qhsenc.ui.misc

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.util.HashMap

class SessionManager(internal var _context: Context) {

    internal var PRIVATE_MODE = 0
    internal var pref: SharedPreferences
    /**
     * Shared by all setters; each put stays pending on this editor until the commit that every
     * setter calls right after it.
     */
    internal var editor: SharedPreferences.Editor

    /**
     * Puts nik, email, role and token into a new map, reading missing keys as empty strings; the
     * name is not included. A key is left out only if getString yields null.
     */
    fun getUserDetails(): HashMap<String, String> {
        val user = HashMap<String, String>()
        pref.getString(KEY_NIK, "")?.let { user[KEY_NIK] = it }
        pref.getString(KEY_EMAIL, "")?.let { user[KEY_EMAIL] = it }
        pref.getString(KEY_ROLE, "")?.let { user[KEY_ROLE] = it }
        pref.getString(KEY_TOKEN, "")?.let { user[KEY_TOKEN] = it }
        return user
    }

    ///////////////////////////////////////////////////////////////////////// URL CONFIG

    fun getUrlConfig(): String = pref.getString(URL_CONFIG, "http://app.example/").toString()

    fun setUrlConfig(urlConfig: String) {
        editor.putString(URL_CONFIG, urlConfig)
        editor.commit()
        Log.d(TAG, "url login session modified, config: $urlConfig")
    }

    fun getKodeProyek(): String = pref.getString("ProyekID", "9901").toString()

    fun setKodeProyek(kodeProyek: String){
        editor.putString("ProyekID",kodeProyek)
        editor.commit()
        Log.d(TAG,"Kode proyek modified, kodeProyek: $kodeProyek")
    }

    /**
     * Reads the "RoleName" key that setRole writes, which is separate from the "role" key that
     * createLoginSession stores under KEY_ROLE.
     */
    fun getRole(): String = pref.getString("RoleName", "").toString()

    fun setRole(roleName: String){
        editor.putString("RoleName",roleName)
        editor.commit()
        Log.d(TAG,"Role login session modified!")
    }

    ///////////////////////////////////////////////////////////////////////// USER DETAIL
    fun isLoggedIn(): Boolean = pref.getBoolean(IS_LOGIN, false)

    /**
     * Returns the stored nik rather than a flag; an empty string means no nik was saved.
     */
    fun isNikUserLoggedIn(): String = pref.getString(KEY_NIK, "").toString()

    fun getUserToken(): String = pref.getString(KEY_TOKEN,"").toString()

    fun getUserName(): String = pref.getString(KEY_NAMA,"").toString()

    fun getUserEmail(): String = pref.getString(KEY_EMAIL,"").toString()

    /**
     * The flag is kept as a string and reads as "0" when it was never set.
     */
    fun isSyncing(): String = pref.getString("isSyncing","0").toString()

    fun setSyncing(isSyncing: String) {
        editor.putString("isSyncing",isSyncing);editor.commit()
    }

    fun getSyncPercentage(): Int = pref.getInt("syncPercentage",0)

    fun setSyncPercentage(syncPercentage: Int){ editor.putInt("syncPercentage", syncPercentage); editor.commit() }

    /**
     * All six values go into one commit, so they are written together.
     */
    fun createLoginSession(isLoggedIn: Boolean, nik: String, email: String, role: String, token: String, nama : String) {
        editor.putBoolean(IS_LOGIN, isLoggedIn)
        editor.putString(KEY_NIK, nik)
        editor.putString(KEY_EMAIL, email)
        editor.putString(KEY_ROLE,role)
        editor.putString(KEY_TOKEN,token)
        editor.putString(KEY_NAMA,nama)
        editor.commit()
        Log.d(TAG,"Login session created")
    }

    /**
     * Reopens the file and a fresh editor, then clears every key, including the URL, project and
     * sync entries as well as the login data.
     */
    fun RemoveSession() { // Reset session when user log out.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
        editor.clear()
        editor.commit()
    }

    init {
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }

    // Property forms of the getters and setters above, as most callers read them; the JVM names
    // stay those of the functions.
    @get:JvmName("kodeProyekProperty")
    val kodeProyek: String get() = getKodeProyek()
    /**
     * Without the JvmName, this getter would compile to getUrlConfig() and clash with the function
     * of that name.
     */
    @get:JvmName("urlConfigProperty")
    val urlConfig: String get() = getUrlConfig()
    @get:JvmName("userTokenProperty")
    val userToken: String get() = getUserToken()
    @get:JvmName("isNikUserLoggedInProperty")
    val isNikUserLoggedIn: String get() = isNikUserLoggedIn()
    /**
     * The getter and setter share one JVM name, which works because the setter takes an Int
     * parameter.
     */
    var syncPercentage: Int
        @JvmName("syncPercentageProperty") get() = getSyncPercentage()
        @JvmName("syncPercentageProperty") set(value) = setSyncPercentage(value)

    fun setNamaProyek(namaProyek: String) {
        editor.putString("NamaProyek",namaProyek)
        editor.commit()
        Log.d(TAG,"Kode proyek modified, namaProyek: $namaProyek")
    }

    /**
     * Reads "NamaProyek" as saved by setNamaProyek, with an empty string if unset.
     */
    fun getNamaProyek(namaProyek: String): String {
        return pref.getString("NamaProyek", "").toString()
    }

    /**
     * PREF_NAME and IS_LOGIN are private, so only this class uses them; the other keys can be read
     * from other classes.
     */
    companion object {
        // All Shared Preferences Keys
        private val PREF_NAME = "TBPPref"
        private val IS_LOGIN = "IsLoggedIn"
        val KEY_NIK = "nik"
        val KEY_EMAIL = "email"
        val KEY_ROLE = "role"
        val KEY_TOKEN = "token"
        val KEY_NAMA = "nama"
        val KEY_KODEPROYEK = "kodeproyek"
        val KEY_IDSPK = "IdSpk"
        val KEY_TOWER = "Tower"
        val KEY_FLOOR = "Floor"
        val KEY_ZONA = "Zona"
        val KEY_NAMAVENDORJKH = "NamaVendorJkh"
        val KEY_NAMAPEKERJAAN = "NamaPekerjaan"
        val KEY_PERCENTAGE = "Percentage"
        val KEY_IDVENDOR = "IdVendor"
        val KEY_KODESPK = "KodeSpk"
        val URL_CONFIG = "url_config"
        val KEY_LATLNG = "latlng"
        private val TAG = "SessionManager"
    }
}
