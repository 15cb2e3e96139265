/*
 * Lists goal or level choices in WorkoutSelectSheetFragment from parallel names and ids lists,
 * which the sheet fills in onCreateView. Each row is tagged with its position and gets a
 * LevelItemClickListener. That listener reports the name, id and this adapter's type to the
 * sheet's listener and then dismisses the sheet. Binding has no try block, so an error there
 * propagates.
 */
package app.fitness.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;

import app.common.UiHelper;

public class LevelAdapter extends RecyclerView.Adapter {

    public final WorkoutSelectSheetFragment sheet;
    /**
     * These are the sheet's own lists, held by reference, so the sheet clearing or refilling them
     * changes this adapter's rows too; note the constructor takes names before ids.
     */
    public ArrayList<String> names, ids;
    public String type;

    public LevelAdapter(WorkoutSelectSheetFragment sheet, ArrayList<String> names, ArrayList<String> ids, String type) {
        this.sheet = sheet;
        this.names = names;
        this.ids = ids;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LevelViewHolder myViewHolder = (LevelViewHolder) holder;

        myViewHolder.titleText.setText(names.get(position));
        myViewHolder.container.setTag(position);
        myViewHolder.container.setOnClickListener(new LevelItemClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fitness_tools_activity_level_item, parent, false);
        return new LevelViewHolder(view);
    }

    public class LevelViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, descriptionText;
        public LinearLayout container;

        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.titleTxt);
            descriptionText = itemView.findViewById(R.id.descriptionTxt);
            container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);

            // Fonts need the sheet's context, which is available only while the sheet is attached.
            UiHelper.applyRegularFont(sheet.getContext(), descriptionText);
            UiHelper.applySemiboldFont(sheet.getContext(), titleText);
        }
    }
}
