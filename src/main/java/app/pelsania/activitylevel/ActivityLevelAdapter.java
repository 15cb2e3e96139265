/*
 * Shows a list of activity levels in the activity level sheet, one row per item with title and
 * description. Each row's container carries its position as a tag and gets an
 * ActivityLevelClickListener, which reads the tag back to report the choice and close the sheet.
 */
package app.pelsania.activitylevel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.pelsania.ActivityLevelDO;

import java.util.List;

import app.util.EditTextHelper;
import app.common.Logger;
import app.common.UiHelper;

public class ActivityLevelAdapter extends RecyclerView.Adapter {
    public final ActivityLevelSheet sheet;
    public List<ActivityLevelDO> items;

    /**
     * items arrives as a raw List and is assumed to hold ActivityLevelDO objects; a wrong element
     * type surfaces as a ClassCastException in onBindViewHolder, where it is logged.
     */
    public ActivityLevelAdapter(ActivityLevelSheet sheet, List items) {
        this.sheet = sheet;
        this.items = items;
    }

    @Override
    public ActivityLevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = EditTextHelper.inflate(parent, R.layout.fitness_tools_activity_level_item, parent, false);
        return new ActivityLevelViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled row always reports its current position.
        try {
            ((ActivityLevelViewHolder) holder).titleText.setText(items.get(position).getTitle());
            ((ActivityLevelViewHolder) holder).descriptionText.setText(items.get(position).getDescription());
            ((ActivityLevelViewHolder) holder).container.setTag(position);
            ((ActivityLevelViewHolder) holder).container.setOnClickListener(new ActivityLevelClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class so the constructor can reach the sheet's context to set fonts once per row view.
     */
    public class ActivityLevelViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView descriptionText;
        public TextView titleText;

        public ActivityLevelViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleTxt);
            descriptionText = itemView.findViewById(R.id.descriptionTxt);
            container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            UiHelper.applyRegularFont(sheet.getContext(), descriptionText);
            UiHelper.applySemiboldFont(sheet.getContext(), titleText);
        }
    }
}
