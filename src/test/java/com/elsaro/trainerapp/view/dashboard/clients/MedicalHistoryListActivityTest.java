/*
 * Follows a medical history entry from the list screen for client 103 through
 * AddMedicalHistoryActivity and back. The list starts empty, and submitting the add screen with
 * nothing ticked shows a prompt. Ticked conditions and a note are then stored in the server's
 * MedicalHistories table and listed. The list is paused and stopped while the add screen runs and
 * is later restarted, which is when it reloads and shows the new entry.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class MedicalHistoryListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void pickedConditionsAndANoteAreSubmittedAndListed() {
        ActivityController<MedicalHistoryListActivity> controller = Robolectric.buildActivity(MedicalHistoryListActivity.class,
                new Intent().putExtra("customerId", "103")).setup();
        MedicalHistoryListActivity list = controller.get();
        // The list's adapter is set once loading finishes, which is the cue to check that the
        // client has no history yet.
        BackendTestRunner.idleUntil(() -> list.historyList.getAdapter() != null);
        assertTrue(list.historyItems.isEmpty());

        list.submitButton.performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals("ADD", add.getStringExtra("MODE"));
        controller.pause().stop();
        AddMedicalHistoryActivity activity = Robolectric.buildActivity(AddMedicalHistoryActivity.class, add).setup().get();
        BackendTestRunner.idleUntil(() -> activity.recyclerView.getAdapter() != null);
        assertTrue(ClientsSteps.rows(activity.recyclerView).startsWith("[Heart condition][High blood pressure][Diabetes]"));

        activity.submitButton.performClick();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Please select any points"));
        assertTrue(BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Please select any points"));

        ((CheckBox) activity.recyclerView.getChildAt(2).findViewById(com.ydl.fitsculpturetrainer.R.id.chkPointer)).setChecked(true);
        ((CheckBox) activity.recyclerView.getChildAt(4).findViewById(com.ydl.fitsculpturetrainer.R.id.chkPointer)).setChecked(true);
        // The rows ticked at index 2 and 4 are the third and fifth conditions, saved as ids 3,5;
        // the note's leading and trailing spaces are trimmed before saving.
        activity.inputField.setText(" Knee pain after runs ");
        activity.submitButton.performClick();
        ClientsSteps.dialog("Medical History Submitted");
        Map<String, Object> saved = ClientsSteps.where("MedicalHistories", "CustomerUserId", "103").get(0);
        assertEquals("3,5", saved.get("SelectedIds"));
        assertEquals("Knee pain after runs", saved.get("Notes"));

        controller.restart().resume();
        BackendTestRunner.idleUntil(() -> !list.historyItems.isEmpty());
        // The list row names the ticked conditions joined by a comma, followed by the trimmed
        // note.
        assertTrue(ClientsSteps.rows(list.historyList).contains("Diabetes, Back pain Knee pain after runs"));
    }
}
