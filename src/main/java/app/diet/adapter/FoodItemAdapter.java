/*
 * Binds a list of DietList foods to RecyclerView rows and routes each row's three taps to a
 * DietActionHandler. The row itself calls showDietPlan, the log label calls showFullProfile and
 * the delete icon calls showRange. The adapter's mealId decides whether the log label shows, and
 * each food's IsSelfAdded flag decides whether delete shows. The adapter keeps the caller's list
 * as given, so whoever changes the list must notify the adapter.
 */
package app.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;

import app.common.DietActionHandler;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * Rows of the food database. A row opens the food (or recipe); with a meal given, "Log" adds the
 * food to it; the trainer's own foods can be deleted.
 */
public class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.FoodViewHolder> {

    public Context context;
    public String mealId;
    public ArrayList<DietList> foods;
    public DietActionHandler handler;

    public FoodItemAdapter(Context context, String mealId, ArrayList<DietList> foods, DietActionHandler handler) {
        this.context = context;
        this.mealId = mealId;
        this.foods = foods;
        this.handler = handler;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(context).inflate(R.layout.food_item_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, final int position) {
        final DietList food = foods.get(position);
        holder.nameText.setText(food.getItemName());
        // For example, quantity "100", unit "g", calories "120" and IsRecipe "1" produce "100 g |
        // 120 kcal | Recipe".
        holder.detailsText.setText(food.getQuantity() + " " + food.getQuantityUnits() + " | " + food.getCalories() + " kcal"
                + ("1".equals(food.getIsRecipe()) ? " | Recipe" : ""));
        // Logging needs a meal: a null or empty mealId hides the label on every row.
        final boolean canLog = mealId != null && !mealId.equals("");
        final boolean logged = "1".equals(food.getIsLogged());
        // Rows are recycled, so both branches are needed; otherwise a label hidden for an earlier
        // row would stay hidden.
        if (canLog) {
            UiHelper.showViews(holder.logText);
            holder.logText.setText(logged ? "Logged" : "Log");
        } else {
            UiHelper.hideViews(holder.logText);
        }
        // Only the exact text "1" shows the icon; null or any other value hides it.
        if ("1".equals(food.getIsSelfAdded())) {
            UiHelper.showViews(holder.deleteImage);
        } else {
            UiHelper.hideViews(holder.deleteImage);
        }
        // The listeners capture this bind's food and position, and they are replaced each time the
        // holder is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handler.showDietPlan(context, food.getItemId(), food);
            }
        });
        holder.logText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag argument is true only when a meal is given and the food is not yet
                // logged. An already logged food still reaches the handler, but with false. The
                // row position is passed twice.
                handler.showFullProfile(context, mealId, food.getItemId(), food.getQuantityUnits(), food.getQuantity(), food.getCalories(),
                        food.getProtiensInGms(), food.getCarbsInGms(), food.getFatsInGms(), food.getItemName(), food.getIsLogged(), "",
                        canLog && !logged, position, position);
            }
        });
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is passed twice, as in the log call.
                handler.showRange(context, food.getItemId(), position, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public class FoodViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, detailsText, logText;
        public ImageView deleteImage;

        public FoodViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtFoodName);
            detailsText = view.findViewById(R.id.txtFoodDetails);
            logText = view.findViewById(R.id.txtLogFood);
            deleteImage = view.findViewById(R.id.imgDelete);
            // Fonts are applied once per holder rather than on every bind, using the adapter's
            // context.
            UiHelper.applyBoldFont(context, nameText, logText);
            UiHelper.applyRegularFont(context, detailsText);
        }
    }
}
