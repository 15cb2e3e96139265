/*
 * Keeps the value 3 in the activity's selectedDayIndexes list exactly while its checkbox is
 * checked, by appending on check and removing on uncheck.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientDayThreeCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClientsListActivity activity;
    private final CheckBox checkBox;

    public ClientDayThreeCheckListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Values are appended in click order, not day order; ClientsDaysSaveListener sorts the
        // list before using it.
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(3);
        } else {
            // The value's position is looked up first so that remove(int) removes that entry
            // rather than treating 3 as an index.
            int position = activity.selectedDayIndexes.indexOf(3);
            activity.selectedDayIndexes.remove(position);
        }
    }
}
