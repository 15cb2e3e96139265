/*
 * Checks that the full-screen picture screen, opened with an image url, shows a drawable at once
 * and finishes when back is pressed.
 */
package com.elsaro.trainerapp.view.dashboard.general;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class ZoomImageActivityTest {

    @Test
    public void thePictureIsShownFullScreenUntilBack() {
        // as the trainer's profile opens it with the picture's URL
        ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class,
                new Intent().putExtra("url", "https://www.trainer-app.example/static/trainer-1.jpg")).setup().get();
        // Only a non-null drawable is asserted, since the remote image is not fetched during the
        // test.
        assertNotNull(((ImageView) zoom.findViewById(R.id.image)).getDrawable()); // the placeholder while it loads
        zoom.findViewById(R.id.backBtn).performClick();
        assertTrue(zoom.isFinishing());
    }
}
