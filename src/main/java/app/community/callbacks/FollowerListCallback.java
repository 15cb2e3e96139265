/*
 * Handles the reply that lists followers. On a "success" status it publishes the data tagged as
 * CommunityClientListDO; any other status is logged against the fragment context. A thrown
 * exception goes to ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.CommunityClientListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowerListCallback implements Callback<BaseResponseDO> {


    public FollowerListCallback(CommunityFragment communityFragment) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.log(response.body().toString());

            if (response.body().getStatus().equals("success")) {

                // LikeListCallback and FriendReqsLoadCallback post under this same
                // CommunityClientListDO tag.
                UiHelper.postSuccessEvent(CommunityClientListDO.class, response.body().getData());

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
        // A cancelled call only logs a fixed message and skips UiHelper, so cancelling the request
        // is not reported as an error.
        if (call.isCanceled()) {
            errorMsg = "Follower List Api call cancel";
        } else {
            errorMsg = t.getLocalizedMessage();
            UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        }
        Logger.log(errorMsg);
    }
}
