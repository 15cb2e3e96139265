/*
 * Wraps the list read from the CheckListForm key together with a free-text note.
 */
package com.elsaro.trainerapp.model.clients.checkList;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CheckListDO {

    @SerializedName("CheckListForm")
    public ArrayList<CheckList> checkList = null;
    @SerializedName("Note")
    public String note = "";

    public ArrayList<CheckList> getCheckList() {
        return checkList;
    }

    public String getNote() {
        return note;
    }

    public void setCheckList(ArrayList<CheckList> checkList) {
        this.checkList = checkList;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
