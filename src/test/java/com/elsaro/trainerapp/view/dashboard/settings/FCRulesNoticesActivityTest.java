/*
 * Checks the screen that lists either the gym's rules or its notices, depending on which settings
 * row opens it. The shared home screen is built once per test after the reset. The helper opens a
 * row, waits for the adapter and lays the list out so its rows exist. The empty case clears the
 * notices table before opening.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class FCRulesNoticesActivityTest {

    /**
     * Built in setUp and reused by the helper, so both rows are opened from the same home screen.
     */
    AppHomePageActivity home;

    @Before
    public void setUp() {
        TestServer.get().reset();
        home = HomeSteps.home();
    }

    private FCRulesNoticesActivity open(String row) {
        Intent open = HomeSteps.settingsRow(home, row);
        FCRulesNoticesActivity activity = Robolectric.buildActivity(FCRulesNoticesActivity.class, open).setup().get();
        // The adapter appears only after the server answers; measure and layout then make the
        // RecyclerView create its child rows.
        BackendTestRunner.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        return activity;
    }

    @Test
    public void theGymsRulesAndNoticesAreListed() {
        FCRulesNoticesActivity rules = open("Gym Rules");
        assertEquals("Gym Rules", ((android.widget.TextView) rules.findViewById(R.id.txtScreenHeading)).getText().toString());
        assertEquals(2, rules.recyclerView.getChildCount());
        // Each row's title and text are read together as one joined line.
        assertEquals("Carry a towel Wipe the machines after use.", BackendTestRunner.texts(rules.recyclerView.getChildAt(0)));
        FCRulesNoticesActivity notices = open("Gym Notices");
        assertEquals(1, notices.recyclerView.getChildCount());
        assertEquals("Holiday hours Open 8 AM to 2 PM on public holidays.", BackendTestRunner.texts(notices.recyclerView.getChildAt(0)));
        assertEquals(View.GONE, notices.noDataLabel.getVisibility());
    }

    @Test
    public void aGymWithoutNoticesShowsTheEmptyLabel() {
        // The table is cleared before the screen opens, so its only request returns no notices.
        TestServer.get().table("FitnessCenterNotices").clear();
        assertEquals(View.VISIBLE, open("Gym Notices").noDataLabel.getVisibility());
    }
}
