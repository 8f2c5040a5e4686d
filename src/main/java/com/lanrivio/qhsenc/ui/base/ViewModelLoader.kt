/*
 * Loader that keeps one view model across loader restarts: it builds one from the injected
 * Provider on first start, delivers the cached one on later starts, and destroys it on reset.
 */
package com.lanrivio.qhsenc.ui.base

import android.content.Context
import androidx.loader.content.Loader
import com.lanrivio.qhsenc.ui.ActivityScope
import javax.inject.Inject
import javax.inject.Provider

class ViewModelLoader<T : ViewModel> @Inject constructor(
    @ActivityScope
    context: Context,
    private val viewModelFactory: Provider<T>
) : Loader<T>(context) {

    private var viewModel: T? = null

    override fun onStartLoading() {
        super.onStartLoading()

        val vm = this.viewModel
        if (vm == null) {
            forceLoad()
        } else {
            deliverResult(vm)
        }
    }

    override fun onForceLoad() {
        super.onForceLoad()

        val vm = viewModelFactory.get()
        this.viewModel = vm
        deliverResult(vm)
    }

    override fun onReset() {
        super.onReset()

        val vm = this.viewModel
        // Calling onDestroy before clearing the reference means the next start builds a fresh
        // instance.
        vm?.onDestroy()
        this.viewModel = null
    }
}
