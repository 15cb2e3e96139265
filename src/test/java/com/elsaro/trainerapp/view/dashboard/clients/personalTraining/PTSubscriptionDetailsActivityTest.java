/*
 * Checks the personal-training subscription details screen in several ways. It opens the screen
 * from the subscription list, starts a session through the category picker, and refreshes by
 * pull-to-refresh. It also accepts a pending request, including an accept that the server refuses.
 * The shared helper reuses PersonalTrainingActivityTest.open() to get client 101's subscription
 * object. It passes that object as an extra, the way the list does. Tests read outcomes both from
 * views and from the TestServer's PTRequests and PTSessions tables.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.common.UiHelper;
import app.ui.personaltraining.CategoryPickerDialog;
import app.ui.personaltraining.PersonalTrainingFragment;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class PTSubscriptionDetailsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    @Test
    public void aSubscriptionOfTheListOpensItsDetailsWhereASessionIsStarted() {
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), PersonalTrainingActivity.class)
                .putExtra("clientId", "102").putExtra("clientName", "Meera Iyer").putExtra("clientType", "PT").putExtra("requestButton", "1");
        PersonalTrainingActivity host = Robolectric.buildActivity(PersonalTrainingActivity.class, profile).setup().get();
        // The fragment is found by the tag the activity gives it; a different tag would return
        // null and the cast would fail later.
        PersonalTrainingFragment fragment = (PersonalTrainingFragment) host.getSupportFragmentManager().findFragmentByTag("111");
        RecyclerView list = fragment.subscriptionList;
        BackendTestRunner.idleUntil(() -> list.getAdapter() != null);
        // A measure and layout make the RecyclerView create its row views, which getChildAt needs
        // under Robolectric.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row is chosen; the details asserted below (12 sessions, 0 recorded) are those
        // of that subscription.
        list.getChildAt(1).findViewById(R.id.mainContainer).performClick();

        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(PTSubscriptionDetailsActivity.class.getName(), details.getComponent().getClassName());
        PTSubscriptionDetailsActivity activity = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, details).setup().get();
        // The no-session label is filled only once the requests load ends, so its text marks the
        // screen as ready.
        BackendTestRunner.idleUntil(() -> activity.noSessionLogLabel.getText().length() > 0);
        assertEquals("PT 12 Sessions 12 0 No session requests found.", activity.planName.getText() + " " + activity.totalSessionText.getText()
                + " " + activity.sessionRecordedText.getText() + " " + activity.noSessionLogLabel.getText());

        activity.requestStartSessionButton.performClick();
        // The picker is shown asynchronously, so the test waits until its fragment is attached.
        BackendTestRunner.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        AlertDialog picker = (AlertDialog) ((CategoryPickerDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertEquals("Strength Training Yoga Backlog session", BackendTestRunner.texts(picker.findViewById(android.R.id.custom)));
        // Confirming posts a new session; the seed table holds two, so a size of 3 shows the post
        // arrived.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> TestServer.get().table("PTSessions").size() == 3);
        Map<String, Object> session = TestServer.get().table("PTSessions").get(2);
        // The new session is tied to the subscription that was opened, 512, under the title
        // Strength Training.
        assertEquals("512 Strength Training", session.get("SubscriptionId") + " " + session.get("Title"));
    }

    @Test
    public void aPullToRefreshReloadsTheSubscriptionsPendingRequests() {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PTSubscriptionDetailsActivity.class)
                .putExtra("clientId", "101").putExtra("subscriptionId", "501");
        PTSubscriptionDetailsActivity activity = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, details).setup().get();
        BackendTestRunner.idleUntil(() -> activity.sessionLogAdapter != null);

        // onRefresh is called directly, as the refresh layout would call it on a pull.
        activity.onRefresh();
        // The spinner stopping marks the end of the reload; after it, the pending request must be
        // listed rather than the empty label.
        BackendTestRunner.idleUntil(() -> !activity.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, activity.sessionLogList.getVisibility());
        assertEquals(View.GONE, activity.noSessionLogLabel.getVisibility());
    }

    /** Client 101's subscription opened from its data, as the subscription list does, once its pending request shows. */
    private PTSubscriptionDetailsActivity openWithRequest() {
        PersonalTrainingFragment fragment = PersonalTrainingActivityTest.open();
        Intent details = new Intent(RuntimeEnvironment.getApplication(), PTSubscriptionDetailsActivity.class).putExtra("clientId", "101")
                .putExtra("subscriptionData", fragment.personalTraining.getPTCustomerSubscriptions().get(0)).putExtra("subscriptionId", "501");
        PTSubscriptionDetailsActivity activity = Robolectric.buildActivity(PTSubscriptionDetailsActivity.class, details).setup().get();
        BackendTestRunner.idleUntil(() -> activity.sessionLogAdapter != null);
        // The layout creates the request row so that its accept button can be clicked.
        activity.sessionLogList.measure(0, 0);
        activity.sessionLogList.layout(0, 0, 1000, 1000);
        return activity;
    }

    @Test
    public void anAcceptedRequestShowsTheSubscriptionsNewCounts() {
        PTSubscriptionDetailsActivity activity = openWithRequest();
        // Before accepting, one session is recorded; accepting the pending request should raise
        // this to 2.
        assertEquals("1", activity.sessionRecordedText.getText().toString());
        activity.sessionLogList.getChildAt(0).findViewById(R.id.btnAccept).performClick();
        // The empty label shows once the accepted request leaves the list, which is when the new
        // counts are shown.
        BackendTestRunner.idleUntil(() -> activity.noSessionLogLabel.getVisibility() == View.VISIBLE);
        assertEquals("2", activity.sessionRecordedText.getText().toString());
    }

    @Test
    public void anAcceptThatTheServerRefusesEndsTheLoading() {
        PTSubscriptionDetailsActivity activity = openWithRequest();
        TestServer.get().table("PTRequests").get(0).put("RequestStatus", "REJECTED"); // answered meanwhile elsewhere
        activity.sessionLogList.getChildAt(0).findViewById(R.id.btnAccept).performClick();
        // Whether the server accepts or refuses, the shared progress dialog must be dismissed; a
        // refusal that left it open would fail here.
        BackendTestRunner.idleUntil(() -> !UiHelper.progressDialog.isShowing());
        assertFalse(UiHelper.progressDialog.isShowing());
    }
}
