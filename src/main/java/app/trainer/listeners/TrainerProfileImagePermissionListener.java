/*
 * Handles the result of the image permission request on TrainerProfileActivity. A grant goes
 * straight on to image selection with the view that asked for it; a denial shows a snackbar on the
 * main container and leaves the screen open. Unlike the add-image listener, it sets no flag and
 * does not finish the activity.
 */
package app.trainer.listeners;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;

import java.util.ArrayList;

import app.common.UiHelper;
import com.gun0912.tedpermission.PermissionListener;

public class TrainerProfileImagePermissionListener implements PermissionListener {
    public final TrainerProfileActivity activity;
    public final View view;

    public TrainerProfileImagePermissionListener(TrainerProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPermissionGranted() {
        activity.onSelectImageClick(view);
    }

    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
        UiHelper.showSnackbar(activity.mainContainer, "Permission denied!", 0);
    }
}
