/*
 * Gson maps a page of notifications into a list of Notification entries and a total count string.
 * Each entry carries the text to show, a type and an id that together name what a tap opens, the
 * sender's user type and picture, and a date, all as text.
 */
package com.elsaro.trainerapp.model.community;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of community notifications. NotificationType is a link type of UiHelper.openScreen\n * (POST, PROFILE, FRIEND_REQUEST) and DetailsId the id it opens.
 */
public class CommunityNotificationDO {

    @SerializedName("AllNotifications")
    public List<Notification> allNotifications;
    /**
     * TotalCount is a string, so a null or non-numeric value must be handled before it is parsed.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public List<Notification> getAllNotifications() {
        return allNotifications;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * Static nested so Gson can create it on its own. Its fields have no initializers, so an
     * absent key stays null.
     */
    public static class Notification {

        @SerializedName("NotificationId")
        public String notificationId;
        @SerializedName("NotificationText")
        public String notificationText;
        @SerializedName("NotificationType")
        public String notificationType;
        @SerializedName("DetailsId")
        public String detailsId;
        @SerializedName("UserType")
        public String userType;
        @SerializedName("UserProfilePic")
        public String userProfilePic;
        /**
         * NotificationDate stays the server's text, and any formatting or parsing is left to the
         * reader.
         */
        @SerializedName("NotificationDate")
        public String notificationDate;

        public String getNotificationId() {
            return notificationId;
        }

        public String getNotificationText() {
            return notificationText;
        }

        public String getNotificationType() {
            return notificationType;
        }

        public String getDetailsId() {
            return detailsId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getNotificationDate() {
            return notificationDate;
        }
    }
}
