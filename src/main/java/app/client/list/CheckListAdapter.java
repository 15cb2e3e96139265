/*
 * Shows checklist items as check boxes and keeps the ticked ones in two places: the item's
 * isChecked, 1 or 0, and the hosting ClientCheckListActivity's checkListId, which is rebuilt from
 * every item each time. The constructor builds that string once, so it matches the loaded items
 * before any tap. Each tick then updates the item and rebuilds the string.
 */
package app.client.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.clients.checkList.CheckList;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;
import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;

/**
 * The items of an appointment checklist, each a check box that keeps its state on the item.
 */
public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder> {
    public Context context;
    public List<CheckList> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    public CheckListAdapter(Context context, List<CheckList> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        handOnCheckedIds();
    }

    /** The checklist screen submits the ids of the ticked items, comma-separated, as its checkListId. */
    public void handOnCheckedIds() {
        // Under any other context the adapter still tracks ticks on the items but hands nothing
        // on.
        if (!(context instanceof ClientCheckListActivity)) return;
        StringBuilder ids = new StringBuilder();
        for (CheckList item : items) {
            // Only items whose isChecked is exactly 1 count. The comma goes before every id but
            // the first, so ticked ids 4 and 9 give 4,9, and no ticks give an empty string.
            if ("1".equals(item.getIsChecked())) ids.append(ids.length() > 0 ? "," : "").append(item.getCheckListId());
        }
        ((ClientCheckListActivity) context).checkListId = ids.toString();
    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_checklist_list_raw, parent, false);
        return new CheckListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, int position) {
        try {
            final CheckList item = items.get(position);
            // Cleared first because the holder may be recycled. Without this, setting the checked
            // state below would fire the listener left from the previous item and rewrite that
            // item.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setText(item.getTitle());
            holder.checkBox.setChecked("1".equals(item.getIsChecked()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    item.isChecked = checked ? "1" : "0";
                    handOnCheckedIds();
                }
            });
        } catch (Exception e) {
            // A failing bind is only logged, and the row keeps what it showed before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CheckListViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CheckListViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.chkItem);
        }
    }
}
