/*
 * Holds a workout plan as Gson maps it through the @SerializedName keys. The top object carries a
 * client count, notes, a list of per-day entries (CustomerDaysWorkoutDO), day labels and names,
 * and plan-level round names (RoundInfo). Each day holds its exercise rows (WorkoutDaysDO) and
 * day-level round names (DayRoundInfo). There is no logic beyond getters and setters, which hand
 * back and replace the stored list references directly, so editing a returned list edits this
 * object. The nested types are non-static inner classes, so each instance is bound to an enclosing
 * instance, and Java serialization writes that enclosing object along with it.
 */
package com.elsaro.trainerapp.model.trainer.workout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable so a whole plan, with its nested days and exercises, can travel as one
 * serialized object. Every nested class implements it too, which Java serialization needs for each
 * object it reaches through a field.
 */
public class WorkoutDaysPlanListDO implements Serializable {

    /**
     * The client count is held as text and starts as "0" rather than null, so it reads "0" when
     * the JSON omits the key; a caller doing arithmetic must parse it first.
     */
    @SerializedName("TotalClients")
    public String totalClient = "0";

    /**
     * Starts as an empty string, so reading notes without a null check works when the key is
     * absent.
     */
    @SerializedName("Notes")
    public String notes = "";

    /**
     * The per-day entries stay null when the key is missing, so a caller must check for null
     * before iterating instead of expecting an empty list.
     */
    @SerializedName("CustomerWorkoutData")
    public ArrayList<CustomerDaysWorkoutDO> customerWorkoutData = null;
    /**
     * These label and name lists also have no initializer and stay null unless the JSON or a
     * setter supplies them.
     */
    @SerializedName("CustomerWorkoutDays")
    public ArrayList<String> customerWorkoutDays = null;
    @SerializedName("CustomerWorkoutNames")
    public ArrayList<String> customerWorkoutNames = null;


    /**
     * The JSON key RoundInfo maps onto a field with a different Java name; getters and setters use
     * the Java name, while the server payload uses the key.
     */
    @SerializedName("RoundInfo")
    public ArrayList<RoundInfo> exerciseRoundInfoList = null;


    /**
     * Returns the stored list itself, not a copy, so additions or removals through it change this
     * plan.
     */
    public ArrayList<CustomerDaysWorkoutDO> getCustomerWorkoutData() {
        return customerWorkoutData;
    }

    public ArrayList<String> getCustomerWorkoutDays() {
        return customerWorkoutDays;
    }

    public ArrayList<String> getCustomerWorkoutNames() {
        return customerWorkoutNames;
    }

    public ArrayList<RoundInfo> getExerciseRoundInfoList() {
        return exerciseRoundInfoList;
    }

    public String getNotes() {
        return notes;
    }

    public String getTotalClient() {
        return totalClient;
    }

    /**
     * Stores the caller's list reference as given, without copying; null is accepted and replaces
     * any existing list.
     */
    public void setCustomerWorkoutData(ArrayList<CustomerDaysWorkoutDO> customerWorkoutData) {
        this.customerWorkoutData = customerWorkoutData;
    }

    public void setCustomerWorkoutDays(ArrayList<String> customerWorkoutDays) {
        this.customerWorkoutDays = customerWorkoutDays;
    }

    public void setCustomerWorkoutNames(ArrayList<String> customerWorkoutNames) {
        this.customerWorkoutNames = customerWorkoutNames;
    }

    public void setExerciseRoundInfoList(ArrayList<RoundInfo> exerciseRoundInfoList) {
        this.exerciseRoundInfoList = exerciseRoundInfoList;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTotalClient(String totalClient) {
        this.totalClient = totalClient;
    }

    /**
     * Non-static inner class: creating one outside deserialization needs an enclosing plan,
     * written as plan.new CustomerDaysWorkoutDO(), and the object keeps a hidden reference to that
     * plan.
     */
    public class CustomerDaysWorkoutDO implements Serializable{

        /**
         * Has no initializer, so it is null unless the JSON or setDayOfWeek supplies it.
         */
        @SerializedName("DayOfWeek")
        public String dayOfWeek;
        /**
         * The JSON key DayNotes maps to a field called notes, which is separate from the
         * plan-level notes field of the enclosing class.
         */
        @SerializedName("DayNotes")
        public String notes = "";
        @SerializedName("TotalBodyPart")
        public String totalBodyPart;

        /**
         * A flag kept as text with the initial value "0", so callers compare it as a string rather
         * than as a boolean.
         */
        @SerializedName("CanAutoPlay")
        public String canAutoPlay = "0";


        /**
         * The exercise rows for this day stay null when the key is missing.
         */
        @SerializedName("WorkoutData")
        public ArrayList<WorkoutDaysDO> workoutData = null;

        /**
         * Declared with the List interface, unlike the ArrayList fields, so setDayRoundInfo
         * accepts any List implementation.
         */
        @SerializedName("DayRoundInfo")
        public List<DayRoundInfo> dayRoundInfo = null;

        public String getCanAutoPlay() {
            return canAutoPlay;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public List<DayRoundInfo> getDayRoundInfo() {
            return dayRoundInfo;
        }

        public String getNotes() {
            return notes;
        }

        public String getTotalBodyPart() {
            return totalBodyPart;
        }

        public ArrayList<WorkoutDaysDO> getWorkoutData() {
            return workoutData;
        }

        /**
         * Stores whatever string it is given, with no check against "0" or any other value.
         */
        public void setCanAutoPlay(String canAutoPlay) {
            this.canAutoPlay = canAutoPlay;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDayRoundInfo(List<DayRoundInfo> dayRoundInfo) {
            this.dayRoundInfo = dayRoundInfo;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setTotalBodyPart(String totalBodyPart) {
            this.totalBodyPart = totalBodyPart;
        }

        public void setWorkoutData(ArrayList<WorkoutDaysDO> workoutData) {
            this.workoutData = workoutData;
        }

        /**
         * Nested two levels deep, so building one by hand needs a CustomerDaysWorkoutDO instance,
         * which in turn needs a plan.
         */
        public class WorkoutDaysDO implements Serializable{

            /**
             * Every exercise value here is a String, including weights, reps, sets, time, ids and
             * sequence. Ordering rows by customerWorkoutSequence as text would put "10" before
             * "9", so numeric ordering needs parsing.
             */
            @SerializedName("CustomerMaxWeight")
            public String customerMaxWeight;
            @SerializedName("CustomerMinWeight")
            public String customerMinWeight;
            @SerializedName("CustomerRoundUnit")
            public String customerRoundUnit;
            @SerializedName("CustomerWeightUnit")
            public String customerWeightUnit;
            @SerializedName("CustomerWorkoutDay")
            public String customerWorkoutDay;
            @SerializedName("CustomerWorkoutDayCount")
            public String customerWorkoutDayCount;
            @SerializedName("CustomerWorkoutExercise")
            public String customerWorkoutExercise;
            @SerializedName("CustomerWorkoutExerciseBodyPart")
            public String customerWorkoutExerciseBodyPart;
            @SerializedName("CustomerWorkoutExerciseBodyPartId")
            public String customerWorkoutExerciseBodyPartId;
            @SerializedName("CustomerWorkoutExerciseId")
            public String customerWorkoutExerciseId;
            @SerializedName("CustomerWorkoutExerciseMaxReps")
            public String customerWorkoutExerciseMaxReps;
            @SerializedName("CustomerWorkoutExerciseReps")
            public String customerWorkoutExerciseReps;
            @SerializedName("CustomerWorkoutExerciseSets")
            public String customerWorkoutExerciseSets;
            @SerializedName("CustomerWorkoutExerciseTime")
            public String customerWorkoutExerciseTime;
            @SerializedName("CustomerWorkoutExerciseType")
            public String customerWorkoutExerciseType;
            @SerializedName("CustomerWorkoutId")
            public String customerWorkoutId;
            @SerializedName("CustomerWorkoutSequence")
            public String customerWorkoutSequence;
            @SerializedName("ExerciseGif")
            public String exerciseGif;

            /**
             * From here down the string fields start as "" instead of null. The fields above have
             * no initializer, so those can be null while these read as empty.
             */
            @SerializedName("IsSingleExercise")
            public String isSingleExercise  ="";
            /**
             * This key starts in lowercase, unlike its neighbours, and must match the server's key
             * exactly because Gson matches names case-sensitively.
             */
            @SerializedName("logOnlyTime")
            public String logOnlyTime;

            @SerializedName("VideoURL")
            public String videoURL  ="";
            @SerializedName("VideoThumbnail")
            public String videoThumbnail  ="";

            @SerializedName("SetType")
             public String setType  ="";

            @SerializedName("ThirdPartyVideoLink")
            public String thirdPartyVideoLink  ="";

            @SerializedName("YoutubeVideoLink")
            public String youtubeVideoLink  ="";

            @SerializedName("ExerciseNotes")
            public String notes  ="";

            public boolean isHeader = false;

            public int roundSeqCount  = 7777;

            public int getRoundSeqCount() {
                return roundSeqCount;
            }

            /**
             * Accepts any int, including negatives, with no range check.
             */
            public void setRoundSeqCount(int roundSeqCount) {
                this.roundSeqCount = roundSeqCount;
            }

            public String getSetType() {
                return setType;
            }

            public void setSetType(String setType) {
                this.setType = setType;
            }
            public String getYoutubeVideoLink() {
                return youtubeVideoLink;
            }

            public String getThirdPartyVideoLink() {
                return thirdPartyVideoLink;
            }

            public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
                this.thirdPartyVideoLink = thirdPartyVideoLink;
            }

            public void setYoutubeVideoLink(String youtubeVideoLink) {
                this.youtubeVideoLink = youtubeVideoLink;
            }


            /**
             * Shares its name with the field, which Java allows because methods and fields live in
             * separate namespaces.
             */
            public boolean isHeader() {
                return isHeader;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }
            public String getVideoThumbnail() {
                return videoThumbnail;
            }

            public void setVideoThumbnail(String videoThumbnail) {
                this.videoThumbnail = videoThumbnail;
            }

            /**
             * The parameter is called header, so the bare assignment reaches the field isHeader
             * without needing this.
             */
            public void setHeader(boolean header) {
                isHeader = header;
            }

            public String getVideoURL() {
                return videoURL;
            }

            public void setVideoURL(String videoURL) {
                this.videoURL = videoURL;
            }

            public String getIsSingleExercise() {
                return isSingleExercise;
            }

            public void setIsSingleExercise(String isSingleExercise) {
                this.isSingleExercise = isSingleExercise;
            }

            public String getLogOnlyTime() {
                return logOnlyTime;
            }

            public void setLogOnlyTime(String logOnlyTime) {
                this.logOnlyTime = logOnlyTime;
            }
            public String getCustomerMaxWeight() {
                return customerMaxWeight;
            }

            public String getCustomerMinWeight() {
                return customerMinWeight;
            }

            public String getCustomerRoundUnit() {
                return customerRoundUnit;
            }

            public String getCustomerWeightUnit() {
                return customerWeightUnit;
            }

            public String getCustomerWorkoutDay() {
                return customerWorkoutDay;
            }

            public String getCustomerWorkoutDayCount() {
                return customerWorkoutDayCount;
            }

            public String getCustomerWorkoutExercise() {
                return customerWorkoutExercise;
            }

            public String getCustomerWorkoutExerciseBodyPart() {
                return customerWorkoutExerciseBodyPart;
            }

            public String getCustomerWorkoutExerciseBodyPartId() {
                return customerWorkoutExerciseBodyPartId;
            }

            public String getCustomerWorkoutExerciseId() {
                return customerWorkoutExerciseId;
            }

            public String getCustomerWorkoutExerciseMaxReps() {
                return customerWorkoutExerciseMaxReps;
            }

            public String getCustomerWorkoutExerciseReps() {
                return customerWorkoutExerciseReps;
            }

            public String getCustomerWorkoutExerciseSets() {
                return customerWorkoutExerciseSets;
            }

            public String getCustomerWorkoutExerciseTime() {
                return customerWorkoutExerciseTime;
            }

            public String getCustomerWorkoutExerciseType() {
                return customerWorkoutExerciseType;
            }

            public String getCustomerWorkoutId() {
                return customerWorkoutId;
            }

            public String getCustomerWorkoutSequence() {
                return customerWorkoutSequence;
            }

            public String getExerciseGif() {
                return exerciseGif;
            }

            public void setCustomerMaxWeight(String customerMaxWeight) {
                this.customerMaxWeight = customerMaxWeight;
            }

            public void setCustomerMinWeight(String customerMinWeight) {
                this.customerMinWeight = customerMinWeight;
            }

            public void setCustomerRoundUnit(String customerRoundUnit) {
                this.customerRoundUnit = customerRoundUnit;
            }

            public void setCustomerWeightUnit(String customerWeightUnit) {
                this.customerWeightUnit = customerWeightUnit;
            }

            public void setCustomerWorkoutDay(String customerWorkoutDay) {
                this.customerWorkoutDay = customerWorkoutDay;
            }

            public void setCustomerWorkoutDayCount(String customerWorkoutDayCount) {
                this.customerWorkoutDayCount = customerWorkoutDayCount;
            }

            public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
                this.customerWorkoutExercise = customerWorkoutExercise;
            }

            public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
                this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
            }

            public void setCustomerWorkoutExerciseBodyPartId(String customerWorkoutExerciseBodyPartId) {
                this.customerWorkoutExerciseBodyPartId = customerWorkoutExerciseBodyPartId;
            }

            public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
                this.customerWorkoutExerciseId = customerWorkoutExerciseId;
            }

            public void setCustomerWorkoutExerciseMaxReps(String customerWorkoutExerciseMaxReps) {
                this.customerWorkoutExerciseMaxReps = customerWorkoutExerciseMaxReps;
            }

            public void setCustomerWorkoutExerciseReps(String customerWorkoutExerciseReps) {
                this.customerWorkoutExerciseReps = customerWorkoutExerciseReps;
            }

            public void setCustomerWorkoutExerciseSets(String customerWorkoutExerciseSets) {
                this.customerWorkoutExerciseSets = customerWorkoutExerciseSets;
            }

            public void setCustomerWorkoutExerciseTime(String customerWorkoutExerciseTime) {
                this.customerWorkoutExerciseTime = customerWorkoutExerciseTime;
            }

            public void setCustomerWorkoutExerciseType(String customerWorkoutExerciseType) {
                this.customerWorkoutExerciseType = customerWorkoutExerciseType;
            }

            public void setCustomerWorkoutId(String customerWorkoutId) {
                this.customerWorkoutId = customerWorkoutId;
            }

            public void setCustomerWorkoutSequence(String customerWorkoutSequence) {
                this.customerWorkoutSequence = customerWorkoutSequence;
            }

            public void setExerciseGif(String exerciseGif) {
                this.exerciseGif = exerciseGif;
            }

        }
        /**
         * Inner class of a day entry that holds one round name, read from the key DayRoundName.
         */
        public class DayRoundInfo implements Serializable{

            public String getDayRoundName() {
                return dayRoundName;
            }

            public void setDayRoundName(String dayRoundName) {
                this.dayRoundName = dayRoundName;
            }

            /**
             * Declared after its accessors; in Java the order of field and method declarations
             * does not affect access.
             */
            @SerializedName("DayRoundName")
            public String dayRoundName;


        }
    }
    /**
     * Inner class of the plan with the same shape as DayRoundInfo, but mapped from the key
     * RoundName.
     */
    public class RoundInfo implements Serializable{

        @SerializedName("RoundName")
        public String roundName;

        public String getRoundName() {
            return roundName;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }
    }
}
