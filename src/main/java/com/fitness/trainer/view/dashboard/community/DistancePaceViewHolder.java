/*
 * Builds the Community tab and runs it through EventBus: user actions call a fresh
 * CommunityFragment client, and replies come back as typed success events or as an ErrorResponse.
 * These are handled only while the fragment is started. Replies carry no row position, so shared
 * fields tie each request to its reply: selectedPosition names the post for like, delete and
 * report, clientPosition names the sheet row for follow actions, and loadingPosts with postPage
 * guard paging. One bottom-sheet RecyclerView serves both the user list and notifications, and its
 * adapter is swapped before each load. Changes made on other screens reach the feed through
 * AppApplication fields read in onResume.
 */
package com.fitness.trainer.view.dashboard.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.model.community.CommunityNotificationCountDO;
import com.elsaro.trainerapp.model.community.CommunityNotificationDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.model.community.FriendRequestDO;
import com.elsaro.trainerapp.model.community.PostLikeDO;
import com.elsaro.trainerapp.model.community.PostReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.community.FriendListActivity;
import com.elsaro.trainerapp.view.dashboard.community.adapter.ClientListAdapter;
import com.elsaro.trainerapp.view.dashboard.community.adapter.CommunityPostAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.community.callbacks.CommunityFragment;

/**
 * The Community tab: the home feed of posts with paging, a new text, photo or video post, likes,
 * delete and report, who liked a post, community notifications with their unread count, and the
 * way to friends and the trainer's own profile. Lists of users and notifications open in a bottom
 * sheet whose state is handed to the host through Callback.
 */
public class DistancePaceViewHolder extends Fragment implements View.OnClickListener, CommunityFragment.CommunityPostListener {

    public View rootView;
    public CoordinatorLayout container;
    public ImageView sheetCancelImage;
    public TextView friendsText, notificationText, profileText;
    public TextView notificationCountText, uploadStatusText, noFeedText, sheetTitleText, sheetEmptyText;
    public EditText postEdit;
    public Button photoButton, videoButton, postButton;
    public RecyclerView postRecycler, sheetRecycler;
    public LinearLayoutManager postLayoutManager;
    public BottomSheetBehavior sheetBehavior;
    /**
     * Stays null when the host activity does not implement Callback; sheet state changes are then
     * not forwarded.
     */
    public Callback callback;

    /**
     * Feed rows in server order, with the trainer's own new posts inserted at index 0; every
     * change here is followed by a notify call on postAdapter.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts = new ArrayList<>();
    public CommunityPostAdapter postAdapter;
    /**
     * Users shown in the sheet; cleared before each liked-by load so that lists for different
     * posts never mix.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients = new ArrayList<>();
    public ClientListAdapter clientAdapter;
    /**
     * Notifications shown in the sheet; cleared each time the notifications entry is tapped.
     */
    public ArrayList<CommunityNotificationDO.Notification> notifications = new ArrayList<>();
    public NotificationAdapter notificationAdapter;

    /**
     * postPage is the last page asked for and starts at 1; totalPostCount is the server's total
     * and caps paging. selectedPosition and clientPosition are the rows whose reply is awaited,
     * and only the latest tap is kept.
     */
    public int postPage = 1, totalPostCount, selectedPosition, clientPosition;
    /**
     * True from a feed request until its list or an error arrives, so scrolling cannot ask for a
     * page twice.
     */
    public boolean loadingPosts;

    /**
     * Posts sent and not yet answered, and a delete awaiting its plain BaseResponseDO. Other screens
     * post the same event types.
     */
    public int pendingPosts;
    /**
     * Without this flag, any plain BaseResponseDO delivered while the tab is started would remove
     * the selected post.
     */
    public boolean deletePending;
    /**
     * postImage holds the picked photo as base64 and postImageExtension holds its suffix; both are
     * reset by clearComposer.
     */
    public String postImage = "", postImageExtension = "";
    /**
     * Cache copy of the picked video; null means no video. When it is set, it wins over a photo on
     * posting.
     */
    public File postVideo;

    /**
     * Implemented by the host activity to hear every sheet state change, along with the behavior
     * itself.
     */
    public interface Callback {
        void onBottomSheetChanged(int newState, BottomSheetBehavior behaviorList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    /**
     * Each request gets a new client, so errors are tagged with this tab's activity even after
     * another screen made its own.
     */
    public final CommunityFragment client() {
        // getActivity() is read at each call and returns null once the fragment is detached.
        CommunityFragment com = new CommunityFragment(getActivity());
        // Routes the video upload's onPostLoaded, onCancel and onError back to this fragment.
        com.listener = this;
        return com;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_community, parent, false);
        container = rootView.findViewById(R.id.communityContainer);
        friendsText = rootView.findViewById(R.id.communityFriendsTxt);
        notificationText = rootView.findViewById(R.id.communityNotificationTxt);
        notificationCountText = rootView.findViewById(R.id.communityNotificationCountTxt);
        profileText = rootView.findViewById(R.id.communityProfileTxt);
        postEdit = rootView.findViewById(R.id.communityPostEt);
        photoButton = rootView.findViewById(R.id.communityPhotoBtn);
        videoButton = rootView.findViewById(R.id.communityVideoBtn);
        postButton = rootView.findViewById(R.id.communityPostBtn);
        uploadStatusText = rootView.findViewById(R.id.communityUploadStatusTxt);
        postRecycler = rootView.findViewById(R.id.communityPostRV);
        noFeedText = rootView.findViewById(R.id.communityNoFeedTxt);
        sheetTitleText = rootView.findViewById(R.id.communitySheetTitleTxt);
        sheetCancelImage = rootView.findViewById(R.id.communitySheetCancelImg);
        sheetRecycler = rootView.findViewById(R.id.communitySheetRV);
        sheetEmptyText = rootView.findViewById(R.id.communitySheetEmptyTxt);

        // One listener serves all seven views; onClick tells them apart by id.
        for (View v : new View[]{friendsText, notificationText, profileText, photoButton, videoButton, postButton, sheetCancelImage}) {
            v.setOnClickListener(this);
        }
        // The badge, upload status and empty-feed text stay hidden until a reply shows them.
        UiHelper.hideViews(notificationCountText, uploadStatusText, noFeedText);

        postAdapter = new CommunityPostAdapter(getActivity(), posts, new ActionCallback() {
            @Override
            public void onItemAction(View v, int position, String actionPerformed, int likes) {
                // Stored before the request so the like, delete or report reply can find its row;
                // a second tap before the reply moves it.
                selectedPosition = position;
                CommunityPostListDO.AllPost post = posts.get(position);
                if (actionPerformed.equalsIgnoreCase("likePost")) {
                    // Answered by onSuccessEvent(PostLikeDO), which writes the new like state and
                    // count into the row at selectedPosition.
                    client().likePost(post.getPostId(), post.getUserType(), post.getUserId());
                } else if (actionPerformed.equalsIgnoreCase("deletePost")) {
                    // Set before the call so that the plain BaseResponseDO reply is taken as this
                    // delete; onErrorEvent clears it on failure.
                    deletePending = true;
                    client().deletePost(post.getPostId());
                } else if (actionPerformed.equalsIgnoreCase("reportPost")) {
                    // Answered by onSuccessEvent(PostReportDO), which drops the post from this
                    // feed.
                    client().reportPost(post.getPostId());
                } else if (actionPerformed.equalsIgnoreCase("postLikeList")) {
                    // The sheet is emptied and given clientAdapter before page 1 of the likes is
                    // asked for; onSuccessEvent(CommunityClientListDO) then fills and expands it.
                    clients.clear();
                    sheetRecycler.setAdapter(clientAdapter);
                    sheetTitleText.setText("Liked by");
                    client().loadPostLikes(post.getPostId(), 1, "");
                }
            }

            @Override
            public void onItemAction(View v, String userId, String userType) {
                UiHelper.openScreen(getActivity(), "PROFILE", userId, "", userType);
            }
        }, "home");
        postLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        postRecycler.setLayoutManager(postLayoutManager);
        postRecycler.setAdapter(postAdapter);
        postRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row shows and the server has more.
                if (dy > 0 && !loadingPosts && posts.size() < totalPostCount
                        && postLayoutManager.findLastVisibleItemPosition() >= posts.size() - 1) {
                    // For example, with 20 of 45 posts loaded and row 19 visible while scrolling
                    // down, postPage goes from 1 to 2, and loadingPosts blocks further requests
                    // until the list or an error comes back.
                    postPage++;
                    loadingPosts = true;
                    client().loadHomePosts(postPage);
                }
            }
        });

        clientAdapter = new ClientListAdapter(getActivity(), clients, new ActionCallback() {
            @Override
            public void onItemAction(View v, int position, String actionPerformed, int requestFlag) {
                // Stored so the FriendRequestDO reply updates this row's mutual status.
                clientPosition = position;
                String userId = clients.get(position).getClientUserId();
                // Accepting a request and cancelling a received one both answer it; requestFlag
                // from the adapter tells them apart.
                if (actionPerformed.equalsIgnoreCase("Accept") || actionPerformed.equalsIgnoreCase("receivedCancel")) {
                    client().respondToRequest(userId, requestFlag);
                } else if (actionPerformed.equalsIgnoreCase("Following")) {
                    client().unfollow(userId);
                } else {
                    // Any other action string, including an unknown one, sends a follow request.
                    client().sendFollowRequest(userId);
                }
            }

            @Override
            public void onItemAction(View v, String userId, String userType) {
                UiHelper.openScreen(getActivity(), "PROFILE", userId, "", userType);
            }
        });
        // As an inner class, this adapter reads the fragment's notifications list directly.
        notificationAdapter = new NotificationAdapter();
        sheetRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The user list is the sheet's first adapter; the notifications entry swaps in
        // notificationAdapter.
        sheetRecycler.setAdapter(clientAdapter);

        sheetBehavior = BottomSheetBehavior.from(rootView.findViewById(R.id.communitySheet));
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (callback != null) {
                    callback.onBottomSheetChanged(newState, sheetBehavior);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

        // The host adds this tab even when community is not allowed; it then asks for nothing.
        if (AppApplication.communityAllowed && posts.isEmpty()) {
            // Posts survive a recreated view, so the first page is asked for only while the feed
            // is empty. loadingPosts is set first so that scrolling cannot request page 2
            // alongside it.
            loadingPosts = true;
            client().loadHomePosts(postPage);
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop only, so replies that arrive while the tab is stopped
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the unread count, and applies a like, comment or removal made on another screen
     * (the post's details, a profile) to the same post here, found by its id.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.communityAllowed) {
            // Answered by onSuccessEvent(CommunityNotificationCountDO), which shows or hides the
            // badge.
            client().loadNotificationCount();
        }
        try {
            // The null check in the loop condition skips the scan when no screen has set an
            // action; the fields are reset to "" rather than null below.
            for (int position = 0; position < posts.size() && AppApplication.postAction != null; position++) {
                if (posts.get(position).getPostId().equalsIgnoreCase(AppApplication.postId)) {
                    if (AppApplication.postAction.equalsIgnoreCase("likePost")) {
                        posts.get(position).setLikesCount(AppApplication.likesCount);
                        posts.get(position).setLikedPost(AppApplication.likedPost);
                    } else if (AppApplication.postAction.equalsIgnoreCase("removePost")) {
                        posts.remove(position);
                        // Lowering the total keeps the paging check in step: 20 of 45 becomes 19
                        // of 44.
                        totalPostCount--;
                    } else if (AppApplication.postAction.endsWith("Comment")) {
                        posts.get(position).setCommentsCount(AppApplication.commentsCount);
                    }
                    postAdapter.notifyDataSetChanged();
                    // At most one post is handled, and the break also stops the loop from running
                    // on after a removal has shifted the indices.
                    break;
                }
            }
            // Cleared even when the post is not here, so that no screen opened later meets it.
            AppApplication.postPosition = "";
            AppApplication.postAction = "";
            AppApplication.postId = "";
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.communityFriendsTxt) {
            startActivity(new Intent(getActivity(), FriendListActivity.class));
        } else if (id == R.id.communityProfileTxt) {
            UiHelper.openScreen(getActivity(), "PROFILE", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), "", "trainer");
        } else if (id == R.id.communityNotificationTxt) {
            notifications.clear();
            sheetRecycler.setAdapter(notificationAdapter);
            sheetTitleText.setText("Notifications");
            // Only page 1 is asked for; the reply fills and expands the sheet and hides the badge.
            client().loadNotifications(1);
        } else if (id == R.id.communitySheetCancelImg) {
            // Collapsing goes through the sheet callback, so the host hears it like any other
            // state change.
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.communityPhotoBtn) {
            // onActivityResult uses the request codes 301 and 302 to tell a photo from a video.
            pickMedia("image/*", 301);
        } else if (id == R.id.communityVideoBtn) {
            pickMedia("video/*", 302);
        } else if (id == R.id.communityPostBtn) {
            String text = postEdit.getText().toString().trim();
            // A post needs text, a photo or a video; the text is trimmed, so spaces alone count as
            // empty.
            if (text.equals("") && postImage.equals("") && postVideo == null) {
                Toast.makeText(getActivity(), "Write something or add a photo or video", Toast.LENGTH_SHORT).show();
            } else if (postVideo != null) {
                // Counted before sending so that onSuccessEvent(AllPost) accepts the reply;
                // onCancel and onError take the count back.
                pendingPosts++;
                // The video path shows a status line instead of the blocking dialog, so the tab
                // stays usable while the upload runs.
                uploadStatusText.setText("Uploading video...");
                UiHelper.showViews(uploadStatusText);
                client().uploadVideoPost(text, postVideo);
                // The composer is cleared at once, before any reply, so a failed post's text and
                // media are not kept.
                clearComposer();
            } else {
                pendingPosts++;
                // Dismissed either by the new-post event or by onErrorEvent.
                UiHelper.showProgressDialog(getActivity(), "Please wait...", true);
                client().addPost(text, postImage, postImageExtension);
                clearComposer();
            }
        }
    }

    public final void pickMedia(String type, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // The picked item comes back to this fragment's onActivityResult with the given request
        // code.
        startActivityForResult(Intent.createChooser(intent, "Select"), requestCode);
    }

    public final void clearComposer() {
        // Also resets the button labels that onActivityResult changed to "Photo added" or "Video
        // added".
        postEdit.setText("");
        postImage = "";
        postImageExtension = "";
        postVideo = null;
        photoButton.setText("Photo");
        videoButton.setText("Video");
    }

    /**
     * A picked photo is kept as base64 for addPost; a picked video is copied to the cache so it can
     * be sent as a file part.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, leaves the composer as it was.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The stream is closed by try-with-resources whichever branch runs.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri)) {
            if (requestCode == 301) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                copy(in, bytes);
                // The whole image is read into memory before encoding, so its size bounds the
                // memory used here.
                postImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
                // Set to ".jpg" whatever image type was picked.
                postImageExtension = ".jpg";
                photoButton.setText("Photo added");
            } else if (requestCode == 302) {
                postVideo = new File(getActivity().getCacheDir(), "community_post_" + System.currentTimeMillis() + ".mp4");
                try (OutputStream out = new FileOutputStream(postVideo)) {
                    copy(in, out);
                }
                videoButton.setText("Video added");
            }
        } catch (Exception e) {
            // For a photo, postImage is assigned only after the full read, so a failed read keeps
            // the earlier value.
            Logger.log(e.getLocalizedMessage());
            Toast.makeText(getActivity(), "Unable to read the file", Toast.LENGTH_SHORT).show();
        }
    }

    public static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // Copies in 8192-byte chunks until read reports no more bytes.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityPostListDO postList) {
        // Cleared before parsing so that an unreadable reply does not leave paging blocked.
        loadingPosts = false;
        try {
            // The total and the rows share one try, so a count that does not parse skips adding
            // the rows too.
            totalPostCount = Integer.parseInt(postList.getTotalCount());
            posts.addAll(postList.getAllPost());
            postAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        // Checked outside the try so the empty-feed text is right even when the reply could not be
        // read.
        if (posts.size() == 0) {
            UiHelper.showViews(noFeedText);
            noFeedText.setText("No feeds available.");
        } else {
            UiHelper.hideViews(noFeedText);
        }
    }

    /**
     * A new post from addPost or the video upload goes on top of the feed.
     */
    @Subscribe
    public void onSuccessEvent(CommunityPostListDO.AllPost post) {
        // Each accepted post lowers the counter and dismisses the dialog once.
        if (pendingPosts == 0) {
            return;
        }
        pendingPosts--;
        UiHelper.dismissProgress(getActivity());
        // Counting the new post keeps totalPostCount in step with posts for the paging check.
        posts.add(0, post);
        totalPostCount++;
        postAdapter.notifyDataSetChanged();
        postRecycler.scrollToPosition(0);
        UiHelper.hideViews(noFeedText);
    }

    @Override
    public void onPostLoaded(CommunityPostListDO.AllPost post) {
        // Clears the "Uploading video..." line set in onClick; pendingPosts is lowered by the
        // new-post event, not here.
        UiHelper.hideViews(uploadStatusText);
        Toast.makeText(getActivity(), "Video posted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        // Math.max keeps the counter at zero or above if a cancel arrives with nothing pending.
        pendingPosts = Math.max(0, pendingPosts - 1);
        UiHelper.hideViews(uploadStatusText);
    }

    @Override
    public void onError() {
        pendingPosts = Math.max(0, pendingPosts - 1);
        // Unlike onCancel, this leaves the status line visible, showing the failure text.
        uploadStatusText.setText("Video upload failed");
        UiHelper.showViews(uploadStatusText);
    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO postLike) {
        try {
            // Writes into the row at selectedPosition; an index that is out of range after a
            // removal is caught and logged.
            posts.get(selectedPosition).setLikedPost(postLike.getIsLiked());
            posts.get(selectedPosition).setLikesCount(postLike.getLikesCount());
            postAdapter.notifyItemChanged(selectedPosition);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The plain reply of deletePost.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // Cleared before removing so that a second plain reply cannot remove another post.
        if (deletePending) {
            deletePending = false;
            removeSelectedPost();
        }
    }

    @Subscribe
    public void onSuccessEvent(PostReportDO postReport) {
        // A reported post leaves this feed the same way a deleted one does.
        removeSelectedPost();
    }

    public final void removeSelectedPost() {
        // Skips the removal when the index is out of range, for example after onResume has already
        // removed a post.
        if (selectedPosition < posts.size()) {
            posts.remove(selectedPosition);
            totalPostCount--;
            // Uses a full refresh because every later row shifts up by one.
            postAdapter.notifyDataSetChanged();
        }
        if (posts.size() == 0) {
            UiHelper.showViews(noFeedText);
            noFeedText.setText("No feeds available.");
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityClientListDO clientList) {
        try {
            // Rows are appended; the list was cleared when the sheet was opened, so page 1 starts
            // fresh.
            clients.addAll(clientList.getAllClients());
            clientAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        // Expands the sheet even when no rows came back, showing the empty text instead.
        showSheet(clients.size() == 0, "No result found.");
    }

    @Subscribe
    public void onSuccessEvent(FriendRequestDO friendRequest) {
        // Updates only the row last tapped in the sheet; the bound check skips the update if the
        // list has since shrunk.
        if (clientPosition < clients.size()) {
            clients.get(clientPosition).setMutualStatus(friendRequest.getMutualStatus());
            clientAdapter.notifyItemChanged(clientPosition);
        }
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationDO notificationList) {
        try {
            notifications.addAll(notificationList.getAllNotifications());
            notificationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        // The list has been seen, so the badge goes.
        UiHelper.hideViews(notificationCountText);
        showSheet(notifications.size() == 0, "No notifications yet.");
    }

    @Subscribe
    public void onSuccessEvent(CommunityNotificationCountDO count) {
        // A null, empty or "0" count hides the badge; "3" shows "3".
        if (count.getNotificationCount() != null && !count.getNotificationCount().equals("") && !count.getNotificationCount().equals("0")) {
            notificationCountText.setText(count.getNotificationCount());
            UiHelper.showViews(notificationCountText);
        } else {
            UiHelper.hideViews(notificationCountText);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Every screen receives ErrorResponse events, so only errors tagged with this activity's
        // class name are handled here.
        if (getActivity() != null && error.getClassName().equals(getActivity().getClass().getName())) {
            // Rolls back a failed page so the next scroll asks for it again: a failed page 3 sets
            // postPage back to 2, and scrolling asks for page 3 once more. Page 1 is never rolled
            // back.
            if (loadingPosts && postPage > 1) {
                postPage--;
            }
            loadingPosts = false;
            // Any matching error ends a waiting delete, so a later plain reply does not remove a
            // post.
            deletePending = false;
            UiHelper.dismissProgress(getActivity());
            // State is reset either way; the snackbar appears only while the fragment is visible.
            if (isVisible()) {
                UiHelper.showSnackbar(container, "Unable to load data", 0);
            }
        }
    }

    /**
     * Used by both the user list and notifications; the sheet is always expanded, with emptyText
     * shown in place of rows when there are none.
     */
    public final void showSheet(boolean empty, String emptyText) {
        if (empty) {
            sheetEmptyText.setText(emptyText);
            UiHelper.showViews(sheetEmptyText);
        } else {
            UiHelper.hideViews(sheetEmptyText);
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Rows of the notifications sheet; a tap opens what the notification is about.
     */
    public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.community_notif_item, parent, false));
        }

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, int position) {
            CommunityNotificationDO.Notification notification = notifications.get(position);
            // A null or empty picture falls back to the bundled user icon; both branches set the
            // image because rows are recycled.
            if (notification.getUserProfilePic() != null && !notification.getUserProfilePic().equals("")) {
                UiHelper.loadRoundedImage(getActivity(), holder.image, notification.getUserProfilePic());
            } else {
                holder.image.setImageResource(R.drawable.ic_user_color);
            }
            holder.text.setText(notification.getNotificationText());
            holder.date.setText(notification.getNotificationDate());
        }

        @Override
        public int getItemCount() {
            return notifications.size();
        }

        public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView image;
            public TextView text, date;

            public NotificationViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.notifImg);
                text = itemView.findViewById(R.id.notifTxt);
                date = itemView.findViewById(R.id.notifDateTxt);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Taps are ignored while the row has NO_POSITION, for example during a list
                // rebuild.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    CommunityNotificationDO.Notification notification = notifications.get(position);
                    // The notification type goes where other calls pass "PROFILE", so the type
                    // chooses which screen opens.
                    UiHelper.openScreen(getActivity(), notification.getNotificationType(), notification.getDetailsId(), "", notification.getUserType());
                }
            }
        }
    }
}
