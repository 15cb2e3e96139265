/*
 * Gson maps a comments reply into the post itself, reusing CommunityPostListDO.AllPost, a list of
 * Comment entries and the total count as text. Each Comment holds the author's id, type, name and
 * picture along with the text and date. AddPostCommentDO reuses this type for a newly added
 * comment.
 */
package com.elsaro.trainerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A post with a page of its comments, newest first.
 */
public class PostCommentsListDO {

    /**
     * Because it reuses AllPost, the post here has the same counts, liked flag and setters as in
     * the post list.
     */
    @SerializedName("Post")
    public CommunityPostListDO.AllPost post;
    @SerializedName("AllComments")
    public List<Comment> allComments;
    @SerializedName("TotalCount")
    public String totalCount;

    public CommunityPostListDO.AllPost getPost() {
        return post;
    }

    public List<Comment> getAllComments() {
        return allComments;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Static nested and without setters. Every field stays null when its key is absent.
     */
    public static class Comment {

        @SerializedName("CommentId")
        public String commentId;
        @SerializedName("UserId")
        public String userId;
        @SerializedName("UserType")
        public String userType;
        @SerializedName("UserName")
        public String userName;
        @SerializedName("UserProfilePic")
        public String userProfilePic;
        @SerializedName("CommentText")
        public String commentText;
        @SerializedName("CommentDate")
        public String commentDate;

        public String getCommentId() {
            return commentId;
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

        public String getCommentText() {
            return commentText;
        }

        public String getCommentDate() {
            return commentDate;
        }
    }
}
