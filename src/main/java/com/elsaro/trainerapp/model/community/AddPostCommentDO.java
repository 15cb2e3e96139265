package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The comment just added, and the post's new comment count.
 */
public class AddPostCommentDO {

    @SerializedName("Comment")
    public PostCommentsListDO.Comment comment;
    @SerializedName("CommentsCount")
    public String commentsCount;

    public PostCommentsListDO.Comment getComment() {
        return comment;
    }

    public String getCommentsCount() {
        return commentsCount;
    }
}
