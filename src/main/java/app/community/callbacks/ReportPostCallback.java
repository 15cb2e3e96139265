/*
 * Retrofit callback for a report request. On a "success" status it posts the reply's data as a
 * PostReportDO event through UiHelper; other statuses are logged with the context's class name.
 * Transport failures are logged twice, once through UiHelper and once through Logger.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.model.community.PostReportDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the reported post as a PostReportDO event. The fragment argument is unused.
 */
public class ReportPostCallback implements Callback<BaseResponseDO> {

    public ReportPostCallback(CommunityFragment communityFragment) {
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, or a null status, throws inside this try, and the exception is handed to
        // ErrorHandler.
        try {
            Logger.log("Data Report " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(PostReportDO.class, response.body().getData());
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
        // Only logged; no event is posted, so nothing learns of the failure through the event
        // path.
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
