/*
 * Robolectric test of the exercise volume graphs, reached the way a trainer gets there: client
 * profile, workout card, programme list, analysis menu, then the graph screen. logSet writes set
 * rows for client 101 straight into the server's SetLogs table before any screen opens, one from
 * yesterday and one from two months back. The test then picks body parts in the graph screen's
 * sheet and checks the graph for one part and the empty message for the other. tearDown calls
 * WorkoutSessionSteps.closeAll after each test.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;
import support.PlansSteps;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class ExerciseGraphActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    private static void logSet(String id, String exerciseId, LocalDateTime when) {
        // Builds one set row for client 101 with a fixed check-in, 8 reps and poundage 50; only
        // the id, exercise and time vary.
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("RecordId", id);
        set.put("CustomerUserId", "101");
        set.put("ExerciseId", exerciseId);
        set.put("CheckInId", "901");
        set.put("Reps", "8");
        set.put("Poundage", "50");
        // The time is written as yyyy-MM-dd HH:mm:ss, for example 2026-12-02 18:05:00.
        set.put("RecordDate", when.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        TestServer.get().table("SetLogs").add(set);
    }

    @Test
    public void theVolumeOfEachExerciseOfTheBodyPartIsGraphed() {
        // Exercise 1, logged yesterday, falls inside the month the graphs open on.
        logSet("990", "1", LocalDateTime.now().minusDays(1));
        // a squat logged before the month the graphs open on
        logSet("991", "3", LocalDateTime.now().minusMonths(2));
        // The programme list needs an assigned plan, so the plan is assigned before the profile
        // opens.
        WorkoutSessionSteps.assignPlan();
        // the analysis menu of the client's programme, from the profile's workout card
        NewClientProfileActivity profile = WorkoutSessionSteps.profile();
        profile.workoutCard.performClick();
        AssignWorkoutDayPlanListActivity programme = WorkoutSessionSteps.next(profile, AssignWorkoutDayPlanListActivity.class);
        // The analysis button is used only after the programme's plan has loaded.
        BackendTestRunner.idleUntil(() -> programme.plan != null);
        programme.analysisButton.performClick();
        PlansSteps.pickOption(programme, "Exercise Volume Graphs");
        ExerciseGraphActivity activity = WorkoutSessionSteps.next(programme, ExerciseGraphActivity.class);
        // The part label is tapped only once it is visible, meaning the screen is ready for a
        // pick.
        BackendTestRunner.idleUntil(() -> activity.selectPartLabel.getVisibility() == View.VISIBLE);

        // the body part picked in the sheet of the body parts the client logged sets of
        activity.selectPartLabel.performClick();
        PlansSteps.pickOption(activity, "Chest");
        // volumeGraphs is read only after the pick has filled it.
        BackendTestRunner.idleUntil(() -> !activity.volumeGraphs.isEmpty());
        assertEquals("Chest", activity.selectPartLabel.getText().toString());
        assertEquals("Bench Press", activity.volumeGraphs.get(0).getExerciseName());
        // 8 reps at 50 poundage give 8 × 50 = 400, the volume expected for the first point.
        assertEquals(400f, activity.volumeGraphs.get(0).getGraphValues().get(0).getVolume(), 0f);

        activity.selectPartLabel.performClick();
        PlansSteps.pickOption(activity, "Legs");
        // The only legs set is two months old, so the screen shows its no-data label for Legs.
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No exercise graphs found for Legs\nTry selecting another bodypart", activity.noDataLabel.getText().toString());
    }
}
