/*
 * Opens the meal_item_menu popup on the tapped view and passes the choice to the adapter's actions
 * callback, using the meal index, meal id and item position fixed for this row.
 */
package app.trainer.diet.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ydl.fitsculpturetrainer.R;

/**
 * The menu of one meal item: change its quantity, or delete it.
 */
public class MealItemMoreListener implements View.OnClickListener {

    public final DietMealListAdapter.MealItemAdapter adapter;
    public final DietMealListAdapter.MealItemAdapter.MealItemViewHolder holder;
    public final int position;

    public MealItemMoreListener(DietMealListAdapter.MealItemAdapter adapter, DietMealListAdapter.MealItemAdapter.MealItemViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.getMenuInflater().inflate(R.menu.meal_item_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.edit) {
                    // Edit uses the four-argument form with the meal index, meal id and item
                    // position; delete below uses the item's id with the tag "MealItem".
                    adapter.actions.onItemAction(view, adapter.mealIndex, adapter.mealId, position);
                } else if (item.getItemId() == R.id.delete) {
                    adapter.actions.onItemAction(view, adapter.items.get(position).getItemId(), "MealItem");
                }
                // Returning false reports the click as not handled; any other menu id does
                // nothing.
                return false;
            }
        });
        popupMenu.show();
    }
}
