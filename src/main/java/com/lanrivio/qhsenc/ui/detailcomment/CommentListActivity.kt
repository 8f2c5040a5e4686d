/*
 * Shows the comment thread for the non-conformity header passed in the launching intent, and lets
 * the user post new comments. Injection builds a per-activity subcomponent from that header, so
 * the intent extra must be set before injectDependencies runs. When the loader delivers the view
 * model, onLoadFinished wires the list, swipe refresh and subscriptions, then requests comments. A
 * successful send response triggers another load. Subscriptions live in disposables and are
 * cleared in onStop.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.databinding.DataBindingUtil
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ActivityDetailCommentBinding
import com.lanrivio.qhsenc.extensions.enableToolbarBackButton
import com.lanrivio.qhsenc.extensions.setVisible
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.ui.base.ViewModelActivity
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CommentListActivity : ViewModelActivity<CommentListViewModel, ActivityDetailCommentBinding>() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var adapter: CommentListItemAdapter

    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Read lazily from the intent, so the activity must be started with EXTRA_REPO_OBJECT set, as
     * newIntent does; injectDependencies requires it non-null.
     */
    private val repo by lazy { intent.getParcelableExtra<NonConformityHeaderInqEnt>(EXTRA_REPO_OBJECT) }
    val disposables = CompositeDisposable()
    val sections: ArrayList<SimpleSectionedRecyclerViewAdapter.Section> = ArrayList()

    lateinit var projectName:String
    lateinit var toggle: ActionBarDrawerToggle
    private val editTextCommentActivity get() = binding.editTextCommentActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.detailToolbar)
        supportActionBar?.setTitle("Comments")

        enableToolbarBackButton()
    }

    /**
     * setViewModel must run first because every later step reads viewModel.
     */
    override fun onLoadFinished(loader: Loader<CommentListViewModel>, data: CommentListViewModel) {
        setViewModel(data)
        // Configure inputs
        setupRecyclerView()
        setupSwipeRefresh()

        // Initial data population
        updateEmptyView()
        // Bind outputs
        disposables.add(viewModel.getCommentList().subscribe {
            updateList(it)
        })
        disposables.add(viewModel.loadingState().subscribe {
            binding.listSwipeRefresh.isRefreshing = it
        })
        disposables.add(viewModel.fetchErrors().subscribe { errorFetchRepos() })
        disposables.add(viewModel.networkErrors().subscribe { errorNoNetwork() })

        disposables.add(viewModel.syncState().subscribe {  })

        // A null response or one with isSucceed false is ignored. A successful one reloads the
        // comments, so a posted comment shows up after it is accepted.
        disposables.add(viewModel.responses.subscribe {
            if(it!=null){
                if (it.isSucceed){
                    loadData()
                }
            }
        })
        loadData()
        binding.btnSendCommentActivity.setOnClickListener{
            // Empty input is ignored. The comment is sent online when a network is available at
            // tap time, otherwise through sendCommentOffline; either way the field is cleared and
            // loses focus.
            if(editTextCommentActivity.text.length > 0){
                if (isNetworkAvailable()){
                    viewModel.sendComment(editTextCommentActivity.text.toString())
                    editTextCommentActivity.setText("")

                    editTextCommentActivity.clearFocus()
                }
                else{
                    viewModel.sendCommentOffline(editTextCommentActivity.text.toString())
                    editTextCommentActivity.setText("")

                    editTextCommentActivity.clearFocus()
                }
            }
        }
        viewModel.nonCornformanceResults().observe( this){ results ->
            var currentLastPosition = adapter.itemCount

            // The adapter receives results in reverse order, the same as in updateList.
            adapter.updateRepos(results.reversed())
            binding.listCommentRecyclerView.scrollToPosition(currentLastPosition - 12)
            updateEmptyView()
        }

        viewModel.nonConformanceError().observe(this) { }
    }
    fun loadData() {
        viewModel.loadComments()
    }
    override fun getViewBinding() =
            DataBindingUtil.setContentView<ActivityDetailCommentBinding>(
                    this,
                    R.layout.activity_detail_comment)

    private fun setupSwipeRefresh() {
        binding.listSwipeRefresh.setOnRefreshListener { loadData() }
    }

    private fun setupRecyclerView() {
        binding.listCommentRecyclerView.adapter = adapter
        binding.listCommentRecyclerView.layoutManager = layoutManager
        binding.listCommentRecyclerView.addItemDecoration(dividerDecorator)

        // The adapter is given the application context, not the activity.
        adapter.context = applicationContext
    }

    override fun injectDependencies(graph: ApplicationComponent) {
        // Builds the activity-scoped subcomponent from this activity and the header. The !! throws
        // if the extra is missing.
        graph.plus(CommentListModule(this, repo!!)).injectTo(this)
    }

    private fun updateList(repos: List<CommentsEnt>) {
        // Adapter and view changes are made on the UI thread, whichever thread the observable
        // emits on.
        runOnUiThread {
            adapter.updateRepos(repos.reversed())
            // Scrolls to the last index of the new list, so 5 comments scroll to position 4.
            binding.listCommentRecyclerView.scrollToPosition(repos.size - 1)
            updateEmptyView()
        }
    }

    private fun updateEmptyView() {
        // Despite its name, hasData is true when the adapter is empty, so the empty view shows
        // only when there are no items.
        val hasData = adapter.itemCount == 0
        binding.emptyView?.root?.setVisible(hasData)
    }

    private fun errorNoNetwork() {
        binding.listCoordinatorLayout.showSnackbar(R.string.list_error_no_network)
    }

    private fun errorFetchRepos() {
        binding.listCoordinatorLayout.showSnackbar(R.string.list_error_failed_fetch)
    }
    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the container reusable: the loader hands the view
        // model over again on the next start, and onLoadFinished adds the subscriptions anew.
        disposables.clear()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting also counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
    companion object {

        /**
         * Intent key under which the parcelable header is stored and read back by repo.
         */
        val EXTRA_REPO_OBJECT = "REPO_ITEM"


        fun newIntent(context: Context, repo: NonConformityHeaderInqEnt): Intent {
            val intent = Intent(context, CommentListActivity::class.java)
            intent.putExtra(EXTRA_REPO_OBJECT, repo)
            return intent
        }
    }

}
