/*
 * Checks the diet plan screen that a day tap on a client's diet calendar opens. Each test runs
 * against a reset TestServer with a signed-in user. The helper opens client 101's calendar, waits
 * for its recorded days, and taps a January day. It then builds the screen from the intent that
 * tap started and returns it once the plan has loaded. One test compares a planned meal before and
 * after a matching log row is added to the server, and the other checks that a day before
 * assignment shows no plan.
 */
package com.elsaro.trainerapp.view.dashboard.clients.diet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietCalendarActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;
import support.SessionSteps;

@RunWith(BackendTestRunner.class)
public class DietPlanActivityTest {

    @Before
    public void setUp() {
        // The reset comes before sign-in so every test starts from the server's seed rows, and
        // rows that earlier tests added cannot change the counts asserted here.
        TestServer.get().reset();
        DietSteps.signIn();
    }

    /** Ravi Kumar's diet on a day of January 2026, opened from his diet calendar. */
    private ActivityController<DietPlanActivity> dayOfJanuary(int day) {
        DietCalendarActivity calendar = Robolectric.buildActivity(DietCalendarActivity.class,
                new Intent().putExtra("customerUserId", "101").putExtra("clientType", "MPT")).setup().get();
        // The tap is made only after the calendar's asynchronous load has filled recordedDays.
        BackendTestRunner.idleUntil(() -> !calendar.recordedDays.isEmpty());
        SessionSteps.tap(calendar.calendarView, CalendarDay.from(2026, 0, day));
        // The screen is built from the intent the calendar actually started, so it gets exactly
        // the extras the tap put there.
        ActivityController<DietPlanActivity> screen = Robolectric.buildActivity(DietPlanActivity.class, Shadows.shadowOf(calendar).getNextStartedActivity());
        // The lifecycle is stepped by hand on the kept controller, so the caller can later pause
        // and resume this same instance.
        DietPlanActivity activity = screen.create().start().postCreate(null).resume().get();
        BackendTestRunner.idleUntil(() -> activity.customerDietPlan != null);
        return screen;
    }

    @Test
    public void aDayOfTheDietCalendarShowsThatDayOfTheClientsPlanWithWhatTheyLogged() {
        // the day Ravi Kumar's plan was assigned: its Day 1
        ActivityController<DietPlanActivity> screen = dayOfJanuary(6);
        DietPlanActivity activity = screen.get();
        assertEquals("Lunch 01:00 PM Brown Rice\nQuantity: 150 grams | 165 kcal", BackendTestRunner.texts(DietSteps.bound(activity.dietRecycler, 0)));
        assertEquals("0 kcal", activity.earnedCaloriesText.getText().toString());
        // he logs that lunch in his own app; the screen shows it when it comes back
        TestServer.get().table("DietLogs").add(new LinkedHashMap<>(Map.of("CustomerUserId", "101", "RecordDate", "2026-01-06", "MealType", "Lunch",
                "FoodName", "Brown Rice", "Calories", "165")));
        // Clearing the field makes the wait below see the reload that resume starts; without it
        // the wait would pass at once on the stale plan.
        activity.customerDietPlan = null;
        screen.pause().resume();
        BackendTestRunner.idleUntil(() -> activity.customerDietPlan != null);
        // The logged row matches this meal, so the row gains a check mark and the earned total
        // becomes its 165 kcal.
        assertEquals("Lunch 01:00 PM \u2713 Brown Rice\nQuantity: 150 grams | 165 kcal", BackendTestRunner.texts(DietSteps.bound(activity.dietRecycler, 0)));
        assertEquals("165 kcal", activity.earnedCaloriesText.getText().toString());
        assertEquals("3.5 gm", activity.proteinText.getText().toString());
    }

    @Test
    public void aDayBeforeThePlanWasAssignedHasNoPlanDay() {
        DietPlanActivity activity = dayOfJanuary(4).get();
        // With no plan day, the loaded plan has an empty list and the empty layout is what the
        // user sees.
        assertEquals(0, activity.customerDietPlan.getDietPlanList().size());
        assertEquals(android.view.View.VISIBLE, activity.emptyLayout.getVisibility());
    }
}
