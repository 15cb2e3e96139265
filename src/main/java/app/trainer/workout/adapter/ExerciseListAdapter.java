/*
 * Binds a list of assigned workout exercises to RecyclerView rows. Each bind shows a round header
 * when the entry is a header, picks an image loader from the demo link's extension, and formats
 * reps and weight as single values or ranges. It then builds a one-line summary from those shown
 * texts according to the set type. Every bind also attaches fresh click listeners, each given this
 * adapter and the row position through the view's tag or its constructor. Any exception while
 * binding is logged and leaves the row as far as it got.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.AssignWorkoutDaysExerciseListDO;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * The public fields sit on the adapter instance that every click listener created here is given.
 */
public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ExerciseViewHolder> {

    public Context context;
    /**
     * Header entries and exercise entries share this one list; an entry flagged as a header still
     * binds its own exercise fields below the round header.
     */
    public ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> exercises;
    public String workoutDate;
    public String customerName;
    public String workoutName;
    /**
     * Starts false and is overwritten by the constructor; when false, the edit and delete buttons
     * are hidden on every bind.
     */
    public boolean editable = false;
    public ActionCallback callback;
    public Intent intent;

    /**
     * Stores the list by reference, so changes made to it elsewhere reach the rows once the
     * adapter is notified.
     */
    public ExerciseListAdapter(Context context, ArrayList<AssignWorkoutDaysExerciseListDO.CustomerAssignWorkoutExerciseList> exercises, String
            workoutDate, String customerName, String weightUnit, String distanceUnit, AssignWorkoutDaysExerciseListDO exerciseListDO, String workoutName, boolean editable, ActionCallback callback) {


        this.context = context;
        this.exercises = exercises;
        this.workoutName = workoutName;
        this.workoutDate = workoutDate;
        this.customerName = customerName;
        this.editable = editable;
        this.callback = callback;
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself; passing
     * the parent still lets its layout params apply.
     */
    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.workout_exercises_list_raw, viewGroup, false);
        return new ExerciseViewHolder(view);

    }

    /**
     * The whole bind runs inside one try block, so a failure on any line skips the rest of that
     * row, including its click listeners, and only logs the message.
     */
    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {

        try {

            // Header visibility is set in both branches because rows are recycled; without the
            // hide, a reused header row would keep its title on a plain entry.
            if (exercises.get(position).isHeader()) {

                // A null or blank round unit falls back to the fixed "Regular/Uncategorized
                // Exercises" title. Either way the set count reads "1 Set" for exactly "1" and
                // "<n> Sets" otherwise, e.g. "3 Sets".
                if (exercises.get(position).getCustomerRoundUnit() != null && !exercises.get(position).getCustomerRoundUnit().trim().equalsIgnoreCase("")) {

                    holder.roundTitle.setText(exercises.get(position).getCustomerRoundUnit());
                    if (exercises.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1"))
                        holder.roundSetTitle.setText(exercises.get(position).getCustomerWorkoutExerciseSets().trim() + " Set");
                    else
                        holder.roundSetTitle.setText(exercises.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets");

                } else {
                    holder.roundTitle.setText("Regular/Uncategorized Exercises");
                    if (exercises.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1"))
                        holder.roundSetTitle.setText(exercises.get(position).getCustomerWorkoutExerciseSets().trim() + " Set");
                    else
                        holder.roundSetTitle.setText(exercises.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets");
                }
                holder.roundLayout.setVisibility(View.VISIBLE);

            } else {
                holder.roundLayout.setVisibility(View.GONE);
            }

            // A missing or empty link, one with no ".", or one equal to the fixed media base address,
            // shows the placeholder image.
            if (exercises.get(position).getExerciseGif() == null || !exercises.get(position).getExerciseGif().contains(".")
                    || exercises.get(position).getExerciseGif().trim().equalsIgnoreCase("https://www.trainer-media.example/static/")) {
                holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            } else {
                String demoImageLink = exercises.get(position).getExerciseGif();
                // The extension is everything from the last "." and is matched ignoring case.
                // ".gif" loads through loadRoundedImage, while ".jpg", ".jpeg" and ".png" use the
                // options loader. Anything else shows the placeholder.
                if ((exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf("."))).equalsIgnoreCase(".gif")) {

                    // For a link ending "squat.GIF" the suffix ".GIF" matches here because the
                    // test ignores case.
                    UiHelper.loadRoundedImage(context, holder.exerciseImage, demoImageLink);

                } else if ((exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")))
                        .equalsIgnoreCase(".jpg") ||
                        (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")))
                                .equalsIgnoreCase(".jpeg") ||
                        (exercises.get(position).getExerciseGif().substring(exercises.get(position).getExerciseGif().lastIndexOf(".")))
                                .equalsIgnoreCase(".png")) {
                    UiHelper.loadRoundedImageWithOptions(context, holder.exerciseImage, demoImageLink, false);
                } else {
                    // The suffix starts at the last "." anywhere in the link, so a link whose only
                    // dot is in the host, such as "a.b/c", gives ".b/c" and ends here.
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }

            }

            // Shown for any non-null, non-empty video link; both branches run so a recycled row
            // doesn't keep a stale icon.
            if (exercises.get(position).getVideoURL() != null && !exercises.get(position).getVideoURL().equalsIgnoreCase(""))
                UiHelper.showViews(holder.playIcon);
            else
                UiHelper.hideViews(holder.playIcon);
            // These texts must be set before the summary below, which reads them back from the
            // views rather than from the entry.
            holder.exerciseIdText.setText(exercises.get(position).getCustomerWorkoutExerciseId());
            holder.planNameText.setText(exercises.get(position).getCustomerWorkoutExercise());
            holder.bodyPartText.setText(exercises.get(position).getCustomerWorkoutExerciseBodyPart());
            holder.setsText.setText(exercises.get(position).getCustomerWorkoutExerciseSets());
            holder.timeText.setText(exercises.get(position).getCustomerWorkoutExerciseTime());
            // Reps show as a range when both bounds are present and differ, e.g. "8" and "12" give
            // "8 to 12". Equal bounds "10" and "10" give "10", and one blank bound shows the
            // other. Both blank, or either one null, show "--".
            if (exercises.get(position).getCustomerWorkoutExerciseReps() != null && exercises.get(position).getCustomerWorkoutExerciseMaxReps() != null) {
                if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("") && !exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equals(exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsText.setText(exercises.get(position).getCustomerWorkoutExerciseReps() + " to " + exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim());
                    } else if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equals(exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsText.setText("--");
                    } else {
                        holder.repsText.setText(exercises.get(position).getCustomerWorkoutExerciseReps());
                    }
                } else if (!exercises.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                    holder.repsText.setText(exercises.get(position).getCustomerWorkoutExerciseReps().trim());
                } else if (exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    holder.repsText.setText("--");
                } else {
                    holder.repsText.setText(exercises.get(position).getCustomerWorkoutExerciseMaxReps().trim());
                }
            } else {
                holder.repsText.setText("--");
            }


            // Weight follows the reps rules but also needs a non-null unit, which is appended.
            // "20" and "30" with "kg" give "20 to 30 kg", while "20" and "20" give "20 kg". A null
            // unit gives "--" even with weights set.
            if (exercises.get(position).getCustomerMinWeight() != null && exercises.get(position).getCustomerMaxWeight() != null && exercises.get(position).getCustomerWeightUnit() != null) {
                if (!exercises.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("") && !exercises.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    if (!exercises.get(position).getCustomerMinWeight().trim().equals(exercises.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightText.setText(exercises.get(position).getCustomerMinWeight() + " to " + exercises.get(position).getCustomerMaxWeight().trim() + " " + exercises.get(position).getCustomerWeightUnit());
                    } else if (!exercises.get(position).getCustomerMinWeight().trim().equals(exercises.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightText.setText("--");
                    } else {
                        holder.weightText.setText(exercises.get(position).getCustomerMinWeight() + " " + exercises.get(position).getCustomerWeightUnit());
                    }
                } else if (!exercises.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                    holder.weightText.setText(exercises.get(position).getCustomerMinWeight().trim() + " " + exercises.get(position).getCustomerWeightUnit());
                } else if (exercises.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    holder.weightText.setText("--");
                } else {
                    holder.weightText.setText(exercises.get(position).getCustomerMaxWeight().trim() + " " + exercises.get(position).getCustomerWeightUnit());
                }
            } else {
                holder.weightText.setText("--");
            }


            // The record area and both record labels are made visible on every bind so a recycled
            // row never carries them hidden from an earlier use.
            holder.recordLayout.setVisibility(View.VISIBLE);
            holder.addRecordText.setVisibility(View.VISIBLE);

            /**** Show default record layout ****/
            holder.recordedText.setVisibility(View.VISIBLE);

            // The summary is built from the shown texts, so "", "0" and "--" count as absent. Set
            // type "1" uses sets, reps and weight, "3" uses sets and reps, and "2" and "4" use
            // only the time. Any other or null type leaves it empty. Sets of exactly "1" read "1
            // Set".
            StringBuilder stringBuilder = new StringBuilder();
            if (exercises.get(position).getSetType() != null) {
                if (exercises.get(position).getSetType().equalsIgnoreCase("1")) {
                    if (!holder.setsText.getText().toString().trim().equalsIgnoreCase("") && !holder.setsText.getText().toString().trim().equalsIgnoreCase("0") && !holder.setsText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.setsText.getText().toString().trim().equalsIgnoreCase("1") ? holder.setsText.getText() + " Set -- " : holder.setsText.getText() + " Sets -- ");
                    if (!holder.repsText.getText().toString().trim().equalsIgnoreCase("") && !holder.repsText.getText().toString().trim().equalsIgnoreCase("0") && !holder.repsText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.repsText.getText() + " Reps -- ");
                    if (!holder.weightText.getText().toString().trim().equalsIgnoreCase("") && !holder.weightText.getText().toString().trim().equalsIgnoreCase("0") && !holder.weightText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.weightText.getText() + " Weight -- ");
                } else if (exercises.get(position).getSetType().equalsIgnoreCase("3")) {
                    if (!holder.setsText.getText().toString().trim().equalsIgnoreCase("") && !holder.setsText.getText().toString().trim().equalsIgnoreCase("0") && !holder.setsText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.setsText.getText().toString().trim().equalsIgnoreCase("1") ? holder.setsText.getText() + " Set -- " : holder.setsText.getText() + " Sets -- ");
                    if (!holder.repsText.getText().toString().trim().equalsIgnoreCase("") && !holder.repsText.getText().toString().trim().equalsIgnoreCase("0") && !holder.repsText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.repsText.getText() + " Reps -- ");
                } else if (exercises.get(position).getSetType().equalsIgnoreCase("2")) {
                    // Only "--" is skipped here, so an empty time text still adds a bare " -- "
                    // part.
                    if (!holder.timeText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.timeText.getText() + " -- ");
                }
                else if(exercises.get(position).getSetType().equalsIgnoreCase("4")){
                    if (!holder.timeText.getText().toString().trim().equalsIgnoreCase("--"))
                        stringBuilder.append(holder.timeText.getText() + " -- ");
                }
            }

            // The description layout is hidden on every bind, while the description text inside it
            // is shown or hidden on its own.
            UiHelper.hideViews(holder.descLayout);
                if (stringBuilder.length() > 0) {
                    UiHelper.showViews(holder.descText);
                    // Each part ends in " -- " (four characters) and only three are cut, so "3
                    // Sets -- 10 Reps -- " shows as "3 Sets -- 10 Reps " with one space left.
                    holder.descText.setText(stringBuilder.substring(0, stringBuilder.length() - 3));
                } else {
                    UiHelper.hideViews(holder.descText);
                }

                // The edit button shows only for entries whose single-exercise flag is "1", and
                // the editable check below can still hide it.
                if (exercises.get(position).getIsSingleExercise() != null && exercises.get(position).getIsSingleExercise().equalsIgnoreCase("1")) {
                    UiHelper.showViews(holder.editButton);
                } else {
                    UiHelper.hideViews(holder.editButton);
                }

                // Any non-null, non-empty note is shown with a "Note: " prefix.
                if (exercises.get(position).getNotes() != null && !exercises.get(position).getNotes().equalsIgnoreCase("")) {
                    UiHelper.showViews(holder.noteText);
                    holder.noteText.setText("Note: " + exercises.get(position).getNotes());
                } else {
                    UiHelper.hideViews(holder.noteText);
                }


            // The tag holds this bind's position for the listener to use; it stays right only
            // while entries aren't moved without a rebind.
            holder.imageLayout.setTag(position);
            holder.imageLayout.setOnClickListener(new WorkoutDetailsClickListener(this));

            // The recorded listener gets the position and holder directly, while the add-record
            // one gets only the holder.
            holder.recordedText.setOnClickListener(new ShowRecordedClickListener(this, position, holder));
            holder.addRecordText.setOnClickListener(new LogExerciseClickListener(this, holder));


            holder.editButton.setTag(position);
            // Each bind creates new listener objects, replacing the ones left on the recycled
            // views.
            holder.editButton.setOnClickListener(new EditExerciseClickListener(this));

            holder.deleteButton.setTag(position);
            holder.deleteButton.setOnClickListener(new AddExerciseClickListener(this));

            // When editable is false both buttons are hidden regardless of the flag above. When it
            // is true, the delete button's visibility is not touched here, so it keeps what the
            // layout or an earlier bind set.
            if (!editable) {
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            // Logs only the exception's localized message, not its stack trace, and the row stays
            // as bound so far.
            Logger.logError(ex.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return exercises.size();
    }

    /**
     * Declared as an inner class, not static, so its constructor can read the adapter's context
     * for the fonts.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public ImageView exerciseImage;
        public TextView exerciseIdText;
        public TextView planNameText;
        public TextView bodyPartText;
        public TextView setsText;
        public TextView setsLabel;
        public TextView repsText;
        public TextView repsLabel;
        public TextView weightText;
        public TextView weightLabel;
        public TextView timeText;
        public TextView timeLabel;
        public TextView recordedText;
        public TextView addRecordText;
        public LinearLayout recordLayout;
        public ImageView editButton;
        public ImageView deleteButton;
        public RelativeLayout roundLayout;
        public TextView roundTitle;
        public TextView roundSetTitle;
        public ImageView playIcon;
        public RelativeLayout imageLayout;
        public LinearLayout descLayout;
        public TextView descText;
        public TextView noteText;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            exerciseImage = itemView.findViewById(R.id.imgExercises);
            exerciseIdText = itemView.findViewById(R.id.txtExerciseId);
            planNameText = itemView.findViewById(R.id.txtPlanName);
            bodyPartText = itemView.findViewById(R.id.txtBodyPart);
            setsText = itemView.findViewById(R.id.txtSets);
            setsLabel = itemView.findViewById(R.id.lblSets);
            repsText = itemView.findViewById(R.id.txtReps);
            repsLabel = itemView.findViewById(R.id.lblReps);
            weightText = itemView.findViewById(R.id.txtWeight);
            weightLabel = itemView.findViewById(R.id.lblWeight);
            timeText = itemView.findViewById(R.id.txtTime);
            timeLabel = itemView.findViewById(R.id.lblTime);
            recordLayout = itemView.findViewById(R.id.linearRecord);
            recordedText = itemView.findViewById(R.id.txtRecorded);
            addRecordText = itemView.findViewById(R.id.txtAddRecord);
            editButton = itemView.findViewById(R.id.imgEdit);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            roundLayout = itemView.findViewById(R.id.relativeRound);
            roundTitle = itemView.findViewById(R.id.titleRound);
            roundSetTitle = itemView.findViewById(R.id.titleRoundSet);
            playIcon = itemView.findViewById(R.id.imgPlayIcon);
            imageLayout = itemView.findViewById(R.id.exerciseImagLayout);
            descLayout = itemView.findViewById(R.id.exerciseDesLayout);
            descText = itemView.findViewById(R.id.txtExerciseDesc);
            noteText = itemView.findViewById(R.id.lblNote);

            // Fonts are applied once when a row view is created, not on each bind.
            UiHelper.applyBoldFont(context, planNameText, setsLabel, repsLabel, timeLabel, weightLabel, addRecordText, recordedText);
            UiHelper.applyBoldFont(context, roundTitle, roundSetTitle);
            UiHelper.applyLightFont(context, noteText);

        }

    }

}
