/*
 * Holds one notice as a title and a description that Gson fills from the "NoticeTitle" and
 * "NoticeDescription" keys. The accessors only read and assign the public fields, and either field
 * is null when its key is absent.
 */
package com.elsaro.trainerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCNoticesDO {


    @SerializedName("NoticeDescription")
    public String noticeDescription;
    @SerializedName("NoticeTitle")
    public String noticeTitle;

    public String getNoticeDescription() {
        return noticeDescription;
    }

    public void setNoticeDescription(String noticeDescription) {
        this.noticeDescription = noticeDescription;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

}
