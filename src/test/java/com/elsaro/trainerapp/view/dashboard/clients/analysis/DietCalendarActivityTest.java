/*
 * Robolectric test that the diet calendar marks the days client 101 logged meals, read from
 * recordedDays once it has been filled from the server.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class DietCalendarActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theDaysTheClientLoggedMealsAreMarked() {
        DietCalendarActivity activity = Robolectric.buildActivity(DietCalendarActivity.class,
                new Intent().putExtra("customerUserId", "101").putExtra("clientType", "MPT")).setup().get();
        // The wait is on recordedDays because it fills only after the server answers.
        BackendTestRunner.idleUntil(() -> !activity.recordedDays.isEmpty());
        assertEquals(2, activity.recordedDays.size());
        // The marked days are held in ascending order, day 1 before day 3 of the same month.
        assertEquals(CalendarDay.from(2026, 11, 1), activity.recordedDays.get(0));
        assertEquals(CalendarDay.from(2026, 11, 3), activity.recordedDays.get(1));
    }
}
