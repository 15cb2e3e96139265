/*
 * Renders a trainer's workout plans as cards and decides, from the mode string and each plan's
 * isAssigned value, which buttons and labels a card shows. onBindViewHolder fills the texts,
 * styles the status button, applies one mode branch, then wires click listeners that capture the
 * row position. The more icon instead carries the position as its tag for PlanMenuClickListener.
 * Every bind step runs inside one try block, so a failure is logged and leaves the rest of that
 * card unbound.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;

import java.util.ArrayList;

/**
 * Adapter for rendering list of WorkoutPlan.
 */
public class WorkoutPlanAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list itself is held; getItemCount and each bind read it directly.
     */
    public ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlans;
    /**
     * Compared case-insensitively: "home" or empty, "client", "history", and any other value each
     * pick a visibility branch. A null mode throws at the first comparison, so the try block logs
     * it and no click listeners are attached.
     */
    public String mode;
    public ActionCallback itemListener;
    public String source;
    public Intent launchIntent;




    public  WorkoutPlanAdapter(Context context, ArrayList<TrainerWorkoutListDO.WorkoutPlanList> workoutPlans,
                               String mode, String source, ActionCallback listener) {
        this.context =  context;
        this.workoutPlans = workoutPlans;
        this.mode=mode;
        this.itemListener=listener;
        this.source=source;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trainer_workout_plan_list_raw, parent, false);
        return new WorkoutPlanAdapter.PlanViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PlanViewHolder planHolder = (PlanViewHolder) holder;

        try {
            planHolder.workoutIdText.setText(workoutPlans.get(position).getWorkoutPlanId());
            planHolder.titleText.setText(workoutPlans.get(position).getWorkoutPlanName());
            planHolder.levelText.setText(workoutPlans.get(position).getWorkoutPlanLevel());
            planHolder.goalText.setText(workoutPlans.get(position).getWorkoutPlanGoal());
            // noDaysInWeekText gets the raw value and daysInWeekText the same value with a suffix,
            // e.g. "3" becomes "3 Days in Week".
            planHolder.noDaysInWeekText.setText(workoutPlans.get(position).getWorkoutPlanDaysInAWeek());
            planHolder.daysInWeekText.setText(workoutPlans.get(position).getWorkoutPlanDaysInAWeek() + " Days in Week");
            StringBuilder createdOn=new StringBuilder();
            createdOn.append("Created on").append(" "+workoutPlans.get(position).getCreatedDate());
            planHolder.createdText.setText(createdOn);
            // Total days null, empty or "0" show "--"; any other value gets a suffix, e.g. "28"
            // shows "28 Days". The first else pairs with the inner if, and the outer else covers
            // null or empty.
            if (workoutPlans.get(position).getWorkoutPlanTotalDays() != null && !workoutPlans.get(position).getWorkoutPlanTotalDays().equalsIgnoreCase(""))
                if (!workoutPlans.get(position).getWorkoutPlanTotalDays().equalsIgnoreCase("0"))
                    planHolder.durationText.setText(workoutPlans.get(position).getWorkoutPlanTotalDays() + " Days");
                else
                    planHolder.durationText.setText("--");
            else
                planHolder.durationText.setText("--");

            // The background and padding are reset on every bind; setPadding takes pixels.
            planHolder.planRequestButton.setBackgroundResource(R.drawable.rounded_corners);
            planHolder.planRequestButton.setPadding(20, 10, 20, 10);
            // mutate() gives this view its own copy of the drawable, so setting the colour below
            // does not tint other views that loaded the same resource. The cast requires
            // rounded_corners to be a shape drawable, or the try block logs a ClassCastException.
            GradientDrawable backgroundDrawable = (GradientDrawable) planHolder.planRequestButton.getBackground().mutate();
            // Shown first so that a recycled card hidden by an earlier bind becomes visible again
            // before the status check.
            UiHelper.showViews(planHolder.planRequestButton);

            // isAssigned "1" means complete and "0" means incomplete; any other value hides the
            // button. A null value also hides it.
            if ("1".equalsIgnoreCase(workoutPlans.get(position).getIsAssigned())) {
                planHolder.planRequestButton.setText("Plan is complete");
                backgroundDrawable.setColor(context.getResources().getColor(R.color.trainerIdentify));
            } else if ("0".equalsIgnoreCase(workoutPlans.get(position).getIsAssigned())) {
                planHolder.planRequestButton.setText("Plan is incomplete");
                 backgroundDrawable.setColor(Color.parseColor ("#AE4450"));
            } else {
                UiHelper.hideViews(planHolder.planRequestButton);
            }
            // Home mode hides the assigning controls and the assigned date; the status button set
            // above is kept.
            if (mode.equalsIgnoreCase("home") || mode.equalsIgnoreCase("")) {
                UiHelper.hideViews(planHolder.assignButton, planHolder.notAssignedLabel, planHolder.assignedDateText);
            } else if (mode.equalsIgnoreCase("client")) {
                UiHelper.hideViews(planHolder.assignedDateText);
               if("1".equalsIgnoreCase(workoutPlans.get(position).getIsAssigned())){
                   planHolder.notAssignedLabel.setVisibility(View.GONE);
                   planHolder.assignButton.setVisibility(View.VISIBLE);
               }else{
                   planHolder.assignButton.setVisibility(View.GONE);
                   planHolder.notAssignedLabel.setVisibility(View.VISIBLE);
                   planHolder.notAssignedLabel.setText(context.getResources().getString(R.string.lbl_incomplete_workout_plan));

               }
            } else if (mode.equalsIgnoreCase("history")) {
                // History mode hides every action, including the status button styled above, and
                // shows only the assignment date when one exists, as "Assigned on " followed by
                // the date.
                UiHelper.hideViews(
                        planHolder.notAssignedLabel,
                        planHolder.assignButton,
                        planHolder.moreIcon,
                        planHolder.planRequestButton);

                if(workoutPlans.get(position).getAssignedDate()==null || workoutPlans.get(position).getAssignedDate().equalsIgnoreCase("")){
                    UiHelper.hideViews(planHolder.assignedDateText);
                }else{
                    UiHelper.showViews(planHolder.assignedDateText);
                    planHolder.assignedDateText.setText("Assigned on " + workoutPlans.get(position).getAssignedDate());
                }

            } else {
                // Any other mode turns the card into a picker: the assign button stays, relabelled
                // "Select Day", while the view-plan button, status button, more icon and labels
                // are hidden.
                UiHelper.hideViews(planHolder.notAssignedLabel, planHolder.moreIcon , planHolder.planRequestButton, planHolder.viewPlanButton, planHolder.assignedDateText);
                UiHelper.showViews(planHolder.assignButton);
                planHolder.assignButton.setText("Select Day");
            }

            // These three listeners capture the bind-time position, while the more icon reads its
            // position from the tag at tap time.
            planHolder.assignButton.setOnClickListener(new WorkoutPlanActionClickListener(this, planHolder, position));

            planHolder.card.setOnClickListener(new WorkoutPlanListClickListener(this, planHolder, position));
            planHolder.viewPlanButton.setOnClickListener(new WorkoutPlanOpenClickListener(this, planHolder, position));

            //More Popup Menu
            planHolder.moreIcon.setTag(position);
            // PlanMenuClickListener reads the position from the tag set on the line above and uses
            // this holder's more icon as the menu anchor.
            planHolder.moreIcon.setOnClickListener(new PlanMenuClickListener(this, planHolder));
            // The status layout is hidden on every bind, whatever the mode.
            UiHelper.hideViews(planHolder.planStatusLayout);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null plan list throws here; an empty one shows no cards.
        return workoutPlans.size();
    }

    /**
     * Inner (non-static) so its constructor can use the adapter's context for fonts; fonts are
     * applied once per created holder, not on each bind.
     */
    public class PlanViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView workoutIdText;
        public TextView titleText;
        public TextView createdText;
        public TextView assignButton;
        public TextView levelText;
        public TextView goalText;
        public TextView noDaysInWeekText;
        public TextView durationText;
        public TextView daysInWeekText;
        public TextView viewPlanButton;
        public TextView assignedDateText;
        public TextView planRequestButton;
        public TextView notAssignedLabel;
        public ImageView moreIcon;
        public TextView levelLabel;
        public TextView goalLabel;
        public TextView durationLabel;
        public TextView daysInWeekLabel;
        public RelativeLayout planStatusLayout;

        public PlanViewHolder(@NonNull View itemView) {
            super(itemView);

            // The card is the view with id mainContainer, and it takes the whole-card click
            // listener.
            card = itemView.findViewById(R.id.mainContainer);
            workoutIdText = itemView.findViewById(R.id.txtWorkoutId);
            titleText = itemView.findViewById(R.id.txtWorkOutTitle);
            createdText = itemView.findViewById(R.id.txtCreated);
            levelText = itemView.findViewById(R.id.txtLevel);
            goalText = itemView.findViewById(R.id.txtGoal);
            daysInWeekText = itemView.findViewById(R.id.txtDaysInWeek);
            viewPlanButton = itemView.findViewById(R.id.txtViewPlan);
            planRequestButton = itemView.findViewById(R.id.txtPlanRequest);
            assignButton = itemView.findViewById(R.id.txtAssignWorkout);
            notAssignedLabel = itemView.findViewById(R.id.txtNotAssigned);
            moreIcon = itemView.findViewById(R.id.imgMore);
            assignedDateText = itemView.findViewById(R.id.txtAssignedDate);
            levelLabel = itemView.findViewById(R.id.lblLevel);
            goalLabel = itemView.findViewById(R.id.lblGoal);
            durationLabel = itemView.findViewById(R.id.lblDuration);
            daysInWeekLabel = itemView.findViewById(R.id.lblDaysInWeek);
            noDaysInWeekText = itemView.findViewById(R.id.txtNoDaysInWeek);
            durationText = itemView.findViewById(R.id.txtDuration);
            planStatusLayout = itemView.findViewById(R.id.planStatusLayout);

            UiHelper.applyBoldFont(context, titleText, viewPlanButton, assignButton, goalText, levelText,daysInWeekText,noDaysInWeekText,durationText);
            UiHelper.applyRegularFont(context, createdText,  assignedDateText, levelLabel, goalLabel, durationLabel, daysInWeekLabel);

        }
    }
}
