package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class ClientTestimonialsTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void listsAndDeletesTheTrainersTransformations() {
        ClientTestimonials activity = PlansSteps.open(ClientTestimonials.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "clientType", "", "operation", "add", "canEdit", "true", "trainerId", "11");
        BackendTestRunner.idleUntil(() -> !activity.testimonials.isEmpty());
        String shown = BackendTestRunner.texts(activity.recyclerView);
        assertTrue(shown, shown.contains("Ravi Kumar") && shown.contains("Lost 8 kg"));

        activity.recyclerView.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> "No Transformation Found".equals(activity.errorText.getText().toString()));
        assertEquals("No Transformation Found", activity.errorText.getText().toString());
        assertTrue(TestServer.get().table("Achievements").stream().noneMatch(a -> "902".equals(a.get("Id"))));
    }
}
