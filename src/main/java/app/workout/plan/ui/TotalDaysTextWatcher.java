/*
 * Keeps the delete checkbox in step with the total-days field as the user types. A positive day
 * count shows the box with its saved state; anything else hides it and resets deleteFlag to "0".
 */
package app.workout.plan.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.UiHelper;
import app.util.EditTextHelper;

public class TotalDaysTextWatcher implements TextWatcher {

    public final CustomWorkoutPlanFragment fragment;

    public TotalDaysTextWatcher(CustomWorkoutPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!EditTextHelper.textEquals(fragment.totalDaysInput, "")) {
            int days;
            try {
                days = Integer.parseInt(fragment.totalDaysInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                // Text that does not parse, including numbers beyond int range, counts as 0 and so
                // hides the box.
                days = 0;
            }
            // Example: "5" shows the box, checked if deleteFlag is "1"; "0" or "" hides it.
            if (days > 0) {
                if (CustomWorkoutPlanFragment.deleteFlag.equalsIgnoreCase("1")) {
                    fragment.deleteCheckBox.setChecked(true);
                    UiHelper.showViews(fragment.deleteCheckBox);
                } else {
                    fragment.deleteCheckBox.setChecked(false);
                    UiHelper.showViews(fragment.deleteCheckBox);
                }
                // Returning here skips the reset below, so a valid count keeps the user's choice.
                return;
            } else {
                UiHelper.hideViews(fragment.deleteCheckBox);
            }
        } else {
            UiHelper.hideViews(fragment.deleteCheckBox);
        }
        // no valid day count: the delete option is hidden and reset
        CustomWorkoutPlanFragment.deleteFlag = "0";
        fragment.deleteCheckBox.setChecked(false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
