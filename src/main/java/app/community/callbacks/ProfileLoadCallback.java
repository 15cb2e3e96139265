/*
 * Retrofit callback for a profile request. A "success" reply with data becomes a ClientProfileDO
 * for the listener of the given CommunityFragment. A success without data calls onEmptyResult, and
 * other statuses are only logged.
 */
package app.community.callbacks;

import app.common.Logger;
import app.common.UiHelper;
import com.google.gson.Gson;
import com.elsaro.trainerapp.model.community.ClientProfileDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.util.ErrorHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the profile to the fragment's listener as a ClientProfileDO.
 */
public class ProfileLoadCallback implements Callback<BaseResponseDO> {

    public final CommunityFragment callback;

    public ProfileLoadCallback(CommunityFragment communityFragment) {
        this.callback = communityFragment;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.log("Data Profile " + response.body().toString());

            if (response.body().getStatus().equals("success")) {
                // Null data takes the empty path, so onProfileLoaded never receives a conversion
                // of null.
                if (response.body().getData() == null) {
                    callback.listener.onEmptyResult();
                } else {
                    // The round trip through Gson turns the envelope's untyped data into
                    // ClientProfileDO. Fields missing from the JSON stay at their defaults, and a
                    // type mismatch throws into the catch below.
                    Gson gson = new Gson();
                    callback.listener.onProfileLoaded(gson.fromJson(gson.toJson(response.body().getData()), ClientProfileDO.class));
                }
            } else {
                UiHelper.logResponseError(response.body(), CommunityFragment.objContext.getClass().getName());
            }

        } catch (Exception ex) {
            // A null body, which Retrofit returns on an HTTP error reply, throws before the status
            // check and is reported here.
            String msg = ex.getLocalizedMessage();
            ErrorHandler.handleError(CommunityFragment.objContext, msg);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.logErrorMessage(t.getLocalizedMessage(), CommunityFragment.objContext.getClass().getName());
        Logger.log(t.getLocalizedMessage());
    }
}
