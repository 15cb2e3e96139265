/*
 * Tests FriendListActivity for signed-in member 1. Its request list holds one request, from Meera
 * Iyer (member 102), and its friends list holds members that can be searched and followed. Every
 * action is checked twice: in the row's button text or mutual status, and in the matching
 * CommunityFollows row on the server.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Map;

import backend.BackendServer;
import backend.TestServer;
import support.BackendTestRunner;
import support.CommunitySteps;

@RunWith(BackendTestRunner.class)
public class FriendListActivityTest {

    BackendServer server = TestServer.get();
    FriendListActivity activity;

    @Before
    public void setUp() {
        server.reset();
        CommunitySteps.signIn();
        activity = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        // Both lists must have loaded before any test clicks: exactly one request and at least one
        // friend.
        BackendTestRunner.idleUntil(() -> activity.requests.size() == 1 && activity.friends.size() > 0);
    }

    private TextView button(int row, int id) {
        // Returns the TextView with the given id from the given row of the request list.
        return (TextView) CommunitySteps.row(activity.requestRecycler, row, id);
    }

    /** The follow row the server holds from one member to another, or null. */
    private Map<String, Object> follow(String from, String to) {
        return server.table("CommunityFollows").stream()
                .filter(f -> from.equals(f.get("FollowerId")) && to.equals(f.get("FollowingId"))).findFirst().orElse(null);
    }

    @Test
    public void aRequestIsAcceptedAndAGymMemberFoundAndFollowed() {
        assertEquals("Meera Iyer", activity.requests.get(0).getClientName());
        assertEquals("Accept", button(0, R.id.clientFollowTxt).getText().toString());
        // Accepting changes the row's status to FollowBack and its label to Follow Back, and sets
        // Accepted to "1" on the server row from 102 to 1.
        button(0, R.id.clientFollowTxt).performClick();
        BackendTestRunner.idleUntil(() -> "FollowBack".equals(activity.requests.get(0).getMutualStatus()));
        assertEquals("Follow Back", button(0, R.id.clientFollowTxt).getText().toString());
        assertEquals("1", follow("102", "1").get("Accepted"));

        // The lowercase search "meera" still finds Meera Iyer. Following her creates a row from 1
        // to 102 with Accepted "0", and the row shows Requested.
        activity.searchEdit.setText("meera");
        BackendTestRunner.idleUntil(() -> activity.friends.size() == 1);
        assertEquals("Meera Iyer", activity.friends.get(0).getClientName());
        CommunitySteps.row(activity.friendRecycler, 0, R.id.clientFollowTxt).performClick();
        BackendTestRunner.idleUntil(() -> "Requested".equals(activity.friends.get(0).getMutualStatus()));
        assertEquals("0", follow("1", "102").get("Accepted"));
    }

    @Test
    public void aDeclinedRequestIsDropped() {
        // Declining deletes the server row from 102 to 1, and the request row falls back to
        // Follow.
        button(0, R.id.clientCancelTxt).performClick();
        BackendTestRunner.idleUntil(() -> "Follow".equals(activity.requests.get(0).getMutualStatus()));
        assertNull(follow("102", "1"));
    }
}
