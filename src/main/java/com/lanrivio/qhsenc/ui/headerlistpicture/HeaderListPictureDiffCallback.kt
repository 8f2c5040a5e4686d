/*
 * DiffUtil callback for the adapter's updateRepos. Items count as the same when getID() matches.
 * Their contents count as the same when the entities are equal.
 */
package com.lanrivio.qhsenc.ui.headerlistpicture

import androidx.recyclerview.widget.DiffUtil
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt

class HeaderListPictureDiffCallback(private val old: List<PictureHeaderEnt>, private val new: List<PictureHeaderEnt>) : DiffUtil.Callback() {

    override fun getOldListSize() = old.size

    override fun getNewListSize() = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition].getID() == new[newItemPosition].getID()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]

}
