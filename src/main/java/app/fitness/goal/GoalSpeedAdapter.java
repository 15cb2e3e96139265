/*
 * Lists goal or speed choices in the GoalSpeedSheetFragment bottom sheet from two parallel lists:
 * names for display and ids for the value reported back. Each row is tagged with its position and
 * gets a GoalSpeedItemClickListener. That listener looks up both lists at the position, reports
 * through the sheet's listener and closes the sheet.
 */
package app.fitness.goal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

import app.common.Logger;
import app.common.UiHelper;

public class GoalSpeedAdapter extends RecyclerView.Adapter {

    public final GoalSpeedSheetFragment sheet;
    /**
     * ids and names must keep the same length and order; the count comes from names, so a shorter
     * ids list fails only when the affected row is tapped.
     */
    public ArrayList<String> ids, names;
    /**
     * The click listener compares this against "goal", ignoring case.
     */
    public String type;

    public GoalSpeedAdapter(GoalSpeedSheetFragment sheet, ArrayList<String> ids, ArrayList<String> names, String type) {
        this.sheet = sheet;
        this.ids = ids;
        this.names = names;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoalSpeedViewHolder myViewHolder = (GoalSpeedViewHolder) holder;

        try {
            // Any failure while binding is caught and logged, leaving the row partly filled
            // instead of crashing the list.
            myViewHolder.nameText.setText(names.get(position));
            myViewHolder.container.setTag(position);
            myViewHolder.container.setOnClickListener(new GoalSpeedItemClickListener(this));
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goal_list_speed_list_raw, parent, false);
        return new GoalSpeedViewHolder(view);
    }

    public class GoalSpeedViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView nameText;

        public GoalSpeedViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            nameText = itemView.findViewById(R.id.txtName);
            // The font takes the sheet's context, which Fragment.getContext returns as null while
            // the sheet is not attached.
            UiHelper.applySemiboldFont(sheet.getContext(), nameText);
        }
    }
}
