/*
 * Binds the exercises of one workout day into recycler rows, one row per list entry. Each row
 * shows the exercise image or a placeholder, a play icon when a video URL exists, an optional
 * round header, and the sequence number, sets, reps, weight and time. A summary line is then built
 * from those texts by set type. Open, edit and delete listeners are attached per position, and
 * "history" mode hides edit and delete. Fonts are applied once per holder, using the adapter's
 * context.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.WorkoutDaysPlanListDO;

import java.util.ArrayList;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

public class WorkoutExercisesAdapter extends RecyclerView.Adapter<WorkoutExercisesAdapter.ExerciseViewHolder> {

    public Context context;
    /**
     * Compared with "history", ignoring case, on every bind. A null value throws inside the bind,
     * so the row keeps only what was set before that point, plus its listeners.
     */
    public String  screenMode;
    public String  planName;
    public ActionCallback          listener;
    /**
     * Each entry is one row. The constructor keeps this list itself, so later changes to it reach
     * the rows only after the adapter is notified.
     */
    public ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays;

    public WorkoutExercisesAdapter(Context context, ArrayList<WorkoutDaysPlanListDO.CustomerDaysWorkoutDO.WorkoutDaysDO> workoutDays,
                                   String day, String customerId, String dayId, String planName, String screenMode, ActionCallback listener) {
        this.context = context;
        this.workoutDays = workoutDays;
        this.listener = listener;
        this.planName = planName;
        this.screenMode = screenMode;
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View                  itemView;
        LayoutInflater        inflater = LayoutInflater.from(context);

        // With attachToRoot false, the parent only supplies layout params, and the RecyclerView
        // attaches the row itself.
        itemView = inflater.inflate(R.layout.workout_exercises_list_raw, parent, false);

        return new ExerciseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, final int position) {
        StringBuilder      stringBuilder;
        // Any exception while binding is logged. Views set before the failure keep their new
        // values, and the rest keep what the recycled holder last showed. The click listeners
        // are still bound to this position.
        try {
            // Bind Data
            if (workoutDays.get(position).getExerciseGif() != null && workoutDays.get(position).getExerciseGif().contains(".") && !workoutDays.get(position).getExerciseGif().trim().equalsIgnoreCase("https://www.yourdigitallift.com/static/")) {
                // The extension runs from the last "." to the end.
                if (workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    // For example, "a/b.GIF" yields ".GIF", which matches ignoring case and is
                    // loaded as a rounded image.
                    UiHelper.loadRoundedImage(context, holder.exerciseImage, workoutDays.get(position).getExerciseGif());
                } else if (workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                        workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".jpeg") ||
                        workoutDays.get(position).getExerciseGif().substring(workoutDays.get(position).getExerciseGif().lastIndexOf(".")).equalsIgnoreCase(".png")) {
                    // JPG, JPEG and PNG go through the options loader with false as its last
                    // argument. Any other extension, such as ".webp", falls through to the
                    // placeholder.
                    UiHelper.loadRoundedImageWithOptions(context, holder.exerciseImage,workoutDays.get(position).getExerciseGif(), false);
                } else {
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }
            } else {
                // A null or empty value, one with no ".", or the bare base path checked above
                // counts as having no image.
                holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            }

            // The play icon is hidden only for a null or exactly empty URL, so a URL of spaces
            // still shows it.
            if (workoutDays.get(position).getVideoURL() !=null && !workoutDays.get(position).getVideoURL().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.playIcon);
            } else {
                UiHelper.hideViews(holder.playIcon);
            }
            // On a header row, the sets value is trimmed without a null check, so a null sets
            // value throws here.
            if (workoutDays.get(position).isHeader()) {
                if (workoutDays.get(position).getCustomerRoundUnit() !=null && !workoutDays.get(position).getCustomerRoundUnit().trim().equalsIgnoreCase("")) {
                    holder.roundTitle.setText(workoutDays.get(position).getCustomerRoundUnit());
                    // Only exactly "1" after trimming is singular: " 1 " becomes "1 Set" and "3"
                    // becomes "3 Sets".
                    if (workoutDays.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.roundSetTitle.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Set");
                    } else {
                        holder.roundSetTitle.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets");
                    }
                } else {
                    // A null or blank round unit falls back to this fixed title, with the same
                    // sets wording.
                    holder.roundTitle.setText("Regular/Uncategorized Exercises");
                    if (workoutDays.get(position).getCustomerWorkoutExerciseSets().trim().equalsIgnoreCase("1")) {
                        holder.roundSetTitle.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Set");
                    } else {
                        holder.roundSetTitle.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets().trim() + " Sets");
                    }
                }
                holder.roundLayout.setVisibility(View.VISIBLE);
            } else {
                // Non-header rows hide the banner so a recycled header holder does not carry it
                // over.
                holder.roundLayout.setVisibility(View.GONE);
            }
            holder.exerciseIdView.setText(workoutDays.get(position).getCustomerWorkoutExerciseId());
            holder.planNameView.setText(workoutDays.get(position).getCustomerWorkoutExercise());
            holder.bodyPartView.setText(workoutDays.get(position).getCustomerWorkoutExerciseBodyPart());
            holder.seqNoView.setVisibility(View.VISIBLE);
            // A count of 7777 or 0 falls back to the one-based list position, so the third row
            // with count 0 shows "Sequence No : 3".
            if (workoutDays.get(position).getRoundSeqCount() != 7777 && workoutDays.get(position).getRoundSeqCount() !=0) {
                holder.seqNoView.setText("Sequence No : "+ workoutDays.get(position).getRoundSeqCount());
            } else {
                holder.seqNoView.setText("Sequence No : "+String.valueOf(position + 1));
            }
            // Sets and time are shown as given. The summary below reads these texts back from the
            // views, not from the model.
            holder.setsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseSets());
            holder.timeView.setText(workoutDays.get(position).getCustomerWorkoutExerciseTime());
            // Both reps values must be non-null. If both are non-blank and differ, "8" and "12"
            // give "8 to 12". If they are equal after trimming, the min value is shown once.
            if (workoutDays.get(position).getCustomerWorkoutExerciseReps() !=null  && workoutDays.get(position).getCustomerWorkoutExerciseMaxReps() !=null) {
                if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("") && !workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                    if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equals(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps() + " to " + workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim());
                    } else if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equals(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim())) {
                        holder.repsView.setText("--");
                    } else {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps());
                    }
                } else {
                    // At least one reps value is blank here. The min wins when it has text, then
                    // the max, and "--" appears only when both are blank.
                    if (!workoutDays.get(position).getCustomerWorkoutExerciseReps().trim().equalsIgnoreCase("")) {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseReps().trim());
                    } else if (workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim().equalsIgnoreCase("")) {
                        holder.repsView.setText("--");
                    } else {
                        holder.repsView.setText(workoutDays.get(position).getCustomerWorkoutExerciseMaxReps().trim());
                    }
                }
            } else {
                // A null in either reps value shows "--", even when the other value is set.
                holder.repsView.setText("--");
            }

            // Min, max and unit must all be non-null. For example, min "10", max "20" and unit
            // "kg" give "10 to 20 kg", while "10" and "10" give "10 kg".
            if (workoutDays.get(position).getCustomerMinWeight() !=null  && workoutDays.get(position).getCustomerMaxWeight() !=null && workoutDays.get(position).getCustomerWeightUnit() !=null) {
                if (!workoutDays.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("") && !workoutDays.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                    if (!workoutDays.get(position).getCustomerMinWeight().trim().equals(workoutDays.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight() + " to " + workoutDays.get(position).getCustomerMaxWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());
                    } else if (!workoutDays.get(position).getCustomerMinWeight().trim().equals(workoutDays.get(position).getCustomerMaxWeight().trim())) {
                        holder.weightView.setText("--");
                    }
                    else {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight() + " " + workoutDays.get(position).getCustomerWeightUnit());
                    }
                } else {
                    // With one weight blank, the other is shown with the unit: min "15" and blank
                    // max give "15 kg".
                    if (!workoutDays.get(position).getCustomerMinWeight().trim().equalsIgnoreCase("")) {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMinWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());
                    } else if (workoutDays.get(position).getCustomerMaxWeight().trim().equalsIgnoreCase("")) {
                        holder.weightView.setText("--");
                    } else {
                        holder.weightView.setText(workoutDays.get(position).getCustomerMaxWeight().trim() + " " + workoutDays.get(position).getCustomerWeightUnit());
                    }
                }
            } else {
                // A null unit shows "--" even when both weights are set.
                holder.weightView.setText("--");
            }

            // The summary is built from the view texts set above, so it repeats their formatting.
            // Each part ends in " -- ".
            stringBuilder = new StringBuilder();
            if (workoutDays.get(position).getSetType() !=null) {
                // Set type "1" lists sets, reps and weight, and "3" lists sets and reps. "2" and
                // "4" list only the time, and any other value or null leaves the summary empty.
                if (workoutDays.get(position).getSetType().equalsIgnoreCase("1")) {
                    // Sets text that is blank, "0" or "--" adds no part. The same rule applies to
                    // reps and weight below.
                    if (!holder.setsView.getText().toString().trim().equalsIgnoreCase("") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("0") &&
                            !holder.setsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        if (holder.setsView.getText().toString().trim().equalsIgnoreCase("1")) {
                            // For example, sets "3", reps "8 to 12" and weight "10 kg" build "3
                            // Sets -- 8 to 12 Reps -- 10 kg Weight -- ".
                            stringBuilder.append(holder.setsView.getText() + " Set -- ");
                        } else {
                            stringBuilder.append(holder.setsView.getText() + " Sets -- ");
                        }
                    }
                    if (!holder.repsView.getText().toString().trim().equalsIgnoreCase("") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("0") &&
                            !holder.repsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        stringBuilder.append(holder.repsView.getText() + " Reps -- ");
                    }
                    if (!holder.weightView.getText().toString().trim().equalsIgnoreCase("") && !holder.weightView.getText().toString().trim().equalsIgnoreCase("0") &&
                            !holder.weightView.getText().toString().trim().equalsIgnoreCase("--")) {
                        stringBuilder.append(holder.weightView.getText() + " Weight -- ");
                    }
                }
                else if (workoutDays.get(position).getSetType().equalsIgnoreCase("3")) {
                    if (!holder.setsView.getText().toString().trim().equalsIgnoreCase("") && !holder.setsView.getText().toString().trim().equalsIgnoreCase("0") &&
                            !holder.setsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        if (holder.setsView.getText().toString().trim().equalsIgnoreCase("1")) {
                            stringBuilder.append(holder.setsView.getText() + " Set -- ");
                        } else {
                            stringBuilder.append(holder.setsView.getText() + " Sets -- ");
                        }
                    }
                    if (!holder.repsView.getText().toString().trim().equalsIgnoreCase("") && !holder.repsView.getText().toString().trim().equalsIgnoreCase("0") &&
                            !holder.repsView.getText().toString().trim().equalsIgnoreCase("--")) {
                        stringBuilder.append(holder.repsView.getText() + " Reps -- ");
                    }
                }
                else if (workoutDays.get(position).getSetType().equalsIgnoreCase("2")) {
                    // Time is skipped only when it is "--", so any other time text, empty or not,
                    // adds a part.
                    if (!holder.timeView.getText().toString().trim().equalsIgnoreCase("--")) {
                        stringBuilder.append(holder.timeView.getText() + " -- ");
                    }
                }
                else if (workoutDays.get(position).getSetType().equalsIgnoreCase("4")) {
                    if (!holder.timeView.getText().toString().trim().equalsIgnoreCase("--")) {
                        stringBuilder.append(holder.timeView.getText() + " -- ");
                    }
                }
            }
            // descLayout is hidden on every bind, while descView is shown or hidden by whether a
            // summary was built.
            UiHelper.hideViews(holder.descLayout);
            if (stringBuilder.length() > 0) {
                UiHelper.showViews(holder.descView);
                // Dropping the last three characters removes the trailing " --" but keeps one
                // space, so "3 Sets -- " becomes "3 Sets ".
                holder.descView.setText(stringBuilder.substring(0, stringBuilder.length() - 3));
            } else {
                UiHelper.hideViews(holder.descView);
            }
            // Only a single-exercise flag equal to "1", ignoring case, shows the edit icon.
            if (workoutDays.get(position).getIsSingleExercise() !=null && workoutDays.get(position).getIsSingleExercise().equalsIgnoreCase("1")) {
                UiHelper.showViews(holder.editImage);
            } else {
                UiHelper.hideViews(holder.editImage);
            }
            if (workoutDays.get(position).getNotes() !=null && !workoutDays.get(position).getNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(holder.noteView);
                holder.noteView.setText("Note: "+workoutDays.get(position).getNotes());
            } else {
                // The note text is cleared as well as hidden, so a recycled holder does not keep
                // the last row's note.
                holder.noteView.setText("");
                UiHelper.hideViews(holder.noteView);
            }
            // This runs after the edit check, so in history mode it overrides an edit icon shown
            // above. Outside history mode this method never changes the delete icon's visibility.
            if (screenMode.equalsIgnoreCase("history")) {
                UiHelper.hideViews(holder.editImage, holder.deleteImage);
            }
            // The tag carries the position to the details listener, which is given only the
            // adapter. Edit and delete get the position directly.
            holder.imageLayout.setTag(position);
            holder.imageLayout.setOnClickListener(new OpenWorkoutDetailsListener(this));
            holder.editImage.setOnClickListener(new EditExerciseListener(this, position));
            holder.deleteImage.setOnClickListener(new DeleteExerciseListener(this, position));
        }
        catch(Exception exception) {
            // Only the exception's localized message is logged, without the stack trace.
            Logger.logError(exception.getLocalizedMessage());
            holder.imageLayout.setTag(position);
            holder.imageLayout.setOnClickListener(new OpenWorkoutDetailsListener(this));
            holder.editImage.setOnClickListener(new EditExerciseListener(this, position));
            holder.deleteImage.setOnClickListener(new DeleteExerciseListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        // Every entry counts as one row, header entries included, since a header is a flag on an
        // exercise entry and shares its row.
        return workoutDays.size();
    }

    /**
     * An inner class, so its constructor can reach the adapter's context for fonts. Each holder
     * therefore keeps a reference to its adapter.
     */
    public class ExerciseViewHolder extends RecyclerView.ViewHolder {

        public ImageView      exerciseImage;
        public TextView       planNameView;
        public TextView       exerciseIdView;
        public TextView       bodyPartView;
        public TextView       seqNoView;
        public TextView       setsView;
        public TextView       setsLabel;
        public TextView       noteView;
        public TextView       roundTitle;
        public TextView       roundSetTitle;
        public TextView       repsLabel;
        public TextView       repsView;
        public TextView       timeView;
        public TextView       timeLabel;
        public TextView       weightLabel;
        public TextView       weightView;
        public TextView       descView;
        public ImageView      editImage;
        public ImageView      deleteImage;
        public ImageView      playIcon;
        public RelativeLayout imageLayout;
        public RelativeLayout roundLayout;
        public LinearLayout   descLayout;
        public LinearLayout   setLayout;

        public ExerciseViewHolder(View itemView) {
            super(itemView);

            // Each view is looked up once per holder, by id in the inflated row layout. An id
            // missing from that layout leaves its field null, and the bind then throws when it
            // uses that field.
            planNameView = itemView.findViewById(R.id.txtPlanName);
            exerciseIdView = itemView.findViewById(R.id.txtExerciseId);
            bodyPartView = itemView.findViewById(R.id.txtBodyPart);
            exerciseImage = itemView.findViewById(R.id.imgExercises);
            seqNoView = itemView.findViewById(R.id.txtSeqNo);
            setsView = itemView.findViewById(R.id.txtSets);
            setsLabel = itemView.findViewById(R.id.lblSets);
            repsView = itemView.findViewById(R.id.txtReps);
            repsLabel = itemView.findViewById(R.id.lblReps);
            weightView = itemView.findViewById(R.id.txtWeight);
            weightLabel = itemView.findViewById(R.id.lblWeight);
            timeView = itemView.findViewById(R.id.txtTime);
            timeLabel = itemView.findViewById(R.id.lblTime);
            editImage = itemView.findViewById(R.id.imgEdit);
            deleteImage = itemView.findViewById(R.id.imgDelete);
            roundLayout = itemView.findViewById(R.id.relativeRound);
            roundTitle= itemView.findViewById(R.id.titleRound);
            roundSetTitle = itemView.findViewById(R.id.titleRoundSet);
            setLayout = itemView.findViewById(R.id.linearSet);
            playIcon = itemView.findViewById(R.id.imgPlayIcon);
            imageLayout = itemView.findViewById(R.id.exerciseImagLayout);
            descLayout = itemView.findViewById(R.id.exerciseDesLayout);
            descView = itemView.findViewById(R.id.txtExerciseDesc);
            noteView = itemView.findViewById(R.id.lblNote);

            // Fonts are applied here once per created holder rather than on every bind, so
            // recycled rows keep them.
            UiHelper.applyBoldFont(context, planNameView, setsLabel, repsLabel, timeLabel, weightLabel);
            UiHelper.applyBoldFont(context, roundTitle,roundSetTitle);
            UiHelper.applyLightFont(context, noteView);
        }
    }
}
