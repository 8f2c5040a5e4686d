/*
 * Lets the user pick filters for a header list (status, type, description text, date, PIC and an
 * "only me" box) and returns them to the activity that started it. onCreate binds the views, fills
 * the PIC spinner from the local Room database and then attaches listeners. The listeners write
 * the shared fields selectedKategori, selectedTipe and picNIK. The apply button calls
 * submitApplyFilter, which reads those fields to build an SQL condition string, sends it back with
 * the raw choices as a result Intent, and then finishes.
 */
package com.lanrivio.qhsenc.ui.headerlist;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.lanrivio.qhsenc.R;
import com.lanrivio.qhsenc.data.local.ApplicationDatabase;
import com.lanrivio.qhsenc.data.remote.model.AssignToPICInqEnt;
import com.lanrivio.qhsenc.data.remote.model.CommonEnt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FilterActivity extends AppCompatActivity {
    /**
     * Holds the chosen date. It starts as now, seeds the picker dialog and is formatted into
     * etTanggalQNC.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    EditText etTanggalQNC, etDescription;

    /**
     * The status and type buttons keep only one choice per set because each click handler unchecks
     * every other button in its own set.
     */
    RadioButton rbKategoriDraft, rbKategoriOpen, rbKategoriProgress, rbKategoriResolved,
            rbKategoriClosed, rbKategoriAll, rbKategoriHSEType, rbKategoriQNCType, rbKategoriINSType,
            rbKategoriAllType;

    Button buttonApplyFilter;

    /**
     * Empty until a button is clicked. Status is "All" or "0" to "4"; type is "All", "NCR", "QNC"
     * or "INS". Empty or "All" adds no condition.
     */
    String selectedKategori = "", selectedTipe = "";


    /**
     * Backs the PIC spinner; getDataFromSQLitePIC clears and refills it.
     */
    private ArrayList<CommonEnt> ddlArrayListPIC = new ArrayList<>();
    SearchableSpinner spinnerPIC;
    CheckBox chkOnlyMe;
    /**
     * Sent as the text "true" or "false". It is only set from the checkbox when the filter is
     * applied.
     */
    String isCheckedOnlyMe = "false";
    /**
     * getValue() of the last selected spinner item; stays "" if nothing was ever selected.
     */
    String picNIK="";

    private static final int FILTER_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        myCalendar = Calendar.getInstance();

        // Stores the picked day in myCalendar and then rewrites the date field through
        // updateLabel.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        rbKategoriDraft = (RadioButton) findViewById(R.id.radio_draft);
        rbKategoriOpen = (RadioButton) findViewById(R.id.radio_open);
        rbKategoriProgress = (RadioButton) findViewById(R.id.radio_progress);
        rbKategoriResolved = (RadioButton) findViewById(R.id.radio_resolved);
        rbKategoriClosed = (RadioButton) findViewById(R.id.radio_closed);
        rbKategoriAll = (RadioButton) findViewById(R.id.radio_allkategori);

        rbKategoriHSEType = (RadioButton) findViewById(R.id.radio_hsetype);
        rbKategoriQNCType = (RadioButton) findViewById(R.id.radio_qnctype);
        rbKategoriINSType = (RadioButton) findViewById(R.id.radio_instype);
        rbKategoriAllType = (RadioButton) findViewById(R.id.radio_alltype);

        etDescription = (EditText) findViewById(R.id.editTextDescription);
        etTanggalQNC = (EditText) findViewById(R.id.editTextTanggalQNC);

        spinnerPIC = (SearchableSpinner) findViewById(R.id.spinner_pic);
        chkOnlyMe = (CheckBox) findViewById(R.id.chkOnlyMe);

        buttonApplyFilter = (Button) findViewById(R.id.btnApplyFilter);

        // Reads the database synchronously on the UI thread before any listener is attached.
        getDataFromSQLitePIC(spinnerPIC, ddlArrayListPIC);

        initListener();
    }

    public void initListener() {
        etTanggalQNC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the last chosen date, or today on the first open.
                new DatePickerDialog(v.getContext(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // "All" matches no status branch in submitApplyFilter, so no TaskStatusID condition is
        // added.
        rbKategoriAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "All";
                Toast.makeText(getApplicationContext(), "All", Toast.LENGTH_SHORT).show();
                rbKategoriDraft.setChecked(false);
                rbKategoriOpen.setChecked(false);
                rbKategoriProgress.setChecked(false);
                rbKategoriResolved.setChecked(false);
                rbKategoriClosed.setChecked(false);
            }
        });

        // Draft, Open, Progress, Resolved and Closed map to status codes "0" to "4" in that order.
        rbKategoriDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "0";
                Toast.makeText(getApplicationContext(), "Draft", Toast.LENGTH_SHORT).show();
                rbKategoriAll.setChecked(false);
                rbKategoriOpen.setChecked(false);
                rbKategoriProgress.setChecked(false);
                rbKategoriResolved.setChecked(false);
                rbKategoriClosed.setChecked(false);
            }
        });

        rbKategoriOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "1";
                Toast.makeText(getApplicationContext(), "Open", Toast.LENGTH_SHORT).show();
                rbKategoriDraft.setChecked(false);
                rbKategoriAll.setChecked(false);
                rbKategoriProgress.setChecked(false);
                rbKategoriResolved.setChecked(false);
                rbKategoriClosed.setChecked(false);
            }
        });

        rbKategoriProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "2";
                Toast.makeText(getApplicationContext(), "Progress", Toast.LENGTH_SHORT).show();
                rbKategoriDraft.setChecked(false);
                rbKategoriOpen.setChecked(false);
                rbKategoriAll.setChecked(false);
                rbKategoriResolved.setChecked(false);
                rbKategoriClosed.setChecked(false);
            }
        });

        rbKategoriResolved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "3";
                Toast.makeText(getApplicationContext(), "Resolved", Toast.LENGTH_SHORT).show();
                rbKategoriDraft.setChecked(false);
                rbKategoriOpen.setChecked(false);
                rbKategoriProgress.setChecked(false);
                rbKategoriAll.setChecked(false);
                rbKategoriClosed.setChecked(false);
            }
        });

        rbKategoriClosed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedKategori = "4";
                Toast.makeText(getApplicationContext(), "Closed", Toast.LENGTH_SHORT).show();
                rbKategoriDraft.setChecked(false);
                rbKategoriOpen.setChecked(false);
                rbKategoriProgress.setChecked(false);
                rbKategoriResolved.setChecked(false);
                rbKategoriAll.setChecked(false);
            }
        });

        // "All" leaves the query without a Type condition.
        rbKategoriAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTipe = "All";
                Toast.makeText(getApplicationContext(), "All", Toast.LENGTH_SHORT).show();
                rbKategoriHSEType.setChecked(false);
                rbKategoriQNCType.setChecked(false);
                rbKategoriINSType.setChecked(false);
            }
        });

        // This button sends type "NCR", not "HSE".
        rbKategoriHSEType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTipe = "NCR";
                Toast.makeText(getApplicationContext(), "NCR", Toast.LENGTH_SHORT).show();
                rbKategoriAllType.setChecked(false);
                rbKategoriQNCType.setChecked(false);
                rbKategoriINSType.setChecked(false);
            }
        });

        rbKategoriQNCType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTipe = "QNC";
                Toast.makeText(getApplicationContext(), "QNC", Toast.LENGTH_SHORT).show();
                rbKategoriHSEType.setChecked(false);
                rbKategoriAllType.setChecked(false);
                rbKategoriINSType.setChecked(false);
            }
        });

        rbKategoriINSType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTipe = "INS";
                Toast.makeText(getApplicationContext(), "INS", Toast.LENGTH_SHORT).show();
                rbKategoriHSEType.setChecked(false);
                rbKategoriQNCType.setChecked(false);
                rbKategoriAllType.setChecked(false);
            }
        });

        buttonApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitApplyFilter();
            }
        });

        // The cast relies on the adapter holding CommonEnt items, as built in
        // getDataFromSQLitePIC.
        spinnerPIC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // On selecting a spinner item
                CommonEnt pic = (CommonEnt) parent.getSelectedItem();
                picNIK = pic.getValue();
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Checking the box only disables the spinner. picNIK keeps its last value and is still
        // sent.
        chkOnlyMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    spinnerPIC.setEnabled(false);
                }
                else
                {
                    spinnerPIC.setEnabled(true);
                }
            }
        });
    }

    /**
     * Each condition begins with " AND ", so the caller must append the string to an existing
     * WHERE clause. Example: Open plus QNC plus description abc gives " AND TaskStatusID = '1'
     * AND Type = 'QNC'  AND (Description LIKE '%abc%' OR NonConformaceFinding LIKE '%abc%') ".
     */
    public void submitApplyFilter()
    {
        String additionalWhereCond="";
        // These == checks compare references. They match only because the fields are assigned from
        // these same string literals, which Java interns. Any value built at runtime would never
        // match.
        if(selectedKategori=="0")
        {
           additionalWhereCond = additionalWhereCond + " AND TaskStatusID = '0' ";
        }
        else if(selectedKategori=="1")
        {
            additionalWhereCond = additionalWhereCond + " AND TaskStatusID = '1' ";
        }
        else if(selectedKategori=="2")
        {
            additionalWhereCond = additionalWhereCond + " AND TaskStatusID = '2' ";
        }
        else if(selectedKategori=="3")
        {
            additionalWhereCond = additionalWhereCond + " AND TaskStatusID = '3' ";
        }
        else if(selectedKategori=="4")
        {
            additionalWhereCond = additionalWhereCond + " AND TaskStatusID = '4' ";
        }

        if(selectedTipe=="NCR")
        {
            additionalWhereCond = additionalWhereCond + " AND Type = 'NCR' ";
        }
        else if(selectedTipe=="QNC")
        {
            additionalWhereCond = additionalWhereCond + " AND Type = 'QNC' ";
        }
        else if(selectedTipe=="INS")
        {
            additionalWhereCond = additionalWhereCond + " AND Type = 'INS' ";
        }
        else if(selectedTipe=="All")
        {
            // Leaves the condition unchanged, the same as an empty type.
            additionalWhereCond = "" +  additionalWhereCond;
        }

        // Quotes in user input are doubled so they stay inside the SQL string literal
        String escapedDescription = etDescription.getText().toString().replace("'", "''");
        // This condition is always added. With an empty field it becomes LIKE '%%', which matches
        // any row where either column is non-null.
        additionalWhereCond = additionalWhereCond + " AND (Description LIKE '%" + escapedDescription + "%' OR NonConformaceFinding LIKE '%" + escapedDescription + "%') " ;

        // The date condition is added only when a date was picked. The text is in the dd-MMM-yyyy
        // form written by updateLabel.
        if(!etTanggalQNC.getText().toString().equals(""))
        {
            additionalWhereCond = additionalWhereCond + " AND CONVERT(DATE,CreatedDate)='" + etTanggalQNC.getText().toString().replace("'", "''") + "' ";
        }

        // The flag is derived here, at apply time, rather than in the checkbox listener.
        if(chkOnlyMe.isChecked())
            isCheckedOnlyMe = "true";
        else
            isCheckedOnlyMe = "false";


        // setResult returns this Intent to the caller. It carries the built condition plus the raw
        // choices, including the unescaped description.
        Intent in = new Intent(getApplicationContext(), HeaderListActivityWithFragment.class);
        in.putExtra("additionalWhereCond", additionalWhereCond);

        in.putExtra("selectedKategori", selectedKategori);
        in.putExtra("selectedTipe", selectedTipe);
        in.putExtra("description",etDescription.getText().toString());
        in.putExtra("isCheckedOnlyMe",isCheckedOnlyMe);
        in.putExtra("picNIK",picNIK);

        // The result must be set before finish() for the caller to receive RESULT_OK with these
        // extras.
        setResult(RESULT_OK, in);
        finish();
    }

    private void updateLabel() {
        String myFormat = "dd-MMM-yyyy";
        // Locale.US keeps English month abbreviations whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        etTanggalQNC.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Opens the Room database "nonConformanceDB", queries the PIC list on the calling thread
     * (allowed by allowMainThreadQueries) and closes it again. A schema version change drops the
     * stored data because of fallbackToDestructiveMigration.
     */
    public void getDataFromSQLitePIC(final SearchableSpinner spinner, ArrayList<CommonEnt> arraylist) {
        ApplicationDatabase db = Room.databaseBuilder(getApplicationContext(),
                ApplicationDatabase.class, "nonConformanceDB").allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();

        List<AssignToPICInqEnt> assignToPICInqEntList = db.assignToPICInqEntDao().queryAssignToPIC();
        db.close();

        // Clearing first stops repeated calls from duplicating entries. An empty table leaves the
        // spinner empty and picNIK at "".
        arraylist.clear();

        for(int i = 0; i < assignToPICInqEntList.size(); i++){
            // Each row becomes a CommonEnt built from the PIC's name and NIK.
            arraylist.add(new CommonEnt(assignToPICInqEntList.get(i).getNama(), assignToPICInqEntList.get(i).getNIK()));
        }
        // ArrayAdapter shows each item's toString() text in the dropdown.
        ArrayAdapter<CommonEnt> dataAdapter = new ArrayAdapter<CommonEnt>(getBaseContext(),
                android.R.layout.simple_spinner_dropdown_item, arraylist);
        spinner.setAdapter(dataAdapter);
    }
}
