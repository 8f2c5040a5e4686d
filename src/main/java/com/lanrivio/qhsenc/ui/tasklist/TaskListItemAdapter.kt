/*
 * Shows the task list in a RecyclerView, giving each row a new TaskListItemViewModel built from
 * one NonConformityHeaderInqEnt. The owner must assign context and call setClickListener before
 * the first bind. After that, data arrives through updateRepos, which diffs it against the current
 * list. On each bind, the row's old view model is swapped for a new one and its clicks are
 * forwarded to the callback.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ItemTasklistBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import javax.inject.Inject

@ActivityScope
class TaskListItemAdapter @Inject constructor(): RecyclerView.Adapter<TaskListItemAdapter.TaskListItemViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until updateRepos is first called.
     */
    private var headerItems = emptyList<NonConformityHeaderInqEnt>()
    lateinit var itemClick: ((NonConformityHeaderInqEnt) -> Unit)
    lateinit var  context: Context

    override fun onBindViewHolder(holder: TaskListItemViewHolder, position: Int) {
        val binding = holder.binding
        val orderDetails = headerItems[position]
        // A recycled holder still carries the previous row's view model, so that model is unbound
        // before being replaced.
        binding.viewModel?.unbind()
        val itemViewModel = TaskListItemViewModel(orderDetails, context)
        binding.viewModel = itemViewModel
        itemViewModel.bind()
        holder.setClickListener(itemClick)
        // The else branch matters because holders are reused: without clearColorFilter, a recycled
        // row that once showed status 3 would stay green.
        if(itemViewModel.taskStatusID == 3) {
            holder.binding.imgTaskStat.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
        } else {
            holder.binding.imgTaskStat.clearColorFilter()
        }
    }

    override fun getItemCount(): Int = headerItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemTasklistBinding>(
                layoutInflater,
                R.layout.item_tasklist,
                parent,
                false
        )
        return TaskListItemViewHolder(binding)
    }

    fun updateRepos(repos: List<NonConformityHeaderInqEnt>) {
        // The diff is computed while headerItems still holds the old list. The new list is
        // assigned before dispatching, so getItemCount reports the new size when the notifications
        // run.
        val diffResult = DiffUtil.calculateDiff(TaskListItemDiffCallback(this.headerItems, repos))
        this.headerItems = repos
        diffResult.dispatchUpdatesTo(this)
    }

    class TaskListItemViewHolder(val binding: ItemTasklistBinding)
        : RecyclerView.ViewHolder(binding.root)
    {
        fun setClickListener(callback: (NonConformityHeaderInqEnt) -> Unit){
            // Relies on onBindViewHolder having set binding.viewModel first. Each click reports
            // the entity held by that view model.
            binding.viewModel!!.clicks().subscribe {
                callback(binding.viewModel!!.items)
            }
        }
    }

    fun setClickListener (itemClick: (NonConformityHeaderInqEnt) -> Unit){
        this.itemClick = itemClick
    }

}
