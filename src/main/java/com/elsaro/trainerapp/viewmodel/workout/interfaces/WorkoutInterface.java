/*
 * Declares a Retrofit service in which each method is a form-encoded POST to a relative path and
 * returns an unexecuted Call<BaseResponseDO>, so callers pick when to run it with execute or
 * enqueue. Each method takes the same two header strings first, then only String form fields, so
 * numbers, flags and id lists must be turned into text before the call. All endpoints share one
 * response wrapper, and each caller must read the payload its endpoint returns. Several calls
 * share the CustomerUserId and CheckInId values, which tie them to the same client and session.
 */
package com.elsaro.trainerapp.viewmodel.workout.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for a client's workout session as the trainer runs it: the fitness tab, body
 * parts and workout days, exercises to do or log, logged sets, check-in details and checkout. The
 * token and content type are passed per call as headers.
 */
public interface WorkoutInterface {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL of the Retrofit
     * instance that builds this interface. That base URL must end with a slash, or its last
     * segment is dropped.
     */
    @FormUrlEncoded
    @POST("fitness-home-page/")
    Call<BaseResponseDO> getFitnessHomePageData(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("CustomerUserId") String customerUserId);

    /**
     * ScreenName is the only extra field, so one endpoint serves the feed for whichever screen the
     * caller names.
     */
    @FormUrlEncoded
    @POST("sponsored-feed/")
    Call<BaseResponseDO> getBlogs(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("CustomerUserId") String customerUserId,
                                  @Field("ScreenName") String screenName);

    /**
     * Takes only the client id. Its result gives the body parts that updateCheckInBodyParts later
     * sends back as BodyPartIds.
     */
    @FormUrlEncoded
    @POST("body-part-list/")
    Call<BaseResponseDO> getBodyParts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("CustomerUserId") String customerUserId);

    /**
     * Takes only the client id, like getBodyParts. The day it returns is what
     * getPersonlizedExercises sends as DayValue.
     */
    @FormUrlEncoded
    @POST("workout-days/")
    Call<BaseResponseDO> getWorkoutDays(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String customerUserId);

    /**
     * The flag is sent as a String, so the caller chooses its text form. TermsType says which
     * terms the flag applies to.
     */
    @FormUrlEncoded
    @POST("accept-terms/")
    Call<BaseResponseDO> acceptTerms(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("TermsType") String termsType,
                                     @Field("IsAccepted") String isAccepted);

    @FormUrlEncoded
    @POST("exercise-list/")
    Call<BaseResponseDO> getExercises(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("Ids") String ids,
                                      @Field("CheckInId") String checkInId,
                                      @Field("Filters") String filters,
                                      @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * Uses the same filter fields as getExercises but sends no CheckInId, so the request is not
     * tied to a session.
     */
    @FormUrlEncoded
    @POST("exercises-to-log/")
    Call<BaseResponseDO> getExercisesToLog(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("Ids") String ids,
                                           @Field("Filters") String filters,
                                           @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * Replaces the Ids field of getExercises with DayValue, so the day selects the exercises
     * instead of an explicit id list.
     */
    @FormUrlEncoded
    @POST("personalized-exercise-list/")
    Call<BaseResponseDO> getPersonlizedExercises(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("CustomerUserId") String customerUserId,
                                                 @Field("DayValue") String dayValue,
                                                 @Field("CheckInId") String checkInId,
                                                 @Field("Filters") String filters,
                                                 @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * Uses the same four form fields as getExercisesToLog, posted to the workout list path
     * instead.
     */
    @FormUrlEncoded
    @POST("workout-list/")
    Call<BaseResponseDO> getWorkouts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("Ids") String ids,
                                     @Field("Filters") String filters,
                                     @Field("BodyPartFilters") String bodyPartFilters);

    /**
     * CategoryId picks the kind of workout, and CheckInId ties the request to the current session.
     */
    @FormUrlEncoded
    @POST("other-fitness-workout/")
    Call<BaseResponseDO> getOtherFitnessWorkout(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("CustomerUserId") String customerUserId,
                                                @Field("CategoryId") String categoryId,
                                                @Field("CheckInId") String checkInId);

    /**
     * BodyPartIds is one string, so several ids are joined before the call. RoundUnit travels in
     * the same request, so both values are updated together.
     */
    @FormUrlEncoded
    @POST("update-check-in-body-parts/")
    Call<BaseResponseDO> updateCheckInBodyParts(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("CustomerUserId") String customerUserId,
                                                @Field("CheckInId") String checkInId,
                                                @Field("BodyPartIds") String bodyPartIds,
                                                @Field("RoundUnit") String roundUnit);

    /**
     * Sends no client or session id, only the exercise id.
     */
    @FormUrlEncoded
    @POST("exercise-details/")
    Call<BaseResponseDO> getExerciseDetails(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("ExerciseId") String exerciseId);

    /**
     * Keyed by client, exercise and session. The set data posted through addSetData for the same
     * three ids is what this call reads back.
     */
    @FormUrlEncoded
    @POST("exercise-log/")
    Call<BaseResponseDO> getExerciseLog(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("ExerciseId") String exerciseId,
                                        @Field("CheckInId") String checkInId);

    /**
     * Sends thirteen form fields. Weight and Time each come with their own unit field, so the unit
     * must match the value it describes. RecordId is the same key that deleteSet uses to remove a
     * set.
     */
    @FormUrlEncoded
    @POST("add-set-data/")
    Call<BaseResponseDO> addSetData(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("ExerciseId") String exerciseId,
                                    @Field("SetId") String setId,
                                    @Field("Reps") String reps,
                                    @Field("Weight") String weight,
                                    @Field("Time") String time,
                                    @Field("CheckInId") String checkInId,
                                    @Field("RecordId") String recordId,
                                    @Field("WeightUnit") String weightUnit,
                                    @Field("TimeUnit") String timeUnit,
                                    @Field("TrainerId") String trainerId);

    /**
     * The session key here is spelled CheckedInId, unlike CheckInId in the other calls. Changing
     * that string changes the form key the server receives. Distance and Calories each have their
     * own unit fields next to the ones for weight and time.
     */
    @FormUrlEncoded
    @POST("add-exercise-set-data/")
    Call<BaseResponseDO> addExerciseSetData(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("ExerciseId") String exerciseId,
                                            @Field("Reps") String reps,
                                            @Field("Distance") String distance,
                                            @Field("Weight") String weight,
                                            @Field("Time") String time,
                                            @Field("CheckedInId") String checkedInId,
                                            @Field("Notes") String notes,
                                            @Field("WeightUnit") String weightUnit,
                                            @Field("TimeUnit") String timeUnit,
                                            @Field("Calories") String calories,
                                            @Field("DistanceUnit") String distanceUnit,
                                            @Field("DistanceUnitValue") String distanceUnitValue,
                                            @Field("CaloriesUnits") String caloriesUnits);

    /**
     * Removes a set by its RecordId and the client id alone, without an exercise or session id.
     */
    @FormUrlEncoded
    @POST("delete-set-data/")
    Call<BaseResponseDO> deleteSet(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                   @Field("CustomerUserId") String customerUserId,
                                   @Field("RecordId") String recordId);

    /**
     * Links a workout and its category to the session given by CheckInId for the client.
     */
    @FormUrlEncoded
    @POST("log-workout/")
    Call<BaseResponseDO> logWorkout(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("CheckInId") String checkInId,
                                    @Field("WorkoutId") String workoutId,
                                    @Field("CategoryId") String categoryId);

    /**
     * Takes only the client id, so the request names no session or date range.
     */
    @FormUrlEncoded
    @POST("recorded-workout-list/")
    Call<BaseResponseDO> recordWOList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("CustomerUserId") String customerUserId);

    /**
     * CheckoutTime and IsPerformance are sent as Strings, so their format is set by the caller.
     */
    @FormUrlEncoded
    @POST("checkout-details/")
    Call<BaseResponseDO> checkoutDetails(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("CustomerUserId") String customerUserId,
                                         @Field("CheckInId") String checkInId,
                                         @Field("CheckoutTime") String checkoutTime,
                                         @Field("IsPerformance") String isPerformance);

    /**
     * Sends only the client id, so the request does not say which check-in to close.
     */
    @FormUrlEncoded
    @POST("checkout/")
    Call<BaseResponseDO> checkout(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("CustomerUserId") String customerUserId);
}
