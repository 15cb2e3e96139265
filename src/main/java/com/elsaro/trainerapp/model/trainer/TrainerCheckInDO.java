/*
 * Gson maps the trainer attendance data onto these fields by their @SerializedName keys, with one
 * nested TrainerAttendanceLog for each check-in and check-out pair. Every value is kept as a
 * String, so any counting or date handling falls to the caller.
 */
package com.elsaro.trainerapp.model.trainer;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TrainerCheckInDO {

    /**
     * These three have no initialiser, so they stay null when the JSON omits their keys.
     */
    @SerializedName("TotalAttendance")
    public String totalAttendance;
    @SerializedName("FromDate")
    public String fromDate;
    @SerializedName("ToDate")
    public String toDate;
    /**
     * Starts empty, so a missing key still gives an iterable list; an explicit JSON null would
     * replace it with null.
     */
    @SerializedName("TrainerAttendanceLog")
    public ArrayList<TrainerAttendanceLog> trainerAttendanceLog = new ArrayList<>();

    public String getTotalAttendance() {
        return totalAttendance;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public ArrayList<TrainerAttendanceLog> getTrainerAttendanceLog() {
        return trainerAttendanceLog;
    }

    public static class TrainerAttendanceLog {
        @SerializedName("CheckInDate")
        public String checkInDate;
        @SerializedName("CheckInTime")
        public String checkInTime;
        @SerializedName("CheckOutDate")
        public String checkOutDate;
        @SerializedName("CheckOutTime")
        public String checkOutTime;

        public String getCheckInDate() {
            return checkInDate;
        }

        public String getCheckInTime() {
            return checkInTime;
        }

        public String getCheckOutDate() {
            return checkOutDate;
        }

        public String getCheckOutTime() {
            return checkOutTime;
        }
    }
}
