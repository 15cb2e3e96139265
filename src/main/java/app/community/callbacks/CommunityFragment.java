package app.community.callbacks;

import android.content.Context;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Sends the community requests for the screen that creates it, as the signed-in trainer's
 * community user. Profile and post pages and an uploaded video go to the listener; every other
 * reply is posted on EventBus by its callback. Errors are tagged with objContext's class name.
 */
public class CommunityFragment {

    public static CommunityInterface communityApi = RetrofitClient.getClient().create(CommunityInterface.class);

    /**
     * Static, so each constructor call replaces the context for all instances.
     */
    public static Context objContext;

    /**
     * The last list request of each kind: follower, following and like lists; the friend list;
     * friend requests. A screen cancels an outstanding one before it asks again.
     */
    public static Call<BaseResponseDO> activeCall, pendingCall, previousCall;

    public CommunityPostListener listener;

    public CommunityFragment(Context context) {
        objContext = context;
    }

    public final String userId() {
        return TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
    }

    public void loadProfile(String profileUserId, String profileUserType) {
        communityApi.getProfile(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId, profileUserType)
                .enqueue(new ProfileLoadCallback(this));
    }

    public void loadPosts(int pageNo, String activeStatus, String profileUserId, String profileUserType) {
        communityApi.getPosts(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), pageNo, activeStatus, profileUserId, profileUserType)
                .enqueue(new PostsLoadCallback(this));
    }

    public void loadHomePosts(int pageNo) {
        communityApi.getHomePosts(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), pageNo)
                .enqueue(new HomePostsCallback(this));
    }

    /**
     * postImage is the picture in base64 and extension its file type, both "" for a text post.
     */
    public void addPost(String postText, String postImage, String extension) {
        communityApi.addPost(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postText, postImage, extension)
                .enqueue(new AddPostCallback(this));
    }

    public void uploadVideoPost(String postText, File video) {
        MediaType formData = MediaType.parse("multipart/form-data");
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("PostVideo", video.getName(),
                RequestBody.create(MediaType.parse("video/*"), video));
        // Cleared by UploadVideoCallback whatever the outcome.
        AppApplication.isUploadActive = true;
        communityApi.uploadVideoPost(AppConstants.apiKey, RequestBody.create(formData, userId()), RequestBody.create(formData, postText), videoPart)
                .enqueue(new UploadVideoCallback(this));
    }

    public void likePost(String postId, String postUserType, String postUserId) {
        communityApi.likePost(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId, postUserType, postUserId)
                .enqueue(new LikePostCallback(this));
    }

    public void deletePost(String postId) {
        communityApi.deletePost(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId)
                .enqueue(new GenericResponseCallback(this));
    }

    public void reportPost(String postId) {
        communityApi.reportPost(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId)
                .enqueue(new ReportPostCallback(this));
    }

    public void loadPostLikes(String postId, int pageNo, String searchText) {
        activeCall = communityApi.getPostLikes(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId, pageNo, searchText);
        activeCall.enqueue(new LikeListCallback(this));
    }

    public void loadComments(String postId, int pageNo) {
        communityApi.getPostComments(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId, pageNo)
                .enqueue(new PostCommentsCallback(this));
    }

    public void addComment(String postId, String commentText) {
        communityApi.addPostComment(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId, commentText)
                .enqueue(new AddPostCommentCallback(this));
    }

    public void reportComment(String postId, String commentId) {
        communityApi.reportComment(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), postId, commentId)
                .enqueue(new ReportCommentCallback(this));
    }

    /**
     * Follows, follows back, or withdraws a request already sent; the server answers with the new
     * state.
     */
    public void sendFollowRequest(String profileUserId) {
        communityApi.sendFollowRequest(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId)
                .enqueue(new SendFriendRequestCallback(this));
    }

    /**
     * requestFlag 1 accepts the request that profileUserId sent, any other value declines it.
     */
    public void respondToRequest(String profileUserId, int requestFlag) {
        communityApi.respondToRequest(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId, requestFlag)
                .enqueue(new ReceivedFriendRequestCallback(this));
    }

    public void unfollow(String profileUserId) {
        communityApi.unfollow(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId)
                .enqueue(new FriendRequestCallback(this));
    }

    public void loadFollowers(String profileUserId, int pageNo, String searchText) {
        activeCall = communityApi.getFollowers(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId, pageNo, searchText);
        activeCall.enqueue(new FollowerListCallback(this));
    }

    public void loadFollowing(String profileUserId, int pageNo, String searchText) {
        activeCall = communityApi.getFollowing(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), profileUserId, pageNo, searchText);
        activeCall.enqueue(new FollowerListCallback(this));
    }

    public void loadFriendList(int pageNo, String searchText) {
        pendingCall = communityApi.getFriendList(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), pageNo, searchText);
        pendingCall.enqueue(new FriendListCallback(this));
    }

    public void loadFriendRequests(int pageNo) {
        previousCall = communityApi.getFriendRequests(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), pageNo);
        previousCall.enqueue(new FriendReqsLoadCallback(this));
    }

    public void loadNotifications(int pageNo) {
        communityApi.getNotifications(AppConstants.apiKey, "application/x-www-form-urlencoded", userId(), pageNo)
                .enqueue(new NotificationsCallback(this));
    }

    public void loadNotificationCount() {
        communityApi.getNotificationCount(AppConstants.apiKey, "application/x-www-form-urlencoded", userId())
                .enqueue(new NotificationCountCallback(this));
    }

    /**
     * A screen overrides the replies it asked for.
     */
    public interface CommunityPostListener {

        default void onProfileLoaded(ClientProfileDO clientProfileDO) {
        }

        default void onPostsLoaded(CommunityPostListDO communityPostListDO) {
        }

        /**
         * A profile or posts reply came back with no data.
         */
        default void onEmptyResult() {
        }

        /**
         * A video post was stored; the post also goes out as a CommunityPostListDO.AllPost event.
         */
        default void onPostLoaded(CommunityPostListDO.AllPost post) {
        }

        default void onCancel() {
        }

        default void onError() {
        }
    }
}
