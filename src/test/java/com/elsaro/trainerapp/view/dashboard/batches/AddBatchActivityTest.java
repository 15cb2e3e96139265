/*
 * Walks a trainer through creating and then editing a batch, from BatchListActivity's add button
 * to AddBatchActivity's form. Each step is checked against both the toast and the row the test
 * server stored. setUp signs in, opens the list and waits for its empty label, so each test starts
 * with no batches. openForm opens whatever intent the list started and waits for the services to
 * load before the form is touched. Submitting an empty form only sets field errors and leaves the
 * Batches table empty.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class AddBatchActivityTest {

    /**
     * The controller is kept so the list can later be paused and resumed, after which the test
     * waits for the new batch to appear in the list.
     */
    ActivityController<BatchListActivity> controller;
    BatchListActivity list;

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        controller = Robolectric.buildActivity(BatchListActivity.class, new Intent(RuntimeEnvironment.getApplication(), BatchListActivity.class)).setup();
        list = controller.get();
        BackendTestRunner.idleUntil(() -> list.noDataLabel.getVisibility() == android.view.View.VISIBLE);
    }

    AddBatchActivity openForm(Intent intent) {
        AddBatchActivity form = Robolectric.buildActivity(AddBatchActivity.class, intent).setup().get();
        // The service picker needs the services from the server, so the form is not used until
        // they have loaded.
        BackendTestRunner.idleUntil(() -> form.services != null);
        return form;
    }

    @Test
    public void aNewBatchIsSavedListedAndThenEdited() {
        list.addButton.performClick();
        AddBatchActivity form = openForm(shadowOf(list).getNextStartedActivity());
        form.etBatchName.setText("Morning HIIT");
        form.etBatchCapacity.setText("12");
        form.etRoomName.setText("Studio 2");
        form.rbUnisex.setChecked(true);
        form.txtService.performClick();
        // The services dialog is a DialogFragment added under an empty tag, and it appears only
        // after the click has been processed.
        BackendTestRunner.idleUntil(() -> form.getSupportFragmentManager().findFragmentByTag("") != null);
        AlertDialog services = (AlertDialog) ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // Item 1 is the service the assertions below expect: it is shown as "Yoga" and saved as
        // ServiceSelectedId 22.
        shadowOf(services).clickOnItem(1);
        services.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label leaves "Select" once the chosen service has been applied.
        BackendTestRunner.idleUntil(() -> !"Select".contentEquals(form.txtService.getText()));
        form.txtDays.performClick();
        // The days picker is a plain AlertDialog with one checkbox per day; Done writes the ticked
        // days to txtDays, joined by commas.
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        days.findViewById(R.id.chkMonday).performClick();
        days.findViewById(R.id.chkFriday).performClick();
        days.findViewById(R.id.txtDone).performClick();
        assertEquals("Yoga Monday,Friday", form.txtService.getText() + " " + form.txtDays.getText());
        form.etStartTime.setText("06:00 AM");
        form.etEndTime.setText("07:00 AM");
        form.btnSubmit.performClick();
        BackendTestRunner.idleUntil(form::isFinishing);
        assertEquals("Batch added successfully", BackendTestRunner.toastText());
        Map<String, Object> saved = TestServer.get().table("Batches").get(0);
        // The unisex radio button is stored as GenderType "unisex", and the trainer user id as 1.
        assertEquals("1 Morning HIIT 22 Monday,Friday unisex", saved.get("TrainerUserId") + " " + saved.get("BatchName") + " "
                + saved.get("ServiceSelectedId") + " " + saved.get("DaysSelected") + " " + saved.get("GenderType"));

        controller.pause().resume();
        BackendTestRunner.idleUntil(() -> list.batches.size() == 1);
        // Without measure and layout, the RecyclerView has no child views to read.
        list.batchRecycler.measure(0, 0);
        list.batchRecycler.layout(0, 0, 1000, 1000);
        // A new batch shows 0 of its capacity of 12 as enrolled.
        assertTrue(BackendTestRunner.texts(list.batchRecycler.getChildAt(0)).startsWith("Morning HIIT Monday,Friday 06:00 AM - 07:00 AM 0 / 12 enrolled"));
        list.batchRecycler.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        AddBatchActivity edit = openForm(shadowOf(list).getNextStartedActivity());
        assertEquals("Morning HIIT", edit.etBatchName.getText().toString());
        edit.etBatchCapacity.setText("15");
        edit.btnSubmit.performClick();
        BackendTestRunner.idleUntil(edit::isFinishing);
        assertEquals("Batch updated successfully", BackendTestRunner.toastText());
        // saved was read before the edit, so this passes only if the update changes that same
        // stored row. Fields that were not edited, such as the room, keep their values.
        assertEquals("15 Studio 2", saved.get("Capacity") + " " + saved.get("RoomName"));
        // Editing must not add a second row.
        assertEquals(1, TestServer.get().table("Batches").size());
    }

    @Test
    public void anEmptyFormIsNotSent() {
        list.addButton.performClick();
        AddBatchActivity form = openForm(shadowOf(list).getNextStartedActivity());
        form.btnSubmit.performClick();
        // One submit of the empty form marks each of the four fields with its own error.
        assertEquals("Enter valid batch name Enter valid batch capacity Select valid service Select valid days",
                form.etBatchName.getError() + " " + form.etBatchCapacity.getError() + " " + form.txtService.getError() + " " + form.txtDays.getError());
        assertTrue(TestServer.get().table("Batches").isEmpty());
    }
}
