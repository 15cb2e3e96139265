/*
 * Tests the trainer's custom-exercise screen against the test server. setUp resets the server,
 * signs in, and adds one Exercises row, id 801, owned by trainer user 1. Each test changes that
 * row if it needs to, opens the activity, waits until exerciseList has been filled, and then
 * checks the text the recycler shows. One test checks that an image link with no file extension
 * does not drop the row from the list. The other checks that only the trainer's own row is listed
 * and that deleting it through the confirm dialog removes it on the server too.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class ShowCustomExerciseActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
        // Columns are plain string values keyed by column name; body part "1" and category "1" are
        // shown as "Chest" and "Strength" in the list test.
        Map<String, Object> own = new HashMap<>();
        own.put("ExerciseId", "801");
        own.put("ExerciseName", "Band Pull Apart");
        own.put("BodyPartId", "1");
        own.put("CategoryId", "1");
        own.put("TrainerUserId", "1");
        own.put("CreatedDate", "2026-03-01");
        TestServer.get().table("Exercises").add(own);
    }

    @Test
    public void anExerciseWhoseImageLinkHasNoDotIsStillListed() {
        // The image link is changed after setUp but before the screen opens, so the screen's first
        // load already reads the link without a dot.
        TestServer.get().table("Exercises").stream().filter(e -> "801".equals(e.get("ExerciseId"))).findFirst().get().put("ExerciseImage", "exercises/band-pull-apart");
        ShowCustomExerciseActivity activity = PlansSteps.open(ShowCustomExerciseActivity.class);
        // exerciseList stays empty until the fetch returns, so reading the recycler before this
        // wait would find no rows.
        BackendTestRunner.idleUntil(() -> !activity.exerciseList.isEmpty());
        String shown = BackendTestRunner.texts(activity.recyclerExercise);
        assertTrue(shown, shown.contains("Band Pull Apart"));
    }

    @Test
    public void listsAndDeletesTheTrainersOwnExercises() {
        ShowCustomExerciseActivity activity = PlansSteps.open(ShowCustomExerciseActivity.class);
        BackendTestRunner.idleUntil(() -> !activity.exerciseList.isEmpty());
        // the library's exercises are not the trainer's own
        assertEquals(1, activity.exerciseList.size());
        String shown = BackendTestRunner.texts(activity.recyclerExercise);
        assertTrue(shown, shown.contains("Band Pull Apart") && shown.contains("Chest") && shown.contains("Strength"));

        // With exactly one listed exercise, child 0 is the Band Pull Apart row.
        activity.recyclerExercise.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // Both conditions are needed: the list must empty, and deleting the last exercise must
        // leave the screen open rather than finish it.
        BackendTestRunner.idleUntil(() -> activity.exerciseList.isEmpty() && !activity.isFinishing());
        // The row must be gone from the server table, not only from the local list.
        assertTrue(TestServer.get().table("Exercises").stream().noneMatch(e -> "801".equals(e.get("ExerciseId"))));
        assertTrue(activity.exerciseList.isEmpty());
    }
}
