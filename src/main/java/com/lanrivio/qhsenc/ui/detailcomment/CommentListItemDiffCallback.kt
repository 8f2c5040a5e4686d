/*
 * Tells DiffUtil how two comment lists relate. Entries with equal ID count as the same item,
 * whether they stayed in place or moved, and equals then decides whether a kept item needs
 * rebinding. Positions index straight into the two lists given at construction.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import androidx.recyclerview.widget.DiffUtil
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt

class CommentListItemDiffCallback(private val old: List<CommentsEnt>,
                                  private val new: List<CommentsEnt>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        return old[oldItemPosition].ID == new[newItemPosition].ID
    }

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition] == new[newItemPosition]
    }

}
