/*
 * Reports the appointment-options reply through UiHelper, tagged with the TrainerBO's
 * contextClassName. A "success" status posts the data as an AppointmentOptionsDO event. A
 * non-success status sends the whole body to handleResponseError, and exceptions or network
 * failures go to handleErrorMessage, both with the application context.
 */
package app.trainer.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.appointments.AppointmentOptionsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class AppointmentOptionsCallback implements Callback<BaseResponseDO> {

    public final TrainerBO trainerBo;

    public AppointmentOptionsCallback(TrainerBO trainerBO) {
        this.trainerBo = trainerBO;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // A non-2xx reply has a null body, so this throws and the catch reports it rather than
            // handleResponseError.
            Logger.log("Appointment Options " + response.body().getData());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(AppointmentOptionsDO.class, response.body().getData());
            } else {

                // The body is passed whole so that UiHelper can read the server's status and
                // message.
                UiHelper.handleResponseError(response.body(), trainerBo.contextClassName, AppApplication.appContext, true);
            }
        } catch (Exception ex) {
            UiHelper.handleErrorMessage(ex.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);
        }

    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), trainerBo.contextClassName, AppApplication.appContext, true);
    }
}
