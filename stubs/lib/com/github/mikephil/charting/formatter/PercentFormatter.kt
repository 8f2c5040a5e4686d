// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter: MPAndroidChart is
// not served by any registry reachable here. Only what the app uses is written.
package com.github.mikephil.charting.formatter

/** Shows a value that already is a percentage with one decimal and a percent sign. */
class PercentFormatter {
    fun getFormattedValue(value: Float): String = String.format("%.1f %%", value)
}
