/*
 * Starts TotalCheckInsActivity for the fragment's client with the same four extras as
 * LastWorkoutCardClickListener, so the details button and the card reach the same list.
 */
package app.trainer.workout.views;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

/**
 * Opens the client's recorded workouts from the last workout's details button.
 */
public class LastWorkoutDetailsClickListener implements View.OnClickListener {

    public final BodyPartWorkoutFragment fragment;

    public LastWorkoutDetailsClickListener(BodyPartWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Fragment state is read when the button is tapped, which requires the fragment to be
        // attached; getActivity() is null otherwise.
        Intent intent = new Intent(fragment.getActivity(), TotalCheckInsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        intent.putExtra("customerUserId", fragment.clientId);
        intent.putExtra("clientType", fragment.clientType);
        fragment.startActivity(intent);
    }
}
