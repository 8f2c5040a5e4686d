/*
 * A bottom sheet for entering or viewing a tag description, which reports results to its host
 * through BottomSheetListener. With no arguments it creates a new tag. With arguments it edits an
 * existing tag, pre-filled from description, IDToUpdate, floatX, floatY and DocID. If isSummary is
 * "true", it shows a read-only label and hides both buttons. onAttach must run first: it casts the
 * host context to the listener and stores that context in the top-level requireContext.
 */
package com.lanrivio.qhsenc.ui.misc

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanrivio.qhsenc.R

open class RoundedBottomSheetDialogFragment: BottomSheetDialogFragment() {

    /**
     * Null until onAttach runs; the click handlers dereference it with !!.
     */
    private var mBottomSheetListener: BottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the context in the file-level property so code outside this fragment can read it
        // after an attach.
        requireContext = context

        try {
            mBottomSheetListener = context as BottomSheetListener
        } catch (e: ClassCastException) {
            // If the host does not implement BottomSheetListener, attaching fails with a
            // ClassCastException whose message is the context's toString.
            throw ClassCastException(
                context.toString()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.bottomsheet_annotation, container, false)

        // These defaults describe a new tag. The click lambdas below capture them.
        var isUpdating = false
        var IDToUpdate = "0"
        var floatX : Float = 0f
        var floatY : Float = 0f
        var DocID : String = ""

        // When arguments exist, floatX, floatY, DocID and isSummary must be present, and both
        // float keys must parse as floats; otherwise !! or toFloat throws. A missing IDToUpdate
        // becomes the string "null".
        if(arguments != null){
            view.findViewById<EditText>(R.id.tagDetailsEditText).setText(arguments?.getString("description"))
            view.findViewById<TextView>(R.id.tagDetailsEditTextLabel).setText(arguments?.getString("description"))
            isUpdating = true
            IDToUpdate = arguments?.getString("IDToUpdate").toString()
            floatX = arguments?.getString("floatX")!!.toFloat()
            floatY = arguments?.getString("floatY")!!.toFloat()
            DocID = arguments?.getString("DocID")!!

            if(arguments?.getString("isSummary")!! == "true"){
                view.findViewById<EditText>(R.id.tagDetailsEditText).visibility = TextView.GONE
                view.findViewById<TextView>(R.id.tagDetailsEditTextLabel).visibility = TextView.VISIBLE
                view.findViewById<Button>(R.id.btnSubmitTag).visibility = View.GONE
                view.findViewById<Button>(R.id.btnCancelTag).visibility = View.GONE
            } else {
                view.findViewById<EditText>(R.id.tagDetailsEditText).visibility = TextView.VISIBLE
                view.findViewById<TextView>(R.id.tagDetailsEditTextLabel).visibility = TextView.GONE
                view.findViewById<Button>(R.id.btnSubmitTag).visibility = View.VISIBLE
                view.findViewById<Button>(R.id.btnCancelTag).visibility = View.VISIBLE
            }
        }

        view.findViewById<Button>(R.id.btnSubmitTag).setOnClickListener{
            // The listener is always called with isSave true, even for empty text. The sheet is
            // dismissed only when the text is non-empty, so an empty submit leaves it open.
            mBottomSheetListener!!.onOptionClick(view.findViewById<EditText>(R.id.tagDetailsEditText).text.toString(), true, isUpdating, IDToUpdate, floatX, floatY, DocID)
            if(view.findViewById<EditText>(R.id.tagDetailsEditText).text.toString() != "" && view.findViewById<EditText>(R.id.tagDetailsEditText).text.toString() != null){
                dismiss()
            }
        }

        view.findViewById<Button>(R.id.btnCancelTag).setOnClickListener{
            // Cancel reports empty text with isSave false, passes the stored identifiers
            // unchanged, and then closes the sheet.
            mBottomSheetListener!!.onOptionClick("",false, isUpdating, IDToUpdate, floatX, floatY, DocID)
            dismiss()
        }

        return view
    }

    interface BottomSheetListener {
        fun onOptionClick(text: String, isSave: Boolean, isUpdating: Boolean, IDToUpdate: String, existingFloatX: Float, existingFloatY: Float, existingDocID: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the bottom sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from((bottomSheet as View))
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Runs when the sheet is cancelled, for example by back or an outside tap. Only a new tag (no
     * arguments) notifies the listener with isSave false; an edited tag just closes. Here a
     * missing IDToUpdate throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        var IDToUpdate = "0"
        var floatX = 0f
        var floatY = 0f
        var DocID = ""
        var isUpdating = false

        if(arguments != null){
            isUpdating = true
            IDToUpdate = arguments?.getString("IDToUpdate")!!
            floatX = arguments?.getString("floatX")!!.toFloat()
            floatY = arguments?.getString("floatY")!!.toFloat()
            DocID = arguments?.getString("DocID")!!
        }

        if (!isUpdating){
            mBottomSheetListener!!.onOptionClick("",false, isUpdating, IDToUpdate, floatX, floatY, DocID)
            dismiss()
        } else {
            dismiss()
        }
    }

    /**
     * Applies the app's BottomSheetDialogTheme style to this dialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme
}
