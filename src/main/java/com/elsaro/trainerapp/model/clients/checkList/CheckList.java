/*
 * One checklist entry mapped by Gson. IsChecked arrives as a string, not a boolean, so callers
 * compare its text rather than test a flag.
 */
package com.elsaro.trainerapp.model.clients.checkList;

import com.google.gson.annotations.SerializedName;

public class CheckList {

    @SerializedName("CheckListId")
    public String checkListId;
    @SerializedName("Title")
    public String title;
    @SerializedName("IsChecked")
    public String isChecked;

    public String getCheckListId() {
        return checkListId;
    }

    public String getTitle() {
        return title;
    }

    public String getIsChecked() {
        return isChecked;
    }
}
