/*
 * Edits one non-conformity finding in a fragment. The finding arrives as the REPO_ITEM Parcelable
 * argument; a HeaderListDetailModule subcomponent injects the view model factory, adapters and
 * session, and HeaderListDetailViewModelNoBinding holds the form's state. onCreateView subscribes
 * to the view model's list, position, response and error streams, then starts the fetches,
 * choosing online or offline calls by the current connectivity; results come back on those streams
 * and are applied on the UI thread. Buttons save, approve, reject, delete or decline through the
 * view model, and close removes the fragment, optionally reloading the fragmentOne list. Camera
 * and drawing screens return through onActivityResult, which passes their results to the view
 * model.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch
import com.obsez.android.lib.filechooser.ChooserDialog
import com.lanrivio.qhsenc.QHSENCApp
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.databinding.FragmentTwoLayoutBinding
import com.lanrivio.qhsenc.extensions.setCalendar
import com.lanrivio.qhsenc.extensions.showAlert
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.annotation.AnnotationActivity
import com.lanrivio.qhsenc.ui.detailcomment.CommentListActivity
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter
import com.lanrivio.qhsenc.ui.headerlistdetail.DetailItemSelectedListener
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailModule
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.tasklist.ReasonRejectBottomSheetDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The finding form beside the list (REPO_ITEM argument), the fragment form of
 * HeaderListDetailActivity with the project's further fields: inspection, managers, PIC vendor,
 * keputusan, stop work, decline and delete.
 */
class FragmentTwo : Fragment(), ToggleSwitch.OnChangeListener,
    ReasonRejectBottomSheetDialogFragment.ApproveRejectBottomSheetListener {

    /**
     * onActivityResult tells results apart by these request codes: 0 for finding photos, 88 for
     * progress photos and 99 for the drawing. They must stay distinct.
     */
    private val DRAWING_REQUEST_CODE = 99
    private val CAMERA_REQUEST_CODE = 0
    private val CAMERA_PROGRESS_REQUEST_CODE = 88

    @Inject
    lateinit var headerListDetailViewModelFactory: HeaderListDetailViewModelFactory
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var pictureAdapter: HeaderListPictureAdapter
    @Inject
    lateinit var pictureAdapterProgress: DetailListPictureAdapter
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Set in onCreateView from ViewModelProviders with the injected factory. Any use before
     * onCreateView throws, because the field is lateinit.
     */
    lateinit var headerListDetailViewModel: HeaderListDetailViewModelNoBinding
    lateinit var binding: FragmentTwoLayoutBinding
    /**
     * The code writes several fields of this object directly: manager and inspector IDs, target
     * time, reason and online path. Each repo!! throws if the argument was missing.
     */
    var repo: NonConformityHeaderInqEnt? = null
    var lastSelectedZonePos = 0
    /**
     * Holds the floor spinner position to restore while the view model's disableBinding is 1.
     */
    var lastSelectedFloorPos = 0
    /**
     * Set by createImageFile just before the camera starts, and read in onActivityResult for
     * camera results. A camera request must therefore go through createImageFile first.
     */
    lateinit var imageFilePath: String
    /**
     * Collects every subscription made in onCreateView and showList for the current view.
     */
    private val disposables = CompositeDisposable()

    /** The list beside the form, which the offline saves refresh. */
    private val fragmentOne get() = parentFragmentManager.findFragmentByTag("fragmentOne") as FragmentOne?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment has no arguments. The !! on the next line throws
        // if REPO_ITEM is absent.
        repo = requireArguments().getParcelable("REPO_ITEM")
        // Injection must come before the view model lookup, because the factory it needs arrives
        // through this injection.
        QHSENCApp.graph.plus(HeaderListDetailModule(requireActivity() as AppCompatActivity, repo!!)).injectTo(this)
        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment lives, including after its view is recreated.
        headerListDetailViewModel = ViewModelProviders.of(this, headerListDetailViewModelFactory)
            .get(HeaderListDetailViewModelNoBinding::class.java)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_two_layout, container, false)
        binding.viewModel = headerListDetailViewModel
        val vm = headerListDetailViewModel

        // Each showList call ties one spinner to a list stream and a position stream. The listener
        // factory receives the current list so that item positions map to that list's values.
        showList(vm.workList, binding.spinnerWork, vm.workListPosition) { WorkSpinnerListener(this, it) }
        showList(vm.floorList, binding.spinnerFloor, vm.floorIDPosition) {
            // While vm.disableBinding is 1, a user pick is undone by re-selecting the remembered
            // position; otherwise the new position is remembered. For example, with disableBinding
            // 1 and the floor at position 2, choosing 4 puts it back to 2.
            DetailItemSelectedListener { parent ->
                if (vm.disableBinding == 1) binding.spinnerFloor.setSelection(lastSelectedFloorPos)
                else lastSelectedFloorPos = parent.selectedItemPosition
                vm.onSpinnerFloorSelected(parent)
            }
        }
        showList(vm.getZoneList(), binding.spinnerZone, vm.zoneIDPosition) { ZoneSpinnerListener(this, binding) }
        showList(vm.getSubjectList(), binding.spinnerSubject, vm.subjectListPosition) { SubjectSpinnerListener(this, it) }
        showList(vm.getClassificationList(), binding.spinnerClassification, vm.classificationListPosition) {
            DetailItemSelectedListener { parent -> vm.onSpinnerClassificationSelected(parent) }
        }
        showList(vm.getSeverityList(), binding.spinnerSeverity, vm.severityListPosition) {
            DetailItemSelectedListener { parent -> vm.onSpinnerSeveritySelected(parent) }
        }
        showList(vm.getSeverityReducedList(), binding.spinnerSeverityReduced, vm.severityReducedListPosition) {
            DetailItemSelectedListener { parent -> vm.onSpinnerSeverityReducedSelected(parent) }
        }
        showList(vm.getAssignedPicList(), binding.spinnerPic, vm.assignedPicListPosition) {
            DetailItemSelectedListener { parent -> vm.onSpinnerPICSelected(parent) }
        }
        showList(vm.vendorList, binding.spinnerVendor, vm.vendorListPosition) { VendorSpinnerListener(this, it) }
        // These spinners store the chosen item's value: picking position 3 stores list[3].value.
        // The list is the one captured when that adapter was set, so positions match its items.
        showList(vm.pICVendorList, binding.spinnerPicVendor, vm.getPICVendorListPosition()) { list ->
            DetailItemSelectedListener { parent -> vm.setPicVendor(list[parent.selectedItemPosition].value) }
        }
        showList(vm.getKeputusanList(), binding.spinnerKeputusan, vm.keputusanListPosition) { list ->
            DetailItemSelectedListener { parent -> vm.setKeputusan(list[parent.selectedItemPosition].value) }
        }
        // The HSE manager, inspector, project manager and jenis temuan choices are written
        // straight into repo, not through the view model.
        showList(vm.getHseManagerList(), binding.spinnerHseManager, vm.hseManagerListPosition) { list ->
            DetailItemSelectedListener { parent -> repo!!.hseManagerID = list[parent.selectedItemPosition].value }
        }
        showList(vm.inspectorList, binding.spinnerInspectorName, vm.inspectorListPosition) { list ->
            DetailItemSelectedListener { parent -> repo!!.inspectorID = list[parent.selectedItemPosition].value }
        }
        showList(vm.getProjectManagerList(), binding.spinnerProjectManagerName, vm.projectManagerListPosition) { list ->
            DetailItemSelectedListener { parent -> repo!!.projectManagerID = list[parent.selectedItemPosition].value }
        }
        showList(vm.getSiteManagerList(), binding.spinnerSiteManagerName, vm.siteManagerListPosition) { SiteManagerSpinnerListener(this, it) }
        showList(vm.getSumberInspeksiList(), binding.spinnerSumberInspeksi, vm.sumberInspeksiListPosition) { SumberInspeksiSpinnerListener(this, it) }
        showList(vm.getJenisTemuanList(), binding.spinnerJenisTemuan, vm.jenisTemuanListPosition) { list ->
            DetailItemSelectedListener { parent -> repo!!.inspectionFindingTypeID = list[parent.selectedItemPosition].value }
        }

        // onUi runs each adapter update on the main thread, whichever thread the stream emits on.
        disposables += vm.getPictureHeaderList().subscribe { repos -> onUi { pictureAdapter.updateRepos(repos) } }
        disposables += vm.getPictureProgressList().subscribe { repos -> onUi { pictureAdapterProgress.updateRepos(repos) } }
        // showLatestComment switches to the main thread itself.
        disposables += vm.getCommentList().subscribe { repos -> showLatestComment(repos) }
        // A save, delete or reject response closes the form; an approval only hides accept/reject.
        disposables += vm.getResponse().subscribe { toast(requireContext(), it.message); close() }
        disposables += vm.getResponseApprove().subscribe {
            toast(requireContext(), it.message)
            binding.layoutAcceptReject.visibility = View.GONE
        }
        disposables += vm.getResponseReject().subscribe { toast(requireContext(), it.message); close() }
        // A toast needs an activity. If the fragment is detached when the message arrives,
        // activity is null and the message is dropped.
        disposables += vm.getToastMessage().subscribe { msg -> activity?.let { a -> a.runOnUiThread { toast(a, msg) } } }
        disposables += vm.loadingState().subscribe { onUi { binding.progressLoading.visibility = if (it) View.VISIBLE else View.GONE } }
        // Validation messages go to a snackbar. fetchErrors shows one only when the error carries
        // a non-empty message.
        disposables += vm.fetchValidations().subscribe { showSnackbar(binding.headerlistCoordinatorLayout, it) }
        disposables += vm.fetchErrors().subscribe {
            if (!it.localizedMessage.isNullOrEmpty()) showSnackbar(binding.headerlistCoordinatorLayout, it.localizedMessage)
        }
        // The path written here is what the save and delete buttons later read back from
        // filenametxtview.
        disposables += vm.getPathOffline().subscribe { onUi { binding.filenametxtview.text = it } }

        // All subscriptions exist before the fetches below start, so a fetch that emits straight
        // away still reaches the views.
        setupPictures()

        vm.fetchSpinnerWork()
        vm.fetchSpinnerSeverity()
        vm.fetchSpinnerAssignTo()
        vm.fetchVendor()
        vm.fetchSpinnerKeputusan()
        vm.fetchSumberdanJenisInspeksi()
        // The same fetch is called once for each of the four type strings.
        for (type in listOf("HSEMANAGER", "INSPECTOR", "PM", "SM")) vm.fetchSpinnerHseManager(type)

        // Connectivity is checked once, here. Online, the stored drawing summary is fetched only
        // when the finding has a docID. In both branches, pictures are fetched only when the view
        // model holds none, so a view model kept across view recreation does not fetch them again.
        if (isNetworkAvailable()) {
            vm.fetchAnnotationData()
            if (!repo!!.docID.isNullOrEmpty()) vm.fetchAnnotationDataSummary()
            if (vm.repoPicture.size == 0) vm.getPictureHeaderOnline()
            if (vm.repoPictureProgress.size == 0) vm.getPictureProgressOnline()
            vm.getCommentOnline()
        } else {
            vm.fetchAnnotationDataOffline()
            if (vm.repoPicture.size == 0) vm.getPictureHeaderOffline()
            if (vm.repoPictureProgress.size == 0) vm.getPictureProgressOffline()
            vm.getCommentOffline()
        }

        setupButtons()
        setupFields()

        // Any type other than exactly "HSE" is treated as QNC (toggle position 1); the listener
        // comes after, so the initial position fetches once.
        binding.typeToggle.checkedPosition = if (vm.repo.type == "HSE") 0 else 1
        onToggleSwitchChanged(binding.typeToggle.checkedPosition!!)
        binding.typeToggle.setOnChangeListener(this)

        // The comment box follows the progress photo flag. These values are set once per view;
        // later, only an approval response changes layoutAcceptReject.
        binding.layoutAddProgressPhotos.visibility = vm.getIsLayoutPhotoProgressVisible()
        binding.layoutAddComment.visibility = vm.getIsLayoutPhotoProgressVisible()
        binding.btnSubmitProgress.visibility = vm.getIsSubmitProgressVisible()
        binding.btnSubmitProgress.isEnabled = vm.getIsSubmitProgressEnabled()
        // The progress button's label is the task status text from the view model.
        binding.btnSubmitProgress.text = vm.getTaskStatus()
        binding.layoutAcceptReject.visibility = vm.getIsAcceptLayoutVisible()
        binding.btnSubmitFindings.visibility = vm.getIsSubmitFindingVisible()
        binding.btnDeclineQNC.visibility = vm.getDeclineVisible()
        binding.layoutReason.visibility = vm.getLayoutReasonVisible()
        binding.editTextReason.text = repo!!.reason
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, so the same CompositeDisposable accepts new subscriptions if
        // onCreateView runs again for this fragment.
        disposables.clear()
    }

    /**
     * Each new list replaces the spinner's adapter and its selection listener; each position the
     * view model works out from the finding is then selected.
     */
    private fun showList(
        list: Observable<ArrayList<CommonEnt>>, spinner: Spinner, position: Observable<Int>,
        listener: (ArrayList<CommonEnt>) -> AdapterView.OnItemSelectedListener
    ) {
        // Each emission builds a new adapter, which resets the spinner's selection. The listener
        // is built from the same repos, so positions map to those values.
        disposables += list.subscribe { repos ->
            onUi {
                spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, repos)
                spinner.onItemSelectedListener = listener(repos)
            }
        }
        // A negative position is ignored and the spinner keeps what it shows. For example, -1
        // changes nothing, while 2 selects the third item with animation.
        disposables += position.subscribe { onUi { if (it >= 0) spinner.setSelection(it, true) } }
    }

    private fun onUi(block: () -> Unit) {
        // If the fragment is detached, activity is null and the block never runs.
        activity?.runOnUiThread(block)
    }

    /**
     * Position 0 means HSE and any other position means QNC. The flag, the subject list and the
     * classification list switch together.
     */
    override fun onToggleSwitchChanged(position: Int) {
        val type = if (position == 0) "HSE" else "QNC"
        headerListDetailViewModel.flag = type
        if (position == 0) headerListDetailViewModel.fetchSpinnerSubjectHse() else headerListDetailViewModel.fetchSpinnerSubjectQnc()
        headerListDetailViewModel.fetchSpinnerClassification(type)
    }

    private fun setupFields() {
        val vm = headerListDetailViewModel
        // Most fields are filled before their watcher is added, so the initial text is not echoed
        // back to the view model. The two date fields below add the watcher first, so their
        // initial text does pass through it.
        binding.editTextDescription.setText(vm.description)
        watch(binding.editTextDescription) { vm.description = it }
        binding.editTextNonConformanceFinding.setText(vm.getNonConformaceFinding())
        watch(binding.editTextNonConformanceFinding) { vm.setNonConformaceFinding(it) }
        binding.editTextCauseDescription.setText(vm.getCauseDescription())
        watch(binding.editTextCauseDescription) { vm.setCauseDescription(it) }
        binding.editTextCorrectiveSuggestion.setText(vm.getCorrectiveSuggestion())
        watch(binding.editTextCorrectiveSuggestion) { vm.setCorrectiveSuggestion(it) }
        binding.editTextPreventiveAction.setText(vm.getPreventiveAction())
        watch(binding.editTextPreventiveAction) { vm.setPreventiveAction(it) }
        binding.editTextFollowUpDocumentation.setText(vm.getFollowUpDocumentation())
        watch(binding.editTextFollowUpDocumentation) { vm.setFollowUpDocumentation(it) }
        binding.editTextPICVendor.setText(vm.getPicVendor())
        watch(binding.editTextPICVendor) { vm.setPicVendor(it) }
        binding.editTextTimePicker.setText(repo!!.targetTime)
        watch(binding.editTextTimePicker) { repo!!.targetTime = it }

        // Stop work is kept as the strings "true" or "false", and inspeksi positif as 1 or 0. Any
        // stored value other than exactly "true" or 1 shows unchecked.
        binding.chkStopwork.isChecked = vm.getStopWork() == "true"
        binding.chkStopwork.setOnCheckedChangeListener { _, checked -> vm.setStopWork(checked.toString()) }
        binding.chkInspeksipositif.isChecked = vm.getInspeksiPositif() == 1
        binding.chkInspeksipositif.setOnCheckedChangeListener { _, checked -> vm.setInspeksiPositif(if (checked) 1 else 0) }

        // Dates are picked as dd-MMM-yyyy; the target date also goes through convertDate.
        watch(binding.editTextTargetDate) {
            // This also runs for the initial setText below and for the reformatted date at the
            // end, so targetDate is recomputed from whatever text is shown.
            vm.targetDate = vm.convertDate(it)
            vm.targetDateString = it
        }
        binding.editTextTargetDate.setText(vm.targetDate)
        binding.editTextTargetDate.setOnClickListener {
            // Setting disableBinding to 0 also lets the floor spinner accept user picks again.
            vm.disableBinding = 0
            setCalendar(requireContext(), binding.editTextTargetDate)
        }
        watch(binding.editTextInspectionDate) { vm.setInspectionDateString(it) }
        binding.editTextInspectionDate.setText(vm.getInspectionDate())
        binding.editTextInspectionDate.setOnClickListener {
            vm.disableBinding = 0
            setCalendar(requireContext(), binding.editTextInspectionDate)
        }
        // A stored timestamp such as "2020-03-15T08:00:00" is shown as 15-Mar-2020.
        val targetDate = repo!!.targetDateValue.orEmpty()
        if (targetDate.contains("T")) {
            // Only the part before T is parsed, so the time is dropped. parse throws
            // ParseException if that part is not yyyy-MM-dd.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(targetDate.substringBefore("T"))!!
            binding.editTextTargetDate.setText(SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date))
        }
    }

    /**
     * Only afterTextChanged is used. It fires for programmatic setText as well as for typing, and
     * passes the whole text each time.
     */
    private fun watch(field: EditText, onChange: (String) -> Unit) {
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) = onChange(s.toString())
        })
    }

    private fun setupButtons() {
        val vm = headerListDetailViewModel
        // Online, the response subscriptions close the form; offline nothing comes back, so it
        // closes here (a finding that fails validation stays open for the view model's message).
        binding.btnSubmitFindings.setOnClickListener {
            if (isNetworkAvailable()) vm.saveNonConformity(binding.filenametxtview.text.toString(), binding.txtDrawingDocID.text.toString())
            else {
                vm.saveNonConformityOffline(binding.filenametxtview.text.toString(), fragmentOne, binding.txtDrawingDocID.text.toString())
                if (vm.validateData()) close(false)
            }
        }
        binding.btnSubmitProgress.setOnClickListener {
            if (isNetworkAvailable()) vm.saveNonConformityDetail()
            else {
                vm.saveNonConformityDetailOffline(fragmentOne)
                close(false)
            }
        }
        binding.btnAcceptWork.setOnClickListener {
            if (isNetworkAvailable()) vm.saveNonConformityAccept()
            else {
                vm.saveNonConformityAcceptOffline(fragmentOne)
                close(false)
            }
        }
        binding.btnRejectWork.setOnClickListener {
            if (isNetworkAvailable()) vm.saveNonConformityReject()
            else {
                vm.saveNonConformityRejectOfflineTask(fragmentOne)
                close(false)
            }
        }
        binding.btnDeleteQNC.setOnClickListener {
            if (isNetworkAvailable()) vm.deleteNonConformity(binding.filenametxtview.text.toString(), binding.txtDrawingDocID.text.toString())
            else {
                vm.deleteNonConformityOffline(binding.filenametxtview.text.toString(), fragmentOne, binding.txtDrawingDocID.text.toString())
                close(false)
            }
        }
        // Declining asks for the reason first (onRejectClick).
        binding.btnDeclineQNC.setOnClickListener {
            ReasonRejectBottomSheetDialogFragment().show(childFragmentManager, "reasonReject")
        }
        binding.btnSendComment.setOnClickListener {
            // The comment box is cleared right after sending, whatever the send's outcome.
            if (isNetworkAvailable()) vm.sendComment(binding.editTextComment.text.toString())
            else vm.sendCommentOffline(binding.editTextComment.text.toString())
            binding.editTextComment.setText("")
            binding.editTextComment.clearFocus()
        }
        binding.btnViewAllComments.setOnClickListener {
            // CommentListActivity receives repo as it is now, including edits made on this form
            // but not yet saved.
            startActivity(CommentListActivity.newIntent(requireContext(), repo!!))
        }
        // The finding's drawing is already a document on the server; a PDF chosen here has none
        // until the save uploads it.
        binding.txtDrawingDocID.text = repo!!.docID
        binding.btnAttachPdf.setOnClickListener {
            // Lists only files whose names match .pdf. Both navigate callbacks return true, so the
            // user may move up and down through directories.
            ChooserDialog(requireActivity())
                .withFilterRegex(false, true, ".*\\.(pdf)")
                .withStartFile("")
                .withResources(R.string.title_choose, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener { path, pathFile ->
                    vm.disableBinding = 1
                    // Choosing a PDF sets disableBinding to 1, which locks the floor spinner. It
                    // records the path in the view model and in repo.onlinePath, clears the
                    // drawing doc ID, and opens the file as a NEW drawing.
                    vm.path = path
                    binding.filenametxtview.text = vm.path
                    repo!!.onlinePath = vm.path
                    binding.txtDrawingDocID.text = ""
                    openDrawing(pathFile.toString(), "NEW", null, "false")
                }
                .withNavigateUpTo { true }
                .withNavigateTo { true }
                .build().show()
        }
        // Only a local drawing (a path under /storage/) reopens with its tags for editing.
        binding.filenametxtview.setOnClickListener {
            val path = binding.filenametxtview.text.toString()
            if (path.contains("/storage/")) openDrawing(path, "EDIT", vm.coordinateListEdit, "false")
        }
        // The drawing stored for this finding, its tags shown read-only.
        binding.tvViewSummary.setOnClickListener {
            openDrawing(binding.filenametxtview.text.toString(), "EDIT", vm.coordinateListEditSummary, "true")
        }
    }

    /**
     * The extras are strings: mode is "NEW" or "EDIT", and isSummary is "true" or "false". The
     * coordinates extra is left out when null. The result returns to onActivityResult under
     * DRAWING_REQUEST_CODE.
     */
    private fun openDrawing(path: String, mode: String, coordinates: ArrayList<CoordinatesEnt>?, isSummary: String) {
        val intent = Intent(requireContext(), AnnotationActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("mode", mode)
        intent.putExtra("isSummary", isSummary)
        if (coordinates != null) intent.putExtra("listCoordinateEnt", coordinates)
        intent.putExtra("REPO_ITEM", repo)
        startActivityForResult(intent, DRAWING_REQUEST_CODE)
    }

    /**
     * When isSave is false, nothing changes. The reason is stored on repo before the offline
     * decline, which runs whatever the connectivity.
     */
    override fun onRejectClick(isSave: Boolean, notes: String) {
        if (isSave) {
            repo!!.reason = notes
            headerListDetailViewModel.declineAllDetailOfflineTask()
            close()
        }
    }

    /** Leaves the form and reloads the list beside it (offline saves reload it themselves once stored). */
    private fun close(reload: Boolean = true) {
        // Resets to page 1 so the reload starts from the top. Nothing happens if the list fragment
        // or its view model is null.
        if (reload) fragmentOne?.headerListViewModel?.run {
            currentPage = 1
            if (this@FragmentTwo.isNetworkAvailable()) fetchHeaderLists() else fetchHeaderListsOffline()
        }
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state; the removal may then be lost on restore.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    private fun setupPictures() {
        binding.recyclerViewIncidentPhotos.adapter = pictureAdapter
        binding.recyclerViewIncidentPhotos.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapters get the application context, which outlives this fragment.
        pictureAdapter.context = requireContext().applicationContext
        // Only the finding's creator may add finding photos.
        pictureAdapter.setClickListener { onPictureClick(it, repo!!.creator, CAMERA_REQUEST_CODE, null) }
        pictureAdapter.setClickDeleteListener {
            // Finding photos can be deleted only while the finding is draft or open, and only by its creator.
            if (repo!!.taskStatusID == 0 || repo!!.taskStatusID == 1) {
                // For example, status 1 with the creator logged in deletes the photo; status 1
                // with another user shows the creator message; status 3 shows the submitted
                // message.
                if (repo!!.creator == sessionManager.isNikUserLoggedIn()) headerListDetailViewModel.deletePhotoByID(it)
                else toast(requireContext(), "Pictures can only be deleted by creator.")
            } else toast(requireContext(), "Data submitted, cannot delete.")
        }
        binding.recyclerViewProgressPhotos.adapter = pictureAdapterProgress
        binding.recyclerViewProgressPhotos.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        pictureAdapterProgress.context = requireContext().applicationContext
        pictureAdapterProgress.setClickListener { onPictureClick(it, repo!!.assignTo, CAMERA_PROGRESS_REQUEST_CODE, "Only assigned user can add photos.") }
        pictureAdapterProgress.setClickDeleteListener {
            // Progress photos can be deleted only at taskStatusID 2, and no user check is made.
            if (repo!!.taskStatusID == 2) headerListDetailViewModel.deleteProgressPhotoByID(it)
            else toast(requireContext(), "Data submitted, cannot delete.")
        }
    }

    /**
     * An empty slot takes a new photo from the camera, for the one user allowed to add it (the
     * creator for finding photos, the assignee for progress photos); otherwise the photo is shown,
     * or the refusal for an empty progress slot.
     */
    private fun onPictureClick(pictureEnt: PictureHeaderEnt, allowedNik: String?, requestCode: Int, refusal: String?) {
        // For a finding photo (refusal null) with an empty path, the creator gets the camera and
        // anyone else gets the alert. For an empty progress slot, a non-assignee falls through to
        // the refusal toast.
        if (pictureEnt.imagePath != "" || (allowedNik != sessionManager.isNikUserLoggedIn() && refusal == null)) {
            showAlert(requireContext(), pictureEnt.imagePath)
        } else if (allowedNik == sessionManager.isNikUserLoggedIn()) {
            try {
                val file = createImageFile()
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // resolveActivity returns null when no app handles image capture, and then no
                // activity starts.
                cameraIntent.resolveActivity(requireContext().packageManager)?.also {
                    // The authority must match a FileProvider declared as
                    // packageName.fileprovider, or getUriForFile throws IllegalArgumentException.
                    val photoURI = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.fileprovider", file)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(cameraIntent, requestCode)
                }
            } catch (e: IOException) {
                // Catches the IOException thrown by createTempFile.
                toast(requireContext(), e.localizedMessage)
            }
        } else {
            toast(requireContext(), refusal)
        }
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // createTempFile appends its own random digits after this prefix, so two photos taken in
        // the same second still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The !! throws if external storage is unavailable, because getExternalFilesDir then
        // returns null.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) storageDir.mkdirs()
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir).apply {
            imageFilePath = absolutePath
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera results reach the view model only with RESULT_OK; any other result is ignored.
        if (requestCode == CAMERA_REQUEST_CODE || requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                headerListDetailViewModel.onActivityResult(requestCode, resultCode, data, imageFilePath)
            }
        } else if (requestCode == DRAWING_REQUEST_CODE && data != null) {
            // Only tags whose Status is "True" are counted.
            headerListDetailViewModel.disableBinding = 1
            // Drawing results are handled for any resultCode as long as data came back, and the
            // view model receives an empty image path.
            headerListDetailViewModel.onActivityResult(requestCode, resultCode, data, "")
            // The !! throws if the result carries no CoordinateListExtras.
            val coordinateList = data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras")!!
            binding.taggedLocation.visibility = View.VISIBLE
            // For example, three tags of which two have Status "True" show a count of 2.
            binding.taggedLocation.text = getString(R.string.location_tagged_string, coordinateList.count { it.Status == "True" })
        }
    }

    private fun showLatestComment(repos: List<CommentsEnt>) {
        // An empty list leaves the previously shown comment in place.
        if (repos.isEmpty()) return
        onUi {
            val comment = layoutInflater.inflate(R.layout.dynamiclayout_comment, binding.containerComment, false)
            // Only the first comment of the list is shown, while the button shows the total: five
            // comments give view_comments_string with 5.
            comment.findViewById<TextView>(R.id.commenter).text = repos[0].pengubah.toString()
            comment.findViewById<TextView>(R.id.comment_description).text = repos[0].description.toString()
            comment.findViewById<TextView>(R.id.comment_date).text = repos[0].createdDate.toString()
            // Removing old views first keeps exactly one comment in the container.
            binding.containerComment.removeAllViews()
            binding.containerComment.addView(comment)
            binding.btnViewAllComments.text = getString(R.string.view_comments_string, repos.size)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Called when a zone is chosen online. The form has no drawing list for a zone and the server
     * no call that lists one, so there is nothing to fetch; the finding's own drawing comes with
     * fetchAnnotationData.
     */
    fun fetchSpinnerDrawing() {
    }
}
