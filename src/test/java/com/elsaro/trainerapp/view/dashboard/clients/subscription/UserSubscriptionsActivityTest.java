/*
 * Tests UserSubscriptionsActivity for client 101, whose list holds a personal training plan
 * followed by a gym plan. The first test clicks each row's payment status and checks the
 * SubscriptionSummaryActivity it launches. From the personal training summary it also follows the
 * detail link to UserSubscriptionDetailActivity. The second test rebinds a row that showed the gym
 * plan with the personal training plan, and checks that the trainer and session views appear
 * again.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elsaro.trainerapp.application.AppApplication;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.subscriptions.adapter.SubscriptionAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class UserSubscriptionsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        // The subscription screen is exercised with the static clientSubscriptionAllowed flag
        // switched on. Each test sets it in setUp.
        AppApplication.clientSubscriptionAllowed = true;
    }

    /** Client 101's subscriptions (a PT plan with its trainer and sessions, then a gym plan), laid out. */
    private UserSubscriptionsActivity open() {
        UserSubscriptionsActivity activity = Robolectric.buildActivity(UserSubscriptionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSubscriptionsActivity.class).putExtra("clientId", "101")).setup().get();
        BackendTestRunner.idleUntil(() -> activity.adapter != null);
        // Measuring and laying out with a 3000-pixel height creates views for both rows, which the
        // click and view-holder lookups need.
        activity.subscriptionsRecyclerView.measure(0, 0);
        activity.subscriptionsRecyclerView.layout(0, 0, 1000, 3000);
        return activity;
    }

    @Test
    public void listsTheClientsSubscriptionsAndOpensTheirSummariesAndAPlan() {
        UserSubscriptionsActivity activity = open();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Gym Quarterly", activity.subscriptions.get(1).getMembershipPlanName());
        // The payment status view of row 0 (the personal training plan) is the one that launches
        // its summary.
        activity.subscriptionsRecyclerView.getChildAt(0).findViewById(R.id.txtPaymentStatus).performClick();

        SubscriptionSummaryActivity summary = Robolectric.buildActivity(SubscriptionSummaryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> summary.summary != null);
        // The personal training summary shows the plan title, the trainer's name, the 12000 amount
        // and the twelve sessions, joined with spaces.
        assertEquals("PT 12 Sessions Asha Rao Rs. 12000 12 Session", summary.membershipTitle.getText() + " " + summary.trainerName.getText()
                + " " + summary.finalAmountText.getText() + " " + summary.noSessionText.getText());
        assertEquals(2, summary.installmentsRecycler.getAdapter().getItemCount());

        // The detail link launches the plan's detail screen. The wait ends once the terms text is
        // filled.
        summary.subscriptionDetailText.performClick();
        UserSubscriptionDetailActivity detail = Robolectric.buildActivity(UserSubscriptionDetailActivity.class,
                shadowOf(summary).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> detail.termsText.getText().length() > 0);
        assertEquals("Strength and conditioning with your trainer Months 3 Sessions lapse at the end of the plan",
                detail.planDescriptionText.getText() + " " + detail.tenureText.getText() + " " + detail.termsText.getText());

        // the gym subscription's payment details
        activity.subscriptionsRecyclerView.getChildAt(1).findViewById(R.id.txtPaymentStatus).performClick();
        SubscriptionSummaryActivity gym = Robolectric.buildActivity(SubscriptionSummaryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> gym.summary != null);
        // For the gym plan, the expiry text holds both the start date and the end date, separated
        // by a newline.
        assertEquals("Gym Quarterly Start Date - 01 Nov 2026\nEnd Date - 31 Jan 2099", gym.membershipTitle.getText() + " " + gym.expiryDateText.getText());
    }

    @Test
    public void aRowUsedBeforeForTheGymPlanShowsThePtPlansTrainerAndSessions() {
        UserSubscriptionsActivity activity = open();
        SubscriptionAdapter.SubscriptionViewHolder row = (SubscriptionAdapter.SubscriptionViewHolder)
                activity.subscriptionsRecyclerView.findViewHolderForAdapterPosition(1); // the gym plan: no trainer, no sessions
        activity.adapter.onBindViewHolder(row, 0); // scrolled away and reused for the PT plan
        // Binding the PT plan into a row that last showed the gym plan must make the trainer and
        // session views visible again, and not only hide them for plans without them.
        assertTrue(row.trainerName.isShown());
        assertTrue(row.noSessions.isShown());
    }
}
