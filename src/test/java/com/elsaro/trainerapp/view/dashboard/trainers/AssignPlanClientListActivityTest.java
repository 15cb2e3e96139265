/*
 * Checks that the screen listing a plan's clients shows the client stored against that plan. The
 * test adds a client-plan row for plan 501 and opens the screen with the type Workout and that
 * plan id. It then waits for the client list and finds the client's name in the shown text.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class AssignPlanClientListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void listsTheClientsOnAPlan() {
        // The row ties the client with user id 101 to plan 501, the plan id passed to the screen
        // below.
        Map<String, Object> assigned = new HashMap<>();
        assigned.put("CustomerUserId", "101");
        assigned.put("WorkoutPlanId", "501");
        TestServer.get().table("ClientWorkoutPlans").add(assigned);
        AssignPlanClientListActivity activity = PlansSteps.open(AssignPlanClientListActivity.class, "screenType", "Workout",
                "planId", "501", "planName", "Strength Basics");
        // The client list stays null or empty until the server answers, so both are checked before
        // its size is read.
        BackendTestRunner.idleUntil(() -> activity.clients != null && !activity.clients.isEmpty());
        assertEquals(1, activity.clients.size());
        // The texts of the whole list are searched, and the message shows them all if the client's
        // name is missing.
        String shown = BackendTestRunner.texts(activity.recyclerView);
        assertTrue(shown, shown.contains("Ravi"));
    }
}
