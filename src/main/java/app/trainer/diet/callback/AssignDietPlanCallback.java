/*
 * Receives actions from the alternate-foods sheet opened for a client's assigned plan. The
 * constructor keeps nothing from its listener. All four onItemAction overloads have empty bodies,
 * so any action reported through this object has no effect.
 */
package app.trainer.diet.callback;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;

import app.common.ActionCallback;

public class AssignDietPlanCallback implements ActionCallback {



    public AssignDietPlanCallback(AssignDietPlanListActivity.ClientListener listener) {


    }

    @Override
    public void onItemAction(View anchorView, int dietPlanPosition, String selectedItemId, int alternateFoodPosition) {


    }

    @Override
    public void onItemAction(View anchorView, String action, String mealId) {


    }

    @Override
    public void onItemAction(View anchorView, String category, String planName, String notes, String filter4, String filter3, String duration, String filter5, String owner, int position, String filter6) {


    }

    @Override
    public void onItemAction(View anchorView, String parameter1, String parameter2, boolean mode) {

    }
}
