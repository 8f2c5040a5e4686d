/*
 * Marks the Context binding ApplicationModule takes from the base context.
 */
package com.lanrivio.qhsenc

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationQualifier
