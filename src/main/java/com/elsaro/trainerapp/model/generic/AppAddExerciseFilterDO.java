/*
 * Holds one selectable filter option: the text shown, a value used for matching, a body-part flag,
 * a selection state, and optional header and description text. Each of the four constructors
 * assigns all six fields, so none is null unless a null argument is passed in. The constructors
 * that take no value copy the title into value. The constructors that take no header or
 * description set both to "". All fields are public and mutable, so setSelected or a direct field
 * write changes the same instance every holder sees.
 */
package com.elsaro.trainerapp.model.generic;

public class AppAddExerciseFilterDO {

    public String title;
    public boolean isBodyPart;
    public String value;
    public boolean isSelected;
    public String desc;
    public String header;


    /**
     * value is copied from title once, here. A later setTitle does not update value. isBodyPart is
     * always false from this constructor.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected, String header, String desc) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = title;
        this.isBodyPart = false;
        this.header = header;
        this.desc = desc;
    }

    /**
     * Shortest form: value equals title, isBodyPart is false, and header and desc are "" rather
     * than null.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = title;
        this.isBodyPart = false;
        this.header = "";
        this.desc = "";
    }

    /**
     * Use this constructor when the matched value must differ from the displayed title, for
     * example when a body-part filter is flagged with isBodyPart true.
     */
    public AppAddExerciseFilterDO(String title, boolean isSelected, String value, boolean isBodyPart) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        this.header = "";
        this.desc = "";
    }

    public AppAddExerciseFilterDO(String title, boolean isSelected, String value, boolean isBodyPart, String header, String desc) {
        this.title = title;
        this.isSelected = isSelected;
        this.value = value;
        this.isBodyPart = isBodyPart;
        this.header = header;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeader() {
        return header;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeader(String header) {
        this.header = header;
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
