/*
 * Lists DietPlanList entries, and screenType decides which row controls appear and what they do.
 * Binding copies the plan's id, name, status and summary into the row and attaches
 * DietPlanOpenListener to the row and DietPlanOpenAltListener to the title. It then wires either
 * the action button or a popup menu whose choice goes to DietPlanMenuItemClickListener. detailsOf
 * builds the summary line and is static, so it needs no adapter.
 */
package app.trainer.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * The trainer's diet plans. A row opens the plan's days; in "client" mode its button assigns the
 * plan and in "copyDiet" mode it copies from it; in the other modes its menu edits, copies or
 * deletes the plan. The hidden planIdText holds the plan id and planNameText its name, which the row's
 * listeners read back.
 */
public class DietPlanListAdapter2 extends RecyclerView.Adapter<DietPlanListAdapter2.DietPlanViewHolder> {

    public Context context;
    public ArrayList<DietPlanListDO.DietPlanList> dietPlans;
    public String screenType;
    public String clientId;
    public ActionCallback listener;
    public Intent intent;

    public DietPlanListAdapter2(Context context, ArrayList<DietPlanListDO.DietPlanList> dietPlans, String screenType, String clientId, ActionCallback listener) {
        this.context = context;
        this.dietPlans = dietPlans;
        this.screenType = screenType;
        this.clientId = clientId;
        this.listener = listener;
    }

    @Override
    public DietPlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.trainer_diet_plan_list_raw, parent, false);
        return new DietPlanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DietPlanViewHolder holder, final int position) {
        try {
            final DietPlanListDO.DietPlanList dietPlan = dietPlans.get(position);
            holder.planIdText.setText(dietPlan.getDietPlanId());
            holder.planNameText.setText(dietPlan.getDietPlanName());
            holder.titleText.setText(dietPlan.getDietPlanName());
            holder.detailsText.setText(detailsOf(dietPlan));
            // "1" is the receiver, so a null flag reads as not set: isPublic "1" gives Public,
            // otherwise requestedPublic "1" gives Requested, otherwise Private. The same text goes
            // to the visible and the hidden status views.
            String status = "1".equals(dietPlan.getIsPublic()) ? "Public" : "1".equals(dietPlan.getRequestedPublic()) ? "Requested" : "Private";
            holder.statusText.setText(status);
            holder.planStatusText.setText(status);
            holder.itemView.setOnClickListener(new DietPlanOpenListener(this, holder, position));
            holder.titleText.setOnClickListener(new DietPlanOpenAltListener(this, holder, position));
            // Matching ignores letter case, so "Client" and "client" are the same mode; any mode
            // other than client, copyDiet or history gets the menu.
            if (screenType.equalsIgnoreCase("client") || screenType.equalsIgnoreCase("copyDiet")) {
                UiHelper.hideViews(holder.menuButton);
                UiHelper.showViews(holder.actionButton);
                holder.actionButton.setText(screenType.equalsIgnoreCase("client") ? "Assign" : "Copy");
                // For both Assign and Copy, the button's click goes to MealDeleteClickListener
                // with this adapter, the position and the holder.
                holder.actionButton.setOnClickListener(new MealDeleteClickListener(this, position, holder));
            } else if (screenType.equalsIgnoreCase("history")) {
                UiHelper.hideViews(holder.menuButton, holder.actionButton);
            } else {
                UiHelper.hideViews(holder.actionButton);
                UiHelper.showViews(holder.menuButton);
                holder.menuButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popupMenu = new PopupMenu(context, view);
                        popupMenu.getMenuInflater().inflate(R.menu.plan_menu, popupMenu.getMenu());
                        // The position is read from the holder when the menu button is tapped, not
                        // taken from bind time, so it follows moves since binding; the plan passed
                        // with it is the one captured at bind time.
                        popupMenu.setOnMenuItemClickListener(new DietPlanMenuItemClickListener(new DietPlanItemHolder(DietPlanListAdapter2.this, holder, holder.getAdapterPosition()), dietPlan, view));
                        popupMenu.show();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during binding is logged, and the row keeps whatever was set before
            // it.
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * For example "Weight loss | Beginner | 28 days | Assigned to 2".
     */
    public static String detailsOf(DietPlanListDO.DietPlanList dietPlan) {
        // Goal and level are used as they are, days get a " days" suffix, and the client count
        // becomes "Assigned to N" unless it is null or "0"; null or empty parts are dropped.
        StringBuilder details = new StringBuilder();
        for (String part : new String[]{dietPlan.getDietPlanGoal(), dietPlan.getDietPlanLevel(),
                dietPlan.getDietPlanTotalDays() == null || dietPlan.getDietPlanTotalDays().equals("") ? null : dietPlan.getDietPlanTotalDays() + " days",
                dietPlan.getAssignClientCount() == null || dietPlan.getAssignClientCount().equals("0") ? null : "Assigned to " + dietPlan.getAssignClientCount()}) {
            if (part != null && !part.equals("")) {
                // The separator is written only before a part that follows another kept part, so
                // the result never starts or ends with " | ". Goal "Muscle gain", empty level,
                // days "14" and count "0" give "Muscle gain | 14 days".
                details.append(details.length() > 0 ? " | " : "").append(part);
            }
        }
        return details.toString();
    }

    @Override
    public int getItemCount() {
        return dietPlans.size();
    }

    /**
     * Fonts are applied once per inflated row, and the hidden id, name and status views are found
     * here alongside the visible ones.
     */
    public class DietPlanViewHolder extends RecyclerView.ViewHolder {
        public TextView planIdText, planNameText, planStatusText, statusText, titleText, detailsText, actionButton;
        public ImageView menuButton;

        public DietPlanViewHolder(View view) {
            super(view);
            planIdText = view.findViewById(R.id.txtDietPlanId);
            planNameText = view.findViewById(R.id.txtDietPlanName);
            planStatusText = view.findViewById(R.id.txtPlanStatus);
            statusText = view.findViewById(R.id.txtDietStatus);
            titleText = view.findViewById(R.id.txtDietTitle);
            detailsText = view.findViewById(R.id.txtDietDetails);
            actionButton = view.findViewById(R.id.txtAssignPlan);
            menuButton = view.findViewById(R.id.imgMore);
            UiHelper.applyBoldFont(context, titleText, actionButton);
            UiHelper.applyRegularFont(context, detailsText, statusText);
        }
    }
}
