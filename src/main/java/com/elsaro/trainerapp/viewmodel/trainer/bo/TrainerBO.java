/*
 * Sends trainer-side requests through a Retrofit TrainerInterface and turns each asynchronous
 * reply into either a callback or an event. Every method enqueues its call with
 * AppConstants.apiKey and a form content type as the first two arguments, reading the trainer's
 * ids from TrainerPrefs with "0" as the fallback. fetchBatchList alone reports through the
 * TrainerListener field, so that field must be set first. The other methods publish results with
 * UiHelper.postSuccessEvent keyed by a model class and send failures to UiHelper error handlers
 * tagged with contextClassName. The Retrofit service and the context are static and so shared by
 * all instances.
 */
package com.elsaro.trainerapp.viewmodel.trainer.bo;

import android.content.Context;

import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;
import com.elsaro.trainerapp.model.home.StartLiveDO;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.IdResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;

import com.elsaro.trainerapp.network.RetrofitClient;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

public class TrainerBO
{

    /**
     * Class name of the context given to the constructor, passed as a tag to every UiHelper error
     * call.
     */
    public String contextClassName;
    /**
     * Static, so each new TrainerBO overwrites it for all instances; it holds the application
     * context, and only some failure callbacks use it while the rest use
     * AppApplication.appContext.
     */
    public static Context context;
    /**
     * Must be assigned before fetchBatchList runs, because that method's callbacks call it
     * directly; no other method here reads it.
     */
    public TrainerListener listener;
    /**
     * Built once when the class loads, from RetrofitClient's Retrofit instance, and reused by
     * every request in this class.
     */
    public static TrainerInterface trainerApi = RetrofitClient.getRetrofit().create(TrainerInterface.class);

    /**
     * The application context goes into a static field, shared by every instance. contextClassName
     * stays per instance and tags error reports.
     */
    public TrainerBO(Context context)
    {
        this.context = context.getApplicationContext();
        // Taken from the context passed in rather than the application context, so the tag names
        // the caller's own class, such as an activity.
        contextClassName = context.getClass().getName();
    }

    /**
     * Asks for the batches of the trainer stored under TrainerPrefs.trainerUserIdKey and answers
     * only through the listener.
     */
    public void fetchBatchList()
    {
        trainerApi.getBatchList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))
                .enqueue(new Callback<BaseResponseDO>()
                {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response)
                    {
                        // Every failure path reports the same path string "batch-listing/" to
                        // onRequestFailed, so the listener cannot tell them apart. These paths are
                        // a non-success status, an exception inside this block, or a transport
                        // failure in onFailure.
                        try
                        {
                            // Logging reads the body before the status check; when Retrofit
                            // returns a null body for an HTTP error status, this line throws and
                            // the catch below reports the failure.
                            Logger.log("Batch List " + response.body().getData());
                            if (response.body().getStatus().equals("success"))
                            {
                                Gson gson = new Gson();
                                // Serialising the data back to JSON and parsing it again turns
                                // whatever getData returns into a typed BatchListDO; a parse error
                                // is caught below.
                                BatchListDO bldo = gson.fromJson(gson.toJson(response.body().getData()), BatchListDO.class);
                                listener.onBatchListLoaded(bldo);
                            } else
                                listener.onRequestFailed("batch-listing/");
                        } catch (Exception e)
                        {
                            listener.onRequestFailed("batch-listing/");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t)
                    {
                        listener.onRequestFailed("batch-listing/");
                    }
                });
    }

    /**
     * Deletes one appointment for the trainer id stored under the literal key "TRAINER_USER_ID".
     * On success the whole response body, not just its data, is posted as a BaseResponseDO event.
     */
    public void deleteAppointment(String appoiId)
    {
        trainerApi.deleteAppointment(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), appoiId).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                // A status other than "success" goes to handleResponseError with the server's
                // body; an exception here, such as from a null body, goes to handleErrorMessage
                // with its message.
                try {
                    Logger.log("Delete Appointment " + response.body().getData());
                    if (response.body().getStatus().equals("success")) {
                        UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                // Unlike the response path, a transport failure here passes the static context
                // rather than AppApplication.appContext.
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, context, true);
            }
        });
    }

    /**
     * Loads one page of the trainer's check-ins for startDate; on success only the data part is
     * posted, keyed by TrainerCheckInDO.
     */
    public void loadTrainerCheckIns(String startDate, int pageNo)
    {
        trainerApi.getTrainerCheckInList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), startDate, pageNo)
                .enqueue(new Callback<BaseResponseDO>()
                {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response)
                    {
                        try
                        {
                            Logger.log("R:// api call res " + response.body().getData());
                            if (response.body().getStatus().equals("success"))
                            {
                                UiHelper.postSuccessEvent(TrainerCheckInDO.class, response.body().getData());
                            } else {
                                UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                            }
                        } catch (Exception e)
                        {
                            UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t)
                    {
                        UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                    }
                });
    }

    /**
     * Passes clientId, searchText and pageNo through unchanged and posts the data keyed by
     * AssignPlanClientListDO.
     */
    public void loadAssignClientPlans(String clientId, String searchText, int pageNo)
    {
        trainerApi.getAssignClientPlanList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), clientId, searchText, pageNo).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    if (response.body().getStatus().equals("success")) {
                        UiHelper.postSuccessEvent(AssignPlanClientListDO.class, response.body().getData());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, context, true);
            }
        });
    }

    /**
     * Sends both the stored trainer user id and the stored trainer id ahead of the caller's token,
     * trainer_id, status and title, so two trainer ids reach the request. On success the data is
     * posted keyed by StartLiveDO.
     */
    public void startLiveSession(String token, String trainer_id, String status, String title)
    {
        trainerApi.startLiveSession(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), token, trainer_id, status, title).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    if (response.body().getStatus().equals("success")) {
                        UiHelper.postSuccessEvent(StartLiveDO.class, response.body().getData());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
            }
        });
    }

    /**
     * The stored trainer user id, read under trainerUserIdKey, fills both id arguments ahead of
     * the token.
     */
    public void endLiveSession(String token)
    {
        trainerApi.endLiveSession(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), token).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    // only failures are reported; success needs no event
                    if (!response.body().getStatus().equals("success")) {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
            }
        });
    }

    /**
     * Chooses between two endpoints. A non-empty clientUserId fetches that client's appointments
     * and ignores fromDate, toDate, status and clientIds; a null or empty one fetches the stored
     * trainer's appointments with those four values. For example, clientUserId "" takes the
     * trainer path. Both results are posted keyed by AppointmentsListDO.
     */
    public void loadAppointments(String fromDate, String toDate, String status, String clientIds, String clientUserId) {
        // Stays null only until one of the two branches below assigns it, so enqueue always has a
        // call.
        Call<BaseResponseDO> call = null;
        if (clientUserId != null && !clientUserId.equalsIgnoreCase("")) {
            call = trainerApi.getClientAppointments(AppConstants.apiKey, "application/x-www-form-urlencoded", clientUserId);
        } else
            call = trainerApi.getAppointments(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), fromDate, toDate, status, clientIds);

        call.enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    Logger.log("Appoinment List " + response.body().getData());

                    if (response.body().getStatus().equals("success")) {
                        UiHelper.postSuccessEvent(AppointmentsListDO.class, response.body().getData());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, context, true);
            }
        });
    }

    /**
     * Forwards its arguments in the same order after the stored trainer user id, with recordId
     * first and recordId1 last.
     */
    public void addAppointment(String recordId, String customerId, @Field("ToDoTask") String toDoTask, @Field("AppointmentDate") String appointmentDate, @Field("AppointmentStartTime") String appointmentStartTime, @Field("AppointmentEndTime") String appointmentEndTime, @Field("AppointmentStatus") String appointmentStatus, String appointmentId, @Field("RecordId") String recordId1) {
        trainerApi.addAppointment(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), recordId, customerId, toDoTask, appointmentDate, appointmentStartTime, appointmentEndTime, appointmentStatus, appointmentId, recordId1).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    Logger.log("Add Appointment " + response.body().getData());
                    // With status_code "200" the data is posted as an IdResponseDO event; with
                    // "400" the full body is posted as a BaseResponseDO event, so either event
                    // type can follow an add. A null status_code throws and lands in the catch.
                    if (response.body().getStatus().equals("success")) {
                        // a "400" status code inside a success body is posted as the whole response
                        UiHelper.postSuccessEvent(response.body().getStatus_code().equalsIgnoreCase("400") ? BaseResponseDO.class : IdResponseDO.class, response.body().getStatus_code().equalsIgnoreCase("400") ? response.body() : response.body().getData());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                     }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, context, true);
            }
        });
    }

    /**
     * Callbacks for fetchBatchList; this class invokes only onRequestFailed and onBatchListLoaded,
     * so onFailedResponse and onErrorResponse are never called from here.
     */
    public interface TrainerListener
    {
        /**
         * Receives the endpoint path of the failed request, such as "batch-listing/".
         */
        void onRequestFailed(String url);

        void onBatchListLoaded(BatchListDO batchListDO);

        void onFailedResponse(BaseResponseDO bLo);

        void onErrorResponse(BaseResponseDO error_body);

    }
}
