package com.elsaro.trainerapp.model.clients.checkList;

import java.util.ArrayList;

import w.q.c.c0.b;

public class CheckListDO {

    @b("CheckListForm")
    public ArrayList<CheckList> checkList = null;
    @b("Note")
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
