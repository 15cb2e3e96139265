/*
 * Reports a stats request's outcome to the controller's listener through onStatus. The result is
 * true only when the body's status is exactly "success". Any other status and any exception in
 * onResponse report false. In onResponse a null listener is checked, so nothing is reported when
 * it is missing. onFailure reports false.
 */
package app.trainer.stats;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.Logger;

public class StatsCallback implements Callback<BaseResponseDO> {

    public final ChatStatsController controller;

    public StatsCallback(ChatStatsController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Stats Response "+response.body().toString());
            // The null check sits inside both branches so a missing listener skips reporting
            // instead of throwing.
            if (response.body().getStatus().equals("success") && controller.listener!=null) {
                controller.listener.onStatus(true);
            } else if (controller.listener!=null) {
                controller.listener.onStatus(false);
            }
        } catch (Exception e) {
            if (controller.listener!=null) controller.listener.onStatus(false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable error) {
        controller.listener.onStatus(false);
    }

}
