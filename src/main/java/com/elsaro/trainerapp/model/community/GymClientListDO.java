package com.elsaro.trainerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The gym's community members, with the follow state of each, listed to find friends.
 */
public class GymClientListDO {

    @SerializedName("AllClients")
    public List<CommunityClientListDO.AllClient> allClients;
    @SerializedName("TotalClients")
    public String totalClients;

    public List<CommunityClientListDO.AllClient> getAllClients() {
        return allClients;
    }

    public String getTotalClients() {
        return totalClients;
    }
}
