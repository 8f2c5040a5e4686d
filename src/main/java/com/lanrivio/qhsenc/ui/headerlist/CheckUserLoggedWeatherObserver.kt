/*
 * Turns the JSON reply of a count query into a 0/1 flag on the fragment. The message is parsed on
 * a background thread. Failures go to one of two error subjects on the view model.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync
import org.json.JSONObject

class CheckUserLoggedWeatherObserver(private val viewModel: HeaderListViewModelNoBinding, private val fragment: FragmentOne
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(result: HeaderResponse) {
        // The fragment field is written from this background block, not from the thread that
        // delivered the result.
        doAsync {
            Log.d("jsonResult", result.message)
            try {
                val jsonArray = JSONObject(result.message).getJSONArray("Table")

                if(jsonArray != null){
                    val result = jsonArray.getJSONObject(0)
                    // Only the first row is read: a count of 3 sets 1, and a count of 0 sets 0.
                    if(result.getInt("CountLoggedWeather") > 0){
                        fragment.isUserLoggedWeather = 1
                    }
                    else{
                        fragment.isUserLoggedWeather = 0
                    }
                }
            } catch (exception: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + exception.localizedMessage + "\"")
            }
        }
    }

    override fun onError(e: Throwable) {
        println("failed to retrieve data")
        // An unavailable network is reported apart from other fetch failures.
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            Log.d("errorServer","failed to retrieve data")
        }
    }


}
