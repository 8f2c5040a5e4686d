package com.lanrivio.qhsenc.ui.tasklist

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.ui.detaillistpicture.DetailListPictureAdapter
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelFactory
import com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding
import com.lanrivio.qhsenc.ui.headerlistpicture.HeaderListPictureAdapter
import com.lanrivio.qhsenc.ui.misc.SessionManager
import javax.inject.Inject

/**
 * The task list's fragment slot for a task's form (tag "fragmentTwoTask"), with what the task list
 * and its spinner listeners use of it. The task list opens a task's form in the main screen
 * instead (FragmentOneTask.onItemClick), so nothing adds this fragment.
 */
class FragmentTwoTask : Fragment() {
    @Inject
    lateinit var headerListDetailViewModelFactory: HeaderListDetailViewModelFactory
    @Inject
    lateinit var layoutManager: LinearLayoutManager
    @Inject
    lateinit var pictureAdapter: HeaderListPictureAdapter
    @Inject
    lateinit var pictureAdapterProgress: DetailListPictureAdapter
    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var headerListDetailViewModel: HeaderListDetailViewModelNoBinding
    var repo: NonConformityHeaderInqEnt? = null
    var lastSelectedZonePos = 0
}
