/*
 * Tests the exercise search screen that adds library exercises to a workout day. Each test resets
 * the server, signs in, and waits for the four library exercises to load. One test adds an
 * exercise to day 2 of plan 501 and finds the stored row through `onDayTwo`. Another checks that
 * an image path with no dot still lists. A third opens the search for a client's programme
 * instead: it adds squat, logs one Weight & Reps set in the set sheet, and then deletes that set.
 * The sets are matched by the entry id the sheet keeps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.workout.plan.ui.SetDefinitionSheet;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class SearchAddExerciseActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    /**
     * Finds plan 501's day-2 row for the given exercise id, or null, with the plan, day and
     * exercise all matched as strings.
     */
    private static Map<String, Object> onDayTwo(String exerciseId) {
        return TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "501".equals(e.get("WorkoutPlanId"))
                && "2".equals(e.get("DayNumber")) && exerciseId.equals(e.get("ExerciseId"))).findFirst().orElse(null);
    }

    @Test
    public void searchesTheLibraryAndAddsAnExerciseToTheDay() {
        SearchAddExerciseActivity activity = PlansSteps.open(SearchAddExerciseActivity.class, "workoutPlanId", "501",
                "workoutPlanName", "Strength Basics", "selectDay", "Day 2");
        // Four exercises are listed before any search text is entered.
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 4);
        activity.searchEditText.setText("push");
        // The search "push" leaves the single exercise Push Up.
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 1);
        assertEquals("Push Up", activity.exerciseList.get(0).getCustomerWorkoutExercise());

        activity.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        // The set sheet opens after the add, so the wait needs both the stored row and the sheet.
        BackendTestRunner.idleUntil(() -> onDayTwo("2") != null && PlansSteps.shown(activity, SetDefinitionSheet.class) != null);
        Map<String, Object> added = onDayTwo("2");
        assertNotNull(added);
        // The stored Sequence gives the new exercise's place within day 2.
        assertEquals("2", added.get("Sequence"));
        // its sets are defined next
        assertNotNull(PlansSteps.shown(activity, SetDefinitionSheet.class));
    }

    @Test
    public void anExerciseWhoseImageLinkHasNoDotIsStillListed() {
        // The first library exercise gets an image path with no dot.
        TestServer.get().table("Exercises").get(0).put("ExerciseImage", "exercises/bench-press");
        SearchAddExerciseActivity activity = PlansSteps.open(SearchAddExerciseActivity.class, "workoutPlanId", "501",
                "workoutPlanName", "Strength Basics", "selectDay", "Day 2");
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 4);
        // Bench Press must appear among the list's texts even with that path.
        String shown = BackendTestRunner.texts(activity.exerciseRecyclerView);
        assertTrue(shown, shown.contains("Bench Press"));
    }

    @Test
    public void logsAndDeletesASetOfAnExerciseAddedToAClientsProgramme() {
        WorkoutSessionSteps.assignPlan();
        // as a day of the client's programme opens the search
        SearchAddExerciseActivity activity = PlansSteps.open(SearchAddExerciseActivity.class, "workoutPlanId", "",
                "workoutPlanName", "Custom Plan", "selectDay", "1", "clientId", "101");
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 4);
        activity.searchEditText.setText("squat");
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 1);
        activity.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        BackendTestRunner.idleUntil(() -> PlansSteps.shown(activity, SetDefinitionSheet.class) != null);
        SetDefinitionSheet sheet = PlansSteps.shown(activity, SetDefinitionSheet.class);
        // The sheet's static workout id is the entry id, and the set rows are later matched to it
        // by ExerciseInfoId.
        Object entry = SetDefinitionSheet.workoutId;

        sheet.setTypeSpinner.setSelection(1); // Weight & Reps
        // The set type code changes to "1" only after the spinner's selection has been handled, so
        // the rows are built for it.
        BackendTestRunner.idleUntil(() -> "1".equals(sheet.setTypeCode));
        // Measuring 1080 wide and up to 4000 tall, then laying out, makes the recycler create its
        // child rows before getChildAt(0) reads one.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        sheet.recyclerView.layout(0, 0, 1080, 4000);
        View row = sheet.recyclerView.getChildAt(0);
        ((EditText) row.findViewById(R.id.weightL)).setText("60");
        ((EditText) row.findViewById(R.id.repsL)).setText("5");
        row.findViewById(R.id.logBtn).performClick();
        // The first set gets a record id once the server has stored the log.
        BackendTestRunner.idleUntil(() -> SetDefinitionSheet.exerciseSets.get(0).getRecordId() != null);
        List<Map<String, Object>> sets = TestServer.get().table("WorkoutSets").stream().filter(x -> entry.equals(x.get("ExerciseInfoId"))).collect(Collectors.toList());
        assertEquals(1, sets.size());
        // One row is stored for the entry: set 1 with 5 reps at 60.
        assertEquals(List.of("1", "5", "60"), List.of(sets.get(0).get("SetNo"), sets.get(0).get("Reps"), sets.get(0).get("Weight")));

        row.findViewById(R.id.logDeleteBtn).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The wait lasts until no set row for the entry is left after the confirmed delete.
        BackendTestRunner.idleUntil(() -> TestServer.get().table("WorkoutSets").stream().noneMatch(x -> entry.equals(x.get("ExerciseInfoId"))));
        assertTrue(TestServer.get().table("WorkoutSets").stream().noneMatch(x -> entry.equals(x.get("ExerciseInfoId"))));
    }
}
