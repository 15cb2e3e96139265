/*
 * Shows one row per DaysPlanList with its name, a meal count and an optional note. Tapping a row
 * starts TrainerDietMealListActivity with the plan, the day and all the client fields the adapter
 * was built with. When a client id and a full week of dates are present, the day is mapped through
 * WEEK_DAYS to one of those dates and sent as recordDate.
 */
package app.trainer.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DaysPlanList;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The days of one diet plan with their meal count and note. A row opens the day's meals; for a
 * client's plan the day of the current week is sent as its record date.
 */
public class DietPlanDaysAdapter extends RecyclerView.Adapter<DietPlanDaysAdapter.DayViewHolder> {

    /**
     * Index 0 is Monday, so this order has to match the order of weekDates; day names must match
     * exactly, letter case included.
     */
    public static final List<String> WEEK_DAYS = Arrays.asList("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday");
    public Context context;
    public ArrayList<DaysPlanList> days;
    public String planId, planName, clientId, clientType, screenType, clientName, clientLevel, clientAge, clientGender, recommendedCal;
    /**
     * Expected to hold seven dates, Monday first; with any other size no record date is sent.
     */
    public ArrayList<String> weekDates;

    public DietPlanDaysAdapter(Context context, ArrayList<DaysPlanList> days, String planId, String planName, String clientId, String clientType, String screenType, String clientName, String clientLevel, String clientAge, String clientGender, String recommendedCal, ArrayList<String> weekDates) {
        this.context = context;
        this.days = days;
        this.planId = planId;
        this.planName = planName;
        this.clientId = clientId;
        this.clientType = clientType;
        this.screenType = screenType;
        this.clientName = clientName;
        this.clientLevel = clientLevel;
        this.clientAge = clientAge;
        this.clientGender = clientGender;
        this.recommendedCal = recommendedCal;
        this.weekDates = weekDates;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so rows take that
        // context's theme.
        return new DayViewHolder(LayoutInflater.from(context).inflate(R.layout.diet_plan_days_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, final int position) {
        try {
            final DaysPlanList day = days.get(position);
            holder.dayNameText.setText(day.getDayName());
            // A null meal list counts as zero: 0 gives "0 meals", 1 gives "1 meal" and 3 gives "3
            // meals".
            int meals = day.getMealPlanList() == null ? 0 : day.getMealPlanList().size();
            holder.mealCountText.setText(meals == 1 ? "1 meal" : meals + " meals");
            // The note is hidden again for an empty or null value because a recycled row may still
            // show the previous day's note.
            if (day.getDayNotes() != null && !day.getDayNotes().equals("")) {
                UiHelper.showViews(holder.dayNoteText);
                holder.dayNoteText.setText("Note: " + day.getDayNotes());
            } else {
                UiHelper.hideViews(holder.dayNoteText);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TrainerDietMealListActivity.class);
                    intent.putExtra("dietPlanId", planId);
                    intent.putExtra("dietPlanName", planName);
                    intent.putExtra("dayId", day.getDayId());
                    intent.putExtra("dayName", day.getDayName());
                    intent.putExtra("dayNote", day.getDayNotes());
                    intent.putExtra("dayCount", day.getDayCount());
                    intent.putExtra("clientId", clientId);
                    intent.putExtra("clientType", clientType);
                    intent.putExtra("screenType", screenType);
                    intent.putExtra("clientName", clientName);
                    intent.putExtra("clientLevel", clientLevel);
                    intent.putExtra("clientAge", clientAge);
                    intent.putExtra("clientGender", clientGender);
                    intent.putExtra("recommendedCal", recommendedCal);
                    // A record date is added only for a non-empty client id and exactly seven week
                    // dates, so a plan opened without a client gets none.
                    if (clientId != null && !clientId.equals("") && weekDates != null && weekDates.size() == 7) {
                        // "Wednesday" gives index 2 and weekDates.get(2); a name not in WEEK_DAYS
                        // gives -1 and falls back to the row position, so position 9 picks 9 % 7 =
                        // 2.
                        int weekDay = WEEK_DAYS.indexOf(day.getDayName());
                        intent.putExtra("recordDate", weekDates.get(weekDay >= 0 ? weekDay : position % 7));
                    }
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // A failure while binding is only logged, which leaves the row partly filled.
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Fonts are applied once per inflated row rather than on every bind.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayNameText, mealCountText, dayNoteText;

        public DayViewHolder(View view) {
            super(view);
            dayNameText = view.findViewById(R.id.txtDayName);
            mealCountText = view.findViewById(R.id.txtMealCount);
            dayNoteText = view.findViewById(R.id.lblDayNote);
            UiHelper.applyBoldFont(context, dayNameText);
            UiHelper.applyRegularFont(context, mealCountText, dayNoteText);
        }
    }
}
