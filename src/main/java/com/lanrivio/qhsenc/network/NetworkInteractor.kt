package com.lanrivio.qhsenc.network

import io.reactivex.Completable

interface NetworkInteractor {

    /**
     * Completes when a network is connected (or connecting) at subscription time, otherwise
     * errors with NetworkUnavailableException.
     */
    fun hasNetworkConnectionCompletable(): Completable

    class NetworkUnavailableException : Exception("No network available")
}
