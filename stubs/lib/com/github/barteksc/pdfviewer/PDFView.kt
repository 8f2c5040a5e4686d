// Stand-in for the drawing fork of the PDF viewer's com.github.barteksc.pdfviewer.PDFView: the fork is
// not served by any registry reachable here. Only what the app calls is written. It renders no PDF:
// it holds the file it is given and shows a blank A4-sized page, panned by dragging, with the tagged
// points drawn on it as dots; taps go to the drawing listener.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.io.File
import java.util.Collections
import kotlin.math.hypot

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Taps: on an existing dot [onCoordinateClick], elsewhere [onDrawCanvas]; x/y are view pixels. */
    interface drawOnCanvas {
        fun onDrawCanvas(x: Float, y: Float)
        fun onCoordinateClick(x: Float, y: Float)
    }

    /** Called after every draw of the view. */
    interface drawOnCanvasComplete {
        fun onDrawCanvasComplete()
    }

    /** A dot, in page units at zoom 1. */
    class Coordinate(private val cX: Float, private val cY: Float) {
        fun getcX(): Float = cX
        fun getcY(): Float = cY
    }

    var file: File? = null
        private set
    var zoom: Float = 1f
        private set
    /** The zoom the page opened at; page units times this are the coordinates the caller stores. */
    var defaultZoom: Float = 1f
    /** Held for the caller: 1 while the last dot awaits its description. */
    var allowNewDot: Int = 0
    /** Where the page's top-left corner is in the view, in pixels (changed by dragging). */
    var offsetXMovement: Float = 0f
        private set
    var offsetYMovement: Float = 0f
        private set
    /** The dots drawn on the page; the caller may remove them. */
    val coordinate: MutableList<Coordinate> = Collections.synchronizedList(ArrayList())

    private var detailEnabled = true
    private var drawEnabled = false
    private var swipeEnabled = true
    private var taskStatusID = 0
    private var drawingListener: drawOnCanvas? = null
    private var drawingCompleteListener: drawOnCanvasComplete? = null
    @Volatile private var mX = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    private val pagePaint = Paint().apply { color = Color.WHITE }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    fun fromFile(file: File) = Configurator(file)

    inner class Configurator(private val file: File) {
        fun load() {
            this@PDFView.file = file
            invalidate()
        }
    }

    fun zoomTo(zoom: Float) {
        this.zoom = zoom
        invalidate()
    }

    fun enableDetail(enable: Boolean) {
        detailEnabled = enable
    }

    fun setEnableDraw(enable: Boolean) {
        drawEnabled = enable
    }

    fun enableSwipe(enable: Boolean) {
        swipeEnabled = enable
    }

    fun setListenerDrawing(listener: drawOnCanvas) {
        drawingListener = listener
    }

    fun setListenerDrawingComplete(listener: drawOnCanvasComplete) {
        drawingCompleteListener = listener
    }

    /** Held for the caller: the status of the dots placed next. */
    fun setTaskStatusID(id: Int) {
        taskStatusID = id
    }

    fun setmX(x: Float) {
        mX = x
    }

    /** Places a dot at (x set by [setmX], [y]), a point in view pixels at the current zoom and offsets. */
    fun setmY(y: Float) {
        coordinate.add(Coordinate(toPage(mX, offsetXMovement), toPage(y, offsetYMovement)))
    }

    private fun toPage(value: Float, offset: Float) = (value - offset) / (zoom / defaultZoom) / defaultZoom

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; lastX = event.x; lastY = event.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (swipeEnabled && (dragging || hypot(event.x - downX, event.y - downY) > touchSlop)) {
                    dragging = true
                    pan(event.x - lastX, event.y - lastY)
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_UP -> if (!dragging) {
                performClick()
                tap(event.x, event.y)
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun pan(dx: Float, dy: Float) {
        offsetXMovement = (offsetXMovement + dx).coerceIn(minOf(0f, width - PAGE_WIDTH * zoom), 0f)
        offsetYMovement = (offsetYMovement + dy).coerceIn(minOf(0f, height - PAGE_HEIGHT * zoom), 0f)
        invalidate()
    }

    private fun tap(x: Float, y: Float) {
        val listener = drawingListener ?: return
        if (!drawEnabled) return
        val onDot = synchronized(coordinate) {
            coordinate.any { hypot(x - screenX(it), y - screenY(it)) <= HIT_RADIUS }
        }
        if (onDot) listener.onCoordinateClick(x, y) else listener.onDrawCanvas(x, y)
    }

    private fun screenX(dot: Coordinate) = dot.getcX() * zoom + offsetXMovement
    private fun screenY(dot: Coordinate) = dot.getcY() * zoom + offsetYMovement

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.LTGRAY)
        if (file != null) {
            canvas.drawRect(offsetXMovement, offsetYMovement,
                offsetXMovement + PAGE_WIDTH * zoom, offsetYMovement + PAGE_HEIGHT * zoom, pagePaint)
        }
        synchronized(coordinate) {
            for (dot in coordinate) canvas.drawCircle(screenX(dot), screenY(dot), DOT_RADIUS, dotPaint)
        }
        drawingCompleteListener?.onDrawCanvasComplete()
    }

    companion object {
        /** An A4 page in points. */
        private const val PAGE_WIDTH = 595f
        private const val PAGE_HEIGHT = 842f
        private const val DOT_RADIUS = 10f
        /** The same reach the annotation screen uses to find a tapped dot. */
        private const val HIT_RADIUS = 23f
    }
}
