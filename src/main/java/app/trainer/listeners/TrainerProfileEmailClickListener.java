/*
 * Starts an email from TrainerProfileActivity to the address shown in its email text, unless that
 * text is empty or the "-" placeholder. It sends a plain-text ACTION_SEND with only the recipient
 * filled in, through a chooser, so the user picks the mail app.
 */
package app.trainer.listeners;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import static app.util.EditTextHelper.getTrimmedText;

public class TrainerProfileEmailClickListener implements View.OnClickListener {
    public final TrainerProfileActivity activity;

    public TrainerProfileEmailClickListener(TrainerProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Check whether the email is empty
        if (!activity.emailText.getText().equals("") && !activity.emailText.getText().equals("-")) {
            Intent sendEmailIntent = new Intent(Intent.ACTION_SEND);
            sendEmailIntent.setType("text/plain");
            // EXTRA_EMAIL takes an array of addresses; here it holds only the trimmed profile
            // address, with no subject or body.
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getTrimmedText(activity.emailText)});
            // The chooser titled "Send mail" lets the user pick among apps that accept text/plain.
            activity.startActivity(Intent.createChooser(sendEmailIntent, "Send mail"));
        }
    }
}
