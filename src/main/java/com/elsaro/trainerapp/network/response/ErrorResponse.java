package com.elsaro.trainerapp.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * A failed reply as posted on EventBus: the envelope's fields plus the class name of the screen
 * that made the request, which each screen matches before handling it. It is not a BaseResponseDO,
 * so that screens subscribed to BaseResponseDO successes never receive errors.
 */
public class ErrorResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("className")
    public String className;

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

    public String getClassName() {
        return className;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorResponse{status=" + status + ", className=" + className + ", status_code=" + status_code
                + ", message=" + message + ", extra_param=" + extra_param + "}";
    }
}
