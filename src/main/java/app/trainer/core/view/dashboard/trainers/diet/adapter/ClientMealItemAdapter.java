/*
 * Adapter for a client's assigned meal items that only displays them. Each row shows the name, the
 * quantity with its units and a macros line built by MealItemAdapter.macros, so both lists read
 * alike. The delete icon is hidden, and no click handlers are attached.
 */
package app.trainer.core.view.dashboard.trainers.diet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;

import app.common.UiHelper;

import java.util.ArrayList;

/**
 * The items of one meal of a client's assigned plan, read only.
 */
public class ClientMealItemAdapter extends RecyclerView.Adapter<ClientMealItemAdapter.ItemViewHolder> {

    public Context context;
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems;

    public ClientMealItemAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems) {
        this.context = context;
        this.mealItems = mealItems;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the row layout with MealItemAdapter, which is why the delete icon exists here and
        // has to be hidden.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.trainer_meal_item_details_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO item = mealItems.get(position);
        holder.nameText.setText(item.getItemName());
        // Plain concatenation, so a quantity of "2" with units "cups" shows "Quantity: 2 cups",
        // and a null field shows as "null".
        holder.quantityText.setText("Quantity: " + item.getQuantity() + " " + item.getQuantityUnits());
        // Reuses the editable list's formatter so both lists show macros the same way.
        holder.macrosText.setText(MealItemAdapter.macros(item.getCalories(), item.getProtiensInGms(), item.getCarbsInGms(), item.getFatsInGms(), item.getFibersInGms()));
        // Hidden on every bind; nothing in this adapter makes it visible.
        UiHelper.hideViews(holder.deleteImage);
    }

    @Override
    public int getItemCount() {
        return mealItems.size();
    }

    /**
     * Inner (non-static) so it can use the adapter's context when applying fonts.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, quantityText, macrosText;
        public ImageView deleteImage;

        public ItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txtItemName);
            quantityText = view.findViewById(R.id.txtItemQuantity);
            macrosText = view.findViewById(R.id.txtItemMacros);
            deleteImage = view.findViewById(R.id.imgDelete);
            // Fonts are set once when the holder is created, not on each bind.
            UiHelper.applyBoldFont(context, nameText);
            UiHelper.applyRegularFont(context, quantityText, macrosText);
        }
    }
}
