/*
 * Handles the buttons of a testimonial dialog raised from a ClientTestimonials row. The positive
 * button reloads testimonials through the owning screen, passing an empty first argument, the
 * stored title and message, and that screen's client id. Any other button just dismisses the
 * dialog.
 */
package app.trainer.listeners;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;

public class TestimonialDialogClickListener implements DialogInterface.OnClickListener {
    public final ClientTestimonials.TestimonialHolder parent;
    public final String title;
    public final String message;

    public TestimonialDialogClickListener(ClientTestimonials.TestimonialHolder parent, String title, String message) {
        this.parent = parent;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The dialog is not dismissed in this branch.
            parent.owner.loadTestimonials("", title, message, parent.owner.clientId);
        } else {
            dialog.dismiss();
        }
    }
}
