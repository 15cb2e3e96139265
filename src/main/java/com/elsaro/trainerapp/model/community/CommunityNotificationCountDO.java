/*
 * Gson reads the NotificationCount key into a string. A missing key leaves it null, so check
 * before parsing.
 */
package com.elsaro.trainerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * The number of unread community notifications.
 */
public class CommunityNotificationCountDO {

    @SerializedName("NotificationCount")
    public String notificationCount;

    public String getNotificationCount() {
        return notificationCount;
    }
}
