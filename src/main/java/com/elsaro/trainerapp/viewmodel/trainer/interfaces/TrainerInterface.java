/*
 * Declares the trainer-side HTTP calls as a Retrofit service interface, which works only through a
 * Retrofit instance that supplies the base URL and a converter for BaseResponseDO. Each method
 * maps to one POST path relative to that base URL. It sends its arguments as URL-encoded form
 * fields under the exact keys in its @Field annotations and returns an unexecuted Call. The
 * methods share no state, and every call carries its own Authorization and Content-Type headers,
 * so the caller supplies the token each time. A Call runs once through execute or enqueue, and a
 * retry needs clone.
 */
package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the trainer: home screen, profile, achievements and testimonials, gyms,
 * batches, appointments, check-ins and live sessions. The token and content type are passed per
 * call as headers.
 */
public interface TrainerInterface {

    /**
     * The form body starts with Retrofit's form media type, but a header named Content-Type is
     * handled specially: its value becomes the body's media type. So whatever the caller passes
     * here and in every method below replaces that default, and a malformed value makes Retrofit
     * throw IllegalArgumentException while building the request. A null header or field argument
     * is left out rather than sent empty.
     */
    @FormUrlEncoded
    @POST("trainer-home-screen/")
    Call<BaseResponseDO> getTrainerHomeScreen(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("ScreenName") String screenName);

    /**
     * All fifteen profile values, including date of birth, experience and pincode, go as strings,
     * so any formatting is the caller's job. Because a null argument drops its key from the form,
     * an edit that passes null for some values sends only the keys it has values for.
     */
    @FormUrlEncoded
    @POST("trainer-profile-edit/")
    Call<BaseResponseDO> getTrainerProfileEdit(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("TrainerMotivationMsg") String trainerMotivationMsg,
                                               @Field("TrainerFirstName") String trainerFirstName,
                                               @Field("TrainerLastName") String trainerLastName,
                                               @Field("TrainerDOB") String trainerDOB,
                                               @Field("TrainerGender") String trainerGender,
                                               @Field("TrainerEmail") String trainerEmail,
                                               @Field("AddressLineOne") String addressLineOne,
                                               @Field("AddressLineTwo") String addressLineTwo,
                                               @Field("TrainerLandMark") String trainerLandMark,
                                               @Field("TrainerPincode") String trainerPincode,
                                               @Field("TrainerCity") String trainerCity,
                                               @Field("TrainerState") String trainerState,
                                               @Field("TrainerCountry") String trainerCountry,
                                               @Field("TrainerExperience") String trainerExperience,
                                               @Field("TrainerSpecialisation") String trainerSpecialisation);

    /**
     * The image travels inside the form as the ImageData string, with its file extension in its
     * own field, so the whole image is URL-encoded into the body and a large picture makes a large
     * request. AchievementId goes with the rest, sent as given or omitted when null.
     */
    @FormUrlEncoded
    @POST("trainer-add-achievement/")
    Call<BaseResponseDO> getTrainerAddAchievement(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("TrainerUserId") String trainerUserId,
                                                  @Field("ImageData") String imageData,
                                                  @Field("Extension") String extension,
                                                  @Field("Title") String title,
                                                  @Field("AchievementType") String achievementType,
                                                  @Field("Description") String description,
                                                  @Field("AchievementId") String achievementId);

    /**
     * Posts to the same path as getTrainerAddAchievement with the same seven leading fields plus
     * ClientId, ClientName, Duration and Units. On the wire the two differ only by those extra
     * keys and by whatever AchievementType value the caller passes, so the path alone does not
     * tell the two kinds of record apart.
     */
    @FormUrlEncoded
    @POST("trainer-add-achievement/")
    Call<BaseResponseDO> getTrainerAddTestimonials(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                   @Field("TrainerUserId") String trainerUserId,
                                                   @Field("ImageData") String imageData,
                                                   @Field("Extension") String extension,
                                                   @Field("Title") String title,
                                                   @Field("AchievementType") String achievementType,
                                                   @Field("Description") String description,
                                                   @Field("AchievementId") String achievementId,
                                                   @Field("ClientId") String clientId,
                                                   @Field("ClientName") String clientName,
                                                   @Field("Duration") String duration,
                                                   @Field("Units") String units);

    /**
     * Sends only the AchievementId and no trainer id, so the record is picked by that id alone.
     */
    @FormUrlEncoded
    @POST("trainer-delete-achievement/")
    Call<BaseResponseDO> getTrainerDeleteAchievement(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                     @Field("AchievementId") String achievementId);

    /**
     * Same path and single AchievementId field as getTrainerDeleteAchievement, so for the same id
     * the two methods build identical requests.
     */
    @FormUrlEncoded
    @POST("trainer-delete-achievement/")
    Call<BaseResponseDO> getTrainerDeleteTestimonials(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                      @Field("AchievementId") String achievementId);

    /**
     * Uses the same AchievementType key as the add calls, together with the trainer id and a
     * ClientId that is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("trainer-testimonials-list/")
    Call<BaseResponseDO> getTrainerTestimonialsList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                    @Field("TrainerUserId") String trainerUserId,
                                                    @Field("AchievementType") String achievementType,
                                                    @Field("ClientId") String clientId);

    /**
     * Sends only the trainer's user id and reads back the generic BaseResponseDO wrapper.
     */
    @FormUrlEncoded
    @POST("trainer-gym-list/")
    Call<BaseResponseDO> getTrainerGymList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId);

    /**
     * Same single-field form as the gym list, posted to batch-listing/ instead.
     */
    @FormUrlEncoded
    @POST("batch-listing/")
    Call<BaseResponseDO> getBatchList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId);

    /**
     * Names the trainer by UserId rather than TrainerUserId, unlike most calls here. Days is one
     * string field, so a schedule of several days has to be packed into it by the caller; capacity
     * and the start and end times also go as text.
     */
    @FormUrlEncoded
    @POST("add-batch/")
    Call<BaseResponseDO> addBatch(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                  @Field("UserId") String userId,
                                  @Field("BatchId") String batchId,
                                  @Field("BatchName") String batchName,
                                  @Field("Capacity") String capacity,
                                  @Field("RoomName") String roomName,
                                  @Field("ServiceId") String serviceId,
                                  @Field("Days") String days,
                                  @Field("StartTime") String startTime,
                                  @Field("EndTime") String endTime,
                                  @Field("Gender") String gender,
                                  @Field("Description") String description);

    /**
     * Uses the same UserId and BatchId keys as addBatch.
     */
    @FormUrlEncoded
    @POST("delete-batch/")
    Call<BaseResponseDO> deleteBatch(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("UserId") String userId,
                                     @Field("BatchId") String batchId);

    /**
     * FromDate, ToDate, Status and SearchText are free strings formatted by the caller. Unlike the
     * check-in list below, no page number is sent, and any of these passed as null is left out of
     * the form.
     */
    @FormUrlEncoded
    @POST("appointment-list/")
    Call<BaseResponseDO> getAppointments(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String trainerUserId,
                                         @Field("FromDate") String fromDate,
                                         @Field("ToDate") String toDate,
                                         @Field("Status") String status,
                                         @Field("SearchText") String searchText);

    /**
     * Keyed by CustomerUserId alone, with no trainer id, unlike getAppointments, which sends
     * TrainerUserId.
     */
    @FormUrlEncoded
    @POST("client-appointment-list/")
    Call<BaseResponseDO> getClientAppointments(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("CustomerUserId") String customerUserId);

    /**
     * Only the trainer id is sent.
     */
    @FormUrlEncoded
    @POST("appointment-options/")
    Call<BaseResponseDO> getAppointmentsOptions(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String trainerUserId);

    /**
     * RecordId is the appointment edited (empty for a new one); CustomerUserId may hold several
     * comma-separated ids.
     */
    @FormUrlEncoded
    @POST("add-appointment/")
    Call<BaseResponseDO> addAppointment(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("PurposeId") String purposeId,
                                        @Field("ToDoTask") String toDoTask,
                                        @Field("AppointmentDate") String appointmentDate,
                                        @Field("AppointmentStartTime") String appointmentStartTime,
                                        @Field("AppointmentEndTime") String appointmentEndTime,
                                        @Field("AppointmentStatus") String appointmentStatus,
                                        @Field("NotifyClient") String notifyClient,
                                        @Field("RecordId") String recordId);

    /**
     * Sends the trainer id alongside AppointmentId, not the customer id.
     */
    @FormUrlEncoded
    @POST("delete-appointment/")
    Call<BaseResponseDO> deleteAppointment(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("AppointmentId") String appointmentId);

    /**
     * PageNo is an int, which Retrofit turns into its decimal text, so page 2 goes out as
     * PageNo=2. A primitive cannot be null, so this key is sent on every call, while a null
     * StartDate is dropped.
     */
    @FormUrlEncoded
    @POST("trainer-check-in-list/")
    Call<BaseResponseDO> getTrainerCheckInList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("StartDate") String startDate,
                                               @Field("PageNo") int pageNo);

    /**
     * PlanId and PlanType are strings; PageNo is converted from int the same way as in the
     * check-in list.
     */
    @FormUrlEncoded
    @POST("assign-plan-client-list/")
    Call<BaseResponseDO> getAssignClientPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String trainerUserId,
                                                 @Field("PlanId") String planId,
                                                 @Field("PlanType") String planType,
                                                 @Field("PageNo") int pageNo);

    /**
     * TrainerUserId and TrainerId are separate keys, so the caller passes both ids.
     * CustomerUserId, LiveSessionId and BatchId travel with the start request, and any null among
     * them is omitted.
     */
    @FormUrlEncoded
    @POST("start-live-session/")
    Call<BaseResponseDO> startLiveSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("TrainerId") String trainerId,
                                          @Field("Title") String title,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("LiveSessionId") String liveSessionId,
                                          @Field("BatchId") String batchId);

    /**
     * Ends a session by LiveSessionId, sending UserId as a key distinct from TrainerUserId.
     */
    @FormUrlEncoded
    @POST("end-live-session/")
    Call<BaseResponseDO> endLiveSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("UserId") String userId,
                                        @Field("LiveSessionId") String liveSessionId);
}
