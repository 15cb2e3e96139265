/*
 * Holds one page of a client's measurement history as parsed by Gson. pageNo and totalCount
 * describe the page, and the list carries one ClientMeasurements entry per record found under the
 * "ClientMeasurements" key. Each entry keeps every reading as a String with no unit conversion,
 * from weight and fat figures to limb sizes. MeasureUnit travels alongside as its own text. Both
 * classes implement Serializable, and their accessors only read and write the public fields.
 */
package com.elsaro.trainerapp.model.clients;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable works here because the fields are Strings and an ArrayList, both of which Java
 * serialization can write.
 */
public class ClientsShowMeasurementDO implements Serializable {

    /**
     * Page number and total count are strings; a caller deciding whether more pages exist must
     * parse both first.
     */
    @SerializedName("PageNo")
    public String pageNo;
    @SerializedName("TotalCount")
    public String totalCount;
    /**
     * The list starts empty, so a payload without "ClientMeasurements" yields an empty list rather
     * than null. setClientMeasurementsArrayList can still replace it with null.
     */
    @SerializedName("ClientMeasurements")
    public ArrayList<ClientMeasurements> clientMeasurementsArrayList = new ArrayList<>();


    /**
     * Returns the field itself, not a copy, so adding to or clearing the returned list changes
     * this object's contents.
     */
    public ArrayList<ClientMeasurements> getClientMeasurementsArrayList() {
        return clientMeasurementsArrayList;
    }

    public void setClientMeasurementsArrayList(ArrayList<ClientMeasurements> clientMeasurementsArrayList) {
        this.clientMeasurementsArrayList = clientMeasurementsArrayList;
    }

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

    /**
     * ClientMeasurements is a non-static inner class, so each instance holds a reference to its
     * enclosing ClientsShowMeasurementDO. Java serialization writes that enclosing object as well,
     * which requires the outer class to be Serializable too.
     */
    public class ClientMeasurements implements Serializable{

        @SerializedName("MeasurementId")
        public String measurementId;
        @SerializedName("RecordDate")
        public String recordDate;
        @SerializedName("RecordedBy")
        public String recordedBy;
        /**
         * measureUnit, deviationNote and weeklyImage are the only fields in this class declared
         * with an initializer, each set to "".
         */
        @SerializedName("MeasureUnit")
        public String measureUnit = "";
        @SerializedName("BloodPressure")
        public String bloodPressure;
        /**
         * bMI and bMR keep the key's capitals after a lower-case b. Their accessors are getbMI,
         * setbMI, getbMR and setbMR, and those are the names to search for.
         */
        @SerializedName("BMI")
        public String bMI;
        @SerializedName("BMR")
        public String bMR;
        @SerializedName("BodyFat")
        public String bodyFat;
        @SerializedName("BodyMetabolicAge")
        public String bodyMetabolicAge;
        @SerializedName("Bust")
        public String bust;
        @SerializedName("Calves")
        public String calves;
        @SerializedName("Chest")
        public String chest;
        @SerializedName("Forearm")
        public String forearm;
        @SerializedName("HeartRate")
        public String heartRate;
        /**
         * Height is split into two strings with no combined value. For example, "5" and "7" give 5
         * × 12 + 7 = 67 inches once a caller parses and joins them.
         */
        @SerializedName("HeightFeet")
        public String heightFeet;
        @SerializedName("HeightInch")
        public String heightInch;
        @SerializedName("Hips")
        public String hips;
        @SerializedName("Knees")
        public String knees;
        @SerializedName("LowerAbdomen")
        public String lowerAbdomen;
        @SerializedName("Midway")
        public String midway;
        @SerializedName("MuscleMass")
        public String muscleMass;
        @SerializedName("Neck")
        public String neck;
        @SerializedName("Shoulder")
        public String shoulder;
        @SerializedName("SubCutaneousFat")
        public String subCutaneousFat;
        @SerializedName("Thighs")
        public String thighs;
        @SerializedName("UpperAbdomen")
        public String upperAbdomen;
        @SerializedName("UpperArm")
        public String upperArm;
        @SerializedName("VisceralFat")
        public String visceralFat;
        @SerializedName("Waist")
        public String waist;
        @SerializedName("WeightKG")
        public String weightKG;
        @SerializedName("Wrist")
        public String wrist;
        /**
         * IsAllowed is the only upper-case field in this class. It is also the only one whose
         * setter assigns without this., relying on the parameter isAllowed differing in case.
         */
        @SerializedName("IsAllowed")
        public String IsAllowed;
        @SerializedName("DeviationNote")
        public String deviationNote = "";
        @SerializedName("WeeklyImage")
        public String weeklyImage = "";

        public String getMeasurementId() {
            return measurementId;
        }

        public void setMeasurementId(String measurementId) {
            this.measurementId = measurementId;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getRecordedBy() {
            return recordedBy;
        }

        public void setRecordedBy(String recordedBy) {
            this.recordedBy = recordedBy;
        }

        public String getBloodPressure() {
            return bloodPressure;
        }

        public void setBloodPressure(String bloodPressure) {
            this.bloodPressure = bloodPressure;
        }

        /**
         * The getter and setter names mirror the field bMI exactly, including the lower-case b.
         */
        public String getbMI() {
            return bMI;
        }

        public void setbMI(String bMI) {
            this.bMI = bMI;
        }

        public String getbMR() {
            return bMR;
        }

        public void setbMR(String bMR) {
            this.bMR = bMR;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public void setBodyFat(String bodyFat) {
            this.bodyFat = bodyFat;
        }

        public String getBodyMetabolicAge() {
            return bodyMetabolicAge;
        }

        public void setBodyMetabolicAge(String bodyMetabolicAge) {
            this.bodyMetabolicAge = bodyMetabolicAge;
        }

        public String getBust() {
            return bust;
        }

        public void setBust(String bust) {
            this.bust = bust;
        }

        public String getCalves() {
            return calves;
        }

        public void setCalves(String calves) {
            this.calves = calves;
        }

        public String getChest() {
            return chest;
        }

        public void setChest(String chest) {
            this.chest = chest;
        }

        public String getForearm() {
            return forearm;
        }

        public void setForearm(String forearm) {
            this.forearm = forearm;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }

        public String getHeightFeet() {
            return heightFeet;
        }

        public void setHeightFeet(String heightFeet) {
            this.heightFeet = heightFeet;
        }

        public String getHeightInch() {
            return heightInch;
        }

        public void setHeightInch(String heightInch) {
            this.heightInch = heightInch;
        }

        public String getHips() {
            return hips;
        }

        public void setHips(String hips) {
            this.hips = hips;
        }

        public String getKnees() {
            return knees;
        }

        public void setKnees(String knees) {
            this.knees = knees;
        }

        public String getLowerAbdomen() {
            return lowerAbdomen;
        }

        public void setLowerAbdomen(String lowerAbdomen) {
            this.lowerAbdomen = lowerAbdomen;
        }

        public String getMidway() {
            return midway;
        }

        public void setMidway(String midway) {
            this.midway = midway;
        }

        public String getMuscleMass() {
            return muscleMass;
        }

        public void setMuscleMass(String muscleMass) {
            this.muscleMass = muscleMass;
        }

        public String getNeck() {
            return neck;
        }

        public void setNeck(String neck) {
            this.neck = neck;
        }

        public String getShoulder() {
            return shoulder;
        }

        public void setShoulder(String shoulder) {
            this.shoulder = shoulder;
        }

        public String getSubCutaneousFat() {
            return subCutaneousFat;
        }

        public void setSubCutaneousFat(String subCutaneousFat) {
            this.subCutaneousFat = subCutaneousFat;
        }

        public String getThighs() {
            return thighs;
        }

        public void setThighs(String thighs) {
            this.thighs = thighs;
        }

        public String getUpperAbdomen() {
            return upperAbdomen;
        }

        public void setUpperAbdomen(String upperAbdomen) {
            this.upperAbdomen = upperAbdomen;
        }

        public String getUpperArm() {
            return upperArm;
        }

        public void setUpperArm(String upperArm) {
            this.upperArm = upperArm;
        }

        /**
         * Like every reading in this class, the value is raw text from the payload and may be null
         * when the key was absent.
         */
        public String getVisceralFat() {
            return visceralFat;
        }

        public void setVisceralFat(String visceralFat) {
            this.visceralFat = visceralFat;
        }

        public String getWaist() {
            return waist;
        }

        public void setWaist(String waist) {
            this.waist = waist;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public void setWeightKG(String weightKG) {
            this.weightKG = weightKG;
        }

        public String getWrist() {
            return wrist;
        }

        public void setWrist(String wrist) {
            this.wrist = wrist;
        }

        public String getDeviationNote() {
            return deviationNote;
        }

        public void setDeviationNote(String deviationNote) {
            this.deviationNote = deviationNote;
        }

        public String getWeeklyImage() {
            return weeklyImage;
        }

        public void setWeeklyImage(String weeklyImage) {
            this.weeklyImage = weeklyImage;
        }

        /**
         * Returns the value bound to the "IsAllowed" key; the getter's name matches the field
         * despite the field's capital I.
         */
        public String getIsAllowed() {
            return IsAllowed;
        }

        public void setIsAllowed(String isAllowed) {
            IsAllowed = isAllowed;
        }

        /**
         * Returns "" unless the payload or setMeasureUnit stored another value.
         */
        public String getMeasureUnit() {
            return measureUnit;
        }

        public void setMeasureUnit(String measureUnit) {
            this.measureUnit = measureUnit;
        }
    }
}
