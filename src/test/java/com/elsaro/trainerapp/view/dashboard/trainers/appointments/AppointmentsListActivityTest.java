/*
 * Drives the appointment calendar screen against the fake backend. Each test resets the server,
 * signs in and seeds one appointment, then reaches the calendar either directly on that
 * appointment's day or through a client profile. The tests cover deleting from a row, rescheduling
 * through the edit form and reading the result back on the calendar, and filtering by client.
 * Waits poll both the server's Appointments table and the screen's in-memory list, so a check runs
 * only after the request and the screen's refresh have both finished.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivityTest;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.PlansSteps;
import support.SessionSteps;

@RunWith(BackendTestRunner.class)
public class AppointmentsListActivityTest {

    @Before
    public void setUp() {
        // Order matters: the server is emptied before sign-in and the seed, so the count shown as
        // (1) can only come from this seed.
        TestServer.get().reset();
        HomeSteps.signIn();
        SessionSteps.appointment();
    }

    @Test
    public void aDayOfTheCalendarListsItsAppointmentWhichIsDeleted() {
        AppointmentsListActivity activity = SessionSteps.calendarOn18Dec();
        assertEquals("18 Dec 2026 Appointments (1)", activity.dateSelectedText.getText() + " " + activity.sessionLogLabel.getText());
        // Row 0 is the only row, since the heading reports one appointment.
        View row = activity.checkInRecyclerView.getChildAt(0);
        assertTrue(BackendTestRunner.texts(row).contains("Ravi Kumar"));

        row.findViewById(R.id.deleteAppointment).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the server delete and the screen's own list to empty; checking only the
        // table could pass before the list has refreshed.
        BackendTestRunner.idleUntil(() -> TestServer.get().table("Appointments").isEmpty() && activity.appointmentsList.getAppointments().isEmpty());
        assertTrue(TestServer.get().table("Appointments").isEmpty());
        assertEquals(0, activity.appointmentsList.getAppointments().size());
    }

    @Test
    public void anAppointmentRescheduledFromItsRowIsUpdatedInPlace() {
        AppointmentsListActivity activity = SessionSteps.calendarOn18Dec();
        activity.checkInRecyclerView.getChildAt(0).findViewById(R.id.editAppointment).performClick();
        // The edit click only records a started intent; the test builds the form from that intent,
        // so the form reads the extras the row put in.
        AddAppointmentActivity edit = Robolectric.buildActivity(AddAppointmentActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The heading and fields are read only after appointmentOptions is set.
        BackendTestRunner.idleUntil(() -> edit.appointmentOptions != null);
        assertEquals("Update Appointment Leg day", edit.headingText.getText() + " " + edit.todoInput.getText());
        edit.todoInput.setText("Upper body");
        // Rescheduled asks for the date and times again: the same day, half an hour later
        edit.statusText.performClick();
        PlansSteps.pickOption(edit, "Rescheduled");
        edit.dateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks the same day again, so the outcome below is a move from 07:00 AM to 07:30 AM on
        // one day.
        picker.updateDate(2026, Calendar.DECEMBER, 18);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the picker's date callback reaches the form before the times are
        // typed.
        shadowOf(Looper.getMainLooper()).idle();
        edit.startTimeInput.setText("07:30 AM");
        edit.endTimeInput.setText("08:30 AM");
        edit.submitButton.performClick();
        BackendTestRunner.idleUntil(edit::isFinishing);
        assertEquals("Appointment has been updated", BackendTestRunner.toastText());
        assertEquals(1, TestServer.get().table("Appointments").size());
        Map<String, Object> saved = TestServer.get().table("Appointments").get(0);
        // Record 961 for client 101 keeps its identity: task, end time and status change on the
        // same row, and the size check above rules out an inserted copy.
        assertEquals("961 101 Upper body 08:30 AM RESCHEDULED", saved.get("RecordId") + " " + saved.get("CustomerUserId") + " " + saved.get("ToDoTask")
                + " " + saved.get("AppointmentEndTime") + " " + saved.get("AppointmentStatusId"));

        // back on the calendar, its row tells both times and offers no Change
        shadowOf(activity).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        // receiveResult hands RESULT_OK back to the calendar as if the form had finished; the wait
        // then polls until the reloaded list carries the RESCHEDULED status.
        BackendTestRunner.idleUntil(() -> "RESCHEDULED".equals(activity.appointmentsList.getAppointments().get(0).getStatusId()));
        // Measure and layout make the RecyclerView create its row views, because getChildAt
        // returns only laid-out children; without this, row 0 would be null.
        activity.checkInRecyclerView.measure(0, 0);
        activity.checkInRecyclerView.layout(0, 0, 1000, 2000);
        View row = activity.checkInRecyclerView.getChildAt(0);
        // The row must show the seeded start time (07:00 AM) and the new one (07:30 AM); the row
        // text is the failure message, so a mismatch prints it.
        assertTrue(BackendTestRunner.texts(row), BackendTestRunner.texts(row).contains("Rescheduled from: 18/12/2026 07:00 AM Rescheduled to: 18/12/2026 07:30 AM"));
        assertEquals(View.GONE, row.findViewById(R.id.txtChange).getVisibility());
    }

    @Test
    public void theClientProfileOpensTheCalendarOfThatClientsAppointmentsOnly() {
        // Copies the seeded appointment with a new record, client 102 and another name, giving a
        // second appointment on the same day.
        Map<String, Object> other = new HashMap<>(TestServer.get().table("Appointments").get(0));
        other.putAll(Map.of("RecordId", "962", "CustomerUserId", "102", "CustomerName", "Meera Iyer"));
        TestServer.get().table("Appointments").add(other);
        // Opens the profile of client 101, so the calendar it starts must leave out the copy for
        // client 102.
        NewClientProfileActivity profile = NewClientProfileActivityTest.open("101");
        profile.appointmentsLayout.performClick();
        AppointmentsListActivity activity = Robolectric.buildActivity(AppointmentsListActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> activity.appointmentsList != null);
        // Month index 11 selects December, as CalendarDay counts months from zero here.
        SessionSteps.tap(activity.calendarView, CalendarDay.from(2026, 11, 18));
        activity.checkInRecyclerView.measure(0, 0);
        activity.checkInRecyclerView.layout(0, 0, 1000, 2000);
        // The count stays at one although the server holds two appointments on that day, which
        // shows the list is filtered by client.
        assertEquals("18 Dec 2026 Appointments (1)", activity.dateSelectedText.getText() + " " + activity.sessionLogLabel.getText());
        assertTrue(BackendTestRunner.texts(activity.checkInRecyclerView.getChildAt(0)).contains("Ravi Kumar"));
    }
}
