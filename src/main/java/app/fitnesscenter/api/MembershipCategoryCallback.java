/*
 * Retrofit callback for a BaseResponseDO call. A status of exactly "success" posts the data as a
 * typed list event through UiHelper. Any other status, any exception while reading the body and
 * any network failure go to UiHelper's error handlers, with the repository's contextClassName, the
 * application context and a final flag of false.
 */
package app.fitnesscenter.api;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the fitness centre's membership categories (services) as a List<FitnessCenterServiceDO>
 * event; failures are tagged with the class name of the screen the repository was made for.
 */
public class MembershipCategoryCallback implements Callback<BaseResponseDO> {

    public final CheckinRepository repository;

    public MembershipCategoryCallback(CheckinRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A missing body or status throws a NullPointerException here, which the catch turns into
        // an error message rather than a crash.
        try {
            if (response.body().getStatus().equals("success"))
                UiHelper.postListEvent(new TypeToken<List<FitnessCenterServiceDO>>() {}.getType(), response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), repository.contextClassName, AppApplication.appContext, false);
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), repository.contextClassName, AppApplication.appContext, false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), repository.contextClassName, AppApplication.appContext, false);
    }
}
