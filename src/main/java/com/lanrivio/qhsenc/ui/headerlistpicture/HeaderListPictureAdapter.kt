/*
 * RecyclerView adapter that shows picture rows, giving each bound row a fresh
 * HeaderListPictureViewModel whose click stream is wired to the itemClick callback. `context`,
 * `itemClick` and `itemClickDelete` are lateinit, so a caller must set them before the first bind
 * or binding throws. New data enters through updateRepos. The refreshing flag only takes effect on
 * the next bind.
 */
package com.lanrivio.qhsenc.ui.headerlistpicture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.databinding.RowIncidentPicturesBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import javax.inject.Inject

@ActivityScope
class HeaderListPictureAdapter @Inject constructor() : RecyclerView.Adapter<HeaderListPictureAdapter.HeaderListPictureViewHolder>() {
    lateinit var itemClick: (PictureHeaderEnt) -> Unit
    lateinit var itemClickDelete: (PictureHeaderEnt) -> Unit

    lateinit var context: Context
    var headerItems: List<PictureHeaderEnt> = listOf()
    /**
     * Read in onBindViewHolder; setRefreshing alone does not redraw rows.
     */
    private var isVisibleRefreshing = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderListPictureViewHolder {
        val binding: RowIncidentPicturesBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.row_incident_pictures, parent, false)
        return HeaderListPictureViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return headerItems.size
    }

    override fun onBindViewHolder(holder: HeaderListPictureViewHolder, position: Int) {
        val binding = holder.binding
        val repo = headerItems[position]

        // Unbinds the view model left on a recycled holder before replacing it.
        binding.viewModel?.unbind()
        binding.viewModel = HeaderListPictureViewModel(repo, context, position)
        binding.viewModel?.bind()

        holder.setClickListener(itemClick)

        binding.deleteImageIncident.setOnClickListener {
            // Reads the item at the position captured when this row was bound.
            itemClickDelete(headerItems[position])
        }

        if (isVisibleRefreshing) {
            binding.refreshAnimation.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh)
            // Repeats forever, so the spinner keeps turning until the row is rebound with the flag
            // off.
            animation.repeatCount = Animation.INFINITE
            binding.refreshAnimation.startAnimation(animation)
        } else {
            binding.refreshAnimation.visibility = View.INVISIBLE
        }
    }

    fun updateRepos(repos: List<PictureHeaderEnt>) {
        // The diff must be computed against the old list before headerItems is replaced.
        // notifyDataSetChanged afterwards rebinds every row anyway.
        val diffResult = DiffUtil.calculateDiff(HeaderListPictureDiffCallback(headerItems, repos))
        headerItems = repos
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    fun setRefreshing(isVisibleRefreshing: Boolean) {
        this.isVisibleRefreshing = isVisibleRefreshing
    }

    fun setClickListener(itemClick: (PictureHeaderEnt) -> Unit) {
        this.itemClick = itemClick
    }

    fun setClickDeleteListener(itemClick: (PictureHeaderEnt) -> Unit) {
        this.itemClickDelete = itemClick
    }

    class HeaderListPictureViewHolder(val binding: RowIncidentPicturesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setClickListener(callback: (PictureHeaderEnt) -> Unit) {
            binding.viewModel!!.clicks().subscribe { callback(binding.viewModel!!.items) }
        }

        fun setClickDeletePosition(callback: (PictureHeaderEnt) -> Unit) {
            binding.viewModel!!.clicks().subscribe { callback(binding.viewModel!!.items) }
        }

    }

}
