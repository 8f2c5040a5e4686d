/*
 * Shows a list of comments in a RecyclerView, one data-bound row per CommentsEnt. updateRepos
 * swaps in a new list and lets DiffUtil, through CommentListItemDiffCallback, post the row
 * changes. onBindViewHolder then gives each row a fresh CommentListItemViewModel built from the
 * entry and the shared context, wires its click stream to itemClick, and writes a relative date
 * label. context must be assigned before any row is bound, while the click listener is optional.
 */
package com.lanrivio.qhsenc.ui.detailcomment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.CommentsEnt
import com.lanrivio.qhsenc.databinding.ItemCommentListBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

@ActivityScope
class CommentListItemAdapter @Inject constructor() :
        RecyclerView.Adapter<CommentListItemAdapter.CommentListItemViewHolder>() {

    private var commentItems: List<CommentsEnt> = emptyList()

    override fun onBindViewHolder(holder: CommentListItemViewHolder, position: Int) {
        val binding = holder.binding

        val repo = commentItems[position]

        // Recycled rows still hold their last view model, so it is unbound before a new one is
        // made for this position.
        binding.viewModel?.unbind()

        binding.viewModel = CommentListItemViewModel(repo, context)
        binding.viewModel?.bind()
        // Binding works without a listener; when one is set, each bind subscribes it to the row's
        // new view model.
        if (::itemClick.isInitialized) holder.setClickListener(itemClick)

        binding.commentDate.setText(convertDateWithTime(repo.createdDate.toString()))
    }

    override fun getItemCount() = commentItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentListItemViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        val binding =
                DataBindingUtil.inflate<ItemCommentListBinding>(
                        inflater,
                        R.layout.item_comment_list,
                        parent,
                        false
                )

        return CommentListItemViewHolder(binding)
    }

    fun updateRepos(repos: List<CommentsEnt>) {

        // compute diffs
        val result = DiffUtil.calculateDiff(CommentListItemDiffCallback(commentItems, repos))

        // dispatch deltas to adapter
        commentItems = repos
        // The new list is already in place when changes are dispatched, so item counts and the
        // binds they trigger read from it.
        result.dispatchUpdatesTo(this)

    }

    /**
     * Lateinit, so it must be set before the first bind; every row view model receives it.
     */
    lateinit var context: Context

    lateinit var itemClick: (CommentsEnt) -> Unit

    fun setClickListener(itemClick: (CommentsEnt) -> Unit) {
        this.itemClick = itemClick
    }

    class CommentListItemViewHolder(val binding: ItemCommentListBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun setClickListener(callback: (CommentsEnt) -> Unit) {
            // The callback gets the entry the row's current view model was built from.
            binding.viewModel!!.clicks().subscribe({ callback.invoke(binding.viewModel!!.items) })
        }
    }

    /**
     * Turns a timestamp of the form yyyy-MM-ddTHH:mm:ss.SSS into a label relative to now: Today at
     * HH.mm, Yesterday at HH.mm, or dd MMM yyyy at HH.mm.
     */
    private fun convertDateWithTime(date: String): String {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", java.util.Locale.US)

        try {
            val utcTime: Date? = utcFormat.parse(date)

            val outputFormatDay = SimpleDateFormat("dd MMM yyyy 'at' HH.mm", java.util.Locale.US)
            val outputFormatToday = SimpleDateFormat("'Today at' HH.mm", java.util.Locale.US)
            val outputFormatYesterday =
                    SimpleDateFormat("'Yesterday at' HH.mm", java.util.Locale.US)

            val current = Date()

            // Days are whole 24-hour spans, not calendar days: 30 hours back is 108,000,000 ms,
            // then 108,000 s, 1,800 min and 30 h, so days is 1 and the label reads Yesterday.
            val diff = current.time - utcTime!!.time
            val seconds = diff / 1000 //for seconds
            val minutes = seconds / 60 //for min
            val hours = minutes / 60 // for hours
            val days = hours / 24 // for days

            return when (days.toInt()) {
                0 -> {
                    outputFormatToday.format(utcTime)
                }

                1 -> {
                    outputFormatYesterday.format(utcTime)
                }
                else -> {
                    outputFormatDay.format(utcTime)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a string that does not match the pattern, leaves the date label
            // empty.
            return ""
        }
    }
}
