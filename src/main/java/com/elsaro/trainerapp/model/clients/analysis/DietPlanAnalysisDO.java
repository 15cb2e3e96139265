/*
 * Carries an already computed diet-plan analysis. It holds summary figures as strings (average,
 * consumed and target calories, logged and missed day counts, meals logged, goal and goal end
 * date) plus two lists: CaloriesBreakdown entries and DailyCaloriesIntake entries by date. Nothing
 * here totals, compares or validates the figures, so any arithmetic needs the caller to parse the
 * strings first. For example, "5" under DaysLogged must go through Integer.parseInt before it can
 * be added to daysMissed.
 */
package com.elsaro.trainerapp.model.clients.analysis;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DietPlanAnalysisDO {
    @SerializedName("AvgCaloriesPerDay")
    public String avgCaloriesPerDay;
    /**
     * Starts as null, unlike dailyCaloriesIntake, so code iterating it must check for null when
     * the response had no CaloriesBreakdown key.
     */
    @SerializedName("CaloriesBreakdown")
    public List<CaloriesBreakdown> caloriesBreakdown = null;
    @SerializedName("CaloriesConsumed")
    public String caloriesConsumed;
    @SerializedName("CustomerGoal")
    public String customerGoal;
    @SerializedName("CustomerWeeklyWeightTarget")
    public String customerWeeklyWeightTarget;
    /**
     * Starts as an empty ArrayList, so with no DailyCaloriesIntake key a loop over it runs zero
     * times. An explicit JSON null, or a null passed to the setter, still replaces it with null.
     */
    @SerializedName("DailyCaloriesIntake")
    public List<DailyCaloriesIntake> dailyCaloriesIntake = new ArrayList<>();
    @SerializedName("DailyTargetCalories")
    public String dailyTargetCalories;
    @SerializedName("DaysLogged")
    public String daysLogged;
    @SerializedName("DaysMissed")
    public String daysMissed;
    @SerializedName("GoalEndDate")
    public String goalEndDate;
    @SerializedName("MealsLogged")
    public String mealsLogged;

    public String getAvgCaloriesPerDay() {
        return avgCaloriesPerDay;
    }

    public List<CaloriesBreakdown> getCaloriesBreakdown() {
        return caloriesBreakdown;
    }

    public String getCaloriesConsumed() {
        return caloriesConsumed;
    }

    public String getCustomerGoal() {
        return customerGoal;
    }

    public String getCustomerWeeklyWeightTarget() {
        return customerWeeklyWeightTarget;
    }

    public List<DailyCaloriesIntake> getDailyCaloriesIntake() {
        return dailyCaloriesIntake;
    }

    public String getDailyTargetCalories() {
        return dailyTargetCalories;
    }

    public String getDaysLogged() {
        return daysLogged;
    }

    public String getDaysMissed() {
        return daysMissed;
    }

    public String getGoalEndDate() {
        return goalEndDate;
    }

    public String getMealsLogged() {
        return mealsLogged;
    }

    public void setAvgCaloriesPerDay(String avgCaloriesPerDay) {
        this.avgCaloriesPerDay = avgCaloriesPerDay;
    }

    public void setCaloriesBreakdown(List<CaloriesBreakdown> caloriesBreakdown) {
        this.caloriesBreakdown = caloriesBreakdown;
    }

    public void setCaloriesConsumed(String caloriesConsumed) {
        this.caloriesConsumed = caloriesConsumed;
    }

    public void setCustomerGoal(String customerGoal) {
        this.customerGoal = customerGoal;
    }

    public void setCustomerWeeklyWeightTarget(String customerWeeklyWeightTarget) {
        this.customerWeeklyWeightTarget = customerWeeklyWeightTarget;
    }

    /**
     * Stores the caller's list object itself, so later changes the caller makes to that list show
     * through getDailyCaloriesIntake.
     */
    public void setDailyCaloriesIntake(List<DailyCaloriesIntake> dailyCaloriesIntake) {
        this.dailyCaloriesIntake = dailyCaloriesIntake;
    }

    public void setDailyTargetCalories(String dailyTargetCalories) {
        this.dailyTargetCalories = dailyTargetCalories;
    }

    public void setDaysLogged(String daysLogged) {
        this.daysLogged = daysLogged;
    }

    public void setDaysMissed(String daysMissed) {
        this.daysMissed = daysMissed;
    }

    public void setGoalEndDate(String goalEndDate) {
        this.goalEndDate = goalEndDate;
    }

    public void setMealsLogged(String mealsLogged) {
        this.mealsLogged = mealsLogged;
    }
}
