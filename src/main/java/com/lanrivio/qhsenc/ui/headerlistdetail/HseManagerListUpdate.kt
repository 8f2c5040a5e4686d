/*
 * Fills the HSE manager selector: each AssignToPICInqEnt becomes a CommonEnt of its nama and NIK,
 * appended after any entries already in the caller's arrayListData. That same list is then
 * emitted, followed by the position getSpinnerPosition finds for repo.hseManagerID.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt
import com.lanrivio.qhsenc.data.remote.model.CommonEnt

class HseManagerListUpdate(private val listAssignTo: List<AssignToPICInqEnt>,
                           private val arrayListData: ArrayList<CommonEnt>,
                           private val viewModel: HeaderListDetailViewModelNoBinding)
    : (HeaderListDetailViewModelNoBinding) -> Unit {
    override fun invoke(it: HeaderListDetailViewModelNoBinding) {
        // An empty input appends nothing, and neither hseManagerList nor hseManagerPosition gets a
        // value.
        if (listAssignTo.count() > 0){
            for (i in 0 until listAssignTo.count()){
                val data = CommonEnt(listAssignTo[i].nama, listAssignTo[i].NIK)
                arrayListData.add(data)
            }
            viewModel.hseManagerList.onNext(arrayListData)
            viewModel.hseManagerPosition.onNext(viewModel.getSpinnerPosition(viewModel.repo.hseManagerID, arrayListData))
        }
    }
}
