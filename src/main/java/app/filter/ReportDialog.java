/*
 * Bottom sheet for choosing a start and end date for a report. It finds its views in onCreateView,
 * then in onViewCreated attaches listeners to the two date fields and the submit and cancel
 * buttons, and these listeners all reach back into this dialog's public fields. The ReportListener
 * that receives the dates comes from the parent fragment if present, else the host context, and is
 * dropped on detach.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ydl.fitsculpturetrainer.R;

import app.design.components.sheet.base.SheetDialogFragment;
import app.common.Logger;
import app.common.UiHelper;

public class ReportDialog extends SheetDialogFragment {
    /**
     * Called by ReportSubmitListener only after both dates pass its checks.
     */
    public ReportListener listener;
    public View view;
    public RelativeLayout container;
    public TextView titleText;
    public EditText startDateField, endDateField;
    public Button cancelButton, submitButton;

    public ReportDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // Throws ClassCastException if the chosen parent or host does not implement
        // ReportListener.
        if (fragment != null)
            this.listener = (ReportListener) fragment;
        else
            this.listener = (ReportListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.app_bottom_workoutreport, container, false);
        try {
            this.container = view.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            this.titleText = this.view.findViewById(R.id.titleTxt);
            startDateField = this.view.findViewById(R.id.selectStartDateEt);
            endDateField = this.view.findViewById(R.id.selectEndDateTxt);
            submitButton = this.view.findViewById(R.id.btnSubmit);
            cancelButton = this.view.findViewById(R.id.btnCancel);
            UiHelper.applyBoldFont(getContext(), titleText, cancelButton, submitButton);

        } catch (Exception e) {
            // Lookup errors are only logged; the view is still returned and unfound fields stay
            // null.
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        listener = null; // Avoid leaking
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each listener keeps a reference to this dialog and reads its fields when clicked, not
        // now.
        try {
            titleText.setText("Select Date");
            startDateField.setOnClickListener(new DatePickerClickListener(this));
            endDateField.setOnClickListener(new EndDatePickerClickListener(this));
            submitButton.setOnClickListener(new ReportSubmitListener(this));
            cancelButton.setOnClickListener(new ReportCancelListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public interface ReportListener {
        /**
         * The submit listener always passes validation as true.
         */
        void onDatesSelected(String startDate, String endDate, boolean validation);
    }
}
