/*
 * Binds an AppFilterFragment's filter entries into rows showing a title, an optional header and an
 * optional description. Selected entries get a tick drawn at the end of the title. Each title
 * carries its position as a tag plus a FilterItemClickListener, which flips that entry's selection
 * and redraws the list, so the items list holds the selection state.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * FilterItemClickListener reads and changes this list directly. The raw List passed to the
     * constructor must hold AppAddExerciseFilterDO entries, or the getters below throw inside the
     * logged catch.
     */
    public List<AppAddExerciseFilterDO> items;

    public final AppFilterFragment dialog;

    public FilterAdapter(AppFilterFragment appFilterFragment, List items) {
        this.dialog = appFilterFragment;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_filter_layout_list_item, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        try {
            viewHolder.titleView.setText(items.get(position).getTitle());
            if (items.get(position).isSelected()){
                // Only the end drawable carries the tick. The else branch clears all four so a
                // recycled row does not keep a tick from an earlier position.
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.tick_icon, 0);
            } else{
                viewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);

            }

            // A header is shown only when it is non-null and non-empty; the explicit hide resets
            // recycled rows that showed a header before.
            if (items.get(position).getHeader()!=null && !items.get(position).getHeader().equals("")){
                viewHolder.headerView.setText(items.get(position).getHeader());
                UiHelper.showViews(viewHolder.headerView);
            }else{
                UiHelper.hideViews(viewHolder.headerView);
            }
            if (items.get(position).getDesc()!=null && !items.get(position).getDesc().equals("")){
                viewHolder.descriptionView.setText(items.get(position).getDesc());
                UiHelper.showViews(viewHolder.descriptionView);
            }else{
                UiHelper.hideViews(viewHolder.descriptionView);
            }


            // The position tag is how FilterItemClickListener finds the entry. It is rewritten on
            // every bind so recycled views point at their current row.
            viewHolder.titleView.setTag(position);
            viewHolder.titleView.setOnClickListener(new FilterItemClickListener(this));


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder is non-static so it can reach the owning fragment's context for fonts: the header
     * gets semibold, the title and description regular.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView headerView;
        public TextView descriptionView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.text);
            headerView = itemView.findViewById(R.id.txtTitle);
            descriptionView = itemView.findViewById(R.id.txtDesc);
            UiHelper.applySemiboldFont(dialog.getContext(), headerView);

            UiHelper.applyRegularFont(dialog.getContext(),titleView,descriptionView);
        }
    }
}
