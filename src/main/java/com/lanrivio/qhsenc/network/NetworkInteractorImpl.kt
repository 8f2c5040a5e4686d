/*
 * Answers whether the device has a usable network, reading the connectivity state anew for each
 * subscriber.
 */
package com.lanrivio.qhsenc.network

import android.net.ConnectivityManager
import io.reactivex.Completable
import javax.inject.Inject

class NetworkInteractorImpl @Inject constructor(
    private val connectivityManager: ConnectivityManager
) : NetworkInteractor {

    override fun hasNetworkConnectionCompletable(): Completable =
        Completable.defer {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                Completable.complete()
            } else {
                Completable.error(NetworkInteractor.NetworkUnavailableException())
            }
        }
}
