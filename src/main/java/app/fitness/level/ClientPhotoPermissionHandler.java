package app.fitness.level;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

import java.util.ArrayList;

import w.s.a.b;

public class ClientPhotoPermissionHandler implements b {
    public final ClientAddMeasurementActivity activity;
    public final View view;

    public ClientPhotoPermissionHandler(ClientAddMeasurementActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a() {
        activity.permissionGranted = true;
        activity.onSelectImageClick(this.view);
    }

    @Override
    public void a(ArrayList<String> arrayList) {
        Toast.makeText(this.activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
