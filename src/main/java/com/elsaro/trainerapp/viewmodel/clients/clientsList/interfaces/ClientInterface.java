/*
 * Declares the Retrofit calls behind the client screens. Each is a form-encoded POST to a path
 * relative to the Retrofit base URL and returns an unstarted Call of BaseResponseDO. Nothing is
 * sent until a caller executes or enqueues the Call, and each Call instance runs only once. Every
 * @Field becomes one name=value pair in the URL-encoded body, and int parameters are written as
 * decimal text. A null String argument drops its field from the body. Field names go out exactly
 * as spelled here.
 */
package com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the trainer's clients: lists, profiles, forms, measurements and reminders,
 * check-in and check-out, PT sessions, subscriptions, payments, reports and plan histories. The
 * token and content type are passed per call as headers.
 */
public interface ClientInterface {

    /**
     * PageNo is an int, so passing 2 sends PageNo=2, while a null Filter or SearchText leaves that
     * field out.
     */
    @FormUrlEncoded
    @POST("client-list/")
    Call<BaseResponseDO> getClientList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("TrainerId") String trainerId,
                                       @Field("PageNo") int pageNo,
                                       @Field("Filter") String filter,
                                       @Field("SearchText") String searchText);

    /**
     * Sends six fields. PageNo is the only numeric one and is always present, while a null
     * StatusId, SortValue, SortType, TrainerId or PlanId is omitted.
     */
    @FormUrlEncoded
    @POST("gym-client-list/")
    Call<BaseResponseDO> getGymClient(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("StatusId") String statusId,
                                      @Field("PageNo") int pageNo,
                                      @Field("SortValue") String sortValue,
                                      @Field("SortType") String sortType,
                                      @Field("TrainerId") String trainerId,
                                      @Field("PlanId") String planId);

    /**
     * Sends the trainer's user id, the customer's name, mobile, email, gender and date of birth,
     * and CountryCode, DeviceType, DeviceToken and RefernceCode. Each goes under exactly the field
     * name shown, including RefernceCode as spelled.
     */
    @FormUrlEncoded
    @POST("add-client/")
    Call<BaseResponseDO> addClient(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                   @Field("TrainerUserId") String trainerUserId,
                                   @Field("CustomerFirstName") String customerFirstName,
                                   @Field("CustomerLastName") String customerLastName,
                                   @Field("CustomerMobile") String customerMobile,
                                   @Field("CustomerEmail") String customerEmail,
                                   @Field("CustomerGender") String customerGender,
                                   @Field("CustomerDOB") String customerDOB,
                                   @Field("DeviceType") String deviceType,
                                   @Field("DeviceToken") String deviceToken,
                                   @Field("CountryCode") String countryCode,
                                   @Field("RefernceCode") String refernceCode);

    /**
     * Sends only two fields, TrainerUserId and CustomerUserId.
     */
    @FormUrlEncoded
    @POST("delete-added-client/")
    Call<BaseResponseDO> deleteClient(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("CustomerUserId") String customerUserId);

    /**
     * TrainerId and TrainerUserId are two separate fields, and both are sent alongside the
     * customer's id.
     */
    @FormUrlEncoded
    @POST("client-profile/")
    Call<BaseResponseDO> getProfileInformation(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("CustomerUserId") String customerUserId,
                                               @Field("TrainerId") String trainerId,
                                               @Field("TrainerUserId") String trainerUserId);

    /**
     * The body carries a single pair, CustomerUserId=value.
     */
    @FormUrlEncoded
    @POST("send-app-link/")
    Call<BaseResponseDO> sendAppLink(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("CustomerUserId") String customerUserId);

    /**
     * PlanType is passed through as a plain string with the trainer and customer user ids.
     */
    @FormUrlEncoded
    @POST("notify-client/")
    Call<BaseResponseDO> notifyClient(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("PlanType") String planType);

    /**
     * Sends only TrainerId; callers use the method name fetchCatgoryList as spelled.
     */
    @FormUrlEncoded
    @POST("trainer-category-list/")
    Call<BaseResponseDO> fetchCatgoryList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("TrainerId") String trainerId);

    /**
     * Requests by CustomerUserId alone.
     */
    @FormUrlEncoded
    @POST("bleedfit-customer-profile/")
    Call<BaseResponseDO> getCustomerDetailForm(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("CustomerUserId") String customerUserId);

    /**
     * Sends 27 string fields in one request, with TrainerId last. Each health answer, from
     * TakingAnyDrugPrescriptions to AnyPreExisitingInjury, goes under its own field name, and any
     * argument passed as null is left out of the body.
     */
    @FormUrlEncoded
    @POST("add-customer-info-form/")
    Call<BaseResponseDO> addCustomerDetailsForm(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("CustomerUserId") String customerUserId,
                                                @Field("CustomerFirstName") String customerFirstName,
                                                @Field("CustomerLastName") String customerLastName,
                                                @Field("CustomerDOB") String customerDOB,
                                                @Field("CustomerEmail") String customerEmail,
                                                @Field("CustomerWeight") String customerWeight,
                                                @Field("CustomerHeight") String customerHeight,
                                                @Field("CustomerWaist") String customerWaist,
                                                @Field("CustomerGoal") String customerGoal,
                                                @Field("CustomerLevel") String customerLevel,
                                                @Field("DietDetails") String dietDetails,
                                                @Field("ExerciseRoutine") String exerciseRoutine,
                                                @Field("TakingAnyDrugPrescriptions") String takingAnyDrugPrescriptions,
                                                @Field("HeartCondition") String heartCondition,
                                                @Field("PhysicalActivityPain") String physicalActivityPain,
                                                @Field("NonPhysicalActivityPain") String nonPhysicalActivityPain,
                                                @Field("AnyDizziness") String anyDizziness,
                                                @Field("AnyJointProblem") String anyJointProblem,
                                                @Field("DoctorPrescritionForBP") String doctorPrescritionForBP,
                                                @Field("OtherReasonPhysicalActivity") String otherReasonPhysicalActivity,
                                                @Field("Smoking") String smoking,
                                                @Field("Alcohol") String alcohol,
                                                @Field("AnyMedicine") String anyMedicine,
                                                @Field("AnySurgery") String anySurgery,
                                                @Field("Pregnancy") String pregnancy,
                                                @Field("AnyPreExisitingInjury") String anyPreExisitingInjury,
                                                @Field("TrainerId") String trainerId);

    /**
     * Requests by CustomerUserId alone.
     */
    @FormUrlEncoded
    @POST("physio-form-info/")
    Call<BaseResponseDO> getPhysioFormInfo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId);

    /**
     * The four images travel as string fields ImageOne to ImageFour, URL-encoded inside the form
     * body, with a single ImageExtension field for all of them. A null image argument drops only
     * that image's field.
     */
    @FormUrlEncoded
    @POST("add-physio-form/")
    Call<BaseResponseDO> addPhysioFormInfo(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("PhysioId") String physioId,
                                           @Field("CheifComplain") String cheifComplain,
                                           @Field("ProblemDurationValue") String problemDurationValue,
                                           @Field("HowStartValue") String howStartValue,
                                           @Field("UnknownReason") String unknownReason,
                                           @Field("PainGrade") String painGrade,
                                           @Field("ImageOne") String imageOne,
                                           @Field("ImageTwo") String imageTwo,
                                           @Field("ImageThree") String imageThree,
                                           @Field("ImageFour") String imageFour,
                                           @Field("ImageExtension") String imageExtension,
                                           @Field("Note") String note,
                                           @Field("TrainerUserId") String trainerUserId);

    /**
     * ProductId is an int and so is always sent, even as 0, whereas a null CustomerUserId or
     * TrainerUserId is dropped.
     */
    @FormUrlEncoded
    @POST("client-measurement-list/")
    Call<BaseResponseDO> getClientShowMeasurement(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("CustomerUserId") String customerUserId,
                                                  @Field("ProductId") int productId,
                                                  @Field("TrainerUserId") String trainerUserId);

    /**
     * Adds or edits a measurement (MeasurementId names the one edited), with an optional image and the
     * four running times.
     */
    @FormUrlEncoded
    @POST("add-client-measurement/")
    Call<BaseResponseDO> getClientAddMeasurement(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("CustomerUserId") String customerUserId,
                                                 @Field("TrainerId") int trainerId,
                                                 @Field("MeasurementId") String measurementId,
                                                 @Field("HeightFeet") String heightFeet,
                                                 @Field("HeightInch") String heightInch,
                                                 @Field("WeightKG") String weightKG,
                                                 @Field("HeartRate") String heartRate,
                                                 @Field("BodyFat") String bodyFat,
                                                 @Field("BloodPressure") String bloodPressure,
                                                 @Field("Bust") String bust,
                                                 @Field("Chest") String chest,
                                                 @Field("Waist") String waist,
                                                 @Field("Hips") String hips,
                                                 @Field("Midway") String midway,
                                                 @Field("Thighs") String thighs,
                                                 @Field("Knees") String knees,
                                                 @Field("Calves") String calves,
                                                 @Field("UpperArm") String upperArm,
                                                 @Field("Forearm") String forearm,
                                                 @Field("RecordDate") String recordDate,
                                                 @Field("Neck") String neck,
                                                 @Field("Shoulder") String shoulder,
                                                 @Field("Wrist") String wrist,
                                                 @Field("UpperAbdomen") String upperAbdomen,
                                                 @Field("LowerAbdomen") String lowerAbdomen,
                                                 @Field("BMI") String bmi,
                                                 @Field("BMR") String bmr,
                                                 @Field("VisceralFat") String visceralFat,
                                                 @Field("SubCutaneousFat") String subCutaneousFat,
                                                 @Field("BodyMetabolicAge") String bodyMetabolicAge,
                                                 @Field("MuscleMass") String muscleMass,
                                                 @Field("TrainerUserId") String trainerUserId,
                                                 @Field("MeasureUnit") String measureUnit,
                                                 @Field("WeeklyImage") String weeklyImage,
                                                 @Field("ImageExtension") String imageExtension,
                                                 @Field("Note") String note,
                                                 @Field("Time1RM") String time1RM,
                                                 @Field("Time3RM") String time3RM,
                                                 @Field("Time5RM") String time5RM,
                                                 @Field("Time10RM") String time10RM);

    /**
     * Takes only the MeasurementId.
     */
    @FormUrlEncoded
    @POST("delete-measurement/")
    Call<BaseResponseDO> deleteMeasurement(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("MeasurementId") String measurementId);

    /**
     * Sends only CustomerUserId.
     */
    @FormUrlEncoded
    @POST("measurement-graph/")
    Call<BaseResponseDO> showMeasurementGraph(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("CustomerUserId") String customerUserId);

    /**
     * Sends TrainerId, CustomerUserId, ReminderType, ReminderFor and ReminderId; a null ReminderId
     * leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("add-reminder/")
    Call<BaseResponseDO> addReminderMeasure(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("TrainerId") String trainerId,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("ReminderType") String reminderType,
                                            @Field("ReminderFor") String reminderFor,
                                            @Field("ReminderId") String reminderId);

    /**
     * Sends both TrainerId and CustomerUserId.
     */
    @FormUrlEncoded
    @POST("reminder-list/")
    Call<BaseResponseDO> showReminderMeasure(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("TrainerId") String trainerId,
                                             @Field("CustomerUserId") String customerUserId);

    /**
     * Takes only ReminderId.
     */
    @FormUrlEncoded
    @POST("delete-reminder/")
    Call<BaseResponseDO> deleteReminderMeasure(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("ReminderId") String reminderId);

    /**
     * The customer goes as UserId here, not CustomerUserId, and PageNo is an int that is always
     * sent.
     */
    @FormUrlEncoded
    @POST("customer-weight-list/")
    Call<BaseResponseDO> getWeightList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                       @Field("UserId") String userId,
                                       @Field("TrainerId") String trainerId,
                                       @Field("PageNo") int pageNo);

    /**
     * Sends only UserId.
     */
    @FormUrlEncoded
    @POST("customer-weight-graph/")
    Call<BaseResponseDO> getWeightGraph(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("UserId") String userId);

    /**
     * WeightKG and RecordDate are strings, sent in whatever format the caller builds them.
     */
    @FormUrlEncoded
    @POST("add-weight/")
    Call<BaseResponseDO> addWeight(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                   @Field("UserId") String userId,
                                   @Field("TrainerId") String trainerId,
                                   @Field("WeightKG") String weightKg,
                                   @Field("RecordDate") String recordDate);

    /**
     * Names the entry by UserWeightId, sent with UserId and TrainerId.
     */
    @FormUrlEncoded
    @POST("delete-weight/")
    Call<BaseResponseDO> deleteWeight(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("UserId") String userId,
                                      @Field("TrainerId") String trainerId,
                                      @Field("UserWeightId") String userWeightId);

    /**
     * Sends only CustomerUserId.
     */
    @FormUrlEncoded
    @POST("client-check-in/")
    Call<BaseResponseDO> getClientCheckIn(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("CustomerUserId") String customerUserId);

    /**
     * Needs the CheckInId as well as the customer's id.
     */
    @FormUrlEncoded
    @POST("client-check-out/")
    Call<BaseResponseDO> getClientCheckOut(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("CustomerUserId") String customerUserId,
                                           @Field("CheckInId") String checkInId);

    /**
     * PTSessionId goes with the customer and trainer ids; a null PTSessionId drops that field.
     */
    @FormUrlEncoded
    @POST("personal-training/")
    Call<BaseResponseDO> getPersonalTraining(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("TrainerId") String trainerId,
                                             @Field("PTSessionId") String ptSessionId);

    /**
     * Sends SubscriptionId together with CustomerUserId and TrainerId.
     */
    @FormUrlEncoded
    @POST("pt-session-request-list/")
    Call<BaseResponseDO> getRequestPTSessionList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("CustomerUserId") String customerUserId,
                                                 @Field("SubscriptionId") String subscriptionId,
                                                 @Field("TrainerId") String trainerId);

    /**
     * RequestStatus is sent as a string exactly as given, with TrainerUserId and PTSessionId.
     */
    @FormUrlEncoded
    @POST("accept-reject-pt-session/")
    Call<BaseResponseDO> acceptRejectPtSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                               @Field("TrainerUserId") String trainerUserId,
                                               @Field("PTSessionId") String ptSessionId,
                                               @Field("RequestStatus") String requestStatus);

    /**
     * Sends six string fields, including both TrainerId and TrainerUserId as well as ServiceId and
     * BackLog.
     */
    @FormUrlEncoded
    @POST("start-session-request/")
    Call<BaseResponseDO> startSessionRequest(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("TrainerId") String trainerId,
                                             @Field("TrainerUserId") String trainerUserId,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("SubscriptionId") String subscriptionId,
                                             @Field("ServiceId") String serviceId,
                                             @Field("BackLog") String backLog);

    /**
     * Sends two fields, CustomerUserId and TrainerId.
     */
    @FormUrlEncoded
    @POST("client-session-list/")
    Call<BaseResponseDO> clientSessionLists(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("TrainerId") String trainerId);

    /**
     * SessionNo is a String here, so it goes out exactly as given rather than formatted from a
     * number.
     */
    @FormUrlEncoded
    @POST("client-create-session/")
    Call<BaseResponseDO> clientCreateSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("CustomerUserId") String customerUserId,
                                             @Field("SessionNo") String sessionNo,
                                             @Field("TrainerId") String trainerId,
                                             @Field("SessionId") String sessionId);

    /**
     * The Feedback text is URL-encoded into the body with the customer, trainer and service ids.
     */
    @FormUrlEncoded
    @POST("client-start-session/")
    Call<BaseResponseDO> clientStartSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("CustomerUserId") String customerUserId,
                                            @Field("Feedback") String feedback,
                                            @Field("TrainerId") String trainerId,
                                            @Field("ServiceId") String serviceId);

    /**
     * Takes only SessionId.
     */
    @FormUrlEncoded
    @POST("client-delete-session/")
    Call<BaseResponseDO> clientDeleteSession(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("SessionId") String sessionId);

    /**
     * Takes only SessionLogId, a separate field from the SessionId used by client-delete-session/.
     */
    @FormUrlEncoded
    @POST("client-delete-session-log/")
    Call<BaseResponseDO> clientDeleteSessionLog(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("SessionLogId") String sessionLogId);

    /**
     * SessionType and SubscriptionId are sent with the customer's id.
     */
    @FormUrlEncoded
    @POST("subscription-session-list/")
    Call<BaseResponseDO> getsubscriptionSessionList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                    @Field("CustomerUserId") String customerUserId,
                                                    @Field("SessionType") String sessionType,
                                                    @Field("SubscriptionId") String subscriptionId);

    /**
     * Sends TrainerId and TrainerUserId as separate fields, with CustomerUserId.
     */
    @FormUrlEncoded
    @POST("customer-subscriptions/")
    Call<BaseResponseDO> getCustomerSubscriptions(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("CustomerUserId") String customerUserId,
                                                  @Field("TrainerId") String trainerId,
                                                  @Field("TrainerUserId") String trainerUserId);

    /**
     * Sends MembershipId with the customer's id.
     */
    @FormUrlEncoded
    @POST("customer-subscription-detail/")
    Call<BaseResponseDO> getCustomerSubscriptionDetail(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                       @Field("CustomerUserId") String customerUserId,
                                                       @Field("MembershipId") String membershipId);

    /**
     * CouponCode is one of five string fields, and passing null leaves the coupon field out
     * entirely.
     */
    @FormUrlEncoded
    @POST("order-summary/")
    Call<BaseResponseDO> orderSummary(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("CustomerUserId") String customerUserId,
                                      @Field("MembershipPlanId") String membershipPlanId,
                                      @Field("TrainerId") String trainerId,
                                      @Field("CouponCode") String couponCode,
                                      @Field("SubscriptionId") String subscriptionId);

    /**
     * PageNo is an int and always sent; StartDate and EndDate are strings in whatever format the
     * caller builds.
     */
    @FormUrlEncoded
    @POST("payment-history/")
    Call<BaseResponseDO> paymentHistory(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("TrainerId") String trainerId,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("PageNo") int pageNo,
                                        @Field("StartDate") String startDate,
                                        @Field("EndDate") String endDate);

    /**
     * Sends AppointmentId together with the trainer and customer ids.
     */
    @FormUrlEncoded
    @POST("appointment-check-list/")
    Call<BaseResponseDO> appointmentCheckList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("TrainerId") String trainerId,
                                              @Field("AppointmentId") String appointmentId,
                                              @Field("CustomerUserId") String customerUserId);

    /**
     * Sends one CheckListId and a Note for the appointment, with the trainer and customer ids.
     */
    @FormUrlEncoded
    @POST("submit-check-list/")
    Call<BaseResponseDO> submitCheckList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("TrainerId") String trainerId,
                                         @Field("AppointmentId") String appointmentId,
                                         @Field("CustomerUserId") String customerUserId,
                                         @Field("CheckListId") String checkListId,
                                         @Field("Note") String note);

    /**
     * ToDate comes before FromDate in the parameter list, so arguments must follow that order, as
     * in getWoReport(auth, contentType, toDate, customerUserId, fromDate).
     */
    @FormUrlEncoded
    @POST("workout-report/")
    Call<BaseResponseDO> getWoReport(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("ToDate") String toDate,
                                     @Field("CustomerUserId") String customerUserId,
                                     @Field("FromDate") String fromDate);

    /**
     * Uses the same parameter order as getWoReport: ToDate, then CustomerUserId, then FromDate.
     */
    @FormUrlEncoded
    @POST("cardio-report/")
    Call<BaseResponseDO> getCardioReport(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("ToDate") String toDate,
                                         @Field("CustomerUserId") String customerUserId,
                                         @Field("FromDate") String fromDate);

    /**
     * Also takes ToDate first and FromDate last.
     */
    @FormUrlEncoded
    @POST("running-report/")
    Call<BaseResponseDO> getRunningReport(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("ToDate") String toDate,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("FromDate") String fromDate);

    /**
     * SearchText comes before the int PageNo, and CustomerUserId is last.
     */
    @FormUrlEncoded
    @POST("customer-diet-plan-history/")
    Call<BaseResponseDO> customerDietPlanHistoryList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                     @Field("TrainerUserId") String trainerUserId,
                                                     @Field("SearchText") String searchText,
                                                     @Field("PageNo") int pageNo,
                                                     @Field("CustomerUserId") String customerUserId);

    /**
     * Takes the same fields in the same order as customerDietPlanHistoryList, posted to the
     * workout history path instead.
     */
    @FormUrlEncoded
    @POST("customer-workout-plan-history/")
    Call<BaseResponseDO> customerWorkoutPlanHistoryList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                        @Field("TrainerUserId") String trainerUserId,
                                                        @Field("SearchText") String searchText,
                                                        @Field("PageNo") int pageNo,
                                                        @Field("CustomerUserId") String customerUserId);
}
