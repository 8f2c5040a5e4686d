/*
 * Lifecycle contract for view models: bind, unbind and final destruction.
 */
package com.lanrivio.qhsenc.ui.base

interface ViewModel {
    fun bind()
    fun unbind()
    fun onDestroy()
}
