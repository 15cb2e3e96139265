package app.trainer.workout.views;

import android.view.View;

import app.common.ActionCallback;

/**
 * Keeps the body parts picked in the list: their ids (comma separated) in placeholderText and
 * their names in placeholderText2, for the start button.
 */
public class BodyPartSelectListener implements ActionCallback {

    public final BodyPartWorkoutFragment fragment;

    public BodyPartSelectListener(BodyPartWorkoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, String ids, String names) {
        fragment.placeholderText = ids;
        fragment.placeholderText2 = names;
    }
}
