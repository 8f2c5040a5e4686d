// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart: MPAndroidChart is not served
// by any registry reachable here. Only what the app uses is written: it keeps the data it is given and
// draws it plainly (coloured slices, their values, a legend row per slice).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.data.PieData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** A chart part that can be switched off; [xOffset] is in dp. */
    class Legend {
        var isEnabled = true
        var xOffset = 5f
    }

    /**
     * Never drawn in this stub, whatever isEnabled holds; MPAndroidChart draws an enabled
     * description's text.
     */
    class Description {
        var isEnabled = true
    }

    var data: PieData? = null
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Stored but never read in this stub, unlike MPAndroidChart, which sizes the centre text by
     * it.
     */
    var centerTextRadiusPercent = 100f
    var isDrawHoleEnabled = true
    val legend = Legend()
    val description = Description()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no data this stub draws nothing, where MPAndroidChart draws its no-data text.
        val dataSet = data?.dataSet ?: return
        val total = dataSet.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val rowHeight = 16 * density
        val legendHeight = if (legend.isEnabled) rowHeight * dataSet.entries.size else 0f
        val radius = min(width.toFloat(), height - legendHeight) / 2
        if (radius <= 0f) return
        val cx = width / 2f
        val cy = radius
        val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.textSize = dataSet.valueTextSize * density
        paint.textAlign = Paint.Align.CENTER
        var start = -90f
        dataSet.entries.forEachIndexed { i, entry ->
            val sweep = 360f * entry.value / total
            paint.color = dataSet.colors[i % dataSet.colors.size]
            canvas.drawArc(oval, start, sweep, true, paint)
            if (dataSet.valueTextSize > 0f) {
                val middle = Math.toRadians((start + sweep / 2).toDouble())
                paint.color = dataSet.valueTextColor
                canvas.drawText(dataSet.valueFormatter?.getFormattedValue(entry.value) ?: entry.value.toString(),
                    cx + 0.65f * radius * cos(middle).toFloat(), cy + 0.65f * radius * sin(middle).toFloat(), paint)
            }
            start += sweep
        }
        if (isDrawHoleEnabled) {
            paint.color = Color.WHITE
            canvas.drawCircle(cx, cy, radius / 2, paint)
        }
        if (legend.isEnabled) {
            paint.textSize = 12 * density
            paint.textAlign = Paint.Align.LEFT
            val left = legend.xOffset * density
            dataSet.entries.forEachIndexed { i, entry ->
                val top = 2 * radius + i * rowHeight
                paint.color = dataSet.colors[i % dataSet.colors.size]
                canvas.drawRect(left, top + 4 * density, left + 8 * density, top + 12 * density, paint)
                paint.color = Color.BLACK
                canvas.drawText(entry.label, left + 12 * density, top + 12 * density, paint)
            }
        }
    }
}
