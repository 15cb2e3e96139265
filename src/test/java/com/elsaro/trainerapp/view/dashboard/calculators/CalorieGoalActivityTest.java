/*
 * Fills in the calorie-goal calculator as a trainer would, then checks the daily calories, the
 * days to reach the goal and where the result goes. The pick helper opens a field's bottom sheet,
 * found by its DAYS_SHEET tag, lays out the sheet's list and taps a row. weightLossPlan opens the
 * screen with the body details as extras, then uses pick in turn for activity level, goal and
 * speed. With a clientId, the result is saved on the server as a calorie budget before it is
 * returned; without one, it goes straight back to the caller.
 */
package com.elsaro.trainerapp.view.dashboard.calculators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.utils.CustomInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import app.fitness.goal.GoalSpeedSheetFragment;
import app.pelsania.activitylevel.ActivityLevelSheet;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class CalorieGoalActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    /** Taps the field that opens a sheet and picks the sheet's row. */
    private static void pick(CalorieGoalActivity activity, CustomInputLayout field, int row) {
        field.labelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET");
        // Both sheets share the DAYS_SHEET tag but expose their lists under different fields, so
        // the sheet's type decides which list to read.
        RecyclerView rows = sheet instanceof ActivityLevelSheet ? ((ActivityLevelSheet) sheet).list : ((GoalSpeedSheetFragment) sheet).recyclerView;
        // The list is laid out so its rows exist as child views that can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(row).performClick();
        // The looper is idled again so the pick is applied before the next field is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 80 kg, aiming at 75 kg by half a kilo a week: a 30-year-old sedentary man (or woman) of 5 ft 9 in. */
    private static CalorieGoalActivity weightLossPlan(String gender, Intent open) {
        // Height is given in decimal feet: 5.75 ft is 5 ft 9 in.
        CalorieGoalActivity activity = Robolectric.buildActivity(CalorieGoalActivity.class, open.putExtra("screenType", "calculate")
                .putExtra("weightKg", "80").putExtra("height", "5.75").putExtra("age", "30").putExtra("gender", gender)).setup().get();
        // Row 0 of each sheet selects Sedentary, the weight-loss goal and half a kilo a week, as
        // the activity and speed labels checked below confirm.
        pick(activity, activity.activityField, 0);
        pick(activity, activity.goalField, 0);
        activity.targetWeightField.setEdtValue("75");
        pick(activity, activity.speedField, 0);
        activity.calculateButton.performClick();
        return activity;
    }

    @Test
    public void aClientsWeightLossGoalIsCalculatedAndSavedAsTheirCalorieBudget() {
        CalorieGoalActivity activity = weightLossPlan("male", new Intent().putExtra("clientId", "101")); // as the client's diet plans open it
        assertEquals("Sedentary", activity.activityField.getLabelValue());
        assertEquals("Lose \u00bd kg per week", activity.speedField.getLabelValue());
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals("1656.79", activity.txtDailyCal.getText().toString());
        // Losing 80 - 75 = 5 kg at 0.5 kg a week takes 10 weeks, shown as 70 days.
        assertEquals("70", activity.txtGoalDays.getText().toString());
        activity.saveToLogsButton.performClick();
        BackendTestRunner.idleUntil(() -> "Calculated calories have been saved.".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        Map<String, Object> budget = TestServer.get().table("CalorieBudgets").get(0);
        assertEquals("101", budget.get("CustomerUserId"));
        // The loss goal is sent as code "2", the target weight as a decimal string and the weekly
        // pace in kilos.
        assertEquals("2", budget.get("GoalCode"));
        assertEquals("75.0", budget.get("TargetWeightKg"));
        assertEquals("0.5", budget.get("CustomerWeeklyWeightTarget"));
        // The stored value keeps more decimals than the two shown on screen, so only its start is
        // compared.
        assertTrue(budget.get("DailyTargetCalories").toString().startsWith("1656.78"));
        assertEquals("Calculated calories have been saved.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing the success alert is what returns the result, carrying the calories as shown
        // on screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1656.79", shadowOf(activity).getResultIntent().getStringExtra("calories"));
    }

    @Test
    public void withoutAClientTheGoalGoesBackToTheCallerAndNothingIsSaved() {
        CalorieGoalActivity activity = weightLossPlan("male", new Intent()); // as the fitness tools open it
        // Without a client, the save button returns the result at once and no budget row is
        // written.
        activity.saveToLogsButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("1656.79", shadowOf(activity).getResultIntent().getStringExtra("calories"));
        assertTrue(activity.isFinishing());
        assertTrue(TestServer.get().table("CalorieBudgets").isEmpty());
    }

    @Test
    public void aWomansGoalIsCalculatedWithTheFemaleFormula() {
        // opened for a female client, her gender card left as it opens
        CalorieGoalActivity activity = weightLossPlan("female", new Intent());
        // The same body and plan with the female formula gives 1373.86 instead of 1656.79.
        assertEquals("1373.86", activity.txtDailyCal.getText().toString());
    }

    @Test
    public void aLossGoalAboveTheCurrentWeightOrWithoutAnActivityLevelIsRefused() {
        // No gender and no activity level are given here, and the 85 kg target is above the
        // current 80 kg for a loss goal.
        CalorieGoalActivity activity = Robolectric.buildActivity(CalorieGoalActivity.class, new Intent().putExtra("screenType", "calculate")
                .putExtra("weightKg", "80").putExtra("height", "5.75").putExtra("age", "30")).setup().get();
        pick(activity, activity.goalField, 0);
        activity.targetWeightField.setEdtValue("85");
        pick(activity, activity.speedField, 0);
        activity.calculateButton.performClick();
        assertEquals("Target weight is greater than current weight", activity.targetWeightField.errorText.getText().toString());
        // The missing activity level is flagged alongside the weight error, and no result is
        // shown.
        assertEquals(View.VISIBLE, activity.activityField.errorText.getVisibility());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
    }

    @Test
    public void aSpeedNeedsAGoalFirst() {
        CalorieGoalActivity activity = Robolectric.buildActivity(CalorieGoalActivity.class, new Intent().putExtra("screenType", "calculate")).setup().get();
        // The speed sheet depends on the chosen goal, so tapping speed first only marks the goal
        // field and opens no sheet.
        activity.speedField.labelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Goal", activity.goalField.errorText.getText().toString());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("DAYS_SHEET"));
    }
}
