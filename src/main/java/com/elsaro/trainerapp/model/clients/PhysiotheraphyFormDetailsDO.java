/*
 * Gson model of a physiotherapy form: complaint, duration, onset, pain grade, note and four image
 * slots, all strings taken straight from the reply.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;

public class PhysiotheraphyFormDetailsDO {

    @SerializedName("PhysioId")
    public String physioId;
    @SerializedName("CheifComplain")
    public String cheifComplain;
    @SerializedName("ProblemDurationValue")
    public String problemDurationValue;
    @SerializedName("HowStartValue")
    public String howStartValue;
    @SerializedName("UnknownReason")
    public String unknownReason;
    /**
     * The pain grade is text, so parse it before comparing grades.
     */
    @SerializedName("PainGrade")
    public String painGrade;
    @SerializedName("Note")
    public String note;
    /**
     * Four fixed image slots; a slot whose key the reply omits is null.
     */
    @SerializedName("ImageOne")
    public String imageOne;
    @SerializedName("ImageTwo")
    public String imageTwo;
    @SerializedName("ImageThree")
    public String imageThree;
    @SerializedName("ImageFour")
    public String imageFour;

    /**
     * The getters return fields unchanged, null included.
     */
    public String getPhysioId() {
        return physioId;
    }

    public String getCheifComplain() {
        return cheifComplain;
    }

    public String getProblemDurationValue() {
        return problemDurationValue;
    }

    public String getHowStartValue() {
        return howStartValue;
    }

    public String getUnknownReason() {
        return unknownReason;
    }

    public String getPainGrade() {
        return painGrade;
    }

    public String getNote() {
        return note;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getImageThree() {
        return imageThree;
    }

    public String getImageFour() {
        return imageFour;
    }
}
