package com.elsaro.trainerapp.view.dashboard.clients.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    private void apply(String code) {
        activity.summary = null;
        activity.couponCodeInput.setText(code);
        activity.applyCouponButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.summary != null);
    }

    @Test
    public void aValidCouponLowersTheBillAndAnUnknownOneIsMarked() {
        assertEquals("Rs. 5000 Rs. 6000 Rs. 5000", activity.newPriceText.getText() + " " + activity.oldPriceText.getText()
                + " " + activity.finalAmountText.getText());
        assertEquals(View.GONE, activity.couponPriceText.getVisibility());

        apply("NOPE");
        assertEquals("Invalid code", String.valueOf(activity.couponCodeInput.getError()));
        assertEquals("", activity.couponCode);

        apply("FIT10");
        assertEquals("- Rs. 500 Rs. 4500 10% off your plan", activity.couponPriceText.getText() + " " + activity.finalAmountText.getText()
                + " " + activity.couponCodeMsg.getText());
        assertEquals("FIT10", activity.couponCode);
    }
}
