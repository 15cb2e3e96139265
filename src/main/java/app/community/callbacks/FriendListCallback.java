/*
 * Handles the reply that lists friends, which are gym clients. A "success" status publishes the
 * data as GymClientListDO through UiHelper; other statuses are logged against the fragment
 * context, and exceptions go to ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.GymClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendListCallback implements Callback<BaseResponseDO> {

    public FriendListCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // Only getData() is logged, not the whole body; a null body still throws here and is
            // caught below.
            Logger.log("Friend List " + response.body().getData());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(GymClientListDO.class, response.body().getData());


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
        String errorMsg = null;
        // Cancellation logs a fixed message and does not reach UiHelper; any other failure is both
        // logged and passed to UiHelper.logErrorMessage.
        if (call.isCanceled()) {
            errorMsg = "Friend List request was cancelled";
        } else {
            errorMsg = t.getLocalizedMessage();
            UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        }
        Logger.log(errorMsg);

    }
}
