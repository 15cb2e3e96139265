package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a check-in or check-out: "1" in isCheckedIn while the trainer is checked in.
 */
public class CheckinDO {
    @SerializedName("isCheckedIn")
    public String isCheckedIn;
    @SerializedName("CheckInTime")
    public String checkInTime;
    @SerializedName("CheckOutTime")
    public String checkOutTime;

    public String getIsCheckedIn() {
        return isCheckedIn;
    }
}
