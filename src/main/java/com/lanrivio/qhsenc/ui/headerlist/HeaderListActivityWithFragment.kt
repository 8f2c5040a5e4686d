/*
 * Hosts the non-conformity header list and forwards events to it. The list is a fragment tagged
 * "fragmentOne", and its view model holds the shared filter text, page number and sync flags.
 * onCreate injects dependencies and stores the launch extras in SessionManager, leaving at once if
 * any required extra is missing. It then adds that fragment and may narrow the list to a condition
 * or a single ID passed in the extras. Sync broadcasts are received only between onStart and
 * onStop, and filter results come back through onActivityResult; both update that fragment's view
 * model and progress bar.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.navigation.NavigationView
import com.lanrivio.qhsenc.QHSENCApp
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ActivityHeaderListWithFragmentBinding
import com.lanrivio.qhsenc.extensions.getDate
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.misc.GalleryFragment
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Implements GalleryFragment.OnFragmentInteractionListener with an empty callback; list loading is
 * driven through the view model of the fragment tagged "fragmentOne", not through this activity's
 * own view model.
 */
class HeaderListActivityWithFragment : AppCompatActivity(), GalleryFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration
    @Inject
    lateinit var headerListViewModelFactory: HeaderListViewModelFactory
    /**
     * Obtained from headerListViewModelFactory in onCreate, after injection; the receiver and the
     * filter handling below work on the fragment's headerListViewModel instead.
     */
    lateinit var headerListViewModel: HeaderListViewModelNoBinding
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var adapter: HeaderListItemAdapter

    lateinit var drawer: DrawerLayout
    /**
     * Assigned in setupDrawerToggle, which onCreate calls right after the layout is set.
     */
    lateinit var toggle: ActionBarDrawerToggle

    lateinit var binding: ActivityHeaderListWithFragmentBinding

    /**
     * Created in onCreate; the receiver writes the syncing flag through it, which is safe to reach
     * because receiver registration happens in onStart, after onCreate.
     */
    lateinit var sessionManager: SessionManager

    /**
     * Request codes passed to requestPermissions in onCreate: 77 for the read request, 66 for the
     * write request.
     */
    private val READ_EXTERNAL_STORAGE_REQUEST_CODE = 77
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 66
    private val MANAGE_EXTERNAL_STORAGE_REQUEST_CODE = 55

    /**
     * onActivityResult acts only on results carrying this request code and RESULT_OK.
     */
    private val FILTER_CODE = 99

    /**
     * Captured when the activity object is built; every fragment lookup by tag in this class goes
     * through this reference.
     */
    var fragmentManager: FragmentManager = this.supportFragmentManager

    lateinit var projectName : String

    /**
     * Cleared in onPause; clear() disposes every held subscription but leaves the container
     * usable, so subscriptions added after resuming are still tracked.
     */
    val disposables = CompositeDisposable()

    val sections = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()

    /**
     * Condition text appended to list queries; nullable because Bundle.getString can return null,
     * and passed to the view model through orEmpty(), so a null becomes an empty condition.
     */
    internal var additionalWhereCond: String? = ""
    /**
     * These three hold the last filter selections and are copied into the fragment's view model
     * together with the condition.
     */
    internal var selectedKategori = ""
    internal var selectedTipe = ""
    internal var description = ""

    /**
     * Set only in onActivityResult from the filter result's extras.
     */
    lateinit var extrasResult: Bundle

    /**
     * Set only when the activity is launched with isTaskList equal to "1".
     */
    lateinit var repoTaskList: NonConformityHeaderInqEnt

    var isLoading = false

    lateinit var fragmentTransaction: FragmentTransaction
    lateinit var fragmentTransaction2: FragmentTransaction

    /**
     * Ends all tracked subscriptions whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        disposables.clear()
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false, which sends list loading down the offline fetch path.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Dispatches on the intent action; every branch reads extras with !! and casts the fragment
     * tagged "fragmentOne" with as, so it requires both the extras and that fragment to be
     * present.
     */
    val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when(intent?.action){
                "synchronize_result" -> {
                    val extra = intent.extras
                    // On success the page is reset to 1 before the checks and both fetches run, so
                    // the refreshed lists start from the first page.
                    if(extra!!.getBoolean("isSucceed")){

                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.headerListViewModel.currentPage = 1
                        fragmentB.headerListViewModel.checkUserQAMProyek(fragmentB)
                        fragmentB.headerListViewModel.checkRequireDownloadUpdateOffline(fragmentB)
                        fragmentB.headerListViewModel.fetchHeaderLists()

                        fragmentB.headerListViewModel.fetchHeaderListTask()
                    } else {
                        // On failure, a "taskRepo" parcelable, when present, is opened through the
                        // fragment's onItemClick and its ID is shown; otherwise either of the two
                        // Message texts gives the session-expired toast, and any other message
                        // shows nothing.
                        var repo: NonConformityHeaderInqEnt? = null

                        if(intent.extras!!.getParcelable<Parcelable>("taskRepo") !=null){
                            val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                            repo =  intent.getParcelableExtra<NonConformityHeaderInqEnt>("taskRepo")
                            repo?.let { fragmentB.onItemClick(it) }

                            repo?.let {
                                Toast.makeText(contxt, "ID ${repo.getID()}" , Toast.LENGTH_SHORT).show()
                            }

                        } else if(intent.extras!!.getString("Message").equals("Token isn't valid") || intent.extras!!.getString("Message").equals("You don't have access")){

                            Toast.makeText(contxt, "Session expired, please relogin" , Toast.LENGTH_SHORT).show()

                            val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne

                        }

                    }
                }

                "synchronize_master_result" -> {
                    val extra = intent.extras
                    // Final master-sync result: clears the loading state, sets isSyncingMaster to
                    // 0 and stores "0" as the session's syncing flag so another sync can start.
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Master completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.headerListViewModel.loadingState.onNext(false)
                        fragmentB.headerListViewModel.isSyncingMaster = 0

                        sessionManager.setSyncing("0")

                        Log.d("syncDone", fragmentB.binding.progressLoadingSyncMaster.progress.toString())
                        // The ten sub-sync actions below each add 10 on success. Starting from 0,
                        // ten successes bring progress to 100 and the bar is hidden and reset;
                        // with one failed sub-sync it reads 90, so the bar stays visible at 90.
                        if(fragmentB.binding.progressLoadingSyncMaster.progress >= 100) {
                            fragmentB.binding.progressLoadingSyncMaster.visibility = View.GONE
                            fragmentB.binding.progressLoadingSyncMaster.progress = 0
                        }

                    } else {
                        // A failed download ends too, so that it can be started again.
                        Toast.makeText(contxt, "Sync Master failed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.headerListViewModel.loadingState.onNext(false)
                        fragmentB.headerListViewModel.isSyncingMaster = 0

                        sessionManager.setSyncing("0")
                        // Unlike the success path, failure hides and resets the bar whatever its
                        // current progress.
                        fragmentB.binding.progressLoadingSyncMaster.visibility = View.GONE
                        fragmentB.binding.progressLoadingSyncMaster.progress = 0
                    }
                }

                "synchronize_master_result_severity" -> {
                    val extra = intent.extras
                    // Sub-sync branches only act on success: the bar advances by 10 and a toast
                    // names the part; a failed part adds nothing and shows nothing, leaving the
                    // final result to decide.
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Severity completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_subject" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Subject completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_classification" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Classification completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_assignto" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Assign To completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_work" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Work completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_zone" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Zone completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_floor" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Floor completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_vendor" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Vendor completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_picvendor" -> {
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync PIC Vendor completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

                "synchronize_master_result_keputusan" -> {
                    // Last of the ten sub-sync branches counted toward the 100 checked in the
                    // master result branch.
                    val extra = intent.extras
                    if(extra!!.getBoolean("isSucceed")){
                        Toast.makeText(contxt, "Sync Keputusan completed" , Toast.LENGTH_SHORT).show()
                        val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                        fragmentB.binding.progressLoadingSyncMaster.incrementProgressBy(10)
                    }
                }

            }
        }
    }

    /**
     * Pairs with the registration in onStart; broadcasts sent while the activity is stopped are
     * not received here.
     */
    override fun onStop() {
        super.onStop()

        unregisterReceiver(broadCastReceiver)
    }

    /**
     * Registers the sync result actions each time the activity starts, matching the unregister in
     * onStop.
     */
    override fun onStart() {
        super.onStart()

        val filter = IntentFilter()
        filter.addAction("synchronize_result")
        filter.addAction("synchronize_master_result")
        filter.addAction("synchronize_master_result_assignto")
        filter.addAction("synchronize_master_result_severity")
        filter.addAction("synchronize_master_result_subject")
        filter.addAction("synchronize_master_result_classification")
        filter.addAction("synchronize_master_result_vendor")
        filter.addAction("synchronize_master_result_work")
        filter.addAction("synchronize_master_result_floor")
        filter.addAction("synchronize_master_result_zone")
        filter.addAction("synchronize_master_result_picvendor")
        filter.addAction("synchronize_master_result_keputusan")
        filter.addAction("open_fragment_two")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, so other apps cannot
        // trigger these actions.
        ContextCompat.registerReceiver(this, broadCastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Replaces the container's fragment, adds it to the back stack, then watches the stack length.
     * Example starting from 2 entries, so the expected length is 3: the commit gives 3 and nothing
     * happens. A back press to 2 removes the listener and, since 3 > 2 > 1, pops again to 1, so
     * one back press leaves both entries. Starting from 1, a back press to 1 neither pops nor
     * removes the listener. If another entry is pushed instead, giving 4, the listener is removed
     * without popping.
     */
    fun performNoBackStackTransaction(
        containerViewId: Int,
        fragmentManager: androidx.fragment.app.FragmentManager,
        tag: String,
        fragment: Fragment
    ) {
        val newBackStackLength = fragmentManager.backStackEntryCount + 1

        fragmentManager.beginTransaction().replace(containerViewId, fragment, tag).addToBackStack(tag).commit()

        fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val backStackEntryCount = fragmentManager.backStackEntryCount

                if (newBackStackLength != backStackEntryCount) {
                    if (backStackEntryCount > 1) {
                        fragmentManager.removeOnBackStackChangedListener(this)
                    }

                    if (newBackStackLength > backStackEntryCount && backStackEntryCount > 1) {
                        fragmentManager.popBackStackImmediate()
                    }
                }
            }
        })
    }

    /**
     * Order matters: injection before the factory is used, and the layout before
     * setupDrawerToggle, which reads binding.listToolbar and drawer_layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A header built from fixed values, "NEW" and the result of getDate() is handed to
        // HeaderListModule together with the activity.
        val header = NonConformityHeaderInqEnt(0, 0, "", "", "0", "", "", "","", "",
            0, "", "", 0, 0 , "",
            0, 0, 0, "", "", getDate(),"", "", "", "","","","",
            "","","","0", null, null,
            null,"","NEW", null,"", "", "",
            false,"","" ,"","","","","","","","false",
            "true","","","",0, "","","",0)

        QHSENCApp.graph.plus(HeaderListModule(this, header)).injectTo(this)

        headerListViewModel = ViewModelProviders.of(this, headerListViewModelFactory)[HeaderListViewModelNoBinding::class.java]

        binding = DataBindingUtil.setContentView(this, R.layout.activity_header_list_with_fragment)

        setupDrawerToggle()
        sessionManager = SessionManager(applicationContext)

        // nik, email, token, nama, url and projectid are all required; a missing one, or missing
        // extras, throws at !!, which is caught. The user is then told to use the launcher and the
        // activity finishes before any fragment is added.
        try {
            sessionManager.createLoginSession(true, intent.extras?.getString("nik")!!,
                intent.extras?.getString("email")!!, "user", intent.extras?.getString("token")!!,
                intent.extras?.getString("nama")!!
            )
        sessionManager.setUrlConfig(intent.extras?.getString("url")!!)

        sessionManager.setKodeProyek(intent?.extras?.getString("projectid")!!)

        // projectname is optional; a null value leaves the label empty.
        binding.projectNameTxt.text = intent?.extras?.getString("projectname")
        }catch (e : Exception){
            toast("Please use launcher to use application")
            finish()
            return
        }

        // The read and write requests are asynchronous and not awaited; onCreate carries on
        // whether or not they are granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) !== PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                ),
                READ_EXTERNAL_STORAGE_REQUEST_CODE)
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !== PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
        }

        // The fragment is added only when none with the tag exists, so a fragment restored after
        // recreation is kept rather than duplicated.
        fragmentTransaction = fragmentManager.beginTransaction()

        var fragmentA = FragmentOne()

        if(fragmentManager.findFragmentByTag("fragmentOne") == null){
            fragmentTransaction.replace(R.id.fragment_one, fragmentA, "fragmentOne")
                .addToBackStack("fragmentOne")
                .commit()
            // Runs the commit at once so findFragmentByTag in the blocks below, and in the
            // receiver, finds the fragment.
            fragmentManager.executePendingTransactions()
        }

        var navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.getHeaderView(0)!!.findViewById<TextView>(R.id.appVersionCodeTxt).text =
            "version 1.10.24"
        // The header shows the user name stored by createLoginSession above.
        navigationView.getHeaderView(0)!!.findViewById<TextView>(R.id.userNameProfileTxt).text = sessionManager.getUserName()
        navigationView.getHeaderView(0)!!.findViewById<TextView>(R.id.emailProfileTxt).text = "QHSE Non Conformance"

        try {
            // Comparing null with "1" through Kotlin's nullable equals gives false, so a missing
            // flag skips the block; any exception inside is swallowed and onCreate ends normally.
            if(intent.extras?.getString("isFromTQA").equals("1")){
                additionalWhereCond = intent.extras?.getString("additionalWhereCond")

                val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                fragmentB.headerListViewModel.additionalWhereCond = additionalWhereCond.orEmpty()
                fragmentB.headerListViewModel.currentPage = 1
                // Online, one paged fetch runs; offline, both the header list and the task list
                // are loaded from local data.
                if(isNetworkAvailable()) fragmentB.headerListViewModel.fetchHeaderLists()
                else {
                    fragmentB.headerListViewModel.fetchHeaderListsOffline()
                    fragmentB.headerListViewModel.fetchHeaderListsTaskOffline()
                }

            }
        } catch (e: Exception){}

        try {
            // Narrows the list to one header: an entity whose getID() returns 42 gives the
            // condition " AND ID = 42 ". A missing QNCEnt throws at !! and the block is skipped
            // silently.
            if(intent.extras?.getString("isTaskList").equals("1")){
                repoTaskList = intent.extras?.getParcelable<NonConformityHeaderInqEnt>("QNCEnt")!!
                additionalWhereCond = " AND ID = ${repoTaskList.getID()} "

                val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                fragmentB.headerListViewModel.additionalWhereCond = additionalWhereCond.orEmpty()
                fragmentB.headerListViewModel.currentPage = 1
                if(isNetworkAvailable()) fragmentB.headerListViewModel.fetchHeaderLists()
                else {
                    fragmentB.headerListViewModel.fetchHeaderListsOffline()
                    fragmentB.headerListViewModel.fetchHeaderListsTaskOffline()
                }

            }
        } catch (e: Exception){}

    }

    /**
     * Filter results replace the condition and selections, then reload from page 1. A key missing
     * from the result becomes the text "null" through toString().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == FILTER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                var result = data!!.extras
                extrasResult = result!!
                additionalWhereCond = extrasResult.getString("additionalWhereCond")
                selectedKategori = extrasResult.getString("selectedKategori").toString()
                selectedTipe = extrasResult.getString("selectedTipe").toString()
                description = extrasResult.getString("description").toString()

                // "Only me" takes priority and appends the logged-in user's NIK; otherwise a
                // picNIK that is neither empty nor "-" is appended, so "-" leaves the condition
                // unchanged.
                if(extrasResult.getString("isCheckedOnlyMe").equals("true")) additionalWhereCond += " AND AssignTo = '${sessionManager.isNikUserLoggedIn()}' "
                else if (!extrasResult.getString("picNIK").equals("") && !extrasResult.getString("picNIK").equals("-")) additionalWhereCond += " AND AssignTo = '${extrasResult.getString("picNIK")}' "

                val fragmentB = fragmentManager.findFragmentByTag("fragmentOne") as FragmentOne
                fragmentB.headerListViewModel.additionalWhereCond = additionalWhereCond.orEmpty()
                fragmentB.headerListViewModel.selectedKategori = selectedKategori
                fragmentB.headerListViewModel.selectedTipe = selectedTipe
                fragmentB.headerListViewModel.description = description
                fragmentB.headerListViewModel.currentPage = 1
                // Offline, a toast warns that the search runs on local data before both offline
                // fetches.
                if(isNetworkAvailable()) fragmentB.headerListViewModel.fetchHeaderLists()
                else {
                    Toast.makeText(applicationContext, "Searching in offline data", Toast.LENGTH_SHORT).show()
                    fragmentB.headerListViewModel.fetchHeaderListsOffline()
                    fragmentB.headerListViewModel.fetchHeaderListsTaskOffline()
                }
            }
        }
    }

    /**
     * finish() is called before super, so with one entry left (the fragment added in onCreate) the
     * activity closes instead of showing an empty container. A task-list launch always closes. If
     * reading the extras throws, only the entry count is checked.
     */
    override fun onBackPressed() {

        try{
            if(intent.extras?.getString("isTaskList").equals("1")) finish()
            else if (supportFragmentManager.backStackEntryCount == 1) finish()
        } catch (e : Exception){
            if (supportFragmentManager.backStackEntryCount == 1) finish()
        }

        super.onBackPressed()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Checks the orientation of the screen
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {

        }
    }

    /**
     * Runs only for changes the activity is declared to handle itself; otherwise Android recreates
     * the activity and this method is not called.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Takes the entry count once and pops that many entries immediately, one by one.
     */
    fun clearStack() {
        //Here we are clearing back stack fragment entries
        val backStackEntry = supportFragmentManager.backStackEntryCount

        if (backStackEntry > 0) {
            for (i in 0..backStackEntry - 1) {
                supportFragmentManager.popBackStackImmediate()
            }
        }

        //Here we are removing all the fragment that are shown here
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            // The size is read once; each remove is committed separately and runs later, so the
            // list does not shrink during the loop.
            val size = supportFragmentManager.fragments.size
            for (i in 0 until size) {
                var fragment = supportFragmentManager.fragments[i]
                if (fragment != null) {
                    supportFragmentManager.beginTransaction().remove(fragment).commit()
                }
            }
        }
    }

    /**
     * Only GalleryFragment instances receive onBackPress; other fragments are skipped.
     */
    fun tellFragments() {
        val fragments = supportFragmentManager.fragments
        for (f in fragments) {
            if (f != null && f is GalleryFragment)
                f.onBackPress()
        }
    }

    /**
     * Required by GalleryFragment.OnFragmentInteractionListener; the activity takes no action on
     * this callback.
     */
    override fun onGalleryFragmentInteraction() {

    }


    /**
     * Needs binding to be set already. The toggle is added as a drawer listener so the toolbar
     * icon follows the drawer, and syncState matches the icon to the drawer's current open or
     * closed state.
     */
    private fun setupDrawerToggle() {
        toggle = ActionBarDrawerToggle(this, this.findViewById(R.id.drawer_layout), binding.listToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        this.findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
    }

}
