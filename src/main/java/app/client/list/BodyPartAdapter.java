/*
 * Binds one row per body-part session of an analysis. Each row takes its colour, name and session
 * count from the session, and the period label passed in goes in front of the count. The sets,
 * reps and volume line shows only when the screen type is wtAnalysis. Row taps call back into the
 * owning activity with the tapped position.
 */
package app.client.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.WorkoutReportDO;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.UiHelper;

/**
 * The body parts of an analysis under its pie chart, each in its slice's colour with its session
 * count and, for the weight analysis, its sets, reps and volume. Tapping a row shows that body
 * part's summary, as tapping its slice does.
 */
public class BodyPartAdapter extends RecyclerView.Adapter<BodyPartAdapter.BodyPartHolder> {

    public final BodyPartAnalysisActivity activity;
    public final List<WorkoutReportDO.BodyPartSession> sessions;
    public final String periodLabel, screenType;

    public BodyPartAdapter(BodyPartAnalysisActivity activity, List<WorkoutReportDO.BodyPartSession> sessions, String periodLabel, String screenType) {
        this.activity = activity;
        this.sessions = sessions;
        this.periodLabel = periodLabel;
        // A null screen type becomes empty so the trim and comparison in onBindViewHolder cannot
        // throw. An empty type matches no analysis and hides the details line.
        this.screenType = screenType == null ? "" : screenType;
    }

    @Override
    public BodyPartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BodyPartHolder(LayoutInflater.from(activity).inflate(R.layout.body_part_analysis_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(BodyPartHolder holder, int position) {
        WorkoutReportDO.BodyPartSession session = sessions.get(position);
        holder.colorView.setBackgroundColor(session.getColorCode());
        holder.nameText.setText(session.getBodyPartName());
        // A null session count is shown as 0, so periodLabel This Week gives This Week: 0
        // sessions.
        holder.sessionsText.setText(periodLabel + ": " + (session.getCustomerSessions() == null ? 0 : session.getCustomerSessions()) + " sessions");
        // The check trims and ignores case, so WTANALYSIS with a trailing space still shows the
        // details.
        if (screenType.trim().equalsIgnoreCase("wtAnalysis")) {
            holder.detailsText.setVisibility(View.VISIBLE);
            holder.detailsText.setText(valueOf(session.getTotalSets()) + " sets, " + valueOf(session.getTotalReps()) + " reps, "
                    + valueOf(session.getTotalVolume()) + " volume");
        } else {
            holder.detailsText.setVisibility(View.GONE);
        }
        // The adapter position is read when the row is tapped, so the activity gets the row's
        // current index even after the list changes. refreshSummary receives false as its first
        // argument.
        holder.itemView.setOnClickListener(v -> activity.refreshSummary(false, holder.getAdapterPosition()));
    }

    /**
     * Drops a zero fraction: 12.0 gives 12, 12.5 gives 12.5, and null gives 0.
     */
    public static String valueOf(Float value) {
        if (value == null) return "0";
        return value == value.longValue() ? String.valueOf(value.longValue()) : String.valueOf(value);
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public class BodyPartHolder extends RecyclerView.ViewHolder {
        public View colorView;
        public TextView nameText, sessionsText, detailsText;

        public BodyPartHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.viewColor);
            nameText = itemView.findViewById(R.id.txtBodyPartName);
            sessionsText = itemView.findViewById(R.id.txtSessions);
            detailsText = itemView.findViewById(R.id.txtDetails);
            UiHelper.applyBoldFont(activity, nameText);
            UiHelper.applyRegularFont(activity, sessionsText, detailsText);
        }
    }
}
