// Stand-in for SearchableSpinner (com.toptoche.searchablespinnerlibrary): not served by any registry
// reachable here. The app uses it only as a Spinner (adapter, selection, listener), so a plain Spinner
// that layouts can inflate is enough.
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SearchableSpinner(context: Context, attrs: AttributeSet?) : Spinner(context, attrs)
