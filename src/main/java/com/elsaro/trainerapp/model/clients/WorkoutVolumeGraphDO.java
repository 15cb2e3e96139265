/*
 * Gson model of exercise volume graphs: a total count and, for each exercise, dated volume points.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class WorkoutVolumeGraphDO {

    /**
     * TotalCount arrives as a string, not a number.
     */
    @SerializedName("TotalCount")
    public String totalCount;
    @SerializedName("VolumeGraphs")
    public List<VolumeGraph> volumeGraphs;

    public String getTotalCount() {
        return totalCount;
    }

    public List<VolumeGraph> getVolumeGraphs() {
        return volumeGraphs;
    }

    /**
     * Each series carries its exercise id and name alongside its points.
     */
    public static class VolumeGraph {
        @SerializedName("ExerciseId")
        public String exerciseId;
        @SerializedName("ExerciseName")
        public String exerciseName;
        @SerializedName("GraphValues")
        public List<GraphValue> graphValues;

        public String getExerciseId() {
            return exerciseId;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public List<GraphValue> getGraphValues() {
            return graphValues;
        }
    }

    public static class GraphValue {
        @SerializedName("RecordDate")
        public String recordDate;
        /**
         * A primitive float, so a missing Volume reads as 0 rather than null.
         */
        @SerializedName("Volume")
        public float volume;

        public String getRecordDate() {
            return recordDate;
        }

        public float getVolume() {
            return volume;
        }
    }
}
