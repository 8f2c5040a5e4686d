/*
 * Stands in for the contractor's REST server, which can't be had here (and for the repository search that the
 * template list screen calls). A small HTTP server on 127.0.0.1 answering the calls of data/remote/TotalAPIService
 * from an embedded H2 database in SQL Server mode, so the app's @whereCond fragments run as they are. Its tables and
 * starting rows are in StubServerData.sql beside this file; every answer is computed from what is stored.
 */
package com.lanrivio.qhsenc.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.h2.jdbcx.JdbcDataSource
import org.h2.tools.RunScript
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.sql.Connection
import java.sql.Statement
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class StubServer private constructor(port: Int) {

    private val db: Connection = JdbcDataSource().apply {
        setURL("jdbc:h2:mem:stubserver${instances.incrementAndGet()};MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE")
    }.connection
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private val pool = Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } }

    /** The base URL the launcher passes as `url`; it ends with "/". */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    init {
        StubServer::class.java.getResourceAsStream("StubServerData.sql")!!.reader().use { RunScript.execute(db, it) }
        // the seed names its IDs; new rows continue after them
        for (table in listOf("M_Document", "T_NonConformity", "T_NonConformityDetail", "T_NonConformity_Picture",
                "T_NonConformity_PictureDetail", "T_NonConformity_Comment", "T_NonConformity_Coordinate")) {
            val next = value("SELECT COALESCE(MAX(ID), 0) + 1 FROM $table")
            db.createStatement().use { it.execute("ALTER TABLE $table ALTER COLUMN ID RESTART WITH $next") }
        }
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
        synchronized(db) { db.close() }
    }

    // ---- HTTP

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val route = path.lowercase()
            if (ex.requestMethod == "GET" && route.startsWith("/cisuploads/")) {
                val file = synchronized(db) { bytes("SELECT Content FROM M_Document WHERE Path = ?", path.substring(11)) }
                if (file == null) send(ex, 404, "text/plain", "Not found".toByteArray())
                else send(ex, 200, if (route.endsWith(".pdf")) "application/pdf" else "image/jpeg", file)
                return
            }
            val body = if (ex.requestMethod == "POST") JsonParser.parseString(ex.requestBody.reader().readText()) else null
            val answer = synchronized(db) {
                when {
                    ex.requestMethod == "GET" && route == "/search/repositories" -> searchRepositories(query(ex))
                    body == null -> null
                    route == "/rest/api/general/getdataddl" -> inquiry(body.asJsonArray)
                    route == "/rest/api/transaction/qhse/nonconformance/save" -> withUser(body.asJsonObject, ::saveFinding)
                    route == "/rest/api/transaction/qhse/nonconformancedetail/save" -> withUser(body.asJsonObject, ::saveProgress)
                    route == "/rest/api/transaction/qhse/nonconformancedetailcomment/save" -> withUser(body.asJsonObject, ::saveComment)
                    route == "/rest/api/general/uploadfile" -> withUser(body.asJsonObject, ::uploadFile)
                    else -> null
                }
            }
            if (answer == null) send(ex, 404, "text/plain", "Not found".toByteArray())
            else send(ex, 200, "application/json; charset=utf-8", answer.toString().toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 200, "application/json; charset=utf-8", envelope(false, e.toString()).toString().toByteArray())
        }
    }

    private fun query(ex: HttpExchange): Map<String, String> = (ex.requestURI.rawQuery ?: "").split("&")
        .filter { it.contains("=") }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun send(ex: HttpExchange, code: Int, type: String, data: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, data.size.toLong())
        ex.responseBody.use { it.write(data) }
    }

    private fun envelope(ok: Boolean, message: String, varOutput: String = "") = JsonObject().apply {
        addProperty("Message", message)
        addProperty("IsSucceed", ok)
        addProperty("VarOutput", varOutput)
    }

    // ---- GetDataDDL

    private fun inquiry(request: JsonArray): JsonObject {
        // parameter names without "@", lower case: the app sends @PageSize, @Pagesize and @pagesize alike
        val p = request.associate { e -> text(e.asJsonObject, "Params").orEmpty().removePrefix("@").lowercase() to text(e.asJsonObject, "ParamsValue").orEmpty() }
        val name = p["uniquedesc"].orEmpty()
        val table = procedure(name.lowercase(), p) ?: return envelope(false, "Unknown @UniqueDesc $name")
        return envelope(true, JsonObject().apply { add("Table", table) }.toString())
    }

    private fun procedure(name: String, p: Map<String, String>): JsonArray? = when (name) {
        "t_nonconformity_inq" -> {
            val args = ArrayList<Any?>()
            page(p, "SELECT * FROM ($FINDINGS) a WHERE 1 = 1" + opt("a.ProjectCode = ?", p["projectcode"], args) + where(p), "a.ID DESC", args)
        }
        "spt_nonconformity_pictureheader_inq" -> {
            page(p, "SELECT a.ID, a.DocID, a.NonConformityHeaderID AS NonConformanceHeaderID, a.Description, " +
                "(SELECT f.Path FROM M_Document f WHERE f.ID = a.DocID) AS imagePath, 'True' AS Status, a.Pengubah AS Creator, " +
                "a.Urut, a.Pengubah FROM T_NonConformity_Picture a WHERE a.Status = 1" + where(p), "a.Urut")
        }
        "spt_nonconformity_picturedetail_inq" -> {
            page(p, "SELECT a.ID, a.DocID, a.NonConformityDetailID, (SELECT d.NonConformityHeaderID FROM T_NonConformityDetail d " +
                "WHERE d.ID = a.NonConformityDetailID) AS NonConformanceHeaderID, a.Description, (SELECT f.Path FROM M_Document f " +
                "WHERE f.ID = a.DocID) AS imagePath, 'True' AS Status, a.Pengubah AS Creator, a.Urut, a.Pengubah " +
                "FROM T_NonConformity_PictureDetail a WHERE a.Status = 1" + where(p), "a.Urut")
        }
        "spt_nonconformity_comment_inq" -> {
            // Status as the BIT it is (Gson reads true as "true", the value Room's comment queries keep); newest first, as
            // the form shows the first row as the latest comment and CommentListActivity reverses the list
            page(p, "SELECT a.ID, a.NonConformityDetailID AS NonConformanceDetailID, a.Description, a.Pengubah, a.Status, " +
                "CAST(NULL AS VARCHAR) AS TokenID, a.KodeProyek, FORMATDATETIME(a.CreatedDate, 'yyyy-MM-dd''T''HH:mm:ss.SSS') AS CreatedDate, " +
                "FALSE AS isSyncPending, a.Pembuat FROM T_NonConformity_Comment a WHERE a.Status = 1" + where(p), "a.ID DESC")
        }
        "t_nonconformity_coordinate_inq" -> {
            page(p, "SELECT a.ID, a.NonConformityHeaderID AS NonConformanceHeaderID, a.Description, a.PathX, a.PathY, a.Pengubah, " +
                "'True' AS Status, a.DocID, COALESCE(a.TaskStatusID, 0) AS TaskStatusID FROM T_NonConformity_Coordinate a " +
                "WHERE a.Status = 1" + where(p), "a.ID")
        }
        "getlist_assigntoo_inq" -> {
            page(p, "SELECT M_User.NIK, M_User.Nama, M_USER_ROLE.Status FROM M_USER_ROLE JOIN M_User ON M_User.NIK = M_USER_ROLE.NIK " +
                "WHERE 1 = 1" + where(p), "M_User.Nama")
        }
        "spm_user_getbyjabatan" -> {
            // @Jabatan and @kodeproyek are lists of quoted names ('a', 'b'); they are taken as values
            val jabatan = names(p["jabatan"])
            val projects = names(p["kodeproyek"])
            val args = ArrayList<Any?>(jabatan.map { it.lowercase() } + projects)
            var sql = "SELECT u.NIK AS nik, u.Nama AS nama, u.Status FROM M_User u WHERE LOWER(u.Jabatan) IN (${marks(jabatan.size)})"
            if (projects.isNotEmpty()) sql += " AND EXISTS (SELECT 1 FROM M_USER_ROLE r WHERE r.NIK = u.NIK AND r.Kd_Proyek IN (${marks(projects.size)}))"
            page(p, sql + since(p, "u.WaktuUbah", args), "u.Nama", args)
        }
        "sp_ms_failure_risk_ddl" -> {
            val args = ArrayList<Any?>()
            page(p, "SELECT r.RiskValue AS [Value], r.Description FROM M_Failure_Risk r WHERE 1 = 1" + opt("r.Type = ?", p["type"], args), "r.RiskValue", args)
        }
        "sp_m_failure_effect_ddl" -> {
            val args = ArrayList<Any?>()
            val sql = "SELECT e.ID, e.Description, e.Status FROM M_Failure_Effect e WHERE 1 = 1" + opt("e.Tipe = ?", p["tipe"], args) + where(p)
            page(p, sql + since(p, "e.WaktuUbah", args), "e.ID", args)
        }
        "m_nonconformity_classification_ddl" -> {
            page(p, "SELECT c.ID, c.Description FROM M_NonConformity_Classification c WHERE 1 = 1" + where(p), "c.ID")
        }
        "list_vendorassign_ddl" -> {
            page(p, "SELECT Nama_Vendor, Kode_Vendor, Status FROM M_Vendor WHERE 1 = 1" + where(p) + where(p, "wherecond2"), "Nama_Vendor")
        }
        "spt_pekerjaan_ddl_mobile_qhse" -> {
            val args = ArrayList<Any?>()
            val sql = "SELECT w.ID, w.Deskripsi, w.Status FROM M_WorkCode w WHERE 1 = 1" + opt("w.Kode_Proyek = ?", p["kode_proyek"], args)
            page(p, sql + since(p, "w.WaktuUbah", args), "w.ID", args)
        }
        "spt_sprzonakerja_ddl_mobile", "spt_sprzonakerja_ddl" -> floorsOrZones(p)
        "m_keputusan_ddl" -> {
            val args = ArrayList<Any?>()
            page(p, "SELECT k.CategoryID, k.Keterangan FROM M_Keputusan k WHERE 1 = 1" + opt("k.Type = ?", p["type"], args), "k.CategoryID", args)
        }
        "spt_nonconformance_picvendor_ddl" -> {
            val args = ArrayList<Any?>()
            page(p, "SELECT v.PICVendorID, v.Name, v.VendorID FROM M_PICVendor v WHERE 1 = 1" + opt("v.Kode_Proyek = ?", p["kodeproyek"], args), "v.PICVendorID", args)
        }
        "get_inspeksi_sumberinspeksi" -> inspectionCategories(p, "Sumber")
        "get_inspeksi_jenistemuan" -> inspectionCategories(p, "Temuan")
        "sp_hse_assessment_checkuserqam" -> {
            rows("SELECT COUNT(*) AS CountQAMProyekRole FROM M_USER_ROLE WHERE NIK = ? AND Kd_Proyek = ? AND Role_Name = 'QAM' AND Status = 1",
                listOf(p["nik"], p["kodeproyek"]))
        }
        "sp_checkloggedweather" -> {
            rows("SELECT COUNT(*) AS CountLoggedWeather FROM T_LogWeather WHERE KodeProyek = ? AND NIK = ? AND CAST(Tanggal AS DATE) = CURRENT_DATE",
                listOf(p["kodeproyek"], p["nik"]))
        }
        else -> null
    }

    private fun floorsOrZones(p: Map<String, String>): JsonArray {
        val args = ArrayList<Any?>()
        val cond = where(p).ifBlank { "1 = 1" }
        return if (p["mode"].equals("Lantai", true)) page(p, "SELECT CONCAT([T_BS_Setting].FloorID, '|', [T_BS_Setting].TowerID) AS ID, " +
            "CONCAT([T_BS_Setting].Tower, ' - ', [T_BS_Setting].Floor) AS Deskripsi, [M_WorkCode].[ID] AS WorkCodeID, [T_BS_Setting].Status " +
            "FROM T_BS_Setting JOIN M_WorkCode ON [M_WorkCode].[ID] = [T_BS_Setting].WorkCodeID WHERE $cond" +
            since(p, "[T_BS_Setting].WaktuUbah", args), "[T_BS_Setting].ID", args)
        else page(p, "SELECT [M_Area].ID, [M_Area].Deskripsi, [M_Area].Kode_Lokasi, [M_Area].Kode_Zona, [M_Area].Status FROM M_Area " +
            "WHERE $cond" + since(p, "[M_Area].WaktuUbah", args), "[M_Area].ID", args)
    }

    private fun inspectionCategories(p: Map<String, String>, kind: String): JsonArray {
        val args = arrayListOf<Any?>(kind)
        val sql = "SELECT CategoryID, Keterangan, Status FROM M_Inspeksi_Kategori WHERE Jenis = ?" + where(p)
        return page(p, sql + since(p, "WaktuUbah", args), "CategoryID", args)
    }

    /** The @whereCond fragment (SQL by the protocol), appended as it is. */
    private fun where(p: Map<String, String>, key: String = "wherecond"): String {
        // SQL Server reads a date string such as '16-Dec-2026' (the filter's CONVERT(DATE,CreatedDate)='...'); H2 reads
        // only ISO dates, so such literals are written as ISO first
        val cond = Regex("'(\\d{1,2}-[A-Za-z]{3}-\\d{4})'").replace(p[key].orEmpty()) { m ->
            date(m.groupValues[1])?.let { "'${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it)}'" } ?: m.value
        }
        return if (cond.isBlank()) "" else " $cond"
    }

    private fun opt(cond: String, value: String?, args: MutableList<Any?>): String =
        if (value.isNullOrBlank()) "" else " AND $cond".also { args += value }

    /** The delta filter of @lastUpdatedDate (or @lastUpdateDate) on the stored update time. */
    private fun since(p: Map<String, String>, column: String, args: MutableList<Any?>): String =
        opt("ISNULL($column, '1900-01-02') > CAST(? AS TIMESTAMP)", p["lastupdateddate"] ?: p["lastupdatedate"], args)

    private fun names(list: String?): List<String> =
        list.orEmpty().split(",").map { it.trim().removeSurrounding("'").replace("''", "'").trim() }.filter { it.isNotEmpty() }

    private fun marks(n: Int) = if (n == 0) "NULL" else List(n) { "?" }.joinToString()

    /** Runs [sql] ordered by @SortBy (or [order]) and cut to the page of @CurrentPage / @PageSize when a size is sent. */
    private fun page(p: Map<String, String>, sql: String, order: String, args: List<Any?> = emptyList()): JsonArray {
        val size = p["pagesize"]?.toIntOrNull() ?: 0
        val number = (p["currentpage"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val ordered = "$sql ORDER BY ${p["sortby"].orEmpty().ifBlank { order }}"
        return if (size > 0) rows("$ordered OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", args + ((number - 1) * size) + size)
        else rows(ordered, args)
    }

    // ---- saves and uploads (the session token travels in the body as TokenID)

    private fun withUser(body: JsonObject, save: (JsonObject, String) -> JsonObject): JsonObject {
        val nik = value("SELECT NIK FROM M_User WHERE Token = ? AND Status = 1", text(body, "TokenID"))?.toString()
            ?: return envelope(false, "Token isn't valid")
        val project = text(body, "KodeProyek")
        if (!project.isNullOrEmpty() && value("SELECT COUNT(*) FROM M_USER_ROLE WHERE NIK = ? AND Kd_Proyek = ?", nik, project) == 0L)
            return envelope(false, "You don't have access")
        db.autoCommit = false
        try {
            return save(body, nik).also { db.commit() }
        } catch (e: Exception) {
            db.rollback()
            throw e
        } finally {
            db.autoCommit = true
        }
    }

    /** NonConformance/Save: the header with its one detail, pictures and drawing coordinates; Status "false" deletes. */
    private fun saveFinding(b: JsonObject, nik: String): JsonObject {
        var id = number(b, "ID") ?: 0
        // a delete sent again (the app re-sends one it already made online) finds the finding gone and succeeds
        if (text(b, "Status").equals("false", true)) {
            exec("UPDATE T_NonConformity SET Status = 0, Pengubah = ?, WaktuUbah = CURRENT_TIMESTAMP WHERE ID = ?", nik, id)
            exec("UPDATE T_NonConformityDetail SET Status = 0, Pengubah = ?, WaktuUbah = CURRENT_TIMESTAMP WHERE NonConformityHeaderID = ?", nik, id)
            return envelope(true, "Data has been deleted", id.toString())
        }
        if (id > 0 && value("SELECT COUNT(*) FROM T_NonConformity WHERE ID = ? AND Status = 1", id) == 0L)
            return envelope(false, "Finding $id is not found")
        val values = fields(b, HEADER) + nik
        id = if (id <= 0) insert("INSERT INTO T_NonConformity (${HEADER.joinToString()}, Pengubah, Pembuat, CreatedDate, WaktuUbah) " +
            "VALUES (${marks(HEADER.size + 2)}, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", values + (text(b, "Pembuat") ?: nik))
        else id.also { update("T_NonConformity", HEADER, values, it) }
        val detail = b.getAsJsonArray("NonConformanceDetailEnt")?.firstOrNull()?.asJsonObject
        if (detail != null) moveStatus(saveDetail(detail, id, nik), text(detail, "TaskStatus"), null)
        savePictures(b.getAsJsonArray("NonConformancePictureEnt"), "T_NonConformity_Picture", "NonConformityHeaderID", id, nik)
        for (e in b.getAsJsonArray("NonConformanceCoordinateEnt") ?: JsonArray()) {
            val c = e.asJsonObject
            val cid = number(c, "ID") ?: 0
            val active = text(c, "Status").equals("true", true)
            val values = listOf(number(c, "DocID"), text(c, "Description"), c["PathX"]?.asFloat, c["PathY"]?.asFloat, number(c, "TaskStatusID"), nik)
            if (cid > 0) exec("UPDATE T_NonConformity_Coordinate SET DocID = COALESCE(?, DocID), Description = ?, PathX = ?, PathY = ?, " +
                "TaskStatusID = ?, Pengubah = ?, Status = ?, WaktuUbah = CURRENT_TIMESTAMP WHERE ID = ? AND NonConformityHeaderID = ?",
                *(values + active + cid + id).toTypedArray())
            else if (active) insert("INSERT INTO T_NonConformity_Coordinate (DocID, Description, PathX, PathY, TaskStatusID, Pengubah, " +
                "NonConformityHeaderID, Status, WaktuUbah) VALUES (?, ?, ?, ?, ?, ?, ?, 1, CURRENT_TIMESTAMP)", values + id)
            // the drawing is the document the coordinates are tagged on
            number(c, "DocID")?.takeIf { it > 0 }?.let { exec("UPDATE T_NonConformity SET DocID = ? WHERE ID = ?", it, id) }
        }
        return envelope(true, "Data has been saved", id.toString())
    }

    /** NonConformanceDetail/Save: the assignee's progress (TaskStatus "3") or decline ("5"), with progress photos. */
    private fun saveProgress(b: JsonObject, nik: String): JsonObject {
        val header = number(b, "NonConformanceHeaderID") ?: 0
        if (value("SELECT COUNT(*) FROM T_NonConformity WHERE ID = ? AND Status = 1", header) == 0L)
            return envelope(false, "Finding $header is not found")
        val id = saveDetail(b, header, nik)
        text(b, "TaskStatus")?.let { moveStatus(id, it, text(b, "TaskStatusAditional")) }
        savePictures(b.getAsJsonArray("PictureDetail"), "T_NonConformity_PictureDetail", "NonConformityDetailID", id, nik)
        return envelope(true, "Data has been saved", id.toString())
    }

    private fun saveDetail(b: JsonObject, header: Int, nik: String): Int {
        // a detail sent as "0" (or a negative offline ID) is the finding's detail, or a new one if it has none
        val id = (number(b, "ID") ?: 0).takeIf { it > 0 }
            ?: (value("SELECT MAX(ID) FROM T_NonConformityDetail WHERE NonConformityHeaderID = ? AND Status = 1", header) as Int?)
        val values = fields(b, DETAIL) + nik
        val saved = if (id == null) insert("INSERT INTO T_NonConformityDetail (${DETAIL.joinToString()}, Pengubah, NonConformityHeaderID, " +
            "WaktuUbah) VALUES (${marks(DETAIL.size + 2)}, CURRENT_TIMESTAMP)", values + header)
        else id.also { update("T_NonConformityDetail", DETAIL, values, it) }
        if (text(b, "Status").equals("false", true)) exec("UPDATE T_NonConformityDetail SET Status = 0 WHERE ID = ?", saved)
        return saved
    }

    /**
     * The finding's status after a save, as the app moves it offline: a saved finding is Draft (0) without an assignee
     * ("-"), else Progress (2) with a target date and Open (1) without (saveAllOffline); "3" resolved, "4" closed,
     * "5" declined, "6" rejected (back to Open with TaskStatusAdditionalID 2, shown as "Rejected").
     */
    private fun moveStatus(detail: Int, taskStatus: String?, additional: String?) {
        val (status, extra) = when (taskStatus) {
            "3" -> 3 to (additional?.toIntOrNull() ?: 0)
            "4" -> 4 to null
            "5" -> 5 to (additional?.toIntOrNull() ?: 1)
            "6" -> 1 to 2
            else -> {
                // a finding saved again keeps its status once it has left draft
                val current = (value("SELECT TaskStatusID FROM T_NonConformityDetail WHERE ID = ?", detail) as? Number)?.toInt() ?: 0
                val assignTo = value("SELECT AssignTo FROM T_NonConformityDetail WHERE ID = ?", detail)?.toString()
                val target = value("SELECT TargetDate FROM T_NonConformityDetail WHERE ID = ?", detail)
                if (current > 0) current to null
                else (if (assignTo.isNullOrBlank() || assignTo == "-") 0 else if (target != null) 2 else 1) to 0
            }
        }
        exec("UPDATE T_NonConformityDetail SET TaskStatusID = ?, TaskStatusAdditionalID = COALESCE(?, TaskStatusAdditionalID) WHERE ID = ?", status, extra, detail)
        listOf("DraftDate", "OpenDate", "InProgressDate", "ResolvedDate", "ClosedDate").getOrNull(status)
            ?.let { exec("UPDATE T_NonConformityDetail SET $it = COALESCE($it, CURRENT_TIMESTAMP) WHERE ID = ?", detail) }
    }

    /** New pictures (ID "0" or negative, with the DocID of their upload) are added; a known ID takes the sent Status. */
    private fun savePictures(list: JsonArray?, table: String, parent: String, parentID: Int, nik: String) {
        for (e in list ?: return) {
            val o = e.asJsonObject
            val id = number(o, "ID") ?: 0
            val active = text(o, "Status").equals("true", true)
            val doc = number(o, "DocID") ?: 0
            if (id > 0) exec("UPDATE $table SET Status = ?, Pengubah = ?, WaktuUbah = CURRENT_TIMESTAMP WHERE ID = ? AND $parent = ?", active, nik, id, parentID)
            else if (active && doc > 0) insert("INSERT INTO $table ($parent, DocID, Urut, Description, Pengubah, Status, WaktuUbah) VALUES " +
                "(?, ?, (SELECT COALESCE(MAX(Urut), 0) + 1 FROM $table WHERE $parent = ?), ?, ?, 1, CURRENT_TIMESTAMP)",
                listOf(parentID, doc, parentID, text(o, "Description"), nik))
        }
    }

    /** NonConformanceDetailComment/Save. */
    private fun saveComment(b: JsonObject, nik: String): JsonObject {
        var id = number(b, "ID") ?: 0
        val active = !text(b, "Status").equals("false", true)
        if (id > 0) exec("UPDATE T_NonConformity_Comment SET Description = COALESCE(?, Description), Status = ? WHERE ID = ?", text(b, "Description"), active, id)
        else id = insert("INSERT INTO T_NonConformity_Comment (NonConformityDetailID, Description, Pengubah, Pembuat, KodeProyek, Status, " +
            "CreatedDate) VALUES (?, ?, ?, COALESCE(?, (SELECT Nama FROM M_User WHERE NIK = ?)), ?, 1, CURRENT_TIMESTAMP)",
            listOf(number(b, "NonConformanceDetailID"), text(b, "Description"), nik, text(b, "Pembuat"), nik, text(b, "KodeProyek")))
        return envelope(true, "Comment has been saved", id.toString())
    }

    /** UploadFile: stores the decoded file and answers its document ID in VarOutput. */
    private fun uploadFile(b: JsonObject, nik: String): JsonObject {
        // Base64.DEFAULT of the app breaks lines every 76 characters
        val content = Base64.getMimeDecoder().decode(text(b, "Base64String").orEmpty())
        if (content.isEmpty()) return envelope(false, "File is empty")
        val name = text(b, "Filename").orEmpty().replace(Regex("[^A-Za-z0-9._-]"), "_").ifEmpty { "file" }
        val id = insert("INSERT INTO M_Document (FileName, FormID, KodeProyek, Pengubah, WaktuUbah, Content) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP, ?)",
            listOf(name, text(b, "FormID"), text(b, "KodeProyek"), nik, content))
        exec("UPDATE M_Document SET Path = ? WHERE ID = ?", "/QHSE/$id/$name", id)
        return envelope(true, "File has been uploaded", id.toString())
    }

    /** The body's values for [columns] (same names, but SeverityReducedID); dates as the app sends them; "" as not sent. */
    private fun fields(b: JsonObject, columns: List<String>): List<Any?> = columns.map { column ->
        val v = text(b, if (column == "SeverityReduceID") "SeverityReducedID" else column)?.takeIf { it.isNotEmpty() }
        if (column.endsWith("Date")) v?.let { date(it)?.let { d -> Timestamp(d.time) } } else v
    }

    /** Sets each column to its sent value, keeping the stored one where nothing is sent; the last value is Pengubah. */
    private fun update(table: String, columns: List<String>, values: List<Any?>, id: Int) =
        exec("UPDATE $table SET ${columns.joinToString { "$it = COALESCE(?, $it)" }}, Pengubah = ?, WaktuUbah = CURRENT_TIMESTAMP WHERE ID = ?",
            *(values + id).toTypedArray())

    /** A date in one of the forms the app sends; the app's 1900-01-01 stands for none. */
    private fun date(s: String) = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd-MMM-yyyy").firstNotNullOfOrNull { f ->
        runCatching { SimpleDateFormat(f, Locale.US).apply { isLenient = false }.parse(s) }.getOrNull()
    }?.takeUnless { SimpleDateFormat("yyyy", Locale.US).format(it) == "1900" }

    // ---- repository search of the template list (GET search/repositories?q=&sort=&order=)

    private fun searchRepositories(q: Map<String, String>): JsonObject {
        val args = ArrayList<Any?>()
        var sql = "SELECT * FROM Repository WHERE 1 = 1"
        for (term in q["q"].orEmpty().split(" ").filter { it.isNotBlank() }) {
            // Only the "language:" qualifier is understood; any other term, including qualifiers
            // such as "user:" or "stars:" that the public repository search supports, is matched
            // as plain text against Name and Description with LIKE.
            if (term.startsWith("language:")) sql += opt("LOWER(Language) = LOWER(?)", term.substringAfter(":"), args)
            else { sql += " AND (Name LIKE ? OR Description LIKE ?)"; args += "%$term%"; args += "%$term%" }
        }
        // Only "stars" and "forks" choose a column. Any other sort value, or none, orders by the
        // stored ID. The public repository search instead ranks by best match when no sort is
        // given, and also accepts other keys such as "updated".
        val column = when (q["sort"]) { "stars" -> "Stargazers_Count"; "forks" -> "Forks"; else -> "ID" }
        // Every matching row comes back in one answer, because "page" and "per_page" are never
        // read. The public search returns 30 items per page by default.
        val items = rows("$sql ORDER BY $column ${if (q["order"] == "asc") "ASC" else "DESC"}", args).map { e ->
            val r = e.asJsonObject
            // Each item carries only name, full_name, description, owner login and avatar_url,
            // stargazers_count and forks. That is a small part of the repository fields the public
            // search returns for each item.
            JsonObject().apply {
                add("name", r["Name"]); add("full_name", r["Full_Name"]); add("description", r["Description"])
                add("owner", JsonObject().apply { add("login", r["Owner_Login"]); add("avatar_url", r["Owner_Avatar_Url"]) })
                add("stargazers_count", r["Stargazers_Count"]); add("forks", r["Forks"])
            }
        }
        // total_count is the number of rows returned. It equals the number of matches only because
        // nothing is paged. The public answer also carries incomplete_results, which is left out
        // here.
        return JsonObject().apply { addProperty("total_count", items.size); add("items", JsonArray().apply { items.forEach(::add) }) }
    }

    // ---- JDBC and JSON helpers

    private fun rows(sql: String, args: List<Any?>): JsonArray = db.prepareStatement(sql).use { ps ->
        args.forEachIndexed { i, a -> ps.setObject(i + 1, a) }
        ps.executeQuery().use { rs ->
            val md = rs.metaData
            JsonArray().apply {
                while (rs.next()) add(JsonObject().apply { for (c in 1..md.columnCount) add(md.getColumnLabel(c), json(rs.getObject(c))) })
            }
        }
    }

    private fun json(v: Any?): JsonElement = when (v) {
        null -> JsonNull.INSTANCE
        is Boolean -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Timestamp -> JsonPrimitive(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(v))
        else -> JsonPrimitive(v.toString())
    }

    private fun value(sql: String, vararg args: Any?): Any? = db.prepareStatement(sql).use { ps ->
        args.forEachIndexed { i, a -> ps.setObject(i + 1, a) }
        ps.executeQuery().use { if (it.next()) it.getObject(1) else null }
    }

    private fun bytes(sql: String, arg: String): ByteArray? = db.prepareStatement(sql).use { ps ->
        ps.setString(1, arg)
        ps.executeQuery().use { if (it.next()) it.getBytes(1) else null }
    }

    private fun exec(sql: String, vararg args: Any?) = db.prepareStatement(sql).use { ps ->
        args.forEachIndexed { i, a -> ps.setObject(i + 1, a) }
        ps.executeUpdate()
    }

    private fun insert(sql: String, args: List<Any?>): Int = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS).use { ps ->
        args.forEachIndexed { i, a -> ps.setObject(i + 1, a) }
        ps.executeUpdate()
        ps.generatedKeys.use { it.next(); it.getInt(1) }
    }

    /** A body value as text, whatever the case of its key (Filename / FileName). */
    private fun text(o: JsonObject, key: String): String? =
        o.entrySet().firstOrNull { it.key.equals(key, true) }?.value?.takeUnless { it.isJsonNull }?.asString

    private fun number(o: JsonObject, key: String): Int? = text(o, key)?.trim()?.toIntOrNull()

    companion object {
        private val instances = AtomicInteger()

        /** Starts a server with a fresh copy of the starting data, on [port] (0: a free one). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0) = StubServer(port).apply {
            http.createContext("/") { handle(it) }
            http.executor = pool
            http.start()
        }

        /** A finding as T_NonConformity_Inq answers it: its fields have the names of NonConformityHeaderInqEnt. */
        private const val FINDINGS = """SELECT h.ID, 0 AS TdScheduleNewID, (SELECT Nama_Proyek FROM M_Proyek WHERE Kode_Proyek = h.KodeProyek) AS ProjectName,
            (SELECT MAX(s.Tower) FROM T_BS_Setting s WHERE s.KodeProject = h.KodeProyek AND s.FloorID = h.LocationID) AS Tower,
            (SELECT MAX(s.TowerID) FROM T_BS_Setting s WHERE s.KodeProject = h.KodeProyek AND s.FloorID = h.LocationID) AS TowerID,
            (SELECT MAX(s.Floor) FROM T_BS_Setting s WHERE s.KodeProject = h.KodeProyek AND s.FloorID = h.LocationID) AS Floor,
            h.LocationID AS FloorID, (SELECT z.Deskripsi FROM M_Area z WHERE z.ID = h.AreaID) AS Zone, h.AreaID AS ZoneID, h.WorkCodeID,
            d.VendorID, d.Subject, d.Description, d.TaskStatusID, d.TaskStatusAdditionalID, d.AssignTo, d.SeverityID, d.SeverityReduceID,
            d.ClassificationID, d.CorrectiveSuggestion, d.NonConformanceFinding AS NonConformaceFinding, d.DraftDate, d.OpenDate,
            d.InProgressDate, d.TargetDate, d.ResolvedDate, d.ClosedDate, h.Pembuat AS Creator,
            (SELECT w.Deskripsi FROM M_WorkCode w WHERE w.ID = h.WorkCodeID) AS WorkDescription, h.Flag AS Type,
            CASE d.TaskStatusID WHEN 0 THEN 'Draft' WHEN 1 THEN 'Open' WHEN 2 THEN 'Progress' WHEN 3 THEN 'Resolved' WHEN 4 THEN 'Closed'
                ELSE 'Declined' END AS TaskStatus,
            CASE d.TaskStatusAdditionalID WHEN 0 THEN 'New' WHEN 1 THEN 'Revision' ELSE 'Rejected' END AS TaskStatusAditional,
            CAST(d.ID AS VARCHAR) AS DetailID, h.DocID, (SELECT CONCAT('CISUploads', f.Path) FROM M_Document f WHERE f.ID = h.DocID) AS OnlinePath,
            (SELECT u.Nama FROM M_User u WHERE u.NIK = d.AssignTo) AS AssignToName, h.KodeProyek AS ProjectCode,
            CAST(NULL AS VARCHAR) AS FlagNew, h.CreatedDate, d.CauseDescription, d.PicVendor, d.PreventiveAction, FALSE AS isSyncPending,
            h.InspectionDate, h.HseManagerID, h.InspectorID, h.ProjectManagerID, h.SiteManagerID, d.InspectedLocation, d.InspectionSourceID,
            d.InspectionFindingTypeID, d.FollowUpDocumentation, h.isStopWork, 'true' AS Status, h.Keputusan, d.TargetTime, d.Reason, h.isRead,
            CONCAT(h.Flag, '/', h.KodeProyek, '/', LPAD(CAST(h.ID AS VARCHAR), 5, '0')) AS Kd_TransNonConformity,
            COALESCE(h.FlagPekerjaan, 'W') AS FlagPekerjaan,
            COALESCE((SELECT u.Nama FROM M_User u WHERE u.NIK = h.Pembuat), h.Pembuat) AS CreatorName, d.isInspeksiPositif
            FROM T_NonConformity h JOIN T_NonConformityDetail d ON d.NonConformityHeaderID = h.ID AND d.Status = 1 WHERE h.Status = 1"""

        private val HEADER = listOf("KodeProyek", "ZonaID", "LocationID", "AreaID", "WorkCodeID", "ReferenceID", "Flag", "InspectionDate",
            "HseManagerID", "InspectorID", "ProjectManagerID", "SiteManagerID", "isStopWork", "Keputusan", "isRead", "FlagPekerjaan")
        private val DETAIL = listOf("AssignTo", "Description", "TargetDate", "VendorID", "NonConformanceFinding", "CauseDescription",
            "CorrectiveSuggestion", "PicVendor", "PreventiveAction", "InspectedLocation", "InspectionSourceID", "InspectionFindingTypeID",
            "FollowUpDocumentation", "SeverityID", "SeverityReduceID", "ClassificationID", "Subject", "TargetTime", "Reason", "isInspeksiPositif")
    }
}

/** Runs the server replacement alone: `mvn -q -B test-compile exec:java@server [-Dexec.args=PORT]`. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("Server replacement running at ${server.url} (Ctrl+C stops it)")
}
