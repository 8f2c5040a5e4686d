/*
 * Sets up the repository list: onCreate attaches the injected adapter, layout manager and divider
 * and routes row clicks and swipe-to-refresh, and onBind ties the views to the view model's
 * streams. Those subscriptions share one CompositeDisposable that onStop clears.
 */
package com.lanrivio.qhsenc.ui.list

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.databinding.ActivityListBinding
import com.lanrivio.qhsenc.extensions.setVisible
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.ui.base.ViewModelActivity
import com.lanrivio.qhsenc.ui.detail.DetailActivity
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Lists the repositories of ApiConstants' search; a row opens DetailActivity.
 */
class ListActivity : ViewModelActivity<ListViewModel, ActivityListBinding>() {

    @Inject
    lateinit var adapter: RepoAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration

    /**
     * clear(), unlike dispose(), leaves the container usable, so the next onBind can add to it
     * again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.listToolbar)

        binding.listRecyclerView.adapter = adapter
        binding.listRecyclerView.layoutManager = layoutManager
        binding.listRecyclerView.addItemDecoration(dividerDecorator)
        adapter.setClickListener { startActivity(DetailActivity.newIntent(this, it)) }
        binding.listSwipeRefresh.setOnRefreshListener { viewModel.fetchRepos() }
    }

    override fun getViewBinding(): ActivityListBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_list)

    override fun injectDependencies(graph: ApplicationComponent) {
        // The lateinit fields read in onCreate must be set by this call first; ListModule(this)
        // ties the activity-level bindings to this activity.
        graph.plus(ListModule(this)).injectTo(this)
    }

    override fun onBind() {
        super.onBind()
        binding.viewModel = viewModel

        // repos is a BehaviorSubject, so this subscription gets the latest list at once; the first
        // one is empty.
        disposables.add(viewModel.repos().subscribe { updateList(it) })
        disposables.add(viewModel.loadingState().subscribe { binding.listSwipeRefresh.isRefreshing = it })
        // The error streams are PublishSubjects, so an error emitted after onStop and before the
        // next onBind is never shown.
        disposables.add(viewModel.fetchErrors().subscribe {
            binding.listCoordinatorLayout.showSnackbar(R.string.list_error_failed_fetch)
        })
        disposables.add(viewModel.networkErrors().subscribe {
            binding.listCoordinatorLayout.showSnackbar(R.string.list_error_no_network)
        })

        // The repos subscription above replays synchronously. If the view model already holds,
        // say, 30 repos, the adapter fills first and no fetch runs; an empty list triggers a
        // fetch.
        if (adapter.itemCount == 0) {
            viewModel.fetchRepos()
        }
    }

    private fun updateList(repos: List<Repo>) {
        adapter.updateRepos(repos)
        binding.emptyView.root.setVisible(adapter.itemCount == 0)
    }

    override fun onStop() {
        super.onStop()
        // onBind subscribes again when the loader hands the view model back on the next start.
        disposables.clear()
    }
}
