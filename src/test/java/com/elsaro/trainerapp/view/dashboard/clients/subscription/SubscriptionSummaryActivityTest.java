/*
 * Tests SubscriptionSummaryActivity for client 101 and plan 41, covering its prices, its coupon
 * entry and its list of instalments. setUp waits until the activity's summary field is filled.
 * apply clears that field before each coupon request, so every wait covers the reply to that
 * request and not the earlier load. The second test reaches the summary the way a user does:
 * client profile, then personal training screen, then the fragment's plan link. Each screen is
 * built from the intent the previous click launched.
 */
package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivityTest;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.personaltraining.PersonalTrainingFragment;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class SubscriptionSummaryActivityTest {

    SubscriptionSummaryActivity activity;

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        activity = Robolectric.buildActivity(SubscriptionSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SubscriptionSummaryActivity.class).putExtra("clientId", "101").putExtra("membershipPlanId", "41")).setup().get();
        BackendTestRunner.idleUntil(() -> activity.summary != null);
    }

    /**
     * Nulling summary before the click is what makes the wait below meaningful. With the old
     * summary still set, idleUntil would return at once.
     */
    private void apply(String code) {
        activity.summary = null;
        activity.couponCodeInput.setText(code);
        activity.applyCouponButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.summary != null);
    }

    @Test
    public void aValidCouponLowersTheBillAndAnUnknownOneIsMarked() {
        // Before any coupon is applied, the new price and the final amount are both the plan's
        // 5000, and the old 6000 is shown next to them.
        assertEquals("Rs. 5000 Rs. 6000 Rs. 5000", activity.newPriceText.getText() + " " + activity.oldPriceText.getText()
                + " " + activity.finalAmountText.getText());
        assertEquals(View.GONE, activity.couponPriceText.getVisibility());
        assertTrue("the coupon entry is hidden", activity.enterCodeLayout.isShown());

        // An unknown code puts an error on the input field and leaves couponCode empty, so no
        // coupon is carried forward.
        apply("NOPE");
        assertEquals("Invalid code", String.valueOf(activity.couponCodeInput.getError()));
        assertEquals("", activity.couponCode);

        // FIT10 takes 10% off the 5000 plan, which gives a 500 deduction and a final amount of
        // 4500. The coupon message and the applied-code layout replace the entry field.
        apply("FIT10");
        assertEquals("- Rs. 500 Rs. 4500 10% off your plan", activity.couponPriceText.getText() + " " + activity.finalAmountText.getText()
                + " " + activity.couponCodeMsg.getText());
        assertEquals("FIT10", activity.couponCode);
        assertTrue("the applied coupon is hidden", activity.codeAppliedLayout.isShown());
        assertEquals("FIT10", activity.appliedCouponText.getText().toString().trim());
    }

    @Test
    public void theClientsPlanShowsItsPaidAndItsPendingInstalment() {
        NewClientProfileActivity profile = NewClientProfileActivityTest.open("101");
        profile.ptCard.performClick();
        PersonalTrainingActivity pt = Robolectric.buildActivity(PersonalTrainingActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // The personal training fragment is looked up by the tag "111" in the support fragment
        // manager.
        PersonalTrainingFragment fragment = (PersonalTrainingFragment) pt.getSupportFragmentManager().findFragmentByTag("111");
        BackendTestRunner.idleUntil(() -> fragment.personalTraining != null);
        fragment.viewPlanLabel.performClick();
        SubscriptionSummaryActivity summary = Robolectric.buildActivity(SubscriptionSummaryActivity.class, shadowOf(pt).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> summary.summary != null);
        // Measuring and laying out the recycler makes it create its row views. Without this step
        // getChildAt returns null.
        summary.installmentsRecycler.measure(0, 0);
        summary.installmentsRecycler.layout(0, 0, 1000, 2000);
        // Row 0 is the paid first instalment with its payment date, and row 1 is the pending
        // second instalment with its due date. Both are for 6000, and each row's texts are joined
        // into one string.
        assertEquals("Paid on 2026-12-01 Rs. 6000 2026-12-01 1", BackendTestRunner.texts(summary.installmentsRecycler.getChildAt(0)));
        assertEquals("Pending Rs. 6000 2027-01-01 2", BackendTestRunner.texts(summary.installmentsRecycler.getChildAt(1)));
    }
}
