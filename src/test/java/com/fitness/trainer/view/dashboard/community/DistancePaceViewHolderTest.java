/*
 * Exercises the community tab of the home page, DistancePaceViewHolder held in
 * home.communityFragment, against the test backend signed in as user "1". openHome builds the home
 * page and waits for the tab's view. openTab additionally waits for the two-post feed and switches
 * the bottom navigation to it. Tests post text, photos and videos, open notifications, like a post
 * on its detail page, and page through the feed. They check both the tab's lists and views and the
 * server's CommunityPosts and CommunityNotifications tables. pick returns a chosen file through
 * the activity-result path, and fetched reads back what the server serves for an upload.
 */
package com.fitness.trainer.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.community.FriendListActivity;
import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.TestServer;
import support.BackendTestRunner;
import support.CommunitySteps;

@RunWith(BackendTestRunner.class)
public class DistancePaceViewHolderTest {

    BackendServer server = TestServer.get();
    /**
     * The controller is kept so a test can drive the home page's lifecycle later, as the like test
     * does with pause and resume.
     */
    ActivityController<AppHomePageActivity> homeController;
    AppHomePageActivity home;
    DistancePaceViewHolder tab;

    @Before
    public void setUp() {
        server.reset();
        CommunitySteps.signIn();
    }

    /** The home page of the signed-in trainer, once its tabs are built. */
    private void openHome() {
        homeController = Robolectric.buildActivity(AppHomePageActivity.class).setup();
        home = homeController.get();
        // The fragment and its root view appear asynchronously, so the tab reference is taken only
        // once both exist.
        BackendTestRunner.idleUntil(() -> home.communityFragment != null && home.communityFragment.rootView != null);
        tab = home.communityFragment;
    }

    /** The Community tab, once the feed has loaded. */
    private void openTab() {
        openHome();
        // The feed loads before the tab is selected; with the seeded data it holds two posts.
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 2);
        home.bottomNav.setSelectedItemId(R.id.community);
        BackendTestRunner.idleUntil(() -> tab.isVisible());
    }

    /** What the stand-in answers at the address it gave an uploaded file. */
    private static String fetched(Object address) {
        // The stored address is opened as a URL and read in full. An IOException is rethrown as
        // AssertionError so the test fails at this point.
        try (java.io.InputStream in = new java.net.URL(String.valueOf(address)).openStream()) {
            return new String(in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private Map<String, Object> lastPost() {
        // New posts are added at the end of the table, so the last row is the one just created.
        List<Map<String, Object>> posts = server.table("CommunityPosts");
        return posts.get(posts.size() - 1);
    }

    /** Picks a file in the chooser that the button opened, as the picker hands it back. */
    private void pick(View button, String type, byte[] bytes) {
        // Registering the stream with the content resolver makes the URI readable when the tab
        // opens it.
        Uri uri = Uri.parse("content://media/picked/" + type);
        shadowOf(home.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        button.performClick();
        // The click must start an activity for result. Its request is answered with RESULT_OK and
        // the URI, as a file picker would.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void theFeedShowsOwnAndFollowedPostsAndATextPostGoesOnTop() {
        openTab();
        assertTrue(home.currentFragment == tab && tab.isVisible());
        // Newest first: the trainer's own post precedes the post by the followed trainer.
        assertEquals("New personal best on deadlift today", tab.posts.get(0).getPostText());
        assertEquals("Morning batch starts at 6 AM. See you there!", tab.posts.get(1).getPostText());

        tab.postEdit.setText("Deload week: lighter sets, better form");
        tab.postButton.performClick();
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 3);
        assertEquals("Deload week: lighter sets, better form", tab.posts.get(0).getPostText());
        // Sending a post clears the text field.
        assertEquals("", tab.postEdit.getText().toString());
        assertEquals("1", lastPost().get("UserId"));
        assertEquals("Deload week: lighter sets, better form", lastPost().get("PostText"));
    }

    @Test
    public void aPhotoPostSendsThePictureAndAVideoPostUploadsTheFile() {
        openTab();
        pick(tab.photoButton, "image", "photo-bytes".getBytes());
        // Picking a file only relabels the button; nothing is sent until Post is pressed.
        assertEquals("Photo added", tab.photoButton.getText().toString());
        // No text is typed, so a photo alone is enough for a post.
        tab.postButton.performClick();
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 3);
        assertEquals("photo-bytes", fetched(lastPost().get("PostImage")));

        pick(tab.videoButton, "video", "video-bytes".getBytes());
        tab.postEdit.setText("Squat form check");
        tab.postButton.performClick();
        // The video is awaited until the upload status text is hidden. The table row is read only
        // after that.
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 4 && tab.uploadStatusText.getVisibility() == View.GONE);
        assertEquals("Squat form check", tab.posts.get(0).getPostText());
        assertEquals("video-bytes", fetched(lastPost().get("PostVideo")));
    }

    @Test
    public void anEmptyPostIsNotSent() {
        openTab();
        tab.postButton.performClick();
        assertEquals("Write something or add a photo or video", BackendTestRunner.toastText());
        // The table already holds three rows while the feed shows two. A count still at 3 means
        // the empty post added nothing.
        assertEquals(3, server.table("CommunityPosts").size());
    }

    @Test
    public void theUnreadCountShowsAndTheNotificationsListMarksThemRead() {
        openTab();
        // The unread count arrives separately from the feed, so it is awaited.
        BackendTestRunner.idleUntil(() -> tab.notificationCountText.getVisibility() == View.VISIBLE);
        assertEquals("3", tab.notificationCountText.getText().toString());
        // Opening the list expands the bottom sheet, hides the count and marks every notification
        // row on the server as read.
        tab.notificationText.performClick();
        BackendTestRunner.idleUntil(() -> tab.notifications.size() == 3);
        assertEquals("Meera Iyer sent you a follow request", tab.notifications.get(0).getNotificationText());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, tab.sheetBehavior.getState());
        assertEquals(View.GONE, tab.notificationCountText.getVisibility());
        assertTrue(server.table("CommunityNotifications").stream().allMatch(n -> "1".equals(n.get("IsRead"))));

        // The first notification, a follow request, opens FriendListActivity.
        CommunitySteps.row(tab.sheetRecycler, 0, 0).performClick();
        assertEquals(FriendListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCommunityTheHiddenTabAsksNothing() {
        // With the trainer's community flag off, the tab must not load posts. The flag is checked
        // right after openHome, with no waiting.
        server.table("Trainers").get(0).put("IsCommunityFeatureAllowed", "0");
        openHome();
        assertFalse(tab.loadingPosts);
        assertTrue(tab.posts.isEmpty());
    }

    @Test
    public void aLikeMadeOnAPostsPageShowsInTheFeedOnReturn() {
        openTab();
        CommunitySteps.row(tab.postRecycler, 1, R.id.postCommentsTxt).performClick();
        // The detail page is built from the intent the home page started, so it receives whatever
        // the comments click put into it.
        PostImageDetailsActivity page = Robolectric.buildActivity(PostImageDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BackendTestRunner.idleUntil(() -> page.posts.size() == 1);
        CommunitySteps.row(page.postRecycler, 0, R.id.postLikeImg).performClick();
        BackendTestRunner.idleUntil(() -> "1".equals(page.posts.get(0).getLikedPost()));
        page.backButton.performClick();

        // The feed is asserted right after resume, with no idling. The like made on the detail
        // page must therefore reach the feed's row during resume itself.
        homeController.pause().resume();
        assertEquals("1", tab.posts.get(1).getLikedPost());
        assertEquals("2", tab.posts.get(1).getLikesCount());
    }

    @Test
    public void theFeedComesInPagesOfTenAndScrollingToTheEndLoadsTheNext() {
        // Twelve posts are added, "Set 0" to "Set 11". The feed is newest first, so the ten-post
        // first page starts with "Set 11".
        for (int i = 0; i < 12; i++) {
            server.table("CommunityPosts").add(new HashMap<>(Map.of("PostId", "p" + i, "UserId", "1", "PostText", "Set " + i,
                    "PostImage", "", "PostVideo", "", "PostDate", "", "Status", "active")));
        }
        openHome();
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 10);
        assertEquals("Set 11", tab.posts.get(0).getPostText());
        home.bottomNav.setSelectedItemId(R.id.community);
        BackendTestRunner.idleUntil(() -> tab.isVisible());
        // Measuring and laying the list out at 1080x1200 gives it a real size. Without that,
        // scrollBy would not scroll. The 20000-pixel scroll then reaches the end of the ten rows,
        // which loads the next page.
        tab.postRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        tab.postRecycler.layout(0, 0, 1080, 1200);
        tab.postRecycler.scrollBy(0, 20000);
        BackendTestRunner.idleUntil(() -> tab.posts.size() == 14);
        // The second page brings the total to 14. The last entry is the oldest seeded post.
        assertEquals("Morning batch starts at 6 AM. See you there!", tab.posts.get(13).getPostText());
    }
}
