/*
 * Reports a stats request's outcome through the listener's onResult, not onStatus. It passes true
 * for a "success" status with a listener set, and false for other statuses and for transport
 * failures. An exception inside onResponse does not reach the listener; UiHelper shows it instead,
 * using ChatStatsController's static context and that context's class name as the tag.
 */
package app.trainer.stats;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;
import app.common.UiHelper;

public class StatsLoggingCallback implements Callback<BaseResponseDO> {

    public final ChatStatsController controller;

    public StatsLoggingCallback(ChatStatsController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Stats Response "+response.body().toString());
            if (response.body().getStatus().equals("success") && controller.listener!=null) {
                controller.listener.onResult(true);
            } else {
                controller.listener.onResult(false);
            }
        } catch (Exception e) {
            // Passing false as the last argument matches how NotificationCallback reports its
            // errors, not the true the client callbacks use.
            UiHelper.handleErrorMessage(
                        e.getLocalizedMessage(),
                        ChatStatsController.appContext.getClass().getName(),
                        ChatStatsController.appContext,
                        false
                );
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        controller.listener.onResult(false);
    }

}
