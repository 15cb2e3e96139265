/*
 * Sends the signed-in trainer's ids to the features endpoint and turns the reply into either a
 * FeaturesDO success event or an error tagged with the calling screen's class name. The
 * constructor only records that class name, so build a repository from the screen's context before
 * calling getFeatures. The reply arrives later on Retrofit's callback, not as a return value.
 */
package com.fitness.trainer.network.features.api;

import android.content.Context;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.home.FeaturesDO;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in trainer's features and permissions and posts them as a FeaturesDO event.
 */
public class FeaturesRepository {

    /**
     * Created once when the class loads and shared by every instance.
     */
    public static FeaturesInterface featuresApi = RetrofitClient.getClient().create(FeaturesInterface.class);
    public final String contextClassName;

    public FeaturesRepository(Context context) {
        // A screen's error subscriber, such as the Community tab's, compares an error's class name
        // with its own activity's, so only the screen that asked reacts.
        contextClassName = context.getClass().getName();
    }

    public void getFeatures() {
        featuresApi.getFeatures(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"),
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0")).enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                try {
                    // A missing body or status throws here and is reported through the catch
                    // below, the same way as a transport failure.
                    if (response.body().getStatus().equals("success")) {
                        UiHelper.postSuccessEvent(FeaturesDO.class, response.body().getData());
                    } else {
                        UiHelper.handleResponseError(response.body(), contextClassName, AppApplication.appContext, true);
                    }
                } catch (Exception e) {
                    UiHelper.handleErrorMessage(e.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.handleErrorMessage(t.getLocalizedMessage(), contextClassName, AppApplication.appContext, true);
            }
        });
    }
}
