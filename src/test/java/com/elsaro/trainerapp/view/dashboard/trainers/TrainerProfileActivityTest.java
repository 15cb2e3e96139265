/*
 * Checks the trainer profile screen. For the signed-in trainer it shows the profile and lists
 * certificates, and a certificate is followed to its detail screen and form. Saving there without
 * a new picture still sends the stored one. For another trainer's id the profile shows but cannot
 * be edited. Another trainer is made by changing the seeded trainer's id on the server.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerProfileActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void showsTheTrainersOwnProfileAndACertificateIsEditedKeepingItsPicture() {
        TrainerProfileActivity activity = PlansSteps.open(TrainerProfileActivity.class);
        // fitnessCenterCategories is set once the profile's load has returned, so it marks when
        // the fields can be read.
        BackendTestRunner.idleUntil(() -> activity.fitnessCenterCategories != null);
        assertEquals("Asha Rao", activity.userNameText.getText().toString());
        assertTrue(activity.ageGenderText.getText().toString().endsWith("Female"));
        assertEquals("Stronger every day", activity.goalText.getText().toString());
        String certificates = BackendTestRunner.texts(activity.certsRecyclerView);
        assertTrue(certificates, certificates.contains("Certified Personal Trainer"));

        // Clicking a certificate row starts the detail screen with that certificate's id and type.
        activity.certsRecyclerView.getChildAt(0).findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerImageEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("901", next.getStringExtra("id"));
        assertEquals("CERT", next.getStringExtra("achievementType"));

        // edited without picking a new picture: the form loads the one the server keeps and sends it again
        TrainerImageEditActivity certificate = Robolectric.buildActivity(TrainerImageEditActivity.class, next).setup().get();
        certificate.editButton.performClick();
        TrainerImageAddActivity edit = Robolectric.buildActivity(TrainerImageAddActivity.class,
                shadowOf(certificate).getNextStartedActivity()).setup().get();
        edit.titleEdit.setText("Certified Personal Trainer, Level 2");
        edit.addButton.performClick();
        BackendTestRunner.idleUntil(edit::isFinishing);
        // The edited certificate is the table's first row.
        Map<String, Object> saved = TestServer.get().table("Achievements").get(0);
        assertEquals("Certified Personal Trainer, Level 2", saved.get("Title"));
        // The image is still a URL on the local test server, so the kept picture was sent again
        // rather than cleared.
        assertTrue(String.valueOf(saved.get("Image")).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void anotherTrainersProfileCannotBeEdited() {
        // TrainerId 11 matches the signed-in trainer, so the profile counts as the trainer's own.
        TrainerProfileActivity activity = PlansSteps.open(TrainerProfileActivity.class, "TrainerId", "11", "Name", "Asha");
        BackendTestRunner.idleUntil(() -> activity.fitnessCenterCategories != null);
        assertTrue(activity.isOwnProfile);
        // Changing the seeded trainer's id lets the same record be served for trainer 12, so the
        // name still shows while the edit button is hidden.
        TestServer.get().table("Trainers").get(0).put("TrainerId", "12");
        TrainerProfileActivity other = PlansSteps.open(TrainerProfileActivity.class, "TrainerId", "12", "Name", "Asha");
        BackendTestRunner.idleUntil(() -> other.fitnessCenterCategories != null);
        assertTrue(!other.isOwnProfile);
        assertEquals(android.view.View.GONE, other.editProfileButton.getVisibility());
        assertEquals("Asha Rao", other.userNameText.getText().toString());
    }
}
