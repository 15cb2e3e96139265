/*
 * Lists calculator tools by title, picking each row's icon from the title and wiring the row to a
 * ToolItemClickListener. The adapter also holds the user's weight, height, age and gender as
 * strings, which it does not read itself but which the click listener copies into the launched
 * screen's extras. The listener also uses its public context to build and start the intent.
 */
package app.pelsania.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import java.util.List;

import app.common.Logger;
import app.common.UiHelper;

public class ToolsAdapter extends RecyclerView.Adapter {

    /**
     * Display titles; they double as keys, so the exact strings must match the cases in both
     * switch statements.
     */
    public List<String> items;
    public Context context;
    public String weightKg;
    public String height;
    public String age;
    public String gender;


    public ToolsAdapter(List<String> items, Context context, String weightKg, String height, String age, String gender) {
        this.items = items;
        this.context = context;
        this.weightKg = weightKg;
        this.height = height;
        this.age = age;
        this.gender = gender;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pelsania_list_raw, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A failure part way through binding is only logged, leaving the row partly bound.
        try {
            ((ToolViewHolder) holder).title.setText(items.get(position));
            String tempTitle = items.get(position);
            // Titles map to BMR 0, BMI 1, Calorie Intake 2 and Ideal Weight 3; any other title
            // stays -1.
            int itemType = -1;
            switch (tempTitle) {
                case "Body Mass Index (BMI)":
                    itemType = 1;
                    break;
                case "Ideal Weight":
                    itemType = 3;
                    break;
                case "Calorie Intake":
                    itemType = 2;
                    break;
                case "Basal Metabolic Rate (BMR)":
                    itemType = 0;
                    break;
            }
            switch (itemType) {
                case 0:
                    UiHelper.loadImageResource(context, ((ToolViewHolder) holder).icon, R.drawable.bmr_icon);
                    break;
                case 1:
                    UiHelper.loadImageResource(context, ((ToolViewHolder) holder).icon, R.drawable.bmi_icon);
                    break;
                // Calorie Intake and Ideal Weight share the calorie calculator icon; a -1 title
                // gets no icon call.
                case 2:
                case 3:
                    UiHelper.loadImageResource(context, ((ToolViewHolder) holder).icon, R.drawable.calorie_calculator);
                    break;
            }
            // One listener serves every item; it reads the position from the tag.
            ((ToolViewHolder) holder).container.setTag(position);
            ((ToolViewHolder) holder).container.setOnClickListener(new ToolItemClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner class, so the constructor uses the adapter's context to apply the light font once per
     * created row.
     */
    public class ToolViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView icon;
        public TextView title;

        public ToolViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(com.ydl.fitsculpturetrainer.R.id.container);
            icon = itemView.findViewById(R.id.pelsaNiaImg);
            title = itemView.findViewById(R.id.txtPelsaNiaTitle);
            UiHelper.applyLightFont(context, title);
        }
    }
}
