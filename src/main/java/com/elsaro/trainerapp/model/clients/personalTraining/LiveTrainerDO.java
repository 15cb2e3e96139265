/*
 * Holds one trainer's id, name, phone number and profile picture value as strings, each bound by
 * Gson to its Trainer-prefixed JSON key; PersonalTrainingDO collects these in its trainersList.
 */
package com.elsaro.trainerapp.model.clients.personalTraining;

import com.google.gson.annotations.SerializedName;

public class LiveTrainerDO {

/**
 * No field has a default, so each one is null when its key is missing from the JSON.
 */
@SerializedName("TrainerId")
public String trainerId;
@SerializedName("TrainerName")
public String trainerName;
@SerializedName("TrainerPhoneNo")
public String  trainerPhoneNo;
@SerializedName("TrainerProfilePic")
public String  trainerProfilePic;

public String getTrainerId() {
return trainerId;
}

public void setTrainerId(String trainerId) {
this.trainerId = trainerId;
}

public String getTrainerName() {
return trainerName;
}

public void setTrainerName(String trainerName) {
this.trainerName = trainerName;
}

public String getTrainerPhoneNo() {
return trainerPhoneNo;
}

public void setTrainerPhoneNo(String trainerPhoneNo) {
this.trainerPhoneNo = trainerPhoneNo;
}

public String getTrainerProfilePic() {
return trainerProfilePic;
}

public void setTrainerProfilePic(String trainerProfilePic) {
this.trainerProfilePic = trainerProfilePic;
}

}
