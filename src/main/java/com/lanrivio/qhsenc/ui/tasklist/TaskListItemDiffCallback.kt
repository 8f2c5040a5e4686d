/*
 * Tells DiffUtil how two snapshots of the task list differ. Rows are the same item when their
 * detailID matches. They are unchanged only when the whole entities are equal by ==, so any field
 * change triggers a rebind.
 */
package com.lanrivio.qhsenc.ui.tasklist

import androidx.recyclerview.widget.DiffUtil
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

class TaskListItemDiffCallback(private val old: List<NonConformityHeaderInqEnt>, private val new: List<NonConformityHeaderInqEnt>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition].detailID == new[newItemPosition].detailID

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            old[oldItemPosition] == new[newItemPosition]
}
