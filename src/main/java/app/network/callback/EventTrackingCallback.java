/*
 * Handles an event-tracking request in which nothing but success produces an event. A "success"
 * body is posted whole as a BaseResponseDO event. Transport failures, non-success statuses and
 * exceptions are only written to the Logger.
 */
package app.network.callback;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTrackingCallback implements Callback<BaseResponseDO> {

public EventTrackingCallback(ClientRepository presenter) {
}

@Override
public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        Logger.log(t.getLocalizedMessage());
        }

@Override
public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // A null body throws on toString here, and the catch logs it.
            Logger.log(response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());
            } else {
                Logger.log("Event Tracking failed");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        }

}
