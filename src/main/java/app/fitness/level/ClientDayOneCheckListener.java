/*
 * Mirrors one checkbox into the activity's selectedDayIndexes: checking it appends day 1 and
 * unchecking removes that value.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientDayOneCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClientsListActivity activity;
    private final CheckBox checkBox;

    public ClientDayOneCheckListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(1);
        } else {
            // Removal goes by position found through indexOf, because remove(int) on an integer
            // list removes by index, not by value.
            int position = activity.selectedDayIndexes.indexOf(1);
            activity.selectedDayIndexes.remove(position);
        }
    }
}
