/*
 * Binds a client's assigned diet plan as a list of meals, and each meal row holds a nested list of
 * its food items. DietPlanListAdapter fills each meal row with a styled name and time, notes, and
 * a fresh MealItemAdapter. MealItemAdapter fills the item rows and attaches
 * AlternateFoodsClickListener, which reaches back to the outer adapter for its listener. The View
 * button gets a MealDetailsClickListener. Both binding methods catch every exception and only log
 * it, so bad data leaves a row partly filled.
 */
package app.trainer.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.AssignDietPlanListActivity;

import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;

public class DietPlanListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Each element is one meal row; its index is the position captured by the click listeners and
     * by each MealItemAdapter.
     */
    public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO> dietPlans;
    public AssignDietPlanListActivity.AdapterListener listener;
    public String clientName;
    public String clientId;
    /**
     * Shared slot that MealDetailsClickListener and DietPlanMenuItemClickListener fill with their
     * Intent before starting it.
     */
    public Intent intent;

    public DietPlanListAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO> dietPlanList, String clientName, String clientId, AssignDietPlanListActivity.AdapterListener clientListener) {

        this.context = context;
        this.dietPlans = dietPlanList;
        this.clientName = clientName;
        this.clientId = clientId;
        this.listener = clientListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.trainer_diet_meal_plan_list_raw, parent, false);
        MealViewHolder holder = new MealViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MealViewHolder viewHolder = (MealViewHolder) holder;

        try {
            // Cleared first because the name and time are appended below; a recycled holder would
            // otherwise keep the previous meal's text in front.
            viewHolder.mealNameText.setText("");

            String str = dietPlans.get(position).getMealName();
            SpannableString ssText = createStyledText(context, str, 0, str.length(), R.font.opensans_bold, 1.3f);
            viewHolder.mealNameText.append(ssText);

            // Traced: name "Breakfast" and time "8 AM" give "Breakfast" bold at 1.3x, then two
            // plain spaces, then " 8 AM" light at normal size, so three spaces separate them.
            str = " " + dietPlans.get(position).getMealTime();
            ssText = createStyledText(context, str, 0, str.length(), R.font.opensans_light, 1f);
            viewHolder.mealNameText.append("  ");
            viewHolder.mealNameText.append(ssText);
            // The time is shown inside mealNameText; the separate time view and the add-item row
            // stay hidden on this screen.
            UiHelper.hideViews(viewHolder.mealTimeText, viewHolder.addMealItemLayout);

            // Notes count as present only when non-null and non-empty. Otherwise the view is
            // hidden, so a recycled row shows no stale note.
            if (dietPlans.get(position).getMealNotes() != null && !dietPlans.get(position).getMealNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(viewHolder.noteText);
                viewHolder.noteText.setText("Note: " +dietPlans.get(position).getMealNotes());
            }
            else {
                UiHelper.hideViews(viewHolder.noteText);
            }

            //setting data to the items
            if (dietPlans.get(position).getMealItems().size() != 0) {

                UiHelper.hideViews(viewHolder.noDataText);
                UiHelper.showViews(viewHolder.mealItemsList);
                viewHolder.viewButton.setVisibility(View.VISIBLE);

                // A new inner adapter is made on every bind and tied to this meal's position; it
                // does not store the clientId argument.
                MealItemAdapter adapter = new MealItemAdapter(
                        context,
                        dietPlans.get(position).getMealItems(),
                        position,
                        clientId);

                viewHolder.mealItemsList.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.mealItemsList.setHasFixedSize(true);
                viewHolder.mealItemsList.setAdapter(adapter);

            }
            else {
                //If there is no selected food item for the meal
                UiHelper.hideViews(viewHolder.mealItemsList);
                UiHelper.showViews(viewHolder.noDataText);
                viewHolder.noDataText.setText("No food found");
                viewHolder.viewButton.setVisibility(View.GONE);
            }

            // Add, edit and delete controls are always hidden, so rows here only offer View and
            // alternate foods.
            viewHolder.addItemButton.setVisibility(View.GONE);
            viewHolder.editButton.setVisibility(View.GONE);
            viewHolder.deleteButton.setVisibility(View.GONE);

            // Attached on every bind, even when the View button was just hidden for an empty meal.
            viewHolder.viewButton.setOnClickListener(new MealDetailsClickListener(
                    this,
                    position,
                    viewHolder));
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return dietPlans.size();
    }


    /**
     * Returns text with a RelativeSizeSpan and a StyleSpan over [start, end); callers here pass
     * the whole string. StyleSpan passes on only the typeface's style bits, such as bold, and does
     * not apply the font family itself.
     */
    public static SpannableString createStyledText(Context context, String text, int start, int end, int fontResId, float relativeSize) {
        SpannableString spannableString = new SpannableString(text);
        Typeface font = androidx.core.content.res.ResourcesCompat.getFont(context, fontResId);

        spannableString.setSpan(new RelativeSizeSpan(relativeSize), start, end, 0);
        spannableString.setSpan(new StyleSpan(font.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }



    /**
     * Caches a meal row's views once per holder. As an inner class it uses the outer adapter's
     * context when applying fonts.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {

        public TextView mealNameText, mealTimeText, addItemButton, viewButton;
        public RecyclerView mealItemsList;
        public ImageView editButton;
        public ImageView deleteButton;
        public LinearLayout addMealItemLayout;
        public TextView noDataText;
        public TextView noteText;

        public MealViewHolder(View itemView) {
            super(itemView);

            //Binding All Views
            mealNameText = itemView.findViewById(R.id.txtMealName);
            mealTimeText = itemView.findViewById(R.id.txtMealTime);
            mealItemsList = itemView.findViewById(R.id.recyclerMealItems);
            addItemButton = itemView.findViewById(R.id.txtAddNewMealItem);
            viewButton = itemView.findViewById(R.id.txtView);
            editButton = itemView.findViewById(R.id.imgEdit);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            addMealItemLayout = itemView.findViewById(R.id.linearAdd);
            noDataText = itemView.findViewById(R.id.lblNoData);
            noteText = itemView.findViewById(R.id.lblNote);

            //Applying Font family
            UiHelper.applyBoldFont(context, addItemButton, viewButton);
            UiHelper.applyRegularFont(context, noDataText);

        }
    }

    /**
     * Binds the food items of one meal. dietPlanPosition records which meal of the outer list they
     * belong to, and AlternateFoodsClickListener uses it to look up the meal id.
     */
    public class MealItemAdapter extends RecyclerView.Adapter {

        // Outer adapter, read by AlternateFoodsClickListener
        final DietPlanListAdapter dietPlanAdapter = DietPlanListAdapter.this;
        public Context context;
        public int dietPlanPosition;
        public ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems;

        public MealItemAdapter(Context context, ArrayList<ClientAssignDietPlanDO.AssignDietPlanListDO.AssignMealItemDO> mealItems, int dietPosition, String clientId) {

            this.context = context;
            this.mealItems = mealItems;
            this.dietPlanPosition = dietPosition;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.meal_plan_item_list_raw, parent, false);
            return new MealItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MealItemViewHolder itemHolder = (MealItemViewHolder) holder;

            try {
                UiHelper.hideViews(itemHolder.moreImage);
                // Two lines, for example "Oats\nQuantity: 50 g" for name Oats, quantity 50 and
                // units g.
                itemHolder.itemText.setText(mealItems.get(position).getItemName() + "\nQuantity: " +
                        mealItems.get(position).getQuantity() + " " + mealItems.get(position).getQuantityUnits());

                // A non-empty record id marks the item as logged, shown by a green-tinted log
                // icon; otherwise the icon is hidden.
                if (mealItems.get(position).getRecordId() != null && !mealItems.get(position).getRecordId().equalsIgnoreCase(""))
                {
                    itemHolder.logImage.setColorFilter(ContextCompat.getColor(context, R.color.appGreen));
                    UiHelper.showViews(itemHolder.logImage);
                }
                else {
                    UiHelper.hideViews(itemHolder.logImage);
                }

                // Shown only for a non-null, non-empty alternates list, the same check
                // AlternateFoodsClickListener repeats on click.
                if (mealItems.get(position).getAlternateFoods() != null && mealItems.get(position).getAlternateFoods().size() > 0) {
                    UiHelper.showViews(itemHolder.alternateFoodsButton);
                    itemHolder.alternateFoodsButton.setText("View alternate foods");
                }
                else {
                    UiHelper.hideViews(itemHolder.alternateFoodsButton);
                }
                // Tag and listener are set on every bind, even when the button is hidden, so a
                // recycled button always points at its current row.
                itemHolder.alternateFoodsButton.setTag(position);
                itemHolder.alternateFoodsButton.setOnClickListener(new AlternateFoodsClickListener(this, position));
            }
            catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return mealItems.size();
        }

        /**
         * Caches one item row's views; binding always hides moreImage.
         */
        public class MealItemViewHolder extends RecyclerView.ViewHolder {

            public TextView itemText, alternateFoodsButton;
            public ImageView moreImage, logImage;

            public MealItemViewHolder(View itemView) {
                super(itemView);

                // Binding All Views
                itemText = itemView.findViewById(R.id.txtMeal);
                logImage = itemView.findViewById(R.id.logImg);
                moreImage = itemView.findViewById(R.id.moreImg);
                alternateFoodsButton = itemView.findViewById(R.id.btnAddAlternateFood);

            }
        }
    }
}
