/*
 * Handles the popup menu of one diet plan row. It reads the shown id, title, name and status from
 * the row holder and the other plan settings from the plan object. Edit opens the add-plan screen
 * in edit mode, copy asks for confirmation through CopyPlanConfirmListener, and delete passes the
 * plan id and assigned client count to the adapter's listener. For edit and delete, a plan whose
 * status text reads "Public" in any case gets a notice dialog instead.
 */
package app.trainer.diet.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddDietPlanActivity;

import app.common.UiHelper;

public class DietPlanMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Row holder. Its adapter supplies the context, listener, plan list and shared intent slot,
     * and its viewHolder supplies the displayed texts.
     */
    public final DietPlanItemHolder holder;
    public final DietPlanListDO.DietPlanList dietPlan;
    /**
     * The view the menu was opened from, passed on with the listener's actions.
     */
    public final View anchorView;

    public DietPlanMenuItemClickListener(DietPlanItemHolder itemHolder, DietPlanListDO.DietPlanList dietPlan, View anchorView) {
        this.holder = itemHolder;
        this.dietPlan = dietPlan;
        this.anchorView = anchorView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.edit) {
            // Status comes from the displayed text, not the plan object, so the row must already
            // be bound.
            if (holder.viewHolder.statusText.getText().toString().equalsIgnoreCase("Public")) {
                UiHelper.showOptionsConfirmDialog(holder.adapter.context, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to modify this diet plan.", "Notice", "Ok", "",
                        new PublicPlanEditNoticeListener(this), false, true);
            }
            else {
                // Id and title extras come from the row's text, the remaining settings from the
                // plan object.
                holder.adapter.intent = new Intent(holder.adapter.context, TrainerAddDietPlanActivity.class);
                holder.adapter.intent.putExtra("mode", "edit");
                // The plan id extra takes the text of planIdText.
                holder.adapter.intent.putExtra("dietPlanId", holder.viewHolder.planIdText.getText().toString());
                holder.adapter.intent.putExtra("dietPlanTitle", holder.viewHolder.titleText.getText().toString());
                holder.adapter.intent.putExtra("dietPlanLevel", dietPlan.getDietPlanLevel());
                holder.adapter.intent.putExtra("dietPlanGoal", dietPlan.getDietPlanGoal());
                holder.adapter.intent.putExtra("dietPlanTotalDays", dietPlan.getDietPlanTotalDays());
                holder.adapter.intent.putExtra("daysInWeek", dietPlan.getDietPlanDaysInAWeek());
                holder.adapter.intent.putExtra("isDeleteAfterTotalDays", dietPlan.getIsDeleteAfterTotalDays());
                holder.adapter.intent.putExtra("notes", dietPlan.getNotes());
                holder.adapter.context.startActivity(holder.adapter.intent);
            }

            // Every branch returns false, so the menu click is reported as not consumed.
            return false;
        }
        else if (itemId == R.id.copyPlan) {
            // A null name becomes "", so the message reads "copy this '' plan?" rather than
            // containing "null".
            String planName = (dietPlan.getDietPlanName() == null) ? "" : dietPlan.getDietPlanName();
            UiHelper.showOptionsConfirmDialog(holder.adapter.context, "Are you sure you want to copy this '"+planName+"' plan?", "Copy Plan", "Ok", "",
                    new CopyPlanConfirmListener(this), false, true);



            return false;
        }
        else if (itemId == R.id.delete) {
            if (holder.viewHolder.statusText.getText().toString().equalsIgnoreCase("Public")) {
                UiHelper.showOptionsConfirmDialog(holder.adapter.context, "Your Diet Plan is now Public. \n\nYou will require permission from gym management to delete this diet plan.", "Notice", "Ok", "",
                        new PublicPlanNoticeListener(this), false, true);
            }
            else {
                // The plan id text goes as the second argument and the plan's assigned client
                // count as the third.
                holder.adapter.listener.onItemAction(anchorView, (holder.viewHolder.planIdText.getText().toString()), holder.adapter.dietPlans.get(holder.position).getAssignClientCount());
            }

            return false;
        }

        return false;
    }
}
