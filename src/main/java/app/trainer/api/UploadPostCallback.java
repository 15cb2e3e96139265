/*
 * Completes a community post upload started through WorkoutApi. It reports the outcome through the
 * presenter's statusListener and clears the global AppApplication.isUploadActive flag. Success
 * posts the new post's data under CommunityPostListDO.AllPost.class and then calls onSuccess.
 * Rejections, exceptions and ordinary connection failures call onStart. A cancelled call calls
 * onUploadCancelled instead.
 */
package app.trainer.api;

import app.common.Logger;
import app.common.UiHelper;
import com.elsaro.trainerapp.util.ErrorHandler;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload Post Callback
 *
 */
public class UploadPostCallback implements Callback<BaseResponseDO> {

    public final WorkoutApi presenter;

    public UploadPostCallback(WorkoutApi presenter) {
        this.presenter = presenter;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The flag is cleared before anything that can throw, so it is reset even when the
            // body is null or the status check fails.
            AppApplication.isUploadActive = false;
            Logger.log("post add:// " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                UiHelper.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());
                // An exception from the onSuccess call is caught here. It then falls back to onStart
                // instead of reaching the outer error handler.
                try {
                    presenter.statusListener.onSuccess();
                } catch (Exception e) {
                    presenter.statusListener.onStart();
                    Logger.log(e.getLocalizedMessage());
                }
            }else {
                // Unlike the other failure routes in this class, a rejected status is only logged
                // against WorkoutApi's static context class name and is not shown through
                // ErrorHandler.
                UiHelper.logResponseError(response.body(), WorkoutApi.context.getClass().getName());
                presenter.statusListener.onStart();
            }
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            // Reached for a null body from a non-2xx reply, a null status, or an exception thrown
            // by onStart in the inner fallback. The exception's message is shown through
            // ErrorHandler with WorkoutApi's static context.
            ErrorHandler.handleError(WorkoutApi.context, localizedMessage);
            presenter.statusListener.onStart();
        }
    }

    /**
     * Called when a request fails to establish connection etc.
     */
    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // A cancelled upload calls onUploadCancelled and skips onStart. isUploadActive is still
        // true while that listener runs, because it is cleared on the following step.
        if(call.isCanceled()){
            Logger.log("upload video api cancel");
            presenter.statusListener.onUploadCancelled();
        }
        // The flag is cleared for both cancelled and failed calls, so a new upload can start
        // either way.
        AppApplication.isUploadActive = false;
        Logger.log(t.getLocalizedMessage());
        // The cancel check runs a second time here, so an ordinary connection failure leads only
        // to onStart, the same fallback used for a rejected reply.
        if(!call.isCanceled()){
            presenter.statusListener.onStart();
        }
    }
}
