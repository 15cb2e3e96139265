package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The post that was reported; it is taken out of the lists that showed it.
 */
public class PostReportDO {

    @SerializedName("PostId")
    public String postId;

    public String getPostId() {
        return postId;
    }
}
