/*
 * Invoked with a GetDataCekObserver. It shows an update-available toast through the view model and
 * retitles the download menu item held in the shared Ref to say that offline data is available.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.view.MenuItem
import kotlin.jvm.internal.Ref

class GetDataCekUpdateAction(private val viewModel: HeaderListViewModelNoBinding, private val menuItemDownload: Ref.ObjectRef<MenuItem>) : (GetDataCekObserver) -> Unit {
    override fun invoke(it: GetDataCekObserver) {
        viewModel.testToast("update available")

        menuItemDownload.element.setTitle("Download Offline Data (available)")
    }
}
