/*
 * Handles the popup menu of a workout plan row, with copy, delete and edit entries. Copy always
 * asks for confirmation first, and CopyPlanDialogListener reports the copy once it is accepted.
 * Delete and edit run only for plans whose IsPublic is not "1", and a public plan gets a notice
 * dialog instead. Delete is reported to the plans adapter's item listener, edit opens
 * TrainerAddWorkoutPlanActivity, and every branch returns false.
 */
package app.trainer.workout.adapter;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.util.EditTextHelper;
import app.common.UiHelper;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerAddWorkoutPlanActivity;

public class WorkoutPlanMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PlanMenuClickListener owner;
    public final TrainerWorkoutListDO.WorkoutPlanList workoutPlan;
    public final View anchorView;

    public WorkoutPlanMenuListener(PlanMenuClickListener planMenuClickListener, TrainerWorkoutListDO.WorkoutPlanList workoutPlanList, View view) {
        this.owner = planMenuClickListener;
        this.workoutPlan = workoutPlanList;
        this.anchorView = view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The nested checks test copy, then delete, then edit, and any other item id returns false
        // with nothing done.
        int itemId = menuItem.getItemId();
        if (itemId != R.id.copyPlan) {
            if (itemId != R.id.delete) {
                if (itemId != R.id.edit) {
                    return false;
                }
                // The plan is public when its IsPublic is "1".
                if (!"1".equals(this.workoutPlan.getIsPublic())) {
                    // A null IsPublic counts as not public, because the literal is the receiver of
                    // equals. The intent is kept on the adapter's launchIntent field: the id and
                    // name come from the row's text views, and the other extras come from the plan
                    // object.
                    this.owner.adapter.launchIntent = new Intent(this.owner.adapter.context, TrainerAddWorkoutPlanActivity.class);
                    this.owner.adapter.launchIntent.putExtra("mode", "edit");
                    EditTextHelper.putTextExtra(this.owner.holder.workoutIdText, this.owner.adapter.launchIntent, "workoutPlanId");
                    EditTextHelper.putTextExtra(this.owner.holder.titleText, this.owner.adapter.launchIntent, "workoutPlanName");
                    this.owner.adapter.launchIntent.putExtra("workoutPlanLevel", this.workoutPlan.getWorkoutPlanLevel());
                    this.owner.adapter.launchIntent.putExtra("workoutPlanGoal", this.workoutPlan.getWorkoutPlanGoal());
                    this.owner.adapter.launchIntent.putExtra("daysInWeek", this.workoutPlan.getWorkoutPlanDaysInAWeek());
                    this.owner.adapter.launchIntent.putExtra("totalDays", this.workoutPlan.getWorkoutPlanTotalDays());
                    this.owner.adapter.launchIntent.putExtra("isDeleteAfterTotalDays", this.workoutPlan.getIsDeleteAfterTotalDays());
                    this.owner.adapter.launchIntent.putExtra("notes", this.workoutPlan.getNotes());
                    this.owner.adapter.context.startActivity(this.owner.adapter.launchIntent);
                    return false;
                }
                // A public plan only gets a notice with a single "Ok" button, and no screen opens.
                UiHelper.showOptionsConfirmDialog(this.owner.adapter.context, this.owner.adapter.context.getResources().getString(R.string.lbl_workout_plan_public),
                        "Notice", "Ok", "", new DialogDismissListener(this), false, true);
                return false;
            } else if (!"1".equals(this.workoutPlan.getIsPublic())) {
                // Delete sends the row's plan id, with the plan's assigned-client count in the
                // third argument, anchored at the view the menu was shown for.
                PlanMenuClickListener planMenuClickListener = this.owner;
                planMenuClickListener.adapter.itemListener.onItemAction(this.anchorView, planMenuClickListener.holder.workoutIdText.getText().toString(), this.workoutPlan.getAssignClientCount());
                return false;
            } else {
                UiHelper.showOptionsConfirmDialog(this.owner.adapter.context, this.owner.adapter.context.getResources().getString(R.string.lbl_workout_plan_public),
                        "Notice", "Ok", "", new DismissDialogListener(this), false, true);
                return false;
            }
        } else {
            // A null plan name becomes an empty string before it is placed in the confirmation
            // message.
            String workoutPlanName = this.workoutPlan.getWorkoutPlanName() == null ? "" : this.workoutPlan.getWorkoutPlanName();
            UiHelper.showOptionsConfirmDialog(this.owner.adapter.context,
                    EditTextHelper.concat("Are you sure you want to copy this '", workoutPlanName, "' plan?"),
                    "Copy Plan", "Ok", "", new CopyPlanDialogListener(this), false, true);
            return false;
        }
    }
}
