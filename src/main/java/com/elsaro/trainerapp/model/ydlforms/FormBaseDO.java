package com.elsaro.trainerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom client form: its title and the inputs it asks for. Each input's value holds the
 * answer typed or ticked on the form screen.
 */
public class FormBaseDO {

    @SerializedName("FormTitle")
    public String formTitle;

    @SerializedName("FormData")
    public List<FormDataDO> formData = new ArrayList<>();

    public String getFormTitle() {
        return formTitle;
    }

    public List<FormDataDO> getFormData() {
        return formData;
    }

    public static class FormDataDO {
        @SerializedName("InputId")
        public String inputId;
        @SerializedName("Label")
        public String label;
        /** "TEXT" for a typed answer, "TICK" for a yes/no box. */
        @SerializedName("InputType")
        public String inputType;
        /** "1" when the answer may not be left empty. */
        @SerializedName("Required")
        public String required = "0";
        @SerializedName("Value")
        public String value = "";

        public String getInputId() {
            return inputId;
        }

        public String getLabel() {
            return label;
        }

        public String getInputType() {
            return inputType;
        }

        public String getRequired() {
            return required == null ? "0" : required;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
