/*
 * Turns the server's reply to a QR code check-in or check-out into either a CheckinDO success
 * event or an error. Errors carry the class name held by the repository passed in, so the screen
 * that built the repository is the one that reacts. Any status other than "success" goes to
 * handleResponseError.
 */
package com.fitness.trainer.network.trainer.checkin;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.CheckinDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the data of a "success" reply to a QR code check-in or check-out as a CheckinDO event.
 */
public class CheckinCallback implements Callback<BaseResponseDO> {

    public final CheckinRepository repository;

    public CheckinCallback(CheckinRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body or status throws here and is reported through the catch with the same
            // class name.
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(CheckinDO.class, response.body().getData());
            } else {
                UiHelper.handleResponseError(response.body(), repository.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.contextClassName, AppApplication.appContext, true);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.contextClassName, AppApplication.appContext, true);
    }
}
