/*
 * Handles the permission request on the customer information form, opening the image picker when
 * permission is granted.
 */
package app.fitness.level;

import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;

import java.util.ArrayList;

import app.common.UiHelper;

import com.gun0912.tedpermission.PermissionListener;

public class CustomerInfoPermissionListener implements PermissionListener {

    private final CustomerInformationFormActivity activity;

    public CustomerInfoPermissionListener(CustomerInformationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // CropImage.startPickImageActivity launches the picker from this activity, so the chosen
        // image comes back to that activity's result handling.
        com.theartofdev.edmodo.cropper.CropImage.startPickImageActivity(activity);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        // Unlike the profile listeners, a refusal only shows a snackbar in mainContainer; the form
        // stays open.
        UiHelper.showSnackbar(activity.mainContainer, "Permission denied!", 0);
    }
}
