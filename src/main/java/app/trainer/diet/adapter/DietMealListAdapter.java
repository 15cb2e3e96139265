/*
 * Shows a diet plan's meals as a list in which each row holds a nested list of that meal's food
 * items. The outer adapter joins each meal's name and time into one styled text and shows or hides
 * the notes and buttons. It then builds a MealItemAdapter for the row, passing the meal's items,
 * its index and id, the shared ActionCallback and the view mode. Each row button gets a listener
 * object built from this adapter and the row's position. A view mode of "history", in any letter
 * case, hides editing controls at both list levels.
 */
package app.trainer.diet.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietMealListActivity;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;

import java.util.ArrayList;

/**
 * Diet Meal plan list adapter
 */
public class DietMealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * List of meals in diet plan
     */
    public ArrayList<DietPlanMealListDO.DietPlanList> meals;
    /**
     * Passed unchanged to every row's MealItemAdapter, so all nested item lists report through the
     * same callback.
     */
    public ActionCallback planActions;
    public String screenType, clientId, mealActions, planTitle, mealPlanId;
    /**
     * The constructor overwrites this default, so a null argument makes the "history" check in
     * onBindViewHolder throw, and that exception is caught and logged there.
     */
    public String viewMode = "";
    public Intent intent;
    public TrainerDietMealListActivity.MealPlanCallback host;
    public Context context;

    /**
     * @param context     activity context
     * @param meals       diet meals list
     */
    public DietMealListAdapter(Context context, ArrayList<DietPlanMealListDO.DietPlanList> meals, String screenType, String clientId, String mealActions, String planName, String viewMode, String mealPlanId, ActionCallback planActions, TrainerDietMealListActivity.MealPlanCallback host) {

        // The meals list is stored by reference, not copied, so later changes to that same list
        // show up in getItemCount and binding.
        this.context = context;
        this.meals = meals;
        this.screenType = screenType;
        this.clientId = clientId;
        this.planActions = planActions;
        this.mealActions = mealActions;
        this.host = host;
        this.planTitle = planName;
        this.viewMode = viewMode;
        this.mealPlanId = mealPlanId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // given so the row's layout params are resolved.
        View v = LayoutInflater.from(context).inflate(R.layout.trainer_diet_meal_plan_list_raw, parent, false);
        return new MealViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a MealViewHolder for every view type.
        MealViewHolder viewHolder = ((MealViewHolder) holder);

        // Any exception while binding is caught and logged, and the steps after the failing one
        // are not run for that row.
        try {
            // The name is built with append below, so clearing first keeps a recycled holder from
            // keeping the previous meal's text.
            viewHolder.nameText.setText("");

            String mealName = meals.get(position).getMealName();
            // The size and style spans cover the whole name, for example 0 to 9 for "Breakfast",
            // at 1.3 times normal size.
            SpannableString ss = buildStyledText(context, mealName, 0, mealName.length(),
                    R.font.opensans_bold, 1.3f);
            viewHolder.nameText.append(ss);

            // This leading space plus the two appended before it leaves three spaces between name
            // and time. A null time becomes the text " null".
            String mealTime = " " + meals.get(position).getMealTime();
            SpannableString mealTimeText = buildStyledText(context, mealTime, 0, mealTime.length(),
                    R.font.opensans_light, 1f);

            viewHolder.nameText.append("  ");
            viewHolder.nameText.append(mealTimeText);

            // Only a non-empty item list gets a nested adapter. Otherwise the adapter is set to
            // null, so a recycled row does not keep showing another meal's items.
            if (meals.get(position).getMealItems().size() != 0) {
                MealItemAdapter itemAdapter = new MealItemAdapter(context, meals.get(position).getMealItems(), position, meals.get(position).getMealId(), planActions, viewMode);
                viewHolder.mealItemsList.setLayoutManager(new LinearLayoutManager(context));
                // Tells RecyclerView that its own size does not change when the adapter's contents
                // change.
                viewHolder.mealItemsList.setHasFixedSize(true);
                viewHolder.mealItemsList.setAdapter(itemAdapter);
            } else {
                viewHolder.mealItemsList.setAdapter(null);
                viewHolder.viewButton.setVisibility(View.GONE);
            }

            // The note shows only for a non-null, non-empty string, with "Note: " put before it.
            if (meals.get(position).getMealNotes() != null && !meals.get(position).getMealNotes().equalsIgnoreCase("")) {
                UiHelper.showViews(viewHolder.noteText);
                viewHolder.noteText.setText("Note: " + meals.get(position).getMealNotes());
            } else {
                UiHelper.hideViews(viewHolder.noteText);
            }

            // Runs on every bind after the branch above, whatever the item count.
            UiHelper.hideViews(viewHolder.viewButton);

            // This only hides views. Nothing in this method makes the edit, delete or add views
            // visible again.
            if (viewMode.equalsIgnoreCase("history")) {
                UiHelper.hideViews(viewHolder.editButton, viewHolder.deleteButton, viewHolder.addItemButton);
            }

            // Each listener gets this adapter and the position fixed at bind time.
            viewHolder.addItemButton.setOnClickListener(new AddMealItemListener(this, position));
            viewHolder.viewButton.setOnClickListener(new MealViewClickListener(this, position, viewHolder));
            viewHolder.editButton.setOnClickListener(new EditMealListener(this, position));
            viewHolder.deleteButton.setOnClickListener(new DeleteMealListener(this, position));

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * The RelativeSizeSpan scales the text by relSize. The StyleSpan copies only the loaded
     * typeface's style flags, such as bold, not the font family. start and end must lie within the
     * text.
     */
    public static SpannableString buildStyledText(Context context, String text, int start, int end, int font, float relSize) {
        SpannableString ss = new SpannableString(text);
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, font);
        ss.setSpan(new RelativeSizeSpan(relSize), start, end, 0);
        ss.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }


    @Override
    public int getItemCount() {
        return meals.size();
    }

    /**
     * It is an inner class so it can use the adapter's context to apply fonts once, when the
     * holder is created, not on each bind.
     */
    public class MealViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView timeText;
        public TextView addItemButton;
        public TextView viewButton;
        public ImageView editButton;
        public ImageView deleteButton;
        public RecyclerView mealItemsList;
        public TextView noteText;

        public MealViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.txtMealName);
            timeText = (TextView) view.findViewById(R.id.txtMealTime);
            mealItemsList = (RecyclerView) view.findViewById(R.id.recyclerMealItems);
            addItemButton = (TextView) view.findViewById(R.id.txtAddNewMealItem);
            viewButton = (TextView) view.findViewById(R.id.txtView);
            editButton = (ImageView) view.findViewById(R.id.imgEdit);
            deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            noteText = (TextView) view.findViewById(R.id.lblNote);

            UiHelper.applySemiboldFont(context, addItemButton, viewButton);

        }
    }

    /**
     * One instance is built per meal row. It holds that meal's items, its row index and id, the
     * shared callback and the view mode.
     */
    public class MealItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ArrayList<DietPlanMealListDO.DietPlanList.MealItem> items;
        public int mealIndex;
        public String mealId;
        public ActionCallback actions;
        public Context context;
        public String viewMode = "";

        public MealItemAdapter(Context ctx, ArrayList<DietPlanMealListDO.DietPlanList.MealItem> itemList, int mealIndex, String
                mealId, ActionCallback callback, String viewMode) {
            this.context = ctx;
            this.items = itemList;
            this.mealIndex = mealIndex;
            this.mealId = mealId;
            this.actions = callback;
            this.viewMode = viewMode;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.meal_plan_item_list_raw, parent, false);
            return new MealItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MealItemViewHolder itemHolder = (MealItemViewHolder) holder;
            try {

                // Gives two lines; for example, name "Oats", quantity 50 and units "g" become
                // "Oats\nQuantity: 50 g".
                itemHolder.itemNameText.setText(items.get(position).getItemName() + "\nQuantity: " + items.get(position).getQuantity() + " " + items.get(position).getQuantityUnits());

                // The log icon is shown, tinted appGreen, only when the item has a non-empty
                // record id.
                if (items.get(position).getRecordId() != null && !items.get(position).getRecordId().equalsIgnoreCase("")) {
                    itemHolder.logImage.setColorFilter(androidx.core.content.ContextCompat.getColor(context, R.color.appGreen));
                    UiHelper.showViews(itemHolder.logImage);
                } else {
                    UiHelper.hideViews(itemHolder.logImage);
                }


                itemHolder.moreButton.setTag(position);
                itemHolder.moreButton.setOnClickListener(new MealItemMoreListener(this, itemHolder, position));

                itemHolder.alternateFoodButton.setTag(position);
                // The label records whether alternate foods exist, and the history check below
                // reads this label back.
                if (items.get(position).getAlternateFoods() != null && items.get(position).getAlternateFoods().size() > 0) {
                    itemHolder.alternateFoodButton.setText("View alternate foods");
                } else {
                    itemHolder.alternateFoodButton.setText("Add alternate food");
                }

                itemHolder.alternateFoodButton.setOnClickListener(new AlternateFoodClickListener(this, position));


                // In history mode the more button is hidden, and the alternate-food button stays
                // visible only when alternates exist. Viewing is allowed, adding is not.
                if (viewMode.equalsIgnoreCase("history")) {
                    UiHelper.hideViews(itemHolder.moreButton);

                    if (itemHolder.alternateFoodButton.getText().toString().equalsIgnoreCase("View alternate foods")) {
                        UiHelper.showViews(itemHolder.alternateFoodButton);
                    } else {
                        UiHelper.hideViews(itemHolder.alternateFoodButton);
                    }
                }

            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Nested inside MealItemAdapter, so the fonts use that adapter's context.
         */
        public class MealItemViewHolder extends RecyclerView.ViewHolder {
            public TextView itemNameText;
            public ImageView moreButton;
            public ImageView logImage;
            public TextView alternateFoodButton;

            public MealItemViewHolder(View view) {
                super(view);
                itemNameText = (TextView) view.findViewById(R.id.txtMeal);
                moreButton = (ImageView) view.findViewById(R.id.moreImg);
                logImage = (ImageView) view.findViewById(R.id.logImg);
                alternateFoodButton = (TextView) view.findViewById(R.id.btnAddAlternateFood);

                UiHelper.applyRegularFont(context, itemNameText);
                UiHelper.applyLightFont(context, alternateFoodButton);
            }
        }
    }
}
