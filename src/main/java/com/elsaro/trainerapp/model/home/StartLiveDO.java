package com.elsaro.trainerapp.model.home;

import w.q.c.c0.b;

/**
 * Live session details. All three fields start null.
 */
public class StartLiveDO {
    @b("LiveSessionId")
    public String sessionId;

    @b("RoomName")
    public String roomName;

    @b("Subject")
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
