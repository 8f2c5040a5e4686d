/*
 * Dagger subcomponent with ActivityScope, built from AnnotationModule, that injects an
 * AnnotationActivity.
 */
package com.lanrivio.qhsenc.ui.annotation

import com.lanrivio.qhsenc.ui.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [(AnnotationModule::class)])
interface AnnotationComponent {
    fun injectTo(activity: AnnotationActivity)
}
