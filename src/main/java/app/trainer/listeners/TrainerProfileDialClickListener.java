/*
 * Opens the phone dialer with the number shown on TrainerProfileActivity when the profile's phone
 * text is tapped, unless that text is empty or the "-" placeholder. The number is read from the
 * view at click time, not stored in the listener.
 */
package app.trainer.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import static app.util.EditTextHelper.createBuilder;

public class TrainerProfileDialClickListener implements View.OnClickListener {

    public final TrainerProfileActivity activity;

    public TrainerProfileDialClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Check whether the phone no is empty
        if (!activity.phoneText.getText().equals("") && !activity.phoneText.getText().equals("-")) {
            // The text is trimmed before it goes after "tel:", so leading or trailing spaces shown
            // in the view do not reach the dialer.
            Intent calllIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(createBuilder("tel:").append(activity.phoneText.getText().toString().trim()).toString()));
            // ACTION_DIAL fills in the number but leaves placing the call to the user.
            activity.startActivity(calllIntent);
        }
    }
}
