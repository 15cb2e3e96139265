package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class PhysiotherapyAssessmentActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    private PhysiotherapyAssessmentActivity open() {
        PhysiotherapyAssessmentActivity activity = Robolectric.buildActivity(PhysiotherapyAssessmentActivity.class,
                new Intent().putExtra("customerUserId", "103")).setup().get();
        BackendTestRunner.idleUntil(() -> activity.formDetails != null);
        activity.complainEdit.setText("Lower back pain");
        activity.fewDaysRadio.setChecked(true);
        activity.suddenlyRadio.setChecked(true);
        return activity;
    }

    @Test
    public void theAssessmentIsSubmittedWithItsPhotos() {
        PhysiotherapyAssessmentActivity activity = open();
        assertEquals("No details available", activity.complainLabel.getText().toString());
        activity.painFormEdit.setText("6");
        // the four photos as the crop step leaves them (picking and cropping need native graphics)
        activity.image1Base64 = activity.image2Base64 = activity.image3Base64 = activity.image4Base64 = "AAAA";
        activity.imageExtension = ".jpg";
        activity.submitButton.performClick();
        ClientsSteps.dialog("Form updated successfully");
        Map<String, Object> form = ClientsSteps.where("PhysioForms", "CustomerUserId", "103").get(0);
        assertEquals("Lower back pain", form.get("CheifComplain"));
        assertEquals("FEW_DAYS", form.get("ProblemDurationValue"));
        assertEquals("SDN", form.get("HowStartValue"));
        assertEquals("6", form.get("PainGrade"));
        assertTrue(String.valueOf(form.get("ImageFour")).startsWith("http://127.0.0.1:")); // the picture kept, at its address
    }

    @Test
    public void aGradeAboveTenOrAMissingPhotoIsNotSent() {
        PhysiotherapyAssessmentActivity activity = open();
        activity.painFormEdit.setText("11");
        activity.submitButton.performClick();
        assertEquals("Enter grade from 0 to 10", String.valueOf(activity.painFormEdit.getError()));
        assertEquals("Please select fourth image", BackendTestRunner.toastText());
        assertTrue(ClientsSteps.where("PhysioForms", "CustomerUserId", "103").isEmpty());
    }
}
