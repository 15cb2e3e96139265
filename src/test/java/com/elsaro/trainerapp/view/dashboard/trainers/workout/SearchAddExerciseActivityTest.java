package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import app.workout.plan.ui.SetDefinitionSheet;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class SearchAddExerciseActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private static Map<String, Object> onDayTwo(String exerciseId) {
        return TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "501".equals(e.get("WorkoutPlanId"))
                && "2".equals(e.get("DayNumber")) && exerciseId.equals(e.get("ExerciseId"))).findFirst().orElse(null);
    }

    @Test
    public void searchesTheLibraryAndAddsAnExerciseToTheDay() {
        SearchAddExerciseActivity activity = PlansSteps.open(SearchAddExerciseActivity.class, "workoutPlanId", "501",
                "workoutPlanName", "Strength Basics", "selectDay", "Day 2");
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 4);
        activity.searchEditText.setText("push");
        BackendTestRunner.idleUntil(() -> activity.exerciseList.size() == 1);
        assertEquals("Push Up", activity.exerciseList.get(0).getCustomerWorkoutExercise());

        activity.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        BackendTestRunner.idleUntil(() -> onDayTwo("2") != null && PlansSteps.shown(activity, SetDefinitionSheet.class) != null);
        Map<String, Object> added = onDayTwo("2");
        assertNotNull(added);
        assertEquals("2", added.get("Sequence"));
        // its sets are defined next
        assertNotNull(PlansSteps.shown(activity, SetDefinitionSheet.class));
    }
}
