/*
 * Turns a tap on an analysis tile into the matching screen. The tile's text, read from the
 * adapter's items at the holder's current position, picks the activity. The adapter's heading and
 * subheading go along as extras, and the built intent is kept on the adapter before it is started.
 */
package app.client.list;

import android.content.Intent;
import android.view.View;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.DietCalendarActivity;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.ExerciseGraphActivity;

/**
 * Opens the analysis that a tile names, for the client whose user id and type the adapter holds
 * (heading and subheading). Running mode is chosen inside the analysis screen.
 */
public class AnalysisClickListener implements View.OnClickListener {
    public final AnalysisListAdapter adapter;
    public final AnalysisListAdapter.AnalysisViewHolder holder;

    public AnalysisClickListener(AnalysisListAdapter adapter, AnalysisListAdapter.AnalysisViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The position is read when the tile is tapped, not when it is bound, so it follows rows
        // that have moved since binding.
        String item = adapter.items.get(holder.getAdapterPosition());
        switch (item) {
            case "Exercise Volume Graphs":
                adapter.intent = new Intent(adapter.context, ExerciseGraphActivity.class);
                break;
            case "Weekly Diet Analysis":
                adapter.intent = new Intent(adapter.context, DietCalendarActivity.class);
                break;
            // Any other tile text ends up here. Only the exact text Cardio Analysis gives screen
            // cardioAnalysis; every other text gives wtAnalysis.
            default:
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", item.equals("Cardio Analysis") ? "cardioAnalysis" : "wtAnalysis");
                break;
        }
        adapter.intent.putExtra("customerUserId", adapter.heading);
        adapter.intent.putExtra("clientType", adapter.subheading);
        adapter.context.startActivity(adapter.intent);
    }
}
