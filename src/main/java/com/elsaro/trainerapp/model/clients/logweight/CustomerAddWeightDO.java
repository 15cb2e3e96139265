package com.elsaro.trainerapp.model.clients.logweight;

import w.q.c.c0.b;

/**
 * Holds one MeasurementId. The field and its annotation string use the same spelling, starting
 * with a capital letter.
 */
public class CustomerAddWeightDO {

@b("MeasurementId")
public String MeasurementId;

public String getMeasurementId() {
return MeasurementId;
}

public void setMeasurementId(String measurementId) {
this.MeasurementId = measurementId;
}

}
