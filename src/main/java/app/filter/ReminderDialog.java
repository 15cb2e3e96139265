/*
 * Bottom sheet that collects a reminder date and time through picker listeners and hands the
 * joined text to a ReminderListener. The listener comes from the parent fragment if there is one,
 * else from the host context, and is cleared on detach. onCreateView finds the views and wires
 * submit and cancel; onViewCreated then wires the date and time fields, which onCreateView must
 * have found first.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ydl.fitsculpturetrainer.R;

import app.design.components.sheet.base.SheetDialogFragment;
import app.common.Logger;
import app.common.UiHelper;

public class ReminderDialog extends SheetDialogFragment {
    public ReminderListener listener;
    public View view;
    public LinearLayout container;
    public TextView heading;
    public EditText timeField, dateField;
    public TextView cancelView, submitView;
    /**
     * Set to the current hour and minute each time the time picker opens; the picked time itself
     * goes only into timeField.
     */
    public int hour;
    public int minute;
    /**
     * Filled by the submit listener as date text, one space, then time text.
     */
    public String dateTime;

    public ReminderDialog() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        // If the parent or host does not implement ReminderListener, the cast throws
        // ClassCastException.
        if (fragment != null)
            this.listener = (ReminderListener) fragment;
        else
            this.listener = (ReminderListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_reminder_layout, container, false);
        try {
            this.container = view.findViewById(R.id.mainContainer);
            this.heading = this.view.findViewById(R.id.txtScreenHeading);
            timeField = this.view.findViewById(R.id.etReminderTime);
            dateField = this.view.findViewById(R.id.etReminderDate);
            cancelView = this.view.findViewById(R.id.txtCancel);
            submitView = this.view.findViewById(R.id.txtSubmit);
            UiHelper.applyBoldFont(getContext(), heading, cancelView, submitView);
            submitView.setOnClickListener(new ReminderSubmitListener(this));
            cancelView.setOnClickListener(new ReminderCancelListener(this));
        } catch (Exception e) {
            // Errors here are only logged and the view is still returned, so fields can stay null.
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
        super.onViewCreated(view, savedInstanceState);
        try {
            dateField.setOnClickListener(new ReminderDatePickerClickListener(this));
            timeField.setOnClickListener(new ReminderTimePickerClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public interface ReminderListener {
        void onReminderAdded(String dateTime);
    }
}
