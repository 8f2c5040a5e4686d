// Stand-in for Flipboard's com.flipboard.bottomsheet.BottomSheetLayout: not served by any registry
// reachable here. The app only holds it as a layout's view, so a plain FrameLayout is enough.
package com.flipboard.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BottomSheetLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
