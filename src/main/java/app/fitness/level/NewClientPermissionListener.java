/*
 * Handles the permission request for a new client's profile image, resuming image selection on
 * success and closing the screen on refusal.
 */
package app.fitness.level;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class NewClientPermissionListener implements PermissionListener {

    private final NewClientProfileActivity activity;
    private final View view;

    public NewClientPermissionListener(NewClientProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set first, so storagePermissionGranted is already true when
        // onSelectImageClick runs for the same view.
        activity.storagePermissionGranted = true;
        activity.onSelectImageClick(view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        // A refusal ends the new client screen after the toast, so the user cannot continue
        // without the permission.
        activity.finish();
    }
}
