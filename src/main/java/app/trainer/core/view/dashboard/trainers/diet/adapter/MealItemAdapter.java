/*
 * Adapter for the items of one meal in a plan. The meal and plan fields given to the constructor
 * are carried into the edit screen's intent. When the plan status is not "Public", a bind shows
 * the delete icon and attaches two handlers that capture that row's item. A row tap starts
 * TrainerAddMealItemActivity in edit mode, and the delete icon reports to the ActionCallback.
 * macros is a static formatter that ClientMealItemAdapter also uses.
 */
package app.trainer.core.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerAddMealItemActivity;

import app.common.ActionCallback;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * The items of one meal of a plan with their quantity and macros. A row opens the item form in
 * edit mode and the delete icon hands the item id and the meal name to the callback; a public
 * plan can't be changed, so it offers neither.
 */
public class MealItemAdapter extends RecyclerView.Adapter<MealItemAdapter.ItemViewHolder> {

    public Context context;
    public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems;
    /**
     * Only forwarded to the edit screen or the callback; planStatus alone decides whether a row
     * can be edited.
     */
    public String mealId, mealName, mealTime, dietPlanName, planStatus;
    public ActionCallback callback;

    public MealItemAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> mealItems, String mealId, String mealName, String mealTime, String dietPlanName, String planStatus, ActionCallback callback) {
        this.context = context;
        this.mealItems = mealItems;
        this.mealId = mealId;
        this.mealName = mealName;
        this.mealTime = mealTime;
        this.dietPlanName = dietPlanName;
        this.planStatus = planStatus;
        this.callback = callback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.trainer_meal_item_details_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Final so the click handlers keep this bind's item, even after the holder is rebound to
        // another position.
        final DietPlanMealListDO.DietPlanList.MealItem item = mealItems.get(position);
        holder.nameText.setText(item.getItemName());
        holder.quantityText.setText("Quantity: " + item.getQuantity() + " " + item.getQuantityUnits());
        holder.macrosText.setText(macros(item.getCalories(), item.getProtiensInGms(), item.getCarbsInGms(), item.getFatsInGms(), item.getFibersInGms()));
        // Case-insensitive, so "public" or "PUBLIC" also lock the plan. A null status does not
        // match and leaves rows editable.
        if ("Public".equalsIgnoreCase(planStatus)) {
            UiHelper.hideViews(holder.deleteImage);
        } else {
            UiHelper.showViews(holder.deleteImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TrainerAddMealItemActivity.class);
                    // The itemId below tells the edit screen which entry of the full item list to
                    // change.
                    intent.putExtra("mode", "edit");
                    intent.putExtra("mealId", mealId);
                    intent.putExtra("mealName", mealName);
                    intent.putExtra("mealTime", mealTime);
                    intent.putExtra("dietPlanName", dietPlanName);
                    intent.putExtra("itemId", item.getItemId());
                    // The whole item list goes in as a Serializable extra, so its element type
                    // must be Serializable or starting the activity fails.
                    intent.putExtra("itemData", mealItems);
                    context.startActivity(intent);
                }
            });
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped view, item id and meal name go to the callback; the item is not
                    // removed from the list here.
                    callback.onItemAction(view, item.getItemId(), mealName);
                }
            });
        }
    }

    /**
     * For example "120 kcal | P 4 g | C 20 g | F 2 g | Fibre 1 g".
     */
    public static String macros(String calories, String protein, String carbs, String fats, String fibers) {
        // Plain concatenation with no number formatting, so each value appears exactly as the item
        // holds it, and null appears as "null".
        return calories + " kcal | P " + protein + " g | C " + carbs + " g | F " + fats + " g | Fibre " + fibers + " g";
    }

    @Override
    public int getItemCount() {
        // Must not be null, since its size is read directly.
        return mealItems.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, quantityText, macrosText;
        public ImageView deleteImage;

        public ItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtItemName);
            quantityText = view.findViewById(R.id.txtItemQuantity);
            macrosText = view.findViewById(R.id.txtItemMacros);
            deleteImage = view.findViewById(R.id.imgDelete);
            // Applied once per created holder, so recycled rows keep the same fonts without
            // reapplying them.
            UiHelper.applyBoldFont(context, nameText);
            UiHelper.applyRegularFont(context, quantityText, macrosText);
        }
    }
}
