/*
 * Supplies the app-wide ConnectivityManager from the application context and exposes
 * NetworkInteractorImpl as the NetworkInteractor, each as one shared instance.
 */
package com.lanrivio.qhsenc.network

import android.content.Context
import android.net.ConnectivityManager
import com.lanrivio.qhsenc.ApplicationQualifier
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationQualifier context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Dagger builds the implementation through its injected constructor, and this method only
     * binds it to the interface.
     */
    @Provides
    @Singleton
    fun provideNetworkInteractor(networkInteractor: NetworkInteractorImpl): NetworkInteractor =
        networkInteractor
}
