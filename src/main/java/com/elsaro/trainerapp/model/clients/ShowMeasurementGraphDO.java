/*
 * Gson model of measurement graphs, where each named series holds dated points with int values.
 */
package com.elsaro.trainerapp.model.clients;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ShowMeasurementGraphDO {

    @SerializedName("MeasurementGraphs")
    public List<MeasurementGraph> measurementGraphs;

    public List<MeasurementGraph> getMeasurementGraphs() {
        return measurementGraphs;
    }

    public static class MeasurementGraph {
        @SerializedName("Name")
        public String name;
        @SerializedName("GraphValues")
        public List<GraphValue> graphValues;

        public String getName() {
            return name;
        }

        public List<GraphValue> getGraphValues() {
            return graphValues;
        }
    }

    /**
     * This class is separate from WorkoutVolumeGraphDO.GraphValue despite the same simple name, so
     * code that uses both must qualify them.
     */
    public static class GraphValue {
        @SerializedName("RecordDate")
        public String recordDate;
        /**
         * Because this is an int, a missing Value stays 0, and a fractional number in the reply
         * fails Gson parsing.
         */
        @SerializedName("Value")
        public int value;

        public String getRecordDate() {
            return recordDate;
        }

        public int getValue() {
            return value;
        }
    }
}
