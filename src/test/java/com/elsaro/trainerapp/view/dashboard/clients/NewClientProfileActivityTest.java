/*
 * Robolectric tests of the client profile screen, run against the in-process TestServer. Each test
 * starts from a reset server and a signed-in trainer. open builds the profile for one client id
 * and waits until that client's data has arrived, and the other test classes here use it as their
 * way in. The tests then tap cards, menu items and dialog buttons, and check both the views and
 * the server's rows, so they depend on the seeded clients 101 and 103. answer confirms whichever
 * alert dialog the previous tap raised.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.DietPlanDaysActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class NewClientProfileActivityTest {

    @Before
    public void setUp() {
        // The reset comes before signIn, so every test sees only the seeded tables and signs in
        // afresh, and rows edited by one test cannot reach the next.
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    /**
     * Public and static because other test classes open the profile through it. The wait on
     * clientProfile matters: the views are filled only once the server's answer is in, so
     * asserting straight after setup could see empty text.
     */
    public static NewClientProfileActivity open(String clientUserId) {
        NewClientProfileActivity activity = Robolectric.buildActivity(NewClientProfileActivity.class,
                new Intent().putExtra("clientUserId", clientUserId)).setup().get();
        BackendTestRunner.idleUntil(() -> activity.clientProfile != null);
        return activity;
    }

    /**
     * Acts on the latest alert dialog, so call it right after the tap that raises one; if that tap
     * raised none, an older dialog would be clicked instead.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        // The condition is already true, but the click's follow-up still goes through idleUntil
        // before the caller asserts.
        BackendTestRunner.idleUntil(() -> true);
    }

    @Test
    public void theProfileShowsTheClientAndChecksThemInAndOut() {
        // The text "still need 8000 of 8000" means client 103 has 0 steps today, and the two
        // "Assign" titles mean no plan is assigned yet.
        NewClientProfileActivity activity = open("103");
        assertEquals("Sana Shah", activity.clientNameView.getText().toString());
        assertTrue(activity.ageGenderView.getText().toString().contains("Gender: Female"));
        assertEquals("Still need 8000 steps to achieve the target of 8000 steps", activity.stepDescView.getText().toString());
        assertEquals("CHECK IN", activity.checkInStatus.getText().toString());
        assertEquals("Assign Training Program Assign Diet plan", activity.workoutTitle.getText() + " " + activity.dietTitle.getText());

        // The first tap checks the client in with no dialog, and the wait is on the label flipping
        // because the check-in row is created by the server.
        activity.checkInCard.performClick();
        BackendTestRunner.idleUntil(() -> activity.checkInStatus.getText().toString().equals("CHECK OUT"));
        // While the check-in is open its row has an empty CheckOutTime, and its Id is kept in
        // AppApplication.checkedInId.
        Map<String, Object> in = ClientsSteps.where("ClientCheckIns", "CustomerUserId", "103").get(0);
        assertEquals("", in.get("CheckOutTime"));
        assertEquals(in.get("Id"), AppApplication.checkedInId);

        // The second tap checks the client out, and this one asks for confirmation first, hence
        // the call to answer.
        activity.checkInCard.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.checkInStatus.getText().toString().equals("CHECK IN"));
        // The row fetched at check-in is read again and now holds a checkout time, and checkedInId
        // is back to empty.
        assertTrue(!"".equals(in.get("CheckOutTime")));
        assertEquals("", AppApplication.checkedInId);
    }

    @Test
    public void theProfileShowsTheClientsLatestNumbersAndOpensTheCurrentPlans() {
        // Assigning a plan is what turns both card titles from "Assign" to "Current".
        WorkoutSessionSteps.assignPlan();
        ClientsSteps.where("Clients", "CustomerUserId", "101").get(0).put("StepsTarget", "8000");
        // Today's 3000 steps against the 8000 target set just above leave 8000 − 3000 = 5000 to
        // go. Yesterday's 7400 is shown on its own line and does not count toward today.
        TestServer.get().table("StepLogs").add(new HashMap<>(Map.of("CustomerUserId", "101", "RecordDate", LocalDate.now().toString(), "Steps", "3000")));
        TestServer.get().table("StepLogs").add(new HashMap<>(Map.of("CustomerUserId", "101", "RecordDate", LocalDate.now().minusDays(1).toString(), "Steps", "7400")));
        // a later measurement with a BMI only: the body fat stays that of the one before
        TestServer.get().table("Measurements").add(new HashMap<>(Map.of("MeasurementId", "302", "CustomerUserId", "101", "RecordDate", "15/12/2026",
                "BMI", "24.9", "BodyFat", "")));
        NewClientProfileActivity activity = open("101");
        assertEquals("3000 / Still need 5000 steps to achieve the target of 8000 steps / Yesterday's steps: 7400",
                activity.stepCountView.getText() + " / " + activity.stepDescView.getText() + " / " + activity.yesterdayStepsView.getText());
        assertEquals("24.9 22", activity.bmiValue.getText() + " " + activity.bodyFatValue.getText());
        assertEquals("Current Training Program Current Diet Plan", activity.workoutTitle.getText() + " " + activity.dietTitle.getText());

        // getNextStartedActivity consumes each intent it returns, so the second check sees only
        // the intent the diet card started.
        activity.workoutCard.performClick();
        assertEquals(AssignWorkoutDayPlanListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.dietCard.performClick();
        assertEquals(DietPlanDaysActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStepsTargetIsSavedAndShown() {
        NewClientProfileActivity activity = open("103");
        activity.addStepButton.performClick();
        // The dialog is waited for because it can appear only after work the tap sets off.
        BackendTestRunner.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // ClientsSteps.editText finds the dialog's input inside its decor view. With no steps
        // logged, a 10000 target leaves all 10000 to go.
        ClientsSteps.editText(dialog.getWindow().getDecorView()).setText("10000");
        answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> activity.stepDescView.getText().toString().contains("10000"));
        assertEquals("Still need 10000 steps to achieve the target of 10000 steps", activity.stepDescView.getText().toString());
        // The new target is also written to client 103's row on the server.
        assertEquals("10000", ClientsSteps.where("Clients", "CustomerUserId", "103").get(0).get("StepsTarget"));
    }

    @Test
    public void aClientTheTrainerAddedIsDeletedFromTheMenu() {
        NewClientProfileActivity activity = open("103");
        activity.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item is visible for client 103 here, and the next test checks it is hidden
        // for 101.
        assertTrue(menu.getMenu().findItem(R.id.deleteClient).isVisible());
        // Calls the popup's click listener directly with the item, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteClient));
        // The first answer confirms the delete. ClientsSteps.dialog then expects the success
        // message, and the row is already gone from the server. The second answer dismisses that
        // message, and the screen finishes.
        answer(DialogInterface.BUTTON_POSITIVE);
        ClientsSteps.dialog("Customer Deleted successfully.");
        assertTrue(ClientsSteps.where("Clients", "CustomerUserId", "103").isEmpty());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGymClientTheTrainerDidNotAddOffersOnlyTheAppLink() {
        NewClientProfileActivity activity = open("101");
        activity.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // For client 101 the delete item is hidden, so sending the app link is the only action
        // exercised.
        assertTrue(!menu.getMenu().findItem(R.id.deleteClient).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.sendLink));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendAppLinkActivity.class.getName(), link.getComponent().getClassName());
        // The invite goes along as the appInviteMsg extra and opens by greeting the client.
        assertTrue(link.getStringExtra("appInviteMsg").startsWith("Hi Ravi"));
    }

    @Test
    public void aDeleteTheServerRefusesShowsTheErrorAndKeepsTheClient() {
        // added by another trainer of the gym: the menu offers the delete, the server refuses it to this trainer
        ClientsSteps.where("Clients", "CustomerUserId", "103").get(0).put("AddedBy", "2");
        NewClientProfileActivity activity = open("103");
        activity.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deleteClient));
        // After the confirmation the refusal shows up as a single toast carrying the server's
        // text, and client 103's row is still there.
        answer(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> BackendTestRunner.toastText() != null);
        assertEquals("delete-added-client/", BackendTestRunner.toastText());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, ClientsSteps.where("Clients", "CustomerUserId", "103").size());
    }
}
