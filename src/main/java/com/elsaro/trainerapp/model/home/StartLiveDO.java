/*
 * Gson target for starting a live session: the JSON key LiveSessionId fills sessionId, RoomName
 * fills roomName and Subject fills subject. No field has an initializer, so each is null when its
 * key is missing.
 */
package com.elsaro.trainerapp.model.home;

import com.google.gson.annotations.SerializedName;

public class StartLiveDO {
    /**
     * The field name differs from its key. Renaming the field does not change which key is read.
     */
    @SerializedName("LiveSessionId")
    public String sessionId;

    @SerializedName("RoomName")
    public String roomName;

    @SerializedName("Subject")
    public String subject;

    public String getRoomName() {
        return roomName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSubject() {
        return subject;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
