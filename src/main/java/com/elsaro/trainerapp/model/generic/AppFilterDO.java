/*
 * Filter option with a title, a matching value, a body-part flag and a selection state, like
 * AppAddExerciseFilterDO but without header or description. Fields are public and mutable, and
 * each constructor assigns all four.
 */
package com.elsaro.trainerapp.model.generic;

public class AppFilterDO {
    public String title;
    public boolean isBodyPart;
    public String value;
    public boolean isSelected;

    /**
     * value starts as the title and isBodyPart as false. A later setTitle leaves value at the old
     * title.
     */
    public AppFilterDO(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = title;
        this.isBodyPart = false;
    }

    /**
     * Lets value differ from the displayed title and sets the body-part flag explicitly.
     */
    public AppFilterDO(String title, boolean isSelected, String value, boolean isBodyPart) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isBodyPart() {
        return isBodyPart;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBodyPart(boolean bodyPart) {
        isBodyPart = bodyPart;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
