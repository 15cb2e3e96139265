package com.elsaro.trainerapp.model.clients.logweight;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * targetWeight is a String, and each graph entry's weight is a Float, so entries hold whole or
 * decimal numbers (a weight of 61.5 kg or a BMI of 22.4).
 */
public class CustomerWeightGraphDO {

@SerializedName("TargetWeightKg")
public String targetWeight;
/**
 * Besides "WeightGraph", the annotation also names "BmiGraph", and the entry names "Bmi". Keep
 * both strings when renaming. The list starts null.
 */
@SerializedName(alternate = {"BmiGraph"}, value = "WeightGraph")
public List<CustomerWeightGraphDO.WeightGraph> weightGraph = null;

public String getTargetWeight() {
return targetWeight;
}

public void setTargetWeight(String targetWeight) {
this.targetWeight = targetWeight;
}

public List<CustomerWeightGraphDO.WeightGraph> getWeightGraph() {
return weightGraph;
}

public void setWeightGraph(List<CustomerWeightGraphDO.WeightGraph> weightGraph) {
this.weightGraph = weightGraph;
}

/**
 * This is a non-static inner class, so creating one with new needs an enclosing
 * CustomerWeightGraphDO instance.
 */
public class WeightGraph {

    @SerializedName(alternate = {"Bmi"}, value = "WeightKG")
    public Float weightKG;

    public Float getWeightKG() {
        return weightKG;
    }

    public void setWeightKG(Float weightKG) {
        this.weightKG = weightKG;
    }

}

}
