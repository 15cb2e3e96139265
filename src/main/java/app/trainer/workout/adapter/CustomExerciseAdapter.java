/*
 * Binds a list of custom exercises into RecyclerView cards, each showing an image or placeholder,
 * a play icon when an in-app video URL exists, the name, optional body part, category and filter
 * lines, the creation date and a type badge. onBindViewHolder reads the item at the given position
 * and wires the edit, delete, view and card clicks to listener objects built with this adapter and
 * that position, so they reach the shared context and exercises list through it. The list is held
 * by reference, and getItemCount reads its current size. Any exception during binding is caught
 * and logged, leaving that row partly bound.
 */
package app.trainer.workout.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;

import java.util.ArrayList;

public class CustomExerciseAdapter extends RecyclerView.Adapter<CustomExerciseAdapter.CustomExerciseViewHolder> {
    public Context context;
    /**
     * Must not be null, since getItemCount calls size on it; changes to it need a notify call on
     * this adapter before the rows match.
     */
    public ArrayList<CustomExerciseListDO.CustomExerciseList> exercises;
    public ActionCallback imageLoader;

    public CustomExerciseAdapter(Context c,
                                 ArrayList<CustomExerciseListDO.CustomExerciseList> h, ActionCallback cb) {
        this.context = c;
        this.exercises = h;
        this.imageLoader = cb;
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public CustomExerciseAdapter.CustomExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving attachment to the RecyclerView.
        View itemView = LayoutInflater.
                from(context).
                inflate(R.layout.show_custom_exercerise_list_raw, parent, false);

        CustomExerciseAdapter.CustomExerciseViewHolder viewHolder = new CustomExerciseAdapter.CustomExerciseViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomExerciseAdapter.CustomExerciseViewHolder holder, final int position) {
        try
        {
            CustomExerciseListDO.CustomExerciseList singleItem = exercises.get(position);
            // Hidden first on every bind so a recycled holder drops the previous row's state; both
            // branches below show it again.
            UiHelper.hideViews(holder.exerciseImage);

            // A null or empty image, one with no ".", or the bare base address with no file name,
            // gets the placeholder.
            if(singleItem.getExerciseImage() != null && singleItem.getExerciseImage().contains(".") && !singleItem.getExerciseImage().trim().equalsIgnoreCase("https://www.fitness-portal.example/static/"))
            {
                UiHelper.showViews(holder.exerciseImage);
                // The extension is the text from the last "." onward, compared case-insensitively:
                // "squat.GIF" gives ".GIF" and takes the rounded loader, "row.jpeg" takes the
                // plain loader, and "x.webp" falls to the placeholder.
                if(singleItem.getExerciseImage().substring(singleItem.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".gif"))
                {
                    UiHelper.loadRoundedImage(context, holder.exerciseImage, singleItem.getExerciseImage());
                }
                else if(singleItem.getExerciseImage().substring(singleItem.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".jpg") ||
                        singleItem.getExerciseImage().substring(singleItem.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".jpeg") ||
                        singleItem.getExerciseImage().substring(singleItem.getExerciseImage().lastIndexOf(".")).equalsIgnoreCase(".png"))
                {
                    UiHelper.loadImage(context, holder.exerciseImage, singleItem.getExerciseImage());
                }
                else
                {
                    holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
                }
            }
            else
            {
                UiHelper.showViews(holder.exerciseImage);
                holder.exerciseImage.setImageResource(R.drawable.image_placeholder);
            }

            // A whitespace-only URL counts as present and shows the play icon.
            if(singleItem.getInAppVideoURL() != null && !singleItem.getInAppVideoURL().equals(""))
            {
                UiHelper.showViews(holder.playImage);
            }
            else
            {
                UiHelper.hideViews(holder.playImage);
            }

            holder.nameText.setText(singleItem.getExerciseName());

            // Only null or exactly empty text hides the line; whitespace still shows the label,
            // and the same rule holds for category and filter.
            if(singleItem.getExerciseBodyPart() != null && !singleItem.getExerciseBodyPart().equalsIgnoreCase(""))
            {
                UiHelper.showViews(holder.bodyPartText);
                holder.bodyPartText.setText("BodyPart : "+singleItem.getExerciseBodyPart());
            }
            else
            {
                UiHelper.hideViews(holder.bodyPartText);
            }

            if(singleItem.getExerciseCategory() != null && !singleItem.getExerciseCategory().equalsIgnoreCase(""))
            {
                UiHelper.showViews(holder.categoryText);
                holder.categoryText.setText("Category : "+singleItem.getExerciseCategory());
            }
            else
            {
                UiHelper.hideViews(holder.categoryText);
            }

            if(singleItem.getExerciseFilter() != null && !singleItem.getExerciseFilter().equalsIgnoreCase(""))
            {
                UiHelper.showViews(holder.filterText);
                holder.filterText.setText("Filter : "+singleItem.getExerciseFilter());
            }
            else
            {
                UiHelper.hideViews(holder.filterText);
            }

            // The date is concatenated as is, so a null date renders as "Created On null".
            holder.createdText.setText("Created On "+singleItem.getCreatedDate());

            // The background is set before getBackground so the cast to GradientDrawable applies
            // to the rounded_corners drawable; if that resource is not a shape drawable the cast
            // throws and the catch logs it. Padding is set afterwards because setting a background
            // can replace the view's padding.
            holder.typeText.setBackgroundResource(R.drawable.rounded_corners);
            holder.typeText.setPadding(20, 10, 20, 10);
            GradientDrawable gradientDrawable = (GradientDrawable)holder.typeText.getBackground();
            holder.typeText.setTextColor(context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.white));

            // Only "0" means multi-series, and every other value, "" included, shows as single. A
            // null value also shows as single.
            if ("0".equalsIgnoreCase(exercises.get(position).getIsSingleExercise())) {
                holder.typeText.setText("Multi-series exercise");
                gradientDrawable.setColor(context.getResources().getColor(R.color.appYellow));
            } else {
                holder.typeText.setText("Single Exercise");
                gradientDrawable.setColor(context.getResources().getColor(R.color.trainerIdentify));
            }

            UiHelper.hideViews(holder.typeText);

            // Each listener keeps the position from bind time, so inserting or removing items must
            // be followed by a notify call that rebinds, or clicks act on the old index.
            holder.editImage.setOnClickListener(new EditExerciseClickListener2(this, position));
            holder.deleteImage.setOnClickListener(new DeleteExerciseClickListener(this, position));
            // The position is also stored as the view's tag, so handlers can read it from the
            // clicked view.
            holder.viewText.setTag(position);
            holder.viewText.setOnClickListener(new WorkoutDetailsLaunchListener(this, position));
            holder.cardView.setTag(position); // Attach position to cardView
            holder.cardView.setOnClickListener(new WorkoutDetailsOpenListener(this, position));
            holder.viewText.setTag(position);
            holder.viewText.setOnClickListener(new WorkoutDetailsLaunchListener(this, position));

            // The details layout is hidden on every bind, including recycled rows.
            UiHelper.hideViews(holder.detailsLayout);
            UiHelper.hideViews(holder.typeText);
        }
        catch (Exception e)
        {
            // Catches any failure, such as an index past a list that shrank without a notify call
            // or a null view from a missing id; only the message is logged.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Looks each row view up once per inflated layout so binding does no findViewById; as an inner
     * class it keeps a reference to the adapter.
     */
    public class CustomExerciseViewHolder extends RecyclerView.ViewHolder{
        public ImageView exerciseImage, editImage, deleteImage, playImage;
        public TextView nameText, createdText, viewText = null, filterText = null, bodyPartText = null, categoryText = null;
        public TextView typeText;
        public RelativeLayout detailsLayout;
        public CardView cardView;
        public CustomExerciseViewHolder(View view) {
            super(view);

            // Each id must exist in show_custom_exercerise_list_raw, or the field is null and
            // binding throws into the adapter's catch.
            cardView = view.findViewById(R.id.cardviewExercise);

            exerciseImage = view.findViewById(R.id.imgExercises);
            playImage = view.findViewById(R.id.playImg);
            nameText = view.findViewById(R.id.txtPlanName);

            editImage = view.findViewById(R.id.imgEdit);
            deleteImage = view.findViewById(R.id.imgDelete);

            createdText = view.findViewById(R.id.txtCreated);
            bodyPartText = view.findViewById(R.id.txtBodyPart);
            categoryText = view.findViewById(R.id.txtCategory);
            filterText = view.findViewById(R.id.txtFilter);

            viewText = view.findViewById(R.id.txtView);

            typeText = view.findViewById(R.id.exerciseTypeLbl);
            detailsLayout = view.findViewById(R.id.viewDetailsLayout);
        }
    }
}
