/*
 * Holds three Strings that Gson fills from the JSON keys IsPublic, PublicText and RequestedPublic,
 * read and written through plain accessors.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

/**
 * POJO model class for request plan for public
 *
 */

public class RequestPlanPublicDO {

    /**
     * Kept as a String rather than a boolean, so callers compare its text themselves; like the
     * other two fields it stays null when its key is absent.
     */
    @SerializedName("IsPublic")
    public String isPublic;
    @SerializedName("PublicText")
    public String publicText;
    @SerializedName("RequestedPublic")
    public String requestedPublic;

    public String getIsPublic() {
        return isPublic;
    }

    public String getPublicText() {
        return publicText;
    }

    public String getRequestedPublic() {
        return requestedPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    public void setRequestedPublic(String requestedPublic) {
        this.requestedPublic = requestedPublic;
    }
}
