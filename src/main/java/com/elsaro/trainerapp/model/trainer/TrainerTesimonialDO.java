/*
 * Maps a JSON object whose ClientTestimonial array holds entries onto an ArrayList of the inner
 * ClientTestimonial class. Each entry carries name, title, image, GIF, link and transformation
 * fields as strings. Gson fills the list and one entry per array element from the annotated keys,
 * and the accessors only read and write the fields.
 */
package com.elsaro.trainerapp.model.trainer;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TrainerTesimonialDO {

    /**
     * This starts as an empty ArrayList, so JSON without the key yields an empty list rather than
     * null. The getter returns this same list, and the setter replaces the reference, so passing
     * null brings back the null case.
     */
    @SerializedName("ClientTestimonial")
    public ArrayList<ClientTestimonial> clientTestimonials =new ArrayList<>();

    public ArrayList<ClientTestimonial> getClientTestimonials() {
        return clientTestimonials;
    }

    public void setClientTestimonials(ArrayList<ClientTestimonial> clientTestimonials) {
        this.clientTestimonials = clientTestimonials;
    }

/**
 * This is a non-static inner class, so each instance is bound to an enclosing TrainerTesimonialDO,
 * and building one with new needs an outer instance. Only SubTitle has a default, an empty string;
 * the other fields are null until set.
 */
public class ClientTestimonial {

    @SerializedName("AppendData")
    public String appendData;
    @SerializedName("ClientName")
    public String clientName;
    @SerializedName("Gif")
    public String gif;
    @SerializedName("Id")
    public String id;
    @SerializedName("Image")
    public String image;
    /**
     * The external-link flag is text, not a boolean, so compare its string value.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink;
    @SerializedName("ShortDescription")
    public String shortDescription;
    @SerializedName("SubTitle")
    public String subTitle="";
    @SerializedName("Title")
    public String title;
    @SerializedName("TranUnit")
    public String tranUnit;
    @SerializedName("TranValue")
    public String tranValue;
    @SerializedName("WebURL")
    public String webURL;

    public String getAppendData() {
        return appendData;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTranUnit() {
        return tranUnit;
    }

    public void setTranUnit(String tranUnit) {
        this.tranUnit = tranUnit;
    }

    public String getTranValue() {
        return tranValue;
    }

    public void setTranValue(String tranValue) {
        this.tranValue = tranValue;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
    }
