/*
 * Exercises the achievement form for reviews (TESTI), certificates (CERT) and transformations
 * (TRAN). It saves a review without a picture and sees it listed with a delete icon, checks the
 * refusals for a certificate without a picture and a transformation without a client, and checks
 * that an uploaded cropped picture keeps the crop's 4:3 shape. It also checks that the unit sheet
 * lists its own options after another sheet was open. Saved rows are read as the last entry of the
 * Achievements table, so these checks rely on new rows being appended.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerImageAddActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void addsAReviewWithoutAnImageFromTheReviewsWhichListThemWithTheirDelete() {
        // the profile's reviews button opens the list; its add row opens the form
        ActivityController<ClientTestimonials> reviews = Robolectric.buildActivity(ClientTestimonials.class, new Intent(RuntimeEnvironment.getApplication(),
                ClientTestimonials.class).putExtra("clientId", "").putExtra("screenType", "trainer").putExtra("achievementType", "TESTI")
                .putExtra("clientType", "").putExtra("operation", "add")).setup();
        reviews.get().addLayout.performClick();
        TrainerImageAddActivity activity = Robolectric.buildActivity(TrainerImageAddActivity.class,
                shadowOf(reviews.get()).getNextStartedActivity()).setup().get();
        activity.titleEdit.setText("Great coach");
        activity.descriptionEdit.setText("Patient and precise");
        activity.addButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The new review is expected as the table's last row.
        Map<String, Object> saved = TestServer.get().table("Achievements").get(TestServer.get().table("Achievements").size() - 1);
        assertEquals("TESTI", saved.get("AchievementType"));
        assertEquals("Great coach", saved.get("Title"));
        assertEquals("Patient and precise", saved.get("ShortDescription"));

        // Pausing and resuming the list is what makes it fetch again and pick up the new review.
        reviews.pause().resume();
        BackendTestRunner.idleUntil(() -> !reviews.get().testimonials.isEmpty());
        RecyclerView list = reviews.get().recyclerView;
        // Measuring and laying out gives the RecyclerView a size so it creates child views;
        // without this getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(BackendTestRunner.texts(list.getChildAt(0)).contains("Patient and precise"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
    }

    @Test
    public void aCertificateNeedsAnImageAndATransformationItsClient() {
        int before = TestServer.get().table("Achievements").size();
        TrainerImageAddActivity certificate = PlansSteps.open(TrainerImageAddActivity.class, "achievementType", "CERT", "operation", "add");
        certificate.titleEdit.setText("Kettlebell Level 1");
        certificate.addButton.performClick();
        // A certificate with a title but no picture is refused, so the form stays open.
        assertTrue(!certificate.isFinishing());

        TrainerImageAddActivity transformation = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "operation", "add");
        transformation.addButton.performClick();
        // A transformation needs a client name; the error is set on that field.
        assertEquals("Enter client Name", String.valueOf(transformation.clientNameEdit.getError()));
        // Neither refused attempt may have reached the server.
        assertEquals(before, TestServer.get().table("Achievements").size());
    }

    @Test
    public void aCroppedPictureIsUploadedInTheCropsFourToThreeShape() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TrainerImageAddActivity certificate = PlansSteps.open(TrainerImageAddActivity.class, "achievementType", "CERT", "operation", "add");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // A 400x300 picture, so the expected 4:3 ratio is 400/300, about 1.333.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image1");
        shadowOf(certificate.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(picture.toByteArray()));
        certificate.imageView.performClick();
        shadowOf(certificate).receiveResult(shadowOf(certificate).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(certificate).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropped file's URI is taken from the cropper's result intent so its size hint can be
        // registered before the form reads it.
        Uri cropped = CropImage.getActivityResult(shadowOf(cropper).getResultIntent()).getUri();
        ShadowBitmapFactory.provideWidthAndHeightHints(cropped, 400, 300); // Robolectric's MediaStore.getBitmap reads any picture as 100x100 unless told its size
        shadowOf(certificate).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        BackendTestRunner.idleUntil(() -> certificate.imageBase64 != null);
        certificate.titleEdit.setText("Kettlebell Level 1");
        certificate.addButton.performClick();
        BackendTestRunner.idleUntil(certificate::isFinishing);
        Map<String, Object> saved = TestServer.get().table("Achievements").get(TestServer.get().table("Achievements").size() - 1);
        // The saved Image is a URL served by the test server; the uploaded bytes are fetched and
        // decoded to check their shape.
        try (InputStream in = new URL(String.valueOf(saved.get("Image"))).openStream()) {
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            // Width over height must be within 0.01 of 4/3, so a square or stretched upload fails.
            assertEquals(4 / 3.0, (double) uploaded.getWidth() / uploaded.getHeight(), 0.01);
        }
    }

    @Test
    public void theUnitSheetListsItsOwnUnitsAfterAnotherSheetWasOpen() {
        ActivityController<AddAppointmentActivity> appointment = PlansSteps.start(AddAppointmentActivity.class);
        // The appointment screen's options load asynchronously, and the purpose sheet can only
        // list them once they are set.
        BackendTestRunner.idleUntil(() -> appointment.get().appointmentOptions != null);
        appointment.get().findViewById(R.id.btnSetPurpose).performClick();
        appointment.recreate(); // a rotation rebuilds the open purpose sheet, which still lists the purposes
        PlansSteps.pickOption(appointment.get(), "Personal Training");
        assertEquals("Personal Training", appointment.get().purposeText.getText().toString());
        TrainerImageAddActivity transformation = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "operation", "add");
        // After the purpose sheet was open and rebuilt, the form's unit sheet must still offer its
        // own units, such as Weeks, and write the choice into its field.
        DietSteps.choose(transformation, R.id.txtSelectUnits, "Weeks");
        assertEquals("Weeks", transformation.unitSelectText.getText().toString());
    }
}
