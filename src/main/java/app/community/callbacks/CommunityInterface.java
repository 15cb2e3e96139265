package app.community.callbacks;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints of the community: a user's profile and posts, likes, reports, and following.
 * UserId is the community user acting; the token and content type are passed per call as headers.
 */
public interface CommunityInterface {

    @FormUrlEncoded
    @POST("community-profile/")
    Call<BaseResponseDO> getProfile(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("ProfileUserId") String profileUserId,
                                    @Field("ProfileUserType") String profileUserType);

    @FormUrlEncoded
    @POST("community-posts/")
    Call<BaseResponseDO> getPosts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("PageNo") int pageNo,
                                  @Field("ActiveStatus") String activeStatus,
                                  @Field("ProfileUserId") String profileUserId,
                                  @Field("ProfileUserType") String profileUserType);

    @FormUrlEncoded
    @POST("like-post/")
    Call<BaseResponseDO> likePost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("PostId") String postId,
                                  @Field("PostUserType") String postUserType,
                                  @Field("PostUserId") String postUserId);

    @FormUrlEncoded
    @POST("delete-post/")
    Call<BaseResponseDO> deletePost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("PostId") String postId);

    @FormUrlEncoded
    @POST("report-post/")
    Call<BaseResponseDO> reportPost(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("UserId") String userId,
                                    @Field("PostId") String postId);

    @FormUrlEncoded
    @POST("post-likes/")
    Call<BaseResponseDO> getPostLikes(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("PostId") String postId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);

    @FormUrlEncoded
    @POST("send-follow-request/")
    Call<BaseResponseDO> sendFollowRequest(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("UserId") String userId,
                                           @Field("ProfileUserId") String profileUserId);

    @FormUrlEncoded
    @POST("respond-follow-request/")
    Call<BaseResponseDO> respondToRequest(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("UserId") String userId,
                                          @Field("ProfileUserId") String profileUserId,
                                          @Field("RequestFlag") int requestFlag);

    @FormUrlEncoded
    @POST("unfollow/")
    Call<BaseResponseDO> unfollow(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("ProfileUserId") String profileUserId);

    @FormUrlEncoded
    @POST("followers/")
    Call<BaseResponseDO> getFollowers(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("ProfileUserId") String profileUserId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);

    @FormUrlEncoded
    @POST("following/")
    Call<BaseResponseDO> getFollowing(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("ProfileUserId") String profileUserId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SearchText") String searchText);
}
