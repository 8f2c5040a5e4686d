/*
 * Exercises the Room DAOs behind the app's offline work: finding headers, master lists for
 * spinners, comments, pictures and tag coordinates. Each test opens the nonConformanceDB file,
 * runs every DAO call on one background thread through bg, and closes the database and the
 * executor afterwards. The cases fix which rows count as pending sync, how project, role and
 * header filters narrow the lists, and which deletions touch only synced rows.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Room
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ApplicationDatabaseTest {
    private lateinit var db: ApplicationDatabase
    /**
     * JUnit creates a new instance for each test, so each test gets its own executor; bg blocks on
     * get until the block finishes and rethrows its failure wrapped in ExecutionException.
     */
    private val io = Executors.newSingleThreadExecutor()

    // Room refuses queries on the main thread, as the app's doAsync blocks never run there.
    private fun <T> bg(block: () -> T): T = io.submit(block).get()

    /**
     * fallbackToDestructiveMigration drops and recreates the tables on a schema version change
     * instead of failing.
     */
    @Before
    fun open() {
        // as ApplicationModule.provideNonConformanceDatabase opens it
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase::class.java, "nonConformanceDB")
            .fallbackToDestructiveMigration()
            .build()
    }

    @After
    fun close() {
        // The database is closed first; any bg call has already returned by then, since get waits
        // for it.
        db.close()
        io.shutdown()
    }

    /**
     * Only the ID, the project and the pending flag vary; every finding carries the text crack and
     * the creator name Creator.
     */
    private fun finding(id: Int, project: String, pending: Boolean) = NonConformityHeaderInqEnt(
        id, 0, "", "T1", "T1", "F1", "F1", "Z1", "Z1", "W1", 7, null, "crack", 1, 0, "nik1", 1, 0, 1, "fix", "crack",
        null, null, null, "2024-01-31T00:00:00", null, null, "nik0", "work", "QNC", "Draft", "New", "-1", null, null,
        "PIC 1", project, null, null, "cause", "vendor pic", "prevent", pending, null, null, null, null, null, null, null,
        null, null, null, "true", null, "", "", 0, null, "1", "Creator", 0)

    @Test
    fun findingSavedOfflineIsListedAndPendingUntilSynced() {
        val dao = db.nonConformanceEntDao()
        bg {
            // Pending findings -1 and -2 in projects P1 and P2, and finding 15 in P1 not pending.
            dao.insertNCHeader(finding(-1, "P1", true))
            dao.insertNCHeader(finding(15, "P1", false))
            dao.insertNCHeader(finding(-2, "P2", true))
        }
        // P1's list holds both its findings, 15 ahead of -1, and leaves out P2's -2.
        assertEquals(listOf(15, -1), bg { dao.queryNCHeaderAllByProyek("P1") }.map { it.ID })
        val pending = bg { dao.queryNCHeaderNotSynced("P1") }
        // Only the row inserted as pending comes back, and its columns survive the round trip.
        assertEquals(listOf(-1), pending.map { it.ID })
        assertEquals("crack", pending[0].NonConformanceFindingValue)
        assertEquals("Creator", pending[0].CreatorName)

        // Marking -1 synced empties P1's pending list while P2's -2 stays pending, so the update
        // touches only that ID.
        bg { dao.updateToSynced(-1) }
        assertEquals(emptyList<Int?>(), bg { dao.queryNCHeaderNotSynced("P1") }.map { it.ID })
        assertEquals(listOf(-2), bg { dao.queryNCHeaderNotSynced("P2") }.map { it.ID })
    }

    @Test
    fun masterListsForSpinners() {
        val floors = db.FloorMasterDao()
        val people = db.assignToPICInqEntDao()
        val categories = db.HseCategoryEntDao()
        bg {
            // L4 matches W1 and P1 yet is expected to be left out, so its fifth argument, false,
            // also filters it; L2 fails on W2 and L3 on P2, leaving L1.
            floors.insertAllFloorMaster(listOf(FloorMasterEnt("L1", "Lantai 1", "W1", "P1"),
                FloorMasterEnt("L2", "Lantai 2", "W2", "P1"), FloorMasterEnt("L3", "Lantai 3", "W1", "P2"),
                FloorMasterEnt("L4", "Lantai 4", "W1", "P1", false)))
            // the same person under two roles, as the four GetList_AssignToo_Inq responses store them
            people.insertAssignToPIC(AssignToPICInqEnt("n1", "Ani", "PIC"))
            people.insertAssignToPIC(AssignToPICInqEnt("n1", "Ani", "SM"))
            people.insertAssignToPIC(AssignToPICInqEnt("n2", "Budi", "HSE"))
            categories.insertHseCategoryEnt(HseCategoryEnt("1", "Patroli", "Source"))
            // Both categories use ID 1 yet both are found, one per kind, so rows with the same ID
            // but a different kind don't replace each other.
            categories.insertHseCategoryEnt(HseCategoryEnt("1", "Unsafe act", "Type"))
        }
        assertEquals(listOf("L1"), bg { floors.queryFloorMaster("W1", "P1") }.map { it.ID })
        // Each role query finds n1 once for its own role: PIC and SM both list n1, while the HSE
        // query lists only n2.
        assertEquals(listOf("n1"), bg { people.queryAssignToPIC() }.map { it.NIK })
        assertEquals(listOf("n1"), bg { people.querySiteManager() }.map { it.NIK })
        assertEquals(listOf("n2"), bg { people.queryHseManagerInspector() }.map { it.NIK })
        assertEquals(listOf("Patroli"), bg { categories.querySumberInspeksi() }.map { it.keterangan })
        assertEquals(listOf("Unsafe act"), bg { categories.queryJenisTemuan() }.map { it.keterangan })

        // a refreshed response clears only its own role
        bg { people.nukeSyncedAssignToPIC("PIC") }
        // With the PIC rows gone the PIC query is empty, while n1 is still listed under SM.
        assertEquals(0, bg { people.queryAssignToPIC() }.size)
        assertEquals(listOf("n1"), bg { people.querySiteManager() }.map { it.NIK })
    }

    @Test
    fun commentsStayUnsyncedUntilDone() {
        val dao = db.commentEntDao()
        bg {
            // The two comments differ in ID, text and the pending flag: -1 is inserted pending, 9
            // is not.
            dao.insertComment(CommentsEnt("-1", "D1", "offline", "nik1", "true", null, "P1", "2024-01-01", true, "Ani"))
            dao.insertComment(CommentsEnt("9", "D1", "online", "nik1", "true", null, "P1", "2024-01-01", false, "Ani"))
        }
        assertEquals(listOf("-1"), bg { dao.queryCommentUnsynced() }.map { it.ID })
        // queryComment returns an Rx source, so blockingGet waits for it; it lists D1's comments
        // whether pending or not.
        assertEquals(setOf("-1", "9"), bg { dao.queryComment("D1").blockingGet() }.map { it.ID }.toSet())

        // refreshing from the server drops the synced copy and keeps the pending one
        bg { dao.nukeSyncedComment("D1") }
        // After nukeSyncedComment, only the pending -1 remains for D1.
        assertEquals(listOf("-1"), bg { dao.queryCommentLuar("D1") }.map { it.ID })
        bg { dao.nukeSyncedDone("-1") }
        assertEquals(0, bg { dao.queryCommentUnsynced() }.size)
    }

    @Test
    fun picturesByHeader() {
        val dao = db.pictureFindingEntDao()
        bg {
            // Two pending pictures of H1 and one of H2.
            dao.insertPictureFinding(PictureFindingInqEnt("-1", 1, null, "H1", "a", "/storage/a.jpg", "true", "nik1", true))
            dao.insertPictureFinding(PictureFindingInqEnt("-2", 2, null, "H1", "b", "/storage/b.jpg", "true", "nik1", true))
            dao.insertPictureFinding(PictureFindingInqEnt("-3", 1, null, "H2", "c", "/storage/c.jpg", "true", "nik1", true))
        }
        // The header filter keeps H2's -3 out.
        assertEquals(setOf("-1", "-2"), bg { dao.queryPictureFindingByHeaderID("H1") }.map { it.ID }.toSet())

        // a photo deleted offline leaves the form but stays pending for the sync
        bg { dao.updateDeletePic("-2") }
        // Both queries filter by header, but only the first skips the picture marked deleted.
        assertEquals(listOf("-1"), bg { dao.queryPictureFindingByHeaderID("H1") }.map { it.ID })
        assertEquals(setOf("-1", "-2"), bg { dao.queryPictureFindingByHeaderIDNotSynced("H1") }.map { it.ID }.toSet())
    }

    @Test
    fun offlineTagIdsCountDownOverAllFindings() {
        // the ID alone is the key: another finding's next offline tag goes below this one, not onto it
        val dao = db.coordinatesEntDao()
        // With only -1 stored, under H1, the query for H2 still answers -1, so the latest offline
        // ID is taken across all headers.
        bg { dao.insertCoordinates(CoordinatesInqEnt("-1", "H1", "Kolom A1", 10f, 20f, "nik1", "True", null, true)) }
        assertEquals("-1", bg { dao.getLatestNewOfflineID("H2") })
    }
}
