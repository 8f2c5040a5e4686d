package com.lanrivio.qhsenc.ui.misc

import android.content.Context
import android.net.ConnectivityManager

class Utils {

    companion object {
        /**
         * Same test as the screens' isNetworkAvailable(): a network that is still connecting counts.
         */
        fun isConnectedToInternet(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
        }
    }
}
