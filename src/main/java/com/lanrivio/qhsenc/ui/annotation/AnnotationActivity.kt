/*
 * Shows a local PDF with tappable annotation markers and collects the markers the user adds, edits
 * or removes so they can be returned to the calling screen. A tap on empty space reaches
 * onDrawCanvas, which places a dot and opens a RoundedBottomSheetDialogFragment. A tap near an
 * existing marker reaches onCoordinateClick, which opens the same sheet with that marker's data,
 * and the sheet answers through onOptionClick. Marker positions are stored divided by the current
 * zoom ratio so they stay tied to the page, and are mapped back to screen space for hit testing.
 * Markers passed in for editing are replayed one per completed draw through onDrawCanvasComplete
 * and DrawAnother, and each replay copies the entry into coordinates, which fabDone returns with
 * result code 99.
 */
package com.lanrivio.qhsenc.ui.annotation

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.barteksc.pdfviewer.PDFView
import com.lanrivio.qhsenc.ApplicationComponent
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.CoordinatesEnt
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.databinding.ActivityAnnotationBinding
import com.lanrivio.qhsenc.extensions.toast
import com.lanrivio.qhsenc.ui.base.ViewModelActivity
import com.lanrivio.qhsenc.ui.detail.DetailActivity
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailActivity
import com.lanrivio.qhsenc.ui.list.RepoAdapter
import com.lanrivio.qhsenc.ui.misc.RoundedBottomSheetDialogFragment
import com.lanrivio.qhsenc.ui.misc.SessionManager
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.sqrt
import timber.log.Timber

/**
 * Implements the PDF view's drawing callbacks and the bottom sheet listener itself, so both the
 * view and the sheet call back into this activity's shared lists and position fields.
 */
class AnnotationActivity : ViewModelActivity<AnnotationViewModel, ActivityAnnotationBinding>(),
    PDFView.drawOnCanvas, RoundedBottomSheetDialogFragment.BottomSheetListener,
    PDFView.drawOnCanvasComplete {
    @Inject
    lateinit var adapter: RepoAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Holds the error-stream subscriptions made in onBind; onStop clears them.
     */
    val disposables = CompositeDisposable()
    /**
     * Path of the PDF to show, read from the "path" extra; a missing extra yields the text "null"
     * because toString is applied to a null String?.
     */
    lateinit var ss: String
    /**
     * Markers used by the hit test and the replay: those passed in for editing or restored after
     * recreation, plus every marker saved in this session. A deleted entry stays in the list with
     * status "False".
     */
    var coordinateListEdit: ArrayList<CoordinatesEnt> = ArrayList()
    /**
     * Index of the next entry in coordinateListEdit that DrawAnother will replay; it also rises
     * when a new marker is appended, so it stays equal to coordinateListEdit.size once replay has
     * finished.
     */
    var drawCounter: Int = 0
    private val pdfView get() = binding.pdfView

    /**
     * Both lists are saved under their own keys; onCreate reads coordinateListEdit back under the
     * same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("coordinates", coordinates)
        outState.putSerializable("coordinateListEdit", coordinateListEdit)
    }

    /**
     * Reads the extras before onBind uses them. A saved list wins over the intent, so a recreated
     * screen keeps markers added in this session; otherwise only mode "EDIT" loads the parcelable
     * list under "listCoordinateEnt", and any other mode starts empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawCounter = 0
        ss = intent.extras?.getString("path").toString()
        modeVar = intent.extras?.getString("mode").toString()
        // Any value other than "true", including "null" from a missing extra, makes the screen
        // editable.
        isSummary = intent.extras?.getString("isSummary").toString()
        if (savedInstanceState != null && savedInstanceState.getSerializable("coordinateListEdit") != null) {
            coordinateListEdit =
                savedInstanceState.getSerializable("coordinateListEdit") as ArrayList<CoordinatesEnt>
        } else {
            if (intent.extras?.getString("mode") == "EDIT") {
                coordinateListEdit =
                    intent.extras!!.getParcelableArrayList<CoordinatesEnt>("listCoordinateEnt") as ArrayList<CoordinatesEnt>
            }
        }
    }

    /**
     * Handles the sheet's answer. isSave with text saves a new marker or updates an existing one,
     * and isSave with empty text only shows a toast. Without isSave, a new dot is discarded, or,
     * when updating, the existing marker is marked deleted and its dot is removed.
     */
    override fun onOptionClick(
        text: String,
        isSave: Boolean,
        isUpdating: Boolean,
        IDToUpdate: String,
        existingFloatX: Float,
        existingFloatY: Float,
        existingDocID: String
    ) {
        if (isSave) {
            if (text != "") {
                if (!isUpdating) {
                    // Setting allowNewDot to 0 ends the pending-dot state that onDrawCanvas set to
                    // 1.
                    binding.pdfView.allowNewDot = 0
                    // Stores the tap relative to the page at defaultZoom by subtracting the pan
                    // offset and then dividing by the zoom ratio. Example: with defaultZoom 3,
                    // zoom 6, floatX 500 and offsetXMovement -100, the result is (500 + 100) / (6
                    // / 3) = 300. The repo extra must be present, or repo?.taskStatusID!! throws.
                    val coordinateEnt = CoordinatesEnt(
                        "0",
                        repo?.ID.toString(),
                        text,
                        (this.floatX - pdfView.offsetXMovement) / (pdfView.zoom / defaultZoom),
                        (this.floatY - pdfView.offsetYMovement) / (pdfView.zoom / defaultZoom),
                        SessionManager(this).isNikUserLoggedIn(),
                        "True",
                        "0",
                        repo?.taskStatusID!!,
                    )
                    // The same object goes into both lists, so later description or status changes
                    // made through either list show in the other.
                    coordinates.add(coordinateEnt)
                    // Keeping drawCounter in step with the append stops DrawAnother from copying
                    // this entry into coordinates a second time once replay has finished.
                    drawCounter += 1
                    coordinateListEdit.add(coordinateEnt)
                    Log.d("coordinateCheck", "add")
                } else {
                    Log.d("coordinateCheck", "edit")
                    val coordinateEnt = CoordinatesEnt(
                        IDToUpdate,
                        repo?.ID.toString(),
                        text,
                        existingFloatX,
                        existingFloatY,
                        SessionManager(this).isNikUserLoggedIn(),
                        "True",
                        existingDocID,
                        repo?.taskStatusID!!,
                    )
                    // Entries are matched by exact position rather than by ID, since every marker
                    // saved in this session has ID "0". Only the description changes; position, ID
                    // and status are kept.
                    var xx: Int = 0
                    if (coordinates.size > 0) {
                        xx = 0
                        while (xx < coordinates.size) {
                            if (coordinates[xx].pathX == coordinateEnt.pathX && coordinates[xx].pathY == coordinateEnt.pathY) {
                                coordinates[xx].description = text
                            }
                            xx += 1
                        }
                    }
                    if (coordinateListEdit.size > 0) {
                        xx = 0
                        while (xx < coordinateListEdit.size) {
                            if (coordinateListEdit[xx].pathX == coordinateEnt.pathX && coordinateListEdit[xx].pathY == coordinateEnt.pathY) {
                                coordinateListEdit[xx].description = text
                            }
                            xx += 1
                        }
                    }
                }

            } else {
                toast("Deskripsi wajib diisi!")
            }
        } else {
            if (!isUpdating) {
                // Nothing was added to either list for an unsaved marker, so only the last entry
                // of the view's dot list is dropped before redrawing.
                pdfView.coordinate.removeAt(pdfView.coordinate.size - 1)
                binding.pdfView.invalidate()
            } else {
                // Deletion is soft: the matching entry keeps its place with status "False", so it
                // is still returned to the caller.
                var xx: Int = 0
                if (coordinates.size > 0) {
                    xx = 0
                    while (xx < coordinates.size) {
                        if (coordinates[xx].pathX == existingFloatX && coordinates[xx].pathY == existingFloatY) {
                            coordinates[xx].status = "False"

                            // The view's dots are compared against existingFloatX / defaultZoom,
                            // not against pathX itself. The scan runs twice because removeAt
                            // shifts the next item into index yy just before yy advances, so a
                            // second pass can reach a match that the first pass stepped over.
                            var yy: Int
                            if (pdfView.coordinate.size > 0) {
                                yy = 0
                                while (yy < pdfView.coordinate.size) {
                                    if (pdfView.coordinate.getOrNull(yy) != null &&
                                        pdfView.coordinate[yy].getcX() == existingFloatX / defaultZoom && pdfView.coordinate[yy].getcY() == existingFloatY / defaultZoom
                                    ) {
                                        pdfView.coordinate.removeAt(yy)
                                        binding.pdfView.invalidate()
                                    }
                                    yy += 1
                                }
                            }
                            if (pdfView.coordinate.size > 0) {
                                yy = 0
                                while (yy < pdfView.coordinate.size) {
                                    if (pdfView.coordinate.getOrNull(yy) != null &&
                                        pdfView.coordinate[yy].getcX() == existingFloatX / defaultZoom && pdfView.coordinate[yy].getcY() == existingFloatY / defaultZoom
                                    ) {
                                        pdfView.coordinate.removeAt(yy)
                                        binding.pdfView.invalidate()
                                    }
                                    yy += 1
                                }
                            }

                        }
                        xx += 1
                    }
                }
                // Entries replayed by DrawAnother exist as separate copies in coordinates, so
                // coordinateListEdit is marked on its own as well.
                xx = 0
                if (coordinateListEdit.size > 0) {
                    xx = 0
                    while (xx < coordinateListEdit.size) {
                        if (coordinateListEdit[xx].pathX == existingFloatX && coordinateListEdit[xx].pathY == existingFloatY) {
                            coordinateListEdit[xx].status = "False"
                        }
                        xx += 1
                    }

                }
            }
        }


    }

    /**
     * Zoom applied when the PDF loads, set by orientation in onBind. zoom / defaultZoom is the
     * extra zoom the user has applied, and it is 1 right after loading.
     */
    var defaultZoom:Float = 3.0f

    /**
     * Called by the PDF view on a tap. In summary mode the tap is ignored; otherwise the screen
     * position is kept in floatX and floatY for onOptionClick, and a new-marker sheet opens
     * without arguments.
     */
    override fun onDrawCanvas(x: Float, y: Float) {
        if(isSummary  != "true") {
            floatX = x
            floatY = y
            pdfView.setmX(x)
            pdfView.setmY(y)
            pdfView.invalidate()
            pdfView.allowNewDot = 1
            var bottomSheet = RoundedBottomSheetDialogFragment()
            bottomSheet.show(supportFragmentManager, "RoundedBottomSheetDialogFragment")
        }
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Markers that fabDone returns to the caller: new ones, plus the copies DrawAnother makes of
     * the entries in coordinateListEdit.
     */
    private var coordinates: ArrayList<CoordinatesEnt> = ArrayList<CoordinatesEnt>()
    /**
     * Screen position of the latest tap, read by onOptionClick when a new marker is saved;
     * DrawAnother overwrites it with stored page positions.
     */
    private var floatX: Float = 0.0f
    private var floatY: Float = 0.0f
    /**
     * Maps each stored position back to screen space with pathX * (zoom / defaultZoom) + offset,
     * the inverse of the save step, and opens an edit sheet for every marker within 23 pixels. The
     * loop does not stop at the first hit, and deleted entries are tested too. Continuing the save
     * example, 300 * 2 - 100 = 500, so a touch at 510 on the same y is 10 away and matches.
     */
    override fun onCoordinateClick(x: Float, y: Float) {
        if (coordinateListEdit.size > 0) {
            var xx: Int = 0
            if (coordinateListEdit.size > 0) {
                while (xx < coordinateListEdit.size) {
                    // Distance between the touch and the marker in screen coordinates
                    val dist = sqrt(
                        (x.toDouble() - (coordinateListEdit[xx]!!.pathX * (pdfView.zoom / defaultZoom)
                            + pdfView.offsetXMovement).toDouble()).pow(2.0) + (y.toDouble() - (coordinateListEdit[xx]!!.pathY * (pdfView.zoom / defaultZoom)
                            .toDouble() + pdfView.offsetYMovement.toDouble())).pow(2.0)
                    )
                    if (dist <= 23) {
                        val args = Bundle()
                        args.putString("type", "edit")
                        args.putString("isSummary", isSummary)
                        // Values go to the sheet as strings; onOptionClick later matches entries
                        // by the exact position passed back as existingFloatX and existingFloatY.
                        args.putString("description", coordinateListEdit[xx]!!.description)
                        args.putString("IDToUpdate", coordinateListEdit[xx]!!.ID)
                        args.putString("floatX", coordinateListEdit[xx]!!.pathX.toString())
                        args.putString("floatY", coordinateListEdit[xx]!!.pathY.toString())
                        args.putString("DocID", coordinateListEdit[xx]!!.docID.toString())
                        val bottomSheetDialogFragment = RoundedBottomSheetDialogFragment()

                        bottomSheetDialogFragment.arguments = args

                        bottomSheetDialogFragment.show(
                            supportFragmentManager,
                            "RoundedBottomSheetDialogFragment"
                        )
                    }
                    xx += 1
                }
            }
        }
    }

    /**
     * Each time the view reports a completed draw, the next stored marker is replayed until
     * drawCounter reaches coordinateListEdit.size. Because DrawAnother requests a redraw, the
     * markers are added one per pass.
     */
    override fun onDrawCanvasComplete() {
        // Load Custom Markers
        if (coordinateListEdit.size > 0) {
            DrawAnother(drawCounter)
        }
    }

    private var paint2 = Paint()
    /**
     * String flag where "true" means read-only; the screen stays read-only until onCreate reads
     * the extra.
     */
    var isSummary: String = "true"
    /**
     * Mode from the intent, handed back unchanged in the result.
     */
    var modeVar: String = ""
    /**
     * Loads the PDF from ss and registers this activity for the drawing callbacks. It also fixes
     * defaultZoom in both this activity and the view by orientation, 3.0 in portrait and 4.15 in
     * landscape; any other orientation keeps the previous value.
     */
    override fun onBind() {
        super.onBind()
        drawCounter = 0

        binding.viewModel = viewModel

        updateEmptyView()

        disposables.add(viewModel.fetchErrors()
            .subscribe { errorFetchRepos() })

        disposables.add(viewModel.networkErrors()
            .subscribe { errorNoNetwork() })

        binding.pdfView.setListenerDrawing(this)
        binding.pdfView.setListenerDrawingComplete(this)
        binding.pdfView.fromFile(File(ss))
            .load()

        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.pdfView.zoomTo(3.0f)
            defaultZoom = 3.0f
            pdfView.defaultZoom = 3.0f
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.pdfView.zoomTo(4.15f)
            defaultZoom = 4.15f
            pdfView.defaultZoom = 4.15f
        }

        binding.pdfView.enableDetail(false)
        binding.pdfView.setEnableDraw(true)
        binding.pdfView.enableSwipe(true)

        // Puts the surface view above the window with a transparent format so the PDF stays
        // visible beneath it.
        binding.surView.setZOrderOnTop(true)
        binding.surView.getHolder().setFormat(PixelFormat.TRANSPARENT)

        if (isSummary == "true") {
            binding.fabDone.visibility = View.INVISIBLE
        } else binding.fabDone.visibility = View.VISIBLE
        // Returns coordinates, not coordinateListEdit, under "CoordinateListExtras" with result
        // code 99. The isSummary check repeats the rule that hides the button.
        binding.fabDone.setOnClickListener(View.OnClickListener {
            if (isSummary != "true") {
                val intent = Intent()
                intent.putParcelableArrayListExtra("CoordinateListExtras", coordinates)
                intent.putExtra("mode", modeVar)
                setResult(99, intent)
                finish()
            }
        })
        // Finishes without setting a result.
        binding.fabBack.setOnClickListener(View.OnClickListener { finish() })

        binding.pdfView.postInvalidate()
    }


    /**
     * Re-applies the orientation zoom after a state restore; the toast reports which orientation
     * was detected.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.pdfView.zoomTo(3.0f)
            Toast.makeText(
                this@AnnotationActivity,
                "portrait",
                Toast.LENGTH_SHORT
            ).show()
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            binding.pdfView.zoomTo(4.15f)
            Toast.makeText(
                this@AnnotationActivity,
                "landscape",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    private fun errorFetchRepos() {
    }

    private fun errorNoNetwork() {
    }

    /**
     * Read on first use only; it is null if the extra is absent.
     */
    private val repo by lazy {
        intent.getParcelableExtra<NonConformityHeaderInqEnt>(HeaderListDetailActivity.EXTRA_REPO_OBJECT)
    }

    /**
     * Inflates the layout and sets it as the content view in one call.
     */
    override fun getViewBinding():
            ActivityAnnotationBinding = DataBindingUtil.setContentView(
        this,
        R.layout.activity_annotation
    )


    override fun injectDependencies(graph: ApplicationComponent) {
        graph.plus(AnnotationModule(this)).injectTo(this)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }


    private fun onItemClick(repo: Repo) =
        startActivity(
            DetailActivity.newIntent(
                this, repo
            )
        )

    private fun updateEmptyView() {
        adapter.itemCount
    }


    override fun onStop() {
        super.onStop()

        // Make sure to clear any disposables to avoid memory leaks.
        disposables.clear()
    }

    /**
     * The dashboard item is consumed with only a log line; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_dashboard -> {
            Timber.d("Settings menu clicked!")
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    @Throws(InterruptedException::class)
    private fun setExistingCoordinateLocation() {
        if (coordinateListEdit.size > 0) {
            for (index in coordinateListEdit.indices) {
                Handler(applicationContext.mainLooper).postDelayed({
                    Thread {
                        val m = Matrix()
                        m.postTranslate(
                            coordinateListEdit[index
                            ].pathX, coordinateListEdit[index]!!.pathY
                        )
                        paint2.color = Color.RED
                        floatX = coordinateListEdit[index].pathX
                        floatY = coordinateListEdit[index].pathY
                        binding.pdfView.setmX(coordinateListEdit[index].pathX)
                        binding.pdfView.setmY(coordinateListEdit[index].pathY)
                        binding.pdfView.postInvalidate()
                        var coordinateEnt = CoordinatesEnt(
                            "0",
                            coordinateListEdit[index].nonConformanceHeaderID,
                            coordinateListEdit[index]!!.description,
                            floatX,
                            floatY,
                            coordinateListEdit[index].pengubah,
                            "True",
                            coordinateListEdit[index]!!.docID,
                            coordinateListEdit[index]!!.taskStatusID,
                        )
                        coordinates.add(coordinateEnt)
                        Log.d("coordinatesOld", "draw")
                    }.start()
                }, 2000)
                Thread.sleep(1000)
            }
        }
    }


    /**
     * Replays coordinateListEdit[index] when it exists: it points the view at the marker's
     * position and task status, requests a redraw, and appends a copy with the same ID and status
     * to coordinates so fabDone returns it. An index at or past the end does nothing, which ends
     * the replay chain.
     */
    private fun DrawAnother(index: Int) {

        if (index < coordinateListEdit.size) {
            // runOnUiThread keeps the view calls and list changes on the main thread whichever
            // thread the callback came from; when called on the main thread it runs at once.
            runOnUiThread {
                val m = Matrix()
                m.postTranslate(
                    coordinateListEdit[index
                    ].pathX, coordinateListEdit[index]!!.pathY
                )
                paint2.color = Color.RED
                floatX = coordinateListEdit[index].pathX
                floatY = coordinateListEdit[index].pathY
                binding.pdfView.setTaskStatusID(coordinateListEdit[index].taskStatusID)
                binding.pdfView.setmX(coordinateListEdit[index].pathX)
                binding.pdfView.setmY(coordinateListEdit[index].pathY)
                // Uses postInvalidate so the redraw happens on a later pass rather than inside
                // this one.
                binding.pdfView.postInvalidate()
                var coordinateEnt = CoordinatesEnt(
                    coordinateListEdit[index].ID,
                    coordinateListEdit[index].nonConformanceHeaderID,
                    coordinateListEdit[index]!!.description,
                    floatX,
                    floatY,
                    coordinateListEdit[index].pengubah,
                    coordinateListEdit[index].status,
                    coordinateListEdit[index]!!.docID,
                    coordinateListEdit[index]!!.taskStatusID,
                )
                coordinates.add(coordinateEnt)

                // Moves to the next entry for the following draw-complete callback.
                drawCounter += 1

            }
        }
    }

}
