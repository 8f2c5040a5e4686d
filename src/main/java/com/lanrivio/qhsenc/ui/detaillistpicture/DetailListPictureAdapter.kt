/*
 * Shows picture headers as data-bound rows, each with its own DetailListPictureViewModel, a tap
 * handler, a delete button and a rotating refresh indicator. updateRepos replaces the list and
 * notifies the RecyclerView. onBindViewHolder builds the row model from the entry, the shared
 * context and the position, then routes taps to itemClick and delete presses to itemClickDelete.
 * context, itemClick and itemClickDelete are lateinit, so all three must be set before the first
 * bind or binding throws.
 */
package com.lanrivio.qhsenc.ui.detaillistpicture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.PictureHeaderEnt
import com.lanrivio.qhsenc.databinding.RowProgressPicturesBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import javax.inject.Inject

@ActivityScope
class DetailListPictureAdapter @Inject constructor() :
    RecyclerView.Adapter<DetailListPictureAdapter.DetailListPictureViewHolder>() {

    private var headerItems: List<PictureHeaderEnt> = emptyList()

    private var isVisibleRefreshing: Boolean = false

    override fun onBindViewHolder(holder: DetailListPictureViewHolder, position: Int) {
        val binding = holder.binding

        val repo = headerItems[position]

        binding.viewModel?.unbind()

        // The previous model on a recycled row is unbound first; the new one also carries this
        // row's position.
        binding.viewModel = DetailListPictureViewModel(repo, context,position)
        binding.viewModel?.bind()

        holder.setClickListener(itemClick)

        // The entry is looked up by position when the button is pressed, from whichever list is
        // current at that moment.
        holder.binding.deleteImageProgress.setOnClickListener {
            itemClickDelete.invoke(headerItems[position])
        }

        // The flag is read only here, so every row bound at the same time shows the same
        // refreshing state.
        if (isVisibleRefreshing) {
            binding.refreshAnimation.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_refresh)
            // The rotation repeats until the row is rebound with the flag off and the else branch
            // clears it.
            animation.repeatCount = Animation.INFINITE
            binding.refreshAnimation.startAnimation(animation)
        } else {
            binding.refreshAnimation.clearAnimation()
            binding.refreshAnimation.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount() = headerItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailListPictureViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding =
            DataBindingUtil.inflate<RowProgressPicturesBinding>(
                inflater,
                R.layout.row_progress_pictures,
                parent,
                false
            )

        return DetailListPictureViewHolder(binding)
    }

    fun updateRepos(repos: List<PictureHeaderEnt>) {

        // compute diffs
        val result = DiffUtil.calculateDiff(
            DetailListPictureDiffCallback(
                headerItems,
                repos
            )
        )

        // dispatch deltas to adapter
        headerItems = repos
        result.dispatchUpdatesTo(this)

        // After the diff dispatch, every row is also rebound, which is how a changed refreshing
        // flag reaches all rows.
        notifyDataSetChanged()
    }

    /**
     * Only stores the flag; rows show it as they are next bound, for example after updateRepos.
     */
    fun setRefreshing(isVisibleRefreshing: Boolean) {
        this.isVisibleRefreshing = isVisibleRefreshing
    }

    lateinit var context: Context

    lateinit var itemClick: (PictureHeaderEnt) -> Unit

    lateinit var itemClickDelete: (PictureHeaderEnt) -> Unit

    fun setClickListener(itemClick: (PictureHeaderEnt) -> Unit) {
        this.itemClick = itemClick
    }

    fun setClickDeleteListener(itemClick: (PictureHeaderEnt) -> Unit) {
        this.itemClickDelete = itemClick
    }

    class DetailListPictureViewHolder(val binding: RowProgressPicturesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setClickListener(callback: (PictureHeaderEnt) -> Unit) {
            // The callback gets the entry that the row's current view model was built from.
            binding.viewModel!!.clicks().subscribe({ callback.invoke(binding.viewModel!!.items) })
        }

        fun setClickPosition(callback: Observable) {
            binding.viewModel!!.clickPosition().subscribe({ })
        }
    }
}
