/*
 * Starts WorkoutDaysActivity with the fragment's category, its call and flow flags, and its client
 * when tapped.
 */
package app.trainer.workout.views;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDaysActivity;

/**
 * Opens the days of the client's workout plan.
 */
public class TodayWorkoutClickListener implements View.OnClickListener {

    public final BodyPartWorkoutFragment fragment;

    public TodayWorkoutClickListener(BodyPartWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment's values are read at tap time, not at construction.
        Intent intent = new Intent(fragment.getActivity(), WorkoutDaysActivity.class);
        intent.putExtra("categoryId", fragment.categoryId);
        intent.putExtra("makeSilentCall", fragment.makeSilentCall);
        intent.putExtra("performanceFlow", fragment.performanceFlow);
        // The client goes under the key "clientId", unlike the "customerUserId" key used by the
        // recorded-workouts listeners.
        intent.putExtra("clientId", fragment.clientId);
        fragment.startActivity(intent);
    }
}
