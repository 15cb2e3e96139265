package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A data payload that holds a plain list, re-read by UiHelper.postListEvent as the list type the
 * screen subscribes to.
 */
public class ArrayResponseDO {

    @SerializedName("ObjectsArray")
    public List<Object> objectsArray;

    public List<Object> getObjectsArray() {
        return objectsArray;
    }
}
