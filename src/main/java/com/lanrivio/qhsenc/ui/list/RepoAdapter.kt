/*
 * Shows Repo rows, each bound to a new RepoViewModel on every bind. updateRepos swaps the whole
 * list and redraws all rows; setClickListener stores the one callback that every row's clicks
 * reach.
 */
package com.lanrivio.qhsenc.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.databinding.ItemRepoBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@ActivityScope
class RepoAdapter @Inject constructor() : RecyclerView.Adapter<RepoAdapter.RepoViewHolder>() {
    private var repos = emptyList<Repo>()
    private var itemClick: ((Repo) -> Unit)? = null

    override fun onBindViewHolder(holder: RepoViewHolder, position: Int) {
        val itemViewModel = RepoViewModel(repos[position])
        holder.binding.viewModel?.unbind()
        holder.binding.viewModel = itemViewModel
        itemViewModel.bind()
        // A recycled holder still holds the previous row's click subscription; without this the
        // old subscription, and the old RepoViewModel it holds, would stay alive.
        holder.clicks?.dispose()
        // itemClick is read at click time, so a listener set after binding still applies and a
        // null listener ignores the click.
        holder.clicks = itemViewModel.clicks().subscribe { itemClick?.invoke(itemViewModel.repo) }
    }

    override fun getItemCount(): Int = repos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepoViewHolder {
        val binding = DataBindingUtil.inflate<ItemRepoBinding>(
            LayoutInflater.from(parent.context), R.layout.item_repo, parent, false)
        return RepoViewHolder(binding)
    }

    fun updateRepos(repos: List<Repo>) {
        this.repos = repos
        notifyDataSetChanged()
    }

    fun setClickListener(itemClick: (Repo) -> Unit) {
        this.itemClick = itemClick
    }

    class RepoViewHolder(val binding: ItemRepoBinding) : RecyclerView.ViewHolder(binding.root) {
        var clicks: Disposable? = null
    }
}
