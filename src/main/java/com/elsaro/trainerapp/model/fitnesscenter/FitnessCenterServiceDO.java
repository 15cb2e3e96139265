/*
 * Describes one service entry read by Gson: a title, an image and an id, plus flag values kept as
 * strings, and an isSelected boolean that the setter toggles.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FitnessCenterServiceDO {

    @SerializedName("Title")
    public String title;
    @SerializedName("Image")
    public String image;
    @SerializedName("Id")
    public String id;
    /**
     * Gson builds this class through its implicit no-arg constructor, so these defaults ("1", ""
     * and "0") stay when the JSON lacks the key. The flags are strings, so a check must compare
     * text such as "1", not a boolean.
     */
    @SerializedName("IsWorkout")
    public String isWorkout = "1";
    @SerializedName("BodyPartId")
    public String bodyPartId = "";
    @SerializedName("IsSubCategoryAvailable")
    public String subCatAvailable = "0";
    /**
     * Although it has no annotation, Gson still reads and writes this field under the name
     * "isSelected"; it starts false.
     */
    public boolean isSelected;

    public String getBodyPartId() {
        return bodyPartId;
    }

    public void setBodyPartId(String bodyPartId) {
        this.bodyPartId = bodyPartId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsWorkout() {
        return isWorkout;
    }

    public String getSubCatAvailable() {
        return subCatAvailable;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsWorkout(String isWorkout) {
        this.isWorkout = isWorkout;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubCatAvailable(String subCatAvailable) {
        this.subCatAvailable = subCatAvailable;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
