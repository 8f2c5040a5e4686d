/*
 * Declares a javax.inject scope annotation, retained at runtime.
 */
package com.lanrivio.qhsenc.ui

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
