/*
 * Tests the screen listing a client's logged sets for one exercise of an assigned plan, and the
 * record screen it leads to. setUp starts the session helper and assigns a plan, and tearDown
 * closes everything it opened. Each test checks the client in, taps the Recorded label on the
 * first row of day 1, and builds the list screen from the intent that tap started. logs() counts
 * the client's SetLogs rows for exercise 1 on the server, so the screen's log count and each new
 * save can be checked against the table itself.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class ShowRecordedWorkoutListActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
        WorkoutSessionSteps.assignPlan();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    /**
     * Reads the table afresh on every call, counting rows for customer 101 and exercise 1; calling
     * it before and after a submit measures how many rows the submit added.
     */
    private static long logs() {
        return TestServer.get().table("SetLogs").stream().filter(l -> "101".equals(l.get("CustomerUserId")) && "1".equals(l.get("ExerciseId"))).count();
    }

    @Test
    public void showsAClientsLogsOfAnExerciseAndRecordsANewOne() {
        // the recorded link of bench press, on day 1 of the programme of the client checked in
        WorkoutSessionSteps.checkIn();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.tapFirstRowOfDay1(R.id.txtRecorded);
        // getNextStartedActivity hands over the intent the tap launched, so the list screen
        // receives the same extras the real navigation would pass.
        ShowRecordedWorkoutListActivity activity = WorkoutSessionSteps.open(ShowRecordedWorkoutListActivity.class, shadowOf(day).getNextStartedActivity());
        // getRecordLogs stays null until the fetch returns, so the assertions below would fail if
        // run before this wait.
        BackendTestRunner.idleUntil(() -> activity.recordExercise.getRecordLogs() != null);
        assertEquals("Bench Press", activity.planNameText.getText().toString());
        assertEquals(1, logs());
        // Every matching server row must appear on the screen, with none filtered out.
        assertEquals(logs(), activity.recordExercise.getRecordLogs().size());
        // Measuring and laying out the list in a fixed 1000 by 2000 box makes it bind its first
        // row, so getChildAt(0) is not null when the next line reads it.
        activity.recordList.measure(0, 0);
        activity.recordList.layout(0, 0, 1000, 2000);
        assertTrue(BackendTestRunner.texts(activity.recordList.getChildAt(0)).startsWith("02/03/2026")); // the logs under their day

        // Tapping the add-record area starts the record screen, which is built below from the
        // intent that tap started.
        activity.findViewById(R.id.linearAddRecord).performClick();
        RecordWorkoutExerciseActivity record = Robolectric.buildActivity(RecordWorkoutExerciseActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The count is taken before the form is filled, so the wait below looks for exactly one
        // new row, for example 1 becoming 2.
        long before = logs();
        record.etRepsCount.setText("12");
        record.etWeight.setText("45");
        record.spinnerWeight.setSelection(1);
        record.etDate.setText("05/03/2026");
        record.findViewById(R.id.txtSubmitRecord).performClick();
        BackendTestRunner.idleUntil(() -> logs() == before + 1);
        // The saved row is taken as the last one in the table, since the server appends new logs.
        Map<String, Object> saved = TestServer.get().table("SetLogs").get(TestServer.get().table("SetLogs").size() - 1);
        assertNotNull(saved);
        // Reps and weight typed as "12" and "45" arrive as the strings "12" and "45" in the Reps
        // and Poundage columns.
        assertEquals("12", saved.get("Reps"));
        assertEquals("45", saved.get("Poundage"));
    }

    @Test
    public void anExerciseWhoseImageLinkHasNoDotOpensItsRecordScreenFilledIn() {
        // Gives the first Exercises row an image link without a dot before check-in, so every
        // screen that follows loads the changed link.
        TestServer.get().table("Exercises").get(0).put("ExerciseImage", "exercises/bench-press");
        WorkoutSessionSteps.checkIn();
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.tapFirstRowOfDay1(R.id.txtRecorded);
        ShowRecordedWorkoutListActivity activity = WorkoutSessionSteps.open(ShowRecordedWorkoutListActivity.class, shadowOf(day).getNextStartedActivity());
        BackendTestRunner.idleUntil(() -> activity.recordExercise.getRecordLogs() != null);
        activity.findViewById(R.id.linearAddRecord).performClick();
        RecordWorkoutExerciseActivity record = Robolectric.buildActivity(RecordWorkoutExerciseActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // the exercise a new record is saved under
        assertEquals("1", record.txtExerciseId.getText().toString());
    }
}
