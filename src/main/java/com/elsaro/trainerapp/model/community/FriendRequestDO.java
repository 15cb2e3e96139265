package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The follow state with a user after a follow, unfollow or answer to a request.
 */
public class FriendRequestDO {

    @SerializedName("UserId")
    public String userId;
    @SerializedName("MutualStatus")
    public String mutualStatus;

    public String getUserId() {
        return userId;
    }

    public String getMutualStatus() {
        return mutualStatus;
    }
}
