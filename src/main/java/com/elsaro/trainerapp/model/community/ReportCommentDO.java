package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The comment that was reported, and the post's comment count without it.
 */
public class ReportCommentDO {

    @SerializedName("CommentId")
    public String commentId;
    @SerializedName("CommentsCount")
    public String commentsCount;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentsCount() {
        return commentsCount;
    }
}
