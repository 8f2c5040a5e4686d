package com.lanrivio.qhsenc.data.remote.service

import com.lanrivio.qhsenc.data.local.CommentEntDao
import com.lanrivio.qhsenc.data.remote.TotalAPIService
import com.lanrivio.qhsenc.ui.misc.Utils
import javax.inject.Inject

/**
 * Handed to CommentListViewModel by the graph; no member of it is called yet.
 */
class SyncCommentJob @Inject constructor(
    val apiService: TotalAPIService,
    val dao: CommentEntDao,
    val utils: Utils
)
