/*
 * Checks the first-run walkthrough. It has three slides, and the activity tracks the shown slide
 * in currentPage. Pressing Skip opens sign-in, finishes the walkthrough and sets walkThruDoneKey
 * in TrainerPrefs; the splash test relies on that flag to route past this screen.
 */
package com.elsaro.trainerapp.view.starter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elsaro.trainerapp.view.signin.SignInActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.common.TrainerPrefs;
import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

@RunWith(BackendTestRunner.class)
public class AppWalkThroughActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        StartSteps.freshInstall();
    }

    @Test
    public void swipeThroughTheSlidesThenSkipToSignIn() {
        AppWalkThroughActivity activity = Robolectric.buildActivity(AppWalkThroughActivity.class).setup().get();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Paging one slide at a time leaves currentPage at the last index, 2, of the three slides.
        activity.viewPager.setCurrentItem(1);
        activity.viewPager.setCurrentItem(2);
        assertEquals(2, activity.currentPage);

        // The Skip button starts SignInActivity synchronously, so no idling is needed before
        // reading the started intent.
        activity.findViewById(R.id.intro_btn_skip).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(TrainerPrefs.getInstance().getBoolean(TrainerPrefs.walkThruDoneKey, false));
    }
}
