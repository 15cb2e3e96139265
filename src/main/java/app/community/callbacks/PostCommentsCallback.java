/*
 * Handles the reply that loads the comments of a post. A "success" status publishes the data as
 * PostCommentsListDO; other statuses are logged against the fragment context, and exceptions go to
 * ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.PostCommentsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCommentsCallback implements Callback<BaseResponseDO> {

    public PostCommentsCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            // The whole body is logged first; a null body throws here, so neither branch runs.
            Logger.log(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(PostCommentsListDO.class, response.body().getData());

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
        // Cancellation is not checked, so it is reported through UiHelper like any failure.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
