/*
 * Handles replies that carry no typed payload of their own. A "success" status publishes the whole
 * response, while other statuses are logged against the fragment context and exceptions are passed
 * to ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericResponseCallback implements Callback<BaseResponseDO> {
    public GenericResponseCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // Unlike the other community callbacks, this passes the whole BaseResponseDO
                // rather than getData(), so status and data travel together.
                UiHelper.postSuccessEvent(BaseResponseDO.class, response.body());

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
        // Every failure, cancelled or not, is reported to UiHelper and then logged.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
