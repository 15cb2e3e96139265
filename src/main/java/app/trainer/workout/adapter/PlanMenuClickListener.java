/*
 * The row's plan is looked up by the tag position before the menu is built, and
 * WorkoutPlanMenuListener receives this listener, that plan and the tapped view to handle the
 * chosen item.
 */
package app.trainer.workout.adapter;

import android.view.View;
import android.widget.PopupMenu;

import app.common.Logger;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;

/**
 * Captures position + holder and then builds the plan
 * popup menu anchored on the row's more-icon.
 */
public class PlanMenuClickListener implements View.OnClickListener {

    public final WorkoutPlanAdapter adapter;
    public final WorkoutPlanAdapter.PlanViewHolder holder;

    public PlanMenuClickListener(WorkoutPlanAdapter adapter,
                                 WorkoutPlanAdapter.PlanViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            int position = (int) view.getTag();
            TrainerWorkoutListDO.WorkoutPlanList plan = adapter.workoutPlans.get(position);
            // The adapter sets the position tag on this same more icon before attaching this
            // listener.
            PopupMenu popup = new PopupMenu(adapter.context, holder.moreIcon);
            popup.inflate(R.menu.plan_menu);
            popup.setOnMenuItemClickListener(
                    new WorkoutPlanMenuListener(this, plan, view));
            popup.show();
        } catch (Exception e) {
            // A bad tag, an out-of-range position or a menu failure is only logged, and no menu
            // appears.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
