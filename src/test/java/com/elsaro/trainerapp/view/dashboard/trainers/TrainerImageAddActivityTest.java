package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerImageAddActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void addsAReviewWithoutAnImage() {
        TrainerImageAddActivity activity = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TESTI", "operation", "add");
        activity.titleEdit.setText("Great coach");
        activity.descriptionEdit.setText("Patient and precise");
        activity.addButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, Object> saved = TestServer.get().table("Achievements").get(TestServer.get().table("Achievements").size() - 1);
        assertEquals("TESTI", saved.get("AchievementType"));
        assertEquals("Great coach", saved.get("Title"));
        assertEquals("Patient and precise", saved.get("ShortDescription"));
    }

    @Test
    public void aCertificateNeedsAnImageAndATransformationItsClient() {
        int before = TestServer.get().table("Achievements").size();
        TrainerImageAddActivity certificate = PlansSteps.open(TrainerImageAddActivity.class, "achievementType", "CERT", "operation", "add");
        certificate.titleEdit.setText("Kettlebell Level 1");
        certificate.addButton.performClick();
        assertTrue(!certificate.isFinishing());

        TrainerImageAddActivity transformation = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "operation", "add");
        transformation.addButton.performClick();
        assertEquals("Enter client Name", String.valueOf(transformation.clientNameEdit.getError()));
        assertEquals(before, TestServer.get().table("Achievements").size());
    }
}
