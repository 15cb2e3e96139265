/*
 * Adds or removes day 6 in the activity's selectedDayIndexes list whenever the bound checkbox
 * changes state.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientDaySixCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClientsListActivity activity;
    private final CheckBox checkBox;

    public ClientDaySixCheckListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(6);
        } else {
            // For selectedDayIndexes [2, 6], indexOf(6) gives 1 and remove(1) leaves [2]; removing
            // by the value 6 would have meant index 6.
            int position = activity.selectedDayIndexes.indexOf(6);
            activity.selectedDayIndexes.remove(position);
        }
    }
}
