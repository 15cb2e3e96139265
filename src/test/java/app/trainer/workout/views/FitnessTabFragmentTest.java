/*
 * Opens ClientSelectActivity for one PT client through WorkoutSessionSteps and checks the fitness
 * tab it holds: the activity list and last-session card, ending a checked-in workout, and the two
 * ways a category opens, the body-part picker for exercises and a details screen for the other
 * category. Setup starts the steps helper and teardown closes every screen it opened, so each test
 * begins afresh. Tests that need an open check-in create it before opening the screen.
 */
package app.trainer.workout.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.clients.ClientSelectActivity;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.OtherFitnessDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.TotalCheckInsActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Arrays;

import backend.TestServer;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

/** The client's fitness tab and the body-part picker it shows, in ClientSelectActivity as the client profile opens it. */
@RunWith(BackendTestRunner.class)
public class FitnessTabFragmentTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    private ClientSelectActivity open() {
        // The checkInID extra is empty, yet the body-part test expects the workout to carry the
        // check-in created beforehand, so that check-in must exist before this call.
        ClientSelectActivity activity = WorkoutSessionSteps.open(ClientSelectActivity.class, new Intent()
                .putExtra("clientId", "101").putExtra("clientName", "Ravi Kumar").putExtra("checkInID", "").putExtra("clientType", "PT"));
        FitnessTabFragment tab = (FitnessTabFragment) activity.contentFragment;
        // The adapter is set only once the categories have loaded, which makes it the signal to
        // wait on.
        BackendTestRunner.idleUntil(() -> tab.activitiesList.getAdapter() != null);
        return activity;
    }

    @Test
    public void theFitnessTabShowsTheActivitiesAndTheLastSession() {
        FitnessTabFragment tab = (FitnessTabFragment) open().contentFragment;
        // Exercises comes first and yoga second; the later tests depend on that order when they
        // click by index.
        assertEquals(Arrays.asList("Exercises", "Yoga"), WorkoutSessionSteps.rows(tab.activitiesList));
        assertEquals(TestServer.get().table("FitnessCategories").size(), tab.activitiesList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.lastWoLayout.getVisibility());
        assertEquals("Chest", tab.lastWoNameText.getText().toString());
        assertEquals("45 min session", tab.lastWoSessionText.getText().toString());
        tab.lastWoLayout.performClick();
        // The last-session card opens the client's check-in history with the client's user id.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(TotalCheckInsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("customerUserId"));
    }

    @Test
    public void endingTheWorkoutChecksTheClientOut() {
        String checkInId = WorkoutSessionSteps.checkIn();
        FitnessTabFragment tab = (FitnessTabFragment) open().contentFragment;
        assertEquals(View.VISIBLE, tab.endWorkoutButton.getVisibility());
        tab.endWorkoutButton.performClick();
        // The button hides once checkout has completed; the test then expects the app-wide
        // checked-in id to be empty and the server row to have a checkout time.
        BackendTestRunner.idleUntil(() -> tab.endWorkoutButton.getVisibility() == View.GONE);
        assertEquals(View.GONE, tab.endWorkoutButton.getVisibility());
        assertEquals("", AppApplication.checkedInId);
        // The check-in row is found by the id that checkIn returned, and its CheckOutTime must no
        // longer be empty.
        assertNotEquals("", TestServer.get().table("ClientCheckIns").stream().filter(c -> checkInId.equals(c.get("Id"))).findFirst().get().get("CheckOutTime"));
    }

    /** The body-part picker that the exercises category shows in place of the tab, once loaded. */
    private BodyPartWorkoutFragment bodyParts(ClientSelectActivity activity) {
        FitnessTabFragment tab = (FitnessTabFragment) activity.contentFragment;
        WorkoutSessionSteps.rows(tab.activitiesList);
        // Child 0 is the exercises category, and its container view is the one that takes the
        // click.
        tab.activitiesList.getChildAt(0).findViewById(R.id.container).performClick();
        // Both the picker replacing the content in frameMain and its workout being loaded happen
        // after the click, so the wait checks both.
        BackendTestRunner.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof BodyPartWorkoutFragment
                && ((BodyPartWorkoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameMain)).workout != null);
        return (BodyPartWorkoutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameMain);
    }

    @Test
    public void theExercisesCategoryShowsTheBodyPartsAndStartsTheSession() {
        String checkInId = WorkoutSessionSteps.checkIn();
        ClientSelectActivity activity = open();
        BodyPartWorkoutFragment parts = bodyParts(activity);
        assertEquals(Arrays.asList("Chest", "Legs"), WorkoutSessionSteps.rows(parts.bodyPartRecycler));
        assertEquals(checkInId, parts.workout.getCheckInId());
        // Child 1 is the second body part, whose id "2" is what the exercises screen should
        // receive in ids.
        parts.bodyPartRecycler.getChildAt(1).performClick();
        parts.startWorkoutButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("ids"));
        assertEquals(checkInId, next.getStringExtra("checkInID"));
        // Starting the session sets the app-wide in-progress flag.
        assertTrue(AppApplication.workoutInProgress);
    }

    @Test
    public void startingWithoutABodyPartAsksForOne() {
        ClientSelectActivity activity = open();
        // With no body part selected, the start button only shows a toast and starts no screen.
        bodyParts(activity).startWorkoutButton.performClick();
        assertEquals("Select a body part", BackendTestRunner.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherCategoryOpensItsSession() {
        ClientSelectActivity activity = open();
        FitnessTabFragment tab = (FitnessTabFragment) activity.contentFragment;
        WorkoutSessionSteps.rows(tab.activitiesList);
        tab.activitiesList.getChildAt(1).findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherFitnessDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen receives the second category's id "2" and the client's id.
        assertEquals("2", next.getStringExtra("categoryId"));
        assertEquals("101", next.getStringExtra("clientId"));
    }
}
