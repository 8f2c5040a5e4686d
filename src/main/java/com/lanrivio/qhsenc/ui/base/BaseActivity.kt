/*
 * Base activity that injects itself from the application graph while it is created.
 */
package com.lanrivio.qhsenc.ui.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.QHSENCApp

abstract class BaseActivity : AppCompatActivity() {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so injected fields are not set before this point.
        injectDependencies(QHSENCApp.graph)
    }


    abstract fun injectDependencies(graph: ApplicationComponent)
}
