/*
 * Detail screen built on ViewModelActivity. The Repo travels as a Parcelable extra,
 * injectDependencies passes it into a DetailModule subcomponent, and the view model that the
 * loader delivers is attached to the data binding in onBind.
 */
package com.lanrivio.qhsenc.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.databinding.ActivityDetailBinding
import com.lanrivio.qhsenc.ui.base.ViewModelActivity

/**
 * Shows one repository of the list: name, description, stars, forks and the owner's avatar.
 */
class DetailActivity : ViewModelActivity<DetailViewModel, ActivityDetailBinding>() {

    /**
     * Lazy, so the extra is read on first use only. The !! in injectDependencies throws if the
     * activity was started without the extra that newIntent puts in.
     */
    private val repo by lazy { intent.getParcelableExtra<Repo>(EXTRA_REPO_OBJECT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is already set here, because the base onCreate inflates it before returning.
        setSupportActionBar(binding.detailToolbar)
    }

    override fun getViewBinding(): ActivityDetailBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_detail)

    override fun injectDependencies(graph: ApplicationComponent) {
        graph.plus(DetailModule(this, repo!!)).injectTo(this)
    }

    override fun onBind() {
        super.onBind()
        // onBind runs each time the loader delivers the view model, so the binding always points
        // at the current one.
        binding.viewModel = viewModel
    }

    companion object {
        private const val EXTRA_REPO_OBJECT = "REPO_ITEM"

        fun newIntent(context: Context, repo: Repo): Intent =
            Intent(context, DetailActivity::class.java).putExtra(EXTRA_REPO_OBJECT, repo)
    }
}
