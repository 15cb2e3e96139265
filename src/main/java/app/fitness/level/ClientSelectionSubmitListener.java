/*
 * Confirms a day selection made in a dialog owned by GymClientsActivity. When exactly
 * requiredCount days are selected, it sorts them, joins their names from dayNames into a comma
 * list stored as sortKey, closes the dialog and reloads clients with that key and the two ids it
 * holds. Otherwise it stores the raw day numbers as sortKey, keeps the dialog open and shows a
 * snackbar asking for requiredCount days.
 */
package app.fitness.level;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

import java.util.Collections;

import app.common.UiHelper;

public class ClientSelectionSubmitListener implements View.OnClickListener {

    public final GymClientsActivity activity;
    public final String requiredCount;
    public final AlertDialog dialog;
    public final String primaryId, secondaryId;
    public final RelativeLayout snackbarLayout;

    public ClientSelectionSubmitListener(GymClientsActivity activity, String requiredCount, AlertDialog dialog, String primaryId, String secondaryId, RelativeLayout snackbarLayout) {
        this.activity = activity;
        this.requiredCount = requiredCount;
        this.dialog = dialog;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.snackbarLayout = snackbarLayout;
    }

    @Override
    public void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder();
        // requiredCount must parse as an integer; otherwise the click throws
        // NumberFormatException.
        if (activity.selectedDays.size() == Integer.parseInt(requiredCount)) {
            // Sorts the activity's own list in place, so the days stay in ascending order after
            // submit.
            Collections.sort(activity.selectedDays);
            for (int i = 0; i < activity.selectedDays.size(); i++) {
                stringBuilder.append(activity.dayNames.get(activity.selectedDays.get(i)) + ",");
            }
            // Drops the trailing comma. For example, selectedDays [3, 1] with requiredCount "2"
            // sorts to [1, 3] and gives dayNames entry 1, a comma, then entry 3. At least one day
            // is needed here, since an empty builder would call deleteCharAt(-1), which throws.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            activity.sortKey = String.valueOf(stringBuilder);
            dialog.dismiss();
            // Every other filter argument is the activity's current value; only the two ids from
            // the constructor and the new sortKey come from this listener.
            activity.loadClients(activity.searchText, activity.page, activity.filter, activity.assignType, activity.listType, this.primaryId, this.secondaryId, activity.sortKey, activity.clientType);
        } else {
            // List.toString gives text such as "[1, 3]", so sortKey becomes "1, 3": numbers, not
            // day names.
            activity.sortKey = activity.selectedDays.toString().replace("[", "").replace("]", "");
            // All three branches pass the same text and duration to the snackbar.
            if (activity.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                UiHelper.showSnackbar(snackbarLayout, "Select " + requiredCount + "", -1);
            } else if (activity.getResources().getString(R.string.IS_PHYSIO).equalsIgnoreCase("1")) {
                UiHelper.showSnackbar(snackbarLayout, "Select " + requiredCount + "", -1);
            } else {
                UiHelper.showSnackbar(snackbarLayout, "Select " + requiredCount + "", -1);
            }
        }
    }
}
