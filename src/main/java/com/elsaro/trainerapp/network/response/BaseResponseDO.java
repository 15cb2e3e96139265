package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend reply. A request succeeded only when status is exactly "success";
 * data is left untyped and re-read through Gson into the screen's model.
 */
public class BaseResponseDO {

    @SerializedName("status")
    public String status;

    @SerializedName("status_code")
    public String status_code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public Object data;

    @SerializedName("extra_param")
    public Object extra_param;

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResponseDO{status=" + status + ", status_code=" + status_code + ", message=" + message
                + ", data=" + data + ", extra_param=" + extra_param + "}";
    }
}
