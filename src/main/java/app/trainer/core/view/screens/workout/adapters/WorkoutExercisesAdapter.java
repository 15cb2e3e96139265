/*
 * Binds a list of WorkoutDO exercises to card rows and picks the personalized or plain card layout
 * from isPersonalized when each holder is inflated. onBindViewHolder fills a card from the
 * exercise at its position, narrows the card when a width was given, and wires two taps: the
 * action button calls openLog and the picture opens WorkoutDetailsActivity. openLog turns the
 * exercise and the adapter's ids and flags into the extras that LogWOActivity receives. Every
 * setting sits in a public field that the bind and click code read when they run, so a field
 * changed later affects later binds and taps.
 */
package app.trainer.core.view.screens.workout.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.workout.WorkoutDO;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;
import com.elsaro.trainerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

/**
 * The paged horizontal cards of a session's exercises. Each card shows the exercise, its body part
 * and, when personalized, the recommended sets, reps and time. Its action button opens the set
 * logger (LogWOActivity) for a result, and the picture opens the exercise details when allowed.
 */
public class WorkoutExercisesAdapter extends RecyclerView.Adapter<WorkoutExercisesAdapter.CardViewHolder> {

    public Context context;
    public List<WorkoutDO> workouts;
    /**
     * Zero or less keeps each card at the width its layout gives it; only a positive value resizes
     * cards.
     */
    public int width;
    /**
     * openLog forwards each of these flags as an extra; isPersonalized also picks the card layout
     * and decides whether sets, reps and time are shown and sent.
     */
    public boolean isPersonalized, canViewDetails, performanceFlow, makeSilentCall;
    public String actionTitle, checkInId, clientId;

    /**
     * The exercises screen's form: the cards are the exercises that screen has loaded.
     */
    public WorkoutExercisesAdapter(ExercisesActivity activity, String clientId, String checkInId, boolean makeSilentCall) {
        // Passes width 0 so cards keep their layout width, allows the details tap, and labels the
        // button "Log Sets".
        this(activity, activity.exercisesData.getWorkouts(), 0, activity.personalized, true, "Log Sets", checkInId, clientId, makeSilentCall);
        // The nine-argument constructor takes no performanceFlow, so without this line it stays
        // false.
        this.performanceFlow = activity.performanceFlow;
    }

    /**
     * With a width above 0 each card takes 90% of it, so the next card shows at the edge.
     */
    public WorkoutExercisesAdapter(Context context, List<WorkoutDO> workouts, int width, boolean isPersonalized, boolean canViewDetails,
                                   String actionTitle, String checkInId, String clientId, boolean makeSilentCall) {
        this.context = context;
        this.workouts = workouts;
        this.width = width;
        this.isPersonalized = isPersonalized;
        this.canViewDetails = canViewDetails;
        this.actionTitle = actionTitle;
        this.checkInId = checkInId;
        this.clientId = clientId;
        this.makeSilentCall = makeSilentCall;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A holder keeps the layout it was inflated with, so a later change to isPersonalized only
        // reaches newly inflated holders.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(isPersonalized ? R.layout.workout_list_item
                : R.layout.workout_list_item_nonpersonalized, parent, false);
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        try {
            final WorkoutDO workout = workouts.get(position);
            if (width > 0) {
                // Integer division trims a tenth: width 1080 gives 1080 - 108 = 972, and width
                // 1085 gives 1085 - 108 = 977.
                holder.container.setLayoutParams(new RecyclerView.LayoutParams(width - (width / 10), RecyclerView.LayoutParams.WRAP_CONTENT));
            }
            // The animated picture is used when present; a null or empty one falls back to the
            // still image.
            String picture = workout.getExerciseGif() != null && !workout.getExerciseGif().equals("") ? workout.getExerciseGif() : workout.getExerciseImage();
            if (picture != null && !picture.equals("")) {
                UiHelper.loadImage(context, holder.exerciseImage, picture);
            } else {
                // The placeholder is set explicitly because a recycled holder would otherwise
                // still show the previous exercise's picture.
                holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            }
            holder.titleText.setText(workout.getCustomerWorkoutExercise());
            holder.bodyPartText.setText(workout.getCustomerWorkoutExerciseBodyPart());
            if (isPersonalized) {
                holder.setsText.setText(workout.getCustomerWorkoutExerciseSets());
                holder.repsText.setText(workout.getCustomerWorkoutExerciseReps());
                holder.timeText.setText(workout.getCustomerWorkoutExerciseTime());
            }
            holder.logButton.setText(actionTitle);
            // Each bind replaces the listener on the recycled holder, and the closure keeps the
            // exercise bound at this position.
            holder.logButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openLog(workout);
                }
            });
            holder.exerciseImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // canViewDetails is read at tap time, not at bind time, so on a list that
                    // forbids details a tap on the picture does nothing.
                    if (canViewDetails) {
                        Intent intent = new Intent(context, WorkoutDetailsActivity.class);
                        intent.putExtra("excerciseId", workout.getCustomerWorkoutExerciseId());
                        intent.putExtra("woList", true);
                        context.startActivity(intent);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception while binding is logged, and the card keeps whatever was set before
            // it.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void openLog(WorkoutDO workout) {
        Intent intent = new Intent(context, LogWOActivity.class);
        intent.putExtra("excerciseId", workout.getCustomerWorkoutExerciseId());
        intent.putExtra("title", workout.getCustomerWorkoutExercise());
        intent.putExtra("clientId", clientId);
        intent.putExtra("checkInID", checkInId);
        intent.putExtra("isPersonalized", isPersonalized);
        intent.putExtra("performanceFlow", performanceFlow);
        intent.putExtra("makeSilentCall", makeSilentCall);
        intent.putExtra("canViewDetails", canViewDetails);
        // Sets, reps and time are sent only for personalized lists, so otherwise LogWOActivity
        // gets none of these extras.
        if (isPersonalized) {
            intent.putExtra("sets", workout.getCustomerWorkoutExerciseSets());
            intent.putExtra("reps", workout.getCustomerWorkoutExerciseReps());
            intent.putExtra("time", workout.getCustomerWorkoutExerciseTime());
        }
        // With an Activity context the logger starts for a result with request code 100, which
        // reaches that activity's onActivityResult; any other context starts it without a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 100);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list the adapter was given, so changes to that list need a notify
        // call before the view shows them.
        return workouts.size();
    }

    /**
     * Views are looked up and fonts applied once per inflated card, not on every bind; the inner
     * class reads the adapter's context for the fonts.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        public CardView container;
        public ImageView exerciseImage;
        public TextView titleText, bodyPartText, setsText, repsText, timeText, logButton;
        public LinearLayout setDetailsLayout;

        public CardViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            exerciseImage = itemView.findViewById(R.id.exerciseImage);
            titleText = itemView.findViewById(R.id.titleTxt);
            bodyPartText = itemView.findViewById(R.id.bodyPartTxt);
            setDetailsLayout = itemView.findViewById(R.id.setDetailsLayout);
            setsText = itemView.findViewById(R.id.workoutSets);
            repsText = itemView.findViewById(R.id.workoutreps);
            timeText = itemView.findViewById(R.id.workoutTime);
            logButton = itemView.findViewById(R.id.btnLogSets);
            UiHelper.applyBoldFont(context, titleText, logButton);
            UiHelper.applyRegularFont(context, bodyPartText);
        }
    }
}
