/*
 * Checks the trainer's client list built from the server's Clients table. It covers text search,
 * the subscription filter dialog, the error view when loading fails, and assigning a workout plan
 * with a capped selection. The open helper passes a filter extra and waits until the list either
 * has rows or shows its no-clients text, so a test with an empty result also returns.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ClientsListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    private ClientsListActivity open(String filter) {
        Intent intent = new Intent().putExtra("filter", filter);
        ClientsListActivity activity = Robolectric.buildActivity(ClientsListActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> !activity.clientList.isEmpty() || activity.noClientsText.getVisibility() == android.view.View.VISIBLE);
        return activity;
    }

    @Test
    public void theTrainersClientsAreListedAndSearched() {
        ClientsListActivity activity = open("");
        String rows = ClientsSteps.rows(activity.clientsRecyclerView);
        // Only the signed-in trainer's clients are listed, not every gym member, and each row
        // shows its subscription status.
        assertTrue(rows, rows.contains("Ravi Kumar") && rows.contains("Sana Shah") && !rows.contains("Meera"));
        assertTrue(rows, rows.contains("Active") && rows.contains("Expired"));

        // The lowercase text "san" still matches a capitalised first name, leaving a single
        // client.
        activity.clientNameInput.setText("san");
        BackendTestRunner.idleUntil(() -> activity.clientList.size() == 1);
        assertEquals("Sana", activity.clientList.get(0).getClientFirstName());
    }

    @Test
    public void aSubscriptionFilterPickedFromTheDialogReloadsTheList() {
        ClientsListActivity activity = open("");
        activity.filterIcon.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        androidx.recyclerview.widget.RecyclerView options = dialog.findViewById(R.id.recyclerviewCustom);
        // The regex drops the optional space before each bracket, so the four option rows compare
        // as one string of label and code pairs.
        assertEquals("[Active AC][Expired EX][About to end ABT_END][Not assigned NOT_ASSIGN]", ClientsSteps.rows(options).replaceAll(" ?\\[", "[").trim());
        // The option at index 1 is Expired; picking it reloads the list, sets the explanation text
        // and dismisses the dialog.
        options.getChildAt(1).findViewById(R.id.linearMain).performClick();
        BackendTestRunner.idleUntil(() -> activity.clientList.size() == 1);
        assertEquals("Sana", activity.clientList.get(0).getClientFirstName());
        assertEquals("Showing only those clients whose subscription is expired", activity.selectedFilterText.getText().toString());
        assertFalse(dialog.isShowing());

        // NOT_ASSIGN lists the gym's clients no trainer has yet
        ClientsListActivity notAssigned = open("NOT_ASSIGN");
        assertEquals(1, notAssigned.clientList.size());
        assertEquals("Meera", notAssigned.clientList.get(0).getClientFirstName());
    }

    @Test
    public void aServerErrorOffersARetry() {
        // The trainer id is replaced with 99 before the screen opens, and the test waits for the
        // load to end in the error text.
        app.common.TrainerPrefs.getInstance().saveString(app.common.TrainerPrefs.trainerIdKey, "99");
        ClientsListActivity activity = Robolectric.buildActivity(ClientsListActivity.class, new Intent()).setup().get();
        android.view.View screen = activity.getWindow().getDecorView();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(screen).contains("Unable to load data"));
        // The error text and the RETRY button text are read together from the window's views, and
        // no clients were loaded.
        assertTrue(BackendTestRunner.texts(screen).contains("Unable to load data RETRY"));
        assertTrue(activity.clientList.isEmpty());
    }

    @Test
    public void aClientPickedOverTheLimitIsNotGivenThePlan() {
        // Adds clients 104 to 107 for trainer 11, so with the two seeded ones the list holds six.
        for (int i = 104; i <= 107; i++) {
            TestServer.get().table("Clients").add(new HashMap<>(Map.of("CustomerUserId", "" + i, "ClientFirstName", "Client" + i,
                    "ClientLastName", "Test", "ClientProfilePic", "", "FitnessCenterId", "1", "TrainerId", "11")));
        }
        Intent intent = new Intent().putExtra("screenType", "assignWorkout").putExtra("planId", "501").putExtra("workoutPlanDays", "2");
        ClientsListActivity activity = Robolectric.buildActivity(ClientsListActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> activity.clientList.size() == 6);
        ClientsSteps.rows(activity.clientsRecyclerView);
        // the sixth pick is one over the server's limit of five
        for (int i = 0; i < 6; i++) activity.clientsRecyclerView.getChildAt(i).findViewById(R.id.linearClientList).performClick();
        ClientsSteps.dialog("You can select maximum 5 clients.").getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        // After the limit dialog is dismissed, the start button opens a day picker; Monday and
        // Thursday fill the plan's two days before Done sends the assignment.
        activity.startSessionButton.performClick();
        android.app.AlertDialog days = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.CheckBox) days.findViewById(R.id.chkMonday)).setChecked(true);
        ((android.widget.CheckBox) days.findViewById(R.id.chkThursday)).setChecked(true);
        days.findViewById(R.id.txtDone).performClick();
        BackendTestRunner.idleUntil(() -> !TestServer.get().table("ClientWorkoutPlans").isEmpty());
        List<String> given = new ArrayList<>();
        for (Map<String, Object> r : TestServer.get().table("ClientWorkoutPlans")) given.add(String.valueOf(r.get("CustomerUserId")));
        // Only the first five picks are saved: 101, 103 and 104 to 106; 107, the sixth, is left
        // out.
        assertEquals("[101, 103, 104, 105, 106]", given.toString());
    }
}
