/*
 * Tests the screen that shows one client's assigned workout programme. Setup resets the server,
 * signs in, and seeds an assignment of plan 501 to client 101 on Mon and Thu with an empty note.
 * Each test opens the screen for that client and waits for the plan to load. One test checks the
 * header texts, the day list and the note edit. The other deletes the programme.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.Map;

import app.workout.plan.ui.OptionListener;
import backend.TestServer;
import support.BackendTestRunner;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class AssignWorkoutDayPlanListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
        // The "Days" value decides which weekday each plan day is shown under; the empty note is
        // what the note test later replaces.
        Map<String, Object> assigned = new HashMap<>();
        assigned.put("CustomerUserId", "101");
        assigned.put("WorkoutPlanId", "501");
        assigned.put("TrainerUserId", "1");
        assigned.put("Days", "Mon,Thu");
        assigned.put("AssignedDate", "2026-03-01");
        assigned.put("Notes", "");
        TestServer.get().table("ClientWorkoutPlans").add(assigned);
    }

    private AssignWorkoutDayPlanListActivity open() {
        AssignWorkoutDayPlanListActivity activity = PlansSteps.open(AssignWorkoutDayPlanListActivity.class, "clientId", "101",
                "clientName", "Ravi Kumar", "clientType", "MPT", "checkInID", "");
        // The plan field is only set after the programme has loaded, so views are read after this
        // wait.
        BackendTestRunner.idleUntil(() -> activity.plan != null);
        return activity;
    }

    @Test
    public void showsTheClientsProgrammeAndSavesItsNote() {
        AssignWorkoutDayPlanListActivity activity = open();
        assertEquals("Plan Name: Strength Basics", activity.workoutNameView.getText().toString());
        assertEquals("Assigned on: 2026-03-01", activity.assignDateView.getText().toString());
        String days = BackendTestRunner.texts(activity.planRecycler);
        // The day list's joined text must show day 1 on Monday with its Chest exercises.
        assertTrue(days, days.contains("Day 1 - Mon") && days.contains("Chest"));
        // each chosen weekday takes the plan's next day
        assertEquals("Thu", activity.plan.getCustomerWorkoutData().get(1).getDayOfWeek());
        // Thursday gets the plan's second day, whose exercises are Legs.
        assertEquals("Legs", activity.plan.getCustomerWorkoutData().get(1).getCustomerWorkoutNames());

        activity.editNoteIcon.performClick();
        OptionListener editor = PlansSteps.shown(activity, OptionListener.class);
        ((EditText) editor.getView().findViewById(R.id.etOptionValue)).setText("Warm up well");
        editor.getView().findViewById(R.id.txtSave).performClick();
        // The note view only changes after the save has gone through, so this waits on the shown
        // text.
        BackendTestRunner.idleUntil(() -> "Note: Warm up well".equals(activity.noteView.getText().toString()));
        assertEquals("Warm up well", TestServer.get().table("ClientWorkoutPlans").get(0).get("Notes"));
    }

    @Test
    public void deletesTheClientsProgramme() {
        AssignWorkoutDayPlanListActivity activity = open();
        activity.deletePlanView.performClick();
        PlansSteps.answer(AlertDialog.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The single seeded assignment is removed, which leaves the table empty.
        assertTrue(TestServer.get().table("ClientWorkoutPlans").isEmpty());
    }
}
