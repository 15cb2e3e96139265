/*
 * Plain holder with no Gson annotations. It carries the link-related subset of BlogsDO's fields:
 * id, URL, body, title, subtitle, append flag and external-link flag. Every field starts non-null,
 * the text fields as "" and the two flags as "0", matching BlogsDO's defaults for those flags.
 * Nothing here copies from a BlogsDO, so callers fill it through setters or direct field writes.
 */
package com.elsaro.trainerapp.model.generic;

public class WebLinkDO {
    public String blogId = "";
    public String webURL = "";
    public String blogBody = "";
    public String blogTitle = "";
    public String blogSubTitle = "";
    /**
     * Text flags, like in BlogsDO, so readers compare against "0" or other strings rather than
     * booleans.
     */
    public String appendData = "0";
    public String isExternalLink = "0";

    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public void setBlogBody(String blogBody) {
        this.blogBody = blogBody;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

}
