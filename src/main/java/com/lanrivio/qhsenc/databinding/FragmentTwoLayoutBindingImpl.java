/*
 * Wires the views of a large form layout into a binding object. A static table gives each view
 * with an id a slot number, mapBindings fills an 87-slot array from the inflated root, and the
 * private constructor casts each slot into the typed fields of the superclass. The view model can
 * be set through setViewModel or setVariable, but it is only stored: no observable fields are
 * registered and executeBindings writes nothing to the views. The dirty-flag methods keep the
 * rebind bookkeeping consistent, so hasPendingBindings reports true between invalidateAll and the
 * next executeBindings.
 */
package com.lanrivio.qhsenc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrivio.qhsenc.R;

public class FragmentTwoLayoutBindingImpl extends FragmentTwoLayoutBinding {

    /**
     * Null here: the layout is mapped with no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array; it is filled once in the
     * static block before any instance is built.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root view, which mapBindings places there
        // itself. Each index must stay unique and below 87, or two views would share a slot or
        // fall outside the array. Example: spinner_work maps to 3, and the constructor reads
        // bindings[3] as the SearchableSpinner for that spinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLoading, 1);
        sViewsWithIds.put(R.id.layoutLocationInfo, 2);
        sViewsWithIds.put(R.id.spinner_work, 3);
        sViewsWithIds.put(R.id.spinner_tower_error, 4);
        sViewsWithIds.put(R.id.spinner_floor, 5);
        sViewsWithIds.put(R.id.spinner_floor_error, 6);
        sViewsWithIds.put(R.id.spinner_zone, 7);
        sViewsWithIds.put(R.id.spinner_zone_error, 8);
        sViewsWithIds.put(R.id.typeToggle, 9);
        sViewsWithIds.put(R.id.title_target_date, 10);
        sViewsWithIds.put(R.id.editTextTargetDate, 11);
        sViewsWithIds.put(R.id.targetDateError, 12);
        sViewsWithIds.put(R.id.editTextTimePicker, 13);
        sViewsWithIds.put(R.id.layoutInspeksiPositif, 14);
        sViewsWithIds.put(R.id.chk_inspeksipositif, 15);
        sViewsWithIds.put(R.id.separatorInspeksiPositif, 16);
        sViewsWithIds.put(R.id.title_inspection_date, 17);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.editTextInspectionDate, 18);
        sViewsWithIds.put(R.id.InspectionDateError, 19);
        sViewsWithIds.put(R.id.layout_inspection_information, 20);
        sViewsWithIds.put(R.id.spinner_sumber_inspeksi, 21);
        sViewsWithIds.put(R.id.layout_jenistemuan, 22);
        sViewsWithIds.put(R.id.spinner_jenis_temuan, 23);
        sViewsWithIds.put(R.id.layout_dangeroustype, 24);
        sViewsWithIds.put(R.id.spinner_dangerous_type, 25);
        sViewsWithIds.put(R.id.layoutDangerousReducedType, 26);
        sViewsWithIds.put(R.id.spinner_dangerous_reduced_type, 27);
        sViewsWithIds.put(R.id.layout_finding_information, 28);
        sViewsWithIds.put(R.id.spinner_subject, 29);
        sViewsWithIds.put(R.id.spinner_classification, 30);
        sViewsWithIds.put(R.id.spinner_severity_reduced, 31);
        sViewsWithIds.put(R.id.layoutSeverityID, 32);
        sViewsWithIds.put(R.id.spinner_severity, 33);
        sViewsWithIds.put(R.id.txt_title_problem, 34);
        sViewsWithIds.put(R.id.editTextNonConformanceFinding, 35);
        sViewsWithIds.put(R.id.editTextDescription, 36);
        sViewsWithIds.put(R.id.textViewRecommendationNoUrut, 37);
        sViewsWithIds.put(R.id.txt_title_penyebab, 38);
        sViewsWithIds.put(R.id.editTextCauseDescription, 39);
        sViewsWithIds.put(R.id.layout_tindakanperbaikan, 40);
        sViewsWithIds.put(R.id.editTextCorrectiveSuggestion, 41);
        sViewsWithIds.put(R.id.txt_title_tindakan_preventif, 42);
        sViewsWithIds.put(R.id.editTextPreventiveAction, 43);
        sViewsWithIds.put(R.id.txt_title_pic, 44);
        sViewsWithIds.put(R.id.spinner_pic, 45);
        sViewsWithIds.put(R.id.layout_inspector, 46);
        sViewsWithIds.put(R.id.spinner_hse_manager, 47);
        sViewsWithIds.put(R.id.layoutInspectorNameSeparator, 48);
        sViewsWithIds.put(R.id.layoutInspectorName, 49);
        sViewsWithIds.put(R.id.spinner_inspector_name, 50);
        sViewsWithIds.put(R.id.spinner_project_manager_name, 51);
        sViewsWithIds.put(R.id.spinner_site_manager_name, 52);
        sViewsWithIds.put(R.id.layoutFollowUpDocumentationSeparator, 53);
        sViewsWithIds.put(R.id.layoutFollowUpDocumentation, 54);
        sViewsWithIds.put(R.id.editTextFollowUpDocumentation, 55);
        sViewsWithIds.put(R.id.layout_pic_non_conformance, 56);
        sViewsWithIds.put(R.id.spinner_vendor, 57);
        sViewsWithIds.put(R.id.editTextPICVendor, 58);
        sViewsWithIds.put(R.id.txt_title_pic_vendor, 59);
        sViewsWithIds.put(R.id.spinner_pic_vendor, 60);
        sViewsWithIds.put(R.id.filenametxtview, 61);
        sViewsWithIds.put(R.id.txtDrawingDocID, 62);
        sViewsWithIds.put(R.id.btnAttachPdf, 63);
        sViewsWithIds.put(R.id.tvViewSummary, 64);
        sViewsWithIds.put(R.id.taggedLocation, 65);
        sViewsWithIds.put(R.id.recyclerViewIncidentPhotos, 66);
        sViewsWithIds.put(R.id.layout_add_progress_photos, 67);
        sViewsWithIds.put(R.id.recyclerViewProgressPhotos, 68);
        sViewsWithIds.put(R.id.layout_stopwork, 69);
        sViewsWithIds.put(R.id.chk_stopwork, 70);
        sViewsWithIds.put(R.id.spinner_keputusan, 71);
        sViewsWithIds.put(R.id.layout_add_comment, 72);
        sViewsWithIds.put(R.id.container_comment, 73);
        sViewsWithIds.put(R.id.btnViewAllComments, 74);
        sViewsWithIds.put(R.id.editTextComment, 75);
        sViewsWithIds.put(R.id.btnSendComment, 76);
        sViewsWithIds.put(R.id.layout_reason, 77);
        sViewsWithIds.put(R.id.editTextReason, 78);
        sViewsWithIds.put(R.id.layout_investigation, 79);
        sViewsWithIds.put(R.id.btnSubmitProgress, 80);
        sViewsWithIds.put(R.id.btnDeclineQNC, 81);
        sViewsWithIds.put(com.lanrivio.qhsenc.release.R.id.layout_accept_reject, 82);
        sViewsWithIds.put(R.id.btnAcceptWork, 83);
        sViewsWithIds.put(R.id.btnRejectWork, 84);
        sViewsWithIds.put(R.id.btnSubmitFindings, 85);
        sViewsWithIds.put(R.id.btnDeleteQNC, 86);
    }

    /**
     * Public entry point: mapBindings walks the view tree under root, puts each view whose id
     * appears in sViewsWithIds at its slot, and the filled array goes straight into the private
     * constructor. The count 87 is one more than the highest index in the table (86, for
     * btnDeleteQNC), so every slot from 0 to 86 fits.
     */
    public FragmentTwoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled slot array and hands each view to the superclass in positional order. Each
     * cast must match the type of its parameter, because a slot holding a view of another class
     * makes the cast throw ClassCastException. The third argument 0 is the local field count, so
     * no observable object is tracked; that is why onFieldChange has nothing to react to. Example:
     * slot 83, the view with id btnAcceptWork, arrives as the second view argument, cast to
     * Button.
     */
    private FragmentTwoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.Button) bindings[83]
            , (android.widget.ImageButton) bindings[63]
            , (android.widget.Button) bindings[81]
            , (android.widget.Button) bindings[86]
            , (android.widget.Button) bindings[84]
            , (android.widget.ImageButton) bindings[76]
            , (android.widget.Button) bindings[85]
            , (android.widget.Button) bindings[80]
            , (android.widget.TextView) bindings[74]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[70]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[75]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[55]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[43]
            , (android.widget.TextView) bindings[78]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[61]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[54]
            , (android.view.View) bindings[53]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.view.View) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.view.View) bindings[16]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[30]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[27]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[25]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[47]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[50]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[23]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[71]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[45]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[60]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[51]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[33]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[31]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[52]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[29]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[57]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[3]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (com.llollox.androidtoggleswitch.widgets.ToggleSwitch) bindings[9]
            );
        // Clears the tag on the root CoordinatorLayout (slot 0). mapBindings uses such tags to
        // find bound views, and once mapping is done the tag is free for other use.
        this.headerlistCoordinatorLayout.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field above has been
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing into them, so a full rebind is pending, then
     * schedules it with requestRebind. The lock keeps the write atomic with respect to
     * hasPendingBindings and executeBindings, which read and clear the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use; any nonzero bit, including the all-ones
     * initial value, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is recognised. It is routed to setViewModel after a cast, so an object of
     * another type throws ClassCastException. Any other id returns false, telling the caller this
     * binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind, so changing it
     * affects neither the views nor hasPendingBindings.
     */
    @Override
    public void setViewModel(@Nullable com.lanrivio.qhsenc.ui.headerlistdetail.HeaderListDetailViewModelNoBinding ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always false: with a local field count of 0, nothing is ever registered for change
     * callbacks, so no field change can call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Makes no view updates. It only resets the flags to 0 under the lock, which is what makes
     * hasPendingBindings return false after a rebind pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
