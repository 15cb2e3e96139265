/*
 * Opens the detail screen for certificate 901 with the extras the profile passes. Confirming a
 * delete must remove the row on the server and close the screen, and Edit must start the form in
 * edit mode for the same certificate.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerImageEditActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private TrainerImageEditActivity open() {
        // Picture URL and description are empty; the title is what the screen is expected to show.
        return PlansSteps.open(TrainerImageEditActivity.class, "achievementType", "CERT", "id", "901",
                "title", "Certified Personal Trainer", "url", "", "description", "");
    }

    @Test
    public void deletesACertificateOnceConfirmed() {
        TrainerImageEditActivity activity = open();
        assertEquals("Certified Personal Trainer", activity.titleText.getText().toString());
        activity.deleteButton.performClick();
        // The delete only goes to the server after the dialog's positive button.
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(TestServer.get().table("Achievements").stream().noneMatch(a -> "901".equals(a.get("Id"))));
    }

    @Test
    public void editOpensTheFormWithTheCertificate() {
        TrainerImageEditActivity activity = open();
        activity.editButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainerImageAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("edit", next.getStringExtra("operation"));
        // The id arrives as "id" but is passed to the form under "achievementId".
        assertEquals("901", next.getStringExtra("achievementId"));
    }
}
