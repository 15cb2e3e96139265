/*
 * Handles the reply to adding a comment on a post. A "success" status publishes the data as
 * AddPostCommentDO via UiHelper, and any other status is logged with the fragment context's class
 * name. An exception is passed to ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.AddPostCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPostCommentCallback implements Callback<BaseResponseDO> {

    public AddPostCommentCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.log(response.body().toString());

            // equals is called on the returned status, so a reply without a status throws and goes
            // to the catch rather than to the error branch.
            if (response.body().getStatus().equals("success")) {

                UiHelper.postSuccessEvent(AddPostCommentDO.class, response.body().getData());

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
        // There is no cancellation check here, so a cancelled call is reported to UiHelper like
        // any other failure.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
