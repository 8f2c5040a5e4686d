/*
 * Exposes a Repo's fields as strings for the detail screen. Each getter reads the repo on access,
 * and the numeric stars and forks are converted with toString.
 */
package com.lanrivio.qhsenc.ui.detail

import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import javax.inject.Inject

class DetailViewModel @Inject constructor(val repo: Repo) : AbstractViewModel() {

    val name: String
        get() = repo.fullName

    val description: String
        get() = repo.description

    val stars: String
        get() = repo.stars.toString()

    val forks: String
        get() = repo.forks.toString()

    val avatarURL: String
        get() = repo.owner.avatarUrl
}
