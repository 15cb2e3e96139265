/*
 * Robolectric tests of the set-logging screen for one exercise, reached the way a trainer reaches
 * it: from the client's session screen through a body part and the exercises list, or from a
 * programme day. checkIn() opens a check-in on the test server and returns its id, which
 * setsOnServer uses to read back the SetLogs rows written under it. The tests cover logging,
 * showing and deleting a strength set, logging from a client's programme day, and logging a cardio
 * set. They also cover checking in from the screen, and the refusals when the client is not
 * checked in or reps are missing.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.trainer.workout.views.BodyPartWorkoutFragment;
import app.ui.workout.addset.CardioSetAdapter;
import app.ui.workout.addset.SetLogAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class ExerciseLogActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    /** Bench press as the session's exercise list opens it. */
    private ExerciseLogActivity open() {
        // Body part index 0 is the one whose exercise list includes bench press.
        return open(0, "Bench Press");
    }

    /** The exercise's row in the session that the client's session screen starts with the body part of the row picked there. */
    private ExerciseLogActivity open(int bodyPart, String exercise) {
        BodyPartWorkoutFragment parts = WorkoutSessionSteps.bodyParts();
        WorkoutSessionSteps.rows(parts.bodyPartRecycler);
        // rows() is called first and its list discarded. The getChildAt lookups here rely on the
        // recycler's rows being bound.
        parts.bodyPartRecycler.getChildAt(bodyPart).performClick();
        parts.startWorkoutButton.performClick();
        ExercisesActivity exercises = WorkoutSessionSteps.next(parts.getActivity(), ExercisesActivity.class);
        BackendTestRunner.idleUntil(() -> exercises.verticalRecyclerView.getAdapter() != null);
        // The exercise's position is found by its row text, which is the exercise name alone, so
        // the index points at the child to tap.
        int row = WorkoutSessionSteps.rows(exercises.verticalRecyclerView).indexOf(exercise);
        exercises.verticalRecyclerView.getChildAt(row).findViewById(R.id.titleTxt).performClick();
        ExerciseLogActivity activity = WorkoutSessionSteps.next(exercises, ExerciseLogActivity.class);
        // exerciseLog is set once the log reply is applied, and callers read it straight away.
        BackendTestRunner.idleUntil(() -> activity.exerciseLog != null);
        return activity;
    }

    /**
     * Reads the server's SetLogs rows for one check-in, so each test sees only the sets written
     * under its own check-in.
     */
    private List<Map<String, Object>> setsOnServer(String checkInId) {
        return TestServer.get().table("SetLogs").stream().filter(l -> checkInId.equals(l.get("CheckInId"))).collect(Collectors.toList());
    }

    private SetLogAdapter.SetLogViewHolder row(ExerciseLogActivity activity, int position) {
        WorkoutSessionSteps.rows(activity.currentLogRV);
        // The view holder is looked up by adapter position once rows() has bound the list.
        return (SetLogAdapter.SetLogViewHolder) activity.currentLogRV.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aSetIsLoggedShownAndDeleted() {
        String checkInId = WorkoutSessionSteps.checkIn();
        ExerciseLogActivity activity = open();
        assertEquals(View.VISIBLE, activity.lastLogLayout.getVisibility());
        // The last-log card shows the time of the seeded earlier session.
        assertEquals("2026-03-02 07:10:00", activity.lastLogDateTxt.getText().toString());
        activity.viewDetailsLayout.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
        // View details opens the exercise screen, passing the exercise id in the extra spelled
        // "excerciseId".
        assertEquals("1", details.getStringExtra("excerciseId"));

        SetLogAdapter.SetLogViewHolder empty = row(activity, 0);
        empty.weightField.setText("50");
        empty.repsField.setText("8");
        empty.logButton.performClick();
        // The entry list reaches two entries once the logged set comes back, and drops back to one
        // after the delete below.
        BackendTestRunner.idleUntil(() -> activity.exerciseLog.getCurrentRecordLogs().size() == 2);
        List<Map<String, Object>> sets = setsOnServer(checkInId);
        assertEquals(1, sets.size());
        assertEquals("8", sets.get(0).get("Reps"));
        assertEquals("50", sets.get(0).get("Poundage"));
        // The set is stored with the typed reps and weight and a Kg unit, though no unit was
        // picked on this row.
        assertEquals("Kg", sets.get(0).get("PoundageUnit"));
        assertEquals("8", row(activity, 0).repsField.getText().toString());
        // The volume shown is weight times reps: 50 × 8 = 400.
        assertEquals("400", activity.weightTxt.getText().toString());

        row(activity, 0).deleteButton.performClick();
        // Delete asks for confirmation, and only the positive button sends the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> setsOnServer(checkInId).isEmpty() && activity.exerciseLog.getCurrentRecordLogs().size() == 1);
        assertTrue(setsOnServer(checkInId).isEmpty());
    }

    @Test
    public void aSetLoggedFromTheClientsProgrammeDayIsTheClients() {
        String checkInId = WorkoutSessionSteps.checkIn();
        WorkoutSessionSteps.assignPlan();
        // the log button of bench press, on day 1 of the programme of the client checked in
        AssignWorkoutExerciseListActivity day = WorkoutSessionSteps.tapFirstRowOfDay1(R.id.txtAddRecord);
        ExerciseLogActivity activity = WorkoutSessionSteps.next(day, ExerciseLogActivity.class);
        BackendTestRunner.idleUntil(() -> activity.exerciseLog != null);
        assertEquals("2026-03-02 07:10:00", activity.lastLogDateTxt.getText().toString()); // the client's last session

        SetLogAdapter.SetLogViewHolder empty = row(activity, 0);
        empty.weightField.setText("50");
        empty.repsField.setText("8");
        empty.logButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog.getCurrentRecordLogs().size() == 2);
        assertEquals(1, setsOnServer(checkInId).size());
        // The stored set carries the checked-in client's id, 101, together with its reps.
        assertEquals("101 8", setsOnServer(checkInId).get(0).get("CustomerUserId") + " " + setsOnServer(checkInId).get(0).get("Reps"));
    }

    @Test
    public void aCardioSetIsLoggedByTimeDistanceAndCalories() {
        String checkInId = WorkoutSessionSteps.checkIn();
        ExerciseLogActivity activity = open(1, "Treadmill Run");
        // Treadmill run, under body part 1, is logged by time, so the list uses cardio rows
        // instead of weight-and-reps rows.
        assertTrue(activity.logOnlyTime);
        WorkoutSessionSteps.rows(activity.currentLogRV);
        CardioSetAdapter.CardioSetViewHolder row = (CardioSetAdapter.CardioSetViewHolder) activity.currentLogRV.findViewHolderForAdapterPosition(0);
        row.timeEdit.setText("20");
        row.distanceEdit.setText("3");
        row.caloriesEdit.setText("250");
        row.logButton.performClick();
        BackendTestRunner.idleUntil(() -> !setsOnServer(checkInId).isEmpty());
        Map<String, Object> set = setsOnServer(checkInId).get(0);
        // Each value is stored with a fixed unit: seconds for time, kilometres for distance and
        // kilocalories for calories.
        assertEquals(java.util.Arrays.asList("20", "Sec", "3", "Km", "250", "Kcal"), java.util.Arrays.asList(set.get("Time"), set.get("TimeUnit"),
                set.get("Distance"), set.get("DistanceUnit"), set.get("Calories"), set.get("CaloriesUnit")));
    }

    @Test
    public void aClientNotCheckedInIsCheckedInFromTheLog() {
        AppApplication.checkedInId = "";
        ExerciseLogActivity activity = open();
        // With checkedInId cleared, the screen shows a check-in card.
        assertEquals(View.VISIBLE, activity.checkInCard.getVisibility());
        activity.checkInClient.performClick();
        // There are two waits: first for the check-in reply to set checkedInId, then for the card
        // to be hidden.
        BackendTestRunner.idleUntil(() -> !"".equals(AppApplication.checkedInId));
        BackendTestRunner.idleUntil(() -> activity.checkInCard.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.checkInCard.getVisibility());
        // The stored id is that of the server's open check-in row, the one with an empty checkout
        // time.
        assertEquals(AppApplication.checkedInId, TestServer.get().table("ClientCheckIns").stream()
                .filter(c -> "".equals(c.get("CheckOutTime"))).findFirst().get().get("Id"));
    }

    @Test
    public void addSetWhileNotCheckedInAddsNoSet() {
        AppApplication.checkedInId = "";
        ExerciseLogActivity activity = open();
        int sets = activity.exerciseLog.getCurrentRecordLogs().size();
        activity.addNewSetBtn.performClick();
        // No wait is needed, because the add is refused on the spot and the entry count stays as
        // it was.
        assertEquals(sets, activity.exerciseLog.getCurrentRecordLogs().size());
    }

    @Test
    public void aSetNeedsItsReps() {
        WorkoutSessionSteps.checkIn();
        ExerciseLogActivity activity = open();
        SetLogAdapter.SetLogViewHolder empty = row(activity, 0);
        empty.weightField.setText("50");
        empty.logButton.performClick();
        // A row with a weight but no reps is rejected with a toast, and no set is written.
        assertEquals("Enter valid reps", BackendTestRunner.toastText());
        assertTrue(setsOnServer("900").isEmpty());
    }
}
