/*
 * Tests the customer information form for client 103. The form loads the client's details and
 * goal, submits a CustomerForms row and updates the client's own record, and checks weight and
 * birth date before anything is sent. The open helper waits for customerDetails, the field that
 * marks the first load as done. Other cases cover a height entered in centimetres under a
 * decimal-comma locale and a goal sheet restored after the process is killed.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import app.fitness.level.WorkoutSelectSheetFragment;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class CustomerInformationFormActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    private CustomerInformationFormActivity open() {
        Intent intent = new Intent().putExtra("customerUserId", "103").putExtra("clientType", "MPT");
        CustomerInformationFormActivity activity = Robolectric.buildActivity(CustomerInformationFormActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> activity.customerDetails != null);
        return activity;
    }

    @Test
    public void theParqFormIsLoadedAndSubmitted() {
        CustomerInformationFormActivity activity = open();
        // The name and birth date shown come from the seeded client record.
        assertEquals("Sana Shah", activity.nameField.getValue());
        assertEquals("06/01/1995", activity.dobField.getLabelValue());

        activity.weightField.setEdtValue("61");
        activity.waistField.setEdtValue("72");
        activity.heightField.setEdtValue("5.4");
        activity.dietDetailsField.setText("Vegetarian");
        activity.dobField.performClick(); // the birth date picked: 31 December 1990
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is December.
        picker.updateDate(1990, 11, 31);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The main looper is drained so the picked date reaches the field before submit.
        shadowOf(Looper.getMainLooper()).idle();
        activity.submitButton.performClick();
        ClientsSteps.dialog("Form has been updated");
        Map<String, Object> form = ClientsSteps.where("CustomerForms", "CustomerUserId", "103").get(0);
        assertEquals("61", form.get("CustomerWeight"));
        assertEquals("Vegetarian", form.get("DietDetails"));
        // The form row carries the signed-in trainer's id, 11. The weight and the picked birth
        // date are also written back to the Clients row, the date as year-month-day.
        assertEquals("11", form.get("TrainerId"));
        assertEquals("61", ClientsSteps.where("Clients", "CustomerUserId", "103").get(0).get("CustomerWeightKg"));
        assertEquals("1990-12-31", ClientsSteps.where("Clients", "CustomerUserId", "103").get(0).get("CustomerDOB"));
    }

    @Test
    public void theLoadedGoalIsSentAgainWhenNoOtherIsPicked() {
        CustomerInformationFormActivity activity = open();
        // The goal list loads separately from the details, so the test also waits for workoutPlan;
        // submitting without touching the goal sends the goal the form loaded.
        BackendTestRunner.idleUntil(() -> activity.workoutPlan != null);
        activity.weightField.setEdtValue("61");
        activity.waistField.setEdtValue("72");
        activity.submitButton.performClick();
        ClientsSteps.dialog("Form has been updated");
        assertEquals("1", ClientsSteps.where("CustomerForms", "CustomerUserId", "103").get(0).get("CustomerGoal")); // Weight Loss
    }

    @Test
    public void aHeightInCmOnADeviceWithADecimalCommaIsSentInFeetWithADot() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            CustomerInformationFormActivity activity = open();
            activity.weightField.setEdtValue("61");
            activity.waistField.setEdtValue("72");
            // The change button switches height entry to centimetres.
            activity.heightField.changeButton.performClick();
            activity.heightFieldInCm.setEdtValue("175");
            activity.submitButton.performClick();
            ClientsSteps.dialog("Form has been updated");
            // 175 cm ÷ 30.48 = 5.741 feet, sent as 5.74 with a dot even though the locale uses a
            // decimal comma.
            assertEquals("5.74", ClientsSteps.where("CustomerForms", "CustomerUserId", "103").get(0).get("CustomerHeight"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aMissingWeightOrAMinorsBirthDateIsNotSent() {
        CustomerInformationFormActivity activity = open();
        activity.waistField.setEdtValue("72");
        // No weight is typed and 01/01/2015 is the birth date of a minor, so both errors show and
        // no form row is stored.
        activity.dobField.setLabelValue("01/01/2015");
        activity.submitButton.performClick();
        assertEquals("Enter a valid weight", activity.weightField.errorText.getText().toString());
        assertEquals("Please enter a valid Birth Date.", BackendTestRunner.toastText());
        assertTrue(ClientsSteps.where("CustomerForms", "CustomerUserId", "103").isEmpty());
    }

    @Test
    public void aGoalSheetOpenWhenTheAppWasKilledComesBackWithItsGoals() {
        Intent intent = new Intent().putExtra("customerUserId", "103").putExtra("clientType", "MPT");
        ActivityController<CustomerInformationFormActivity> controller = Robolectric.buildActivity(CustomerInformationFormActivity.class, intent).setup();
        CustomerInformationFormActivity activity = controller.get();
        BackendTestRunner.idleUntil(() -> activity.customerDetails != null && activity.workoutPlan != null);
        activity.fitnessGoalField.valueInput.performClick();
        // The goal sheet is added under the empty tag, so it is looked up by that tag.
        BackendTestRunner.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);

        // the system kills the app in the background, then restores the form and its sheet in a new process
        Bundle saved = new Bundle();
        // The state is saved before destroy, and the static plan and type on
        // WorkoutSelectSheetFragment are cleared because a new process would not keep them.
        controller.pause().stop().saveInstanceState(saved).destroy();
        WorkoutSelectSheetFragment.plan = null;
        WorkoutSelectSheetFragment.type = null;
        CustomerInformationFormActivity restored = Robolectric.buildActivity(CustomerInformationFormActivity.class, intent).setup(saved).get();
        WorkoutSelectSheetFragment sheet = (WorkoutSelectSheetFragment) restored.getSupportFragmentManager().findFragmentByTag("");
        // The restored sheet's names match the plan's two goals even though the static fields were
        // cleared.
        assertEquals(Arrays.asList("Weight Loss", "Muscle Gain"), sheet.names);
    }
}
