/*
 * Lists a plan's days in a RecyclerView, one row per day with the day name, its body parts or an
 * add prompt when there are none, and an optional note. The plan title, plan id, customer id and
 * day label come from the constructor and are kept as public fields. Each row's click goes to a
 * ShowDayListClickListener built with this adapter and the holder, so it can reach those fields
 * and the days list through the adapter. Binding errors are caught and logged.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;

import java.util.ArrayList;

public class WorkoutDaysPlanAdapter extends RecyclerView.Adapter<WorkoutDaysPlanAdapter.DayViewHolder> {
    public Context context;
    /**
     * Must not be null, since getItemCount calls size on it.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO> days;
    /**
     * The empty-string default for dayLabel is always overwritten by the constructor argument,
     * which may be null.
     */
    public String planTitle, planId, customerId, dayLabel = "";
    public Intent launchIntent;
    public WorkoutDaysPlanAdapter(Context c,
                                  ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO> h, String t, String pid, String cid, String dl) {
        this.context = c;
        this.days = h;
        this.planTitle = t;
        this.planId = pid;
        this.customerId = cid;
        this.dayLabel = dl;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public WorkoutDaysPlanAdapter.DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(context).
                inflate(R.layout.workout_days_plan_list_raw, parent, false);

        WorkoutDaysPlanAdapter.DayViewHolder viewHolder = new WorkoutDaysPlanAdapter.DayViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutDaysPlanAdapter.DayViewHolder holder, final int position) {
        try
        {
            holder.dayText.setText(days.get(position).getDayOfWeek());
            holder.bodyPartText.setText(days.get(position).getTotalBodyPart());

            // The note line is shown only for a non-null, non-empty note; whitespace still shows
            // "Note: " with it.
            if(days.get(position).getNotes() != null && !days.get(position).getNotes().equalsIgnoreCase(""))
            {
                UiHelper.showViews(holder.noteText);
                holder.noteText.setText("Note: "+days.get(position).getNotes());
            }
            else
            {
                UiHelper.hideViews(holder.noteText);
            }

            // The choice reads the text just set rather than the model: a null or empty body part
            // leaves the view showing nothing, so the add prompt takes its place.
            if(holder.bodyPartText.getText().toString().equals(""))
            {
                UiHelper.showViews(holder.addText);
                UiHelper.hideViews(holder.bodyPartText);
            }
            else
            {
                UiHelper.showViews(holder.bodyPartText);
                UiHelper.hideViews(holder.addText);
            }

            // The listener gets the holder rather than a fixed position.
            holder.mainView.setOnClickListener(new ShowDayListClickListener(this, holder));
        }
        catch (Exception e)
        {
            // Only the message is logged, and the row keeps whatever was set before the failure.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * As an inner class it can use the adapter's context in its constructor, so the light font is
     * applied once per inflated row instead of on every bind.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder{
        public LinearLayout mainView;
        public TextView dayText, bodyPartText, addText, noteText;
        public DayViewHolder(View view) {
            super(view);

            // Each id must exist in workout_days_plan_list_raw, or binding throws into the
            // adapter's catch.
            mainView = view.findViewById(R.id.mainView);
            dayText = view.findViewById(R.id.txtDay);
            bodyPartText = view.findViewById(R.id.txtBodyPart);
            addText = view.findViewById(R.id.txtAdd);
            noteText = view.findViewById(R.id.lblNote);

            UiHelper.applyLightFont(context, noteText);
        }
    }

}
