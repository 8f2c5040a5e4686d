/*
 * Counts how many offline lookup rows the server reports as available and shows that total in the
 * download item of the navigation drawer. onSuccess parses the response message as JSON with a
 * "Table" array. It picks a branch by the procedure name found in the request, adds the row count
 * to viewModel.countItemUpdateAvailable and sets that lookup's loaded flag. Several observers
 * share one viewModel, so all of this runs on a background thread while locked on it. Once all six
 * flags are 1, the menu title is rewritten on the UI thread.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.util.Log
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonArray
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.HeaderResponse
import com.lanrivio.qhsenc.network.NetworkInteractor
import io.reactivex.observers.DisposableSingleObserver
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * arrayRequest is the request that was sent, used only to tell which lookup answered; f supplies
 * the activity holding the drawer.
 */
class GetDataCekObserver(private val viewModel: HeaderListViewModelNoBinding, private val arrayRequest: JsonArray,private val f : FragmentOne ) : DisposableSingleObserver<HeaderResponse>() {
    override fun onSuccess(value: HeaderResponse) {
        Log.d("jsonResult", value.message)

        // The += on the counter is a read-modify-write, so without this lock concurrent responses
        // could lose increments or read half-set flags.
        doAsync { synchronized(viewModel) {
            try {
                val jsonObj = JSONObject(value.message)

                // getJSONArray throws if "Table" is missing; the catch below then leaves this
                // lookup's flag unset, so the menu update waits.
                val jsonArray = jsonObj.getJSONArray("Table")
                val itemIDList = arrayListOf<Int>()


                // The first matching branch wins; for example, 3 rows here add 3, but a single row
                // adds nothing because the test is > 1.
                if (arrayRequest.toString().contains("GetList_AssignToo_Inq")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable +=  (jsonArray.length())

                    }
                    viewModel.loadedAssignToCek = 1

                } else if (arrayRequest.toString().contains("SP_M_Failure_Effect_DDL")) {
                    // This lookup counts even one row, while the other branches need at least two.
                    if (jsonArray.length() > 0) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())

                    }
                    viewModel.loadedSubjectCek = 1

                } else if (arrayRequest.toString().contains("List_VendorAssign_DDL")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())

                    }
                    viewModel.loadedVendorCek = 1

                } else if (arrayRequest.toString().contains("SPT_Pekerjaan_DDL_Mobile_QHSE")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())
                    }
                    viewModel.loadedWorkCek = 1

                }  else if (arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Lantai")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())
                    }
                    viewModel.loadedFloorCek = 1

                }  else if (arrayRequest.toString().contains("SPT_SPRZonaKerja_DDL_Mobile") && arrayRequest.get(1).toString().contains("Zona")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())
                    }
                    viewModel.loadedZoneCek = 1

                }  else if (arrayRequest.toString().lowercase().contains("sumber")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())
                    }
                }else if (arrayRequest.toString().lowercase().contains("temuan")) {
                    if (jsonArray.length() > 1) {
                        viewModel.countItemUpdateAvailable += (jsonArray.length())
                    }
                }
            } catch (e: Throwable) {
                Log.e("My App", "Could not parse malformed JSON: \"" + e.localizedMessage + "\"")
            }
            // Once every lookup check has answered, show the pending update count in the menu
            if (viewModel.loadedAssignToCek == 1 && viewModel.loadedSubjectCek == 1 && viewModel.loadedVendorCek == 1 && viewModel.loadedWorkCek == 1
                && viewModel.loadedFloorCek == 1 && viewModel.loadedZoneCek == 1 ) {


                    val navView : NavigationView = f.activityParent.findViewById(R.id.nav_view)
                    val menu = navView.menu
                    val menuItemDownload = menu.findItem(R.id.action_downloadoffline)

                    // A count of 5 gives "Download Offline Data (5)".
                    if(viewModel.countItemUpdateAvailable > 0) {
                        // Menu title changes are posted to the main thread.
                        uiThread {
                            menuItemDownload.setTitle("Download Offline Data (" + viewModel.countItemUpdateAvailable + ")")
                        }
                    }else {
                        uiThread {
                            menuItemDownload.setTitle("Download Offline Data")
                        }

                    }




            }
        } }
    }

    /**
     * Failures set no loaded flag, so the menu stays unchanged for this round.
     */
    override fun onError(e: Throwable) {
        System.out.println(e.toString())
        if (e is NetworkInteractor.NetworkUnavailableException) {
            viewModel.networkErrors.onNext(e)
        } else {
            viewModel.fetchErrors.onNext(e)
            if (e.message?.isEmpty() == false) {
                Log.d("errorServer", e.message!!)
            }
        }
    }
}
