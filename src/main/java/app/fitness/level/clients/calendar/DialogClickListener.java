/*
 * Click listener tied at construction to one dialog; any tap on a view it is set on dismisses that
 * dialog.
 */
package app.fitness.level.clients.calendar;

import android.app.Dialog;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietCalendarActivity;

/**
 * Closes the colour-code dialog when its content is tapped.
 */
public class DialogClickListener implements View.OnClickListener {
    public final DietCalendarActivity activity;
    public final Dialog dialog;

    public DialogClickListener(DietCalendarActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
