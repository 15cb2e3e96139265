/*
 * Bottom sheet that asks for a day's display name. On attach it takes the parent fragment, or else
 * the activity, as the listener. onCreateView inflates and wires the views, onViewCreated fills
 * them from the static dayName and displayName, and submit hands the trimmed text back before
 * closing. The listener is cleared on detach.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ydl.fitsculpturetrainer.R;

import app.common.Logger;
import app.common.UiHelper;

public class ChangeDayNameFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public LinearLayout mainContainer;
    public TextView headingView, cancelButton, submitButton;
    /**
     * These are static and shared by every instance, so the caller sets both before showing the
     * sheet: dayName prefills the input and displayName goes into the heading.
     */
    public static String dayName, displayName;
    public EditText dayNameInput;

    public View rootView;

    public dayNameListener listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the chosen host does not implement
        // dayNameListener, so any fragment or activity that shows this sheet must implement it.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (dayNameListener) parent;
        } else {
            listener = (dayNameListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.change_alternative_workout_day_name, container, false);
        try {
            mainContainer = rootView.findViewById(R.id.mainContainer);
            headingView = rootView.findViewById(R.id.txtScreenHeading);
            dayNameInput = rootView.findViewById(R.id.etDayName);
            cancelButton = rootView.findViewById(R.id.txtCancel);
            submitButton = rootView.findViewById(R.id.txtSubmit);
            UiHelper.applyBoldFont(getContext(), headingView, cancelButton, submitButton);

            submitButton.setOnClickListener(view -> {
                // Whitespace is trimmed before reporting, so "  Leg Day " comes back as "Leg Day";
                // an empty input is passed on as an empty string.
                listener.onNameSet(dayNameInput.getText().toString().trim());
                dismiss();
            });

            cancelButton.setOnClickListener(new CancelClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            headingView.setText("Enter Display Name for " + displayName);
            // An empty dayName leaves the input blank; a null one makes this call throw, which the
            // catch logs after the heading has already been set.
            if (!dayName.equalsIgnoreCase("")) {
                dayNameInput.setText(dayName);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    public interface dayNameListener {
        void onNameSet(String name);
    }
}
