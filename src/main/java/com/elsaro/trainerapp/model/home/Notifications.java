package com.elsaro.trainerapp.model.home;

import w.q.c.c0.b;

/**
 * Notification entry. Only linkSubId and customerUserType start as "". The other fields are null
 * until set.
 */
public class Notifications {

    @b("Text")
    public String text;

    @b("Image")
    public String image;

    @b("Id")
    public String id;

    @b("Link")
    public String link;

    /**
     * The colour is held as a String. Turning it into a colour needs parsing, which fails on a
     * malformed or null value.
     */
    @b("ColorCode")
    public String colorCode;

    @b("Icon")
    public String icon;

    @b("LinkId")
    public String linkId;

    @b("LinkSubId")
    public String linkSubId ="";

    @b("CustomerUserType")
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
