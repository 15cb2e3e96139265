/*
 * Drives the day-list screen of workout plan 501, day 1, against an in-memory TestServer, and
 * checks both the widgets and the server tables the screen writes. Each test starts from a reset
 * server and a signed-in user, then opens the screen with the same extras and waits for its
 * adapter before touching the list. The helpers dayOne, dayRecord and benchSets read back the rows
 * the screen changes in WorkoutPlanExercises, WorkoutPlanDays and WorkoutSets. SetDefinitionSheet
 * keeps its sets and chosen round in static fields, so the tests read those directly rather than
 * through a sheet instance.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.filter.ChangeDayNameFragment;
import app.trainer.workout.adapter.SetRowViewHolder;
import app.trainer.workout.adapter.SetsAdapter;
import app.trainer.workout.record.RecordActionHandler;
import app.workout.plan.ui.SetDefinitionSheet;
import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class WorkoutExerciseDayListsActivityTest {

    @Before
    public void setUp() {
        // Resets the shared server so rows changed by an earlier test, such as a renamed day or
        // deleted exercises, are not seen here; signing in follows, against that reset state.
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    private WorkoutExerciseDayListsActivity open() {
        // Extras are alternating key/value strings; plan id 501 and "Day 1" must match the rows
        // the helpers filter on, and bodyPart "Chest" is what the day-name label shows before any
        // rename.
        WorkoutExerciseDayListsActivity activity = PlansSteps.open(WorkoutExerciseDayListsActivity.class, "operation", "ShowList",
                "selectDay", "Day 1", "bodyPart", "Chest", "workoutPlanName", "Strength Basics", "workoutPlanId", "501", "planStatus", "Private");
        // The list is filled asynchronously after the screen starts, so reading rows or counts
        // before the adapter is set would see an empty recycler.
        BackendTestRunner.idleUntil(() -> activity.adapter != null);
        return activity;
    }

    private static List<Object> dayOne() {
        // Table values are strings, so ids are compared as "501" and "1"; each row maps to its
        // ExerciseInfoId, so the size is the number of exercise entries on day 1.
        return TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "501".equals(e.get("WorkoutPlanId"))
                && "1".equals(e.get("DayNumber"))).map(e -> e.get("ExerciseInfoId")).collect(Collectors.toList());
    }

    private static Map<String, Object> dayRecord() {
        // get() throws NoSuchElementException if the plan has no day-1 row, which fails the test
        // instead of returning null.
        return TestServer.get().table("WorkoutPlanDays").stream().filter(d -> "501".equals(d.get("WorkoutPlanId"))
                && "1".equals(d.get("DayNumber"))).findFirst().get();
    }

    @Test
    public void showsTheDaysExercisesAndRenamesTheDay() {
        WorkoutExerciseDayListsActivity activity = open();
        // Two seeded entries give the plural form; after one delete the same label reads "1
        // Exercise".
        assertEquals("2 Exercises", activity.exerciseCountText.getText().toString());
        String shown = BackendTestRunner.texts(activity.exerciseRecycler);
        assertTrue(shown, shown.contains("Bench Press") && shown.contains("Chest"));
        // Entries keep the server's order, so the second seeded entry sits at index 1.
        assertEquals("Push Up", activity.adapter.workoutDays.get(1).getCustomerWorkoutExercise());
        // Before a rename the label falls back to the body part passed in the extras.
        assertEquals("Day Name : Chest", activity.alternativeNameText.getText().toString());

        activity.editImage.performClick();
        // Looks up the bottom sheet the edit icon opened, by fragment class.
        ChangeDayNameFragment sheet = PlansSteps.shown(activity, ChangeDayNameFragment.class);
        ((EditText) sheet.getView().findViewById(R.id.etDayName)).setText("Push Day");
        sheet.getView().findViewById(R.id.txtSubmit).performClick();
        // The rename is saved asynchronously, so the test waits on the suffix while the "Day Name
        // : " prefix stays fixed.
        BackendTestRunner.idleUntil(() -> activity.alternativeNameText.getText().toString().endsWith("Push Day"));
        assertEquals("Day Name : Push Day", activity.alternativeNameText.getText().toString());
        // The new name is stored in the day row's TotalBodyPart column.
        assertEquals("Push Day", dayRecord().get("TotalBodyPart"));
    }

    @Test
    public void anExerciseWhoseImageLinkHasNoDotIsStillListed() {
        // Gives the first seeded exercise an image path with no extension before the screen loads,
        // so the list must still bind that row.
        TestServer.get().table("Exercises").get(0).put("ExerciseImage", "exercises/bench-press");
        String shown = BackendTestRunner.texts(open().exerciseRecycler);
        assertTrue(shown, shown.contains("Bench Press"));
    }

    @Test
    public void addsAnExerciseFromTheLibraryToTheDay() {
        // the trainer's own multi-series exercise, as the custom exercise screen saves it (no sets to define on adding it)
        TestServer.get().table("Exercises").add(new LinkedHashMap<>(Map.of("ExerciseId", "5", "ExerciseName", "Clean and Press",
                "BodyPartId", "1", "CategoryId", "1", "ExerciseType", "", "TrainerUserId", "1", "IsSingleExercise", "0")));
        // start keeps the ActivityController, which the test needs to pause and stop the day list
        // later; open only returns the activity.
        ActivityController<WorkoutExerciseDayListsActivity> day = PlansSteps.start(WorkoutExerciseDayListsActivity.class, "operation", "ShowList",
                "selectDay", "Day 1", "bodyPart", "Chest", "workoutPlanName", "Strength Basics", "workoutPlanId", "501", "planStatus", "Private");
        BackendTestRunner.idleUntil(() -> day.get().adapter != null);
        day.get().addButton.performClick();
        // Robolectric records the intent instead of launching it, so the search screen is built by
        // hand from this intent to keep its extras.
        Intent next = shadowOf(day.get()).getNextStartedActivity();
        // the search covers the day list, which Android stops
        day.pause().stop();
        SearchAddExerciseActivity search = Robolectric.buildActivity(SearchAddExerciseActivity.class, next).setup().get();
        // Five library exercises are listed, the one added above included.
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 5);
        search.searchEditText.setText("clean");
        // Typing "clean" narrows the list to the one added exercise whose name starts with a
        // capital, so the search ignores case.
        BackendTestRunner.idleUntil(() -> search.exerciseList.size() == 1);
        search.exerciseRecyclerView.getChildAt(0).findViewById(R.id.txtAddExercise).performClick();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.toastText() != null);
        assertEquals("Clean and Press has been added", BackendTestRunner.toastText());
        // The match is on ExerciseId "5", the library id added above, not on an ExerciseInfoId.
        assertTrue(TestServer.get().table("WorkoutPlanExercises").stream().anyMatch(e -> "501".equals(e.get("WorkoutPlanId"))
                && "1".equals(e.get("DayNumber")) && "5".equals(e.get("ExerciseId"))));
    }

    @Test
    public void deletesOneExerciseThenAllOfTheDay() {
        WorkoutExerciseDayListsActivity activity = open();
        // Deleting asks for confirmation; PlansSteps.answer presses the dialog's positive button.
        activity.exerciseRecycler.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // The row leaves the adapter only after the server replies, so the test waits for a count
        // of 1.
        BackendTestRunner.idleUntil(() -> activity.adapter.getItemCount() == 1);
        assertEquals("1 Exercise", activity.exerciseCountText.getText().toString());
        // The deletion also reached the server: one day-1 entry remains.
        assertEquals(1, dayOne().size());

        activity.deleteAllButton.performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // Once the day is empty the screen shows its empty-state message instead of a list.
        BackendTestRunner.idleUntil(() -> "Add exercises using below options".equals(activity.errorText.getText().toString()));
        assertTrue(dayOne().isEmpty());
        // the other day keeps its exercise
        assertEquals(1, TestServer.get().table("WorkoutPlanExercises").stream().filter(e -> "501".equals(e.get("WorkoutPlanId"))).count());
    }

    @Test
    public void savesAutoPlayAndTheDayNote() {
        WorkoutExerciseDayListsActivity activity = open();
        // Toggling the checkbox saves at once, with no separate save button.
        activity.autoPlayCheckBox.performClick();
        // CanAutoPlay is stored as the string "1".
        BackendTestRunner.idleUntil(() -> TestServer.get().table("WorkoutPlanDays").stream().anyMatch(d -> "1".equals(d.get("CanAutoPlay"))));
        assertEquals("1", dayRecord().get("CanAutoPlay"));

        activity.editNoteImage.performClick();
        // OptionListener is shown as a fragment whose view holds the note field and save button.
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Slow negatives");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // The note label adds a "Note: " prefix to the saved text.
        BackendTestRunner.idleUntil(() -> "Note: Slow negatives".equals(activity.noteText.getText().toString()));
        assertEquals("Slow negatives", dayRecord().get("DayNotes"));
    }

    /**
     * Opens the set-definition sheet for the first exercise row and returns it once shown.
     */
    private static SetDefinitionSheet editFirst(WorkoutExerciseDayListsActivity activity) {
        WorkoutSessionSteps.rows(activity.exerciseRecycler);
        activity.exerciseRecycler.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // The sheet appears only after its data loads, so the test waits for it and then looks it
        // up again to return it.
        BackendTestRunner.idleUntil(() -> PlansSteps.shown(activity, SetDefinitionSheet.class) != null);
        return PlansSteps.shown(activity, SetDefinitionSheet.class);
    }

    @Test
    public void editsAnExercisesSetsNoteAndRound() {
        WorkoutExerciseDayListsActivity activity = open();
        SetDefinitionSheet sheet = editFirst(activity);
        // the exercise's saved set, of its saved type
        assertEquals("10", SetDefinitionSheet.exerciseSets.get(0).getReps());
        assertEquals("1", sheet.setTypeCode);

        sheet.noteEdit.setText("Pause at the bottom");
        // The spinner is driven by index, found by name in roundNames; selectedRoundName changes
        // through the spinner's listener, which runs later, hence the wait.
        sheet.roundSpinner.setSelection(sheet.roundNames.indexOf("Warm Up"));
        BackendTestRunner.idleUntil(() -> "Warm Up".equals(SetDefinitionSheet.selectedRoundName));
        sheet.submitButton.performClick();
        // Submitting updates the first entry in the day adapter, which shows once its round reads
        // "Warm Up".
        BackendTestRunner.idleUntil(() -> "Warm Up".equals(activity.adapter.workoutDays.get(0).getCustomerRoundUnit()));
        // the day's row: the round picked, the note, the set's weight in its unit
        String row = WorkoutSessionSteps.rows(activity.exerciseRecycler).get(0);
        // "40 Kg" is the saved set's weight with its unit suffix.
        assertTrue(row, row.contains("Warm Up") && row.contains("Note: Pause at the bottom") && row.contains("40 Kg"));
        // opened again, the sheet keeps the set type and its set
        SetDefinitionSheet again = editFirst(activity);
        assertEquals("1", again.setTypeCode);
        assertEquals("10", SetDefinitionSheet.exerciseSets.get(0).getReps());
    }

    @Test
    public void aSetRowBoundTwiceReportsAnEditOnce() {
        SetDefinitionSheet sheet = editFirst(open());
        SetsAdapter adapter = sheet.setsAdapter;
        // Creates and binds a holder straight through the adapter, outside the recycler's own
        // layout, binding it twice at position 0.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(sheet.recyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 0); // the row scrolled away and back
        int[] calls = {0};
        // The listener is replaced after both binds, so exactly one counted call also shows the
        // row reads adapter.listener when edited rather than keeping the one present at bind time.
        adapter.listener = (RecordActionHandler) Proxy.newProxyInstance(RecordActionHandler.class.getClassLoader(),
                new Class<?>[]{RecordActionHandler.class}, (proxy, method, args) -> {
                    // Only weightUpdated is counted; returning null from the proxy suits only void
                    // or reference-typed handler methods.
                    if ("weightUpdated".equals(method.getName())) calls[0]++;
                    return null;
                });
        ((SetRowViewHolder) holder).weightEdit.setText("55");
        // One call for one edit means a second bind left one active weight watcher, not one per
        // bind.
        assertEquals(1, calls[0]);
    }

    /** The sets the server holds of Bench Press on day 1 (entry 601). */
    private static List<Map<String, Object>> benchSets() {
        // ExerciseInfoId is compared as the string "601".
        return TestServer.get().table("WorkoutSets").stream().filter(x -> "601".equals(x.get("ExerciseInfoId"))).collect(Collectors.toList());
    }

    private static View setRow(SetDefinitionSheet sheet, int index) {
        // Measuring and laying out by hand makes the recycler create child views; width is exactly
        // 1080 px, and height up to 4000 px leaves room for added rows.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        sheet.recyclerView.layout(0, 0, 1080, 4000);
        // getChildAt returns null if index is past the rows laid out.
        return sheet.recyclerView.getChildAt(index);
    }

    @Test
    public void logsEditsAndDeletesTheSetsOfAnExercise() {
        WorkoutExerciseDayListsActivity activity = open();
        activity.exerciseRecycler.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        BackendTestRunner.idleUntil(() -> PlansSteps.shown(activity, SetDefinitionSheet.class) != null);
        SetDefinitionSheet sheet = PlansSteps.shown(activity, SetDefinitionSheet.class);

        // a second set: 8 reps of 50 kg
        sheet.addSetLbl.performClick();
        // Laid out again after adding, so the new second row exists as a child.
        View second = setRow(sheet, 1);
        ((EditText) second.findViewById(R.id.weightL)).setText("50");
        ((EditText) second.findViewById(R.id.repsL)).setText("8");
        // Logging sends the set to the server.
        second.findViewById(R.id.logBtn).performClick();
        // Waits for both the server row and the record id written back into the local set; either
        // alone is not enough for the edit and delete that follow.
        BackendTestRunner.idleUntil(() -> benchSets().size() == 2 && SetDefinitionSheet.exerciseSets.get(1).getRecordId() != null);
        Map<String, Object> saved = benchSets().get(1);
        // Values are saved as strings: set number 2, 8 reps, weight 50 and unit type "1".
        assertEquals(List.of("2", "8", "50", "1"), List.of(saved.get("SetNo"), saved.get("Reps"), saved.get("Weight"), saved.get("UnitTypeId")));
        // The local set carries the server's SetId, which the later edit and delete use to target
        // that row.
        assertEquals(saved.get("SetId"), SetDefinitionSheet.exerciseSets.get(1).getRecordId());

        // the first set edited, then deleted: the second becomes set 1
        ((EditText) setRow(sheet, 0).findViewById(R.id.repsL)).setText("12");
        // setRow lays out again before each lookup, so the row views are current after the text
        // change.
        setRow(sheet, 0).findViewById(R.id.logBtn).performClick();
        // The table can change before the HTTP reply is handled, so the test also waits until
        // OkHttp has no running calls.
        BackendTestRunner.idleUntil(() -> "12".equals(benchSets().get(0).get("Reps")) && RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the reply reaches the sheet
        // Editing updated the existing row; it did not insert a third.
        assertEquals(2, benchSets().size());
        setRow(sheet, 0).findViewById(R.id.logDeleteBtn).performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        // Waits for both the server and the sheet's static list to drop to one set.
        BackendTestRunner.idleUntil(() -> benchSets().size() == 1 && SetDefinitionSheet.exerciseSets.size() == 1);
        // The remaining set, formerly set 2 with 8 reps, is renumbered to set 1.
        assertEquals(List.of("1", "8"), List.of(benchSets().get(0).get("SetNo"), benchSets().get(0).get("Reps")));
        assertEquals(1, SetDefinitionSheet.exerciseSets.size());
    }
}
