/*
 * Inflates the reason layout and wires its two buttons: submit reports true with the typed text,
 * cancel reports false with an empty string, and both then dismiss the sheet.
 */
package com.lanrivio.qhsenc.ui.tasklist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrivio.qhsenc.R

/**
 * Bottom sheet asking the reason for declining a task. The fragment that shows it, or else the
 * activity, must implement ApproveRejectBottomSheetListener; it gets the reason on save.
 */
class ReasonRejectBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var listener: ApproveRejectBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast runs at attach time and throws if the chosen host lacks the listener; a parent
        // fragment that lacks it is not skipped in favour of the activity.
        listener = (parentFragment ?: context) as ApproveRejectBottomSheetListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottomsheet_reason_reject, container, false)
        view.findViewById<Button>(R.id.btnSubmitReason).setOnClickListener {
            // The text goes as typed, so an empty reason still counts as a save.
            listener!!.onRejectClick(true, view.findViewById<EditText>(R.id.editTextReasonReject).text.toString())
            dismiss()
        }
        view.findViewById<Button>(R.id.btnCancelReason).setOnClickListener {
            listener!!.onRejectClick(false, "")
            dismiss()
        }
        return view
    }

    interface ApproveRejectBottomSheetListener {
        fun onRejectClick(isSave: Boolean, notes: String)
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme
}
