/*
 * Models a JSON reply whose "Appointments" array Gson turns into Appointment records, each
 * carrying date and time strings, purpose and status with their ids, customer and room details,
 * rescheduling links and an optional "LiveUserList" of LiveSessionClientListDO entries. Every
 * value, including ids and flags such as NotifyClient and CanBook, is held as a String, so callers
 * compare or parse text themselves. Field names often differ from the JSON keys (statusId for
 * "AppointmentStatusId", customerId for "CustomerUserId", clientsList for "LiveUserList"), and
 * only the annotation string governs the mapping.
 */
package com.elsaro.trainerapp.model.trainer.appointments;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AppointmentsListDO {

    @SerializedName("Appointments")
    public List<Appointment> appointments = null;

    public List<Appointment> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    /**
     * One entry of the Appointments array; the getters and setters only read and write the public
     * fields, so direct field access has the same effect.
     */
    public class Appointment {

        @SerializedName("AppointmentDate")
        public String appointmentDate;

        @SerializedName("AppointmentEndTime")
        public String appointmentEndTime;


        @SerializedName("AppointmentPurpose")
        public String appointmentPurpose;

        @SerializedName("AppointmentStartTime")
        public String appointmentStartTime;

        @SerializedName("AppointmentStatus")
        public String appointmentStatus;

        /**
         * Renaming this Java field is harmless because the key comes from the annotation, but
         * changing "AppointmentStatusId" would leave statusId null on every parse.
         */
        @SerializedName("AppointmentStatusId")
        public String statusId;

        @SerializedName("NotifyClient")
        public String notifyClient;

        @SerializedName("AppointmentPurposeId")
        public String purposeId;


        /**
         * Read from the same JSON key, "CustomerUserId", as LiveSessionClientListDO.id, so
         * customer ids in an appointment and in its live user list come from identically named
         * keys.
         */
        @SerializedName("CustomerUserId")
        public String customerId;

        @SerializedName("CustomerName")
        public String customerName;

        @SerializedName("RecordId")
        public String recordId;

        @SerializedName("RoomName")
        public String roomname;


        public String getToDoTask() {
            return toDoTask;
        }

        public void setToDoTask(String toDoTask) {
            this.toDoTask = toDoTask;
        }

        @SerializedName("ToDoTask")
        public String toDoTask;

        @SerializedName("LiveSessionId")
        public String liveSessionId;

        /**
         * Capitalised field name; the setter assigns it without this, which works because its
         * parameter is named canBook and does not shadow the field.
         */
        @SerializedName("CanBook")
        public String CanBook;

        /**
         * RescheduledFrom and RescheduledTo are plain strings; nothing in this class resolves them
         * to another Appointment.
         */
        @SerializedName("RescheduledFrom")
        public String rescheduledFrom;

        @SerializedName("RescheduledTo")
        public String rescheduledTo;

        @SerializedName("LiveUserList")
        public List<LiveSessionClientListDO> clientsList;

        public String getCanBook() {
            return CanBook;
        }

        public void setCanBook(String canBook) {
            CanBook = canBook;
        }

        public String getLiveSessionId() {
            return liveSessionId;
        }

        public void setLiveSessionId(String liveSessionId) {
            this.liveSessionId = liveSessionId;
        }

        @SerializedName("ShowChecklist")
        public String showChecklist = "";

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public String getAppointmentEndTime() {
            return appointmentEndTime;
        }

        public void setAppointmentEndTime(String appointmentEndTime) {
            this.appointmentEndTime = appointmentEndTime;
        }

        public String getAppointmentPurpose() {
            return appointmentPurpose;
        }

        public void setAppointmentPurpose(String appointmentPurpose) {
            this.appointmentPurpose = appointmentPurpose;
        }

        public String getAppointmentStartTime() {
            return appointmentStartTime;
        }

        public void setAppointmentStartTime(String appointmentStartTime) {
            this.appointmentStartTime = appointmentStartTime;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }

        public void setAppointmentStatus(String appointmentStatus) {
            this.appointmentStatus = appointmentStatus;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getNotifyClient() {
            return notifyClient;
        }

        public void setNotifyClient(String notifyClient) {
            this.notifyClient = notifyClient;
        }

        public String getPurposeId() {
            return purposeId;
        }

        public void setPurposeId(String purposeId) {
            this.purposeId = purposeId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getShowChecklist() {
            return showChecklist;
        }

        public void setShowChecklist(String showChecklist) {
            this.showChecklist = showChecklist;
        }

        public String getRescheduledFrom() {
            return rescheduledFrom;
        }

        public void setRescheduledFrom(String rescheduledFrom) {
            this.rescheduledFrom = rescheduledFrom;
        }

        public String getRescheduledTo() {
            return rescheduledTo;
        }

        public void setRescheduledTo(String rescheduledTo) {
            this.rescheduledTo = rescheduledTo;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this
         * appointment.
         */
        public List<LiveSessionClientListDO> getClientsList() {
            return clientsList;
        }

        public void setClientsList(List<LiveSessionClientListDO> clientsList) {
            this.clientsList = clientsList;
        }


        /**
         * One live-session participant: "CustomerUserId" fills id and "CustomerUserName" fills
         * name; being nested in Appointment, an instance made with new needs an enclosing
         * Appointment.
         */
        public class LiveSessionClientListDO {

            @SerializedName("CustomerUserId")
            public String id;

            @SerializedName("CustomerUserName")
            public String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
