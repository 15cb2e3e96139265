/*
 * Collects the CardioUnitDialog's spinner choices, skipping any spinner still on its placeholder
 * text. It hands all three to the dialog's listener and then closes the sheet.
 */
package app.workout.log.ui;

import android.view.View;

import app.util.EditTextHelper;

public class SubmitClickListener implements View.OnClickListener {

    public final CardioUnitDialog dialog;

    public SubmitClickListener(CardioUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!EditTextHelper.selectedItemEquals(dialog.timeSpinner, "Select Time Unit")) {
            dialog.selectedTime = dialog.timeSpinner.getSelectedItem().toString();
        }
        if(!EditTextHelper.selectedItemEquals(dialog.distanceSpinner, "Select Distance Unit")){
            dialog.selectedDistance = dialog.distanceSpinner.getSelectedItem().toString();
        }
        if(!EditTextHelper.selectedItemEquals(dialog.caloriesSpinner, "Select Calories Unit")){
            dialog.selectedCalories = dialog.caloriesSpinner.getSelectedItem().toString();
        }
        // The listener is called before dismiss because detaching the dialog sets its listener to
        // null. A skipped spinner contributes the dialog's earlier value for that unit.
        dialog.listener.onUnitsSelected(dialog.selectedTime, dialog.selectedDistance, dialog.selectedCalories);
        dialog.dismiss();
    }
}
