package com.elsaro.trainerapp.model.generic;

import w.q.c.c0.b;

/**
 * Blog or feed item. Every field is a String, including flags and dates. Fields without an initial
 * value stay null until set.
 */
public class BlogsDO {

    @b("BlogShortDescription")
    public String blogShortDescription;

    @b("BlogId")
    public String blogId;

    @b("BlogTitle")
    public String blogTitle;

    @b("BlogBody")
    public String blogBody;

    @b("BlogSubTitle")
    public String blogSubTitle;

    @b("WebURL")
    public String webURL;

    /**
     * Flags start as the string "0", not a boolean. Compare them as strings.
     */
    @b("AppendData")
    public String appendData = "0";

    @b("Category")
    public String category;

    @b("CreatedAt")
    public String createdAt;

    /**
     * type starts as "Blogs" even before any value is assigned.
     */
    @b("Type")
    public String type = "Blogs";

    /**
     * blogImage and blogGif are set to null explicitly, so test them before use.
     */
    @b("BlogImage")
    public String blogImage = null;

    @b("BlogGif")
    public String blogGif = null;

    /**
     * Held as a String; the initial value is "0".
     */
    @b("IsExternalLink")
    public String isExternalLink = "0";


    public String getAppendData() {
        return appendData;
    }

    public String getBlogBody() {
        return blogBody;

    }

    public String getBlogGif() {
        return blogGif;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getBlogImage() {
        return blogImage;
    }

    public String getBlogShortDescription() {
        return blogShortDescription;
    }


    public String getBlogSubTitle() {
        return blogSubTitle;
    }

    public String getBlogTitle() {
        return blogTitle;
    }

    public String getCategory() {
        return category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getType() {
        return type;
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

    public void setBlogGif(String blogGif) {
        this.blogGif = blogGif;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public void setBlogImage(String blogImage) {
        this.blogImage = blogImage;
    }

    public void setBlogShortDescription(String blogShortDescription) {
        this.blogShortDescription = blogShortDescription;
    }

    public void setBlogSubTitle(String blogSubTitle) {
        this.blogSubTitle = blogSubTitle;
    }

    public void setBlogTitle(String blogTitle) {
        this.blogTitle = blogTitle;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
