/*
 * Reads the "PTRequests" array into inner PTRequest objects holding a session id, title, request
 * time, request status, no-show button value and description, all as strings. The outer list stays
 * null when the key is absent.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestSessionListDO {

@SerializedName("PTRequests")
public List<PTRequest> pTRequests = null;

public List<PTRequest> getPTRequests() {
return pTRequests;
}

public void setPTRequests(List<PTRequest> pTRequests) {
this.pTRequests = pTRequests;
}
public class PTRequest {

    /**
     * SessionId and Title use the same keys as PtSubscriptionSessionListDO.PTSession, but the two
     * classes are separate types, and a value of one cannot be passed where the other is expected.
     */
    @SerializedName("SessionId")
    public String sessionId;

    @SerializedName("Title")
    public String title;

    @SerializedName("RequestTime")
    public String requestTime;

    @SerializedName("RequestStatus")
    public String requestStatus;

    /**
     * The field is spelled noshowButton while the key is "NoShowButton"; the annotation keeps them
     * tied.
     */
    @SerializedName("NoShowButton")
    public String noshowButton;

    @SerializedName("Description")
    public String description;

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

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getNoshowButton() {
        return noshowButton;
    }

    public void setNoshowButton(String noshowButton) {
        this.noshowButton = noshowButton;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

}
