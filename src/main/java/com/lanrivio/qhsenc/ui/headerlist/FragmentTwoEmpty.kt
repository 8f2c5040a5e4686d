/*
 * Fragment whose view is only the fragment_two_empty layout; none of its fields are read by
 * onCreateView. The @Inject lateinit fields are set by dependency injection, and reading any of
 * them before that throws UninitializedPropertyAccessException.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.ui.misc.SessionManager
import com.lanrivio.qhsenc.ui.misc.SimpleDividerItemDecoration
import com.lanrivio.qhsenc.ui.misc.SimpleSectionedRecyclerViewAdapter

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FragmentTwoEmpty : Fragment() {
    private val READ_EXTERNAL_STORAGE_REQUEST_CODE = 77
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 66
    lateinit var toggle: ActionBarDrawerToggle
    lateinit var projectName: String
    @Inject lateinit var layoutManager: LinearLayoutManager
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var adapter: HeaderListItemAdapter
    @Inject lateinit var dividerDecorator: SimpleDividerItemDecoration
    val disposables = CompositeDisposable()
    val sections = ArrayList<SimpleSectionedRecyclerViewAdapter.Section>()
    var isLoading = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing container with attachToRoot false lets the parent's layout params apply while
        // the fragment manager attaches the view itself; attaching here as well would add it
        // twice.
        val view = inflater.inflate(R.layout.fragment_two_empty, container, false)

        return view
    }


}
