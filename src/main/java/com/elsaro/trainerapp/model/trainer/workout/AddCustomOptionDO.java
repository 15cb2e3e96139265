package com.elsaro.trainerapp.model.trainer.workout;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a goal, level, body part or category option: the id the server gave it.
 */
public class AddCustomOptionDO {
    @SerializedName("Id")
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
