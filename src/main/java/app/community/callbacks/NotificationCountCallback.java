/*
 * Handles the reply that carries the community notification count. On a "success" status the data
 * is published as CommunityNotificationCountDO; other statuses are logged against the fragment
 * context.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.CommunityNotificationCountDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCountCallback implements Callback<BaseResponseDO> {

    public NotificationCountCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.log("Notification Count " + response.body().toString());
            // A null body or status throws before this comparison completes, and the exception
            // goes to ErrorHandler.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(CommunityNotificationCountDO.class, response.body().getData());


            } else {

                UiHelper.logResponseError(response.body(), CommunityFragment.objContext.getClass().getName());

            }
        } catch (Exception ex) {
            String msg = ex.getLocalizedMessage();
            ErrorHandler.handleError(CommunityFragment.objContext, msg);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Unlike most sibling callbacks, any failure, cancellation included, goes to ErrorHandler
        // with the fragment context instead of UiHelper.logErrorMessage, and nothing is written to
        // Logger.
        String msg = t.getLocalizedMessage();
        ErrorHandler.handleError(CommunityFragment.objContext, msg);
    }
}
