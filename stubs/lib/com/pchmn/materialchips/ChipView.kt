// Stand-in for MaterialChipsInput's com.pchmn.materialchips.ChipView: not served by any registry
// reachable here. The app only sets its label, so a TextView showing the label is enough.
package com.pchmn.materialchips

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ChipView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    fun setLabel(label: String?) {
        text = label
    }
}
