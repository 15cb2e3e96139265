/*
 * Robolectric test of the invite screen opened from client 103's profile menu. It checks the
 * message and the three ways the message leaves the app: a clipboard copy, a chat link and a mail
 * chooser. SendAppLinkActivity is built from the intent the profile started, so the message it
 * shows comes from the profile.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class SendAppLinkActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theInviteFromTheProfileIsCopiedOrSentByWhatsAppAndMail() {
        NewClientProfileActivity profile = NewClientProfileActivityTest.open("103");
        profile.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.sendLink));
        // The intent the profile started carries the invite message as an extra.
        SendAppLinkActivity activity = Robolectric.buildActivity(SendAppLinkActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        String invite = "Hi Sana, track your workouts with me on the app.";
        assertEquals(invite, activity.messageText.getText().toString());
        activity.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the whole message in as the first clip item and confirms with a toast.
        assertEquals(invite, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("App invite message has been copied", BackendTestRunner.toastText());

        assertEquals(View.VISIBLE, activity.whatsAppButton.getVisibility());
        activity.whatsAppButton.performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        // The message is form-encoded into the link: spaces become + and the comma becomes %2C.
        assertEquals("https://wa.me/919000000103?text=Hi+Sana%2C+track+your+workouts+with+me+on+the+app.", whatsApp.getDataString());

        activity.mailButton.performClick();
        // Mail opens a chooser, and the mail intent itself is its EXTRA_INTENT. That intent has
        // the client's address first in EXTRA_EMAIL and the message as its text.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sana.shah@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(invite, mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
