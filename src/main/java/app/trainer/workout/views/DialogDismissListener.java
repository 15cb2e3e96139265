/*
 * Closes the dialog it was built with when the view it is attached to is clicked.
 */
package app.trainer.workout.views;

import android.app.Dialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;

public class DialogDismissListener implements View.OnClickListener {

    public final TotalCheckInsActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(TotalCheckInsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
