package com.elsaro.trainerapp.model.clients.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One activity category of a client's fitness tab (exercises, yoga, sports ...).
 */
public class SubscriptionCategoryDO {
    @SerializedName("CategoryId")
    public String categoryId = "";
    @SerializedName("Title")
    public String title = "";
    @SerializedName("Image")
    public String image = "";
    /**
     * "EXERCISES" (or "") for a weights session; any other type is an other-fitness session.
     */
    @SerializedName("Type")
    public String type = "";

    public String getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }
}
