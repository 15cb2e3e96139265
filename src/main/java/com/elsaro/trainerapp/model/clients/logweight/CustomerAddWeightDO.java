/*
 * Carries one MeasurementId string, which Gson reads from and writes to the JSON key
 * "MeasurementId".
 */
package com.elsaro.trainerapp.model.clients.logweight;

import com.google.gson.annotations.SerializedName;

public class CustomerAddWeightDO {

@SerializedName("MeasurementId")
public String MeasurementId;

public String getMeasurementId() {
return MeasurementId;
}

public void setMeasurementId(String measurementId) {
this.MeasurementId = measurementId;
}

}
