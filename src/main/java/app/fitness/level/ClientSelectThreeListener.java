/*
 * Maintains day number 3 in GymClientsActivity.selectedDays according to one checkbox. A check
 * appends 3 and an uncheck removes the first occurrence of 3, with the checked state taken from
 * the stored checkbox, not the passed boolean.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;

public class ClientSelectThreeListener implements CompoundButton.OnCheckedChangeListener {
    public final GymClientsActivity activity;
    public final CheckBox checkBox;

    public ClientSelectThreeListener(GymClientsActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (checkBox.isChecked()) {
            activity.selectedDays.add(3);
        } else {
            int n = activity.selectedDays.indexOf(3);
            // Uses remove(int) with the found index; it needs 3 to be in the list, as indexOf
            // returns -1 otherwise.
            activity.selectedDays.remove(n);
        }
    }
}
