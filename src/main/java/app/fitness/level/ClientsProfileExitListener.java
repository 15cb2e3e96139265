/*
 * Finishes the activity held by the ClientsProfileActivity.ResultHandler when any dialog button is
 * pressed.
 */
package app.fitness.level;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsProfileActivity;

public class ClientsProfileExitListener implements DialogInterface.OnClickListener {

    private final ClientsProfileActivity.ResultHandler parent;

    public ClientsProfileExitListener(ClientsProfileActivity.ResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not checked, so every button closes the screen.
        parent.activity.finish();
    }
}
