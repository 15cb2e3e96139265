/*
 * Carries the Logs array of a diet-log reply as plain strings, read through getLogs.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DietLogDO {

    @SerializedName("Logs")
    public List<String> logs;

    public List<String> getLogs() {
        return logs;
    }
}
