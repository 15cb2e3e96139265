/*
 * Tests CommunityProfileActivity while signed in as member 1, who is a trainer. Posts by member 1
 * offer Delete, and posts by others offer Report. Each test reads the activity's text views and
 * lists, and checks the server tables behind each action: PostLikes, CommunityPosts, PostReports
 * and CommunityFollows. open waits for both a name and at least one post. For that reason the last
 * test, which has community features switched off, builds the activity itself and waits only for
 * the name.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.view.dashboard.general.ZoomImageActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.BackendServer;
import backend.TestServer;
import support.BackendTestRunner;
import support.CommunitySteps;

@RunWith(BackendTestRunner.class)
public class CommunityProfileActivityTest {

    /**
     * One server object is shared across the test so its tables can be read after each action.
     */
    BackendServer server = TestServer.get();

    @Before
    public void setUp() {
        server.reset();
        CommunitySteps.signIn();
    }

    private CommunityProfileActivity open(String userId, String userType) {
        // CommunitySteps.profile supplies the intent for the given user id and user type.
        CommunityProfileActivity activity = Robolectric.buildActivity(CommunityProfileActivity.class,
                CommunitySteps.profile(userId, userType)).setup().get();
        // The wait needs the posts as well as the name, because tests click into post row 0 right
        // after open returns.
        BackendTestRunner.idleUntil(() -> activity.userNameText.getText().length() > 0 && activity.posts.size() > 0);
        return activity;
    }

    @Test
    public void aClientsProfileShowsTheirCountsFollowStateAndPosts() {
        CommunityProfileActivity activity = open("101", "customer");
        assertEquals("Ravi Kumar", activity.userNameText.getText().toString());
        // Member 1 already follows client 101, and 101 has one follower and one post.
        assertEquals("Following", activity.followText.getText().toString());
        assertEquals("1", activity.followersText.getText().toString());
        assertEquals("1", activity.noPostText.getText().toString());
        assertEquals("New personal best on deadlift today", activity.posts.get(0).getPostText());
        assertEquals(View.VISIBLE, activity.clientPostRecycler.getVisibility());
    }

    /** Picks the one item of a post's menu: Delete on one's own posts, Report on others'. */
    private void pickMenuItem(CommunityProfileActivity activity, String title) {
        // Clicking a row's more icon shows a PopupMenu, and ShadowPopupMenu gives the latest one.
        CommunitySteps.row(activity.clientPostRecycler, 0, R.id.postMoreImg).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(title, menu.getMenu().getItem(0).getTitle().toString());
        // The click listener is called directly with item 0, which chooses the item without
        // touching the menu on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
    }

    @Test
    public void ownPostIsLikedItsLikersListedAndThenDeleted() {
        CommunityProfileActivity activity = open("1", "trainer");
        // The like request sets likedPost on post 0 to "1", which ends the wait.
        CommunitySteps.row(activity.clientPostRecycler, 0, R.id.postLikeImg).performClick();
        BackendTestRunner.idleUntil(() -> "1".equals(activity.posts.get(0).getLikedPost()));
        // Two likes means the one seeded like plus this one. The server now holds two PostLikes
        // rows for post 1.
        assertEquals("2 Likes", BackendTestRunner.texts(CommunitySteps.row(activity.clientPostRecycler, 0, R.id.postLikesTxt)));
        assertEquals(2, server.table("PostLikes").stream().filter(l -> "1".equals(l.get("PostId"))).count());

        // Clicking the likes count opens the bottom sheet titled "Liked by", which lists both
        // likers.
        CommunitySteps.row(activity.clientPostRecycler, 0, R.id.postLikesTxt).performClick();
        BackendTestRunner.idleUntil(() -> activity.clients.size() == 2);
        assertEquals("Liked by", activity.bottomSheetTitle.getText().toString());
        assertEquals("Asha Rao", activity.clients.get(1).getClientName());

        // Deleting the only post empties the list, shows the no-feed label and removes the post's
        // server row.
        pickMenuItem(activity, "Delete");
        BackendTestRunner.idleUntil(() -> activity.posts.isEmpty());
        assertEquals(View.VISIBLE, activity.noFeedLabel.getVisibility());
        assertTrue(server.table("CommunityPosts").stream().noneMatch(p -> "1".equals(p.get("PostId"))));
    }

    @Test
    public void anotherMembersPostIsReportedAndLeavesTheList() {
        CommunityProfileActivity activity = open("101", "customer");
        // Reporting client 101's post records reporter 1 against post 2 and removes the post from
        // the list.
        pickMenuItem(activity, "Report");
        BackendTestRunner.idleUntil(() -> activity.posts.isEmpty());
        assertEquals("1", server.table("PostReports").get(0).get("UserId"));
        assertEquals("2", server.table("PostReports").get(0).get("PostId"));
    }

    @Test
    public void aReceivedRequestIsAcceptedThenFollowedBackAndWithdrawn() {
        // Member 102 has sent member 1 a follow request, so the button reads Accept. Accepting
        // sets Accepted to "1" on the row from 102.
        CommunityProfileActivity activity = open("102", "customer");
        assertEquals("Accept", activity.followText.getText().toString());
        activity.requestLayout.performClick();
        BackendTestRunner.idleUntil(() -> activity.followText.getText().toString().equals("Follow Back"));
        assertEquals("1", server.table("CommunityFollows").stream().filter(f -> "102".equals(f.get("FollowerId"))).findFirst().get().get("Accepted"));

        // A second click sends a request back, which reads Requested and shows Cancel. Cancelling
        // deletes the row from 1 to 102 and the button returns to Follow Back.
        activity.requestLayout.performClick();
        BackendTestRunner.idleUntil(() -> activity.followText.getText().toString().equals("Requested"));
        assertEquals(View.VISIBLE, activity.cancelText.getVisibility());
        activity.cancelText.performClick();
        BackendTestRunner.idleUntil(() -> activity.followText.getText().toString().equals("Follow Back"));
        assertTrue(server.table("CommunityFollows").stream().noneMatch(f -> "1".equals(f.get("FollowerId")) && "102".equals(f.get("FollowingId"))));
    }

    @Test
    public void followersAreListedAndSearchedFromTwoCharacters() {
        CommunityProfileActivity activity = open("1", "trainer");
        activity.followersLayout.performClick();
        BackendTestRunner.idleUntil(() -> activity.clients.size() == 1);
        assertEquals("Followers", activity.bottomSheetTitle.getText().toString());
        assertEquals("Ravi Kumar", activity.clients.get(0).getClientName());
        assertEquals("Following", activity.clients.get(0).getMutualStatus());

        // A single character does not change the followers list. "zz" is searched, finds nobody
        // and shows the no-result label, while the sheet keeps its Followers title.
        activity.searchClientEdit.setText("z");
        assertEquals(1, activity.clients.size()); // one character clears and asks nothing
        activity.searchClientEdit.setText("zz");
        BackendTestRunner.idleUntil(() -> activity.noClientLabel.getVisibility() == View.VISIBLE);
        assertEquals("No result found.", activity.noClientLabel.getText().toString());
        assertEquals("Followers", activity.bottomSheetTitle.getText().toString());
    }

    @Test
    public void theCoverPictureOpensZoomedAndNoPictureOpensNothing() {
        CommunityProfileActivity activity = open("101", "customer");
        activity.coverPic.performClick();
        // With no cover picture stored, the click launches nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The cover URL points at the test server's own port. Row 0 of Users is the row whose
        // cover member 1's profile shows.
        String cover = "http://127.0.0.1:" + server.port() + "/pictures/1";
        server.table("Users").get(0).put("TrainerCoverPic", cover); // as upload-cover-pic/ keeps it
        // The profile is opened again so that it loads the new cover URL.
        activity = open("1", "trainer");
        activity.coverPic.performClick();
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(cover, zoom.getStringExtra("url"));
    }

    @Test
    public void withoutCommunityTheProfileShowsTheDetailsInstead() {
        // With the static communityAllowed flag off, the profile shows the about section,
        // including gender, and hides the community section.
        AppApplication.communityAllowed = false;
        CommunityProfileActivity activity = Robolectric.buildActivity(CommunityProfileActivity.class,
                CommunitySteps.profile("1", "trainer")).setup().get();
        BackendTestRunner.idleUntil(() -> activity.userNameText.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.aboutLayout.getVisibility());
        assertEquals(View.GONE, activity.communityLayout.getVisibility());
        assertEquals("Female", activity.genderText.getText().toString());
    }
}
