/*
 * Binds each CheckoutExerciseDO to a row: the name as given, the total sets followed by " sets",
 * the best set after "Best set: ", and a rounded image when one is given. Rows are read from the
 * exercises list on every bind.
 */
package app.workout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.workout.CheckoutExerciseDO;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

/**
 * The exercises of a finished session on the checkout summary: image, name, sets and best set.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseHolder> {

    public Context context;
    public List<CheckoutExerciseDO> exercises;

    public ExerciseAdapter(Context context, List<CheckoutExerciseDO> exercises) {
        this.context = context;
        this.exercises = exercises;
    }

    public class ExerciseHolder extends RecyclerView.ViewHolder {
        public ImageView exerciseImage;
        public TextView nameText, setsText, bestSetText;

        public ExerciseHolder(View view) {
            super(view);
            exerciseImage = view.findViewById(R.id.exerciseImage);
            nameText = view.findViewById(R.id.txtExerciseName);
            setsText = view.findViewById(R.id.txtTotalSets);
            bestSetText = view.findViewById(R.id.txtBestSet);
        }
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new ExerciseHolder(LayoutInflater.from(context).inflate(R.layout.checkout_exercise_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        try {
            CheckoutExerciseDO exercise = exercises.get(position);
            holder.nameText.setText(exercise.getExerciseName());
            // A total of 4 shows as "4 sets".
            holder.setsText.setText(exercise.getTotalSets() + " sets");
            holder.bestSetText.setText("Best set: " + exercise.getBestSet());
            // A null or empty image clears the drawable, so a reused row does not show the
            // previous exercise's picture.
            if (exercise.getExerciseImage() != null && !exercise.getExerciseImage().equals("")) {
                UiHelper.loadRoundedImage(context, holder.exerciseImage, exercise.getExerciseImage());
            } else {
                holder.exerciseImage.setImageDrawable(null);
            }
        } catch (Exception e) {
            // A failure is only logged, and the row keeps whatever it showed before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return exercises == null ? 0 : exercises.size();
    }
}
