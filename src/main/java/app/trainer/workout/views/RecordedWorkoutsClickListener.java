/*
 * Click listener that opens TotalCheckInsActivity with type RECORDED_WORKOUTS for the fragment's
 * client. It passes an empty title along with the client's id and type as extras, and starts the
 * activity from the fragment.
 */
package app.trainer.workout.views;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

public class RecordedWorkoutsClickListener implements View.OnClickListener {
    public final FitnessTabFragment fragment;

    public RecordedWorkoutsClickListener(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TotalCheckInsActivity.class);
        intent.putExtra("title", "");
        intent.putExtra("type", "RECORDED_WORKOUTS");
        intent.putExtra("customerUserId", fragment.clientId);
        intent.putExtra("clientType", fragment.clientType);
        fragment.startActivity(intent);
    }
}
