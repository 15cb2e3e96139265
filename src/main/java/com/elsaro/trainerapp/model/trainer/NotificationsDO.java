package com.elsaro.trainerapp.model.trainer;

import java.util.List;

import w.q.c.c0.b;

public class NotificationsDO {

    /**
     * Starts null, not empty, so check for null before iterating. The setter keeps the caller's
     * list itself, not a copy.
     */
    @b("NotificationList")
    public List<Notifications> notificationList = null;
    /**
     * Both counts are Strings. Parse them before arithmetic and allow for null.
     */
    @b("TotalCount")
    public String totalCount;
    @b("UnReadNotifications")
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
