/*
 * Declares the Room database that holds every cached non-conformity table and hands out one DAO
 * per table. Room generates the implementation of this abstract class and of each DAO getter at
 * build time. Of the 18 entities, LastUpdatedEnt is the only one without its own DAO; its rows are
 * read and written through NonConformanceEntDao.
 */
package com.lanrivio.qhsenc.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.ClassificationMasterEnt
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesInqEnt
import com.lanrivio.qhsenc.data.remote.model.FailureEffectMasterEnt
import com.lanrivio.qhsenc.data.remote.model.FloorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt
import com.lanrivio.qhsenc.data.remote.model.KeputusanMasterEnt
import com.lanrivio.qhsenc.data.remote.model.LastUpdatedEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityDetailInqEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PICVendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.PictureFindingInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureProgressInqEnt
import com.lanrivio.qhsenc.data.remote.model.SeverityMasterEnt
import com.lanrivio.qhsenc.data.remote.model.VendorMasterEnt
import com.lanrivio.qhsenc.data.remote.model.WorkMasterEnt
import com.lanrivio.qhsenc.data.remote.model.ZoneMasterEnt

/**
 * Changing or adding any listed entity means raising version. Room compares the stored schema with
 * this one when it opens the database and fails if they differ under the same version. With
 * exportSchema true, the annotation processor writes each version's schema as JSON once a schema
 * location is configured.
 */
@Database(entities = [  NonConformityHeaderInqEnt::class, AssignToPICInqEnt::class,
                        HseCategoryEnt::class, NonConformityDetailInqEnt::class,
                        PictureFindingInqEnt::class, PictureProgressInqEnt::class,
                        CommentsEnt::class, CoordinatesInqEnt::class,
                        ZoneMasterEnt::class, WorkMasterEnt::class, PICVendorMasterEnt::class,
                        FloorMasterEnt::class, ClassificationMasterEnt::class, FailureEffectMasterEnt::class,
                        SeverityMasterEnt::class, KeputusanMasterEnt::class, VendorMasterEnt::class,
                        LastUpdatedEnt::class], version = 159, exportSchema = true)
abstract class ApplicationDatabase: RoomDatabase() {
    /**
     * Getter names mix lower and upper first letters. Callers must use them exactly as spelled,
     * because Room generates overrides under these names.
     */
    abstract fun nonConformanceEntDao(): NonConformanceEntDao
    abstract fun assignToPICInqEntDao(): AssignToPICInqEntDao
    abstract fun HseCategoryEntDao(): HseCategoryEntDao
    abstract fun nonConformanceDetailEntDao(): NonConformanceDetailEntDao
    abstract fun pictureFindingEntDao(): PictureFindingEntDao
    abstract fun pictureProgressEntDao(): PictureProgressEntDao
    abstract fun commentEntDao(): CommentEntDao
    abstract fun coordinatesEntDao(): CoordinatesEntDao
    abstract fun ZoneMasterDao(): ZoneMasterDao
    abstract fun WorkMasterDao(): WorkMasterDao
    abstract fun PICVendorMasterDao(): PICVendorMasterDao
    abstract fun FloorMasterDao(): FloorMasterDao
    abstract fun ClassificationMasterDao(): ClassificationMasterDao
    abstract fun FailureEffectMasterDao(): FailureEffectMasterDao
    abstract fun SeverityMasterDao(): SeverityMasterDao
    abstract fun KeputusanMasterDao(): KeputusanMasterDao
    abstract fun VendorMasterDao(): VendorMasterDao
}
