/*
 * Shows a list of option labels, each with an optional more icon. Rows whose value is empty and
 * whose label contains "+ add" are styled as add actions. The values and showMoreFlags lists are
 * read by position and must be at least as long as labels, because labels sets the item count.
 * Taps on the label and on the more icon go to listeners that receive this adapter, and each of
 * those views carries the row position as its tag.
 */
package app.trainer.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;

public class OptionsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Parallel lists indexed by the same position; labels also drives getItemCount.
     */
    public ArrayList < String > labels, values;
    public String title;
    /**
     * showMoreFlags entries are compared with "1" by position; extraValues is kept alongside as a
     * public field for code holding this adapter.
     */
    public ArrayList < String > showMoreFlags, extraValues;
    /**
     * Held as a public field; onBindViewHolder itself never calls it.
     */
    public ActionCallback listener;

    public OptionsAdapter(Context context, ArrayList < String > labels, ArrayList < String > values, String title, ArrayList < String > showMoreFlags, ArrayList < String > extraValues, ActionCallback listener) {
        this.context = context;
        this.labels = labels;
        this.values = values;
        this.title = title;
        this.showMoreFlags = showMoreFlags;
        this.extraValues = extraValues;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_options_list_raw, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OptionViewHolder viewHolder = (OptionViewHolder) holder;
        try {
            viewHolder.label.setText(labels.get(position));

            //Condition to show/hide more options icon
            if (showMoreFlags.get(position).equalsIgnoreCase("1")) {
                UiHelper.showViews(viewHolder.moreIcon);
            } else {
                UiHelper.hideViews(viewHolder.moreIcon);
            }

            //Variable to get position onclick
            viewHolder.moreIcon.setTag(position);

            //On Click more option icon
            viewHolder.moreIcon.setOnClickListener(new ClientMenuClickListener(this, viewHolder));

            // For example, value "" with label "+ Add item" lowercases to contain "+ add" and gets
            // dark blue semibold. A non-empty value or any other label gets black regular, which
            // also resets styling left on a recycled row.
            if (values.get(position).equals("") && labels.get(position).toLowerCase().contains("+ add")) {
                viewHolder.label.setTextColor(context.getResources().getColor(R.color.dark_blue));
                UiHelper.applySemiboldFont(context, viewHolder.label);
            } else {
                viewHolder.label.setTextColor(context.getResources().getColor(R.color.black));
                UiHelper.applyRegularFont(context, viewHolder.label);
            }

            //Variable to get position onclick
            viewHolder.label.setTag(position);

            //On Click row
            viewHolder.label.setOnClickListener(new ClientEditClickListener(this));

        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Non-static inner class, so it can use the adapter's context to set the regular font once per
     * created view.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView moreIcon;

        public OptionViewHolder(View row) {
            super(row);
            label = row.findViewById(R.id.txtValue);
            moreIcon = row.findViewById(R.id.moreImg);

            UiHelper.applyRegularFont(context, label);
        }

    }
}
