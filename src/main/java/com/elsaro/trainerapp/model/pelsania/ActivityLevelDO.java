package com.elsaro.trainerapp.model.pelsania;

/**
 * One activity level of the calculators: its name, what it means and the factor that multiplies
 * the basal metabolic rate.
 */
public class ActivityLevelDO {
    public String title;
    public String description;
    public double multiplier;

    public ActivityLevelDO(String title, String description, double multiplier) {
        this.title = title;
        this.description = description;
        this.multiplier = multiplier;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getMultiplier() {
        return multiplier;
    }
}
