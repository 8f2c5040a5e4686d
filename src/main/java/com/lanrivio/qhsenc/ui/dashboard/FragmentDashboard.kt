/*
 * Draws a pie chart of closing-status shares from five fixed entries on the dashboard. onCreate
 * keeps the instance across configuration changes and captures the host activity, which later
 * supplies the slice colors. onCreateView inflates the layout into v and then fills the chart, so
 * v must be assigned before setUpPieChartData runs.
 */
package com.lanrivio.qhsenc.ui.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.ui.headerlist.HeaderListActivityWithFragment

class FragmentDashboard : Fragment() {

    lateinit var v: View

    lateinit var activityParent : HeaderListActivityWithFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        // The cast throws an exception if any other activity hosts this fragment.
        activityParent = this.activity as HeaderListActivityWithFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        v = inflater.inflate(R.layout.dashboard, container, false)
        setUpPieChartData()
        return v
    }

    private fun setUpPieChartData() {

        val listEntries = mutableListOf<PieEntry>()

        // The values add up to 100, so each slice's value equals its share; for example, Open's 30
        // shows as 30 percent.
        listEntries.add(PieEntry(30f, "Open"))
        listEntries.add(PieEntry(10f, "Close"))
        listEntries.add(PieEntry(14f, "Reject"))
        listEntries.add(PieEntry(22f, "Approved"))
        listEntries.add(PieEntry(24f, "Draft"))

        //PIE CHART
        val dataSet = PieDataSet(listEntries, "Closing Status")
        dataSet.valueTextSize = 0f

        // Colors go to slices in entry order, so pie_1 colors Open and pie_5 colors Draft.
        val colors = mutableListOf<Int>()
        colors.add(ContextCompat.getColor(activityParent, R.color.pie_1))
        colors.add(ContextCompat.getColor(activityParent, R.color.pie_2))
        colors.add(ContextCompat.getColor(activityParent, R.color.pie_3))
        colors.add(ContextCompat.getColor(activityParent, R.color.pie_4))
        colors.add(ContextCompat.getColor(activityParent, R.color.pie_5))


        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        // This applies to every data set in data, so the labels show at size 11 despite the zero
        // set earlier.
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        v.findViewById<PieChart>(R.id.pieChart).run {
            this.data = data
            centerTextRadiusPercent = 0f
            // With no hole, the chart draws as a full pie.
            isDrawHoleEnabled = false
            legend.isEnabled = true
            legend.xOffset = 2f
            this.description.isEnabled = false
        }
    }
}
