/*
 * Gson model of a reminder list reply, where each ReminderList entry pairs an id with its date and
 * time.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReminderListDO {

    @SerializedName("ReminderList")
    public List<ReminderList> reminderList;

    public List<ReminderList> getReminderList() {
        return reminderList;
    }

    public static class ReminderList {
        @SerializedName("ReminderId")
        public String reminderId;
        /**
         * The date and time come together as one unparsed string.
         */
        @SerializedName("ReminderDateTime")
        public String reminderDateTime;

        public String getReminderId() {
            return reminderId;
        }

        public String getReminderDateTime() {
            return reminderDateTime;
        }
    }
}
