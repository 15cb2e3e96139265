/*
 * Receives the result of a runtime permission request for the client profile screen, resuming the
 * image selection on success and closing the screen on refusal.
 */
package app.fitness.level;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsProfileActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class ClientsProfilePermissionListener implements PermissionListener {

    private final ClientsProfileActivity activity;
    private final View view;

    public ClientsProfilePermissionListener(ClientsProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before the call, so it is already true when onSelectImageClick runs for
        // the same view.
        activity.permissionGranted = true;
        activity.onSelectImageClick(view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        // After the toast the whole profile activity is closed, not just the request.
        activity.finish();
    }
}
