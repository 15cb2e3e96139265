/*
 * Callback for a form submission made on FormSubmitCall's activity. The progress indicator is
 * dismissed first on every path. A "success" status shows a fixed toast and closes the screen.
 * Other statuses show the server's message. A missing body, or any other exception, and network
 * failures all show the same generic error.
 */
package app.trainer.core.data.forms.remote;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends a form submission: on "success" the screen shows the server's message and closes,
 * otherwise it stays open with the answers and shows the error.
 */
public class FormSubmitCallback implements Callback<BaseResponseDO> {

    public final FormSubmitCall formSubmitCall;

    public FormSubmitCallback(FormSubmitCall formSubmitCall) {
        this.formSubmitCall = formSubmitCall;
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // Dismissed before anything else so the spinner never outlives the request, whatever the
        // outcome.
        UiHelper.dismissProgress(formSubmitCall.activity);
        // A null body (non-2xx response) or a null status throws here and falls to the generic
        // toast.
        try {
            if (response.body().getStatus().equals("success")) {
                UiHelper.showSuccessToast(formSubmitCall.activity, "Form submitted successfully");
                // Called after the toast so the message is already queued before the screen
                // closes.
                formSubmitCall.activity.finish();
            } else {
                UiHelper.showErrorToast(formSubmitCall.activity, response.body().getMessage());
            }
        } catch (Exception e) {
            UiHelper.showErrorToast(formSubmitCall.activity, "Unable to submit the form");
        }
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.dismissProgress(formSubmitCall.activity);
        UiHelper.showErrorToast(formSubmitCall.activity, "Unable to submit the form");
    }
}
