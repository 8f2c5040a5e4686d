/*
 * Runs a task list screen. On create it places FragmentOneTask in the fragment_one_task container
 * under the tag "fragmentOneTask". On bind it connects the injected adapter and layout manager to
 * the recycler view and subscribes to the view model's loading, fetch-error and network-error
 * streams. Between onStart and onStop it listens for "synchronize_result" broadcasts from this
 * app, and a successful one makes the first fragment reload its headers. Picking an item sends
 * that entity back in the same broadcast action and closes the screen. A reject-dialog callback
 * reaches the "fragmentTwoTask" fragment through fragmentManagerContainer.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ActivityTasklistBinding
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.ui.base.ViewModelActivity
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class TaskListActivity : ViewModelActivity<TaskListViewModel, ActivityTasklistBinding>(),
    ReasonRejectBottomSheetDialogFragment.ApproveRejectBottomSheetListener {

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var dividerDecorator: SimpleDividerItemDecoration

    @Inject
    lateinit var adapter: TaskListItemAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    internal var additionalWhereCond: String? = ""

    /**
     * Holds the subscriptions made in onBind. clear() in onStop disposes them but leaves the
     * container usable for later adds.
     */
    val disposables = CompositeDisposable()

    /**
     * Counters for the header. activeTask is only read in onCreate, where it still holds 0, so the
     * header first reads "Your have 0 Active Task" until updateTaskNumber runs.
     */
    var activeTask = 0
    var lateTask = 0
    var newTask = 0
    var inProgress = 0
    lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Used to look up tagged fragments in onRejectClick and the receiver; onBind assigns
     * supportFragmentManager to it again.
     */
    var fragmentManagerContainer: FragmentManager = supportFragmentManager

    /**
     * Nothing happens when isSave is false. Otherwise the fragment tagged "fragmentTwoTask" must
     * exist and have a non-null repo, or the cast or !! throws. The notes are stored on the repo
     * before declineAllDetailOfflineTask is called.
     */
    override fun onRejectClick(isSave: Boolean, notes: String) {
        if (isSave) {
            val fragmentManager = fragmentManagerContainer
            (fragmentManager.findFragmentByTag("fragmentTwoTask") as FragmentTwoTask).run {
                this.repo!!.reason = notes
                this.headerListDetailViewModel.declineAllDetailOfflineTask()
                // Removing the fragment and popping the back stack are both queued on the manager,
                // not run at once.
                fragmentManager.beginTransaction().remove(this).commit()
                fragmentManager.popBackStack()
            }
        }
    }

    // Reloads the task list once a synchronization has succeeded
    val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            when (intent?.action) {
                "synchronize_result" -> {
                    // Broadcasts with this action must carry extras, and a missing bundle throws
                    // here, outside the try. onItemClick sends this action without "isSucceed", so
                    // getBoolean returns false and no reload happens.
                    if (intent.extras!!.getBoolean("isSucceed")) {
                        // A missing "fragmentOneTask" fragment, or one of another type, makes the
                        // cast fail; it is only logged.
                        try {
                            val fragmentManager = fragmentManagerContainer
                            (fragmentManager.findFragmentByTag("fragmentOneTask") as FragmentOneTask).run {
                                this.headerListViewModel.fetchHeaderListTask()
                            }
                        } catch (e: Exception) {
                            Log.d("errorTaskList", e.toString())
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityTasklistBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_tasklist)


    override fun injectDependencies(graph: ApplicationComponent) {
        graph.plus(TaskListModule(this)).injectTo(this)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(getBinding().taskAppBarMain.taskListToolbar)
        getBinding().taskAppBarMain.taskProjectNameTxt.text =
            "Your have " + activeTask + " Active Task"

        val taskFragment = FragmentOneTask()
        val fragManager = supportFragmentManager

        // The transaction is added to the back stack, so the first fragment accounts for one
        // back-stack entry, which onBackPressed checks.
        performNoBackStackTransaction(
            R.id.fragment_one_task,
            fragManager,
            "fragmentOneTask",
            taskFragment
        )
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction("synchronize_result")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, such as the
        // package-restricted one sent by onItemClick. Registration here is paired with
        // unregisterReceiver in onStop.
        ContextCompat.registerReceiver(
            this,
            broadCastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(broadCastReceiver)
        disposables.clear()
    }

    /**
     * These setters only rewrite the header texts; the counter fields are left unchanged.
     */
    fun updateTaskNumber(numbertask: Int) {
        getBinding().taskAppBarMain.taskProjectNameTxt.text =
            "Your have " + numbertask + " Active Task"
    }

    fun updateTaskInProgress(numbertask: Int) {
        getBinding().taskAppBarMain.textInProgressTask.text =
            numbertask.toString() + " In Progress Task"
    }

    fun updateTaskOpen(numbertask: Int) {
        getBinding().taskAppBarMain.textNewTask.text = numbertask.toString() + " New Task"
    }

    override fun onBind() {
        super.onBind()

        setupRecyclerView()
        setupSwipeRefresh()
        updateEmptyView()

        disposables.add(
            getViewModel().loadingState().subscribe { loading ->
                getBinding().taskAppBarMain?.contentTaskListIncluded?.taskListSwipeRefresh?.isRefreshing = loading
            }
        )

        disposables.add(
            getViewModel().fetchErrors().subscribe { errorFetchRepos() }
        )

        disposables.add(
            getViewModel().networkErrors().subscribe { errorNoNetwork() }
        )

        fragmentManagerContainer = supportFragmentManager
    }

    private fun setupSwipeRefresh() {
    }

    private fun setupRecyclerView() {
        getBinding().taskAppBarMain?.contentTaskListIncluded?.taskListRecyclerView?.adapter =
            adapter
        getBinding().taskAppBarMain?.contentTaskListIncluded?.taskListRecyclerView?.layoutManager =
            layoutManager
        adapter.context = applicationContext
        // The flag is written onto the clicked entity itself before it is sent. For example,
        // assignTo "-" gives "NEWEXISTING", and any other value gives "MODIF".
        adapter.setClickListener {
            // Unassigned tasks are opened as new, assigned ones as modifications
            if (it.assignTo.equals("-")) {
                it.flagNew = "NEWEXISTING"
            } else {
                it.flagNew = "MODIF"
            }
            onItemClick(it)
        }
    }

    /**
     * The entity must be Parcelable or the cast throws. Because the activity finishes right after,
     * its receiver also gets this broadcast but ignores it.
     */
    private fun onItemClick(repo: NonConformityHeaderInqEnt) {
        val intent = Intent("synchronize_result")
            .setPackage(packageName)
            .putExtra("taskRepo", repo as Parcelable)
        sendBroadcast(intent)
        this.finish()
    }

    fun performNoBackStackTransaction(
        containerViewId: Int,
        fragmentManager: FragmentManager,
        tag: String,
        fragment: Fragment
    ) {
        if (fragmentManager.backStackEntryCount > 0) {
        }

        // If a fragment with this tag already exists, the current top back-stack entry is popped
        // first. In both branches the fragment replaces the container content and pushes a new
        // entry named by the tag.
        val fragmentPopped = fragmentManager.findFragmentByTag(tag)
        if (fragmentPopped == null) {
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commit()

        } else {
            fragmentManager.popBackStack()
            fragmentManager.beginTransaction()
                .replace(containerViewId, fragment, tag)
                .addToBackStack(tag).commit()

        }
    }

    private fun updateList(repos: List<NonConformityHeaderInqEnt>) {
        adapter.updateRepos(repos)
        updateEmptyView()
    }

    private fun updateEmptyView() {
        adapter.itemCount
    }

    /**
     * Each safe call means no snackbar appears if any part of the binding chain is null.
     */
    private fun errorNoNetwork() {
        getBinding().taskAppBarMain?.contentTaskListIncluded?.listCoordinatorLayout
            ?.showSnackbar(R.string.list_error_no_network)
    }

    private fun errorFetchRepos() {
        getBinding().taskAppBarMain?.contentTaskListIncluded?.listCoordinatorLayout
            ?.showSnackbar(R.string.list_error_failed_fetch)
    }

    override fun onBackPressed() {
        // With exactly one entry left, such as the initial fragment, the activity is finished;
        // super.onBackPressed() still runs afterwards.
        if (supportFragmentManager.backStackEntryCount == 1)
            finish()
        super.onBackPressed()
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, TaskListActivity::class.java)
        }
    }
}
