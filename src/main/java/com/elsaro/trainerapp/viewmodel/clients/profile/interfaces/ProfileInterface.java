/*
 * Declares form-encoded POST calls that Retrofit turns into a working client at runtime. Each path
 * has no leading slash, so it resolves against the path of the Retrofit instance's base URL. A
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. A Call
 * runs once, so a retry needs clone(). Each @Field argument becomes a name=value pair in the body,
 * in parameter order, and an argument passed as null is left out. The reply is turned into
 * BaseResponseDO by the converter on the Retrofit instance. The interface holds no state and needs
 * no order between calls.
 */
package com.elsaro.trainerapp.viewmodel.clients.profile.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for a client's profile and analysis: pictures, step target, workout and diet
 * statistics, diet plans and logs, calorie goals and medical history. The token and content type
 * are passed per call as headers.
 */
public interface ProfileInterface {

    /**
     * The picture travels as the Image string field inside the URL-encoded form body, not as a
     * multipart part, so the whole image text is percent-encoded into the request.
     */
    @FormUrlEncoded
    @POST("upload-profile-pic/")
    Call<BaseResponseDO> uploadPic(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                   @Field("MemberId") String memberId,
                                   @Field("Image") String image,
                                   @Field("UserId") String userId);

    /**
     * Takes the same three fields as uploadPic and posts them to the cover-picture path instead,
     * so only the path tells the two uploads apart.
     */
    @FormUrlEncoded
    @POST("upload-cover-pic/")
    Call<BaseResponseDO> uploadCoverPic(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("MemberId") String memberId,
                                        @Field("Image") String image,
                                        @Field("UserId") String userId);

    /**
     * Unlike the two uploads above, this one names the client by CustomerUserId and sends the file
     * Extension next to the Image text, with no MemberId or UserId.
     */
    @FormUrlEncoded
    @POST("upload-client-pic/")
    Call<BaseResponseDO> uploadClientPic(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("Image") String image,
                                         @Field("Extension") String extension,
                                         @Field("CustomerUserId") String customerUserId);

    /**
     * StepsTarget is a String, so the caller formats the number itself, and the server receives
     * the text exactly as passed; nothing here checks that it is numeric.
     */
    @FormUrlEncoded
    @POST("set-target-steps/")
    Call<BaseResponseDO> setTargetSteps(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("UserId") String userId,
                                        @Field("MemberId") String memberId,
                                        @Field("StepsTarget") String stepsTarget);

    /**
     * The range comes as FromDate and ToDate strings in whatever format the caller builds; neither
     * is parsed or compared here.
     */
    @FormUrlEncoded
    @POST("detailed-workout-stats/")
    Call<BaseResponseDO> getDetailedWOStats(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("FromDate") String fromDate,
                                            @Field("MemberId") String memberId,
                                            @Field("ToDate") String toDate);

    /**
     * Takes a CategoryId and only an end date, ToDate, with no FromDate.
     */
    @FormUrlEncoded
    @POST("detailed-stats/")
    Call<BaseResponseDO> getDetailedStats(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("CategoryId") String categoryId,
                                          @Field("MemberId") String memberId,
                                          @Field("ToDate") String toDate);

    /**
     * Has the same parameters as getDetailedStats but its own path. Calling one in place of the
     * other still compiles and only changes which report comes back.
     */
    @FormUrlEncoded
    @POST("category-wise-detailed-stats/")
    Call<BaseResponseDO> getCategoryWiseDetailedStats(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                      @Field("CategoryId") String categoryId,
                                                      @Field("MemberId") String memberId,
                                                      @Field("ToDate") String toDate);

    /**
     * PageNo is the only int field in this interface, and Retrofit writes it as decimal text, so
     * page 2 is sent as PageNo=2. The week bounds and Filter are strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST("exercise-graph/")
    Call<BaseResponseDO> getWoGraph(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("CustomerUserId") String customerUserId,
                                    @Field("BodyPartId") String bodyPartId,
                                    @Field("WeekStartDate") String weekStartDate,
                                    @Field("WeekEndDate") String weekEndDate,
                                    @Field("Filter") String filter,
                                    @Field("PageNo") int pageNo);

    /**
     * Takes one client and a date range, FromDate to ToDate, both as caller-formatted text.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan-analysis/")
    Call<BaseResponseDO> dietPlanAnalysis(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("FromDate") String fromDate,
                                          @Field("ToDate") String toDate);

    /**
     * Needs only the client id; no date, page or filter is sent.
     */
    @FormUrlEncoded
    @POST("customer-diet-logs/")
    Call<BaseResponseDO> dietLogs(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("CustomerUserId") String customerUserId);

    /**
     * RecordDate picks the day whose plan is fetched for the client.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan/")
    Call<BaseResponseDO> getDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("RecordDate") String recordDate);

    /**
     * Sends fourteen form fields, all as strings, in parameter order. With this many String
     * parameters in a row, two swapped arguments still compile and put their values under each
     * other's keys.
     */
    @FormUrlEncoded
    @POST("add-calorie-budget/")
    Call<BaseResponseDO> addDietGoalCalories(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("TrainerId") String trainerId,
                                             @Field("TrainerUserId") String trainerUserId,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("GoalCode") String goalCode,
                                             @Field("StartWeight") String startWeight,
                                             @Field("TargetWeightKg") String targetWeightKg,
                                             @Field("DailyTargetCalories") String dailyTargetCalories,
                                             @Field("MealNote") String mealNote,
                                             @Field("MealTime") String mealTime,
                                             @Field("MealType") String mealType,
                                             @Field("MealSource") String mealSource,
                                             @Field("MealTag") String mealTag,
                                             @Field("CustomerWeeklyWeightTarget") String customerWeeklyWeightTarget,
                                             @Field("GoalEndDate") String goalEndDate);

    /**
     * Names the trainer by TrainerUserId, whereas getMedicalHistoryPointers and
     * submitMedicalHistroy send TrainerId.
     */
    @FormUrlEncoded
    @POST("medical-history-list/")
    Call<BaseResponseDO> getMedicalHistoryList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("CustomerUserId") String customerUserId);

    /**
     * Uses the same TrainerId and CustomerUserId pair that submitMedicalHistroy sends with its
     * choices.
     */
    @FormUrlEncoded
    @POST("medical-history-pointers/")
    Call<BaseResponseDO> getMedicalHistoryPointers(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                   @Field("TrainerId") String trainerId,
                                                   @Field("CustomerUserId") String customerUserId);

    /**
     * SelectedIds is a single string, so any set of ids has to arrive already packed into it.
     * Notes goes alongside as free text, and a null Notes is dropped from the body.
     */
    @FormUrlEncoded
    @POST("submit-medical-history/")
    Call<BaseResponseDO> submitMedicalHistroy(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("TrainerId") String trainerId,
                                              @Field("CustomerUserId") String customerUserId,
                                              @Field("SelectedIds") String selectedIds,
                                              @Field("Notes") String notes);
}
