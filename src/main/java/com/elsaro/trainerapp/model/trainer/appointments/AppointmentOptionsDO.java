/*
 * Holds the two option lists Gson reads from one JSON object under the keys "AppoinmentPurpose"
 * and "AppointmentStatus", each element being one of the nested purpose or status records below;
 * the annotation strings, not the Java field names, decide which JSON keys are matched, so they
 * must be kept letter for letter.
 */
package com.elsaro.trainerapp.model.trainer.appointments;

import java.util.List;

public class AppointmentOptionsDO {

@com.google.gson.annotations.SerializedName("AppoinmentPurpose")
public List<AppoinmentPurpose> appoinmentPurpose = null;
@com.google.gson.annotations.SerializedName("AppointmentStatus")
public List<Appointmentstatus> appointmentStatus = null;

public List<AppoinmentPurpose> getAppoinmentPurpose() {
return appoinmentPurpose;
}

public void setAppoinmentPurpose(List<AppoinmentPurpose> appoinmentPurpose) {
this.appoinmentPurpose = appoinmentPurpose;
}

public List<Appointmentstatus> getAppointmentStatus() {
return appointmentStatus;
}

public void setAppointmentStatus(List<Appointmentstatus> appointmentStatus) {
this.appointmentStatus = appointmentStatus;
}

/**
 * Non-static inner class, so an instance made with new needs an enclosing AppointmentOptionsDO;
 * all three values, IsSelf included, are held as text.
 */
public class AppoinmentPurpose {

@com.google.gson.annotations.SerializedName("IsSelf")
public String isSelf;
@com.google.gson.annotations.SerializedName("PurposeId")
public String purposeId;
@com.google.gson.annotations.SerializedName("PurposeName")
public String purposeName;

public String getIsSelf() {
return isSelf;
}

public void setIsSelf(String isSelf) {
this.isSelf = isSelf;
}

public String getPurposeId() {
return purposeId;
}

public void setPurposeId(String purposeId) {
this.purposeId = purposeId;
}

public String getPurposeName() {
return purposeName;
}

public void setPurposeName(String purposeName) {
this.purposeName = purposeName;
}

}

/**
 * Id and name are both strings, so a numeric StatusId such as 3 in the JSON arrives here as "3".
 */
public class Appointmentstatus {

@com.google.gson.annotations.SerializedName("StatusId")
public String statusId;
@com.google.gson.annotations.SerializedName("StatusName")
public String statusName;

public String getStatusId() {
return statusId;
}

public void setStatusId(String statusId) {
this.statusId = statusId;
}

public String getStatusName() {
return statusName;
}

public void setStatusName(String statusName) {
this.statusName = statusName;
}

}
}
