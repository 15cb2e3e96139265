/*
 * Fetches the custom form for one customer and sends the result on. A "success" status posts the
 * response data as a FormBaseDO success event. Any other status, an exception while reading the
 * body, or a network failure goes to UiHelper's error handlers. The activity given to the
 * constructor is also read by FormSubmitCallback, which ends a submission on the same screen.
 */
package app.trainer.core.data.forms.remote;

import com.elsaro.trainerapp.model.ydlforms.FormBaseDO;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the custom-form service and the form screen a request belongs to. A loaded form is
 * posted as a FormBaseDO event; errors are tagged with the screen's class name.
 */
public class FormSubmitCall {

    /**
     * Static, so the Retrofit service is built once when the class loads and is shared by every
     * instance.
     */
    public static FormInterface apiService = RetrofitClient.getClient().create(FormInterface.class);
    public YDLFormActivity activity;

    public FormSubmitCall(YDLFormActivity activity) {
        this.activity = activity;
    }

    public void loadForm(String customerUserId) {
        // The trainer id comes from preferences and falls back to "0" when none is stored. The
        // customer id is passed through as given.
        apiService.getCustomForm(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), customerUserId)
                .enqueue(new Callback<BaseResponseDO>() {
                    @Override
                    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                        try {
                            // Retrofit returns a null body for a non-2xx response, so this line
                            // then throws; that case, and a null status, end in the catch below.
                            if (response.body().getStatus().equals("success"))
                                UiHelper.postSuccessEvent(FormBaseDO.class, response.body().getData());
                            else
                                UiHelper.handleResponseError(response.body(), activity.getClass().getName(), activity, false);
                        } catch (Exception e) {
                            // Any exception here is reported through the same error path as a
                            // failed status, so the screen always gets a reply.
                            UiHelper.handleErrorMessage(e.getLocalizedMessage(), activity.getClass().getName(), activity, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                        // Covers failures where no HTTP response arrived or the body could not be
                        // converted.
                        UiHelper.handleErrorMessage(t.getLocalizedMessage(), activity.getClass().getName(), activity, false);
                    }
                });
    }
}
