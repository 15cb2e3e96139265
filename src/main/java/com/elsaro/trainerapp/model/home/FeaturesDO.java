/*
 * Gson target for app-level feature data: a compulsory-update flag, an update message, and a
 * nested CheckList parsed from the "CheckList" object. isCompulsoryUpdate defaults to "0" when the
 * key is absent. appUpdateMsg and checkList stay null then, so callers must check getCheckList
 * before reading its flags.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class FeaturesDO {

    @SerializedName("isCompulsoryUpdate")
    public String isCompulsoryUpdate ="0";

    @SerializedName("AppUpdateMsg")
    public String appUpdateMsg;

    /**
     * The unqualified CheckList here is the one in this same package,
     * com.elsaro.trainerapp.model.home, not the generic one.
     */
    @SerializedName("CheckList")
    public CheckList checkList;

    public String getAppUpdateMsg() {
        return appUpdateMsg;
    }

    public CheckList getCheckList() {
        return checkList;
    }

    public String getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    public void setAppUpdateMsg(String appUpdateMsg) {
        this.appUpdateMsg = appUpdateMsg;
    }

    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public void setIsCompulsoryUpdate(String isCompulsoryUpdate) {
        this.isCompulsoryUpdate = isCompulsoryUpdate;
    }
}
