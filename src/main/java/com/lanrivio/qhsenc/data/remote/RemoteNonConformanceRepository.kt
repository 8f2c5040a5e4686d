/*
 * Contract for sending one CommentsEnt to the remote side; the result only signals completion or
 * error.
 */
package com.lanrivio.qhsenc.data.remote

import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import io.reactivex.Completable

interface RemoteNonConformanceRepository {

    fun syncComment(comment:CommentsEnt): Completable

}
