/*
 * A background task that copies the repo's onlinePath, as a string, into vm.path. It ignores its
 * async context.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import org.jetbrains.anko.AnkoAsyncContext

internal class FetchAnnotationDataOfflineAsync(private val vm: HeaderListDetailViewModel):(AnkoAsyncContext<AnkoAsyncContext<HeaderListDetailViewModel>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<HeaderListDetailViewModel>>) {

        vm.path = vm.repo.onlinePath.toString()
    }
}
