/*
 * Binds one row per meal and fills each row's item layout by hand, with one TextView per food item
 * instead of a nested list. Each tap goes to the DietActionHandler's showRange with the context
 * and the item name. It also passes two indexes: the item's place in that meal's item list and the
 * meal position captured when the row was bound.
 */
package app.fitness.trainer.ui.dashboard.clients.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.CustomerDietPlanDO;

import app.common.DietActionHandler;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * The meals of a client's diet for one date, each with its food items; a logged item is marked.
 * Tapping an item reports its name, its position in the meal and the meal's position.
 */
public class DietPlanAdapter extends RecyclerView.Adapter<DietPlanAdapter.MealViewHolder> {

    public Context context;
    public ArrayList<CustomerDietPlanDO.DietPlanDO> meals;
    public String recordDate;
    public DietActionHandler handler;
    /**
     * When this is false, no check mark is drawn, even for logged items.
     */
    public boolean showLogged;

    public DietPlanAdapter(Context context, ArrayList<CustomerDietPlanDO.DietPlanDO> meals, String recordDate, DietActionHandler handler, boolean showLogged) {
        this.context = context;
        this.meals = meals;
        this.recordDate = recordDate;
        this.handler = handler;
        this.showLogged = showLogged;
    }

    @Override
    public MealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MealViewHolder(LayoutInflater.from(context).inflate(R.layout.diet_meal_plan_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MealViewHolder holder, final int position) {
        CustomerDietPlanDO.DietPlanDO meal = meals.get(position);
        holder.mealNameText.setText(meal.getMealName());
        holder.mealTimeText.setText(meal.getMealTime());
        // Rows are recycled, so the views added for the previous meal must be cleared before new
        // ones go in.
        holder.itemsLayout.removeAllViews();
        // A null or empty item list shows a single "No food found" line with no click handler.
        if (meal.getMealItems() == null || meal.getMealItems().size() == 0) {
            TextView empty = new TextView(context);
            empty.setText("No food found");
            holder.itemsLayout.addView(empty);
            return;
        }
        for (int i = 0; i < meal.getMealItems().size(); i++) {
            final CustomerDietPlanDO.DietPlanDO.MealItem item = meal.getMealItems().get(i);
            final int itemIndex = i;
            // An item counts as logged when its record id is neither null nor empty.
            boolean logged = item.getRecordId() != null && !item.getRecordId().equals("");
            TextView itemText = new TextView(context);
            // setPadding takes pixels, not dp, so this 8 px gap looks different across screen
            // densities.
            itemText.setPadding(0, 8, 0, 8);
            // For example, a logged item Oats with quantity 50, units g and 180 calories, with
            // showLogged on, reads "✓ Oats" and, on the next line, "Quantity: 50 g | 180 kcal".
            itemText.setText((showLogged && logged ? "\u2713 " : "") + item.getItemName() + "\nQuantity: " + item.getQuantity() + " " + item.getQuantityUnits()
                    + " | " + item.getCalories() + " kcal");
            UiHelper.applyRegularFont(context, itemText);
            itemText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.showRange(context, item.getItemName(), itemIndex, position);
                }
            });
            holder.itemsLayout.addView(itemText);
        }
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    public class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView mealNameText, mealTimeText;
        public LinearLayout itemsLayout;

        public MealViewHolder(View view) {
            super(view);
            mealNameText = view.findViewById(R.id.txtMealName);
            mealTimeText = view.findViewById(R.id.txtMealTime);
            itemsLayout = view.findViewById(R.id.mealItemsLayout);
            // Being an inner class, the holder reaches the adapter's context field for its fonts,
            // which are set once when the holder is made rather than on each bind.
            UiHelper.applyBoldFont(context, mealNameText);
            UiHelper.applyRegularFont(context, mealTimeText);
        }
    }
}
