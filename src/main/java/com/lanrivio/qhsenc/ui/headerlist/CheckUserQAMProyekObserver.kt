/*
 * Sets the fragment's QAM-role flag from the first row of the reply's "Table" array. Only a
 * positive count goes on to start the logged-weather check through the view model, so the two
 * checks run one after the other. Errors go to the view model's network or fetch error subject.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log

import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor

import io.reactivex.observers.DisposableSingleObserver

import org.jetbrains.anko.doAsync
import org.json.JSONObject

class CheckUserQAMProyekObserver(private val viewModel: HeaderListViewModelNoBinding, private val fragment: FragmentOne
) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(result: HeaderResponse) {
        doAsync {
            Log.d("jsonResult", result.message)
            try {
                val jsonArray = JSONObject(result.message).getJSONArray("Table")

                if(jsonArray != null){
                    val result = jsonArray.getJSONObject(0)
                    // A count of 2 sets 1 and starts the second check. A count of 0 sets 0, and
                    // the second check never runs.
                    if(result.getInt("CountQAMProyekRole") > 0){
                        fragment.isUserQAMProyek = 1

                        // This is called from the doAsync background thread.
                        viewModel.checkUserLoggedWeather(fragment)
                    }
                    else{
                        fragment.isUserQAMProyek = 0
                    }
                }
            } catch (exception: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + exception.localizedMessage + "\"")
            }
        }
    }

    override fun onError(e: Throwable) {
        println("failed to retrieve data")
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            Log.d("errorServer","failed to retrieve data")
        }
    }


}
