/*
 * Records whether day 0 is chosen by adding 0 to or removing it from the activity's
 * selectedDayIndexes as its checkbox toggles.
 */
package app.fitness.level;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;

public class ClientDayZeroCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final ClientsListActivity activity;
    private final CheckBox checkBox;

    public ClientDayZeroCheckListener(ClientsListActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (checkBox.isChecked()) {
            activity.selectedDayIndexes.add(0);
        } else {
            // For [0, 3], indexOf(0) is 0, so remove(0) leaves [3]; the lookup keeps removal by
            // value even when 0 is not at the front.
            int position = activity.selectedDayIndexes.indexOf(0);
            activity.selectedDayIndexes.remove(position);
        }
    }
}
