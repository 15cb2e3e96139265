package app.trainer.api;

import com.google.gson.Gson;
import app.common.UiHelper;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivers meal units two ways: as a posted event and through the repository listener. Every
 * failure path also calls onMessage with the "meal-units/" key.
 */
public class MealItemUnitsCallback implements Callback<BaseResponseDO> {

    public final DietPlanRepository parent;

    public MealItemUnitsCallback(DietPlanRepository parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        UiHelper.handleErrorMessage(t.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
        parent.listener.onMessage("meal-units/");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            if (response.body().getStatus().equals("success")) {
                // The event is posted first. If the conversion below throws, the listener gets
                // onMessage even though the event already went out.
                UiHelper.postSuccessEvent(MealItemUnitsDO.class, response.body().getData());

                Gson gson = new Gson();
                // round-trip through JSON to map the untyped data onto the DO
                MealItemUnitsDO miudo = gson.fromJson(gson.toJson(response.body().getData()), MealItemUnitsDO.class);
                parent.listener.onMealItemUnitsLoaded(miudo);
            } else {
                UiHelper.handleErrorMessage(response.body().getStatus(), parent.tag, AppApplication.appContext, true);
                parent.listener.onMessage("meal-units/");
            }
        } catch (Exception e) {
            UiHelper.handleErrorMessage(e.getLocalizedMessage(), parent.tag, AppApplication.appContext, true);
            parent.listener.onMessage("meal-units/");
        }
    }
}
