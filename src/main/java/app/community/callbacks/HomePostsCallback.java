/*
 * Handles the reply that loads the home feed of community posts. A "success" status publishes the
 * data as CommunityPostListDO; other statuses are logged with the fragment context's class name,
 * and exceptions go to ErrorHandler.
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

public class HomePostsCallback implements Callback<BaseResponseDO> {

    public HomePostsCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {

        try {
            Logger.log("Data Home " + response.body().toString());

            if (response.body().getStatus().equals("success")) {

                // The tag here is the list type CommunityPostListDO, while AddPostCallback and
                // UploadVideoCallback post a single post under its nested AllPost.
                UiHelper.postSuccessEvent(CommunityPostListDO.class, response.body().getData());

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

        // No cancellation check, so a cancelled feed load is reported like a network error.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());

    }
}
