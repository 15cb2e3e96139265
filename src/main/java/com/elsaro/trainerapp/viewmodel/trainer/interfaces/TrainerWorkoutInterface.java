/*
 * Declares the workout-plan calls as a Retrofit service. Each method names one POST path, and the
 * wire keys come from the @Field or @Part annotations, not from the Java parameter names. Most
 * methods send a URL-encoded form; getWeightTimeRoundUnit sends no fields, and the second
 * addCustomizeExercise builds a multipart body from a map of named parts plus a file part added as
 * built, throwing on a null map, key or value. Both search-exercise-list and add-workout-exercise
 * are reached by two methods, the client variant sending CustomerUserId instead of WorkoutPlanId.
 * Each method returns an unexecuted Call parsed into BaseResponseDO, runnable once.
 */
package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit endpoints for workout plans, their days, exercises and sets, custom exercises, goal and
 * level options, and the workouts assigned to and recorded for clients. The token and content
 * type are passed per call as headers; only the multipart addCustomizeExercise sends no content
 * type of its own.
 */
public interface TrainerWorkoutInterface {

    /**
     * Sends both TrainerUserId and TrainerId. Here and in every form method below, Retrofit takes
     * the Content-Type header argument as the body's media type, replacing the form default, and
     * drops any null header or field value from the request.
     */
    @FormUrlEncoded
    @POST("body-part-category-list/")
    Call<BaseResponseDO> getBodyPartCategoryExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String trainerUserId,
                                                     @Field("TrainerId") String trainerId);

    /**
     * The body-part and category ids travel with DayNumber and WorkoutPlanId in one request.
     * AppliedFilters is a single string, so several filters must be joined into it by the caller,
     * and any null argument simply leaves its key out.
     */
    @FormUrlEncoded
    @POST("body-part-category-exercise-list/")
    Call<BaseResponseDO> getBodyPartCategoryExerciseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                         @Field("BodyPartId") String bodyPartId,
                                                         @Field("CategoryId") String categoryId,
                                                         @Field("DayNumber") String dayNumber,
                                                         @Field("WorkoutPlanId") String workoutPlanId,
                                                         @Field("AppliedFilters") String appliedFilters,
                                                         @Field("TrainerUserId") String trainerUserId);

    /**
     * PageNo is an int turned into decimal text, so page 3 is sent as PageNo=3 and the key is
     * never absent. A null SearchText drops that key instead of sending an empty search.
     */
    @FormUrlEncoded
    @POST("trainer-workout-plan-list/")
    Call<BaseResponseDO> getTrainerWorkoutPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                   @Field("TrainerUserId") String trainerUserId,
                                                   @Field("SearchText") String searchText,
                                                   @Field("PageNo") int pageNo);

    /**
     * Counts such as days per week and total days are strings here, so a caller holding ints
     * converts them first; for example, 3 becomes "3". IsDeleteAfterTotalDays is also text rather
     * than a boolean, and WorkoutPlanId is sent with the rest or omitted when null.
     */
    @FormUrlEncoded
    @POST("add-workout-plan/")
    Call<BaseResponseDO> addTrainerWorkoutPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("WorkoutPlanName") String workoutPlanName,
                                               @Field("GoalId") String goalId,
                                               @Field("LevelId") String levelId,
                                               @Field("WorkoutPlanDaysInAWeek") String workoutPlanDaysInAWeek,
                                               @Field("WorkoutPlanTotalDays") String workoutPlanTotalDays,
                                               @Field("WorkoutPlanId") String workoutPlanId,
                                               @Field("IsDeleteAfterTotalDays") String isDeleteAfterTotalDays,
                                               @Field("Notes") String notes);

    /**
     * The form carries only DeleteId and DeleteType, both strings from the caller, so what gets
     * deleted is settled entirely by those two values on the server.
     */
    @FormUrlEncoded
    @POST("delete-workout-plan/")
    Call<BaseResponseDO> getDeletWorkoutPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("DeleteId") String deleteId,
                                             @Field("DeleteType") String deleteType);

    /**
     * Creates a plan for one client in a single request: it names the customer, sends the schedule
     * as one Days string and has no WorkoutPlanId key, unlike addTrainerWorkoutPlan. The goal,
     * level, total-days and notes keys match that method's.
     */
    @FormUrlEncoded
    @POST("create-custom-workout-plan/")
    Call<BaseResponseDO> createCustomWOPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("WorkoutPlanName") String workoutPlanName,
                                            @Field("WorkoutPlanTotalDays") String workoutPlanTotalDays,
                                            @Field("Days") String days,
                                            @Field("GoalId") String goalId,
                                            @Field("LevelId") String levelId,
                                            @Field("IsDeleteAfterTotalDays") String isDeleteAfterTotalDays,
                                            @Field("Notes") String notes);

    /**
     * IsPublic is a string flag sent as given, next to the plan id and both TrainerUserId and
     * TrainerId.
     */
    @FormUrlEncoded
    @POST("request-workout-plan-public/")
    Call<BaseResponseDO> requestWorkoutPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("TrainerId") String trainerId,
                                            @Field("WorkoutPlanId") String workoutPlanId,
                                            @Field("IsPublic") String isPublic);

    /**
     * Only the plan id is sent; as with every call here, the reply is the generic BaseResponseDO,
     * which the caller unpacks.
     */
    @FormUrlEncoded
    @POST("workout-plan-days/")
    Call<BaseResponseDO> getTrainerDaysWorkoutPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                       @Field("WorkoutPlanId") String workoutPlanId);

    /**
     * TotalBodyPart goes as text together with the plan id and DayNumber; nothing here restricts
     * its format.
     */
    @FormUrlEncoded
    @POST("change-workout-day-name/")
    Call<BaseResponseDO> getChangeWorkoutDayName(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String trainerUserId,
                                                 @Field("WorkoutPlanId") String workoutPlanId,
                                                 @Field("TotalBodyPart") String totalBodyPart,
                                                 @Field("DayNumber") String dayNumber);

    /**
     * Scoped by WorkoutPlanId and DayNumber. If DayNumber is null, Retrofit leaves it out and the
     * request carries the plan id alone.
     */
    @FormUrlEncoded
    @POST("delete-all-exercise/")
    Call<BaseResponseDO> deleteAllExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("WorkoutPlanId") String workoutPlanId,
                                           @Field("DayNumber") String dayNumber);

    /**
     * Source and target are each a plan id plus a day number, so copying inside one plan passes
     * the same id twice, for example with FromDayNumber 1 and ToDayNumber 3. WeekId and the two
     * round names travel alongside, and a null one is omitted.
     */
    @FormUrlEncoded
    @POST("copy-workout-plan-day/")
    Call<BaseResponseDO> copyWorkoutPlanDay(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("ToWorkoutPlanId") String toWorkoutPlanId,
                                            @Field("ToDayNumber") String toDayNumber,
                                            @Field("FromWorkoutPlanId") String fromWorkoutPlanId,
                                            @Field("FromDayNumber") String fromDayNumber,
                                            @Field("WeekId") String weekId,
                                            @Field("RoundName") String roundName,
                                            @Field("ToRoundName") String toRoundName);

    /**
     * Notes are keyed by plan, day and customer in one form. Retrofit URL-encodes the text, so
     * spaces, ampersands and line breaks survive the form body.
     */
    @FormUrlEncoded
    @POST("add-workout-notes/")
    Call<BaseResponseDO> addNotes(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("Notes") String notes,
                                  @Field("WorkoutPlanId") String workoutPlanId,
                                  @Field("DayNumber") String dayNumber,
                                  @Field("CustomerUserId") String customerUserId);

    /**
     * CategoryIds and BodyPartIds are single strings, so lists of ids are packed by the caller,
     * and PageNo, as an int, is always sent. The client variant that follows posts to the same
     * path.
     */
    @FormUrlEncoded
    @POST("search-exercise-list/")
    Call<BaseResponseDO> getSearchExerciseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("SearchText") String searchText,
                                               @Field("WorkoutPlanId") String workoutPlanId,
                                               @Field("DayNumber") String dayNumber,
                                               @Field("PageNo") int pageNo,
                                               @Field("CategoryIds") String categoryIds,
                                               @Field("BodyPartIds") String bodyPartIds);

    /**
     * The search for a client's custom plan, which is sent the client instead of the plan.
     */
    @FormUrlEncoded
    @POST("search-exercise-list/")
    Call<BaseResponseDO> searchExercisesForCustomPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                      @Field("CustomerUserId") String customerUserId,
                                                      @Field("TrainerUserId") String trainerUserId,
                                                      @Field("SearchText") String searchText,
                                                      @Field("DayNumber") String dayNumber,
                                                      @Field("PageNo") int pageNo,
                                                      @Field("CategoryIds") String categoryIds,
                                                      @Field("BodyPartIds") String bodyPartIds);

    /**
     * Retrofit takes each form key from the annotation, not the Java name, so the argument named
     * roundName is sent as SetType and setTypeCode as SetTypeName. Sequence, Day, Week and Order
     * are all strings the caller converts. The client variant below takes nearly the same values
     * in the same order, with CustomerUserId in the first slot and CustomerWorkoutDay added before
     * SetType, so a positional slip there shifts values into the wrong keys.
     */
    @FormUrlEncoded
    @POST("add-workout-exercise/")
    Call<BaseResponseDO> addTrainerWorkoutExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                   @Field("WorkoutPlanId") String workoutPlanId,
                                                   @Field("ExerciseId") String exerciseId,
                                                   @Field("ExerciseType") String exerciseType,
                                                   @Field("Offset") String offset,
                                                   @Field("VideoType") String videoType,
                                                   @Field("VideoURL") String videoURL,
                                                   @Field("DayNumber") String dayNumber,
                                                   @Field("Sequence") String sequence,
                                                   @Field("ExerciseInfoId") String exerciseInfoId,
                                                   @Field("ThumbnailExtension") String thumbnailExtension,
                                                   @Field("Day") String day,
                                                   @Field("Week") String week,
                                                   @Field("Order") String order,
                                                   @Field("Notes") String notes,
                                                   @Field("SetType") String roundName,
                                                   @Field("SetTypeName") String setTypeCode);

    /**
     * The same endpoint for a client's custom plan: the client takes the plan's place and the
     * client's day is sent too, as its day list has it (the DayNumber is that day's weekday index).
     * The callers send their values by position (see WorkoutApi.addExercise).
     */
    @FormUrlEncoded
    @POST("add-workout-exercise/")
    Call<BaseResponseDO> addTrainerWorkoutExerciseInCustomPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                               @Field("CustomerUserId") String customerUserId,
                                                               @Field("ExerciseId") String exerciseId,
                                                               @Field("ExerciseType") String exerciseType,
                                                               @Field("Offset") String offset,
                                                               @Field("VideoType") String videoType,
                                                               @Field("VideoURL") String videoURL,
                                                               @Field("DayNumber") String dayNumber,
                                                               @Field("Sequence") String sequence,
                                                               @Field("ExerciseInfoId") String exerciseInfoId,
                                                               @Field("ThumbnailExtension") String thumbnailExtension,
                                                               @Field("Day") String day,
                                                               @Field("Week") String week,
                                                               @Field("Order") String order,
                                                               @Field("Notes") String notes,
                                                               @Field("CustomerWorkoutDay") String customerWorkoutDay,
                                                               @Field("SetType") String roundName,
                                                               @Field("SetTypeName") String setTypeCode);

    /**
     * Removes by ExerciseInfoId with CustomerUserId. The form has no plan id or day, so the
     * exercise entry is named by its info id alone.
     */
    @FormUrlEncoded
    @POST("remove-exercise/")
    Call<BaseResponseDO> removeExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("ExerciseInfoId") String exerciseInfoId);

    /**
     * CanAutoPlay is a string flag, and the setting is addressed by client, plan and day together;
     * any null among them drops its key.
     */
    @FormUrlEncoded
    @POST("auto-play-exercise/")
    Call<BaseResponseDO> autoPlayExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("WorkoutPlanId") String workoutPlanId,
                                          @Field("DayNumber") String dayNumber,
                                          @Field("CanAutoPlay") String canAutoPlay);

    /**
     * Has no form fields, so it is not form-encoded and the content type travels only as a header.
     */
    @POST("weight-time-round-units/")
    Call<BaseResponseDO> getWeightTimeRoundUnit(@Header("Authorization") String auth, @Header("Content-Type") String contentType);

    /**
     * Sets of an exercise in a workout plan.
     */
    @FormUrlEncoded
    @POST("add-workout-plan-set/")
    Call<BaseResponseDO> addWorkoutPlanSet(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("ExerciseInfoId") String exerciseInfoId,
                                           @Field("WorkoutPlanId") String workoutPlanId,
                                           @Field("WeekId") String weekId,
                                           @Field("DayId") String dayId,
                                           @Field("SetNo") String setNo,
                                           @Field("SetType") String setType,
                                           @Field("Reps") String reps,
                                           @Field("Weight") String weight,
                                           @Field("Time") String time,
                                           @Field("Distance") String distance,
                                           @Field("RestTime") String restTime,
                                           @Field("Note") String note,
                                           @Field("Rounds") String rounds,
                                           @Field("UnitTypeId") String unitTypeId,
                                           @Field("IsTest") String isTest,
                                           @Field("SetOrder") String setOrder);

    /**
     * Sets of an exercise of the given type in a client's plan.
     */
    @FormUrlEncoded
    @POST("add-set/")
    Call<BaseResponseDO> addSet(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                @Field("TrainerUserId") String trainerUserId,
                                @Field("ExerciseType") String exerciseType,
                                @Field("CustomerUserId") String customerUserId,
                                @Field("ExerciseInfoId") String exerciseInfoId,
                                @Field("WorkoutPlanId") String workoutPlanId,
                                @Field("WeekId") String weekId,
                                @Field("DayId") String dayId,
                                @Field("SetNo") String setNo,
                                @Field("SetType") String setType,
                                @Field("Reps") String reps,
                                @Field("Weight") String weight,
                                @Field("Time") String time,
                                @Field("Distance") String distance,
                                @Field("RestTime") String restTime,
                                @Field("Note") String note,
                                @Field("Rounds") String rounds,
                                @Field("UnitTypeId") String unitTypeId,
                                @Field("IsTest") String isTest,
                                @Field("SetOrder") String setOrder);

    /**
     * Deletes a set by SetId on the workout-plan path. deleteSet below sends the same single field
     * to delete-set/, so picking the wrong method sends the id to the other endpoint.
     */
    @FormUrlEncoded
    @POST("delete-workout-plan-set/")
    Call<BaseResponseDO> workoutDeleteSet(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("SetId") String setId);

    /**
     * Same SetId-only form as workoutDeleteSet, posted to delete-set/, the path next to addSet's
     * add-set/.
     */
    @FormUrlEncoded
    @POST("delete-set/")
    Call<BaseResponseDO> deleteSet(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                   @Field("SetId") String setId);

    /**
     * Reads by ExerciseInfoId on workout-plan-set-info/, the same key addWorkoutPlanSet sends.
     */
    @FormUrlEncoded
    @POST("workout-plan-set-info/")
    Call<BaseResponseDO> getWorkoutSetInfo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("ExerciseInfoId") String exerciseInfoId);

    /**
     * Same ExerciseInfoId-only form as getWorkoutSetInfo, posted to set-info/ instead.
     */
    @FormUrlEncoded
    @POST("set-info/")
    Call<BaseResponseDO> getSetInfo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("ExerciseInfoId") String exerciseInfoId);

    /**
     * Only the trainer id is sent, as for the exercise filter list below.
     */
    @FormUrlEncoded
    @POST("level-goal-list/")
    Call<BaseResponseDO> getLevelGoalForPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("TrainerUserId") String trainerUserId);

    /**
     * Uses the same four keys as addBodyPartCategory (TrainerUserId, OptionId, OptionName and
     * OptionType) but a different path. OptionType is sent as given, and a null OptionId is
     * omitted.
     */
    @FormUrlEncoded
    @POST("add-goal-level/")
    Call<BaseResponseDO> addGoalLevel(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("OptionId") String optionId,
                                      @Field("OptionName") String optionName,
                                      @Field("OptionType") String optionType);

    /**
     * Deletes by OptionId and OptionType, the same pair deleteBodyPartCategory sends to its own
     * path.
     */
    @FormUrlEncoded
    @POST("delete-goal-level/")
    Call<BaseResponseDO> deleteGoalLevel(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("OptionId") String optionId,
                                         @Field("OptionType") String optionType);

    /**
     * Assigns by trainer, customer and plan ids together, with the schedule packed into one Days
     * string, the same key createCustomWOPlan uses.
     */
    @FormUrlEncoded
    @POST("assign-workout-plan/")
    Call<BaseResponseDO> getTrainerAssignWorkoutPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String trainerUserId,
                                                     @Field("CustomerUserId") String customerUserId,
                                                     @Field("WorkoutPlanId") String workoutPlanId,
                                                     @Field("Days") String days);

    /**
     * Only CustomerUserId is sent; no trainer or plan id is part of this request.
     */
    @FormUrlEncoded
    @POST("client-workout-days/")
    Call<BaseResponseDO> getTrainerAssignWorkoutDayPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                            @Field("CustomerUserId") String customerUserId);

    /**
     * CustomerWorkoutDay is the same form key that addTrainerWorkoutExerciseInCustomPlan sends,
     * and here it travels with CustomerUserId.
     */
    @FormUrlEncoded
    @POST("client-workout-day-exercises/")
    Call<BaseResponseDO> getTrainerAssignWorkoutDaywiseExerciseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                                    @Field("CustomerUserId") String customerUserId,
                                                                    @Field("CustomerWorkoutDay") String customerWorkoutDay);

    /**
     * Removes by the client and plan pair; no trainer id is sent.
     */
    @FormUrlEncoded
    @POST("delete-client-workout/")
    Call<BaseResponseDO> deleteWorkout(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("CustomerUserId") String customerUserId,
                                       @Field("WorkoutPlanId") String workoutPlanId);

    /**
     * Sends the client id with CheckInId, while getAddEditRecordExercise spells its key
     * CheckedInId, so each method sends its own spelling.
     */
    @FormUrlEncoded
    @POST("client-check-out/")
    Call<BaseResponseDO> getClientCheckOut(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("CheckInId") String checkInId);

    /**
     * Only the trainer id is sent.
     */
    @FormUrlEncoded
    @POST("exercise-filter-list/")
    Call<BaseResponseDO> getFilterList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("TrainerUserId") String trainerUserId);

    /**
     * Same key set as addGoalLevel on its own path; OptionType travels as given.
     */
    @FormUrlEncoded
    @POST("add-body-part-category/")
    Call<BaseResponseDO> addBodyPartCategory(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("TrainerUserId") String trainerUserId,
                                             @Field("OptionId") String optionId,
                                             @Field("OptionName") String optionName,
                                             @Field("OptionType") String optionType);

    /**
     * Same OptionId and OptionType pair as deleteGoalLevel, posted to delete-body-part-category/.
     */
    @FormUrlEncoded
    @POST("delete-body-part-category/")
    Call<BaseResponseDO> deleteBodyPartCategory(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("OptionId") String optionId,
                                                @Field("OptionType") String optionType);

    /**
     * Filters here use the keys BodyPartFilter and CategoryFilter, unlike BodyPartIds and
     * CategoryIds in the exercise search, so the two lists do not share key names. PageNo is an
     * int and always sent.
     */
    @FormUrlEncoded
    @POST("custom-exercise-list/")
    Call<BaseResponseDO> showCustomExerciseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String trainerUserId,
                                                @Field("PageNo") int pageNo,
                                                @Field("BodyPartFilter") String bodyPartFilter,
                                                @Field("CategoryFilter") String categoryFilter,
                                                @Field("SearchText") String searchText);

    /**
     * Deletes by ExerciseId only; the trainer id is not part of the form.
     */
    @FormUrlEncoded
    @POST("delete-custom-exercise/")
    Call<BaseResponseDO> deleteCustomExerciseList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("ExerciseId") String exerciseId);

    /**
     * Adds or edits a custom exercise with its image as base64; one with a video to upload goes
     * through the multipart form below instead.
     */
    @FormUrlEncoded
    @POST("add-custom-exercise/")
    Call<BaseResponseDO> addCustomizeExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("ExerciseName") String exerciseName,
                                              @Field("BodyPartId") String bodyPartId,
                                              @Field("CategoryTypeId") String categoryTypeId,
                                              @Field("ExerciseFilter") String exerciseFilter,
                                              @Field("Description") String description,
                                              @Field("Tips") String tips,
                                              @Field("Instructions") String instructions,
                                              @Field("Image") String image,
                                              @Field("Extension") String extension,
                                              @Field("ExerciseId") String exerciseId,
                                              @Field("VideoLink") String videoLink,
                                              @Field("VideoURL") String videoURL,
                                              @Field("IsSingleExercise") String isSingleExercise,
                                              @Field("ThirdPartyVideoLink") String thirdPartyVideoLink);

    /**
     * Lists records by TrainerId, not TrainerUserId, together with the client and exercise ids.
     */
    @FormUrlEncoded
    @POST("recorded-exercise-list/")
    Call<BaseResponseDO> getShowRecordExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerId") String trainerId,
                                               @Field("CustomerUserId") String customerUserId,
                                               @Field("ExerciseId") String exerciseId);

    /**
     * Reps, Weight and Time go as bare strings, with their units in separate WeightUnit and
     * TimeUnit keys, so a weight of 20 is sent as Weight=20 and its unit goes on its own.
     * RecordDate is text in whatever format the caller uses, and RecordId is sent with the values
     * or omitted when null.
     */
    @FormUrlEncoded
    @POST("add-record-exercise/")
    Call<BaseResponseDO> getAddEditRecordExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("TrainerId") String trainerId,
                                                  @Field("CustomerUserId") String customerUserId,
                                                  @Field("ExerciseId") String exerciseId,
                                                  @Field("RecordId") String recordId,
                                                  @Field("Reps") String reps,
                                                  @Field("Weight") String weight,
                                                  @Field("Time") String time,
                                                  @Field("CheckedInId") String checkedInId,
                                                  @Field("RecordDate") String recordDate,
                                                  @Field("WeightUnit") String weightUnit,
                                                  @Field("TimeUnit") String timeUnit);

    /**
     * Deletes by RecordId alone, the same key getAddEditRecordExercise sends.
     */
    @FormUrlEncoded
    @POST("delete-record-exercise/")
    Call<BaseResponseDO> getDeleteRecordExercise(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("RecordId") String recordId);

    /**
     * The same endpoint as the form above, as a multipart upload of the video file; the parts
     * carry the same names as its fields.
     */
    @Multipart
    @POST("add-custom-exercise/")
    Call<BaseResponseDO> addCustomizeExercise(@Header("Authorization") String auth,
                                              @PartMap HashMap<String, RequestBody> parts,
                                              @Part MultipartBody.Part file);
}
