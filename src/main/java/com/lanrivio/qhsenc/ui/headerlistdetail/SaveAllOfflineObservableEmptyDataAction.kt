/*
 * Callback that ignores its argument and shows a fixed toast through the view model passed at
 * construction.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

class SaveAllOfflineObservableEmptyDataAction(private val viewModel: HeaderListDetailViewModelNoBinding) : ((HeaderListDetailViewModelNoBinding) -> Unit) {
    override fun invoke(it: HeaderListDetailViewModelNoBinding) {
        viewModel.showToast("Ada data yang belum diisi")
    }
}
