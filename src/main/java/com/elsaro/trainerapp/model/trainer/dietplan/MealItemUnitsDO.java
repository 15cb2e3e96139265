/*
 * Carries two lookup lists from a JSON response, meal quantity units and primary food sources.
 * Each entry pairs a DisplayName with a Value, both strings. Unlike the diet plan models, this
 * class and its nested classes are not Serializable, so they cannot travel inside a
 * Java-serialized object graph.
 */
package com.elsaro.trainerapp.model.trainer.dietplan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MealItemUnitsDO {

    /**
     * Null until Gson fills it; a response without "MealUnits" leaves it null, and the same holds
     * for "PrimarySource" below.
     */
    @SerializedName("MealUnits")
    public ArrayList<MealUnit> mealUnits = null;

    @SerializedName("PrimarySource")
    public ArrayList<PrimarySource> primarySource = null;

    public ArrayList<MealUnit> getMealUnits() {
        return mealUnits;
    }

    public ArrayList<PrimarySource> getPrimarySource() {
        return primarySource;
    }

    public void setMealUnits(ArrayList<MealUnit> mealUnits) {
        this.mealUnits = mealUnits;
    }

    public void setPrimarySource(ArrayList<PrimarySource> primarySource) {
        this.primarySource = primarySource;
    }

    /**
     * MealUnit and PrimarySource have identical fields and keys but remain separate types, so a
     * list of one cannot be assigned to a field of the other.
     */
    public class MealUnit {

        @SerializedName("DisplayName")
        public String displayName;

        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public class PrimarySource {

        @SerializedName("DisplayName")
        public String displayName;

        @SerializedName("Value")
        public String value;

        public String getDisplayName() {
            return displayName;
        }

        public String getValue() {
            return value;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
