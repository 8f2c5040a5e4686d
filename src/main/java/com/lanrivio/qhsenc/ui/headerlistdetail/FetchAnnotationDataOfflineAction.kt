/*
 * Points the view model at the header's online path without fetching annotations: it stores
 * repo.onlinePath in path and emits it on pathOffline.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import org.jetbrains.anko.AnkoAsyncContext

internal class FetchAnnotationDataOfflineAction(private val binding: HeaderListDetailViewModelNoBinding) : (
    AnkoAsyncContext<AnkoAsyncContext<HeaderListDetailViewModelNoBinding>>
) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<AnkoAsyncContext<HeaderListDetailViewModelNoBinding>>) {
        binding.path = "${binding.repo.onlinePath}"
        binding.pathOffline.onNext("${binding.repo.onlinePath}")
    }
}
