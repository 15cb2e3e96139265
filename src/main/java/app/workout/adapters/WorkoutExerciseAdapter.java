/*
 * Lists workout exercises in a RecyclerView, one row per WorkoutDO, with the exercise name as the
 * tappable title. In personalized lists each row also shows sets, reps and time; otherwise that
 * block is hidden. Tapping a title runs ExerciseClickListener, which reads the row position from
 * the title's tag. It then copies this adapter's public fields (client and trainer ids, flags)
 * into the log screen's intent, so those fields must be set before a tap. Errors while binding are
 * logged, not thrown.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.WorkoutDO;
import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

import java.util.List;

public class WorkoutExerciseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<WorkoutDO> workouts;
    public Context context;
    public boolean isPersonalized = false;
    public boolean performanceFlow = false;
    public boolean makeSilentCall = false;
    public String trainerId;
    public String clientId;
    /**
     * The constructor does not set this, so it stays false unless assigned directly after
     * construction; the click listener passes it on as canViewDetails.
     */
    public boolean canViewDetails;

    /**
     * The silentCall argument is stored as makeSilentCall. isPersonalized also drives the row
     * layout, while the other values are only passed on by ExerciseClickListener.
     */
    public WorkoutExerciseAdapter(
            Context context,
            List<WorkoutDO> workouts,
            String clientId,
            String trainerId,
            boolean isPersonalized,
            boolean performanceFlow,
            boolean silentCall) {
        this.workouts = workouts;
        this.context = context;
        this.trainerId = trainerId;
        this.clientId = clientId;
        this.isPersonalized = isPersonalized;
        this.performanceFlow = performanceFlow;
        this.makeSilentCall = silentCall;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int i) {
        View itemView = EditTextHelper.inflate(container, R.layout.vertical_exercise_list_item, container, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder videoViewHolder = (ViewHolder) holder;
        try {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            WorkoutDO item = workouts.get(i);
            // ExerciseClickListener uses this position tag to pick the exercise from workouts.
            videoViewHolder.titleText.setTag(i);
            videoViewHolder.titleText.setText(workouts.get(i).getCustomerWorkoutExercise());

            // The bound item is handed over as well, and the listener takes sets, reps and time
            // from it.
            videoViewHolder.titleText.setOnClickListener(new ExerciseClickListener(this, item));

            if (isPersonalized) {
                UiHelper.showViews(videoViewHolder.setDetailsLayout);
                videoViewHolder.workoutSets.setText(item.getCustomerWorkoutExerciseSets());
                videoViewHolder.workoutReps.setText(item.getCustomerWorkoutExerciseReps());
                videoViewHolder.workoutTime.setText(item.getCustomerWorkoutExerciseTime());
            } else {
                // Non-personalized lists hide the whole set-details block, because sets, reps and
                // time are not filled in for them.
                UiHelper.hideViews(videoViewHolder.setDetailsLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return workouts.size();
    }

    /**
     * Finds the row's views and applies regular and semibold fonts once per inflated row. The
     * layout and label views are looked up, but binding changes only setDetailsLayout among them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, workoutSets, workoutReps, workoutTime, repsLabel, setsLabel, timeLabel;
        public LinearLayout setDetailsLayout, setsLayout, repsLayout, timeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            setDetailsLayout = itemView.findViewById(R.id.setDetailsLayout);

            timeLayout = itemView.findViewById(R.id.timeLayout);
            workoutTime = itemView.findViewById(R.id.workoutTime);
            timeLabel = itemView.findViewById(R.id.timeLabel);

            repsLayout = itemView.findViewById(R.id.repsLayout);
            workoutReps = itemView.findViewById(R.id.workoutreps);
            repsLabel = itemView.findViewById(R.id.repsLabel);

            setsLayout = itemView.findViewById(R.id.setsLayout);
            workoutSets = itemView.findViewById(R.id.workoutSets);
            setsLabel = itemView.findViewById(R.id.setsLabel);

            titleText = itemView.findViewById(R.id.titleTxt);

            UiHelper.applyRegularFont(context, titleText);
            UiHelper.applyRegularFont(context, repsLabel, timeLabel, setsLabel);
            UiHelper.applySemiboldFont(context, workoutSets, workoutTime, workoutReps);
        }
    }
}
