/*
 * Turns a tap on a set row into an edit. The row's record id goes into the activity's
 * pendingSetId, then the add-set card is shown with the set's reps, poundage and time.
 */
package app.workout.log.ui;

import android.view.View;

import app.common.UiHelper;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWOSetEditListener  implements View.OnClickListener {

    /**
     * Fills the activity's add-set form with the tapped set.
     * @param holder - Instance of adapter of Set logs.
     */
    public LogWOSetEditListener(LogWOActivity.SetLogAdapter holder) {
        this.holder = holder;
    }

    public final LogWOActivity.SetLogAdapter holder;

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        // pendingSetId is written before the form is filled, and the weight field is filled from
        // getPoundage rather than a weight getter.
        holder.activity.pendingSetId = holder.setLogs.get(position).getRecordId();
        LogWOActivity.SetLogAdapter adapter = holder;
        LogWOActivity currentActivity = adapter.activity;
        SetLogDO currentSet = adapter.setLogs.get(position);
        String currentClientId = adapter.clientId;
        UiHelper.showViews(currentActivity.addSetCard);
        currentActivity.repsEditText.setText(currentSet.getReps());
        currentActivity.weightEditText.setText(currentSet.getPoundage());
        currentActivity.timeEditText.setText(currentSet.getTime());
    }
}
