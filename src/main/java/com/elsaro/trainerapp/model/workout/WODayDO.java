/*
 * Holds one day entry with a title, a workout name and a rest-day flag, and defines equality by
 * the title and the flag only.
 */
package com.elsaro.trainerapp.model.workout;

public class WODayDO {
    public String title;
    public boolean isRestDay;
    /**
     * The empty default is always overwritten by the constructor argument, which may be null.
     */
    public String workoutName = "";
    public WODayDO(String title, String workoutName, boolean isRestDay) {
        this.title = title;
        this.workoutName = workoutName;
        this.isRestDay = isRestDay;
    }

    /**
     * workoutName is ignored here, so two days with the same title and rest flag are equal even
     * when their workouts differ; a null title on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(other == null || getClass() != other.getClass()) return false;
        WODayDO o = (WODayDO) other;
        if(this.isRestDay != o.isRestDay) return false;
        return this.title.equals(o.title);
    }
    public String getTitle() {
        return title;
    }

    public String getWorkoutName() {
        return workoutName;
    }

    /**
     * Hashes the same two fields as equals: the title's hash times 31, plus 1 for a rest day.
     */
    @Override
    public int hashCode() {
        return title.hashCode() * 31 + (this.isRestDay ? 1 : 0);
    }

    public boolean isRestDay() {
        return isRestDay;
    }

    public void setRestDay(boolean restDay) {
        isRestDay = restDay;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }
}
