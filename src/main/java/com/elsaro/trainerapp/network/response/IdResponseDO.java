package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The id of a saved record, as returned in the data of an add or update.
 */
public class IdResponseDO {

    @SerializedName("RecordId")
    public String id;

    public String getId() {
        return id;
    }
}
