/*
 * Observable base for data binding, with empty lifecycle hooks for subclasses to override.
 */
package com.lanrivio.qhsenc.ui.base

import androidx.databinding.BaseObservable

abstract class AbstractViewModel : ViewModel, BaseObservable() {

    override fun bind() {
    }

    override fun unbind() {
    }

    override fun onDestroy() {
    }
}
