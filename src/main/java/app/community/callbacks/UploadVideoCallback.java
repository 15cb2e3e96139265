/*
 * Finishes a community video upload by clearing the app-wide AppApplication.isUploadActive flag on
 * every path and reporting the outcome to the listener held by the given CommunityFragment. A
 * "success" reply is published through UiHelper as CommunityPostListDO.AllPost and is also
 * converted into an AllPost object passed to onPostLoaded. A non-success status, a conversion
 * error or any other exception ends in onError, and a cancelled call ends in onCancel.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.community.CommunityPostListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadVideoCallback implements Callback<BaseResponseDO> {


    /**
     * The fragment is kept so that its listener is read when the reply arrives; that listener must
     * be set by then, or these calls throw NullPointerException.
     */
    public final CommunityFragment callback;

    public UploadVideoCallback(CommunityFragment communityFragment) {
        this.callback = communityFragment;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        if (call.isCanceled()) {
            Logger.log("upload video api cancel");
            callback.listener.onCancel();

        } else {
            callback.listener.onError();
        }
        // The flag is cleared after the listener is notified, so onCancel and onError run while
        // the flag is still true.
        AppApplication.isUploadActive = false;

        Logger.log(t.getLocalizedMessage());

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // The flag is cleared first, before the body is touched, so it is reset even when a
            // null body throws below.
            AppApplication.isUploadActive = false;

            Logger.log("post add:// " + response.body().toString());

            if (response.body().getStatus().equals("success")) {


                UiHelper.postSuccessEvent(CommunityPostListDO.AllPost.class, response.body().getData());

                try {
                    // Serializes whatever object getData() holds to JSON and parses it back,
                    // turning it into a typed AllPost for the listener.
                    Gson gson = new Gson();
                    String json = gson.toJson(response.body().getData());
                    CommunityPostListDO.AllPost post = gson.fromJson(json, CommunityPostListDO.AllPost.class);

                    callback.listener.onPostLoaded(post);

                } catch (Exception e) {
                    // A failed conversion reports onError even though the success event has
                    // already been posted above.
                    callback.listener.onError();
                    Logger.log(e.getLocalizedMessage());

                }
            } else {
                UiHelper.logResponseError(response.body(), CommunityFragment.objContext.getClass().getName());
                callback.listener.onError();

            }

        } catch (Exception ex) {
            String msg = ex.getLocalizedMessage();
            ErrorHandler.handleError(CommunityFragment.objContext, msg);
            // A null body or an exception from UiHelper lands here, so the listener still hears
            // onError after ErrorHandler runs.
            callback.listener.onError();

        }
    }
}
