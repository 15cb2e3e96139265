package com.elsaro.trainerapp.model.fitnesscenter;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The certId field uses the annotation string "Id", so its name and that string differ.
 * TrainerProfileDO uses this type for both certificates and awards, so it is Serializable as the
 * profile is.
 */
public class TrainerCertDO implements Serializable {
    @SerializedName("Id")
    public String certId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Image")
    public String image;

    public String getCertId() {
        return certId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
