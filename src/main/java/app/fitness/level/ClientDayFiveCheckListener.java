/*
 * Adds day 5 to the activity's shared selectedDayIndexes list when its checkbox becomes checked,
 * and takes it out when unchecked; the six sibling listeners do the same for days 0 to 4 and 6.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientDayFiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClientsListActivity activity;
    private final CheckBox checkBox;

    public ClientDayFiveCheckListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(5);
        } else {
            // indexOf turns the value 5 into its list position, so remove(int) drops that entry
            // instead of treating 5 itself as a position.
            int position = activity.selectedDayIndexes.indexOf(5);
            activity.selectedDayIndexes.remove(position);
        }
    }
}
