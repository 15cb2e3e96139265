/*
 * Lists sort or filter options, showing each ClientsListDO.SortList item as a name and a value in
 * a custom_dialog_filter_raw row. Binding tags each row's container with its position and gives it
 * a FilterItemClickListener. On a tap, that listener writes selectedName and selectedValue back
 * into this adapter and reports them through actionListener. The selection fields therefore hold
 * the last tapped item, or empty strings before any tap.
 */
package app.client.list;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.ClientsListDO;

import app.common.ActionCallback;
import app.common.Logger;

import java.util.ArrayList;

/**
 * Adapter to set the filter list
 */
public class FilterListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ClientsListDO.SortList> sortItems;

    public String selectedValue = "", selectedName = "";

    /**
     * FilterItemClickListener calls this on every tap without a null check, so it must be non-null
     * for taps to work.
     */
    public ActionCallback actionListener;

    public FilterListAdapter(@NonNull Context context, @NonNull ArrayList<ClientsListDO.SortList> sortItems, ActionCallback actionListener) {
        new SparseBooleanArray();
        new ArrayList<>();
        new ArrayList<>();
        this.context = context;
        this.sortItems = sortItems;
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_filter_raw, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        try {
            filterViewHolder.valueText.setText(sortItems.get(position).getValue());
            filterViewHolder.nameText.setText(sortItems.get(position).getName());

            // The tag must be the Integer position, because FilterItemClickListener casts it to
            // int to find the tapped item. Setting it on every bind keeps it correct after the
            // holder is recycled to another position.
            filterViewHolder.container.setTag(position);
            filterViewHolder.container.setOnClickListener(new FilterItemClickListener(FilterListAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sortItems.size();
    }


    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public RadioButton radioButton;
        public TextView valueText, nameText;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linearMain);
            nameText = itemView.findViewById(R.id.txtCustomName);
            valueText = itemView.findViewById(R.id.txtCustomValue);
            radioButton = itemView.findViewById(R.id.rbCustom);

        }
    }

}
