/*
 * Lists non-conformity header records for one project, loads them page by page either from the
 * network or from local storage, and opens a detail screen when an item is tapped or a new finding
 * is added. onCreate copies launch extras (login data, url, project id) into SessionManager and
 * asks for storage permissions. onBind connects the view model's streams to the list, the
 * notification badge, the swipe spinner and snackbars, then starts a sync or an offline load. The
 * isLoading flag, fed by loadingState, stops scrolling from starting another page fetch while one
 * is running. Every subscription goes into disposables, which onStop clears.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ActivityHeaderlistBinding
import com.lanrivio.qhsenc.extensions.getDate
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.base.ViewModelActivity
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailActivity
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class HeaderListActivity : ViewModelActivity<HeaderListViewModel, ActivityHeaderlistBinding>() {

    companion object {
        /**
         * Each permission prompt gets its own request code, so a result can be matched to the
         * permission it answers.
         */
        private val READ_EXTERNAL_STORAGE_REQUEST_CODE = 77
        private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 66
    }

    /**
     * Holds the subscriptions made in onBind. clear() disposes them but leaves the container
     * usable, so later add calls still work.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration

    @Inject
    lateinit var adapter: HeaderListItemAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Copy of the view model's loading state. The scroll listener reads it so a page fetch is not
     * started while another is running.
     */
    var isLoading = false

    lateinit var toggle: ActionBarDrawerToggle
    lateinit var projectName: String
    val sections = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.appBarMain?.listToolbar)
        // Each `!!` throws if its extra is missing, and the catch turns that into a toast and
        // finish(). The login session is rewritten only when an email extra is present, but url
        // and projectid are required on every launch.
        try {
            if (intent.extras?.getString("email")!= null) {
                val nik = intent.extras?.getString("nik")!!
                val email = intent.extras?.getString("email")!!
                val token = intent.extras?.getString("token")!!
                val nama = intent.extras?.getString("nama")!!
                sessionManager.createLoginSession(true, nik!!, email!!, "user", token!!, nama!!)
            }
            var url = intent.extras?.getString("url")!!
            sessionManager.setUrlConfig(url)
            var projectid = intent.extras?.getString("projectid")!!
            sessionManager.setKodeProyek(projectid)
            binding.appBarMain?.projectNameTxt?.text = intent.extras?.getString("projectname")
        } catch (e:Exception) {
            // finish() does not return from onCreate, so the permission checks below still run
            // after this branch.
            toast("Please use launcher to use application")
            finish()
        }

        // Read and write permissions are checked and requested separately, so both prompts can be
        // requested in the same pass.
        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    READ_EXTERNAL_STORAGE_REQUEST_CODE)
        }

        if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
        }

    }

    override fun onBind() {
        super.onBind()

        // The view model is bound to the included layout before any stream is subscribed, so the
        // bound views can read it from the first emission.
        binding.appBarMain?.contentHeaderlistIncluded?.viewModel  = viewModel

        setupDrawerToggle()
        setupRecyclerView()
        setupSwipeRefresh()
        updateEmptyView()

        disposables.add(viewModel.toastMessage.subscribe { toast(it) })
        disposables.add(viewModel.getHeaderLists().subscribe { updateList(it) })
        // The badge shows how many task records were emitted, or "0" for an empty list. The views
        // are updated inside runOnUiThread because they are touched from the subscription
        // callback.
        disposables.add(viewModel.getHeaderListTask().subscribe { repos -> runOnUiThread {
            if (!repos.isEmpty()) {
                binding.appBarMain?.notificationCountText?.setText("" + repos.size)
            } else {
                binding.appBarMain?.notificationCountText?.setText("0")
            }

        }})
        // One emission drives both the swipe spinner and isLoading, which keeps the visible
        // spinner and the paging guard in step.
        disposables.add(viewModel.loadingState().subscribe{ loading -> runOnUiThread {
            binding.appBarMain?.contentHeaderlistIncluded?.listSwipeRefresh?.isRefreshing = loading; isLoading = loading }})
        disposables.add(viewModel.fetchErrors().subscribe { errorFetchRepos() })
        disposables.add(viewModel.networkErrors().subscribe { errorNoNetwork() })

        // Paging restarts at page 1. When online, the comment sync and the main sync run; when
        // offline, only the local header list is read.
        viewModel.currentPage = 1
        if (isNetworkAvailable()) {
            viewModel.syncComment()
            viewModel.syncStart()
        }  else {
            viewModel.fetchHeaderListsOffline()
        }
    }

    override fun getViewBinding(): ActivityHeaderlistBinding {
        return DataBindingUtil.setContentView(this, R.layout.activity_headerlist)
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh resets paging to page 1 and reloads from the network or local storage,
        // depending on connectivity at that moment.
        binding.appBarMain?.contentHeaderlistIncluded?.listSwipeRefresh?.setOnRefreshListener {
            viewModel.currentPage = 1
            if (isNetworkAvailable()) {
                viewModel.fetchHeaderLists()
            } else {
                viewModel.fetchHeaderListsOffline()
            }
        }
    }

    private fun setupDrawerToggle() {
        // The toggle links the toolbar's navigation button to the drawer. syncState sets its icon
        // to match whether the drawer is open or closed.
        var toggle = ActionBarDrawerToggle(
                this, findViewById(R.id.drawer_layout), binding.appBarMain?.listToolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )

        this.toggle = toggle
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
    }

    private fun setupRecyclerView() {
        binding.appBarMain?.contentHeaderlistIncluded?.listRecyclerView?.adapter = adapter
        binding.appBarMain?.contentHeaderlistIncluded?.listRecyclerView?.layoutManager = layoutManager

        adapter.context = applicationContext

        // Taps are ignored while viewModel.isClickable is false, which the offline-sync menu
        // action sets. The tapped item is changed in place: an assignee of "-" marks it
        // NEWEXISTING, and any other value marks it MODIF, before it is passed to the detail
        // screen.
        adapter.setClickListener { repo -> if (viewModel.isClickable) {
            if (repo.assignTo == "-") {
                repo.flagNew = "NEWEXISTING"
            } else {
                repo.flagNew = "MODIF"
            }
            onItemClick(repo)
        }
        }

        findViewById<RecyclerView>(R.id.listRecyclerView).addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Paging starts when the last visible row reaches the end of the list. For
                        // example, 10 visible rows, first visible position 40 and 50 items total
                        // gives 50 >= 50, so the next page is fetched. This happens only if no
                        // load is running and the view model's totalItemCount is above zero.
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisiblesItems = layoutManager.findFirstVisibleItemPosition()

                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            if (!isLoading && viewModel.totalItemCount > 0) {
                                if (isNetworkAvailable()) {
                                    viewModel.fetchHeaderLists()
                                } else {
                                    viewModel.fetchHeaderListsOffline()
                                }
                            }
                        }
                    }
                }
        )
    }

    override fun injectDependencies(graph: ApplicationComponent) {
        // A blank record marked "NEW" and dated with getDate() is passed into HeaderListModule
        // when dependencies are injected.
        val repo = NonConformityHeaderInqEnt(0, 0, "", "",
                "0", "", "", "", "", "",
                0, "", "", 0, 0, "", 0, 0, 0, "", "", getDate(), "", "",
                "", "", "", "", "", "", "", "", "0", null, null,
                null, "", "NEW", null, "", "",
                "", false, "", "", "", "", "", "", "", "",
                "", "false", "true", "","","",0,"","","",0)
        // The injected fields (layout manager, divider, adapter, session manager) are set by this
        // call, so they must not be read before injection runs.
        graph.plus(HeaderListModule(this, repo)).injectTo(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    private fun onItemClick(repo: NonConformityHeaderInqEnt) {
        startActivity(HeaderListDetailActivity.newIntent(this, repo))
    }


    /**
     * Emissions arrive in a subscription callback, so the adapter swap and the scroll back to the
     * top are posted to the UI thread.
     */
    private fun updateList(repos: List<NonConformityHeaderInqEnt>) {
        runOnUiThread {
            adapter.updateRepos(repos)
            updateEmptyView()
            binding.appBarMain?.contentHeaderlistIncluded?.listRecyclerView?.scrollToPosition(0)
        }
    }

    private fun updateEmptyView() {
        adapter.itemCount
    }

    private fun errorNoNetwork() {
        binding.appBarMain?.contentHeaderlistIncluded?.listCoordinatorLayout?.let {
            it.showSnackbar(R.string.list_error_no_network)
        }
    }

    private fun errorFetchRepos() {
        binding.appBarMain?.contentHeaderlistIncluded?.listCoordinatorLayout?.let {
            it.showSnackbar(R.string.list_error_failed_fetch)
        }
    }

    override fun onStop() {
        super.onStop()
        // Disposing here stops the stream callbacks from touching this activity's views once it
        // stops. Subscriptions made in onBind are not restored when the activity restarts.
        disposables.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_dashboard -> {
                Timber.d("Settings menu clicked!")
                true
            }
            // When online, the loaded flags and all three groups of counters for the eight lookup
            // lists are set to zero before the eight fetches start, so the view model counts each
            // fetch from a clean state. Item taps stay blocked through isClickable. When offline,
            // only a message is sent through the view model.
            R.id.action_syncoffline -> {
                if (isNetworkAvailable()) {
                    toast("Syncing Offline Data...")
                    viewModel.isClickable = false
                    viewModel.loadedAssignTo = 0
                    viewModel.loadedSeverity = 0
                    viewModel.loadedSubject = 0
                    viewModel.loadedClassification = 0
                    viewModel.loadedVendor = 0
                    viewModel.loadedWork = 0
                    viewModel.loadedFloor = 0
                    viewModel.loadedZone = 0
                    viewModel.countAssignToGet = 0
                    viewModel.countSeverityGet = 0
                    viewModel.countSubjectGet = 0
                    viewModel.countClassificationGet = 0
                    viewModel.countVendorGet = 0
                    viewModel.countWorkGet = 0
                    viewModel.countFloorGet = 0
                    viewModel.countZoneGet = 0
                    viewModel.countAssignToGetLoaded = 0
                    viewModel.countSeverityGetLoaded = 0
                    viewModel.countSubjectGetLoaded = 0
                    viewModel.countClassificationGetLoaded = 0
                    viewModel.countVendorGetLoaded = 0
                    viewModel.countWorkGetLoaded = 0
                    viewModel.countFloorGetLoaded = 0
                    viewModel.countZoneGetLoaded = 0
                    viewModel.fetchSpinnerAssignTo()
                    viewModel.fetchSpinnerSeverity()
                    viewModel.fetchSpinnerSubject()
                    viewModel.fetchSpinnerClassification()
                    viewModel.fetchVendor()
                    viewModel.fetchSpinnerWork()
                    viewModel.fetchSpinnerFloor()
                    viewModel.fetchSpinnerZone()
                } else {
                    viewModel.testToast("Currently offline. Please make sure you are online before syncing data.")
                }
                // The item is reported as handled in both branches, so it never falls through to
                // the default handling below.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun addNewFindings(v:View) {
        // Same blank "NEW" record as the injection template, except that one field is filled from
        // sessionManager.isNikUserLoggedIn(). It opens the detail screen to create a new finding.
        val repo = NonConformityHeaderInqEnt(0, 0, "", "",
                "0", "", "", "", "", "",
                0, "", "", 0, 0, "", 0, 0, 0, "", "", getDate(), "", "",
                "", "", "", sessionManager.isNikUserLoggedIn(), "", "", "", "", "0", null, null,
                null, "", "NEW", null, "", "",
                "", false, "", "", "", "", "", "", "", "",
                "", "false", "true", "","","",0,"","","",0)
        startActivity(HeaderListDetailActivity.newIntent(this, repo))
    }

    /**
     * A device with no active network gets null from activeNetworkInfo and returns false. A
     * network that is still connecting counts as available.
     */
    fun isNetworkAvailable():Boolean {
        val connectionManager = getSystemService(
            Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectionManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }
}
