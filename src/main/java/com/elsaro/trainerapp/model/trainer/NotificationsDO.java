/*
 * Maps a JSON object with a NotificationList array and two counts through Gson. The element type
 * resolves to the Notifications class of this same package, since nothing is imported for it.
 */
package com.elsaro.trainerapp.model.trainer;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationsDO {

    /**
     * This defaults to null, so JSON without NotificationList leaves no list at all, and callers
     * must null-check before iterating. The getter returns this same list, so changes to it show
     * in the object.
     */
    @SerializedName("NotificationList")
    public List<Notifications> notificationList = null;
    /**
     * Both counts are strings, so they need parsing before any arithmetic.
     */
    @SerializedName("TotalCount")
    public String totalCount;
    @SerializedName("UnReadNotifications")
    public String unReadNotifications;

    public List<Notifications> getNotificationList() {
        return notificationList;
    }

    public void setNotificationList(List<Notifications> notificationList) {
        this.notificationList = notificationList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getUnReadNotifications() {
        return unReadNotifications;
    }

    public void setUnReadNotifications(String unReadNotifications) {
        this.unReadNotifications = unReadNotifications;
    }
}
