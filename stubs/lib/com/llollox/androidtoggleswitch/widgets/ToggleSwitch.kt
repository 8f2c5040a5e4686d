// Stand-in for AndroidToggleSwitch's com.llollox.androidtoggleswitch.widgets.ToggleSwitch: not served by
// any registry reachable here. Only what the app uses is written: a row whose child views (declared in
// the layout, one per choice) are the positions; tapping one checks it and tells the listener.
package com.llollox.androidtoggleswitch.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ToggleSwitch(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnChangeListener {
        fun onToggleSwitchChanged(position: Int)
    }

    private var onChangeListener: OnChangeListener? = null

    /** The checked child's index, null when none; setting it does not call the listener. */
    var checkedPosition: Int? = null
        set(value) {
            field = value
            showChecked()
        }

    fun setOnChangeListener(listener: OnChangeListener) {
        onChangeListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener {
            val position = indexOfChild(child)
            if (position != checkedPosition) {
                checkedPosition = position
                onChangeListener?.onToggleSwitchChanged(position)
            }
        }
        showChecked()
    }

    private fun showChecked() {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = i == checkedPosition
            getChildAt(i).alpha = if (i == checkedPosition) 1f else 0.5f
        }
    }
}
