/*
 * Handles a tap on a gym row by saving the row's payload text as the selected gym and saving the
 * entry's trainer id when one is present. It then copies the stored gym into
 * AppConstants.selectedGymId, starts the home screen as a fresh task and finishes the current
 * activity. The preference writes come first, so selectedGymId reflects this tap when it is read
 * back.
 */
package app.trainer.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;

import app.common.AppConstants;
import app.common.TrainerPrefs;

public class GymClickListener implements View.OnClickListener {
    public final GymsAdapter adapter;
    public final GymsAdapter.GymViewHolder holder;
    public final int position;

    public GymClickListener(GymsAdapter adapter, GymsAdapter.GymViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //Storing Gym to sharedpref
        TrainerPrefs.getInstance().saveString(TrainerPrefs.gymSelectKey, holder.payloadText.getText().toString());

        // A null, empty or whitespace-only trainer id leaves any previously stored trainer id in
        // place; otherwise the trimmed id is saved.
        if(adapter.fitnessCenters.get(position).getTrainerId()!=null && !adapter.fitnessCenters.get(position).getTrainerId().trim().equalsIgnoreCase("")) {
            TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerIdKey, adapter.fitnessCenters.get(position).getTrainerId().trim());
        }

        // Read back from preferences rather than from the row, with an empty string as the
        // fallback when nothing is stored.
        AppConstants.selectedGymId = TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, "");

        //Moving to Trainer home screen
        adapter.intent= new Intent(adapter.context, AppHomePageActivity.class);
        //Passing clear flags to clear any activities in stack
        adapter.intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The cast on the next line requires the adapter's context to be an Activity; finishing it
        // removes the gym list from the back stack after the new task is started.
        adapter.context.startActivity(adapter.intent);
        ((Activity) adapter.context).finish();
    }
}
