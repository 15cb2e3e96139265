/*
 * Declares the community REST calls for Retrofit. Each method builds a POST to a path relative to
 * the base URL of the Retrofit instance that creates the interface, and returns an unstarted
 * Call<BaseResponseDO> that the caller must execute or enqueue. All but one send a
 * form-url-encoded body, and the caller supplies the Authorization and Content-Type header values
 * on each call. Every reply uses the same envelope, which callbacks such as PostsLoadCallback read
 * through its status and data. Paged lists take an int PageNo, which is sent as its decimal text.
 */
package app.community.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit endpoints of the community: a user's profile and posts, the home feed, new posts, likes,
 * reports, comments, notifications, friends and following.
 * UserId is the community user acting; the token and content type are passed per call as headers.
 */
public interface CommunityInterface {

    @FormUrlEncoded
    @POST("community-profile/")
    Call<BaseResponseDO> getProfile(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("ProfileUserId") String profileUserId,
                                    @Field("ProfileUserType") String profileUserType);

    /**
     * ActiveStatus is sent as text exactly as given; this interface puts no limit on its values.
     */
    @FormUrlEncoded
    @POST("community-posts/")
    Call<BaseResponseDO> getPosts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("PageNo") int pageNo,
                                  @Field("ActiveStatus") String activeStatus,
                                  @Field("ProfileUserId") String profileUserId,
                                  @Field("ProfileUserType") String profileUserType);

    /**
     * Besides the post id, the call needs the post owner's id and type, so the caller must take
     * both from the loaded post.
     */
    @FormUrlEncoded
    @POST("like-post/")
    Call<BaseResponseDO> likePost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("PostId") String postId,
                                  @Field("PostUserType") String postUserType,
                                  @Field("PostUserId") String postUserId);

    /**
     * Sends only the acting user and the post id; the reply comes back in the shared envelope.
     */
    @FormUrlEncoded
    @POST("delete-post/")
    Call<BaseResponseDO> deletePost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("PostId") String postId);

    /**
     * Same fields as deletePost; only the path differs.
     */
    @FormUrlEncoded
    @POST("report-post/")
    Call<BaseResponseDO> reportPost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("PostId") String postId);

    /**
     * Pages through the likers of one post. SearchText may be empty text, or null, which omits the
     * key.
     */
    @FormUrlEncoded
    @POST("post-likes/")
    Call<BaseResponseDO> getPostLikes(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("PostId") String postId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);

    /**
     * Only the acting user and the target profile are sent.
     */
    @FormUrlEncoded
    @POST("send-follow-request/")
    Call<BaseResponseDO> sendFollowRequest(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("UserId") String userId,
                                           @Field("ProfileUserId") String profileUserId);

    /**
     * RequestFlag is an int sent as decimal text; this interface gives its values no meaning.
     */
    @FormUrlEncoded
    @POST("respond-follow-request/")
    Call<BaseResponseDO> respondToRequest(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("UserId") String userId,
                                          @Field("ProfileUserId") String profileUserId,
                                          @Field("RequestFlag") int requestFlag);

    /**
     * Same two fields as sendFollowRequest, sent to a different path.
     */
    @FormUrlEncoded
    @POST("unfollow/")
    Call<BaseResponseDO> unfollow(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("ProfileUserId") String profileUserId);

    /**
     * getFollowing takes the same parameters in the same order, so a swapped call compiles
     * silently.
     */
    @FormUrlEncoded
    @POST("followers/")
    Call<BaseResponseDO> getFollowers(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("ProfileUserId") String profileUserId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);

    /**
     * Differs from getFollowers only in its path.
     */
    @FormUrlEncoded
    @POST("following/")
    Call<BaseResponseDO> getFollowing(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("ProfileUserId") String profileUserId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);

    /**
     * The home feed takes only the viewer and a page; there are no profile fields.
     */
    @FormUrlEncoded
    @POST("community-home-posts/")
    Call<BaseResponseDO> getHomePosts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("PageNo") int pageNo);

    /**
     * The image travels as a string form field together with its Extension, inside the url-encoded
     * body. uploadVideoPost, by contrast, sends its video as a file part.
     */
    @FormUrlEncoded
    @POST("add-post/")
    Call<BaseResponseDO> addPost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                 @Field("UserId") String userId,
                                 @Field("PostText") String postText,
                                 @Field("PostImage") String postImage,
                                 @Field("Extension") String extension);

    /**
     * The only multipart call, and it has no Content-Type parameter because multipart sets its own
     * boundary header. Text values must be wrapped as RequestBody. The video Part has no name in
     * its annotation, so the MultipartBody.Part must carry its own form-data name.
     */
    @Multipart
    @POST("add-video-post/")
    Call<BaseResponseDO> uploadVideoPost(@Header("Authorization") String auth,
                                         @Part("UserId") RequestBody userId,
                                         @Part("PostText") RequestBody postText,
                                         @Part MultipartBody.Part video);

    /**
     * Comments are paged by PageNo alone; there is no search text.
     */
    @FormUrlEncoded
    @POST("post-comments/")
    Call<BaseResponseDO> getPostComments(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("UserId") String userId,
                                         @Field("PostId") String postId,
                                         @Field("PageNo") int pageNo);

    /**
     * The comment text is url-encoded into the form body like any other field.
     */
    @FormUrlEncoded
    @POST("add-post-comment/")
    Call<BaseResponseDO> addPostComment(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("UserId") String userId,
                                        @Field("PostId") String postId,
                                        @Field("CommentText") String commentText);

    /**
     * Both PostId and CommentId are sent alongside the acting user.
     */
    @FormUrlEncoded
    @POST("report-comment/")
    Call<BaseResponseDO> reportComment(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("UserId") String userId,
                                       @Field("PostId") String postId,
                                       @Field("CommentId") String commentId);

    /**
     * Paged notifications for the acting user only.
     */
    @FormUrlEncoded
    @POST("community-notifications/")
    Call<BaseResponseDO> getNotifications(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("UserId") String userId,
                                          @Field("PageNo") int pageNo);

    /**
     * Takes only the UserId; the count is returned in the shared envelope.
     */
    @FormUrlEncoded
    @POST("community-notification-count/")
    Call<BaseResponseDO> getNotificationCount(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("UserId") String userId);

    /**
     * Paged and searchable like getFollowers, but without a ProfileUserId.
     */
    @FormUrlEncoded
    @POST("friend-list/")
    Call<BaseResponseDO> getFriendList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("UserId") String userId,
                                       @Field("PageNo") int pageNo,
                                       @Field("SearchText") String searchText);

    /**
     * Paged without search.
     */
    @FormUrlEncoded
    @POST("friend-requests/")
    Call<BaseResponseDO> getFriendRequests(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("UserId") String userId,
                                           @Field("PageNo") int pageNo);
}
