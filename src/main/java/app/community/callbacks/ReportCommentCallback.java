/*
 * Handles the reply to reporting a comment. A "success" status publishes the data as
 * ReportCommentDO; any other status is logged against the fragment context. Exceptions thrown
 * while reading the reply go to ErrorHandler.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.ReportCommentDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCommentCallback implements Callback<BaseResponseDO> {
    public ReportCommentCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log(response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // Only the data field is published, tagged with ReportCommentDO.
                UiHelper.postSuccessEvent(ReportCommentDO.class, response.body().getData());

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
        // No cancellation check, so a cancelled report is passed to UiHelper like a network error.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
