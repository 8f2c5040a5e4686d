/*
 * Dagger module that wires the HTTP stack. The singleton Gson converter and RxJava2 call adapter
 * feed provideRetrofit, which builds an OkHttp client and takes its base URL from
 * SessionManager.getUrlConfig(). The two service providers then create their interfaces from that
 * Retrofit. provideRetrofit is unscoped, so each injection builds a new Retrofit from the URL
 * config current at that moment. GithubApiService is a singleton and keeps the Retrofit from its
 * first creation, while TotalAPIService is rebuilt on every injection.
 */
package com.lanrivio.qhsenc.data.remote

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.lanrivio.qhsenc.ui.misc.SessionManager
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Singleton
    @Provides
    fun provideApiService(retrofit: Retrofit): GithubApiService =
            retrofit.create(GithubApiService::class.java)

    @Provides
    fun provideTotalApiService(retrofit: Retrofit): TotalAPIService =
        retrofit.create(TotalAPIService::class.java)

    @Provides
    fun provideRetrofit(
            rxJavaCallAdapterFactory: RxJava2CallAdapterFactory,
            gsonConverterFactory: GsonConverterFactory,
        sessionManager: SessionManager
    ): Retrofit {

        // NONE level keeps headers and bodies of requests and responses out of the log.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.run {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        // Connect, read and write each allow 300 seconds, so a stalled request can wait up to five
        // minutes in each phase before failing.
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .connectTimeout(300, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        // Retrofit rejects a base URL whose path does not end in '/', and the relative paths in
        // TotalAPIService resolve against it.
        return Retrofit.Builder()
            .baseUrl(sessionManager.getUrlConfig())
            .client(okHttpClient)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    @Singleton
    @Provides
    fun provideGsonConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Singleton
    @Provides
    fun provideRxJavaCallAdapter(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

}
