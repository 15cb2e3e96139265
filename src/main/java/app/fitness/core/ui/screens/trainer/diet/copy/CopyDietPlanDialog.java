/*
 * Reads the static fields once, when the view is built, and lists the matching plan as one "All
 * days" row followed by one row per day, in the order of its day list. onAttach must bind the host
 * as listener before any row can be tapped. A tap reports the choice through CopyListener and then
 * dismisses the sheet. Changing dietPlans or planId after the sheet is shown does not change its
 * rows.
 */
package app.fitness.core.ui.screens.trainer.diet.copy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DaysPlanList;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanListDO;

import app.common.UiHelper;

import java.util.ArrayList;

/**
 * Bottom sheet that picks what to copy from the plan planId of dietPlans (static fields, set before
 * show()): all its days at once, or one day, whose meals are picked next.
 */
public class CopyDietPlanDialog extends BottomSheetDialogFragment {

    /**
     * The list is static, so every instance shares it, and the caller fills it before showing the
     * sheet.
     */
    public static ArrayList<DietPlanListDO.DietPlanList> dietPlans = new ArrayList<>();
    public static String planId = "";
    public CopyListener listener;

    /**
     * copyToSelf true: dietPlanId is the picked day and planName the plan id. false: dietPlanId
     * is the plan id and planName its name.
     */
    public interface CopyListener {
        void onCopyPlanSelected(String dietPlanId, String planName, boolean copyToSelf);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CopyListener; any other host makes this cast throw
        // ClassCastException while the sheet attaches.
        listener = (CopyListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.copy_diet_exercise_sheet, container, false);
        TextView titleText = view.findViewById(R.id.txtScreenHeading);
        TextView noDataText = view.findViewById(R.id.lblNoData);
        RecyclerView optionsList = view.findViewById(R.id.recyclerview);
        UiHelper.applyBoldFont(getContext(), titleText);
        DietPlanListDO.DietPlanList plan = null;
        // The loop does not stop at the first match, so if two plans carry the same id the later
        // one is used; plans with a null id are skipped.
        for (DietPlanListDO.DietPlanList dietPlan : dietPlans) {
            if (dietPlan.getDietPlanId() != null && dietPlan.getDietPlanId().equals(planId)) {
                plan = dietPlan;
            }
        }
        // With no matching plan the title reads "Copy from " and the list holds only the All days
        // row, because days falls back to an empty list.
        final String planName = plan == null ? "" : plan.getDietPlanName();
        final ArrayList<DaysPlanList> days = plan == null || plan.getDaysPlanList() == null ? new ArrayList<DaysPlanList>() : plan.getDaysPlanList();
        titleText.setText("Copy from " + planName);
        // The no-data label stays hidden in every case, because the All days row is always
        // present.
        UiHelper.hideViews(noDataText);
        optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row 0 copies the whole plan; the others pick one day.
        optionsList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(position == 0 ? "All days" : days.get(position - 1).getDayName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than at bind time, so the click
                        // follows the row's current place. For example, with days Mon, Tue and
                        // Wed, tapping row 2 sends Tue's day id with planId and copyToSelf true.
                        int row = holder.getAdapterPosition();
                        if (row == 0) {
                            listener.onCopyPlanSelected(planId, planName, false);
                        } else {
                            listener.onCopyPlanSelected(days.get(row - 1).getDayId(), planId, true);
                        }
                        dismiss();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // The count is one row per day plus the All days row, so an empty day list still
                // gives one row.
                return days.size() + 1;
            }
        });
        return view;
    }
}
