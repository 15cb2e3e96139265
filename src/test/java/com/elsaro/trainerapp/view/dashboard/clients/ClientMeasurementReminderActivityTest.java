/*
 * Adds and then deletes a measurement reminder for a client. The test opens the client's
 * measurement list through ClientShowMeasurementListActivityTest.open and follows its reminder
 * link. It then fills the ReminderDialog and checks both the stored Reminders row and the shown
 * list. Finally it deletes the reminder. Rows are looked up with ClientsSteps.where by customer id
 * 103.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import app.filter.ReminderDialog;
import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ClientMeasurementReminderActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void aReminderIsAddedAndDeleted() {
        ClientShowMeasurementListActivity list = ClientShowMeasurementListActivityTest.open("103", "Sana Shah").get();
        list.reminderText.performClick();
        ClientMeasurementReminderActivity activity = Robolectric.buildActivity(ClientMeasurementReminderActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // An empty list shows a message, so non-empty error text means the first load has
        // finished.
        BackendTestRunner.idleUntil(() -> activity.errorText.getText().length() > 0);
        assertEquals("Reminder Measurement Not Available.", activity.errorText.getText().toString());

        activity.addReminderButton.performClick();
        BackendTestRunner.idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        // The reminder dialog is read as the first fragment in the activity's fragment manager.
        ReminderDialog dialog = (ReminderDialog) activity.getSupportFragmentManager().getFragments().get(0);
        // A submit with no date sets "Select Date" as the date field's error.
        dialog.submitView.performClick();
        assertEquals("Select Date", String.valueOf(dialog.dateField.getError()));
        // The date and time are typed straight into the fields, and the stored ReminderDateTime
        // joins them with a space.
        dialog.dateField.setText("20/12/2026");
        dialog.timeField.setText("9:30");
        dialog.submitView.performClick();
        // After the save, the list receives an adapter, which marks the reload as done.
        BackendTestRunner.idleUntil(() -> activity.reminderRecycler.getAdapter() != null);
        Map<String, Object> saved = ClientsSteps.where("Reminders", "CustomerUserId", "103").get(0);
        assertEquals("20/12/2026 9:30", saved.get("ReminderDateTime"));
        // The row carries trainer id 11 and MEASUREMENT as what it reminds about.
        assertEquals("11", saved.get("TrainerId"));
        assertEquals("MEASUREMENT", saved.get("ReminderFor"));
        assertEquals("[20/12/2026 9:30]", ClientsSteps.rows(activity.reminderRecycler));

        // Deleting the only reminder leaves the list empty, so the error text shows again and the
        // server row is gone.
        activity.reminderRecycler.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(() -> activity.errorText.getVisibility() == android.view.View.VISIBLE);
        assertTrue(ClientsSteps.where("Reminders", "CustomerUserId", "103").isEmpty());
    }
}
