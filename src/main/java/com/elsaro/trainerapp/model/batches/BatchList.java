/*
 * Gson model of one entry in a batch list reply. Each field is filled from the JSON key in its
 * SerializedName, and a key absent from the reply leaves the field null.
 */
package com.elsaro.trainerapp.model.batches;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable, so a whole entry can be passed in an Intent extra or a Bundle.
 */
public class BatchList implements Serializable {

    @SerializedName("BatchId")
    public String batchId;
    @SerializedName("BatchName")
    public String batchName;
    @SerializedName("BatchInfo")
    public String batchInfo;
    /**
     * Capacity and TotalEnrolled arrive as strings; compare them only after parsing.
     */
    @SerializedName("Capacity")
    public String capacity;
    @SerializedName("RoomName")
    public String roomName;
    @SerializedName("ServiceName")
    public String serviceName;
    @SerializedName("ServiceSelectedId")
    public String serviceSelectedId;
    /**
     * All chosen days come in one string, not a list.
     */
    @SerializedName("DaysSelected")
    public String daysSelected;
    /**
     * Start and end times are kept as the reply's text; nothing parses them here.
     */
    @SerializedName("StartTime")
    public String startTime;
    @SerializedName("EndTime")
    public String endTime;
    @SerializedName("GenderType")
    public String genderType;
    @SerializedName("TotalEnrolled")
    public String totalEnrolled;

    public String getBatchId() {
        return batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public String getBatchInfo() {
        return batchInfo;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceSelectedId() {
        return serviceSelectedId;
    }

    public String getDaysSelected() {
        return daysSelected;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGenderType() {
        return genderType;
    }

    public String getTotalEnrolled() {
        return totalEnrolled;
    }
}
