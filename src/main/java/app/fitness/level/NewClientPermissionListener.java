package app.fitness.level;

import android.view.View;
import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;

import java.util.ArrayList;

import w.s.a.b;

public class NewClientPermissionListener implements b {

    private final NewClientProfileActivity activity;
    private final View view;

    public NewClientPermissionListener(NewClientProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a() {
        activity.storagePermissionGranted = true;
        activity.onSelectImageClick(view);
    }

    @Override
    public void a(ArrayList<String> arrayList) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
