/*
 * Handles a customer diet plan reply. The data of a "success" reply is posted under
 * CustomerDietPlanDO. Errors go to UiHelper with the fixed tag "DietPlan" and
 * AppApplication.appContext, not ProfileClient.appContext. The constructor takes a ProfileClient
 * but keeps nothing from it.
 */
package app.client.profile;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import app.common.Logger;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanCallback implements Callback<BaseResponseDO>{

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), "DietPlan", AppApplication.appContext, true);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            // Dereferences the body before the status check, so a null body is caught by the catch
            // below.
            Logger.log("Customer Diet Plan "+response.body().toString());
            if (response.body().getStatus().equals("success"))
                UiHelper.postSuccessEvent(CustomerDietPlanDO.class, response.body().getData());
            else
                UiHelper.handleResponseError(response.body(), "DietPlan", AppApplication.appContext, true);
        }
        catch (Exception e){
            // getLocalizedMessage can be null for exceptions that carry no message, so this may
            // pass null on.
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), "DietPlan", AppApplication.appContext, true);
        }
    }

    public DietPlanCallback(ProfileClient profileClient) {}

}
