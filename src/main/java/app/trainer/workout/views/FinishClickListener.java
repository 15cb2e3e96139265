/*
 * Click listener that finishes the activity hosting the fragment, which must still be attached
 * when clicked.
 */
package app.trainer.workout.views;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final FitnessTabFragment fragment;

    public FinishClickListener(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
