/*
 * Gson target for a titled group of blog items: a feed title, a screen name, and a list of
 * BlogsDO.
 */
package com.elsaro.trainerapp.model.generic;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SponsoredFeedDO {

    @SerializedName("FeedTitle")
    public String feedTitle;

    @SerializedName("ScreenName")
    public String screenName;

    /**
     * Gson fills this list from either a "SponsoredFeed" or a "Blogs" array. If both keys appear,
     * the one read last wins. It stays null when neither is present, so getSponsoredFeed can
     * return null.
     */
    @SerializedName(value = "SponsoredFeed", alternate = {"Blogs"})
    public List<BlogsDO> sponsoredFeed = null;

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSponsoredFeed(List<BlogsDO> sponsoredFeed) {
        this.sponsoredFeed = sponsoredFeed;
    }
}
