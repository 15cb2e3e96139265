/*
 * Drives the add-exercise screen in "add" mode against the test server after a reset and sign-in.
 * Each test first waits for the body-part list to load, because the pickers need it. Two tests
 * fill the form and press save, then read the Exercises table through `saved`: one checks the
 * stored ids and the rewritten video link, and the other checks that validation stops both
 * attempts. Two more tests use the body-part picker sheet to add, delete and rename the trainer's
 * own body parts. They check both the server table and the list the activity keeps.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import app.workout.plan.ui.AddCategoryDialog;
import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class AddCustomExerciseActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private AddCustomExerciseActivity open() {
        AddCustomExerciseActivity activity = PlansSteps.open(AddCustomExerciseActivity.class, "mode", "add");
        // Until the body-part list arrives, the labels have no options to pick from.
        BackendTestRunner.idleUntil(() -> activity.bodyPartCategories.getBodyPartsList() != null);
        return activity;
    }

    /**
     * Returns the first Exercises row with this name, or null. It serves both as the wait for a
     * save and as the proof that nothing was saved.
     */
    private static Map<String, Object> saved(String name) {
        return TestServer.get().table("Exercises").stream().filter(e -> name.equals(e.get("ExerciseName"))).findFirst().orElse(null);
    }

    @Test
    public void savesAnExerciseWithAYouTubeLink() {
        AddCustomExerciseActivity activity = open();
        activity.exerciseNameInput.setText("Jump Rope");
        activity.bodyPartLabel.performClick();
        PlansSteps.pickOption(activity, "Legs");
        activity.categoryLabel.performClick();
        PlansSteps.pickOption(activity, "Cardio");
        // a watch link is saved as the embed link of its video
        activity.videoLinkInput.setText("https://www.youtube.com/watch?v=abc123&t=15s");
        activity.findViewById(com.ydl.fitsculpturetrainer.R.id.btnAddTrainerData).performClick();

        BackendTestRunner.idleUntil(() -> saved("Jump Rope") != null);
        Map<String, Object> exercise = saved("Jump Rope");
        assertNotNull(exercise);
        // The picked names are stored as ids: in the seeded tables Legs and Cardio both come out
        // as "2".
        assertEquals("2", exercise.get("BodyPartId"));
        assertEquals("2", exercise.get("CategoryId"));
        assertEquals("1", exercise.get("TrainerUserId"));
        // The video id is kept and the query's other part is dropped: watch?v=abc123&t=15s becomes
        // embed/abc123.
        assertEquals("https://www.youtube.com/embed/abc123", exercise.get("VideoLink"));
    }

    @Test
    public void refusesALinkThatIsNotYouTubeAndAMissingBodyPart() {
        AddCustomExerciseActivity activity = open();
        activity.exerciseNameInput.setText("Jump Rope");
        activity.findViewById(com.ydl.fitsculpturetrainer.R.id.btnAddTrainerData).performClick();
        // With no body part chosen, save stops at this toast before the link is looked at.
        assertEquals("Select Body Part", BackendTestRunner.toastText());

        activity.bodyPartLabel.performClick();
        PlansSteps.pickOption(activity, "Legs");
        activity.categoryLabel.performClick();
        PlansSteps.pickOption(activity, "Cardio");
        activity.videoLinkInput.setText("https://vimeo.com/123");
        activity.findViewById(com.ydl.fitsculpturetrainer.R.id.btnAddTrainerData).performClick();
        // The error is set on the link field itself; String.valueOf turns the CharSequence into
        // text for the comparison.
        assertEquals("Invalid You Tube Link", String.valueOf(activity.videoLinkInput.getError()));
        // Neither save attempt stored the exercise.
        assertTrue(saved("Jump Rope") == null);
    }

    @Test
    public void addsAndDeletesABodyPartOfTheTrainersOwn() {
        AddCustomExerciseActivity activity = open();
        activity.bodyPartLabel.performClick();
        // The "+ Add BodyPart" entry opens an OptionListener editor instead of choosing a value.
        PlansSteps.pickOption(activity, "+ Add BodyPart");
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Shoulders");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // The list grows from the two seeded body parts to three once the server has stored the
        // new one.
        BackendTestRunner.idleUntil(() -> activity.bodyPartCategories.getBodyPartsList().size() == 3);
        // The table holds two seeded rows, so the added one sits at index 2.
        Map<String, Object> added = TestServer.get().table("BodyParts").get(2);
        assertEquals("Shoulders", added.get("BodyPartName"));
        assertEquals("1", added.get("TrainerUserId"));
        // The list entry must carry the id the server gave the new row, because later edits and
        // deletes go by that id.
        assertEquals(added.get("BodyPartId"), activity.bodyPartCategories.getBodyPartsList().get(2).getBodyPartId());

        // the reopened sheet has it, with its menu
        ViewGroup list = PlansSteps.shown(activity, AddCategoryDialog.class).getView().findViewById(R.id.recyclerviewCustom);
        PlansSteps.row(list, "Shoulders").findViewById(R.id.moreImg).performClick();
        PlansSteps.pickMenu(R.id.delete);
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // Both the list and the table drop back to the two seeded body parts.
        BackendTestRunner.idleUntil(() -> activity.bodyPartCategories.getBodyPartsList().size() == 2);
        assertEquals(2, TestServer.get().table("BodyParts").size());
    }

    @Test
    public void renamingAnotherBodyPartKeepsTheChosenOneShown() {
        // A trainer-owned body part is seeded before opening, so it lands at index 2 after the two
        // others.
        TestServer.get().table("BodyParts").add(new HashMap<>(Map.of("BodyPartId", "9", "BodyPartName", "Shoulders", "TrainerUserId", "1")));
        AddCustomExerciseActivity activity = open();
        activity.bodyPartLabel.performClick();
        PlansSteps.pickOption(activity, "Legs");
        // The picker is reopened after Legs is chosen, so the rename happens while a choice is
        // shown.
        activity.bodyPartLabel.performClick();
        ViewGroup list = PlansSteps.shown(activity, AddCategoryDialog.class).getView().findViewById(R.id.recyclerviewCustom);
        PlansSteps.row(list, "Shoulders").findViewById(R.id.moreImg).performClick();
        PlansSteps.pickMenu(R.id.edit);
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Upper Back");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // The wait ends once the renamed entry is in the list at index 2.
        BackendTestRunner.idleUntil(() -> "Upper Back".equals(activity.bodyPartCategories.getBodyPartsList().get(2).getBodyPartName()));
        // Renaming a different entry leaves the chosen label unchanged.
        assertEquals("Legs", activity.bodyPartLabel.getText().toString());
    }
}
