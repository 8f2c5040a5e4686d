/*
 * Wraps one Repo for a list row: name and description read through to it, and onClick pushes into
 * a subject that only current subscribers of clicks() see.
 */
package com.lanrivio.qhsenc.ui.list

import com.lanrivio.qhsenc.data.remote.model.Repo
import com.lanrivio.qhsenc.ui.base.AbstractViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RepoViewModel(val repo: Repo) : AbstractViewModel() {
    private val clicks = PublishSubject.create<Unit>()

    val name: String
        get() = repo.fullName

    val description: String
        get() = repo.description

    fun onClick() {
        clicks.onNext(Unit)
    }

    fun clicks(): Observable<Unit> = clicks.hide()
}
