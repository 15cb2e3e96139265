/*
 * Holds the MeasurementId that Gson reads from a response, as a String; the getter and setter work
 * on the same public field.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class ClientAddMeasurementDO {

    @SerializedName("MeasurementId")
    public String MeasurementId;

    public String getMeasurementId() {
        return MeasurementId;
    }

    public void setMeasurementId(String measurementId) {
        MeasurementId = measurementId;
    }
}
