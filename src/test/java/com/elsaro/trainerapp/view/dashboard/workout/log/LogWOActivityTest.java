/*
 * Robolectric tests of the set form reached from a programme day. open() assigns the plan, then
 * walks the client's session screen, the plan card, day 1 and the log button on the bench press
 * card. setUp allows weight training for every test. The screen starts with a check-in panel, and
 * pressing its button sets exerciseLog and checkInId. Only after that does a submitted set reach
 * the server's SetLogs table, which sets() reads back per check-in.
 */
package com.elsaro.trainerapp.view.dashboard.workout.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.trainer.core.view.screens.workout.adapters.WorkoutExercisesAdapter;
import app.trainer.workout.views.BodyPartWorkoutFragment;
import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class LogWOActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
        // weightTrainingAllowed is a static field, so it is set before any screen opens.
        AppApplication.weightTrainingAllowed = true;
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    /** Bench press of the programme's day 1, as the client's session screen reaches it: the workout plan card, day 1's
     *  exercises and the bench press card's log button. */
    private LogWOActivity open() {
        // assignPlan runs inside open, so each test has the programme whose day 1 the walk
        // reaches.
        WorkoutSessionSteps.assignPlan();
        BodyPartWorkoutFragment parts = WorkoutSessionSteps.bodyParts();
        parts.viewPlanCard.performClick();
        WorkoutDaysActivity days = WorkoutSessionSteps.next(parts.getActivity(), WorkoutDaysActivity.class);
        BackendTestRunner.idleUntil(() -> days.workoutDays != null);
        WorkoutSessionSteps.rows(days.workoutDaysRecycler);
        days.workoutDaysRecycler.getChildAt(0).findViewById(R.id.dayCard).performClick();
        ExercisesActivity exercises = WorkoutSessionSteps.next(days, ExercisesActivity.class);
        BackendTestRunner.idleUntil(() -> exercises.exercisesRecyclerView.getAdapter() != null);
        WorkoutSessionSteps.rows(exercises.exercisesRecyclerView);
        ((WorkoutExercisesAdapter.CardViewHolder) exercises.exercisesRecyclerView.findViewHolderForAdapterPosition(0)).logButton.performClick();
        return WorkoutSessionSteps.next(exercises, LogWOActivity.class);
    }

    private List<Map<String, Object>> sets(String checkInId) {
        return TestServer.get().table("SetLogs").stream().filter(l -> checkInId.equals(l.get("CheckInId"))).collect(Collectors.toList());
    }

    @Test
    public void theClientIsCheckedInAndSetsAreLoggedEditedAndDeleted() {
        LogWOActivity activity = open();
        assertEquals(View.VISIBLE, activity.checkInLayout.getVisibility());
        activity.checkInButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog != null);
        // The check-in id is read only after the wait, once the check-in has completed.
        String checkInId = activity.checkInId;
        assertEquals(View.VISIBLE, activity.lastLogCard.getVisibility());

        activity.repsEditText.setText("12");
        activity.weightEditText.setText("45");
        // Spinner index 1 is stored as Kg. With no unit picked, the form asks for one instead, as
        // aWeightNeedsItsUnit shows.
        activity.weightUnitSpinner.setSelection(1);
        activity.submitSetButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog.getCurrentRecordLogs().size() == 1);
        assertEquals(Arrays.asList("12", "45", "Kg"), Arrays.asList(sets(checkInId).get(0).get("Reps"), sets(checkInId).get(0).get("Poundage"),
                sets(checkInId).get(0).get("PoundageUnit")));
        // The row text joins the column headers with the set's values, and the missing time shows
        // as "--".
        assertEquals("Set No. Reps Weight Time 1 12 45 Kg --", WorkoutSessionSteps.rows(activity.currentLogRecycler).get(0));

        WorkoutSessionSteps.rows(activity.currentLogRecycler);
        // Edit loads the set back into the form, and the unit is picked again before resubmitting.
        activity.currentLogRecycler.getChildAt(0).findViewById(R.id.editBtn).performClick();
        activity.repsEditText.setText("15");
        activity.weightUnitSpinner.setSelection(1);
        activity.submitSetButton.performClick();
        BackendTestRunner.idleUntil(() -> "15".equals(activity.exerciseLog.getCurrentRecordLogs().get(0).getReps()));
        // The edit updates the same set rather than adding a new one: there is still one row, and
        // its reps are now 15.
        assertEquals(1, sets(checkInId).size());
        assertEquals("15", sets(checkInId).get(0).get("Reps"));

        WorkoutSessionSteps.rows(activity.currentLogRecycler);
        activity.currentLogRecycler.getChildAt(0).findViewById(R.id.deleteBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog.getCurrentRecordLogs().isEmpty());
        // The server row is gone once the confirmed delete has emptied the local list.
        assertTrue(sets(checkInId).isEmpty());
    }

    @Test
    public void aCheckedInClientsProgrammeDayLogsIntoTheOpenCheckIn() {
        // The client is checked in before the screen opens, so its check-in button reuses that
        // check-in. The screen's id matches, and client 101 still has exactly one open check-in.
        String checkInId = WorkoutSessionSteps.checkIn();
        LogWOActivity activity = open();

        assertEquals(View.VISIBLE, activity.checkInLayout.getVisibility());
        activity.checkInButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog != null);
        assertEquals(View.VISIBLE, activity.currentLogLayout.getVisibility());
        assertEquals(checkInId, activity.checkInId);
        assertEquals(1, TestServer.get().table("ClientCheckIns").stream().filter(c -> "101".equals(c.get("CustomerUserId")) && "".equals(c.get("CheckOutTime"))).count());
    }

    @Test
    public void aWeightNeedsItsUnit() {
        LogWOActivity activity = open();
        activity.checkInButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.exerciseLog != null);
        activity.repsEditText.setText("12");
        activity.weightEditText.setText("45");
        activity.submitSetButton.performClick();
        // With no unit picked, the form shows the "Select Weight Unit" message and no set is sent.
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Select Weight Unit"));
        assertTrue(BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Select Weight Unit"));
        assertTrue(sets(activity.checkInId).isEmpty());
    }

    @Test
    public void aSetSubmittedBeforeTheCheckInIsNotSent() {
        // the add-set form is open on a fresh screen: the client is not checked in and no log is loaded
        LogWOActivity activity = open();
        activity.repsEditText.setText("12");
        activity.submitSetButton.performClick();
        // The wait is on OkHttp's running calls, so any request the submit had started would have
        // finished before the checks.
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        assertEquals(View.VISIBLE, activity.checkInLayout.getVisibility());
        assertEquals(1, TestServer.get().table("SetLogs").size()); // only the set of the client's earlier session
    }
}
