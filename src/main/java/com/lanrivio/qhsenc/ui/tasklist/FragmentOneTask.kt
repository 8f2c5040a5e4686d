/*
 * Shows the signed-in user's task list of non-conformity headers in a RecyclerView and keeps it in
 * step with a view model's Rx streams. onCreateView injects dependencies, gets the two view models
 * and subscribes to their streams. It then sets up paging and swipe refresh, and starts either an
 * online sync or an offline load. Each task-list emission goes through updateList, which replaces
 * or extends listHeader depending on headerListViewModel.currentPage before handing rows to the
 * adapter, and the parent activity's counters are then refreshed. Scrolling to the end raises
 * currentPage, swipe refresh resets it to 1, and tapping a row opens the detail screen with a copy
 * of that row.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.lanrivio.qhsenc.QHSENCApp
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.FragmentOneLayoutBinding
import com.lanrivio.qhsenc.extensions.getDate
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment
import com.lanrivio.qhsenc.ui.headerlist.HeaderListItemAdapter
import com.lanrivio.qhsenc.ui.headerlist.HeaderListModule
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelFactory
import com.lanrivio.qhsenc.ui.headerlist.HeaderListViewModelNoBinding
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FragmentOneTask : Fragment()
{
    private val READ_EXTERNAL_STORAGE_REQUEST_CODE: Int = 77
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE: Int = 66
    private val FILTER_CODE: Int = 99
    private val TASKLIST_CODE: Int = 111

    /**
     * Holds every subscription made in onCreateView. It is cleared at the start of onCreateView
     * and again in onDestroyView, so a recreated view never keeps subscribers bound to an old
     * binding.
     */
    val disposables = CompositeDisposable()
    @Inject lateinit var headerListViewModelFactory: HeaderListViewModelFactory
    lateinit var headerListViewModel: HeaderListViewModelNoBinding
    @Inject lateinit var headerListDetailViewModelFactory: HeaderListDetailViewModelFactory
    lateinit var headerListDetailViewModel: HeaderListDetailViewModelNoBinding
    @Inject
    lateinit var adapter: HeaderListItemAdapter
    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject lateinit var sessionManager: SessionManager
    val sections: ArrayList<SimpleSectionedRecyclerViewAdapter.Section> = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()

    /**
     * Set to true by the scroll listener before it requests another page, and overwritten by every
     * loadingState emission. While it is true, further scroll events request nothing.
     */
    var isLoading: Boolean = false
    lateinit var binding: FragmentOneLayoutBinding

    lateinit var toggle: ActionBarDrawerToggle
    lateinit var v: View
    lateinit var activityParent : TaskListActivity

    lateinit var fragmentManagerContainer : FragmentManager

    lateinit var projectName : String

    /**
     * Gives adapter and layoutManager usable values as soon as the fragment is attached, before
     * onCreateView performs injection.
     */
    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        adapter = HeaderListItemAdapter()
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Rows gathered across pages. It stays unassigned until the first non-empty emission reaches
     * updateList, so every read is guarded by isInitialized.
     */
    lateinit var listHeader: ArrayList<NonConformityHeaderInqEnt>

    /**
     * Saves state only after listHeader has been assigned, because reading an unassigned lateinit
     * throws. headerListViewModel is always set by then, since it is assigned in onCreateView
     * before any emission can reach updateList.
     */
    public override fun onSaveInstanceState(state: Bundle)
    {
        super.onSaveInstanceState(state)
        if (this::listHeader.isInitialized)
        {
            state.putSerializable("listHeader", listHeader)
            state.putSerializable("currentPage", headerListViewModel.currentPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so fields such as listHeader
        // and disposables outlive the view. onCreateView therefore clears both before subscribing
        // again.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        v = inflater.inflate(R.layout.fragment_one_layout, container, false)
        fragmentManagerContainer = requireActivity().supportFragmentManager
        activityParent = activity as TaskListActivity

        // The drawer listener returns true for every item, so the navigation view always treats
        // the tap as handled and keeps the item checked.
        activityParent.findViewById<View>(R.id.nav_view)
            .let {
                it as NavigationView
            }.setNavigationItemSelectedListener {mI->
                mI.isChecked = true
                when (mI.itemId)
                {
                    R.id.action_dashboard -> {
                        toast(activityParent, "Dashboard feature still in development")

                        val QNCEnt = NonConformityHeaderInqEnt(0, 0, "", "",
                            "0", "", "", "", "", "",
                            0, "", "", 0, 0,
                            "", 0, 0, 0, "", "", getDate(), "", "",
                            "", "", "", "", "",
                            "", "", "", "0", null,
                            null, null, "", "NEW", null,
                            "", "", "", false, "", "",
                            "", "", "", "", "",
                            "", "", "false", "true", "",
                            "", "", 0, "",
                            "", "", 0)
                    }
                    // The loaded and count counters are zeroed before any fetch is issued, so this
                    // sync starts counting from zero. isClickable is set to false here, and the
                    // click listener in setupRecyclerView ignores row taps while it stays false.
                    R.id.action_syncoffline -> {
                        if(isNetworkAvailable()){
                            toast(activityParent, "Syncing Offline Data...")
                            headerListViewModel.isClickable = false
                            headerListViewModel.loadedAssignTo = 0
                            headerListViewModel.loadedSeverity = 0
                            headerListViewModel.loadedSubject = 0
                            headerListViewModel.loadedClassification = 0
                            headerListViewModel.loadedVendor = 0
                            headerListViewModel.loadedWork = 0
                            headerListViewModel.loadedFloor = 0
                            headerListViewModel.loadedZone = 0
                            headerListViewModel.loadedKeputusan = 0
                            headerListViewModel.countAssignToGet = 0
                            headerListViewModel.countSeverityGet = 0
                            headerListViewModel.countSubjectGet = 0
                            headerListViewModel.countClassificationGet = 0
                            headerListViewModel.countVendorGet = 0
                            headerListViewModel.countWorkGet = 0
                            headerListViewModel.countFloorGet = 0
                            headerListViewModel.countZoneGet = 0
                            headerListViewModel.countKeputusanGet = 0

                            headerListViewModel.countAssignToGetLoaded = 0
                            headerListViewModel.countSeverityGetLoaded = 0
                            headerListViewModel.countSubjectGetLoaded = 0
                            headerListViewModel.countClassificationGetLoaded = 0
                            headerListViewModel.countVendorGetLoaded = 0
                            headerListViewModel.countWorkGetLoaded = 0
                            headerListViewModel.countFloorGetLoaded = 0
                            headerListViewModel.countZoneGetLoaded = 0
                            headerListViewModel.countKeputusanGetLoaded = 0
                            headerListViewModel.fetchSpinnerAssignTo()
                            headerListViewModel.fetchSpinnerSeverity()
                            headerListViewModel.fetchSpinnerSubject()
                            headerListViewModel.fetchSpinnerClassification()
                            headerListViewModel.fetchVendor()
                            headerListViewModel.fetchSpinnerWork()

                            headerListViewModel.fetchSpinnerFloor()
                            headerListViewModel.fetchSpinnerZone()
                            headerListViewModel.fetchSpinnerKeputusan()

                            headerListViewModel.fetchSpinnerHSEManager()
                            headerListViewModel.fetchSpinnerSiteManager()
                            headerListViewModel.fetchSpinnerProjectManager()
                            headerListViewModel.fetchSumberInspeksi()
                            headerListViewModel.fetchJenisTemuanInspeksi()
                        }
                        else{
                            headerListViewModel.testToast("Currently offline. Please make sure you are online before syncing data.")
                        }
                    }

                    else ->
                    {
                        super.onOptionsItemSelected(mI)
                    }
                }
                true
            }

        // A blank entity with flag "NEW" and today's date from getDate, handed to HeaderListModule
        // so the injected graph has an entity to build on.
        val QNCEnt = NonConformityHeaderInqEnt(0, 0, "", "",
            "0", "", "", "", "", "",
            0, "", "", 0, 0,
            "", 0, 0, 0, "", "", getDate(), "", "",
            "", "", "", "", "",
            "", "", "", "0", null,
            null, null, "", "NEW", null,
            "", "", "", false, "", "",
            "", "", "", "", "",
            "", "", "false", "true", "",
            "", "", 0, "",
            "", "", 0)

        // Must run before the next two lines, because the factories are @Inject fields and reading
        // them before injection throws UninitializedPropertyAccessException.
        QHSENCApp.graph.plus(HeaderListModule(activityParent, QNCEnt)).injectTo(this)
        headerListViewModel = ViewModelProviders.of(this, headerListViewModelFactory).get(HeaderListViewModelNoBinding::class.java)
        headerListDetailViewModel = ViewModelProviders.of(this, headerListDetailViewModelFactory).get(HeaderListDetailViewModelNoBinding::class.java)
        headerListViewModel.fetchHeaderListsTaskOffline()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_layout, container, false)

        // Drops subscriptions left from a previous view of this retained instance, so no stream
        // emits into a stale binding.
        disposables.clear()

        // The retained instance can still hold the previous view's rows. Clearing them keeps the
        // first page from being appended to stale data.
        if (this::listHeader.isInitialized)
        {
            listHeader.clear()
        }

        disposables.add(headerListViewModel.getToastMessage().subscribe({ message -> toast(activityParent, message)  }))
        // updateList runs on whatever thread emits, and only its adapter work is posted to the UI
        // thread. The block below posts its own view and activity updates for the same reason.
        disposables.add(
            headerListViewModel.getHeaderListTask().subscribe { headerListTask ->
                Log.d("fetching", "fetch online finishing")
                updateList(headerListTask, "false")
                activityParent.runOnUiThread{
                    binding.listSwipeRefresh.isRefreshing = false
                    // Passes the size of this emission only. After a later page this is that
                    // page's row count, not the size of listHeader.
                    activityParent.updateTaskNumber(headerListTask.size)
                    var counterInProgress = 0
                    var counterOpen = 0
                    // Only status 1 and status 2 are counted. The activity receives the running
                    // count for each matching task, and a final call after the loop passes the
                    // total, zero included.
                    for (task in headerListTask){
                        // For statuses 2, 1, 2, 3, the loop sends in-progress 1, open 1 and
                        // in-progress 2, and status 3 is skipped. The final calls then send 2 and
                        // 1.
                        if(task.getTaskStatusID() == 2){
                            activityParent.updateTaskInProgress(++counterInProgress)
                        }
                        else if(task.getTaskStatusID() == 1){
                            activityParent.updateTaskOpen(++counterOpen)
                        }
                    }
                    activityParent.updateTaskInProgress(counterInProgress)
                    activityParent.updateTaskOpen(counterOpen)
                }
            }
        )

        // Mirrors the view model's loading flag into the spinner and into isLoading. A false value
        // lets the scroll listener request the next page again.
        disposables.add(headerListViewModel.loadingState().subscribe { isRefreshing ->
            activityParent.runOnUiThread {
                if (binding.listSwipeRefresh != null) {
                    binding.listSwipeRefresh.isRefreshing = isRefreshing
                }
                isLoading = isRefreshing
            }

        })
        // Whenever the detail view model fires its load trigger, a fresh sync starts on the list
        // view model.
        disposables.add(headerListDetailViewModel.loadTriggerObservable().subscribe { headerListViewModel.syncStart() })
        // Fetch failures and network failures each show a snackbar on the list's coordinator
        // layout.
        disposables.add(headerListViewModel.fetchErrors().subscribe { errorFetchRepos() })
        disposables.add(headerListViewModel.networkErrors().subscribe { errorNoNetwork() })

        // These calls need binding, which is inflated above, and adapter and layoutManager, which
        // are set by onAttach and by injection.
        setupRecyclerView()
        setupSwipeRefresh()
        updateEmptyView()

        binding.fabSetting.visibility = View.GONE

        // Page 1 makes updateList replace listHeader instead of appending to it.
        headerListViewModel.currentPage = 1
        // Online, comments are synced and then a full sync starts. Offline, both header lists are
        // loaded from local data instead.
        if (isNetworkAvailable())
        {
            headerListViewModel.syncComment()
            if (savedInstanceState != null && savedInstanceState!!.getSerializable("listHeader") != null && savedInstanceState!!.getSerializable("currentPage") != null)
            {
                headerListViewModel.currentPage = savedInstanceState!!.getSerializable("currentPage") as Int
                headerListViewModel.currentPage = 1
                headerListViewModel.syncStart()
            }
            else
            {
                headerListViewModel.currentPage = 1
                headerListViewModel.syncStart()
            }
        }
        else
        {
            headerListViewModel.fetchHeaderListsOffline()
            headerListViewModel.fetchHeaderListsTaskOffline()
        }

        return binding.getRoot()

    }

    /**
     * Either branch ends in the same replace-and-add transaction under tag. When a fragment with
     * that tag is already present, the top back stack entry is popped first. popBackStack is
     * queued rather than immediate, so the pop runs before the new commit in queue order.
     */
    fun performNoBackStackTransaction(containerViewId: Int, fragmentManager: FragmentManager, tag: String, fragment: Fragment)
    {
        val backStackCount = fragmentManager.backStackEntryCount
        // No fragment with this tag yet
        if (fragmentManager.findFragmentByTag(tag) == null)
        {
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
        // a fragment with this tag is already there
        else
        {
            // pop the top back stack entry
            fragmentManager.popBackStack()

            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Infers the device's natural orientation from the current rotation and the screen size, then
     * maps the rotation to an ActivityInfo constant. At rotation 90 with 1920 x 1080, width is
     * greater than height, so the portrait-natural branch applies and the result is landscape. At
     * rotation 0 with 1280 x 800, the else branch applies and the result is also landscape.
     */
    fun getScreenOrientation(): Int {
        val rotation = this.requireActivity().windowManager.defaultDisplay.rotation
        val dm = DisplayMetrics()
        this.requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val orientation: Int
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                    || rotation == Surface.ROTATION_180) && height > width ||
            (rotation == Surface.ROTATION_90
                    || rotation == Surface.ROTATION_270) && width > height
        ) {
            when (rotation) {
                Surface.ROTATION_0 -> orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> orientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> orientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> {
                    Log.e("",
                        "Unknown screen orientation. Defaulting to portrait.")
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }// if the device's natural orientation is landscape or if the device
            // is square:
        } else {
            when (rotation) {
                Surface.ROTATION_0 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> orientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> orientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> {
                    Log.e("",
                        "Unknown screen orientation. Defaulting to landscape.")
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }

        return orientation
    }

    /**
     * Wires the adapter, layout manager, row clicks and end-of-list paging. It must run after
     * binding is inflated.
     */
    private fun setupRecyclerView()
    {
        binding.listRecyclerView.setAdapter(adapter)
        binding.listRecyclerView.setLayoutManager(layoutManager)

        // context is non-null here because this method runs from onCreateView, after onAttach.
        adapter.context = context!!
        // Before opening a row, its flag is set to "NEWEXISTING" when assignTo is "-" and to
        // "MODIF" otherwise.
        adapter.setClickListener{
            RepoModel ->
            if(headerListViewModel.isClickable){
                if(RepoModel.getAssignTo() == "-"){
                    RepoModel.setFlagNew("NEWEXISTING")
                }
                else{
                    RepoModel.setFlagNew("MODIF")
                }
                onItemClick(RepoModel)
            }
        }
        binding.listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener()
        {
            public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
            {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager!!.getChildCount()
                val totalItemCount = layoutManager!!.getItemCount()
                val pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()

                // With 8 rows visible, the first visible at position 32 and 40 items in total, 8 +
                // 32 >= 40 triggers a load. Nothing is requested while isLoading is true or while
                // the view model's totalItemCount is zero.
                if (visibleItemCount + pastVisibleItems >= totalItemCount && !isLoading && headerListViewModel.totalItemCount > 0)
                {
                    // Set before fetching so that later scroll events do not request the same page
                    // again before loadingState reports.
                    isLoading = true
                    Log.d("currentPage", "adding to " + headerListViewModel.currentPage)
                    // currentPage is raised before the fetch, so the resulting emission is
                    // appended to listHeader in updateList rather than replacing it.
                    headerListViewModel.currentPage = headerListViewModel.currentPage + 1

                    if (isNetworkAvailable())
                    {
                        headerListViewModel.fetchHeaderListTask()
                    }
                    else
                    {
                        headerListViewModel.fetchHeaderListsTaskOffline()
                    }
                }
            }
        })
    }

    /**
     * Copies every field of the tapped row into a new entity through the constructor, keeping the
     * same argument order as the getters. Session values are attached to the intent, and the
     * detail activity is started for a result with TASKLIST_CODE.
     */
    fun onItemClick(repo : NonConformityHeaderInqEnt)
    {
        val QNCEnt = NonConformityHeaderInqEnt(repo.getID(), repo.getTdScheduleNewID(), repo.getProjectName(), repo.getTower(),
            repo.getTowerID(), repo.getFloor(), repo.getFloorID(), repo.getZone(), repo.getZoneID(),
            repo.getWorkCodeID(), repo.getVendorID(), repo.getSubject(), repo.getDescription(), repo.getTaskStatusID(),
            repo.getTaskStatusAdditionalID(), repo.getAssignTo(), repo.getSeverityID(), repo.getSeverityReduceID(), repo.getClassificationID(),
            repo.getCorrectiveSuggestion(), repo.getNonConformaceFinding(), repo.getDraftDate(), repo.getOpenDate(), repo.getInProgressDate(),
            repo.getTargetDate(), repo.getResolvedDate(), repo.getClosedDate(), repo.getCreator(), repo.getWorkDescription(),
            repo.getType(), repo.getTaskStatus(), repo.getTaskStatusAditional(), repo.getDetailID(),
            repo.getDocID(), repo.getOnlinePath(), repo.getAssignToName(), repo.getProjectCode(), repo.getFlagNew(),
            repo.getCreatedDate(), repo.getCauseDescription(), repo.getPicVendor(), repo.getPreventiveAction(),
            repo.isSyncPending(), repo.getInspectionDate(), repo.getHseManagerID(), repo.getInspectorID(),
            repo.getProjectManagerID(), repo.getSiteManagerID(), repo.getInspectedLocation(), repo.getInspectionSourceID(),
            repo.getInspectionFindingTypeID(), repo.getFollowUpDocumentation(), repo.isStopWork(),
            repo.getStatus(), repo.getKeputusan(), repo.getTargetTime(), repo.getReason(),
            repo.isRead(), repo.getKd_TransNonConformity(), repo.getFlagPekerjaan(), repo.getCreatorName(), repo.isInspeksiPositif())

        val intent = Intent(context, HeaderListActivityWithFragment::class.java)

        intent.putExtra("nik", sessionManager.isNikUserLoggedIn())
        intent.putExtra("email", sessionManager.getUserEmail())
        intent.putExtra("token", sessionManager.getUserToken())
        intent.putExtra("nama", sessionManager.getUserName())
        intent.putExtra("url", sessionManager.getUrlConfig())
        intent.putExtra("projectid", sessionManager.getKodeProyek())
        // These are fixed strings, unlike the session values above.
        intent.putExtra("projectname", "My Task")
        intent.putExtra("isTaskList", "1")
        intent.putExtra("QNCEnt", QNCEnt)
        startActivityForResult(intent, TASKLIST_CODE)
    }

    /**
     * A pull resets to page 1, so the next emission replaces the list. Online, a sync and a task
     * fetch both start. Offline, only the local task list is reloaded.
     */
    private fun setupSwipeRefresh()
    {
        binding.listSwipeRefresh.setOnRefreshListener {
            headerListViewModel.currentPage = 1
            if (isNetworkAvailable())
            {
                headerListViewModel.syncStart()
                headerListViewModel.fetchHeaderListTask()
            }
            else
            {
                headerListViewModel.fetchHeaderListsTaskOffline()
            }
        }
    }

    override fun onResume()
    {
        super.onResume()
    }

    /**
     * Clears subscriptions before the view is torn down, so no emission touches a binding whose
     * views are gone.
     */
    override fun onDestroyView()
    {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * With page 1 and 20 rows, listHeader becomes those 20 rows. A following page 2 with 20 rows
     * appends them, and the adapter gets all 40. An empty emission leaves listHeader unchanged. On
     * page 1 the adapter then receives the empty list, and on later pages it keeps the accumulated
     * rows.
     */
    private fun updateList(repos : List<NonConformityHeaderInqEnt>, isFromState : String)
    {
        if (repos.isNotEmpty())
        {
            if (this::listHeader.isInitialized && headerListViewModel.currentPage != 1 && isFromState == "false")
            {
                listHeader.addAll(repos)
            }
            else
            {
                // The emitted list itself is stored, so later addAll calls change that same
                // object. The cast requires the emitted list to be an ArrayList, otherwise it
                // throws.
                listHeader = repos as ArrayList<NonConformityHeaderInqEnt>
            }
        }
        activityParent.runOnUiThread {
            if (this::listHeader.isInitialized && headerListViewModel.currentPage != 1)
            {
                adapter.updateRepos(listHeader)
            }
            else
            {
                adapter.updateRepos(repos)
            }
            updateEmptyView()
            // Offline, the list is scrolled back to the top after each update.
            if (!isNetworkAvailable())
            {
                binding.listRecyclerView.scrollToPosition(0)
            }
        }
    }

    private fun updateEmptyView()
    {
        adapter.getItemCount()
    }

    /**
     * Both error handlers look up the coordinator layout in the current binding root, so they need
     * a live view.
     */
    private fun errorNoNetwork()
    {
        binding.getRoot().findViewById<CoordinatorLayout>(R.id.listCoordinatorLayout).showSnackbar(R.string.list_error_no_network)
    }

    private fun errorFetchRepos()
    {
        binding.getRoot().findViewById<CoordinatorLayout>(R.id.listCoordinatorLayout).showSnackbar(R.string.list_error_failed_fetch)
    }

    /**
     * Short-circuits to false when the fragment is not added or has no host, before layoutInflater
     * is touched. A null active network also gives false, through the safe call compared with
     * true.
     */
    fun isNetworkAvailable(): Boolean
    {
        return (isAdded() && getActivity() != null && getContext() != null
                && (layoutInflater.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting() == true)
    }
}
