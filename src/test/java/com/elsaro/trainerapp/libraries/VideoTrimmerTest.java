/*
 * Drives the VideoTrimmer screen on top of Robolectric's media classes. Each test registers a
 * duration with ShadowMediaMetadataRetriever, then opens the activity through WorkoutSessionSteps
 * with a 180-second limit, taps Done and reads the result. A long video gets a start seek bar
 * whose range is the time beyond the limit, and it comes back as a new, non-empty file. A short
 * video comes back unchanged. A path with no registered track yields an error message, and the
 * screen stays open.
 */
package com.elsaro.trainerapp.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import support.BackendTestRunner;
import support.WorkoutSessionSteps;

/** The trimmer around the platform's media classes, which Robolectric stands in for (no real decoder runs). */
@RunWith(BackendTestRunner.class)
public class VideoTrimmerTest {

    @After
    public void tearDown() {
        WorkoutSessionSteps.closeAll();
    }

    /** A video of the given length, as AddCustomExerciseActivity hands it over with the gym's limit of three minutes. */
    private VideoTrimmer open(String path, int seconds) {
        // The retriever reports duration as a string of milliseconds, so 200 seconds is registered
        // as "200000". Only the video's length varies between tests; the limit passed on is always
        // 180 seconds.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + seconds * 1000L);
        return WorkoutSessionSteps.open(VideoTrimmer.class, new Intent().putExtra(VideoTrimmer.VIDEO_PATH_KEY, path)
                .putExtra(VideoTrimmer.VIDEO_SECONDS_KEY, 180));
    }

    @Test
    public void aLongVideoIsCutToTheChosenPart() {
        String path = "/sdcard/long.mp4";
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, new byte[4096]);
        VideoTrimmer activity = open(path, 200);
        assertEquals(View.VISIBLE, activity.startSeekBar.getVisibility());
        // The bar's maximum is the length beyond the limit: 200 - 180 = 20 seconds of possible
        // start offset.
        assertEquals(20, activity.startSeekBar.getMax());
        activity.startSeekBar.setProgress(10);
        // A start of 10 s gives a window ending at 10 + 180 = 190 s, which is shown as 03:10.
        assertEquals("00:10 - 03:10", activity.rangeText.getText().toString());

        activity.doneButton.performClick();
        // Trimming finishes asynchronously, so the test idles until the activity is finishing
        // before it reads the result.
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String trimmed = shadowOf(activity).getResultIntent().getStringExtra(VideoTrimmer.VIDEO_PATH_KEY);
        // A result path that differs from the source means a new file was written, and that file
        // must not be empty.
        assertNotEquals(path, trimmed);
        assertTrue(new File(trimmed).length() > 0);
    }

    @Test
    public void aShortVideoIsReturnedAsItIs() {
        VideoTrimmer activity = open("/sdcard/short.mp4", 60);
        // Sixty seconds fits within the 180-second limit, so no start can be chosen and the range
        // covers the whole video.
        assertEquals(View.GONE, activity.startSeekBar.getVisibility());
        assertEquals("00:00 - 01:00", activity.rangeText.getText().toString());
        activity.doneButton.performClick();
        assertEquals("/sdcard/short.mp4", shadowOf(activity).getResultIntent().getStringExtra(VideoTrimmer.VIDEO_PATH_KEY));
    }

    @Test
    public void aVideoThatCannotBeReadIsNotReturned() {
        // No track is registered with ShadowMediaExtractor for this path, so trimming fails even
        // though the duration says 200 seconds.
        VideoTrimmer activity = open("/sdcard/broken.mp4", 200);
        activity.doneButton.performClick();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Unable to trim this video"));
        assertTrue(BackendTestRunner.texts(activity.getWindow().getDecorView()).contains("Unable to trim this video"));
        // On failure the activity must stay open rather than return a result.
        assertTrue(!activity.isFinishing());
    }
}
