/*
 * Handles the reply that loads friend requests. A "success" status publishes the data as
 * CommunityClientListDO; other statuses are logged with the fragment context's class name, and
 * exceptions are routed to ErrorHandler.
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

public class FriendReqsLoadCallback implements Callback<BaseResponseDO> {

    public FriendReqsLoadCallback(CommunityFragment communityFragment) {

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.log(response.body().toString());

            if (response.body().getStatus().equals("success")) {

                // The tag is the same CommunityClientListDO that the follower and like lists post,
                // not FriendRequestDO.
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
        // A cancelled load only writes a fixed log line, while a real failure is also reported
        // through UiHelper.
        if (call.isCanceled()) {
            errorMsg = "Friend reqs load cancel";
        } else {
            errorMsg = t.getLocalizedMessage();
            UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        }
        Logger.log(errorMsg);
    }
}
