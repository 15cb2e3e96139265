/*
 * Shows each MealPlanList as one line of text built from its name, optional time and item count,
 * and sends the tapped meal's id to the ActionCallback given at construction. It uses the
 * platform's one-line list row, so it needs no layout of its own.
 */
package app.trainer.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.trainer.dietplan.MealPlanList;

import java.util.ArrayList;

import app.common.ActionCallback;

/**
 * The meals of a plan to copy from (CopyMealFragment). A tap hands the meal's id to the listener.
 */
public class MealListAdapter extends RecyclerView.Adapter<MealListAdapter.MealViewHolder> {

    public Context context;
    public ArrayList<MealPlanList> meals;
    public ActionCallback listener;

    public MealListAdapter(Context context, ArrayList<MealPlanList> meals, ActionCallback listener) {
        this.context = context;
        this.meals = meals;
        this.listener = listener;
    }

    @Override
    public MealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 holds a single TextView with the id android.R.id.text1, which the
        // holder looks up.
        return new MealViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final MealViewHolder holder, int position) {
        final MealPlanList meal = meals.get(position);
        // A null or empty time adds nothing: "Breakfast", "08:00" and 3 items give "Breakfast
        // (08:00), 3 items", and an empty time gives "Breakfast, 3 items".
        String time = meal.getMealTime() == null || meal.getMealTime().equals("") ? "" : " (" + meal.getMealTime() + ")";
        holder.nameText.setText(meal.getMealName() + time + ", " + meal.getTotalMealItem() + " items");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The closure keeps the meal bound here, so a tap reports that meal's id until the
                // row is bound again.
                listener.onItemAction(view, meal.getMealId(), "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return meals.size();
    }

    public class MealViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public MealViewHolder(View view) {
            super(view);
            nameText = view.findViewById(android.R.id.text1);
        }
    }
}
