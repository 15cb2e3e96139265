/*
 * RecyclerView adapter that lists exercises a trainer can add to a workout plan day. Each bound
 * row shows the exercise's image or a placeholder, a play icon when a video URL exists, its body
 * part, name and id, and a colored add button. Row positions are stored as view tags so the click
 * listeners can find the exercise. The add button goes through ExerciseItemClickListener, which
 * uses the callback if one was given and otherwise starts an activity with the plan fields held
 * here.
 */
package app.trainer.workout.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;

import java.util.ArrayList;

public class WorkoutExerciseAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images, read colors and start activities, and the holder also
     * uses it to apply its font.
     */
    public Context context;
    /**
     * Rebuilt and started by ExerciseItemClickListener on each add click when no callback is set.
     */
    public Intent intent;
    /**
     * Backs every row and must be non-null, since getItemCount reads its size. It is also passed
     * whole to the add-exercise screen.
     */
    public ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseList;
    public String workoutPlanId;
    public String selectDay;
    public String workoutPlanName;
    public String clientId;
    /**
     * Passed through as the sequenceForEdit extra. It is 1 unless the second constructor supplies
     * another value.
     */
    public int sequenceForEdit = 1;
    /**
     * When non-null, add clicks are delivered here instead of starting an activity, and the first
     * constructor leaves it null.
     */
    public ActionCallback callback;


    /**
     * Constructor for the plain plan flow: with no client, sequence 1 and no callback, add clicks
     * always open the information screen.
     */
    public WorkoutExerciseAdapter(Context context, ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseList
            , String workoutPlanId, String selectDay, String workoutPlanName) {
        this.context = context;
        this.exerciseList = exerciseList;
        this.workoutPlanId = workoutPlanId;
        this.selectDay = selectDay;
        this.workoutPlanName = workoutPlanName;
        clientId = "";
        sequenceForEdit = 1;

    }
    /**
     * Constructor for the client flow, where a non-null callback switches add clicks to the
     * callback path.
     */
    public WorkoutExerciseAdapter(Context context, ArrayList<BodyPartCategoryExerciseListDO.ExerciseList> exerciseList
            ,String workoutPlanId,String selectDay,String workoutPlanName,String clientId,int sequenceForEdit,ActionCallback callback) {
        this.context=context;
        this.exerciseList = exerciseList;
        this.workoutPlanId=workoutPlanId;
        this.selectDay=selectDay;
        this.workoutPlanName=workoutPlanName;
        this.clientId = clientId;
        this.sequenceForEdit=sequenceForEdit;
        this.callback=callback;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is not consulted.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.workout_add_exercises_list_raw, parent, false);
        WorkoutExerciseAdapter.WorkoutExerciseViewHolder myHolder = new WorkoutExerciseAdapter.WorkoutExerciseViewHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        WorkoutExerciseAdapter.WorkoutExerciseViewHolder myHolder = (WorkoutExerciseAdapter.WorkoutExerciseViewHolder) holder;

        // Any exception while binding is logged, and the rest of that row is left unbound.
        try {
            // A null or empty value, one with no ".", or the bare base address on the next line
            // means no image.
            if (exerciseList.get(position).getExerciseGif() != null && exerciseList.get(position).getExerciseGif().contains(".") &&
                    !exerciseList.get(position).getExerciseGif().trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                // The extension is taken from the last dot and matched ignoring case, so
                // "squat.GIF" gives ".GIF".
                String ext = exerciseList.get(position).getExerciseGif().substring(exerciseList.get(position).getExerciseGif().lastIndexOf("."));

                // ".gif" goes through the rounded loader, and ".jpg", ".jpeg" and ".png" go
                // through the plain loader. Anything else, such as "squat.webp", falls back to the
                // placeholder.
                if (ext.equalsIgnoreCase(".gif"))
                    UiHelper.loadRoundedImage(context, myHolder.exerciseImage, exerciseList.get(position).getExerciseGif());
                else if (ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg") || ext.equalsIgnoreCase(".png"))
                    UiHelper.loadImage(context, myHolder.exerciseImage, exerciseList.get(position).getExerciseGif());
                else
                    myHolder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            } else
                myHolder.exerciseImage.setImageResource(R.drawable.image_placeholder);

            // The play icon shows only for a non-null, non-empty video URL. It is toggled both
            // ways because holders are recycled and may still show the previous row's state.
            if (exerciseList.get(position).getVideoURL() != null && !exerciseList.get(position).getVideoURL().equalsIgnoreCase(""))
                UiHelper.showViews(myHolder.playIcon);
            else
                UiHelper.hideViews(myHolder.playIcon);

            // "0" marks a multi-series exercise, and any other value, null included, counts as
            // single.
            if ("0".equalsIgnoreCase(exerciseList.get(position).getIsSingleExercise())) {
                myHolder.exerciseTypeLabel.setText("Multi-series exercise");
                myHolder.exerciseTypeLabel.setTextColor(context.getResources().getColor(R.color.appYellow));
            } else {
                myHolder.exerciseTypeLabel.setText("Single Exercise");
                myHolder.exerciseTypeLabel.setTextColor(context.getResources().getColor(R.color.trainerIdentify));
            }

            UiHelper.hideViews(myHolder.exerciseTypeLabel);

            myHolder.bodyPartText.setText(exerciseList.get(position).getCustomerWorkoutExerciseBodyPart());
            myHolder.planNameText.setText(exerciseList.get(position).getCustomerWorkoutExercise());
            myHolder.exerciseIdText.setText(exerciseList.get(position).getCustomerWorkoutExerciseId());
            myHolder.addExerciseButton.setTextColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.white));
            myHolder.addExerciseButton.setBackgroundResource(R.drawable.rounded_corners);

            // These padding values are raw pixels, not dp.
            myHolder.addExerciseButton.setPadding(20, 10, 20, 10);
            // The cast requires rounded_corners to inflate as a GradientDrawable. Otherwise a
            // ClassCastException ends this bind in the catch below.
            GradientDrawable drawable = (GradientDrawable) myHolder.addExerciseButton.getBackground();
            drawable.setColor(context.getResources().getColor(R.color.trainerIdentify));

            // Both tags carry the position captured at bind time, and the click listeners read it
            // back to index exerciseList. Fresh listener objects are attached on every bind.
            myHolder.exerciseImageLayout.setTag(position);
            myHolder.exerciseImageLayout.setOnClickListener(new WorkoutDetailsClickListener2(WorkoutExerciseAdapter.this));


            myHolder.addExerciseButton.setTag(position);
            myHolder.addExerciseButton.setOnClickListener(new ExerciseItemClickListener(WorkoutExerciseAdapter.this,myHolder));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    /**
     * An inner, non-static class, so the constructor can reach the adapter's context to apply the
     * regular font to the type label.
     */
    public class WorkoutExerciseViewHolder extends RecyclerView.ViewHolder {

        public ImageView exerciseImage, playIcon;
        public TextView exerciseIdText, planNameText, bodyPartText, addExerciseButton, exerciseTypeLabel;
        public RelativeLayout exerciseImageLayout;
        public LinearLayout mainView;


        public WorkoutExerciseViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per holder, and a missing id in
            // workout_add_exercises_list_raw leaves that field null.
            mainView = itemView.findViewById(R.id.mainView);
            exerciseImage = itemView.findViewById(R.id.imgExercises);
            playIcon = itemView.findViewById(R.id.imgPlayIcon);
            exerciseIdText = itemView.findViewById(R.id.txtExerciseId);
            planNameText = itemView.findViewById(R.id.txtPlanName);
            bodyPartText = itemView.findViewById(R.id.txtBodyPart);
            addExerciseButton = itemView.findViewById(R.id.txtAddExercise);
            exerciseImageLayout = itemView.findViewById(R.id.exerciseImagLayout);
            exerciseTypeLabel = itemView.findViewById(R.id.exerciseTypeLbl);

            UiHelper.applyRegularFont(context, exerciseTypeLabel);

        }
    }

    @Override
    public int getItemCount() {
        // Counts every exercise, so a null list throws here.
        return exerciseList.size();
    }


}
