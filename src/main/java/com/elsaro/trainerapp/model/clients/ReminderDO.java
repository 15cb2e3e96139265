/*
 * Gson model of a reply that carries a single ReminderId, held as a string.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ReminderDO {

    @SerializedName("ReminderId")
    public String reminderId;

    public String getReminderId() {
        return reminderId;
    }
}
