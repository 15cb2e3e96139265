package app.trainer.workout.views;

import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.ydl.fitsculpturetrainer.R;

import app.common.UiHelper;

/**
 * Starts the exercises of the picked body parts; with none picked it asks for one.
 */
public class StartWorkoutClickListener implements View.OnClickListener {

    public final BodyPartWorkoutFragment fragment;

    public StartWorkoutClickListener(BodyPartWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.placeholderText.equals("")) {
            UiHelper.showCustomToast(fragment.getContext(), "Select a body part", 0, fragment.getResources().getColor(R.color.closeColor));
            return;
        }
        // The session starts: the exercises screen shows the check-out card and the minutes since now.
        AppApplication.workoutInProgress = true;
        AppApplication.lastActiveDate = new java.util.Date();
        BodyPartWorkoutFragment.startExercisesActivity(fragment, fragment.makeSilentCall, fragment.placeholderText, fragment.placeholderText2,
                true, fragment.clientId, fragment.performanceFlow);
    }
}
