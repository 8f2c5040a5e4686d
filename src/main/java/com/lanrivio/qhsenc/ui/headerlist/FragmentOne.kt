/*
 * Shows the non-conformity header list as a paged RecyclerView and opens FragmentTwo, with a
 * NonConformityHeaderInqEnt as its "REPO_ITEM" argument, whenever a row or the add button is
 * tapped. On each onCreateView it injects its dependencies, gets HeaderListViewModelNoBinding and
 * subscribes to the view model's Rx streams. Those streams feed rows into updateList, set the task
 * badge on the parent activity, drive the refresh spinner and show error snackbars. Data then
 * moves view model to stream to listHeader to adapter, while scrolling and swipe refresh send page
 * requests back through headerListViewModel.currentPage. The isLoading flag, listHeader and
 * currentPage are shared between the scroll listener, the loading stream and updateList. Because
 * the instance is retained across configuration changes, each rebuilt view clears the old
 * subscriptions before making new ones.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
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
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter
import com.lanrivio.qhsenc.ui.tasklist.TaskListActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Relies on its host activity being a HeaderListActivityWithFragment that owns the drawer, the
 * navigation view, the toolbar binding and the R.id.fragment_two container this fragment navigates
 * into.
 */
class FragmentOne: Fragment() {
    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration
    @Inject lateinit var headerListViewModelFactory: HeaderListViewModelFactory
    @Inject lateinit var layoutManager: LinearLayoutManager
    @Inject lateinit var adapter: HeaderListItemAdapter

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Holds every subscription made in onCreateView; it is cleared in onDestroyView and again
     * before resubscribing, so a rebuilt view of this retained instance never has two subscribers
     * per stream.
     */
    val disposables = CompositeDisposable()
    lateinit var v: View
    lateinit var fragmentManagerContainer: FragmentManager
    lateinit var binding: FragmentOneLayoutBinding
    private val READ_EXTERNAL_STORAGE_REQUEST_CODE = 77
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 66
    /**
     * Passed to the activity's startActivityForResult, so the filter result is delivered to the
     * activity rather than to this fragment.
     */
    private val FILTER_CODE = 99

    /**
     * Pagination guard: set true when onScrolled requests the next page and overwritten by every
     * loadingState emission, so no second page request fires while one is still loading.
     */
    var isLoading = false

    lateinit var headerListViewModel: HeaderListViewModelNoBinding
    /**
     * Rows accumulated across pages; it stays uninitialised until the first non-empty page
     * arrives, which is why several methods test ::listHeader.isInitialized before touching it.
     */
    lateinit var listHeader: ArrayList<NonConformityHeaderInqEnt>

    val sections = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()
    lateinit var toggle: ActionBarDrawerToggle
    /**
     * Both flags are read by the gate in the add button handler and in onItemClick; while
     * isUserQAMProyek is 0 that gate is skipped and FragmentTwo opens directly.
     */
    var isUserQAMProyek:Int = 0
    var isUserLoggedWeather: Int = 0


    override fun onPause() {
        super.onPause()
        // The shared "isActive" preference tells other readers whether this list is in the
        // foreground; apply() writes it asynchronously here, whereas onResume uses commit().
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isActive", false).apply();
    }


    override fun onDestroyView() {
        // Subscriptions are dropped with the view, because their handlers touch binding views that
        // no longer exist after this point.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isActive", false).apply();

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter and layout manager are built here, before onCreateView injects dependencies
        // and calls setupRecyclerView.
        this.adapter = HeaderListItemAdapter()
        this.layoutManager = LinearLayoutManager(context)
    }

    override fun onSaveInstanceState(state: Bundle) {
        super.onSaveInstanceState(state)
        // Reading an uninitialised lateinit property throws, so nothing is saved until a first
        // page has arrived; the ArrayList and the Int page both go into the bundle as Serializable
        // values.
        if(::listHeader.isInitialized) {
            state.putSerializable("listHeader", listHeader)
            state.putSerializable(
                "currentPage",
                headerListViewModel.currentPage
            );
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so fields such as listHeader,
        // isLoading and headerListViewModel outlive the view that onCreateView rebuilds.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_one_layout, container, false)
        // Transactions to FragmentTwo use the activity's fragment manager, so FragmentTwo is a
        // sibling placed in the activity's R.id.fragment_two container, not a child of this
        // fragment.
        fragmentManagerContainer = requireActivity().supportFragmentManager
        // The cast throws a ClassCastException if this fragment is hosted by any other activity
        // type.
        activityParent = activity as HeaderListActivityWithFragment
        // The returned view is this binding's root, so every view the fragment reads or updates is
        // reached through binding.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_one_layout,
            container,
            false
        )
        // The listener is installed again on each onCreateView and replaces the earlier one, so it
        // always captures the current binding and view model.
        activityParent.findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener {

            // set item as selected to persist highlight
            it.setChecked(true)
            when (it.itemId) {
                R.id.action_dashboard -> {
                    toast(activityParent,"Dashboard feature still in development")

                    var repoxx = NonConformityHeaderInqEnt(
                        0, 0, "", "", "0", "", "", "", "", "", 0, "", "",
                        0, 0, "", 0, 0, 0, "", "", getDate(), "", "",
                        "", "", "", "", "", "", "", "", "0", null, null, null, "", "NEW", null, "", "", "",false, "","", "", "", "", "",
                        "", "", "", "false", "true", "", "", "", 0, "","", "", 0
                    )
                }
                R.id.action_downloadoffline -> {
                    // Download needs a connection; the progress bar is shown from 0 before
                    // syncStartMaster() is called, and offline only a message is emitted through
                    // the view model.
                    if (isNetworkAvailable()) {
                        binding.progressLoadingSyncMaster.visibility = View.VISIBLE
                        binding.progressLoadingSyncMaster.setProgress(0)
                        headerListViewModel.syncStartMaster()
                    } else {
                        headerListViewModel.testToast("Currently offline. Please make sure you are online before syncing data.")
                    }
                }
                R.id.action_syncoffline -> {
                    if (isNetworkAvailable()) {
                        toast(activityParent, "Syncing Offline Data...")
                        // Clearing isClickable blocks row taps, since the click handler in
                        // setupRecyclerView checks it before opening a row.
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
                        headerListViewModel.loadedPICVendor = 0

                        // All three groups of counters are zeroed before any fetch starts, so no
                        // fetch below can see a count left over from an earlier sync.
                        headerListViewModel.countAssignToGet = 0
                        headerListViewModel.countSeverityGet = 0
                        headerListViewModel.countSubjectGet = 0
                        headerListViewModel.countClassificationGet = 0
                        headerListViewModel.countVendorGet = 0
                        headerListViewModel.countWorkGet = 0
                        headerListViewModel.countFloorGet = 0
                        headerListViewModel.countZoneGet = 0
                        headerListViewModel.countKeputusanGet = 0
                        headerListViewModel.countPICVendorGet = 0

                        headerListViewModel.countAssignToGetLoaded = 0
                        headerListViewModel.countSeverityGetLoaded = 0
                        headerListViewModel.countSubjectGetLoaded = 0
                        headerListViewModel.countClassificationGetLoaded = 0
                        headerListViewModel.countVendorGetLoaded = 0
                        headerListViewModel.countWorkGetLoaded = 0
                        headerListViewModel.countFloorGetLoaded = 0
                        headerListViewModel.countZoneGetLoaded = 0
                        headerListViewModel.countKeputusanGetLoaded = 0
                        headerListViewModel.countPICVendorGetLoaded = 0


                        // Fifteen fetches are started one after another in this order; the handler
                        // returns without waiting for any of them to finish.
                        headerListViewModel.fetchSpinnerAssignTo()
                        headerListViewModel.fetchSpinnerSeverity()
                        headerListViewModel.fetchSpinnerSubject()
                        headerListViewModel.fetchSpinnerClassification()
                        headerListViewModel.fetchVendor()
                        headerListViewModel.fetchSpinnerWork()
                        headerListViewModel.fetchSpinnerFloor()
                        headerListViewModel.fetchSpinnerZone()
                        headerListViewModel.fetchSpinnerKeputusan()
                        headerListViewModel.fetchSpinnerPICVendor()

                        headerListViewModel.fetchSpinnerHSEManager()
                        headerListViewModel.fetchSpinnerSiteManager()
                        headerListViewModel.fetchSpinnerProjectManager()


                        headerListViewModel.fetchSumberInspeksi()
                        headerListViewModel.fetchJenisTemuanInspeksi()




                    } else {
                        headerListViewModel.testToast("Currently offline. Please make sure you are online before syncing data.")
                    }
                }
                else ->    super.onOptionsItemSelected(it)
            }

            // close drawer when item is tapped
            val drawerLayout = activityParent.findViewById<DrawerLayout>(R.id.drawer_layout)
            // The drawer is stored on the activity before closing, so the activity's drawer field
            // refers to this layout.
            activityParent.drawer = drawerLayout
            activityParent.drawer.closeDrawer(GravityCompat.START)
            // Returning true makes the navigation view show the tapped item as selected.
            true
        }

        // A blank entity with flag "NEW", "0" string ids and the getDate() value, used only to
        // build the HeaderListModule below.
        var newIntent:  NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(
            0, 0, "", "", "0", "", "", "", "", "", 0, "", "",
            0, 0, "", 0, 0, 0, "", "", getDate(), "", "",
            "", "", "", "", "", "", "", "", "0", null, null, null, "", "NEW", null, "", "", "",false, "","", "", "", "", "",
            "", "", "", "false", "true", "", "", "", 0, "","", "",0
        )
        // Fills every @Inject field, so this must run before the view model factory and
        // sessionManager are first used on the following lines.
        QHSENCApp.graph.plus(HeaderListModule(activityParent as AppCompatActivity, newIntent)).injectTo(this)
        // The view model is scoped to this fragment; with retainInstance set, a rebuilt view gets
        // the same view model and keeps its page and counters.
        headerListViewModel = ViewModelProviders.of(this, headerListViewModelFactory).get(HeaderListViewModelNoBinding::class.java)
        // The activity's extra where-condition is copied into the view model, and orEmpty() turns
        // a null condition into "".
        headerListViewModel.additionalWhereCond = activityParent.additionalWhereCond.orEmpty()
        disposables.clear()
        // The retained rows are emptied, so the rebuilt view starts with no rows carried over from
        // the old one.
        if (::listHeader.isInitialized) {
            listHeader.clear()
        }
        disposables.add(headerListViewModel.getToastMessage().subscribe {
            toast(activityParent, it)
        })
        // Each emitted page goes to updateList with isFromState "false", which lets pages after
        // the first be appended.
        disposables.add(headerListViewModel.getHeaderLists().subscribe {
                Log.d("fetching", "fetch online finishing")
                updateList(it, "false")
        })

        disposables.add(headerListViewModel.getHeaderListTask().subscribe {
            // Emissions can arrive off the main thread, so the badge is set on the UI thread; for
            // example, 3 tasks show "3" and an empty list shows "0".
            activityParent.runOnUiThread(Runnable {

                if (it.size > 0) {
                    activityParent.binding?.notificationCountText?.setText(it.size.toString())
                } else {
                    activityParent.binding?.notificationCountText?.setText("0")
                }

            })
        })
        // One stream drives both the refresh spinner and isLoading, so a finished load lets
        // onScrolled request the next page again.
        disposables.add(headerListViewModel.loadingState().subscribe {
            activityParent.runOnUiThread(Runnable {
                binding.listSwipeRefresh?.setRefreshing(it)
                isLoading = it
            })
        })
        disposables.add(headerListViewModel.fetchErrors().subscribe {
            errorFetchRepos()
        })

        disposables.add(headerListViewModel.networkErrors().subscribe {
            errorNoNetwork()
        })
        activityParent.binding?.iconNotification?.setOnClickListener{
            // The !! throws if the fragment is already detached when the icon is tapped.
            startActivity(TaskListActivity.newIntent(context!!))
        }
        activityParent.binding?.iconFilterPageCall?.setOnClickListener{
            val i = Intent(context, FilterActivity::class.java)
            activityParent.startActivityForResult(i, FILTER_CODE)

        }
        // Order matters: setupRecyclerView needs the injected adapter and the view model from
        // above, and the refresh listener calls that view model.
        setupRecyclerView()
        setupSwipeRefresh()
        updateEmptyView()

        // Tapping add builds a blank "NEW" entity that differs from the placeholder above in just
        // one field, set from sessionManager.isNikUserLoggedIn().
        binding.fabSetting.setOnClickListener {
            var newIntent:  NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(
                0, 0, "", "", "0", "", "", "", "", "", 0, "", "",
                0, 0, "", 0, 0, 0, "", "", getDate(), "", "",
                "", "", "", sessionManager.isNikUserLoggedIn(), "", "", "", "", "0", null, null, null, "", "NEW", null, "", "", "",false, "","", "", "", "", "",
                "", "", "", "false", "true", "", "", "", 0, "","", "",0
            )
            // Gate: online, with isUserQAMProyek above 0, isUserLoggedWeather at 0 and a project
            // code other than the three listed, the form opens only when the URL config contains
            // "testcis"; otherwise a toast is shown. Example: values 1 and 0, code "1000", URL
            // without it: toast only. Every other case, online or offline, opens FragmentTwo.
            if(isNetworkAvailable()) {
                if (isUserQAMProyek > 0 && isUserLoggedWeather == 0 && sessionManager.getKodeProyek() != "1435" && sessionManager.getKodeProyek() != "1464" && sessionManager.getKodeProyek() != "1486") {
                    if(sessionManager.getUrlConfig().contains("testcis")) {
                        val fragment2: Fragment = FragmentTwo()
                        val bundle = Bundle()
                        bundle.putParcelable("REPO_ITEM", newIntent)
                        fragment2.arguments = bundle
                        performNoBackStackTransaction(
                            R.id.fragment_two,
                            fragmentManagerContainer,
                            "fragmentTwo",
                            fragment2
                        )
                    }
                    else{
                        toast(activityParent,"Input data Log Weather terlebih dahulu untuk menggunakan modul ini.")
                    }
                } else {
                    val fragment2: Fragment = FragmentTwo()
                    val bundle = Bundle()
                    bundle.putParcelable("REPO_ITEM", newIntent)
                    fragment2.arguments = bundle
                    performNoBackStackTransaction(
                        R.id.fragment_two,
                        fragmentManagerContainer,
                        "fragmentTwo",
                        fragment2
                    )
                }
            } else{
                val fragment2: Fragment = FragmentTwo()
                val bundle = Bundle()
                bundle.putParcelable("REPO_ITEM", newIntent)
                fragment2.arguments = bundle
                performNoBackStackTransaction(
                    R.id.fragment_two,
                    fragmentManagerContainer,
                    "fragmentTwo",
                    fragment2
                )
            }

        }

        // Every new view starts loading from page 1, and onScrolled counts up from there.
        headerListViewModel.currentPage = 1
        if(isNetworkAvailable()) {
            // Comments are synced only when online, before the list sync starts.
            headerListViewModel.syncComment()
            if (savedInstanceState != null && savedInstanceState.getSerializable("listHeader") != null  && savedInstanceState.getSerializable(
                    "currentPage"
                ) != null
            ) {
                // The cast needs the saved value to be an Int, which onSaveInstanceState stores
                // under the "currentPage" key.
                val pageState = savedInstanceState.getSerializable("currentPage")
                headerListViewModel.currentPage = pageState as Int
                headerListViewModel.currentPage = 1
                headerListViewModel.syncStart()
            } else {
                headerListViewModel.currentPage = 1
                headerListViewModel.syncStart()
            }
        }
        else{
                // Without a connection, the offline list fetch and the offline task fetch run
                // instead of syncStart().
                headerListViewModel.fetchHeaderListsOffline()
                headerListViewModel.fetchHeaderListsTaskOffline()

        }
        // The progress bar shows the stored percentage; a value strictly between 0 and 100 (for
        // example 45) marks syncing "1", starts the spinner and shows the bar, while 0 or 100
        // marks "0" and hides it.
        sessionManager.setSyncPercentage(100)
        binding.progressLoadingSyncMaster.setProgress(sessionManager.getSyncPercentage())
        if(binding.progressLoadingSyncMaster.progress < 100 && binding.progressLoadingSyncMaster.progress > 0){

            sessionManager.setSyncing("1")
            binding.listSwipeRefresh?.setRefreshing(true)
            isLoading = true
            binding.progressLoadingSyncMaster.visibility = View.VISIBLE
        }
        else{
            sessionManager.setSyncing("0")
            binding.listSwipeRefresh?.setRefreshing(false)
            isLoading = false
            binding.progressLoadingSyncMaster.visibility = View.GONE
        }
        return binding.root
    }



    lateinit var projectName: String
    /**
     * Replaces the container's content with fragment under tag and records the transaction on the
     * back stack. If a fragment with that tag already exists, the top back stack entry is popped
     * first. Example: a first tap leaves one entry, and a second tap while FragmentTwo is present
     * pops that entry and adds a new one, so the stack stays at one entry.
     */
    fun performNoBackStackTransaction(
        containerViewId: Int,
        fragmentManager: FragmentManager,
        tag: String,
        fragment: Fragment
    ) {
        val backStackCount = fragmentManager.backStackEntryCount

        // Check if a fragment with the specified tag exists in the back stack to avoid duplicates.
        if (null == fragmentManager.findFragmentByTag(tag)) {
            fragmentManager
                .beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        } else {
            fragmentManager.popBackStack()
            fragmentManager
                .beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }
    lateinit var activityParent: HeaderListActivityWithFragment

    /**
     * Turns the display rotation into an ActivityInfo orientation by first testing whether the
     * natural orientation is portrait. Example: 1080x1920 at ROTATION_0 gives PORTRAIT; 1600x2560
     * at ROTATION_90 fails the portrait test (width is not greater than height) and gives PORTRAIT
     * from the second table. A square screen always takes the second table.
     */
    fun getScreenOrientation(): Int {
        val rotation = requireActivity().windowManager.defaultDisplay.rotation
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        val orientation: Int
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                    || rotation == Surface.ROTATION_180) && height > width || (rotation == Surface.ROTATION_90
                    || rotation == Surface.ROTATION_270) && width > height
        ) {
            when (rotation) {
                Surface.ROTATION_0 -> orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> orientation =
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> {
                    Log.e("", "Unknown screen orientation. Defaulting to " + "portrait.")
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        } else {
            when (rotation) {
                Surface.ROTATION_0 -> orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_90 -> orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_180 -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                Surface.ROTATION_270 -> orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                else -> {
                    Log.e("", "Unknown screen orientation. Defaulting to " + "landscape.")
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
        }
        return orientation
    }





    private fun setupRecyclerView() {
        binding.listRecyclerView.adapter = adapter
        binding.listRecyclerView.setLayoutManager(layoutManager)
        // The !! throws if the fragment is not attached when the list is set up.
        adapter.context = context!!

        // Taps are ignored while isClickable is false. The flag is written on the tapped row
        // object itself, "NEWEXISTING" when assignTo is "-" and "MODIF" otherwise, and onItemClick
        // then copies it.
        adapter.setClickListener {
            if(headerListViewModel.isClickable){
                if(it.getAssignTo() == "-"){
                    it.setFlagNew("NEWEXISTING")
                }
                else {
                    it.setFlagNew("MODIF")
                }
                onItemClick(it)
            }
        }
        binding.listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Load-more rule: visible rows plus the first visible position reach the total.
                // Example: 10 rows, first visible at 6 and 4 visible gives 10 >= 10, so the next
                // page loads if nothing is loading and the view model's totalItemCount is above 0.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    //use a boolean to keep track of the state of network request.
                    if (!isLoading && headerListViewModel.totalItemCount > 0) {
                        isLoading = true
                        //if isLoading is true, move down to make a network call to fetch paginated data
                        Log.d("currentPage", "adding to ${headerListViewModel.currentPage}")
                        // The page is advanced before the fetch, so the fetch asks for the new
                        // page; isLoading is cleared later by the loadingState stream.
                        headerListViewModel.currentPage = headerListViewModel.currentPage + 1
                        if (isNetworkAvailable()) {
                            headerListViewModel.fetchHeaderLists()
                        } else {
                            headerListViewModel.fetchHeaderListsOffline()
                        }

                    }
                }
            }
        })
    }



    /**
     * Builds a new entity from every getter of repo, so marking it read below changes this copy,
     * not the adapter's row.
     */
    fun onItemClick(repo: NonConformityHeaderInqEnt) {
        var newIntent: NonConformityHeaderInqEnt = NonConformityHeaderInqEnt(
            repo.getID(), repo.getTdScheduleNewID(), repo.getProjectName(), repo.getTower(), repo.getTowerID(),
            repo.getFloor(), repo.getFloorID(), repo.getZone(), repo.getZoneID(), repo.getWorkCodeID(),
            repo.getVendorID(), repo.getSubject(), repo.getDescription(), repo.getTaskStatusID(), repo.getTaskStatusAdditionalID(),
            repo.getAssignTo(), repo.getSeverityID(), repo.getSeverityReduceID(), repo.getClassificationID(), repo.getCorrectiveSuggestion(),
            repo.getNonConformaceFinding(), repo.getDraftDate(), repo.getOpenDate(), repo.getInProgressDate(), repo.getTargetDate(),
            repo.getResolvedDate(), repo.getClosedDate(), repo.getCreator(), repo.getWorkDescription(), repo.getType(),
            repo.getTaskStatus(), repo.getTaskStatusAditional(), repo.getDetailID(), repo.getDocID(), repo.getOnlinePath(),
            repo.getAssignToName(), repo.getProjectCode(), repo.getFlagNew(),repo.getCreatedDate(), repo.getCauseDescription(), repo.getPicVendor(),
             repo.getPreventiveAction(), repo.isSyncPending(),  repo.getInspectionDate(),  repo.getHseManagerID(),  repo.getInspectorID(),  repo.getProjectManagerID(),
             repo.getSiteManagerID(),  repo.getInspectedLocation(),  repo.getInspectionSourceID(),  repo.getInspectionFindingTypeID(),  repo.getFollowUpDocumentation(),
             repo.isStopWork(),  repo.getStatus(),  repo.getKeputusan(), repo.getTargetTime(),  repo.getReason(),  repo.isRead(),repo.getKd_TransNonConformity(), repo.getFlagPekerjaan(),  repo.getCreatorName(),  repo.isInspeksiPositif()

        )

        // Only status 1 or 2 rows assigned to the logged-in user and not yet read (isRead null or
        // not 1) are marked read and saved; for example, isRead null becomes 1.
        if(repo.getTaskStatusID() == 2 || repo.getTaskStatusID() == 1){
            if(repo.getAssignTo() == sessionManager.isNikUserLoggedIn() && (repo.isRead() == null || repo.isRead() != 1)) {
                newIntent.setRead(1)
                    // This needs this fragment to be registered under the tag "fragmentOne"; if no
                    // fragment has that tag, the cast of null to FragmentOne throws.
                    val fragment1 = fragmentManagerContainer.findFragmentByTag("fragmentOne")
                    val newFrag = fragment1 as FragmentOne
                    headerListViewModel.saveAllReadOffline(newFrag, newIntent)
            }
        }
        // Same gate as the add button: the form is blocked only online, for an isUserQAMProyek
        // above 0 with no weather log and a project code outside the three listed, unless the URL
        // config contains "testcis".
        if(isNetworkAvailable()) {
            if (isUserQAMProyek > 0 && isUserLoggedWeather == 0 && sessionManager.getKodeProyek() != "1435" && sessionManager.getKodeProyek() != "1464" && sessionManager.getKodeProyek() != "1486") {
                if (sessionManager.getUrlConfig().contains("testcis")){
                    val fragment2: Fragment = FragmentTwo()
                    val bundle = Bundle()
                    bundle.putParcelable("REPO_ITEM", newIntent)
                    fragment2.arguments = bundle
                    performNoBackStackTransaction(R.id.fragment_two, fragmentManagerContainer, "fragmentTwo", fragment2)
                }
                else{
                    toast(activityParent,"Input data Log Weather terlebih dahulu untuk menggunakan modul ini.")
                }

            } else {
                val fragment2: Fragment = FragmentTwo()
                val bundle = Bundle()
                bundle.putParcelable("REPO_ITEM", newIntent)
                fragment2.arguments = bundle
                performNoBackStackTransaction(R.id.fragment_two,fragmentManagerContainer,"fragmentTwo",fragment2)
            }
        }
        else{
            val fragment2: Fragment = FragmentTwo()
            val bundle = Bundle()
            bundle.putParcelable("REPO_ITEM", newIntent)
            fragment2.arguments = bundle
            performNoBackStackTransaction(R.id.fragment_two,fragmentManagerContainer,"fragmentTwo",fragment2)
        }

    }

    fun isNetworkAvailable(): Boolean {
        // A detached fragment reports no network, so callers fall back to the offline branch
        // instead of failing on a missing context.
        if (!isAdded || activity == null || context == null) return false
        val connectivityManager = layoutInflater.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    private fun setupSwipeRefresh() {
        binding.listSwipeRefresh.setOnRefreshListener {


            // A pull to refresh drops the activity's extra where-condition and reloads from page
            // 1.
            headerListViewModel.additionalWhereCond = ""
            headerListViewModel.currentPage = 1
            if(isNetworkAvailable()) {

                headerListViewModel.syncStart()
            }
            else{
               headerListViewModel.fetchHeaderListsOffline()
                headerListViewModel.fetchHeaderListsTaskOffline()
            }
        }
    }

    /**
     * Replaces listHeader when it is uninitialised, when on page 1 or when isFromState is not
     * "false", and otherwise appends. Example: page 1 replaces, and page 3 from the stream
     * appends. An empty page leaves listHeader untouched. The cast needs repos to be an ArrayList
     * at runtime.
     */
    private fun updateList(repos: List<NonConformityHeaderInqEnt>, isFromState: String) {

        if(repos.isNotEmpty()) {
            if (!::listHeader.isInitialized || headerListViewModel.currentPage == 1 || isFromState != "false") {
                listHeader  = repos as ArrayList<NonConformityHeaderInqEnt>
            } else {
                listHeader.addAll(repos)
            }
        }
        activityParent.runOnUiThread(Runnable {
            // here you can access views of activity.

            if( !::listHeader.isInitialized || headerListViewModel.currentPage == 1)
                // On page 1, or before any rows are kept, the adapter gets this page alone; on
                // later pages it gets the whole accumulated list.
                adapter.updateRepos(
                    repos
                )
            else {
                adapter.updateRepos(
                    listHeader
                )
            }
            updateEmptyView()
            if(!isNetworkAvailable()){
                // Offline, every update scrolls back to the first row.
                binding.listRecyclerView.scrollToPosition(0)
            }

            // A missing extras bundle makes the !! throw; the catch logs it, so a plain launch
            // just skips opening a task form.
            try {
                val bundle = activityParent.intent.getExtras()!!

                // The form opens only when the activity was started with "isTaskList" set to "1"
                // and no task form has been opened for it yet.
                if(bundle.getString("isTaskList") =="1" && !bundle.getBoolean("isTaskFormOpened")){
                    val listFrag = fragmentManagerContainer.getFragments()
                    var founds = 0
                    // Opens FragmentTwo for activityParent.repoTaskList only if no FragmentTwo is
                    // already among the activity's fragments, so repeated updates do not stack
                    // copies, and only once, so a form the user closed stays closed.
                    for(fr in listFrag){
                        if(fr is FragmentTwo){
                            if(fr != null) {
                                founds = 1
                            }
                        }
                    }
                    if(founds == 0){

                        val fragment2: Fragment = FragmentTwo()
                        val bundle = Bundle()
                        bundle.putParcelable("REPO_ITEM", activityParent.repoTaskList)
                        fragment2.arguments = bundle
                        performNoBackStackTransaction(
                            R.id.fragment_two,
                            fragmentManagerContainer,
                            "fragmentTwo",
                            fragment2
                        )
                        // The marker is stored on the activity's intent, so later list updates see
                        // it and do not reopen the form.
                        activityParent.intent.putExtra("isTaskFormOpened", true)
                    }
                }
            } catch (e: Exception) {
                Log.d("failed", "call fragment two")
            }
        })
    }

    private fun updateEmptyView() {
        val itemCount = adapter.itemCount
    }

    private fun errorNoNetwork() {
        // Both error snackbars are anchored to the list's coordinator layout inside the binding
        // root.
        showSnackbar(binding.root.findViewById(R.id.listCoordinatorLayout), R.string.list_error_no_network)
    }

    private fun errorFetchRepos() {
        showSnackbar(binding.root.findViewById(R.id.listCoordinatorLayout), R.string.list_error_failed_fetch)
    }

    override fun onResume() {
        super.onResume()
        // commit() writes synchronously, so the flag is already stored when onResume returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isActive", true).commit();
    }
}
