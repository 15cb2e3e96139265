/*
 * Adapter that draws one line chart per VolumeGraph. Each bind fills in the exercise name, then
 * either shows the no-data label or builds a dataset from the graph values in list order. The x
 * position is each value's index and the x label is its record date. The latest and previous
 * volumes are written under the chart.
 */
package app.trainer.core.ui.dashboard.clients.analysis.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;

/**
 * One line chart per exercise: the volume the client lifted on each recorded date, with the
 * latest and previous values under it. bodyPart names the body part the graphs belong to.
 */
public class VolumeGraphAdapter extends RecyclerView.Adapter<VolumeGraphAdapter.GraphViewHolder> {
    public Context context;
    public List<WorkoutVolumeGraphDO.VolumeGraph> graphs;
    public String bodyPart;

    public VolumeGraphAdapter(Context context, List<WorkoutVolumeGraphDO.VolumeGraph> graphs, String bodyPart) {
        this.context = context;
        this.graphs = graphs;
        this.bodyPart = bodyPart;
    }

    @NonNull
    @Override
    public GraphViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the measurement graph row layout, which has the name, chart, no-data and two log
        // labels looked up below.
        View view = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, parent, false);
        return new GraphViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GraphViewHolder holder, int position) {
        // Any exception is logged, and the row is left with whatever was bound before it.
        try {
            WorkoutVolumeGraphDO.VolumeGraph graph = graphs.get(position);
            holder.nameText.setText(graph.getExerciseName());
            List<WorkoutVolumeGraphDO.GraphValue> values = graph.getGraphValues();
            // A null or empty value list shows the no-data label and hides the chart, and the
            // latest and previous labels are left as they were.
            if (values == null || values.size() == 0) {
                holder.noDataText.setVisibility(View.VISIBLE);
                holder.chart.setVisibility(View.GONE);
                return;
            }
            // Visibility is reset on every bind because a recycled holder may still have the
            // no-data state of another exercise.
            holder.noDataText.setVisibility(View.GONE);
            holder.chart.setVisibility(View.VISIBLE);
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                // The Entry constructor takes the value first and the x index second, so the i-th
                // point lines up with the i-th date label.
                entries.add(new Entry(values.get(i).getVolume(), i));
                labels.add(values.get(i).getRecordDate());
            }
            LineDataSet dataSet = new LineDataSet(entries, "Volume (kg)");
            // With this LineData form, the labels list supplies the x-axis text, so it must have
            // one label per entry.
            holder.chart.setData(new LineData(labels, dataSet));
            // Forces a redraw, since the holder may be recycled with an older chart already drawn.
            holder.chart.invalidate();
            int size = values.size();
            // The last list element is taken as latest; with three values, indices 2 and 1 give
            // latest and previous.
            holder.currentText.setText("Latest: " + values.get(size - 1).getVolume() + " kg");
            // With a single value there is no previous one, so the label is cleared rather than
            // left from a recycled row.
            holder.lastText.setText(size > 1 ? "Previous: " + values.get(size - 2).getVolume() + " kg" : "");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // graphs must not be null here, unlike the feed adapter, which guards against it.
        return graphs.size();
    }

    public class GraphViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, noDataText, currentText, lastText;
        public LineChart chart;

        public GraphViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.measurementLbl);
            chart = view.findViewById(R.id.chart);
            noDataText = view.findViewById(R.id.noDataLbl);
            currentText = view.findViewById(R.id.currentLogLbl);
            lastText = view.findViewById(R.id.lastLogLbl);
        }
    }
}
