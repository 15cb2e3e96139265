/*
 * Bottom sheet that reads its input from static fields in onCreateView, choosing dietPlanItem in
 * "dietPlan" mode and foodItem in any other mode. onAttach reduces the host to a single
 * OnFoodAddedListener, adapting a FoodLogListener through its onRecipeSubmitted. The text watcher
 * and the unit, add and recipe listeners attached in onCreateView each receive the dialog itself.
 * updateNutritionValues and valueOf do the scaling arithmetic behind the nutrition labels.
 */
package app.diet.fooditem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.clients.diet.DietList;
import com.elsaro.trainerapp.model.clients.diet.Variants;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;

import app.common.Logger;
import app.common.UiHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Bottom sheet that logs a food into a meal, or changes the quantity and unit of a meal item.
 * Its input comes through the static fields, set before show(): mode "food" with foodItem (a row
 * of the food database), or mode "dietPlan" with dietPlanItem (an item of a plan's meal). The
 * nutrition labels follow the quantity and unit; Add hands the values to the host.
 */
public class AddFoodDialog extends BottomSheetDialogFragment {

    /**
     * Compared case-insensitively with "dietPlan"; any other value, including the empty default,
     * selects food mode.
     */
    public static String mode = "";
    /**
     * These statics are shared by all instances and outlive a dismissed sheet. Each show() must
     * set the field its mode reads, because the other may still hold an earlier item.
     */
    public static DietList foodItem;
    public static DietPlanMealListDO.DietPlanList.MealItem dietPlanItem;
    /** The meal the food goes to, sent first (MealId). */
    public static String mealType = "";
    public static int sectionId;
    public static int sectionPosition;

    public EditText quantityField;
    public Spinner unitSpinner;
    public TextView titleView, caloriesView, proteinView, carbsView, fatsView, fibersView, addButton, recipeDetailsView;
    public ImageView closeButton;
    public String selectedCategory = "";
    /**
     * Set in onAttach; it stays null when the host implements neither interface.
     */
    public OnFoodAddedListener listener;

    /**
     * Host that changes a plan's meal item.
     */
    public interface OnFoodAddedListener {
        void addFoodItem(String mealType, String itemId, String calories, String quantity, String unit, String protein, String carbs, String fats, String fibers, String recordId, String masterItemId, int sectionId, int sectionPosition, String primarySource, String isVeg, String quantityInMl, String quantityInGms, String itemName, String categoryId, String foodSubType);
    }

    /**
     * Host that logs a food of the food database into a meal.
     */
    public interface FoodLogListener {
        void onRecipeSubmitted(String mealType, String itemId, String calories, String quantity, String unit, String protein, String carbs, String fats, String fibers, String recordId, String masterItemId, int sectionId, int sectionPosition, String primarySource, String isVeg, String quantityInMl, String quantityInGms, String itemName, String categoryId, String foodSubType);

        void onMealItemSubmitted(String itemId, String dietItemId, String mealId, String unitId, String primarySourceId, String quantity, String calories, String protein, String carbs, String fat, String isLogged, String foodName, String recipeIngredients, String isDairyType, String recordDate, String selectedCategory, String addTo, String sourceTypeId, String unitName, String isRecipe, String recipeId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // OnFoodAddedListener is checked first, so a host that implements both interfaces is
        // reached through addFoodItem.
        if (context instanceof OnFoodAddedListener) {
            listener = (OnFoodAddedListener) context;
        } else if (context instanceof FoodLogListener) {
            final FoodLogListener host = (FoodLogListener) context;
            // Both methods have the same parameter list, so a method reference adapts the log host
            // to OnFoodAddedListener. onMealItemSubmitted is not reached through this path.
            listener = host::onRecipeSubmitted;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.log_diet_meal_item_bottom_sheet, container, false);
        // All setup runs inside one try. A missing item for the mode, such as a null foodItem,
        // throws and is logged, the remaining setup is skipped, and the view is still returned.
        try {
            titleView = view.findViewById(R.id.txtFoodName);
            quantityField = view.findViewById(R.id.etQuantity);
            unitSpinner = view.findViewById(R.id.spinnerUnit);
            caloriesView = view.findViewById(R.id.txtCalories);
            proteinView = view.findViewById(R.id.txtProtein);
            carbsView = view.findViewById(R.id.txtCarbs);
            fatsView = view.findViewById(R.id.txtFats);
            fibersView = view.findViewById(R.id.txtFibers);
            addButton = view.findViewById(R.id.btnAddFood);
            recipeDetailsView = view.findViewById(R.id.txtRecipeDetails);
            closeButton = view.findViewById(R.id.imgClose);

            boolean planItem = mode.equalsIgnoreCase("dietPlan");
            String name = planItem ? dietPlanItem.getItemName() : foodItem.getItemName();
            String quantity = planItem ? dietPlanItem.getQuantity() : foodItem.getQuantity();
            String unit = planItem ? dietPlanItem.getQuantityUnits() : foodItem.getQuantityUnits();
            String inGms = planItem ? dietPlanItem.getQuantityInGms() : foodItem.getQuantityInGms();
            String isRecipe = planItem ? dietPlanItem.getIsRecipe() : foodItem.getIsRecipe();
            ArrayList<Variants> variants = planItem ? dietPlanItem.getVariants() : foodItem.getVariants();
            selectedCategory = planItem ? dietPlanItem.getDietCategoryId() : foodItem.getCatergoryId();
            titleView.setText(name);
            // Only a recipe keeps the recipe-details link visible.
            if (!"1".equals(isRecipe)) {
                UiHelper.hideViews(recipeDetailsView);
            }

            // Index 0 is a prompt and index 1 is "grams" when the item has a grams quantity,
            // otherwise "ml". Each distinct variant unit follows, then the item's own unit if it
            // is still missing. For example, grams set, variants "cup" and "cup", and unit "bowl"
            // give [prompt, grams, cup, bowl].
            ArrayList<String> units = new ArrayList<>();
            units.add("Select Food Unit");
            units.add(inGms != null && !inGms.equals("") ? "grams" : "ml");
            if (variants != null) {
                for (Variants variant : variants) {
                    if (variant.getQuantityUnits() != null && !units.contains(variant.getQuantityUnits())) {
                        units.add(variant.getQuantityUnits());
                    }
                }
            }
            if (unit != null && !unit.equals("") && !units.contains(unit)) {
                units.add(unit);
            }
            ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
            unitSpinner.setAdapter(unitAdapter);
            // A null or empty unit is never added, so indexOf returns -1 and the prompt at 0 is
            // selected. Otherwise the item's own unit is selected, such as "bowl" at index 3
            // above.
            unitSpinner.setSelection(Math.max(units.indexOf(unit), 0));
            // Trailing zeros after a dot are stripped: "100.0" shows as "100" and "1.00" as "1",
            // while "2.50" is unchanged. A null quantity shows as empty.
            quantityField.setText(quantity == null ? "" : quantity.replaceAll("\\.0+$", ""));
            // a plan's item starts from its own values, whatever its unit
            if (planItem) {
                // The same string serves as both quantity and base, so the factor is 1 and the
                // labels show the item's stored values. Food mode sets no values here.
                updateNutritionValues(quantity, quantity, dietPlanItem.getCalories(), dietPlanItem.getProtiensInGms(), dietPlanItem.getCarbsInGms(), dietPlanItem.getFibersInGms(), dietPlanItem.getFatsInGms(), selectedCategory);
            }

            // The text is set before the watcher is added, so the watcher does not see the initial
            // value.
            quantityField.addTextChangedListener(new QuantityTextWatcher(this));
            unitSpinner.setOnItemSelectedListener(new FoodUnitSelectedListener(this));
            addButton.setOnClickListener(new AddFoodClickListener(this));
            recipeDetailsView.setOnClickListener(new RecipeDetailsClickListener(this));
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            UiHelper.applyBoldFont(getContext(), titleView, addButton);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    /**
     * Scales the base values of the food from baseQuantity to quantity. For example 50 for a base
     * of 100 g with 120 kcal shows "60 kcal".
     */
    public void updateNutritionValues(String quantity, String baseQuantity, String calories, String protein, String carbs, String fibers, String fats, String category) {
        try {
            // A non-numeric, empty or null quantity or base throws here, and the catch leaves
            // every label with its previous text. A base of "0" does not throw.
            double factor = Double.parseDouble(quantity.trim()) / Double.parseDouble(baseQuantity.trim());
            // The pattern keeps at most two decimals with no trailing zeros: a factor of 0.5 on
            // "3" carbs shows "1.5 g", and 1.234 shows "1.23".
            DecimalFormat format = new DecimalFormat("#.##");
            caloriesView.setText(format.format(valueOf(calories) * factor) + " kcal");
            proteinView.setText(format.format(valueOf(protein) * factor) + " g");
            carbsView.setText(format.format(valueOf(carbs) * factor) + " g");
            fatsView.setText(format.format(valueOf(fats) * factor) + " g");
            fibersView.setText(format.format(valueOf(fibers) * factor) + " g");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Null or blank text counts as 0, so a missing nutrient still scales. Other non-numeric text
     * throws to the caller.
     */
    public static double valueOf(String value) {
        return value == null || value.trim().equals("") ? 0 : Double.parseDouble(value.trim());
    }
}
