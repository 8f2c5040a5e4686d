package com.lanrivio.qhsenc

import com.lanrivio.qhsenc.data.remote.ApiModule
import com.lanrivio.qhsenc.network.NetworkModule
import com.lanrivio.qhsenc.service.ServiceModule
import com.lanrivio.qhsenc.ui.annotation.AnnotationComponent
import com.lanrivio.qhsenc.ui.annotation.AnnotationModule
import com.lanrivio.qhsenc.ui.detail.DetailComponent
import com.lanrivio.qhsenc.ui.detail.DetailModule
import com.lanrivio.qhsenc.ui.detailcomment.CommentListComponent
import com.lanrivio.qhsenc.ui.detailcomment.CommentListModule
import com.lanrivio.qhsenc.ui.headerlist.HeaderListComponent
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailComponent
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailModule
import com.lanrivio.qhsenc.ui.list.ListComponent
import com.lanrivio.qhsenc.ui.list.ListModule
import com.lanrivio.qhsenc.ui.tasklist.TaskListComponent
import com.lanrivio.qhsenc.ui.tasklist.TaskListModule

import dagger.Component
import dagger.android.AndroidInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class, ApplicationModule::class, NetworkModule::class,
        ApiModule::class, ServiceModule::class
    ]
)
/**
 * Singleton providers live as long as this one component instance. QHSENCApp keeps it in a static
 * field, so one graph serves the whole process. AndroidInjectionModule supplies the
 * DispatchingAndroidInjector the app injects.
 */
interface ApplicationComponent {

    // will be called from the Applications class to perform injection
    fun injectTo(app: QHSENCApp)

    // The following functions are used to add Sub components to the graph,
    // this function needs an instance of the module and will return an instance of the component
    operator fun plus(module: AnnotationModule): AnnotationComponent
    /**
     * Each call builds a fresh subcomponent, so objects scoped inside it are not shared between
     * two calls.
     */
    operator fun plus(module: DetailModule): DetailComponent
    operator fun plus(module: CommentListModule): CommentListComponent
    operator fun plus(module: HeaderListModule): HeaderListComponent
    operator fun plus(module: HeaderListDetailModule): HeaderListDetailComponent
    operator fun plus(module: ListModule): ListComponent
    operator fun plus(module: TaskListModule): TaskListComponent
}
