/*
 * Lists the workout days of a trainer plan, one inflated row per day. Each bind hides the row
 * image, shows the day name and body-part text, and reveals a copy-day label that gets a
 * FalseOptionClickListener. The copy-round label is shown only when the day has round info, but it
 * always gets a TrueOptionClickListener. Both click listeners receive this adapter and the row
 * holder.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.TrainerWorkoutListDO;

import java.util.List;

public class WorkoutDaysAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * The caller's list itself is held, so getItemCount and each bind read it directly; a null
     * list makes getItemCount throw.
     */
    public List<TrainerWorkoutListDO.WorkoutPlanList.DailyTrack> days;
    public ActionCallback itemListener;

    public WorkoutDaysAdapter2(Context context, List<TrainerWorkoutListDO.WorkoutPlanList.DailyTrack> days,
                              ActionCallback listener) {
        this.context = context;
        this.days = days;
        this.itemListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.workout_days_plan_list_raw, parent, false);
        return new DayViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        DayViewHolder dayHolder = (DayViewHolder) holder;
        // Any exception here is logged and the remaining steps are skipped, so a recycled row may
        // keep text and visibility from the day it showed before.
        try {

            UiHelper.hideViews(dayHolder.image);
            dayHolder.dayText.setText(days.get(position).getCustomerWorkoutDay());
            dayHolder.bodyPartText.setText(days.get(position).getTotalBodyPart());
            // The copy layout and copy-day label are shown for every day, before the round check.
            UiHelper.showViews(dayHolder.copyLayout,dayHolder.copyDayLabel);
            dayHolder.copyDayLabel.setOnClickListener(new FalseOptionClickListener(this,dayHolder));

            // Only a non-null, non-empty round list shows the round label. Without round info
            // the label is hidden.
            if(days.get(position).getDayRoundInfo()!=null && days.get(position).getDayRoundInfo().size()>0){
                UiHelper.showViews(dayHolder.copyLayout, dayHolder.copyDayRoundLabel);
            } else {
                // Only the round label is hidden; the copy layout shown above stays visible.
                UiHelper.hideViews(dayHolder.copyDayRoundLabel);
            }
            // Attached whether or not the round label is visible.
            dayHolder.copyDayRoundLabel.setOnClickListener(new TrueOptionClickListener(this,dayHolder));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());

        }

    }

    @Override
    public int getItemCount() {
        return days.size();
    }


    /**
     * Not static, so its constructor can read the adapter's context to apply the bold font to both
     * copy labels once per created holder.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainView;
        public TextView dayText;
        public TextView bodyPartText;
        public ImageView image;
        public LinearLayout copyLayout;
        public TextView copyDayLabel;
        public TextView copyDayRoundLabel;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);

            mainView = itemView.findViewById(R.id.mainView);
            dayText = itemView.findViewById(R.id.txtDay);
            bodyPartText = itemView.findViewById(R.id.txtBodyPart);
            image = itemView.findViewById(R.id.imgView);
            copyLayout = itemView.findViewById(R.id.copyLayout);
            copyDayLabel = itemView.findViewById(R.id.lblCopyDay);
            copyDayRoundLabel = itemView.findViewById(R.id.lblCopyDayRound);

            UiHelper.applyBoldFont(context, copyDayLabel, copyDayRoundLabel);

        }
    }

}
