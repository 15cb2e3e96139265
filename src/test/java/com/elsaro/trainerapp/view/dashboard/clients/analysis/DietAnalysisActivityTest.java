/*
 * Robolectric test of the diet analysis for client 101 over the week ending on the given record
 * date. It checks the totals, the per-meal split and the per-day list built from the server's meal
 * logs.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class DietAnalysisActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theWeeksLoggedMealsAreSummedByMealAndDay() {
        DietAnalysisActivity activity = Robolectric.buildActivity(DietAnalysisActivity.class,
                new Intent().putExtra("customerUserId", "101").putExtra("recordDate", "2026-12-03")).setup().get();
        // The wait is on consumedText because it is filled only once the meals have loaded.
        BackendTestRunner.idleUntil(() -> activity.consumedText.getText().length() > 0);
        // The period is the seven days ending on recordDate, from 2026-11-27 through 2026-12-03.
        assertEquals("2026-11-27 - 2026-12-03", activity.periodText.getText().toString());
        assertEquals("1270", activity.consumedText.getText().toString());
        assertEquals("2", activity.daysLoggedText.getText().toString());
        // Of those 7 days, 2 have meals, leaving 7 − 2 = 5 missed.
        assertEquals("5", activity.daysMissedText.getText().toString());
        // Each share is rounded to a whole percent of the 1270 total: 300/1270 ≈ 23.6 → 24,
        // 550/1270 ≈ 43.3 → 43, 420/1270 ≈ 33.1 → 33. The meals sum to 300 + 550 + 420 = 1270.
        assertEquals("Breakfast: 300 kcal (24%) Lunch: 550 kcal (43%) Dinner: 420 kcal (33%)", BackendTestRunner.texts(activity.breakdownLayout));
        // Only days with meals are listed, and 850 + 420 gives the same 1270 consumed.
        assertEquals("2026-12-01: 850 kcal 2026-12-03: 420 kcal", BackendTestRunner.texts(activity.dailyLayout));
    }
}
