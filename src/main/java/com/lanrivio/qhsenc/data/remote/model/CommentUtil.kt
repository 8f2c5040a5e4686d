/*
 * Builds a new CommentsEnt from an existing one, copying every value positionally except two,
 * which take the given status and syncPending instead.
 */
package com.lanrivio.qhsenc.data.remote.model

object CommentUtil {

    fun clone(from : CommentsEnt, syncPending : Boolean, status : String) : CommentsEnt {

        return CommentsEnt(
            from.ID,
            from.NonConformanceDetailID,
            from.Description,
            from.Pengubah,
            status,
            from.TokenID,
            from.KodeProyek,
            from.CreatedDate,
            syncPending,
            from.Pembuat
        )
    }
}
