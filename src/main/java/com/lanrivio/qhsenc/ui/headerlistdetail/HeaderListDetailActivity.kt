/*
 * Shows one non-conformity record from the launching intent and lets the user edit its fields,
 * attach photos, annotate a PDF, comment on it, and submit, accept or reject it. onCreate injects
 * dependencies with the record, gets the view model and subscribes to its streams. List streams
 * fill the spinners, position streams select stored entries, response streams toast and then close
 * the screen or hide views, and loading and validation streams drive the progress bar and
 * snackbars. Each action checks connectivity and calls either the online or the offline view-model
 * method. Camera and annotation results come back through onActivityResult, and one
 * CompositeDisposable holds every subscription until onDestroy clears it.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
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
import com.lanrivio.qhsenc.databinding.ActivityHeaderlistdetailBinding
import com.lanrivio.qhsenc.extensions.enableToolbarBackButton
import com.lanrivio.qhsenc.extensions.setCalendar
import com.lanrivio.qhsenc.extensions.showAlert
import com.lanrivio.qhsenc.extensions.showSnackbar
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.annotation.AnnotationActivity
import com.lanrivio.qhsenc.ui.detailcomment.CommentListActivity
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ToggleSwitch.OnChangeListener so the HSE/QNC toggle in the layout can call
 * onToggleSwitchChanged on the activity itself.
 */
class HeaderListDetailActivity : AppCompatActivity(), ToggleSwitch.OnChangeListener {

    /**
     * onActivityResult compares request codes in the order camera, camera progress, then drawing,
     * so these values must stay distinct or a result would be handled by the wrong branch.
     */
    private val DRAWING_REQUEST_CODE = 99
    private var CAMERA_REQUEST_CODE = 0
    private val CAMERA_PROGRESS_REQUEST_CODE = 88
    /**
     * Read from the intent on first access, so it cannot be touched before the activity has its
     * intent; onCreate dereferences it with !!, so launching without the extra (use newIntent)
     * throws.
     */
    private val repo by lazy { intent.getParcelableExtra<NonConformityHeaderInqEnt>(EXTRA_REPO_OBJECT) }
    private val disposables = CompositeDisposable()
    lateinit var headerListDetailViewModel: HeaderListDetailViewModelNoBinding
    lateinit var binding: ActivityHeaderlistdetailBinding
    /**
     * Set by createImageFile just before the camera starts and restored in onCreate from the saved
     * state, so the path survives recreation while the camera app is in front; reading it before
     * either happens throws UninitializedPropertyAccessException.
     */
    lateinit var imageFilePath : String
    /**
     * Both date click handlers set this to 1.
     */
    var IsEditedTargetDate = 0
    var LastTargetDate = ""
    val filePaths = ""
    var LastSelectedZonePos = 0
    var LastSelectedFloorPos = 0
    /**
     * Receives the "mode" string that AnnotationActivity returns in its result intent.
     */
    var modeBalikanDrawing = ""

    /**
     * These fields are filled by injectTo in onCreate and must not be used before that call.
     */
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

    companion object {
        /**
         * The same key carries the record into this activity and into AnnotationActivity.
         */
        val EXTRA_REPO_OBJECT = "REPO_ITEM"
        private const val STATE_IMAGE_FILE_PATH = "STATE_IMAGE_FILE_PATH"

        /**
         * Builds the launch intent that puts the record under EXTRA_REPO_OBJECT, which onCreate
         * needs in order to build its module.
         */
        fun newIntent(context: Context, repo: NonConformityHeaderInqEnt): Intent {
            val intent = Intent(context, HeaderListDetailActivity::class.java)
            intent.putExtra(EXTRA_REPO_OBJECT, repo)
            return intent
        }
    }

    /**
     * The order here matters: restore state, inject, get the view model, bind the layout,
     * subscribe, then trigger the fetches whose results the subscriptions handle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The path is restored first so that a camera result delivered to a recreated activity
        // still finds the file in onActivityResult.
        savedInstanceState?.getString(STATE_IMAGE_FILE_PATH)?.let { imageFilePath = it }
        // Builds a subgraph around the record and injects into this activity; the factory used on
        // the next line only exists after this call.
        QHSENCApp.graph.plus(HeaderListDetailModule(this, repo!!)).injectTo(this)

        // ViewModelProviders returns the same view model across configuration changes, which is
        // why the picture fetches below are skipped when its lists already hold items.
        headerListDetailViewModel = ViewModelProviders.of(this, headerListDetailViewModelFactory)
            .get(HeaderListDetailViewModelNoBinding::class.java)

        // binding must exist before any subscription, because every handler below writes into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headerlistdetail)

        // These subscriptions come before the fetch calls further down, so their handlers are in
        // place when those calls produce lists.
        disposables += headerListDetailViewModel.floorList.subscribe { repos ->
            updateFloorList(repos,binding)
        }

        disposables += headerListDetailViewModel.workList.subscribe { repos ->
            updateWorkList(repos,binding)
        }

        disposables += headerListDetailViewModel.getZoneList().subscribe { repos ->
            updateZoneList(repos,binding)
        }

        disposables += headerListDetailViewModel.getSubjectList().subscribe { repos ->
            updateSubjectList(repos,binding)
        }

        disposables += headerListDetailViewModel.getClassificationList().subscribe { repos ->
            updateClassificationList(repos,binding)
        }

        disposables += headerListDetailViewModel.getSeverityList().subscribe { repos ->
            updateSeverityList(repos,binding)
        }

        disposables += headerListDetailViewModel.getSeverityReducedList().subscribe { repos ->
            updateSeverityReducedList(repos,binding)
        }

        disposables += headerListDetailViewModel.getAssignedPicList().subscribe { repos ->
            updateAssignToList(repos,binding)
        }

        disposables += headerListDetailViewModel.vendorList.subscribe { repos ->
            updateVendorList(repos,binding)
        }

        disposables += headerListDetailViewModel.getPictureHeaderList().subscribe { repos ->
            updateListPicture(repos)
        }

        disposables += headerListDetailViewModel.getPictureProgressList().subscribe { repos ->
            updateListPictureProgress(repos)
        }

        disposables += headerListDetailViewModel.getCommentList().subscribe { repos ->
            showLatestComment(repos)
        }

        // A save response closes the screen, an approve response only hides the accept/reject row
        // and keeps the screen open, and a reject response closes it.
        disposables += headerListDetailViewModel.getResponse().subscribe { baseResponseEntity ->
            toast(this, baseResponseEntity.message)
            finish()
        }

        disposables += headerListDetailViewModel.getResponseApprove().subscribe { baseResponseEntity ->
            toast(this, baseResponseEntity.message)
            findViewById<LinearLayout>(R.id.layout_accept_reject).visibility = View.GONE
        }

        disposables += headerListDetailViewModel.getResponseReject().subscribe { baseResponseEntity ->
            toast(this, baseResponseEntity.message)
            finish()
        }

        disposables += headerListDetailViewModel.getToastMessage().subscribe { message -> toast(this, message) }

        // Position emissions may arrive off the main thread, so each selection is posted with
        // runOnUiThread before the spinner is touched.
        disposables += headerListDetailViewModel.workListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerWork.setSelection(position, true)
            }
        }
        
        // The progress bar follows the view model's loading flag: VISIBLE while true, GONE
        // otherwise.
        disposables += headerListDetailViewModel.loadingState().subscribe { onLoad ->
            if (onLoad){
                binding.progressLoading.visibility = View.VISIBLE
            }else{
                binding.progressLoading.visibility = View.GONE
            }
        }

        disposables += headerListDetailViewModel.floorIDPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerFloor.setSelection(position, true)
            }
        }

        setSupportActionBar(binding.detailToolbar)

        // An ID of 0 marks a record being created; any other ID is an existing record opened for
        // editing.
        if (repo!!.ID == 0) {
            supportActionBar?.title = "Add Findings"
        } else {
            supportActionBar?.title = "Edit Detail"
        }

        this.enableToolbarBackButton()

        setupPictureRecyclerView(binding)
        setupPictureProgressRecyclerView(binding)

        disposables += headerListDetailViewModel.zoneIDPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerZone.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.subjectListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerSubject.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.classificationListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerClassification.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.severityListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerSeverity.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.severityReducedListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerSeverityReduced.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.assignedPicListPosition.subscribe {position ->
            runOnUiThread {
                binding.spinnerPic.setSelection(position, true)
            }
        }

        disposables += headerListDetailViewModel.getPICVendorListPosition().subscribe {position ->
            runOnUiThread {
                binding.spinnerVendor.setSelection(position, true)
            }
        }

        // Validation messages always go to a snackbar, while errors are shown only when their
        // localizedMessage is neither null nor empty.
        disposables += headerListDetailViewModel.fetchValidations().subscribe { it ->
            errorValidation(it)
        }

        disposables += headerListDetailViewModel.fetchErrors().subscribe { it ->
            if(!it.localizedMessage.isNullOrEmpty()) {
                errorValidation(it.localizedMessage)
            }
        }

        // The path the view model supplies is written into the file-name field, which later save
        // calls read back as the attachment path.
        disposables += headerListDetailViewModel.getPathOffline().subscribe { pathToSet ->
            runOnUiThread {
                binding.filenametxtview.setText(pathToSet.toString())
            }
        }

        // These fetches fill the lists the subscriptions above turn into spinner adapters.
        headerListDetailViewModel.fetchSpinnerWork()
        headerListDetailViewModel.fetchSpinnerSubjectHse()
        headerListDetailViewModel.fetchSpinnerSeverity()
        headerListDetailViewModel.fetchSpinnerAssignTo()

        // Annotation data comes from the server when a network is up and from local storage
        // otherwise; the same split is used for pictures and comments below.
        if (isNetworkAvailable()) {
            headerListDetailViewModel.fetchAnnotationData()
        } else {
            headerListDetailViewModel.fetchAnnotationDataOffline()
        }

        headerListDetailViewModel.fetchVendor()

        // Pictures are fetched only when the retained view model holds none. After a rotation, for
        // example, a list of 3 pictures is reused and not loaded again.
        if (headerListDetailViewModel.repoPicture.size == 0) {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.getPictureHeaderOnline()
            } else {
                headerListDetailViewModel.getPictureHeaderOffline()
            }
        }

        if (headerListDetailViewModel.repoPictureProgress.size == 0) {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.getPictureProgressOnline()
            } else {
                headerListDetailViewModel.getPictureProgressOffline()
            }
        }

        if (isNetworkAvailable()) {
            headerListDetailViewModel.getCommentOnline()
        } else {
            headerListDetailViewModel.getCommentOffline()
        }

        // The file-name field text is passed as the attachment path. Offline, the screen closes at
        // once; online, it stays until the getResponse handler finishes it.
        binding.btnSubmitFindings.setOnClickListener {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.saveNonConformity(binding.filenametxtview.text.toString(),"")
            } else {
                headerListDetailViewModel.saveNonConformityOffline(binding.filenametxtview.text.toString(),null,"")
                finish()
            }
        }

        // Opens a file chooser limited to names matching the .pdf pattern; picking a file goes
        // straight to annotation.
        binding.btnAttachPdf.setOnClickListener {
            ChooserDialog(this)
                .withFilterRegex(false, true, ".*\\.(pdf)")
                .withStartFile(filePaths)
                .withResources(R.string.title_choose, R.string.title_choose, R.string.dialog_cancel)
                .withChosenListener { path, pathFile ->
                    headerListDetailViewModel.disableBinding = 1
                    // disableBinding is set to 1 just before this. The chosen path is kept in the
                    // view model, shown in the field and copied into the record's OnlinePath, and
                    // the record is then sent to AnnotationActivity in NEW mode.
                    headerListDetailViewModel.path = path
                    binding.filenametxtview.setText(headerListDetailViewModel.path)
                    repo!!.OnlinePath = headerListDetailViewModel.path
                    val intent = Intent(this, AnnotationActivity::class.java)
                    intent.putExtra("path",pathFile.toString())
                    intent.putExtra("mode","NEW")
                    intent.putExtra(EXTRA_REPO_OBJECT, repo)
                    // DRAWING_REQUEST_CODE routes the annotation result to the drawing branch of
                    // onActivityResult.
                    startActivityForResult(intent, DRAWING_REQUEST_CODE)
                }
                .withNavigateUpTo { true }
                .withNavigateTo { true }
                .build().show()
        }

        // Tapping the file name reopens annotation in EDIT mode with the view model's existing
        // coordinates, but only when the text contains "/storage/"; any other text is ignored.
        binding.filenametxtview.setOnClickListener {
            if(binding.filenametxtview.text.toString().contains("/storage/")) {
                val intent = Intent(this, AnnotationActivity::class.java)
                intent.putExtra("path", (binding.filenametxtview.text.toString()))
                intent.putExtra("listCoordinateEnt",headerListDetailViewModel.coordinateListEdit)
                intent.putExtra("mode", "EDIT")
                intent.putExtra(EXTRA_REPO_OBJECT, repo)
                startActivityForResult(intent, DRAWING_REQUEST_CODE)
            }
        }

        // As with findings, the offline save closes the screen immediately, while the online save
        // leaves the result to the response subscriptions.
        binding.btnSubmitProgress.setOnClickListener {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.saveNonConformityDetail()
            } else {
                headerListDetailViewModel.saveNonConformityDetailOffline()
                finish()
            }
        }

        // The comment box is cleared and loses focus straight after the send call, whatever the
        // send's outcome.
        binding.btnSendComment.setOnClickListener {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.sendComment(binding.editTextComment.text.toString())
            } else {
                headerListDetailViewModel.sendCommentOffline(binding.editTextComment.text.toString())
            }
            binding.editTextComment.setText("")
            binding.editTextComment.clearFocus()
        }
        
        binding.btnViewAllCommentsActivity.setOnClickListener {
            startActivity(CommentListActivity.newIntent(this, repo!!))
        }

        // Offline accept closes the screen; online accept waits for the approve response, which
        // hides the accept/reject row.
        binding.btnAcceptWork.setOnClickListener {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.saveNonConformityAccept()
            } else {
                headerListDetailViewModel.saveNonConformityAcceptOffline()
                finish()
            }
        }

        binding.btnRejectWork.setOnClickListener {
            if (isNetworkAvailable()) {
                headerListDetailViewModel.saveNonConformityReject()
            } else {
                headerListDetailViewModel.saveNonConformityRejectOfflineTask()
                finish()
            }
        }

        // The record's type picks the initial toggle position and classification list, and any
        // value other than "HSE" is treated as QNC.
        if (headerListDetailViewModel.repo.type.equals("HSE")) {
            binding.typeToggle.checkedPosition = 0
            headerListDetailViewModel.flag = "HSE"
            headerListDetailViewModel.fetchSpinnerClassification("HSE")
        } else {
            binding.typeToggle.checkedPosition = 1
            headerListDetailViewModel.flag = "QNC"
            headerListDetailViewModel.fetchSpinnerClassification("QNC")
        }

        // The listener is attached only after checkedPosition is set above, so that programmatic
        // selection cannot fire onToggleSwitchChanged and fetch the classifications a second time.
        binding.typeToggle.setOnChangeListener(this)

        // Keeps the view model's converted targetDate and the raw targetDateString in step with
        // every change to the field, including the setText calls further down.
        binding.editTextTargetDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val date = headerListDetailViewModel.convertDate(s.toString())
                headerListDetailViewModel.targetDate = date
                headerListDetailViewModel.targetDateString = s.toString()
            }
        })

        // Because the watcher is already attached, this setText runs the view model's own
        // targetDate back through convertDate.
        binding.editTextTargetDate.setText(headerListDetailViewModel.targetDate)

        // The description is set before its watcher is attached, so this initial text is not
        // written back to the view model.
        binding.editTextDescription.setText(headerListDetailViewModel.description)

        binding.editTextDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                headerListDetailViewModel.description = s.toString()
            }
        })

        // All of these flags come from the view model; the comment box uses the same flag as the
        // progress-photo section, so the two always show or hide together.
        binding.layoutAddProgressPhotos.setVisibility(headerListDetailViewModel.getIsLayoutPhotoProgressVisible())
        binding.layoutAddComment.setVisibility(headerListDetailViewModel.getIsLayoutPhotoProgressVisible())
        binding.btnSubmitProgress.setVisibility(headerListDetailViewModel.getIsSubmitProgressVisible())
        binding.btnSubmitProgress.isEnabled = headerListDetailViewModel.getIsSubmitProgressEnabled()
        binding.btnSubmitProgress.text = headerListDetailViewModel.getTaskStatus()
        binding.layoutAcceptRejectActivity.setVisibility(headerListDetailViewModel.getIsAcceptLayoutVisible())
        binding.btnSubmitFindings.setVisibility(headerListDetailViewModel.getIsSubmitFindingVisible())

        // A timestamp of the form yyyy-MM-dd'T'HH:mm:ss is cut at the first 'T', parsed as a date,
        // and shown as dd-MMM-yyyy. This replaces the text set above and runs the watcher again. A
        // value without 'T' leaves the field as it was.
        if(repo!!.targetDateValue != null) {
            val targetDateStr = repo!!.targetDateValue.toString()
            val indexTarget = targetDateStr.indexOf("T")
            if(indexTarget > -1) {
                val cleanDate = targetDateStr.substring(0, indexTarget)
                val parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(cleanDate)

                // No Locale is passed here, so the month abbreviation follows the device's default
                // locale.
                val pasteDate = SimpleDateFormat("dd-MMM-yyyy").format(parsedDate)
                binding.editTextTargetDate.setText(pasteDate)
            }
        }
    }

    /**
     * Switching type records the flag and reloads the classification spinner for that type;
     * position 0 is HSE and any other position is QNC.
     */
    override fun onToggleSwitchChanged(position: Int) {
        if(position == 0) {
            headerListDetailViewModel.flag = "HSE"
            headerListDetailViewModel.fetchSpinnerClassification("HSE")
        } else {
            headerListDetailViewModel.flag = "QNC"
            headerListDetailViewModel.fetchSpinnerClassification("QNC")
        }
    }

    /**
     * Each update helper builds the adapter on the calling thread and posts only the view changes
     * to the UI thread. A new listener is installed every time a list is emitted: floor and zone
     * listeners get the binding, the others get the list itself.
     */
    private fun updateFloorList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerFloor.adapter = adapter
            binding.spinnerFloor.onItemSelectedListener = FloorItemSelectedListener(this, binding)
        }
    }

    private fun updateWorkList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerWork.adapter = adapter
            binding.spinnerWork.onItemSelectedListener = WorkItemSelectedListener(this, repos)
        }
    }

    private fun updateZoneList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerZone.adapter = adapter
            binding.spinnerZone.onItemSelectedListener = ZoneItemSelectedListener(this, binding)
        }
    }

    private fun updateSubjectList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerSubject.adapter = adapter
            binding.spinnerSubject.onItemSelectedListener = SubjectItemSelectedListener(this, repos)
        }
    }

    private fun updateClassificationList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerClassification.adapter = adapter
            binding.spinnerClassification.onItemSelectedListener = ClassificationItemSelectedListener(this, repos)
        }
    }

    private fun updateSeverityList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerSeverity.adapter = adapter
            binding.spinnerSeverity.onItemSelectedListener = SeverityItemSelectedListener(this, repos)
        }
    }

    private fun updateSeverityReducedList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerSeverityReduced.adapter = adapter
            binding.spinnerSeverityReduced.onItemSelectedListener = SeverityReducedItemSelectedListener(this, repos)
        }
    }

    private fun updateAssignToList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerPic.adapter = adapter
            binding.spinnerPic.onItemSelectedListener = AssignToItemSelectedListener(this, repos)
        }
    }

    private fun updateVendorList(repos: ArrayList<CommonEnt>, binding: ActivityHeaderlistdetailBinding) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, repos)

        runOnUiThread {
            binding.spinnerVendor.adapter = adapter
            binding.spinnerVendor.onItemSelectedListener = VendorItemSelectedListener(this, repos)
        }
    }

    /**
     * The toolbar's home arrow acts like the back button; any other item is left unhandled by
     * returning false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * Clears disableBinding and opens the calendar picker that writes into the target date field,
     * whose watcher then updates the view model.
     */
    fun onEditTextDateClicked(view: View) {
        headerListDetailViewModel.disableBinding = 0
        IsEditedTargetDate = 1
        setCalendar(this, binding.editTextTargetDate)
    }

    /**
     * Works like the target date handler but writes into the inspection date field, which is
     * looked up by ID instead of through the binding.
     */
    fun onEditInspectionDateClicked(view: View) {
        headerListDetailViewModel.disableBinding = 0
        IsEditedTargetDate = 1
        setCalendar(this, findViewById<EditText>(R.id.editTextInspectionDate))
    }

    /**
     * The photo strip scrolls horizontally. The adapter gets the application context, so it does
     * not keep this activity alive, and its taps and delete taps are sent to the handlers below.
     */
    private fun setupPictureRecyclerView(binding: ActivityHeaderlistdetailBinding) {
        binding.recyclerViewIncidentPhotos.adapter = pictureAdapter
        binding.recyclerViewIncidentPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val mainContext = applicationContext
        pictureAdapter.context = mainContext

        pictureAdapter.setClickListener {
            this.onPictureClick(it)
        }
        pictureAdapter.setClickDeleteListener {
            this.onPictureDeleteClick(it)
        }
    }

    /**
     * This sets up the progress-photo strip the same way, but uses the progress-specific click and
     * delete handlers.
     */
    private fun setupPictureProgressRecyclerView(binding: ActivityHeaderlistdetailBinding) {
        binding.recyclerViewProgressPhotos.adapter = pictureAdapterProgress
        binding.recyclerViewProgressPhotos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val mainContext = applicationContext
        pictureAdapterProgress.context = mainContext

        pictureAdapterProgress.setClickListener {
            this.onPictureProgressClick(it)
        }
        pictureAdapterProgress.setClickDeleteListener {
            this.onPictureProgressDeleteClick(it)
        }
    }

    /**
     * Picture emissions may come from a background thread, so adapter updates are posted to the UI
     * thread.
     */
    private fun updateListPicture(repos: List<PictureHeaderEnt>) {
        runOnUiThread {
            pictureAdapter.updateRepos(repos)
        }
    }

    private fun updateListPictureProgress(repos: List<PictureHeaderEnt>) {
        runOnUiThread {
            pictureAdapterProgress.updateRepos(repos)
        }
    }

    /**
     * Only the first comment in the list is shown, in a freshly inflated row. After
     * removeAllViews, childCount - 1 is -1, which addView treats as append. An empty list leaves
     * whatever the container already shows.
     */
    private fun showLatestComment(repos: List<CommentsEnt>) {
        val dynamicLayout = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dynamiclayout_comment, null)
        val uname = dynamicLayout.findViewById<View>(R.id.commenter) as TextView
        val ucomment = dynamicLayout.findViewById<View>(R.id.comment_description) as TextView
        val udate = dynamicLayout.findViewById<View>(R.id.comment_date) as TextView

        if(repos.isNotEmpty()) {
            runOnUiThread {
                findViewById<LinearLayout>(R.id.container_comment_activity).removeAllViews()
                findViewById<LinearLayout>(R.id.container_comment_activity).addView(dynamicLayout, findViewById<LinearLayout>(R.id.container_comment_activity).childCount - 1)

                // The same button also shows the total count, for example "view all" with 5 when
                // five comments arrive.
                uname.text = repos[0].pengubah.toString()
                ucomment.text = repos[0].description.toString()
                udate.text = convertDateWithTime(repos[0].createdDate.toString())
                findViewById<TextView>(R.id.btnViewAllCommentsActivity).text = getString(R.string.view_comments_string, repos.size)
            }
        }
    }

    /**
     * A slot with no image path opens the camera, but only for the record's creator. In every
     * other case showAlert receives the picture's image path.
     */
    private fun onPictureClick(pictureEnt: PictureHeaderEnt) {
        val path = pictureEnt.imagePath
        if (path == "") {
            if (repo?.Creator == sessionManager.isNikUserLoggedIn()) {
                try {
                    val file = createImageFile()
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val mContext = this
                    // If no camera app resolves, nothing is launched, but the temporary file
                    // already exists and imageFilePath already points to it.
                    cameraIntent.resolveActivity(mContext.packageManager)?.also {
                        val photoURI = FileProvider.getUriForFile(
                            mContext,
                            "${mContext.packageName}.fileprovider",
                            file
                        )
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(cameraIntent, CAMERA_REQUEST_CODE)
                    }
                } catch (e: IOException) {
                    // Only IOException from file creation is caught here, and it is reported as a
                    // toast.
                    toast(this, e.localizedMessage)
                }
                return
            }
        }
        showAlert(this, pictureEnt.imagePath)
    }

    /**
     * Deletion is allowed only while TaskStatusID is 0 or 1 and only for the creator; every other
     * status is treated as submitted.
     */
    private fun onPictureDeleteClick(pictureEnt: PictureHeaderEnt) {
        if (repo?.TaskStatusID == 0 ||
            repo?.TaskStatusID == 1
        ) {
            if (repo?.Creator == sessionManager.isNikUserLoggedIn()) {
                toast(this, "ID to delete:" + pictureEnt.ID.toString())
                headerListDetailViewModel.deletePhotoByID(pictureEnt)
            } else {
                toast(this, "Pictures can only be deleted by creator.")
            }
        } else {
            toast(this, "Data submitted, cannot delete.")
        }
    }

    /**
     * Progress photos follow the same camera flow as onPictureClick, but the check is against
     * AssignTo instead of Creator, and the request code is the progress one.
     */
    private fun onPictureProgressClick(pictureEnt: PictureHeaderEnt) {
        val path = pictureEnt.imagePath
        if (path == "") {
            if (repo?.AssignTo == sessionManager.isNikUserLoggedIn()) {
                try {
                    val file = createImageFile()
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val mContext = this
                    cameraIntent.resolveActivity(mContext.packageManager)?.also {
                        val photoURI = FileProvider.getUriForFile(
                            mContext,
                            "${mContext.packageName}.fileprovider",
                            file
                        )
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        startActivityForResult(cameraIntent, CAMERA_PROGRESS_REQUEST_CODE)
                    }
                } catch (e: IOException) {
                    toast(this, e.localizedMessage)
                }
                return
            }
        }
        // This toast appears on every path that reaches here, before the existing-image alert or
        // the not-assigned message.
        toast(this, "path: ${pictureEnt.imagePath}")
        if (pictureEnt.imagePath != "") {
            // if already has image
            showAlert(this, pictureEnt.imagePath)
        } else {
            // show can not add photo because not the assigned
            toast(this, "Only assigned user can add photos.")
        }
    }

    /**
     * Progress photos can be deleted only while TaskStatusID is exactly 2.
     */
    private fun onPictureProgressDeleteClick(pictureEnt: PictureHeaderEnt) {
        if (repo?.TaskStatusID == 2) {
            toast(this, "ID progress to delete:" + pictureEnt.ID.toString())
            headerListDetailViewModel.deleteProgressPhotoByID(pictureEnt)
        } else {
            toast(this, "Data submitted, cannot delete.")
        }
    }

    /**
     * Names the file from the current second and lets createTempFile add a unique suffix, so two
     * captures in the same second still get separate files. It records the absolute path in
     * imageFilePath as a side effect.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // The !! throws if external storage is unavailable; that exception is not an IOException,
        // so the callers' catch blocks do not handle it.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if(!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            imageFilePath = absolutePath
        }
    }

    /**
     * Both camera branches hand the view model imageFilePath, which must be set by createImageFile
     * or restored in onCreate. The drawing branch runs only when a result intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_REQUEST_CODE) {
            headerListDetailViewModel.onActivityResult(requestCode, resultCode, data, imageFilePath)
        } else if (requestCode == CAMERA_PROGRESS_REQUEST_CODE) {
            headerListDetailViewModel.onActivityResult(requestCode, resultCode, data, imageFilePath)
        } else if (requestCode == DRAWING_REQUEST_CODE) {
            if(data != null) {
                headerListDetailViewModel.disableBinding = 1
                headerListDetailViewModel.onActivityResult(requestCode, resultCode, data, "")
                // These extras must be present in every drawing result, because the !! throws when
                // AnnotationActivity omits them.
                val coordinateList = data.getParcelableArrayListExtra<CoordinatesEnt>("CoordinateListExtras")!!
                modeBalikanDrawing = data.getStringExtra("mode")!!
                binding.taggedLocation.visibility = View.VISIBLE

                // Counts only coordinates whose Status is the string "True"; for example, three
                // coordinates of which two are "True" give a tagged count of 2.
                var commentSize = 0
                coordinateList.forEach {
                    if (it.Status == "True") commentSize++
                }
                binding.taggedLocation.text = getString(R.string.location_tagged_string, commentSize)
            }
        }
    }

    /**
     * The isInitialized check skips saving when no photo has been started yet, since reading the
     * lateinit field would throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::imageFilePath.isInitialized) {
            outState.putString(STATE_IMAGE_FILE_PATH, imageFilePath)
        }
    }

    /**
     * Clearing the disposables stops every view-model subscription from touching views after the
     * activity is gone.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Every validation and error message goes through this snackbar on the coordinator layout.
     */
    private fun errorValidation(message: String) {
        showSnackbar(binding.headerlistCoordinatorLayout, message)
    }

    /**
     * Returns false when there is no active network and true while one is connected or still
     * connecting; every online/offline branch in this class depends on it.
     */
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }

    /**
     * Formats a comment timestamp. It parses yyyy-MM-dd'T'HH:mm:ss.SSS, counts whole 24-hour
     * periods since then, and shows "Today at" for 0, "Yesterday at" for 1, or the full date
     * otherwise. For example, 30 hours ago gives 1 and shows "Yesterday at" with the time.
     */
    private fun convertDateWithTime(inputDate: String): String {
        val expectedPatternOne = SimpleDateFormat("dd MMM yyyy 'at' HH.mm", Locale.US)
        val expectedPatternToday = SimpleDateFormat("'Today at' HH.mm", Locale.US)
        val expectedPatternYesterday = SimpleDateFormat("'Yesterday at' HH.mm", Locale.US)

        val expectedPattern = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)

        return try {
            val d = expectedPattern.parse(inputDate)

            // whole days elapsed since the given date
            val difference =
                (Date().time - d.time) / 1000 / 60 / 60 / 24

            // A timestamp less than a day in the future also truncates to 0 and shows as today.
            val formattedTimeOne = when (difference.toInt()) {
                0 -> expectedPatternToday.format(d)
                1 -> expectedPatternYesterday.format(d)
                else -> expectedPatternOne.format(d)
            }

            // Any parse failure, including a value without milliseconds, is caught below and
            // returns an empty string.
            formattedTimeOne

        } catch (e: Exception) {
            ""
        }
    }
}
