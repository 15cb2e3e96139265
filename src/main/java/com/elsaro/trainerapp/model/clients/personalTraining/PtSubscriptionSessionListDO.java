/*
 * Reads the "PTSessions" array of a response into inner PTSession objects, each with a session id,
 * title, check-in id, record time and no-show flag, all as strings. The outer list stays null when
 * the key is absent, and Gson fills the inner fields directly, bypassing the accessors.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PtSubscriptionSessionListDO {

@SerializedName("PTSessions")
public List<PTSession> pTSessions = null;

public List<PTSession> getPTSessions() {
return pTSessions;
}

public void setPTSessions(List<PTSession> pTSessions) {
this.pTSessions = pTSessions;
}

public class PTSession {

    @SerializedName("SessionId")
    public String sessionId;

    @SerializedName("Title")
    public String title;

    @SerializedName("CheckInId")
    public String checkInId;

    @SerializedName("RecordTime")
    public String recordTime;

    /**
     * Kept as the raw string from the JSON; this class does not interpret it, so any check on it
     * happens in the caller.
     */
    @SerializedName("IsNoShow")
    public String isNoShow;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getIsNoShow() {
        return isNoShow;
    }

    public void setIsNoShow(String isNoShow) {
        this.isNoShow = isNoShow;
    }


}

}
