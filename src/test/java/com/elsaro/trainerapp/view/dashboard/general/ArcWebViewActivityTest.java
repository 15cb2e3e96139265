/*
 * Checks the in-app web page screen in its two modes. Given a url and a title, it loads that url
 * under that heading and closes on back. Given a body and the calculator flag but no url, it loads
 * the body as HTML data under the heading "Calculator".
 */
package com.elsaro.trainerapp.view.dashboard.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class ArcWebViewActivityTest {

    private static ArcWebViewActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so the page has been loaded
        // before the asserts read the shadow web view.
        return Robolectric.buildActivity(ArcWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void aPageOpensAtItsUrlUnderItsTitle() {
        // as the Settings tab opens the privacy policy
        ArcWebViewActivity page = open(new Intent().putExtra("url", "https://www.trainer-api.example/privacy-policy/").putExtra("title", "Privacy Policy"));
        assertEquals("https://www.trainer-api.example/privacy-policy/", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.txtScreenHeading)).getText().toString());
        page.findViewById(R.id.backBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCalculatorsBodyIsShownWhenThereIsNoUrl() {
        ArcWebViewActivity page = open(new Intent().putExtra("body", "<p>Body fat</p>").putExtra("isCalculator", "1"));
        // With no url the body goes through loadDataWithBaseURL, so the last plain loaded url is
        // not what this checks.
        assertEquals("<p>Body fat</p>", shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
        assertEquals("Calculator", ((TextView) page.findViewById(R.id.txtScreenHeading)).getText().toString());
    }
}
