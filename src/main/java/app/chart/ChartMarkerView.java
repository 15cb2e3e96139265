package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bubble over a tapped chart point: the point's label (its date) and its value. With value
 * ignorance set, the point's suffix text (e.g. a formatted time) replaces the raw value. Prefixes
 * go before the value.
 */
public class ChartMarkerView extends MarkerView {

    public TextView contentText;
    public List<String> labels = new ArrayList<>();
    public List<String> suffixes = new ArrayList<>();
    public List<String> prefix = new ArrayList<>();
    public boolean valueIgnorance = false;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    public void setLables(List<String> labels) {
        this.labels = labels;
    }

    public void setSuffixes(List<String> suffixes) {
        this.suffixes = suffixes;
    }

    public void setPrefix(List<String> prefix) {
        this.prefix = prefix;
    }

    public void setValueIgnorance(boolean valueIgnorance) {
        this.valueIgnorance = valueIgnorance;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = e.getXIndex();
        String label = index < labels.size() ? labels.get(index) : "";
        String before = index < prefix.size() ? prefix.get(index) : "";
        String value;
        if (valueIgnorance && index < suffixes.size()) {
            value = suffixes.get(index);
        } else {
            float val = e.getVal();
            value = val == (long) val ? String.valueOf((long) val) : String.valueOf(val);
        }
        contentText.setText(label.equals("") ? before + value : label + "\n" + before + value);
    }

    @Override
    public int getXOffset(float xpos) {
        // centred horizontally over the point
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // drawn above the point
        return -getHeight();
    }
}
