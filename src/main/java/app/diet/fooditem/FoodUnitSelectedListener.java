/*
 * Refreshes the dialog's nutrient display when a unit is picked in the unit spinner. For "grams"
 * or "ml" it uses the item's own base amount and nutrients; for any other unit it uses the
 * variants whose unit matches the selection. Both are handed with the typed quantity to
 * updateNutritionValues. It reads the same static AddFoodDialog state as the other listeners and
 * mirrors QuantityTextWatcher. Unlike that watcher, in dietPlan mode it neither checks for an
 * empty quantity nor falls back when there are no variants.
 */
package app.diet.fooditem;

import android.view.View;
import android.widget.AdapterView;

import app.util.ViewTexts;

public class FoodUnitSelectedListener implements AdapterView.OnItemSelectedListener {

    public final AddFoodDialog dialog;

    public FoodUnitSelectedListener(AddFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selecting the prompt entry changes nothing, so the previously shown values remain.
        if (!ViewTexts.selectedItemIs(dialog.unitSpinner, "Select Food Unit")) {
            if (AddFoodDialog.mode.equalsIgnoreCase("dietPlan")) {
                if (ViewTexts.selectedItemIs(dialog.unitSpinner, "grams") || ViewTexts.selectedItemIs(dialog.unitSpinner, "ml")) {
                    // The base amount is the gram value unless that is the empty string, in which
                    // case the millilitre value is used.
                    dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.dietPlanItem.getQuantityInGms().equals("") ? AddFoodDialog.dietPlanItem.getQuantityInMl() : AddFoodDialog.dietPlanItem.getQuantityInGms(), AddFoodDialog.dietPlanItem.getCalories(), AddFoodDialog.dietPlanItem.getProtiensInGms(), AddFoodDialog.dietPlanItem.getCarbsInGms(), AddFoodDialog.dietPlanItem.getFibersInGms(), AddFoodDialog.dietPlanItem.getFatsInGms(), dialog.selectedCategory);
                } else {
                    if (AddFoodDialog.dietPlanItem.getVariants() != null && AddFoodDialog.dietPlanItem.getVariants().size() > 0) {
                        // The loop has no break, so each matching variant triggers its own update
                        // call, in list order.
                        for (int i = 0; i < AddFoodDialog.dietPlanItem.getVariants().size(); i++) {
                            if (AddFoodDialog.dietPlanItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(dialog.unitSpinner.getSelectedItem().toString())) {
                                dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.dietPlanItem.getVariants().get(i).getQuantity(), AddFoodDialog.dietPlanItem.getVariants().get(i).getCalories(), AddFoodDialog.dietPlanItem.getVariants().get(i).getProtiensInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getCarbsInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getFibersInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getFatsInGms(), dialog.selectedCategory);
                            }
                        }
                    }
                }
            } else if (AddFoodDialog.mode.equalsIgnoreCase("food")) {
                // Food mode skips the update while the quantity is empty. The dietPlan branch
                // above makes no such check.
                if (!ViewTexts.textIs(dialog.quantityField, "")) {
                    if (ViewTexts.selectedItemIs(dialog.unitSpinner, "grams") || ViewTexts.selectedItemIs(dialog.unitSpinner, "ml")) {
                        dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.foodItem.getQuantityInGms().equals("") ? AddFoodDialog.foodItem.getQuantityInMl() : AddFoodDialog.foodItem.getQuantityInGms(), AddFoodDialog.foodItem.getCalories(), AddFoodDialog.foodItem.getProtiensInGms(), AddFoodDialog.foodItem.getCarbsInGms(), AddFoodDialog.foodItem.getFibersInGms(), AddFoodDialog.foodItem.getFatsInGms(), dialog.selectedCategory);
                    } else {
                        if (AddFoodDialog.foodItem.getVariants() != null && AddFoodDialog.foodItem.getVariants().size() > 0) {
                            for (int i = 0; i < AddFoodDialog.foodItem.getVariants().size(); i++) {
                                if (AddFoodDialog.foodItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(dialog.unitSpinner.getSelectedItem().toString())) {
                                    dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.foodItem.getVariants().get(i).getQuantity(), AddFoodDialog.foodItem.getVariants().get(i).getCalories(), AddFoodDialog.foodItem.getVariants().get(i).getProtiensInGms(), AddFoodDialog.foodItem.getVariants().get(i).getCarbsInGms(), AddFoodDialog.foodItem.getVariants().get(i).getFibersInGms(), AddFoodDialog.foodItem.getVariants().get(i).getFatsInGms(), dialog.selectedCategory);
                                }
                            }
                        } else {
                            // A food item without variants falls back to its own quantity as the
                            // base, whatever non-gram unit is selected.
                            dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.foodItem.getQuantity(), AddFoodDialog.foodItem.getCalories(), AddFoodDialog.foodItem.getProtiensInGms(), AddFoodDialog.foodItem.getCarbsInGms(), AddFoodDialog.foodItem.getFibersInGms(), AddFoodDialog.foodItem.getFatsInGms(), dialog.selectedCategory);
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection leaves the displayed values as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
