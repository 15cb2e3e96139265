/*
 * Checks the personal-training screen that the client profile's card opens. It covers counts,
 * accepting or rejecting a request, a trainer-started session, a client with no plan, and a
 * recycled subscription row. Other test classes reuse both open helpers. The helpers open the
 * profile, click the card, and build the activity from the started intent. They then wait until
 * the fragment has its data.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivityTest;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.ui.personaltraining.CategoryPickerDialog;
import app.subscriptions.list.SubscriptionAdapter;
import app.ui.personaltraining.PersonalTrainingFragment;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class PersonalTrainingActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    /** The screen of client 101 (an active subscription), once the subscription and its requests have arrived. */
    static PersonalTrainingFragment open() {
        PersonalTrainingFragment fragment = open("101");
        // The request adapter is set only after the requests load, so the tests can click a
        // request row at once.
        BackendTestRunner.idleUntil(() -> fragment.sessionRequestAdapter != null);
        return fragment;
    }

    /** The screen that the client profile's personal-training card opens, once the subscription has arrived. */
    static PersonalTrainingFragment open(String clientId) {
        NewClientProfileActivity profile = NewClientProfileActivityTest.open(clientId);
        // Clicking the card starts PersonalTrainingActivity; its intent carries what the profile
        // passes on.
        profile.ptCard.performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        PersonalTrainingActivity activity = Robolectric.buildActivity(PersonalTrainingActivity.class, intent).setup().get();
        PersonalTrainingFragment fragment = (PersonalTrainingFragment) activity.getSupportFragmentManager().findFragmentByTag("111");
        BackendTestRunner.idleUntil(() -> fragment.personalTraining != null);
        return fragment;
    }

    @Test
    public void showsTheSubscriptionAndAcceptingARequestRecordsTheSession() {
        PersonalTrainingFragment fragment = open();
        assertEquals("PT 12 Sessions", fragment.planName.getText().toString());
        // The counts are 12 total, 1 recorded, 10 pending and 1 no-show, so 1 + 10 + 1 = 12.
        assertEquals("12 1 10 1", fragment.totalSessionText.getText() + " " + fragment.sessionRecordedText.getText() + " "
                + fragment.pendingSessionText.getText() + " " + fragment.noShowText.getText());
        RecyclerView requests = fragment.sessionLogList;
        requests.measure(0, 0);
        requests.layout(0, 0, 1000, 1000);
        View row = requests.getChildAt(0);
        // The button labels are stripped so only the request's category, time and status are
        // compared.
        assertEquals("Yoga 20 Dec 2026 07:00 AM Pending", BackendTestRunner.texts(row).replace(" Accept Reject", ""));

        row.findViewById(R.id.btnAccept).performClick();
        // The emptied request list shows that the accept round trip finished.
        BackendTestRunner.idleUntil(() -> fragment.ptRequests.isEmpty());
        assertEquals("ACCEPTED", TestServer.get().table("PTRequests").get(0).get("RequestStatus"));
        // The seed table has two sessions, so accepting adds a third; recorded goes from 1 to 2
        // and pending from 10 to 9.
        assertEquals(3, TestServer.get().table("PTSessions").size());
        assertEquals("2 9", fragment.sessionRecordedText.getText() + " " + fragment.pendingSessionText.getText());
        assertEquals(View.VISIBLE, fragment.noSessionLogLabel.getVisibility());
    }

    @Test
    public void aRejectedRequestRecordsNoSession() {
        PersonalTrainingFragment fragment = open();
        RecyclerView requests = fragment.sessionLogList;
        requests.measure(0, 0);
        requests.layout(0, 0, 1000, 1000);
        requests.getChildAt(0).findViewById(R.id.btnReject).performClick();
        BackendTestRunner.idleUntil(() -> fragment.ptRequests.isEmpty());
        assertEquals("REJECTED", TestServer.get().table("PTRequests").get(0).get("RequestStatus"));
        // A rejection leaves the two seed sessions and the counts unchanged.
        assertEquals(2, TestServer.get().table("PTSessions").size());
        assertEquals("1 10", fragment.sessionRecordedText.getText() + " " + fragment.pendingSessionText.getText());
    }

    @Test
    public void theTrainerStartsASessionOfAChosenCategoryFromTheScreen() {
        PersonalTrainingFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.requestStartSessionButton.getVisibility());
        fragment.requestStartSessionButton.performClick();
        // The picker opens as a child fragment of this fragment, not of the activity, so it is
        // looked up in the child manager.
        BackendTestRunner.idleUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("") != null);
        android.app.AlertDialog picker = (android.app.AlertDialog) ((CategoryPickerDialog) fragment.getChildFragmentManager().findFragmentByTag("")).getDialog();
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The recorded count reaching 2 shows the new session was posted and the screen reloaded.
        BackendTestRunner.idleUntil(() -> "2".contentEquals(fragment.sessionRecordedText.getText()));
        assertEquals("Strength Training", TestServer.get().table("PTSessions").get(2).get("Title"));
        assertEquals("2 9", fragment.sessionRecordedText.getText() + " " + fragment.pendingSessionText.getText());
    }

    @Test
    public void aClientWithoutAPlanSeesTheNoSubscriptionCard() {
        PersonalTrainingFragment fragment = open("103");
        // Client 103 has no active plan, so only the no-subscription card is visible and the start
        // button is hidden.
        assertEquals("0", fragment.personalTraining.getIsPTActive());
        assertEquals(View.VISIBLE, fragment.noPtSubscriptionLayout.getVisibility());
        assertEquals(View.GONE, fragment.ptSubscriptionLayout.getVisibility());
        assertEquals(View.GONE, fragment.requestStartSessionButton.getVisibility());
    }

    @Test
    public void aSubscriptionRowUsedBeforeForOneWithoutAPlanNameShowsThePlan() {
        // The change is made before opening so the list loads a row with an empty plan name.
        TestServer.get().table("PTSubscriptions").get(2).put("MembershipPlanName", ""); // 512, one of client 102's two
        PersonalTrainingFragment fragment = open("102");
        RecyclerView list = fragment.subscriptionList;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The order of the two subscriptions is not fixed, so the index of the one without a name
        // is worked out here.
        int without = "".equals(fragment.personalTraining.getPTCustomerSubscriptions().get(0).getMembershipPlanName()) ? 0 : 1;
        SubscriptionAdapter.SubscriptionViewHolder row = (SubscriptionAdapter.SubscriptionViewHolder) list.findViewHolderForAdapterPosition(without);
        ((SubscriptionAdapter) list.getAdapter()).onBindViewHolder(row, 1 - without); // scrolled away and reused for the other
        assertTrue(row.planNameText.isShown());
    }
}
