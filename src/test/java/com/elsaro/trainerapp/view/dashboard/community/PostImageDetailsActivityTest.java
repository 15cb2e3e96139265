/*
 * Tests PostImageDetailsActivity opened for one post with its list position, the way a post row
 * opens it. Tests cover adding and reporting comments and refusing blank ones. A comment's result
 * is handed back through static AppApplication fields when the back button is pressed. Another
 * test checks the retry offer shown for a post the server does not have. open replaces the
 * activity field, so a test that calls it works on the new screen.
 */
package com.elsaro.trainerapp.view.dashboard.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.application.AppApplication;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.TestServer;
import support.BackendTestRunner;
import support.CommunitySteps;

@RunWith(BackendTestRunner.class)
public class PostImageDetailsActivityTest {

    BackendServer server = TestServer.get();
    PostImageDetailsActivity activity;

    /** Opened as a post row opens it: the post and its row in the list. */
    @Before
    public void setUp() {
        server.reset();
        CommunitySteps.signIn();
        open("1");
        // Post 1 starts with a single seeded comment, so the wait ends once that comment has
        // loaded.
        BackendTestRunner.idleUntil(() -> activity.comments.size() == 1);
    }

    private void open(String postId) {
        // The screen reads the post id from the PostId extra and the list position from
        // postPosition, which is passed as the string "0".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostImageDetailsActivity.class)
                .putExtra("PostId", postId).putExtra("postPosition", "0");
        activity = Robolectric.buildActivity(PostImageDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void aCommentIsAddedAndItsCountHandedBackToTheList() {
        assertEquals("Morning batch starts at 6 AM. See you there!", activity.posts.get(0).getPostText());
        assertEquals("Count me in!", activity.comments.get(0).getCommentText());

        activity.commentEdit.setText("Bring a towel");
        activity.sendButton.performClick();
        BackendTestRunner.idleUntil(() -> activity.comments.size() == 2);
        // The new comment goes to the top of the list and the post's count rises to "2". On the
        // server, the new row is index 1 and belongs to user 1.
        assertEquals("Bring a towel", activity.comments.get(0).getCommentText());
        assertEquals("2", activity.posts.get(0).getCommentsCount());
        assertEquals(2, server.table("PostComments").size());
        assertEquals("1", server.table("PostComments").get(1).get("UserId"));

        // Pressing back records the action name and the new count in static AppApplication fields,
        // where a post list can read them.
        activity.backButton.performClick();
        assertEquals("addMainComment", AppApplication.postAction);
        assertEquals("2", AppApplication.commentsCount);
    }

    @Test
    public void anotherMembersCommentIsReportedAndHidden() {
        // Reporting comment 1 removes it from the list, lowers the count to "0" and adds a
        // CommentReports row.
        CommunitySteps.row(activity.commentRecycler, 0, R.id.commentReportTxt).performClick();
        BackendTestRunner.idleUntil(() -> activity.comments.isEmpty());
        assertEquals("0", activity.posts.get(0).getCommentsCount());
        assertEquals("1", server.table("CommentReports").get(0).get("CommentId"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        // A comment of only spaces is not sent, so the field keeps its text.
        activity.commentEdit.setText("   ");
        activity.sendButton.performClick();
        assertEquals("   ", activity.commentEdit.getText().toString()); // kept: nothing was sent
    }

    @Test
    public void aPostNoLongerThereOffersARetry() {
        // Post 999 does not exist. The screen shows "Unable to load data" with a RETRY control,
        // clears its loading flag and keeps its posts list empty.
        open("999");
        View content = activity.getWindow().getDecorView();
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(content).contains("Unable to load data"));
        assertTrue(BackendTestRunner.texts(content).contains("RETRY"));
        assertFalse(activity.loading);
        assertTrue(activity.posts.isEmpty());
    }
}
