package com.elsaro.trainerapp.model.fitnesscenter;

import w.q.c.c0.b;

/**
 * Flags here are strings such as "1" and "0". Compare them with equals, because == compares
 * references.
 */
public class FitnessCenterServiceDO {

    @b("Title")
    public String title;
    @b("Image")
    public String image;
    @b("Id")
    public String id;
    /**
     * These defaults hold whenever nothing overwrites them: the service counts as a workout ("1"),
     * has no body part ("") and has no sub-categories ("0").
     */
    @b("IsWorkout")
    public String isWorkout = "1";
    @b("BodyPartId")
    public String bodyPartId = "";
    @b("IsSubCategoryAvailable")
    public String subCatAvailable = "0";
    /**
     * isSelected carries no annotation, unlike the other fields, and starts false.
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
