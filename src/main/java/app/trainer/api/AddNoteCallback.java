/*
 * Handles the reply to an add-note request and reports to two places: UiHelper, under
 * owner.contextClassName, and owner.resultListener when one is set. Success posts the whole body
 * and then gives the listener a copy through onSetSaved. A transport failure, a non-success status
 * or any exception shows an error and calls onMessage with "Add Note".
 */
package app.trainer.api;

import com.google.gson.Gson;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNoteCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi owner;

    public AddNoteCallback(WorkoutApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
        // The listener is optional here, so every path checks it for null before calling it.
        if (owner.resultListener != null) {
            owner.resultListener.onMessage("Add Note");
        }
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
                if (owner.resultListener != null) {
                    Gson gson = new Gson();
                    // round-trip through JSON to hand the listener a copy of the response
                    BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                    owner.resultListener.onSetSaved(brdo);
                }
            } else {
                // The error text shown on this path is the status string itself, not a server
                // message.
                UiHelper.handleErrorMessage(response.body().getStatus(), owner.contextClassName, AppApplication.appContext, true);
                if (owner.resultListener != null) {
                    owner.resultListener.onMessage("Add Note");
                }
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), owner.contextClassName, AppApplication.appContext, true);
            if (owner.resultListener != null) {
                owner.resultListener.onMessage("Add Note");
            }
        }
    }
}
