/*
 * Checks the meal form that adds a meal to a plan day or edits one, both for a trainer plan and
 * for a client's own plan day. record clicks the record button and waits for the activity to
 * finish. Only then are the toast and the DietMeals rows read, so each assertion sees the save's
 * result.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class TrainerAddMealPlanActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    private void record(TrainerAddMealPlanActivity activity) {
        activity.findViewById(R.id.txtMealRecord).performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
    }

    @Test
    public void addsAMealAtThePickedTimeToTheDay() {
        TrainerAddMealPlanActivity activity = DietSteps.open(TrainerAddMealPlanActivity.class, "mode", "add", "dietPlanId", "701",
                "dietPlanName", "Lean Start", "clientId", "", "recordDate", "", "dayId", "712");
        activity.mealNameInput.setText("Evening Snack");
        activity.findViewById(R.id.etTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:05 on the picker must be stored as 03:05 PM, so the form writes 12-hour time with AM
        // or PM.
        picker.updateTime(15, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.noteInput.setText("Fruit only");
        record(activity);
        assertEquals("Evening Snack has been created.", BackendTestRunner.toastText());
        Map<String, Object> meal = DietSteps.held("DietMeals", "MealName", "Evening Snack");
        assertEquals("712", meal.get("DayId"));
        assertEquals("03:05 PM", meal.get("MealTime"));
        assertEquals("Fruit only", meal.get("MealNotes"));
    }

    @Test
    public void editsTheMealTheListHandsOn() {
        // The current values arrive as extras, and the form shows mealTime as given.
        TrainerAddMealPlanActivity activity = DietSteps.open(TrainerAddMealPlanActivity.class, "mode", "edit", "dietPlanId", "701",
                "mealId", "721", "mealName", "Breakfast", "mealTime", "08:00 AM", "mealNote", "", "clientId", "", "dayId", "711");
        assertEquals("08:00 AM", activity.timeInput.getText().toString());
        activity.mealNameInput.setText("Early Breakfast");
        record(activity);
        assertEquals("Early Breakfast has been updated.", BackendTestRunner.toastText());
        assertEquals("Early Breakfast", DietSteps.held("DietMeals", "MealId", "721").get("MealName"));
        // DietMeals still has 2 rows, so edit mode updates meal 721 instead of adding one.
        assertEquals(2, TestServer.get().table("DietMeals").size());
    }

    @Test
    public void addsAMealToAClientsOwnPlanDay() {
        // dietPlanId is empty and a client and date are given instead; the meal must still land on
        // the dayId passed.
        TrainerAddMealPlanActivity activity = DietSteps.open(TrainerAddMealPlanActivity.class, "mode", "add", "dietPlanId", "",
                "clientId", "101", "recordDate", "2026-01-07", "dayId", "752");
        activity.mealNameInput.setText("Dinner");
        record(activity);
        assertEquals("752", DietSteps.held("DietMeals", "MealName", "Dinner").get("DayId"));
    }

    @Test
    public void aShortMealNameIsRefused() {
        TrainerAddMealPlanActivity activity = DietSteps.open(TrainerAddMealPlanActivity.class, "mode", "add", "dietPlanId", "701", "dayId", "712");
        activity.mealNameInput.setText("ab");
        activity.findViewById(R.id.txtMealRecord).performClick();
        // Two characters fail the three-character minimum, and the form stays open.
        assertEquals("Enter Minimum 3 Characters", String.valueOf(activity.mealNameInput.getError()));
        assertTrue(!activity.isFinishing());
    }
}
