/*
 * One notification entry that Gson maps from JSON. Every value is a String, including the color
 * code and the ids, and no parsing happens here. Seven fields have no initializer and stay null
 * when their key is missing. linkSubId and customerUserType start as "" and so are non-null when
 * their keys are absent. The accessors only read and write fields.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class Notifications {

    @SerializedName("Text")
    public String text;

    @SerializedName("Image")
    public String image;

    @SerializedName("Id")
    public String id;

    @SerializedName("Link")
    public String link;

    /**
     * Color kept as the raw text from the response, with no conversion in this class.
     */
    @SerializedName("ColorCode")
    public String colorCode;

    @SerializedName("Icon")
    public String icon;

    /**
     * linkId and linkSubId are read as two separate keys. Only linkSubId has a default.
     */
    @SerializedName("LinkId")
    public String linkId;

    @SerializedName("LinkSubId")
    public String linkSubId ="";

    /**
     * Defaults to "" rather than null. The key is CustomerUserType.
     */
    @SerializedName("CustomerUserType")
    public String customerUserType = "";

    public String getColorCode() {
        return colorCode;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkSubId() {
        return linkSubId;
    }

    public String getText() {
        return text;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setLinkSubId(String linkSubId) {
        this.linkSubId = linkSubId;
    }

    public void setText(String text) {
        this.text = text;
    }
}
