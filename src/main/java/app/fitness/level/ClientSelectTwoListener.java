/*
 * Adds or removes day number 2 in GymClientsActivity.selectedDays as one checkbox changes.
 * Checking appends 2 and unchecking removes the first 2 found; the state is read from the stored
 * checkbox, not the callback's boolean.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

public class ClientSelectTwoListener implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkBox;

    public ClientSelectTwoListener(GymClientsActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkBox.isChecked()) {
            activity.selectedDays.add(2);
        } else {
            int n = activity.selectedDays.indexOf(2);
            // Deletes by the index found, not by value; 2 must be present, or indexOf gives -1.
            activity.selectedDays.remove(n);
        }
    }
}
