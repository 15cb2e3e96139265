/*
 * RecyclerView adapter that shows one row per workout day of a client's plan: a day label, the
 * body parts, and an optional note. When the stored trainer id equals 1431, the label also gets a
 * date in the current week that matches the day's name. Client and screen details sit in public
 * fields, which AssignExerciseClickListener reads when a row is tapped to open exercise
 * assignment; that listener also writes activityIntent.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysPlanListDO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

public class WorkoutDaysAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Written by AssignExerciseClickListener on each row tap, so it holds the intent of the last
     * tap.
     */
    public Intent activityIntent;
    /**
     * Backing list, read by position while binding; it must not be null, because getItemCount
     * calls size on it.
     */
    public ArrayList<AssignWorkoutDaysPlanListDO.AssignCustomerWorkoutDaysDO> days;
    public String clientId, clientName;
    public String screenType, clientType;

    /**
     * This class is an inner class so that it can use the adapter's context when setting the note
     * font; it can only be built through an adapter instance.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        public TextView dayView, bodyPartView, dayValueView, noteView;
        public ImageView imageView;
        public LinearLayout container;

        public DayViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.mainView);
            dayValueView = (TextView) itemView.findViewById(R.id.txtDayValue);
            dayView = (TextView) itemView.findViewById(R.id.txtDay);

            bodyPartView = (TextView) itemView.findViewById(R.id.txtBodyPart);
            imageView = (ImageView) itemView.findViewById(R.id.imgView);

            noteView = (TextView) itemView.findViewById(R.id.lblNote);
            UiHelper.applyRegularFont(context, noteView);
        }
    }

    public WorkoutDaysAdapter(Context context, ArrayList<AssignWorkoutDaysPlanListDO.AssignCustomerWorkoutDaysDO> days,
                              String clientId, String clientName, String screenType, String clientType) {
        this.context = context;
        this.days = days;
        this.clientId = clientId;
        this.clientName = clientName;
        this.screenType = screenType;
        this.clientType = clientType;
    }

    @Override
    public int getItemCount() {

        return days.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.workout_days_plan_list_raw, parent, false);
        RecyclerView.ViewHolder viewHolder = new DayViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only DayViewHolder is ever created by onCreateViewHolder, so this cast holds.
        DayViewHolder dayViewHolder = (DayViewHolder) holder;

        // Any exception in binding is logged and swallowed, and the row keeps whatever had already
        // been set on it.
        try {
            String splOfferText = "";
            String dayOfWeekName = "";
            // Only when the stored trainer id equals 1431 is a date suffix computed; otherwise
            // splOfferText stays empty.
            String siteID = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "");
            if (siteID.equalsIgnoreCase("1431")) {
                try {
                    // Uppercasing lets short and full names in any case match; for example, Tue
                    // and tuesday both map to Calendar.TUESDAY. A null day throws, the inner catch
                    // logs it, and dayOfWeekName stays empty.
                    String dayWeek = days.get(position).getDayOfWeek().toUpperCase();
                    // A day name that matches no case leaves planDay at 0.
                    int planDay = 0;
                    switch (dayWeek) {
                        case "MON":
                        case "MONDAY":
                            planDay = Calendar.MONDAY;
                            break;
                        case "TUE":
                        case "TUESDAY":
                            planDay = Calendar.TUESDAY;
                            break;
                        case "WED":
                        case "WEDNESDAY":
                            planDay = Calendar.WEDNESDAY;
                            break;
                        case "THU":
                        case "THURSDAY":
                            planDay = Calendar.THURSDAY;
                            break;
                        case "FRI":
                        case "FRIDAY":
                            planDay = Calendar.FRIDAY;
                            break;
                        case "SAT":
                        case "SATURDAY":
                            planDay = Calendar.SATURDAY;
                            break;
                        case "SUN":
                        case "SUNDAY":
                            planDay = Calendar.SUNDAY;
                            break;
                    }
                    Calendar cal = Calendar.getInstance();
                    // With Monday as the first day of the week, setting DAY_OF_WEEK picks that day
                    // within the Monday-to-Sunday week holding today. For example, on a Wednesday,
                    // SUNDAY gives the coming Sunday and MONDAY gives the Monday just past.
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, planDay);
                    // Formatted as a two-digit day, a short month name and a four-digit year, in
                    // the default locale.
                    dayOfWeekName = new SimpleDateFormat("dd MMM yyyy").format(cal.getTime());
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                // dayOfWeekName starts as an empty string and is never set to null, so this branch
                // always runs; after a caught failure the suffix is an empty pair of parentheses.
                if (dayOfWeekName != null) {
                    splOfferText = "(" + dayOfWeekName + ")";
                }
            }
            dayViewHolder.dayValueView.setText(days.get(position).getDayOfWeekValue());
            // Rows are numbered from the position plus one; for example, position 0 with day MON
            // reads Day 1 - MON followed by the suffix.
            dayViewHolder.dayView.setText("Day " + (position + 1) + " - " + days.get(position).getDayOfWeek() + " " + splOfferText);
            dayViewHolder.bodyPartView.setText(days.get(position).getCustomerWorkoutNames());
            // The else branch hides the note on rows without one; it matters because a recycled
            // holder may still show the previous row's note.
            if (days.get(position).getNotes() != null && !days.get(position).getNotes().equalsIgnoreCase(""))
            {
                dayViewHolder.noteView.setVisibility(View.VISIBLE);
                dayViewHolder.noteView.setText("Note: " + days.get(position).getNotes());
            } else {
                UiHelper.hideViews(dayViewHolder.noteView);
            }
            // The tag gives AssignExerciseClickListener the row position, and a new listener
            // replaces the old one on every bind.
            dayViewHolder.container.setTag(position);
            dayViewHolder.container.setOnClickListener(new AssignExerciseClickListener(this, dayViewHolder));

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }
}
