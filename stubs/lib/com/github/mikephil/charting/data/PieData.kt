// Stand-in for MPAndroidChart's pie chart data (com.github.mikephil.charting.data: PieEntry, PieDataSet,
// PieData): MPAndroidChart is not served by any registry reachable here. Only what the app uses is written.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.PercentFormatter

/** One slice: its value and its label. */
class PieEntry(val value: Float, val label: String)

/** The slices, in order, with one colour per slice (reused in turn when there are fewer colours). */
class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: MutableList<Int> = mutableListOf(Color.GRAY)
    /** Size of the value texts, in dp; 0 shows none. */
    var valueTextSize: Float = 17f
    var valueTextColor: Int = Color.BLACK
    var valueFormatter: PercentFormatter? = null
}

class PieData(val dataSet: PieDataSet) {
    fun setValueFormatter(formatter: PercentFormatter) {
        dataSet.valueFormatter = formatter
    }

    fun setValueTextSize(size: Float) {
        dataSet.valueTextSize = size
    }

    fun setValueTextColor(color: Int) {
        dataSet.valueTextColor = color
    }
}
