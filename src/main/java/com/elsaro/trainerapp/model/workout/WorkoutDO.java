/*
 * Describes one exercise entry of a customer workout as Gson-mapped strings and defines value
 * equality, so copies built from the same data compare and hash equal. equals and hashCode use the
 * same ten workout fields in the same order and leave out the image, animation and video links, so
 * instances that differ only in media count as equal. Five fields start as empty strings and are
 * dereferenced in both methods, while the rest are handled null-safely.
 */
package com.elsaro.trainerapp.model.workout;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Uses Java serialization with a JVM-computed serial version, so adding, removing or retyping
 * fields changes that version and older serialized copies fail to deserialize.
 */
public class WorkoutDO implements Serializable {


    @SerializedName("CustomerWorkoutExerciseType")
    public String customerWorkoutExerciseType;
    @SerializedName("CustomerWorkoutExercise")
    public String customerWorkoutExercise;
    @SerializedName("CustomerWorkoutExerciseId")
    public String customerWorkoutExerciseId;
    /**
     * Sequence, sets, time, reps and day default to empty so a missing JSON key leaves them
     * non-null; a JSON null or a null passed to their setters still stores null, and then hashCode
     * throws NullPointerException.
     */
    @SerializedName("CustomerWorkoutSequence")
    public String customerWorkoutSequence = "";
    @SerializedName("CustomerWorkoutExerciseSets")
    public String customerWorkoutExerciseSets = "";
    @SerializedName("CustomerWorkoutExerciseTime")
    public String customerWorkoutExerciseTime = "";
    @SerializedName("CustomerWorkoutExerciseReps")
    public String customerWorkoutExerciseReps = "";
    @SerializedName("CustomerWorkoutExerciseBodyPart")
    public String customerWorkoutExerciseBodyPart;
    @SerializedName("CustomerWorkoutDay")
    public String customerWorkoutDay = "";
    @SerializedName("CustomerWorkoutId")
    public String customerWorkoutId;

    /**
     * Image, animation and both video links are left out of equals and hashCode, so changing them
     * never alters equality or the hash of an instance already held in a HashSet.
     */
    @SerializedName("ExerciseImage")
    public String exerciseImage;
    @SerializedName("ExerciseGif")
    public String exerciseGif;

    @SerializedName("ThirdPartyVideoLink")
    public String thirdPartyVideoLink;
    @SerializedName("YoutubeVideoLink")
    public String youtubeVideoLink;

    public String getCustomerWorkoutDay() {
        return customerWorkoutDay;
    }

    public String getCustomerWorkoutExercise() {
        return customerWorkoutExercise;
    }

    public String getCustomerWorkoutExerciseBodyPart() {
        return customerWorkoutExerciseBodyPart;
    }

    public String getCustomerWorkoutExerciseId() {
        return customerWorkoutExerciseId;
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

    public void setCustomerWorkoutDay(String customerWorkoutDay) {
        this.customerWorkoutDay = customerWorkoutDay;
    }

    public void setCustomerWorkoutExercise(String customerWorkoutExercise) {
        this.customerWorkoutExercise = customerWorkoutExercise;
    }

    public void setCustomerWorkoutExerciseBodyPart(String customerWorkoutExerciseBodyPart) {
        this.customerWorkoutExerciseBodyPart = customerWorkoutExerciseBodyPart;
    }

    public void setCustomerWorkoutExerciseId(String customerWorkoutExerciseId) {
        this.customerWorkoutExerciseId = customerWorkoutExerciseId;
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
    public String getExerciseGif() {
        return exerciseGif;
    }

    public String getExerciseImage() {
        return exerciseImage;
    }

    public String getThirdPartyVideoLink() {
        return thirdPartyVideoLink;
    }

    public String getYoutubeVideoLink() {
        return youtubeVideoLink;
    }

    public void setExerciseGif(String exerciseGif) {
        this.exerciseGif = exerciseGif;
    }

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public void setThirdPartyVideoLink(String thirdPartyVideoLink) {
        this.thirdPartyVideoLink = thirdPartyVideoLink;
    }

    public void setYoutubeVideoLink(String youtubeVideoLink) {
        this.youtubeVideoLink = youtubeVideoLink;
    }
    /**
     * Returns true at once for the same reference, and false for null or any other class,
     * including subclasses, since getClass is compared rather than instanceof.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(other == null || getClass() != other.getClass()) return false;
        WorkoutDO o = (WorkoutDO) other;
        // The five fields with no default are compared null-safely. The other five are
        // dereferenced on this side, so they must be non-null or a NullPointerException is
        // thrown. A null on the other side just yields false.
        if(!Objects.equals(this.customerWorkoutExerciseType, o.customerWorkoutExerciseType)) return false;
        if(!Objects.equals(this.customerWorkoutExercise, o.customerWorkoutExercise)) return false;
        if(!this.customerWorkoutSequence.equals(o.customerWorkoutSequence)) return false;
        if(!this.customerWorkoutExerciseSets.equals(o.customerWorkoutExerciseSets)) return false;
        if(!this.customerWorkoutExerciseTime.equals(o.customerWorkoutExerciseTime)) return false;
        if(!Objects.equals(this.customerWorkoutExerciseId, o.customerWorkoutExerciseId)) return false;
        if(!Objects.equals(this.customerWorkoutExerciseBodyPart, o.customerWorkoutExerciseBodyPart)) return false;
        if(!Objects.equals(this.customerWorkoutId, o.customerWorkoutId)) return false;
        if(!this.customerWorkoutDay.equals(o.customerWorkoutDay)) return false;
        return this.customerWorkoutExerciseReps.equals(o.customerWorkoutExerciseReps);
    }

    /**
     * Folds the ten equals fields Horner-style: each step adds the next hash to the running value
     * and multiplies by 31, and reps is added last without a multiply, with null-safe fields
     * giving 0 when null. Example: if every field hashes to 0 except day, hashing to 1, and reps,
     * hashing to 2, day gives (1+0)*31 = 31 and the result is 2+31 = 33.
     */
    @Override
    public int hashCode() {
      // The first field ends with a weight of 31 to the ninth, so int overflow wraps silently,
      // which only matters for spread, not for agreement with equals.
      int hash = Objects.hashCode(customerWorkoutExerciseType) * 31;
      hash = (Objects.hashCode(this.customerWorkoutExercise) + hash) * 31;
      hash = (this.customerWorkoutSequence.hashCode() + hash) * 31;
      hash = (this.customerWorkoutExerciseSets.hashCode() + hash) * 31;
      hash = (this.customerWorkoutExerciseTime.hashCode() + hash) * 31;
      hash = (Objects.hashCode(this.customerWorkoutExerciseId) + hash) * 31;
      hash = (Objects.hashCode(this.customerWorkoutExerciseBodyPart) + hash) * 31;
      hash = (Objects.hashCode(this.customerWorkoutId) + hash) * 31;
      hash = (this.customerWorkoutDay.hashCode() + hash) * 31;
      // Using exactly the fields equals compares is what makes equal objects hash equally, so a
      // field added to one method must be added to the other.
      return this.customerWorkoutExerciseReps.hashCode() + hash;
    }
}
