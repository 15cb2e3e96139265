/*
 * Checks the screen that shows a client's diet for one day, opened with client, day and date
 * extras. One test reads the day's calories, meal and item rows and the alternate-food sheet. The
 * other leaves the day out, so the date alone decides which day's meals load.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;

@RunWith(BackendTestRunner.class)
public class AssignDietPlanListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        DietSteps.signIn();
    }

    /**
     * Waits until clientDietPlan is set; an empty day still sets it, since the second test reads
     * the error text right after this wait.
     */
    private AssignDietPlanListActivity diet(String... extras) {
        AssignDietPlanListActivity activity = DietSteps.open(AssignDietPlanListActivity.class, extras);
        BackendTestRunner.idleUntil(() -> activity.clientDietPlan != null);
        return activity;
    }

    @Test
    public void showsTheClientsMealsForTheDayAndTheirAlternateFoods() {
        AssignDietPlanListActivity activity = diet("clientId", "101", "clientName", "Ravi Kumar", "dayId", "751", "dayName", "Day 1",
                "recordDate", "2026-01-06");
        assertEquals("165 kcal", activity.lblEarnedCalories.getText().toString());
        View meal = DietSteps.bound(activity.recyclerAssignDietPlan, 0);
        assertTrue(BackendTestRunner.texts(meal).contains("Lunch"));
        View item = DietSteps.bound((RecyclerView) meal.findViewById(R.id.recyclerMealItems), 0);
        assertTrue(BackendTestRunner.texts(item).contains("Brown Rice"));
        // The add-alternate button opens a dialog, whose list is then read through
        // DietSteps.dialog.
        item.findViewById(R.id.btnAddAlternateFood).performClick();
        View sheet = DietSteps.dialog(activity);
        assertTrue(BackendTestRunner.texts(DietSteps.bound((RecyclerView) sheet.findViewById(R.id.rvAlternateFoods), 0)).contains("Oats"));
    }

    @Test
    public void withoutADayTheDateCountedFromTheAssignmentPicksIt() {
        AssignDietPlanListActivity activity = diet("clientId", "101", "recordDate", "2026-01-07");
        // With no dayId only the date varies: the test expects no meals for one date and one meal
        // for the next day.
        assertEquals("No meal found", activity.txtError.getText().toString());
        AssignDietPlanListActivity next = diet("clientId", "101", "recordDate", "2026-01-08");
        assertEquals(1, next.clientDietPlan.getDietPlanList().size());
    }
}
