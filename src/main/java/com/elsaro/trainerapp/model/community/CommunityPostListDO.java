/*
 * Gson maps a page of community posts into AllPost entries and a total count. Each post nests a
 * list of RecentComment entries, and each of those nests a list of SubComment entries that hold
 * only an id. Several fields have setters: the total, and on each post the like count, liked flag,
 * comment count and recent comments. A screen can therefore update a loaded post in place rather
 * than fetch the page again.
 */
package com.elsaro.trainerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of community posts. TotalCount is the number of posts on the server, kept as text.
 */
public class CommunityPostListDO {

    @SerializedName("AllPost")
    public List<AllPost> allPost;
    @SerializedName("TotalCount")
    public String totalCount;

    public List<AllPost> getAllPost() {
        return allPost;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Lets the shown total be kept in step with local changes to the list without a new request.
     */
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One post. The counts and the liked flag ("1" or "0") are text, and screens change them in
     * place after a like or a comment.
     */
    public static class AllPost {

        @SerializedName("PostId")
        public String postId;
        @SerializedName("UserId")
        public String userId;
        @SerializedName("UserType")
        public String userType;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("UserProfilePic")
        public String userProfilePic;
        @SerializedName("PostText")
        public String postText;
        @SerializedName("PostImage")
        public String postImage;
        @SerializedName("PostVideo")
        public String postVideo;
        @SerializedName("PostDate")
        public String postDate;
        /**
         * LikesCount and LikedPost belong together. To keep them consistent, a like moves
         * LikedPost from "0" to "1" and raises the count by one, for example from "4" to "5", and
         * an unlike reverses both.
         */
        @SerializedName("LikesCount")
        public String likesCount;
        @SerializedName("LikedPost")
        public String likedPost;
        @SerializedName("CommentsCount")
        public String commentsCount;
        @SerializedName("RecentComment")
        public List<RecentComment> recentComment;

        public String getPostId() {
            return postId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getPostText() {
            return postText;
        }

        public String getPostImage() {
            return postImage;
        }

        public String getPostVideo() {
            return postVideo;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getLikesCount() {
            return likesCount;
        }

        public void setLikesCount(String likesCount) {
            this.likesCount = likesCount;
        }

        public String getLikedPost() {
            return likedPost;
        }

        public void setLikedPost(String likedPost) {
            this.likedPost = likedPost;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public void setCommentsCount(String commentsCount) {
            this.commentsCount = commentsCount;
        }

        public List<RecentComment> getRecentComment() {
            return recentComment;
        }

        /**
         * Assigns the given list directly, so later changes to that list show up in the post.
         */
        public void setRecentComment(List<RecentComment> recentComment) {
            this.recentComment = recentComment;
        }
    }

    /**
     * The newest comment of a post, shown under it, with its replies.
     */
    public static class RecentComment {

        @SerializedName("CommentId")
        public String commentId;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("CommentText")
        public String commentText;
        /**
         * SubComments is null when a reply omits the key, since no field here has an initializer.
         */
        @SerializedName("SubComments")
        public List<SubComment> subComments;

        public String getCommentId() {
            return commentId;
        }

        public String getUserName() {
            return userName;
        }

        public String getCommentText() {
            return commentText;
        }

        public List<SubComment> getSubComments() {
            return subComments;
        }
    }

    /**
     * Holds only the reply's id. Gson ignores any other keys in a reply's JSON because no field
     * matches them.
     */
    public static class SubComment {

        @SerializedName("SubCommentId")
        public String subCommentId;

        public String getSubCommentId() {
            return subCommentId;
        }
    }
}
