/*
 * Tests the appointment form opened from the calendar list's add button on the day SessionSteps
 * sets up. setUp builds both screens and waits for the purpose options, and the tests share these
 * fields. The tests cover adding with an invitee picked from the client list, then seeing the new
 * appointment on the calendar. They also cover the purpose and end-time refusals, and adding with
 * no client.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.SessionSteps;

@RunWith(BackendTestRunner.class)
public class AddAppointmentActivityTest {

    /**
     * Kept so the first test can hand the form's result back to the calendar it came from.
     */
    AppointmentsListActivity list;
    AddAppointmentActivity activity;

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        list = SessionSteps.calendarOn18Dec();
        list.addButton.performClick();
        // Built from the intent the add button started, so the form gets the calendar's chosen
        // day.
        activity = Robolectric.buildActivity(AddAppointmentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> activity.appointmentOptions != null);
    }

    @Test
    public void addsAnAppointmentForThePickedDayAndInvitee() {
        assertEquals("18 Dec 2026", activity.dateText.getText().toString());
        // Calls the sheet's callback directly; the "appointmentPurpose" key tells the form which
        // choice was made.
        activity.onOptionSelected("Personal Training", "1", "appointmentPurpose", "", 0);
        activity.addInviteeButton.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ClientsListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("APPOINTMENT", picker.getStringExtra("screenType"));
        // The client picker, started for result in APPOINTMENT mode, is answered with the chosen
        // client's id and name.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("clientId", "101").putExtra("clientName", "Ravi Kumar"));
        activity.todoInput.setText("Assessment");
        activity.startTimeInput.setText("09:00 AM");
        activity.endTimeInput.setText("10:00 AM");
        activity.submitButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);

        assertEquals("Appointment has been added on 18 Dec 2026", BackendTestRunner.toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Map<String, Object> saved = TestServer.get().table("Appointments").get(0);
        // Fields are joined into one string so a single assertion shows every stored value,
        // including the OPEN status.
        assertEquals("101 18/12/2026 09:00 AM OPEN Assessment", saved.get("CustomerUserId") + " " + saved.get("AppointmentDate") + " "
                + saved.get("AppointmentStartTime") + " " + saved.get("AppointmentStatusId") + " " + saved.get("ToDoTask"));

        // back on the calendar, the new appointment offers its checklist (the trainer has checklist items), and no Change
        shadowOf(list).receiveResult(activity.getIntent(), Activity.RESULT_OK, null);
        BackendTestRunner.idleUntil(() -> list.appointmentsList.getAppointments().size() == 1);
        // Measuring and laying out creates the check-in list's rows so the first can be inspected.
        list.checkInRecyclerView.measure(0, 0);
        list.checkInRecyclerView.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.checkInRecyclerView.getChildAt(0).findViewById(R.id.txtCheckList).getVisibility());
        assertEquals(View.GONE, list.checkInRecyclerView.getChildAt(0).findViewById(R.id.txtChange).getVisibility());
    }

    @Test
    public void aPurposeAndAnEndAfterTheStartAreRequired() {
        activity.submitButton.performClick();
        // With nothing filled, the purpose is checked first.
        assertEquals("Please select appointment purpose", BackendTestRunner.toastText());
        activity.onOptionSelected("Personal Training", "1", "appointmentPurpose", "", 0);
        activity.startTimeInput.setText("10:00 AM");
        activity.endTimeInput.setText("09:00 AM");
        activity.submitButton.performClick();
        // A 10:00 start with a 09:00 end is refused.
        assertEquals("Please enter valid end time", BackendTestRunner.toastText());
        // Neither refused submit reached the server.
        assertTrue(TestServer.get().table("Appointments").isEmpty());
    }

    @Test
    public void anAppointmentWithNoClientPickedIsAdded() {
        activity.onOptionSelected("Personal Training", "1", "appointmentPurpose", "", 0);
        activity.startTimeInput.setText("09:00 AM");
        activity.endTimeInput.setText("10:00 AM");
        activity.submitButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertEquals("Appointment has been added on 18 Dec 2026", BackendTestRunner.toastText());
        // With no invitee picked, the customer id is saved as an empty string.
        assertEquals("", TestServer.get().table("Appointments").get(0).get("CustomerUserId"));
    }
}
