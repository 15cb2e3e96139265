/*
 * Click listener that closes the YDLFormActivity it was built with by calling finish on it.
 */
package app.ui.form;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

public class FormFinishListener implements View.OnClickListener {

    public final YDLFormActivity activity;

    public FormFinishListener(YDLFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }

}
