/*
 * Checks the gym picker shown after sign-in. A signed-in trainer sees the server's gyms, and
 * picking one stores its key in TrainerPrefs and opens the home page, which shows that gym. An
 * empty Trainers table gives the empty message. A list that arrives while the screen is stopped
 * still shows after it restarts. Each test resets the server and clears local state through
 * freshInstall before signing in.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.common.TrainerPrefs;
import app.trainer.ui.adapters.GymsAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class TrainerGymListsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    @Test
    public void chooseTheWorkingGymAndReachItsDashboard() {
        StartSteps.signedIn(false);
        TrainerGymListsActivity activity = Robolectric.buildActivity(TrainerGymListsActivity.class).setup().get();
        // A view holder at position 0 exists only once the adapter has rows and the list has bound
        // them, so this waits out the asynchronous fetch.
        BackendTestRunner.idleUntil(() -> activity.gymList.findViewHolderForAdapterPosition(0) != null);
        GymsAdapter.GymViewHolder row = (GymsAdapter.GymViewHolder) activity.gymList.findViewHolderForAdapterPosition(0);
        assertEquals("Core Fitness Studio", row.gymName.getText().toString());
        assertEquals("1 new notification", row.notifCountText.getText().toString());

        row.rowLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHomePageActivity.class.getName(), next.getComponent().getClassName());
        // The chosen gym's key is kept under gymSelectKey, which the home page then uses to load
        // that gym.
        assertEquals("gym-core-1", TrainerPrefs.getInstance().getString(TrainerPrefs.gymSelectKey, ""));

        // the home page loads the chosen gym's features (the server records the choice) and its dashboard
        AppHomePageActivity home = Robolectric.buildActivity(AppHomePageActivity.class, next).setup().get();
        // Both the fragment and its screen data must exist before the gym name is read, as the
        // data arrives after the fragment is created.
        BackendTestRunner.idleUntil(() -> home.homeFragment != null && home.homeFragment.homeScreenData != null);
        assertEquals("Core Fitness Studio", home.homeFragment.gymNameText.getText().toString());
        assertEquals("11", TestServer.get().table("Users").get(0).get("CurrentTrainerId"));
    }

    @Test
    public void aTrainerWithoutGymsIsTold() {
        StartSteps.signedIn(false);
        // Cleared before the screen is built, so its only request finds no gyms.
        TestServer.get().table("Trainers").clear();
        TrainerGymListsActivity activity = Robolectric.buildActivity(TrainerGymListsActivity.class).setup().get();
        BackendTestRunner.idleUntil(() -> activity.emptyText.getVisibility() == View.VISIBLE);
        assertEquals("No gym found.", activity.emptyText.getText().toString());
    }

    @Test
    public void theGymsStillShowWhenTheScreenWasStoppedBeforeTheyCame() {
        StartSteps.signedIn(false);
        ActivityController<TrainerGymListsActivity> controller;
        // the server answers only once the screen is stopped (it replies under its own lock)
        synchronized (TestServer.get()) {
            // Creating and stopping the screen inside the block means the whole start-to-stop
            // happens before the server may reply.
            controller = Robolectric.buildActivity(TrainerGymListsActivity.class).setup();
            controller.pause().stop();
        }
        TrainerGymListsActivity activity = controller.get();
        // Once the lock is released, the reply is handled while the screen is still stopped; a set
        // adapter shows it was.
        BackendTestRunner.idleUntil(() -> activity.adapter != null);
        // Restarting and resuming must bring the already-delivered gyms onto the screen.
        controller.restart().resume();
        BackendTestRunner.idleUntil(() -> activity.gymList.findViewHolderForAdapterPosition(0) != null);
        GymsAdapter.GymViewHolder row = (GymsAdapter.GymViewHolder) activity.gymList.findViewHolderForAdapterPosition(0);
        assertEquals("Core Fitness Studio", row.gymName.getText().toString());
    }
}
