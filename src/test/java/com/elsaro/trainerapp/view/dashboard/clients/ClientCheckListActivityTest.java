/*
 * Submits an appointment's checklist. setUp signs in and seeds an appointment through
 * SessionSteps. The test then opens the checklist from that appointment's row on the 18 December
 * calendar, ticks items and adds a note. Finally it checks both the success alert and the row
 * stored in CheckListSubmissions.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.SessionSteps;

@RunWith(BackendTestRunner.class)
public class ClientCheckListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        SessionSteps.appointment();
    }

    @Test
    public void theTickedItemsAndNoteOfAnAppointmentAreSubmitted() {
        AppointmentsListActivity list = SessionSteps.calendarOn18Dec();
        // The checklist link on the first check-in row starts ClientCheckListActivity for that
        // appointment.
        list.checkInRecyclerView.getChildAt(0).findViewById(R.id.txtCheckList).performClick();
        ClientCheckListActivity activity = Robolectric.buildActivity(ClientCheckListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The checklist loads from the server, and checkListDO is set once it has arrived.
        BackendTestRunner.idleUntil(() -> activity.checkListDO != null);
        // Measure and layout first, so that the three items exist as child views.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        assertEquals(3, activity.recyclerView.getChildCount());
        ((CheckBox) activity.recyclerView.getChildAt(0).findViewById(R.id.chkItem)).setChecked(true);
        ((CheckBox) activity.recyclerView.getChildAt(2).findViewById(R.id.chkItem)).setChecked(true);
        activity.noteInput.setText("Knee felt fine");
        activity.submitButton.performClick();
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Checklist added successfully.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        assertEquals("Checklist added successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Map<String, Object> saved = TestServer.get().table("CheckListSubmissions").get(0);
        // Ticking the first and third items sends their ids joined by a comma as 71,73, together
        // with appointment 961, customer 101 and the typed note.
        assertEquals("961 101 71,73 Knee felt fine", saved.get("AppointmentId") + " " + saved.get("CustomerUserId") + " "
                + saved.get("CheckListId") + " " + saved.get("Note"));
    }
}
