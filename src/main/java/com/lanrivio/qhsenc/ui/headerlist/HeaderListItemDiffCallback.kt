/*
 * Tells DiffUtil how two header lists match up. Rows are the same item when their detailID values
 * are equal. Their contents are unchanged when the model's equals reports the two objects as
 * equal.
 */
package com.lanrivio.qhsenc.ui.headerlist

import androidx.recyclerview.widget.DiffUtil
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt

class HeaderListItemDiffCallback(private val old: List<NonConformityHeaderInqEnt>,
                           private val new: List<NonConformityHeaderInqEnt>): DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].detailID == new[newItemPosition].detailID
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only differences that the model's equals detects cause an already-matched row to be
        // rebound.
        return old[oldItemPosition] == new[newItemPosition]
    }



}
