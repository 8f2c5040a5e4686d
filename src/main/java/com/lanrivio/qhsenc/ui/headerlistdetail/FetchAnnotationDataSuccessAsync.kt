/*
 * The last step of the annotation fetch chain: a nested background task that starts the view
 * model's PDF drawing download.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import org.jetbrains.anko.AnkoAsyncContext

internal class FetchAnnotationDataSuccessAsync(private val vm: HeaderListDetailViewModel):(AnkoAsyncContext<AnkoAsyncContext<FetchAnnotationDataObserver>>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnkoAsyncContext<FetchAnnotationDataObserver>>) {
        vm.downloadPDFDrawing()
    }
}
