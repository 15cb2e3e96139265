/*
 * Binds a list of measurement series into RecyclerView rows, each holding a line chart. Each
 * series' values become chart entries indexed by their order. Their record dates become labels for
 * the tap marker, and the last one or two values are written out as current and last log. A series
 * with no values shows a no-data label instead. For one fixed trainer id read from TrainerPrefs,
 * each value is also split as seconds into hours, minutes and seconds, and the marker view gets
 * suffix and prefix lists plus setValueIgnorance(true). Exceptions during a bind are logged.
 */
package app.client.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartMarkerView;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.elsaro.trainerapp.model.clients.ShowMeasurementGraphDO;

import java.util.ArrayList;
import java.util.List;

import com.ydl.fitsculpturetrainer.R;

public class MeasurementGraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ShowMeasurementGraphDO.MeasurementGraph> measurements;

    public MeasurementGraphAdapter(Context context, List<ShowMeasurementGraphDO.MeasurementGraph> measurements) {
        this.context = context;
        this.measurements = measurements;
    }

    @Override
    public int getItemCount() {
        return this.measurements.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(com.ydl.fitsculpturetrainer.R.layout.measurement_graph_list_raw, parent, false);
        MeasurementViewHolder vh = new MeasurementViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates MeasurementViewHolder.
        MeasurementViewHolder measurementViewHolder = (MeasurementViewHolder) holder;
        try {
            // A null name shows as empty text instead of throwing.
            measurementViewHolder.measurementText.setText(measurements.get(position).getName() == null ?
                    "" : measurements.get(position).getName());
            // A null or empty value list falls to the no-data branch, so the code below always has
            // at least one value.
            if (measurements.get(position).getGraphValues() != null && measurements.get(position).getGraphValues().size() > 0) {
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> prefix = new ArrayList<>();
                ArrayList<String> suffixes = new ArrayList<>();

                for (int i = 0; i < measurements.get(position).getGraphValues().size(); i++) {
                    // The x position is the list index, not the date. Values [70, 72] become
                    // points at x=0 and x=1.
                    entries.add(new Entry(measurements.get(position).getGraphValues().get(i).getValue(), i));
                    labels.add(measurements.get(position).getGraphValues().get(i).getRecordDate());
                    // One blank string is added per value. This list becomes the chart's x labels,
                    // so the axis gets one slot per point with no visible text, while the dates
                    // are shown only through the marker.
                    prefix.add("");
                    if(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey,"").equalsIgnoreCase("1431")) {
                        int valueInSeconds = measurements.get(position).getGraphValues().get(i).getValue();
                        // Example: 3725 seconds gives 3725/3600 = 1 hour, (3725 % 3600)/60 =
                        // 125/60 = 2 minutes, and 3725 % 60 = 5 seconds.
                        int hours = valueInSeconds / 3600;
                        int minutes = (valueInSeconds % 3600) / 60;
                        int seconds = valueInSeconds % 60;
                        String timeFormatted = String.format("", hours, minutes, seconds);
                        suffixes.add(timeFormatted);
                    }
                }
                LineDataSet lineDataSet = new LineDataSet(entries, "Measurement");
                lineDataSet.setDrawVerticalHighlightIndicator(true);
                lineDataSet.setDrawHorizontalHighlightIndicator(true);
                lineDataSet.setDrawValues(false);
                lineDataSet.setColor(R.color.colorPrimary);
                lineDataSet.setCircleColor(R.color.colorAccent);
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(3f);
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setFillAlpha(65);
                lineDataSet.setHighLightColor(Color.RED);

                // The prefix list has exactly one entry per point, which keeps the x labels
                // aligned with the entries.
                LineData data = new LineData(prefix, lineDataSet);

                // Turns the legend off, allows taps to highlight a point, turns off pinch and
                // double-tap zoom, puts the x axis at the bottom, hides the right axis and clears
                // the description.
                measurementViewHolder.chart.getLegend().setEnabled(false);
                measurementViewHolder.chart.setTouchEnabled(true);
                measurementViewHolder.chart.setClickable(true);
                measurementViewHolder.chart.setPinchZoom(false);
                measurementViewHolder.chart.setDoubleTapToZoomEnabled(false);
                measurementViewHolder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                measurementViewHolder.chart.getAxisRight().setEnabled(false);
                measurementViewHolder.chart.setDescription("");
                measurementViewHolder.chart.getXAxis().setDrawGridLines(false);
                measurementViewHolder.chart.setData(data);
                measurementViewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
                measurementViewHolder.chart.setExtraOffsets(4f, 0f, 4f, 1f);
                // Runs every time the row is bound, so the animation replays when a recycled row
                // scrolls back into view.
                measurementViewHolder.chart.animateXY(1000, 1000);
                measurementViewHolder.chart.setHighlightPerTapEnabled(true);

                // A new marker is built on every bind. Its labels line up by index with the
                // entries, so tapping point i shows the date at index i.
                ChartMarkerView mv = new ChartMarkerView(context, com.ydl.fitsculpturetrainer.R.layout.custom_chart_marker);
                mv.setLables(labels);
                if(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey,"").equalsIgnoreCase("1431")) {
                    mv.setValueIgnorance(true);
                    mv.setSuffixes(suffixes);
                    mv.setPrefix(prefix);
                }
                measurementViewHolder.chart.setMarkerView(mv);

                // lastLogText is hidden here and shown again below only when there are at least
                // two values.
                UiHelper.hideViews(measurementViewHolder.lastLogText);
                UiHelper.hideViews(measurementViewHolder.noDataText);
                UiHelper.showViews(measurementViewHolder.chart);
                int size = measurements.get(position).getGraphValues().size();

                // Example: values [70, 72, 71] give "Current Log : 71" and "Last Log : 72". With a
                // single value, only the current log is shown.
                if (size > 1) {
                    UiHelper.showViews(measurementViewHolder.currentLogText, measurementViewHolder.lastLogText);

                    measurementViewHolder.currentLogText.setText("Current Log : "
                            + measurements.get(position).getGraphValues().get(size - 1).getValue());
                    measurementViewHolder.lastLogText.setText("Last Log : "
                            + measurements.get(position).getGraphValues().get(size - 2).getValue());
                } else {
                    UiHelper.showViews(measurementViewHolder.currentLogText);

                    measurementViewHolder.currentLogText.setText("Current Log : "
                            + measurements.get(position).getGraphValues().get(size - 1).getValue());

                    UiHelper.hideViews(measurementViewHolder.lastLogText);
                }

            } else {
                UiHelper.showViews(measurementViewHolder.noDataText);
                UiHelper.hideViews(measurementViewHolder.chart, measurementViewHolder.currentLogText, measurementViewHolder.lastLogText);
            }
        } catch (Exception err) {
            Logger.logError(err.getLocalizedMessage());
        }
    }

    /**
     * Looks up the chart and label views once per inflated layout, so each bind only fills
     * content. It is an inner class so that it can use the adapter's context for fonts.
     */
    public class MeasurementViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView measurementText;
        public LineChart chart;
        public TextView noDataText;
        public TextView currentLogText, lastLogText;


        public MeasurementViewHolder(View view) {
            super(view);
            container = view.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            measurementText = view.findViewById(com.ydl.fitsculpturetrainer.R.id.measurementLbl);
            chart =  view.findViewById(com.ydl.fitsculpturetrainer.R.id.chart);
            noDataText = view.findViewById(com.ydl.fitsculpturetrainer.R.id.noDataLbl);
            currentLogText = view.findViewById(com.ydl.fitsculpturetrainer.R.id.currentLogLbl);
            lastLogText = view.findViewById(com.ydl.fitsculpturetrainer.R.id.lastLogLbl);


            UiHelper.applyBoldFont(context, new View[]{});
            UiHelper.applyRegularFont(context, noDataText);

        }
    }
}
