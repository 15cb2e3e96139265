/*
 * Checks that the membership contact screen lists one team row. Tapping its call icon starts a
 * dial intent, and tapping its message icon starts a view intent for a messaging link, each with
 * the team's number.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import support.BackendTestRunner;

@RunWith(BackendTestRunner.class)
public class YdlMembershipContactActivityTest {

    @Test
    public void theMembershipTeamCanBeCalledOrMessaged() {
        YdlMembershipContactActivity contact = Robolectric.buildActivity(YdlMembershipContactActivity.class).setup().get();
        // Measuring and laying out the list makes it create its row, so the row's icons can be
        // clicked.
        contact.contactList.measure(0, 0);
        contact.contactList.layout(0, 0, 1000, 1000);
        assertEquals(1, contact.contactList.getChildCount());
        assertEquals("Membership team", BackendTestRunner.texts(contact.contactList.getChildAt(0)));
        contact.contactList.getChildAt(0).findViewById(R.id.callImg).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000000000", dial.getDataString());
        contact.contactList.getChildAt(0).findViewById(R.id.whatsImg).performClick();
        // This number has a country prefix where the dial number has none, so the two formats
        // differ.
        assertEquals("https://api.whatsapp.com/send?phone=+910000000000", shadowOf(contact).getNextStartedActivity().getDataString());
    }
}
