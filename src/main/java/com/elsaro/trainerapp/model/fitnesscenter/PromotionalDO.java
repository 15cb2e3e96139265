/*
 * Holds one promotional item as Gson reads it: ids, titles, a description and a body, image and
 * link strings, and three values with defaults. Several field names differ from their keys, and
 * the getters and setters only read or assign the public fields.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class PromotionalDO {
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("CategoryId")
    public String categoryId;
    /**
     * Link and webURL are separate fields filled from separate keys; nothing here chooses between
     * them.
     */
    @SerializedName("Link")
    public String link;
    /**
     * Java names differ from the keys here: "SmallPicture" fills smallPic, "Image" fills imageUrl,
     * "PromoId" fills id and "Body" fills blogBody. A field can therefore be renamed without
     * changing the JSON, while editing an annotation string changes which key that field reads.
     */
    @SerializedName("SmallPicture")
    public String smallPic;
    @SerializedName("Image")
    public String imageUrl;
    @SerializedName("SubTitle")
    public String subTitle;
    @SerializedName("Title")
    public String title;
    @SerializedName("PromoId")
    public String id;
    @SerializedName("Description")
    public String description;
    @SerializedName("Body")
    public String blogBody;
    @SerializedName("WebURL")
    public String webURL;
    /**
     * Because Gson constructs this class through the implicit no-arg constructor, these defaults
     * hold whenever the key is missing: isExternalLink and appendData read "0" and actionTitle
     * reads "", while every other field stays null.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";
    @SerializedName("AppendData")
    public String appendData = "0";
    @SerializedName("ActionTitle")
    public String actionTitle = "";

    public String getActionTitle() {
        return actionTitle;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
