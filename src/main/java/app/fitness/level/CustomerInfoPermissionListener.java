package app.fitness.level;

import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

import java.util.ArrayList;

import app.common.UiHelper;

import w.s.a.b;

public class CustomerInfoPermissionListener implements b {

    private final CustomerInformationFormActivity activity;

    public CustomerInfoPermissionListener(CustomerInformationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        w.q.a.d.d.u.f.a(activity);
    }

    @Override
    public void a(ArrayList<String> arrayList) {
        UiHelper.showSnackbar(activity.mainContainer, "Permission denied!", 0);
    }
}
