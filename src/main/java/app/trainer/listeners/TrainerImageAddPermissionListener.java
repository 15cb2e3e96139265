/*
 * Handles the outcome of the storage or camera permission request in TrainerImageAddActivity. On
 * grant, it records the permission on the activity and resumes image selection with the view that
 * started the request. On denial, it shows a toast and closes the activity, since the screen
 * cannot go on without the image.
 */
package app.trainer.listeners;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerImageAddActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class TrainerImageAddPermissionListener implements PermissionListener {
    public final TrainerImageAddActivity activity;
    public final View view;

    public TrainerImageAddPermissionListener(TrainerImageAddActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before onSelectImageClick so that call sees the permission as granted.
        activity.permissionGranted = true;
        activity.onSelectImageClick(view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
