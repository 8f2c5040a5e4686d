package com.lanrivio.qhsenc.ui.headerlistdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Hands the injected view model to ViewModelProviders; the first request for a screen keeps it.
 */
class HeaderListDetailViewModelFactory @Inject constructor(
    private val viewModel: HeaderListDetailViewModelNoBinding
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(viewModel)!!
}
