/*
 * A bottom sheet fragment with three spinners whose choices reach the host through
 * UnitSelectListener. onAttach picks the host, and onCreateView looks up the views and wires
 * cancel to DismissClickListener and submit to SubmitClickListener. onViewCreated fills the
 * spinners from the static option lists and preselects index 1 in each. SubmitClickListener reads
 * the spinners, writes the selected fields and calls the listener, and onDetach drops the listener
 * again.
 */
package app.workout.log.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

/**
 * Bottom sheet for choosing the time, distance and calories units of a cardio log.
 *
 */
public class CardioUnitDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Spinner timeSpinner;
    public Spinner caloriesSpinner;
    public Spinner distanceSpinner;
    public Button submitButton;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the sheet is attached.
     */
    public UnitSelectListener listener;
    public TextView headingText;
    public TextView timeLabel;
    public TextView caloriesLabel;
    public TextView distanceLabel;
    public Button cancelButton;
    /**
     * Written by SubmitClickListener. A spinner left on its placeholder keeps the previous value
     * here, which starts as the initial value shown.
     */
    public String selectedTime = "";
    public String selectedDistance = "";
    public String selectedCalories = "";

    /**
     * Static and not assigned in this class; they must be set before the view is created, because
     * onViewCreated builds the spinner adapters from them.
     */
    public static ArrayList<String> timeUnitOptions;
    public static ArrayList<String> distanceUnitOptions;
    public static ArrayList<String> caloriesUnitOptions;


    public interface UnitSelectListener{
        void onUnitsSelected(String timeUnit, String distanceUnit, String caloriesUnit);
    }

    public CardioUnitDialog() {

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment, when present, takes precedence over the host activity. Whichever is
        // used must implement UnitSelectListener, or the cast throws ClassCastException.
        if(getParentFragment()!=null){
            listener = (UnitSelectListener)getParentFragment();
        }else {
            listener = (UnitSelectListener)context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cardio_select_unit_sheet, container, false);
        // Failures while finding views or setting fonts are logged, and the inflated view is still
        // returned, possibly without its click listeners.
        try{

            headingText = view.findViewById(R.id.txtHeading);
            timeLabel = view.findViewById(R.id.timeLbl);
            timeSpinner = view.findViewById(R.id.spinnerTime);
            caloriesLabel = view.findViewById(R.id.caloriesLbl);
            caloriesSpinner = view.findViewById(R.id.spinnerCalories);
            distanceLabel = view.findViewById(R.id.distanceLbl);
            distanceSpinner = view.findViewById(R.id.spinnerDistance);
            cancelButton = view.findViewById(R.id.btnCancel);
            submitButton = view.findViewById(R.id.btnSubmit);
            UiHelper.applyBoldFont(getContext(), headingText, submitButton, cancelButton);
            UiHelper.applySemiboldFont(getContext(),timeLabel,caloriesLabel,distanceLabel);
            cancelButton.setOnClickListener(new DismissClickListener(this));
            submitButton.setOnClickListener(new SubmitClickListener(this));
        }catch(Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try{
            // Each spinner starts at index 1 rather than 0. An exception while building the
            // adapters is logged and leaves the remaining spinners unset.
            ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, timeUnitOptions);
            timeSpinner.setAdapter(timeAdapter);
            timeSpinner.setSelection(1);

            ArrayAdapter<String> caloriesAdapter = new ArrayAdapter<String>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, caloriesUnitOptions);
            caloriesSpinner.setAdapter(caloriesAdapter);
            caloriesSpinner.setSelection(1);

            ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(view.getContext(),
                    android.R.layout.simple_spinner_dropdown_item, distanceUnitOptions);
            distanceSpinner.setAdapter(distanceAdapter);
            distanceSpinner.setSelection(1);
        }catch(Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
