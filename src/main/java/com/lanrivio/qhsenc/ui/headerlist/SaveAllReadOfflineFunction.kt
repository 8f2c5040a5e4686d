/*
 * Calls syncStartRead on the constructor's view model; the argument passed to invoke is ignored.
 */
package com.lanrivio.qhsenc.ui.headerlist

class SaveAllReadOfflineFunction(
    val viewModel: HeaderListViewModelNoBinding) : (HeaderListViewModelNoBinding) -> Unit {
    override fun invoke(p1: HeaderListViewModelNoBinding) {
        viewModel.syncStartRead()
    }
}
