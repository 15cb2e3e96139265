/*
 * Shows a fixed set of analysis menu entries in a RecyclerView, one row per string in items.
 * onCreateViewHolder inflates a client_analysis_list row and AnalysisViewHolder caches its views.
 * onBindViewHolder then hides the row's loading spinner, picks an icon by matching the row's
 * string exactly, writes that string as the label, and attaches an AnalysisClickListener built
 * from this adapter and the holder. The item count follows the size of the list the adapter was
 * given.
 */
package app.client.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;

import app.common.Logger;
import app.common.UiHelper;

import java.util.List;

/**
 * Adapter to set the images and data inside the recyclerview and
 * also sets the item click listener
 */
public class AnalysisListAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<String> items;
    public String heading, subheading;
    public Intent intent;

    /**
     * Keeps the caller's list reference, so later changes to that list show up once the
     * RecyclerView is notified; heading and subheading are stored as given.
     */
    public AnalysisListAdapter(@NonNull Context context, @NonNull List<String> items, @NonNull String heading,
                               @NonNull String subheading) {
        this.context = context;
        this.heading = heading;
        this.items = items;
        this.subheading = subheading;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while
        // passing parent still lets the row's layout params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.client_analysis_list, parent, false);
        return new AnalysisViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        AnalysisViewHolder analysisViewHolder = (AnalysisViewHolder) holder;

        // Any failure while binding is only logged, leaving the row partly bound. Examples are a
        // null item string, since a switch on null throws NullPointerException, or a view id
        // missing from the layout.
        try {

            // The spinner is hidden on every bind, so a recycled row never keeps it visible.
            UiHelper.hideViews(analysisViewHolder.loadingIndicator);

            // Matching is exact and case-sensitive. A string with no matching case falls through,
            // so a recycled holder keeps the icon and label of the row it showed before. Several
            // entries share the workout drawable, e.g. "Running Analysis" and "Exercise Analysis".
            switch (items.get(position)) {
                case "Workout Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_workout_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Running Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_workout_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Weight Training Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_workout_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Yoga Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_yoga_icon);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Cardio Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_cardio_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Exercise Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_workout_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Exercise Volume Graphs":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_exercise_volume_graph);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
                case "Weekly Diet Analysis":
                    analysisViewHolder.icon.setImageResource(R.drawable.new_weekly_diet_analysis);
                    analysisViewHolder.label.setText(items.get(position));
                    break;
            }

            // A fresh listener is set on every bind, replacing the one left by the row's previous
            // item.
            analysisViewHolder.container.setOnClickListener(new AnalysisClickListener(AnalysisListAdapter.this, analysisViewHolder));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView label;
        public LinearLayout container;
        public SpinKitView loadingIndicator;

        /**
         * Views are looked up once per inflated row. An id absent from the layout leaves its field
         * null, which makes onBindViewHolder fail and log.
         */
        public AnalysisViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.mainContainer);
            icon = view.findViewById(R.id.featureImg);
            loadingIndicator = view.findViewById(R.id.notificationFeatureImg);
            label = view.findViewById(R.id.featureLbl);
        }
    }

}
