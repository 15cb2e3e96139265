/*
 * Handles the server reply to adding a community post. A "success" status publishes the reply's
 * data, tagged as CommunityPostListDO.AllPost, through UiHelper; any other status is logged
 * against the class of the fragment's context.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPostCallback implements Callback<BaseResponseDO> {
    public AddPostCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Retrofit gives a null body for non-2xx replies, which throws here and lands in the
        // catch, so it is reported through ErrorHandler instead of either branch.
        try {
            Logger.log("post add:// " + response.body().toString());

            if (response.body().getStatus().equals("success")) {


                UiHelper.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());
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
        // Retrofit calls this on network errors and on cancellation, and both are logged the same
        // way.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
