/*
 * Handles the save button of the day-picker dialog. It compares how many day checkboxes are ticked
 * with the required count in days. On a match it builds a comma-separated list of day labels,
 * closes the dialog, shows loading and asks WorkoutApi to assign the plan to the selected clients.
 * Otherwise it leaves the dialog open and shows a snackbar asking for the right number of days.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

import java.util.Collections;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;

public class ClientsDaysSaveListener implements View.OnClickListener {

    private final ClientsListActivity activity;
    private final String days;
    private final AlertDialog dialog;
    private final RelativeLayout layout;

    public ClientsDaysSaveListener(ClientsListActivity activity, String days, AlertDialog dialog, RelativeLayout layout) {
        this.activity = activity;
        this.days = days;
        this.dialog = dialog;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        try {
            StringBuilder result = new StringBuilder();
            // days is parsed on each click; a non-numeric value throws NumberFormatException,
            // which the catch below logs.
            if (activity.selectedDayIndexes.size() == Integer.parseInt(days)) {
                // Sorting puts the labels in day order whatever order the boxes were ticked in,
                // e.g. [4, 1] becomes [1, 4].
                Collections.sort(activity.selectedDayIndexes);
                for (int i = 0; i < activity.selectedDayIndexes.size(); i++) {
                    // Each index selects its entry in dayLabels, and every label is followed by a
                    // comma, so [1, 4] gives "label1,label4,".
                    result.append(activity.dayLabels.get(activity.selectedDayIndexes.get(i)) + ",");
                }
                // Deleting the last character strips the trailing comma, leaving "label1,label4"
                // in selectedDays.
                activity.selectedDays = String.valueOf(result.deleteCharAt(result.length() - 1));
                dialog.dismiss();
                UiHelper.showLoading(activity);
                new WorkoutApi(activity).loadAssignWorkoutPlan(activity.selectedIds, activity.planId,
                    activity.selectedDays);
            } else {
                // With a wrong count, selectedDays holds the raw indexes instead, e.g. [2, 5]
                // becomes "2, 5" once the brackets are removed.
                activity.selectedDays = activity.selectedDayIndexes.toString()
                    .replace("[", "").replace("]", "");
                // The IS_YOGA flag is checked before IS_PHYSIO, so if both resources are "1" the
                // yoga wording is used.
                if (activity.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                    UiHelper.showSnackbar(layout, "Select " + days + " yoga days", -1);
                } else if (activity.getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1")) {
                    UiHelper.showSnackbar(layout, "Select " + days + " exercise days", -1);
                } else {
                    UiHelper.showSnackbar(layout, "Select " + days + " workout days", -1);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and the dialog stays as it was.
            Logger.log(e.getLocalizedMessage());
        }
    }
}
