package com.elsaro.trainerapp.model.trainer;

import java.util.ArrayList;

import w.q.c.c0.b;

public class TrainerTesimonialDO {

    /**
     * Starts as an empty list, so callers can iterate without a null check until the setter stores
     * null.
     */
    @b("ClientTestimonial")
    public ArrayList<ClientTestimonial> clientTestimonials =new ArrayList<>();

    public ArrayList<ClientTestimonial> getClientTestimonials() {
        return clientTestimonials;
    }

    /**
     * Keeps the given list, not a copy, so later changes to that list show here.
     */
    public void setClientTestimonials(ArrayList<ClientTestimonial> clientTestimonials) {
        this.clientTestimonials = clientTestimonials;
    }

/**
 * Inner, non-static class. Creating one needs an enclosing TrainerTesimonialDO (outer.new
 * ClientTestimonial()), and each instance keeps a reference to it.
 */
public class ClientTestimonial {

    @b("AppendData")
    public String appendData;
    @b("ClientName")
    public String clientName;
    @b("Gif")
    public String gif;
    @b("Id")
    public String id;
    @b("Image")
    public String image;
    /**
     * Flag kept as text, not a boolean, and null until set.
     */
    @b("IsExternalLink")
    public String isExternalLink;
    @b("ShortDescription")
    public String shortDescription;
    /**
     * Only subTitle starts as an empty string; all other fields start null.
     */
    @b("SubTitle")
    public String subTitle="";
    @b("Title")
    public String title;
    @b("TranUnit")
    public String tranUnit;
    @b("TranValue")
    public String tranValue;
    @b("WebURL")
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
