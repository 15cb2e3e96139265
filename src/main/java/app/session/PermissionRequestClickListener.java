/*
 * Click handler that requests the given permissions for the activity with request code 2. The
 * outcome arrives in that activity's onRequestPermissionsResult under the same code.
 */
package app.session;

import android.app.Activity;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.home.QRScanner;

import androidx.core.app.ActivityCompat;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final QRScanner scanner;
    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestClickListener(QRScanner scanner, Activity activityCompat, String[] permissions) {
        this.scanner = scanner;
        this.activity = activityCompat;
        this.permissions = permissions;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }
}
