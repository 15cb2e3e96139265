/*
 * Receives the outcome of a TedPermission request made before choosing a measurement photo. On
 * grant it sets the activity's permissionGranted flag and calls onSelectImageClick again with the
 * view that was tapped. On denial it shows a short toast and finishes the whole activity.
 */
package app.fitness.level;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

import java.util.ArrayList;

import com.gun0912.tedpermission.PermissionListener;

public class ClientPhotoPermissionHandler implements PermissionListener {
    public final ClientAddMeasurementActivity activity;
    public final View view;

    public ClientPhotoPermissionHandler(ClientAddMeasurementActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        // Set before the call so the flag is already true when onSelectImageClick runs.
        activity.permissionGranted = true;
        activity.onSelectImageClick(this.view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        Toast.makeText(this.activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
