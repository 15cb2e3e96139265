/*
 * Starts ExercisesActivity in personalised mode for the fragment's client and for the check-in
 * held in fragment.workout, forwarding the fragment's flow flags.
 */
package app.trainer.workout.views;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

/**
 * Opens today's exercises of the client's personalised plan.
 */
public class ViewPlanClickListener implements View.OnClickListener {

    public final BodyPartWorkoutFragment fragment;

    public ViewPlanClickListener(BodyPartWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ExercisesActivity.class);
        // isPersonalized is always true from this entry point.
        intent.putExtra("isPersonalized", true);
        intent.putExtra("makeSilentCall", fragment.makeSilentCall);
        // fragment.workout must be set before a tap, or the getCheckInId call throws
        // NullPointerException.
        intent.putExtra("checkInID", fragment.workout.getCheckInId());
        intent.putExtra("categoryId", fragment.categoryId);
        intent.putExtra("clientId", fragment.clientId);
        intent.putExtra("performanceFlow", fragment.performanceFlow);
        // clientType is forwarded here but not by TodayWorkoutClickListener.
        intent.putExtra("clientType", fragment.clientType);
        fragment.startActivity(intent);
    }
}
