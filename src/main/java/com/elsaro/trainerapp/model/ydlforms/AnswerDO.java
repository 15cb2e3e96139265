package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

/**
 * One answer of a custom form, sent as part of the Answers JSON.
 */
public class AnswerDO {

    @SerializedName("InputId")
    public String inputId;
    @SerializedName("Value")
    public String value;

    public AnswerDO(String inputId, String value) {
        this.inputId = inputId;
        this.value = value;
    }
}
