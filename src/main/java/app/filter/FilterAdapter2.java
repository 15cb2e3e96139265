/*
 * Shows filter entries as rows, each with a title and a tick for selected entries. Rows come from
 * the app_filter_layout_list_item layout. Each bind stores the row position as the container's tag
 * and attaches a FilterChipClickListener that can read it back. The list is held by reference, so
 * entries appended to it elsewhere show up after notifyDataSetChanged.
 */
package app.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.generic.AppFilterDO;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import app.util.EditTextHelper;

public class FilterAdapter2 extends RecyclerView.Adapter
{
   /**
    * Same list object that FilterFragment appends search results to.
    */
   public List<AppFilterDO> filters;
   public final FilterFragment fragment;

   public FilterAdapter2(FilterFragment fragment, List<AppFilterDO> filters) {
      this.fragment = fragment;
      this.filters = filters;
   }

   @Override
   public int getItemCount() {
      return this.filters.size();
   }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder)holder;
        try {
            filterViewHolder.title.setText(filters.get(position).getTitle());
            // The tick goes in the end (right) slot. Clearing all four drawables on unselected
            // rows matters because a recycled view keeps the previous row's tick.
            if(this.filters.get(position).isSelected()) {
                filterViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.tick_icon,0);
            } else filterViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
            // The position tag lets one listener class tell which entry was tapped; a new listener
            // is set on every bind.
            filterViewHolder.container.setTag(position);
            filterViewHolder.container.setOnClickListener(new FilterChipClickListener(this));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditTextHelper.inflate(parent, R.layout.app_filter_layout_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new FilterViewHolder(view);
        return viewHolder;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout container;

        public FilterViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.text);
            container = view.findViewById(R.id.container);
            // The font is loaded through the fragment's context, so holders must be created while
            // the fragment is attached.
            UiHelper.applyRegularFont(fragment.getContext(), title);
        }
    }
}
