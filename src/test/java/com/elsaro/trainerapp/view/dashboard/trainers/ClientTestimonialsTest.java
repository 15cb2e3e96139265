/*
 * Drives the trainer's transformation list against a freshly reset test server with a signed-in
 * session. It checks three things: listing and deleting, editing a row in place through the detail
 * and form screens, and that another trainer's list hides the add control. Each test opens the
 * list with the same extras, changing only canEdit and trainerId, and waits on the runner until
 * the asynchronous load lands. It then acts on the views and checks the server's Achievements
 * table. The edit test chains three activities, building each from the intent the screen before it
 * started.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class ClientTestimonialsTest {

    /** A 3x2 PNG, as the device's picker hands back a picture. */
    static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg==";

    @Before
    public void setUp() {
        // Reset comes before sign-in so every test starts from the server's seeded rows, which
        // hold achievement 902 for trainer 11.
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void listsAndDeletesTheTrainersTransformations() {
        // Extras are given as alternating key/value pairs; canEdit "true" with trainerId 11 is the
        // case the delete and edit controls are expected for, unlike the last test, which omits
        // canEdit and uses 12.
        ClientTestimonials activity = PlansSteps.open(ClientTestimonials.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "clientType", "", "operation", "add", "canEdit", "true", "trainerId", "11");
        // The list loads asynchronously, so the rows are only read once the testimonials list has
        // filled; reading earlier would see an empty RecyclerView.
        BackendTestRunner.idleUntil(() -> !activity.testimonials.isEmpty());
        String shown = BackendTestRunner.texts(activity.recyclerView);
        assertTrue(shown, shown.contains("Ravi Kumar") && shown.contains("Lost 8 kg"));

        // Clicking the first row's delete icon asks for confirmation, which the next step answers
        // with the dialog's positive button.
        activity.recyclerView.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The empty-state text is the signal that the reload after deleting came back with no
        // transformations left.
        BackendTestRunner.idleUntil(() -> "No Transformation Found".equals(activity.errorText.getText().toString()));
        assertEquals("No Transformation Found", activity.errorText.getText().toString());
        // The row must be gone from the server too, not only from the screen.
        assertTrue(TestServer.get().table("Achievements").stream().noneMatch(a -> "902".equals(a.get("Id"))));
    }

    @Test
    public void aTransformationOpenedFromItsRowIsEditedInPlace() {
        // Granted up front so tapping the form's picture starts the picker instead of a permission
        // request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Counted before editing so the test can show the save replaced row 902 rather than adding
        // one.
        int before = TestServer.get().table("Achievements").size();
        // the profile's transformations button opens the list; its row opens the transformation, whose Edit opens the form
        ClientTestimonials list = PlansSteps.open(ClientTestimonials.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "clientType", "", "operation", "add", "canEdit", "true", "trainerId", "11");
        BackendTestRunner.idleUntil(() -> !list.testimonials.isEmpty());
        View row = list.recyclerView.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.txtTestimonialId).getVisibility()); // the ids the row keeps are not shown
        row.findViewById(R.id.linearMain).performClick();
        // getNextStartedActivity hands back the intent the list's row click started, so the detail
        // screen gets the same extras the app would pass.
        TrainerImageEditActivity details = Robolectric.buildActivity(TrainerImageEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        details.editButton.performClick();
        TrainerImageAddActivity form = Robolectric.buildActivity(TrainerImageAddActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        form.descriptionEdit.setText("Lost 9 kg");
        // the transformation has no picture yet: one is picked and cropped, as the form asks for one
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image1");
        // The shadow content resolver serves the decoded PNG bytes for the picked URI, standing in
        // for the device's media provider.
        shadowOf(form.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(Base64.decode(PICTURE, Base64.DEFAULT)));
        form.imageView.performClick();
        // The picker started for result is answered with RESULT_OK and the picked URI as data,
        // which makes the form start the cropper next.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // Setting up the crop activity lets it crop the served picture and set its own result code
        // and intent, which are then passed back to the form.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped picture is encoded off the main thread, so the save waits until imageBase64
        // is set.
        BackendTestRunner.idleUntil(() -> form.imageBase64 != null);
        form.addButton.performClick();
        BackendTestRunner.idleUntil(form::isFinishing);
        // An unchanged row count plus row 902 carrying the new description shows the save updated
        // the existing transformation.
        assertEquals(before, TestServer.get().table("Achievements").size());
        assertTrue(TestServer.get().table("Achievements").stream().anyMatch(a -> "902".equals(a.get("Id")) && "Lost 9 kg".equals(a.get("ShortDescription"))));
    }

    @Test
    public void anotherTrainersTransformationsOfferNoAdd() {
        ClientTestimonials activity = PlansSteps.open(ClientTestimonials.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "clientType", "", "operation", "add", "trainerId", "12");
        // The heading is filled once the list's load returns, so its text is the point at which
        // the add control's visibility is settled.
        BackendTestRunner.idleUntil(() -> "Transformation".equals(activity.headingText.getText().toString()));
        assertEquals("Transformation", activity.headingText.getText().toString());
        assertEquals(View.GONE, activity.addNewLayout.getVisibility());
    }
}
