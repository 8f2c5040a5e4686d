/*
 * Builds the list behind the inspection finding type selector: each HseCategoryEnt becomes a
 * CommonEnt of keterangan and categoryID, added to the passed-in arrayListData. The list is then
 * emitted on jenisTemuanList, and the index getSpinnerPosition returns for
 * repo.inspectionFindingTypeID is emitted on jenisTemuanPosition.
 */
package com.lanrivio.qhsenc.ui.headerlistdetail

import com.lanrivio.qhsenc.data.remote.model.CommonEnt
import com.lanrivio.qhsenc.data.remote.model.HseCategoryEnt

class InspectionFindingTypeListUpdate(private val listAssignTo: List<HseCategoryEnt>,
                                      private val arrayListData: ArrayList<CommonEnt>,
                                      private val viewModel: HeaderListDetailViewModelNoBinding)
    : (HeaderListDetailViewModelNoBinding) -> Unit {
    override fun invoke(it: HeaderListDetailViewModelNoBinding) {
        // With an empty input list nothing is added or emitted.
        if (listAssignTo.count() > 0){
            for (i in 0 until listAssignTo.count()){
                val data = CommonEnt(listAssignTo[i].keterangan, listAssignTo[i].categoryID)
                arrayListData.add(data)
            }
            viewModel.jenisTemuanList.onNext(arrayListData)
            viewModel.jenisTemuanPosition.onNext(viewModel.getSpinnerPosition(viewModel.repo.inspectionFindingTypeID, arrayListData))
        }
    }
}
