/*
 * Holds a check-in response read by Gson: the IsCheckedIn flag and the CheckedInId, both kept as
 * Strings, with getters and setters over the same public fields.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientCheckInDO {

    @SerializedName("IsCheckedIn")
    public String isCheckedIn;
    @SerializedName("CheckedInId")
    public String checkedInId;

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }
}
