/*
 * One blog or feed item that Gson builds from JSON, mapping each key in @SerializedName onto a
 * public String field. No constructor is declared, so the default one runs and the field
 * initializers hold whenever a key is absent from the JSON. A key present with JSON null
 * overwrites that default with null. Flags such as appendData and isExternalLink are kept as text,
 * so readers compare strings. SponsoredFeedDO holds a list of these items.
 */
package com.elsaro.trainerapp.model.generic;

import com.google.gson.annotations.SerializedName;

public class BlogsDO {

    @SerializedName("BlogShortDescription")
    public String blogShortDescription;

    @SerializedName("BlogId")
    public String blogId;

    @SerializedName("BlogTitle")
    public String blogTitle;

    @SerializedName("BlogBody")
    public String blogBody;

    @SerializedName("BlogSubTitle")
    public String blogSubTitle;

    /**
     * Stays null when the response has no WebURL key, so readers must check before opening it.
     */
    @SerializedName("WebURL")
    public String webURL;

    /**
     * "0" unless the JSON supplies AppendData.
     */
    @SerializedName("AppendData")
    public String appendData = "0";

    @SerializedName("Category")
    public String category;

    @SerializedName("CreatedAt")
    public String createdAt;

    /**
     * Defaults to "Blogs", so an item parsed without a Type key still reports that type.
     */
    @SerializedName("Type")
    public String type = "Blogs";

    /**
     * Explicitly null, the same as having no initializer. Both blogImage and blogGif are null
     * unless their keys are present.
     */
    @SerializedName("BlogImage")
    public String blogImage = null;

    @SerializedName("BlogGif")
    public String blogGif = null;

    /**
     * Text flag defaulting to "0". Anything else the server sends is stored unchanged.
     */
    @SerializedName("IsExternalLink")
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
