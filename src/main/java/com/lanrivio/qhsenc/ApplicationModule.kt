/*
 * Supplies the app-wide objects for the Dagger graph: framework objects taken from the QHSENCApp
 * passed in, a logging tree, helper classes, and the Room database with one DAO per accessor. Most
 * bindings are @Singleton, so the component creates each once and shares it. Every DAO is fetched
 * from the single ApplicationDatabase, so all of them share one Room instance. QHSENCApp
 * constructs this module with itself in onCreate before building the component.
 */
package com.lanrivio.qhsenc

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.room.Room

import com.lanrivio.qhsenc.data.local.ApplicationDatabase
import com.lanrivio.qhsenc.data.local.AssignToPICInqEntDao
import com.lanrivio.qhsenc.data.local.ClassificationMasterDao
import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.local.CoordinatesEntDao
import com.lanrivio.qhsenc.data.local.FailureEffectMasterDao
import com.lanrivio.qhsenc.data.local.FloorMasterDao
import com.lanrivio.qhsenc.data.local.HseCategoryEntDao
import com.lanrivio.qhsenc.data.local.KeputusanMasterDao
import com.lanrivio.qhsenc.data.local.NonConformanceDetailEntDao
import com.lanrivio.qhsenc.data.local.NonConformanceEntDao
import com.lanrivio.qhsenc.data.local.PICVendorMasterDao
import com.lanrivio.qhsenc.data.local.PictureFindingEntDao
import com.lanrivio.qhsenc.data.local.PictureProgressEntDao
import com.lanrivio.qhsenc.data.local.SeverityMasterDao
import com.lanrivio.qhsenc.data.local.VendorMasterDao
import com.lanrivio.qhsenc.data.local.WorkMasterDao
import com.lanrivio.qhsenc.data.local.ZoneMasterDao
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelFactory
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.Utils

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import timber.log.Timber

@Module
class ApplicationModule(private val app: QHSENCApp) {

    /**
     * Returns the constructor's QHSENCApp typed as Application; the database provider below
     * receives it through this binding.
     */
    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    @ApplicationQualifier
    fun provideContext(): Context {
        return app.baseContext
    }

    @Provides
    @Singleton
    fun provideResources(): Resources {
        return app.resources
    }

    /**
     * Built from the qualified base context, so views inflated with it use that context rather
     * than an activity's.
     */
    @Provides
    @Singleton
    fun provideLayoutInflater(@ApplicationQualifier context: Context): LayoutInflater {
        return LayoutInflater.from(context)
    }

    /**
     * One shared tree; providing it does not plant it, so it logs only once a caller passes it to
     * Timber.plant.
     */
    @Provides
    @Singleton
    fun provideDebugTree(): Timber.DebugTree {
        return Timber.DebugTree()
    }

    /**
     * Left unscoped, so every injection point gets its own new SessionManager built over the base
     * context.
     */
    @Provides
    fun provideSessionManager(): SessionManager {
        return SessionManager(app.baseContext)
    }

    /**
     * Built once per process under the file name nonConformanceDB. fallbackToDestructiveMigration
     * makes Room drop and recreate the tables when the schema version changes without a migration
     * path, so local records are lost on such an upgrade instead of the open failing.
     */
    @Provides
    @Singleton
    fun provideNonConformanceDatabase(app: Application): ApplicationDatabase {
        return Room.databaseBuilder(app, ApplicationDatabase::class.java, "nonConformanceDB")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideNonConformanceCommentDao(database: ApplicationDatabase): CommentEntDao {
        return database.commentEntDao()
    }

    @Provides
    @Singleton
    fun provideNonConformanceEntDao(database: ApplicationDatabase): NonConformanceEntDao {
        return database.nonConformanceEntDao()
    }

    @Provides
    @Singleton
    fun provideNonConformanceDetailEntDao(database: ApplicationDatabase): NonConformanceDetailEntDao {
        return database.nonConformanceDetailEntDao()
    }

    @Provides
    @Singleton
    fun provideCoordinatesDao(database: ApplicationDatabase): CoordinatesEntDao {
        return database.coordinatesEntDao()
    }

    @Provides
    @Singleton
    fun providePictureFindingDao(database: ApplicationDatabase): PictureFindingEntDao {
        return database.pictureFindingEntDao()
    }

    @Provides
    @Singleton
    fun providePictureProgressDao(database: ApplicationDatabase): PictureProgressEntDao {
        return database.pictureProgressEntDao()
    }

    @Provides
    @Singleton
    fun provideAssignToPICInqEntDao(database: ApplicationDatabase): AssignToPICInqEntDao {
        return database.assignToPICInqEntDao()
    }

    @Provides
    @Singleton
    fun provideSeverityMasterDao(database: ApplicationDatabase): SeverityMasterDao {
        return database.SeverityMasterDao()
    }

    @Provides
    @Singleton
    fun provideFailureEffectMasterDao(database: ApplicationDatabase): FailureEffectMasterDao {
        return database.FailureEffectMasterDao()
    }

    @Provides
    @Singleton
    fun provideClassificationMasterDao(database: ApplicationDatabase): ClassificationMasterDao {
        return database.ClassificationMasterDao()
    }

    @Provides
    @Singleton
    fun provideVendorMasterDao(database: ApplicationDatabase): VendorMasterDao {
        return database.VendorMasterDao()
    }

    @Provides
    @Singleton
    fun provideWorkMasterDao(database: ApplicationDatabase): WorkMasterDao {
        return database.WorkMasterDao()
    }

    @Provides
    @Singleton
    fun provideFloorMasterDao(database: ApplicationDatabase): FloorMasterDao {
        return database.FloorMasterDao()
    }

    @Provides
    @Singleton
    fun provideZoneMasterDao(database: ApplicationDatabase): ZoneMasterDao {
        return database.ZoneMasterDao()
    }

    @Provides
    @Singleton
    fun provideHseCategoryEntDao(database: ApplicationDatabase): HseCategoryEntDao {
        return database.HseCategoryEntDao()
    }

    @Provides
    @Singleton
    fun provideKeputusanMasterDao(database: ApplicationDatabase): KeputusanMasterDao {
        return database.KeputusanMasterDao()
    }

    @Provides
    @Singleton
    fun providePICVendorMasterDao(database: ApplicationDatabase): PICVendorMasterDao {
        return database.PICVendorMasterDao()
    }

    @Provides
    @Singleton
    fun provideUtils(): Utils {
        return Utils()
    }

    /**
     * Returns the factory Dagger resolves for the parameter unchanged, bound under the
     * ViewModelProvider.Factory type instead of the concrete class.
     */
    @Provides
    @Singleton
    fun provideCheckingViewModelFactory(factory: HeaderListDetailViewModelFactory): ViewModelProvider.Factory{
        return factory
    }

    @Provides
    @Singleton
    fun provideCheckingViewModelHeaderFactory(factory: HeaderListViewModelFactory): ViewModelProvider.Factory{
        return factory
    }



}
