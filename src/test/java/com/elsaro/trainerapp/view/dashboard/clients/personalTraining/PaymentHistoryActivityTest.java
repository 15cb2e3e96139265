/*
 * Checks the payment history screen of a client. The tests cover a chosen date range with its
 * totals and rows, the empty message, and paging, where a scroll to the bottom loads the eleventh
 * payment. They also cover a payment sheet opened from the chart and restored after the activity's
 * state is saved and it is destroyed. Each test resets the TestServer and signs in first.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.payments.sheet.PaymentHistorySheet;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class PaymentHistoryActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
    }

    @Test
    public void aChosenDateRangeListsItsPaymentsAndTotals() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class).putExtra("clientId", "101");
        PaymentHistoryActivity activity = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup().get();
        // Waiting for the first totals lets the initial load finish before the range changes, so
        // the two loads cannot overlap.
        BackendTestRunner.idleUntil(() -> activity.totalAmountText.getText().toString().startsWith("Rs."));
        activity.onDatesSelected("2026-11-01", "2027-01-31", true);
        // The chosen range holds two of client 101's payments; the list size shows that they
        // arrived.
        BackendTestRunner.idleUntil(() -> activity.paymentHistories.size() == 2);
        assertEquals("Date: 01 Nov 2026 to 31 Jan 2027", activity.selectDateLabel.getText().toString());
        // The total of 12000 splits into 6000 paid and 6000 pending across the two payments.
        assertEquals("Rs. 12000.0 Rs. 6000.0 Rs. 6000.0", activity.totalAmountText.getText() + " " + activity.totalPaidAmountText.getText()
                + " " + activity.totalPendingAmountText.getText());
        assertTrue("the payment list is hidden", activity.paymentRecyclerView.isShown());
        // A layout creates the rows so the second one can be read.
        activity.paymentRecyclerView.measure(0, 0);
        activity.paymentRecyclerView.layout(0, 0, 1000, 1000);
        assertEquals("PT 12 Sessions 01 Dec 2026 - 31 Dec 2099 Rs. 6000 PAID 2026-12-01",
                BackendTestRunner.texts(activity.paymentRecyclerView.getChildAt(1)));
    }

    @Test
    public void aRangeWithoutPaymentsSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class).putExtra("clientId", "102");
        PaymentHistoryActivity activity = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getText().length() > 0);
        assertEquals("No Payment History found.", activity.noDataLabel.getText().toString());
        assertEquals(0, activity.paymentHistories.size());
    }

    @Test
    public void theEleventhPaymentShowsOnScrollingToTheBottom() {
        // Ten copies of the first payment, with ids 811 to 820, plus the original make eleven: a
        // full page of ten and one on the next page.
        for (int i = 1; i <= 10; i++) { // 801 and 10 more in the last year: a page of 10 and one more
            Map<String, Object> more = new HashMap<>(TestServer.get().table("Payments").get(0));
            more.put("PaymentId", "" + (810 + i));
            TestServer.get().table("Payments").add(more);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class).putExtra("clientId", "101");
        PaymentHistoryActivity activity = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup().get();
        BackendTestRunner.idleUntil(() -> activity.paymentHistories.size() == 10);
        // Scrolling to the full height of the content is what triggers the next page.
        activity.scrollView.scrollTo(0, activity.scrollView.getChildAt(0).getHeight());
        BackendTestRunner.idleUntil(() -> activity.paymentHistories.size() == 11);
        assertEquals(11, activity.paymentHistories.size());
    }

    @Test
    public void aPaymentSheetOpenWhenTheAppWasKilledComesBackFilled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentHistoryActivity.class).putExtra("clientId", "101");
        ActivityController<PaymentHistoryActivity> controller = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup();
        PaymentHistoryActivity activity = controller.get();
        activity.onDatesSelected("2026-11-01", "2027-01-31", true);
        BackendTestRunner.idleUntil(() -> activity.paymentHistories.size() == 2);
        // a tap on the chart's first point opens that payment's sheet
        activity.paymentChart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0));
        BackendTestRunner.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);

        // the system kills the app in the background, then restores the screen and its sheet in a new process
        Bundle saved = new Bundle();
        // Pausing, stopping, saving into the bundle and destroying follow the order the system
        // uses before it kills a backgrounded app.
        controller.pause().stop().saveInstanceState(saved).destroy();
        // Static fields do not survive a new process, so clearing this one forces the restored
        // sheet to rebuild from saved state alone.
        PaymentHistorySheet.paymentHistory = null;
        PaymentHistoryActivity restored = Robolectric.buildActivity(PaymentHistoryActivity.class, intent).setup(saved).get();
        PaymentHistorySheet sheet = (PaymentHistorySheet) restored.getSupportFragmentManager().findFragmentByTag("");
        // The restored sheet shows the plan title only if it was filled from the saved state.
        assertEquals("PT 12 Sessions", sheet.titleText.getText().toString());
    }
}
