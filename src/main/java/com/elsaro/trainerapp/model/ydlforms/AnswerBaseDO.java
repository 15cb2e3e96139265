package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of a custom form, serialised whole into the Answers field of the submit call.
 */
public class AnswerBaseDO {

    @SerializedName("Answers")
    public List<AnswerDO> answers = new ArrayList<>();

    public void setAnswers(List<AnswerDO> answers) {
        this.answers = answers;
    }
}
