/*
 * Tests the gym-wide member list. All seeded members appear, a radio button narrows them by member
 * type, and a row opens the client profile. A home filter shows expired memberships only, and in
 * workout assignment mode the checkbox selection is capped at five. The open helper starts the
 * activity in home mode with a filter and waits until clients is non-empty.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class GymClientsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    private GymClientsActivity open(String filter) {
        Intent intent = new Intent().putExtra("screenType", "home").putExtra("filter", filter);
        GymClientsActivity activity = Robolectric.buildActivity(GymClientsActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> !activity.clients.isEmpty());
        return activity;
    }

    @Test
    public void theGymsMembersAreListedByTypeAndOpenTheProfile() {
        GymClientsActivity activity = open("");
        String rows = ClientsSteps.rows(activity.clientsRecycler);
        // All three seeded members appear in the list.
        assertTrue(rows, rows.contains("Ravi Kumar") && rows.contains("Meera Iyer") && rows.contains("Sana Shah"));

        // The gtClientsRadio choice leaves one member; tapping that member's row starts the
        // profile with its id, 102, under clientUserId.
        activity.gtClientsRadio.performClick();
        BackendTestRunner.idleUntil(() -> activity.clients.size() == 1);
        assertEquals("Meera", activity.clients.get(0).getCustomerFirstName());

        ClientsSteps.rows(activity.clientsRecycler);
        activity.clientsRecycler.getChildAt(0).findViewById(com.ydl.fitsculpturetrainer.R.id.linearClientList).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewClientProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("clientUserId"));
    }

    @Test
    public void theHomeFilterShowsOnlyExpiredMemberships() {
        GymClientsActivity activity = open("EX");
        assertEquals(1, activity.clients.size());
        assertEquals("Meera", activity.clients.get(0).getCustomerFirstName());
        // EX keeps only the expired membership and sets the matching filter label.
        assertEquals("Showing only Expire", activity.lblSelectedFilter.getText().toString());
    }

    @Test
    public void selectingOneClientMoreThanTheLimitKeepsTheSelectionAtTheLimit() {
        // six members for a limit of five
        Map<String, Object> sana = ClientsSteps.where("Clients", "CustomerUserId", "103").get(0);
        // Three copies of client 103 under ids 201 to 203 join the three seeded members, giving
        // six.
        for (String id : new String[]{"201", "202", "203"}) {
            Map<String, Object> copy = new HashMap<>(sana);
            copy.put("CustomerUserId", id);
            TestServer.get().table("Clients").add(copy);
        }
        Intent intent = new Intent().putExtra("screenType", "assignWorkout").putExtra("planId", "501").putExtra("workoutPlanDays", "2");
        GymClientsActivity activity = Robolectric.buildActivity(GymClientsActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> activity.clients.size() == 6);
        ClientsSteps.rows(activity.clientsRecycler);
        for (int i = 0; i < 6; i++) activity.clientsRecycler.getChildAt(i).findViewById(com.ydl.fitsculpturetrainer.R.id.chkAssign).performClick();
        // Six checkbox taps leave selectedIds with five comma-separated ids, because the sixth tap
        // does not add one.
        assertEquals(5, activity.selectedIds.split(",").length);
    }
}
