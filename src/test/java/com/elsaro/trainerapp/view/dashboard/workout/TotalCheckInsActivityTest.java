/*
 * Robolectric tests of the screen that totals a client's recorded sessions, run against the test
 * server that WorkoutSessionSteps seeds before each test and closes after it. One test checks the
 * totals, filters the session list by a date picked in a dialog and opens a session's detail
 * dialog. The other adds a web promotion to the loaded stats and checks the URL passed to the next
 * activity. Both first wait for detailedStats to be set, which shows the stats reply has been
 * applied.
 */
package com.elsaro.trainerapp.view.dashboard.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import com.elsaro.trainerapp.model.fitnesscenter.PromotionalDO;
import support.BackendTestRunner;
import support.WorkoutSessionSteps;

@RunWith(BackendTestRunner.class)
public class TotalCheckInsActivityTest {

    @Before
    public void setUp() {
        WorkoutSessionSteps.start();
    }

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    @Test
    public void theRecordedSessionsAreTotalledAndShownByDay() {
        TotalCheckInsActivity activity = WorkoutSessionSteps.open(TotalCheckInsActivity.class, new Intent()
                .putExtra("title", "").putExtra("type", "RECORDED_WORKOUTS").putExtra("customerUserId", "101").putExtra("clientType", "PT"));
        // detailedStats stays null until the stats reply is applied, so without this wait the
        // assertions would read views that are not filled yet.
        BackendTestRunner.idleUntil(() -> activity.detailedStats != null);
        assertEquals("1", activity.totalSessionsText.getText().toString());
        assertEquals("45 min", activity.totalDurationText.getText().toString());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        activity.selectedDateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 selects the third month. The positive
        // button applies the date, and the main looper is then idled so the list refresh it posts
        // can run.
        picker.updateDate(2026, 2, 2);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02 Mar 2026", activity.selectedDateText.getText().toString());
        // Each row's visible texts are joined with spaces: title, weekday, date, start time and
        // duration.
        assertEquals(Collections.singletonList("Chest Monday 02 Mar 2026 07:00 AM 45 min"), WorkoutSessionSteps.rows(activity.sessionsList));

        activity.sessionsList.getChildAt(0).performClick();
        // Tapping a row opens a dialog whose title is the session's title.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle);
        assertEquals("Chest", title.getText().toString());
    }

    @Test
    public void aWebPromotionWithAppendedDataGetsTheUserAndPromotionIdsAsParameters() {
        TotalCheckInsActivity activity = WorkoutSessionSteps.open(TotalCheckInsActivity.class, new Intent()
                .putExtra("title", "").putExtra("type", "RECORDED_WORKOUTS").putExtra("customerUserId", "101").putExtra("clientType", "PT"));
        BackendTestRunner.idleUntil(() -> activity.detailedStats != null);
        // the stats as the server would send them with one web promotion that asks for the user's data
        PromotionalDO promotion = new PromotionalDO();
        promotion.setId("5");
        promotion.setTitle("Summer offer");
        promotion.setDescription("");
        promotion.setImageUrl("");
        promotion.setSmallPic("");
        promotion.setLink("WEB");
        promotion.setWebURL("https://gym.example/offer");
        promotion.setAppendData("1");
        // The promotion is added to the loaded stats, and onSuccessEvent is called again so the
        // feed is rebuilt as if the server had sent it.
        activity.detailedStats.getPromotions().add(promotion);
        activity.onSuccessEvent(activity.detailedStats);
        // The user id is saved after the feed is built but before the tap, and the expected URL
        // carries it, so the parameters are read when the promotion is tapped.
        TrainerPrefs.getInstance().saveString(TrainerPrefs.userIdKey, "7");
        shadowOf(Looper.getMainLooper()).idle();
        activity.feedList.getChildAt(0).findViewById(R.id.promoLayout).performClick();
        // Because appendData is set, the web URL gets three query parameters: CustomerUserId from
        // the saved user id, Id from the promotion and Auth from AppConstants.apiKey. The result
        // is passed in the "url" extra.
        assertEquals("https://gym.example/offer?CustomerUserId=7&Id=5&Auth=" + AppConstants.apiKey,
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
