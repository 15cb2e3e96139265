package app.workout.plan.ui;

import android.view.View;

/**
 * Closes the sheet. A new exercise ("add") closed without submitting is removed again through the
 * host's onTypeSelected; in edit mode the host reloads when a set was saved or deleted.
 */
public class CloseClickListener implements View.OnClickListener {

    public final SetDefinitionSheet fragment;

    public CloseClickListener(SetDefinitionSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (SetDefinitionSheet.actionMode.equalsIgnoreCase("add")) {
            fragment.listener.onTypeSelected(SetDefinitionSheet.workoutId);
        } else {
            fragment.listener.onFlagChanged(fragment.hasEdits);
        }
        fragment.dismiss();
    }
}
