/*
 * Maps one page of a JSON measurement list onto strings and a list of inner ClientMeasurement
 * objects, together with its page number, total count and target weight. The alternate names let
 * the same classes read a BMI list: "CustomerBmi" fills clientMeasurements, "BmiId" fills
 * measurementId and "Bmi" fills weightKG. Gson writes the fields directly, so targetWeight is
 * filled even though it has no setter.
 */
package com.elsaro.trainerapp.model.clients.logweight;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CustomerWeightListDO {

@SerializedName("PageNo")
public String pageNo;
@SerializedName("TotalCount")
public String totalCount;
/**
 * The list stays null when the response has neither key, so callers must check it before
 * iterating.
 */
@SerializedName(alternate = {"CustomerBmi"}, value = "ClientMeasurements")
public List<CustomerWeightListDO.ClientMeasurement> clientMeasurements = null;
@SerializedName("TargetWeightKg")
public String targetWeight;

public String getPageNo() {
return pageNo;
}

public void setPageNo(String pageNo) {
this.pageNo = pageNo;
}

public String getTotalCount() {
return totalCount;
}

public void setTotalCount(String totalCount) {
this.totalCount = totalCount;
}

public List<CustomerWeightListDO.ClientMeasurement> getClientMeasurements() {
return clientMeasurements;
}

public void setClientMeasurements(List<CustomerWeightListDO.ClientMeasurement> clientMeasurements) {
this.clientMeasurements = clientMeasurements;
}

public String getTargetWeight() {
return targetWeight;
}

    public class ClientMeasurement {

        @SerializedName(alternate = {"BmiId"}, value = "MeasurementId")
        public String measurementId;

        /**
         * Kept as a String, so a numeric JSON value such as 61.5 arrives as the text "61.5" and
         * must be parsed before any arithmetic.
         */
        @SerializedName(alternate = {"Bmi"}, value = "WeightKG")
        public String weightKG;
        @SerializedName("RecordDate")
        public String recordDate;

        public String getWeightKG() {
            return weightKG;
        }
        public void setWeightKG(String weightKG) {
            this.weightKG = weightKG;
        }

        public String getRecordDate() {
            return recordDate;
        }
        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getMeasurementId() {
            return measurementId;
        }
        public void setMeasurementId(String measurementId) {
            this.measurementId = measurementId;
        }


}

}
