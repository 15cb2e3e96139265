package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The like state ("1" or "0") and the new like count of a post after a like or unlike.
 */
public class PostLikeDO {

    @SerializedName("PostId")
    public String postId;
    @SerializedName("IsLiked")
    public String isLiked;
    @SerializedName("LikesCount")
    public String likesCount;

    public String getPostId() {
        return postId;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public String getLikesCount() {
        return likesCount;
    }
}
