/*
 * Checks the flow for a non-exercise activity, Yoga in category 2: starting with no check-in id,
 * the check-in button creates an open ClientCheckIns row for client 101 on the server and loads
 * the activity's exercises. Checking out then fills that row's CheckOutTime and opens the summary.
 * The static fields AppApplication.checkedInId and sessionRecorded are checked along the way.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class OtherFitnessDetailsActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    private Map<String, Object> openCheckIn() {
        // A check-in is open while CheckOutTime is empty; returns null when client 101 has none.
        return TestServer.get().table("ClientCheckIns").stream().filter(c -> "101".equals(c.get("CustomerUserId")) && "".equals(c.get("CheckOutTime")))
                .findFirst().orElse(null);
    }

    @Test
    public void theClientIsCheckedInToTheActivityAndCheckedOut() {
        // An empty checkInID means no check-in yet, so the check-in card is shown first.
        OtherFitnessDetailsActivity activity = WorkoutSessionSteps.open(OtherFitnessDetailsActivity.class, new Intent()
                .putExtra("name", "Yoga").putExtra("image", "").putExtra("categoryId", "2").putExtra("checkInID", "")
                .putExtra("clientId", "101").putExtra("makeSilentCall", false).putExtra("performanceFlow", false));
        assertEquals(View.VISIBLE, activity.checkInCard.getVisibility());
        activity.checkInButton.performClick();
        // workoutData is set once the check-in reply arrives and the exercises load.
        BackendTestRunner.idleUntil(() -> activity.workoutData != null);
        // Kept as the server's own row object; the CheckOutTime check after checkout reads this
        // same map, which the server updates in place.
        Map<String, Object> checkIn = openCheckIn();
        // The new check-in's id is stored in the static checkedInId.
        assertEquals(checkIn.get("Id"), AppApplication.checkedInId);
        assertEquals("Yoga", checkIn.get("Title"));
        assertEquals("Yoga", activity.navBarTitle.getText().toString());
        assertEquals(2, activity.exercisesRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.checkOutCard.getVisibility());

        activity.checkOutButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
        // The summary is opened for the check-in created above.
        assertEquals(checkIn.get("Id"), next.getStringExtra("checkInID"));
        assertNotEquals("", checkIn.get("CheckOutTime"));
        // sessionRecorded holds the name of the activity just finished.
        assertEquals("Yoga", AppApplication.sessionRecorded);
    }
}
