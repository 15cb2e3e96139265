/*
 * Mirror of the female handler: stores male as gender, lifts the male card to elevation 8, sets
 * the female card to 0 and shows only the male tick.
 */
package app.pelsania.listeners;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.pelsaNia.ToolActivity;

import app.common.UiHelper;

public class MaleClickListener implements View.OnClickListener{
    public final ToolActivity activity;

    public MaleClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gender = "male";
        activity.maleBtn.setCardElevation(8f);
        activity.femaleBtn.setCardElevation(0f);
        UiHelper.showViews(activity.maleTick);
        UiHelper.hideViews(activity.femaleTick);
    }
}
