/*
 * Draws, after the rows, a rectangle below each visible child across the padded width; no space is
 * reserved, so it covers the next row's top edge.
 */
package com.lanrivio.qhsenc.ui.misc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin grey line under each row of a list.
 */
class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.LTGRAY }
    /**
     * One dp in pixels: with a density of 3.0 the line is 3 pixels tall.
     */
    private val height = context.resources.displayMetrics.density

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), child.bottom + height, paint)
        }
    }
}
