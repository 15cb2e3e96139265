/*
 * Marks female as the selected gender in the tool screen: stores the string, raises the female
 * card to elevation 8 and flattens the male card, and shows only the female tick.
 */
package app.pelsania.listeners;

import android.view.View;

import com.elsaro.trainerapp.view.dashboard.pelsaNia.ToolActivity;

import app.common.UiHelper;

public class FemaleClickListener implements View.OnClickListener {
    public final ToolActivity activity;

    public FemaleClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.gender = "female";
        activity.femaleBtn.setCardElevation(8f);
        activity.maleBtn.setCardElevation(0f);
        UiHelper.hideViews(activity.maleTick);
        UiHelper.showViews(activity.femaleTick);
    }
}
