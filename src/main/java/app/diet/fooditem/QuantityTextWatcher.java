/*
 * Recomputes the dialog's nutrient display on every edit of the quantity field, branching on
 * AddFoodDialog.mode. For "grams" or "ml" it uses the item's own base amount and nutrients; for
 * other units it uses the variants whose unit matches the spinner. Both go to
 * updateNutritionValues. When the field becomes empty, all five labels are reset to zero. Only
 * onTextChanged does work, and it reads the same static dialog state as FoodUnitSelectedListener.
 * Unlike that listener, a dietPlan item without variants falls back to its gram or millilitre
 * base.
 */
package app.diet.fooditem;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ViewTexts;

public class QuantityTextWatcher implements TextWatcher {

    public final AddFoodDialog dialog;

    public QuantityTextWatcher(AddFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is on the field's current text rather than the CharSequence argument, so it
        // reflects the text after the change.
        if (!ViewTexts.textIs(dialog.quantityField, "")) {
            if (AddFoodDialog.mode.equalsIgnoreCase("dietPlan")) {
                // Any other selection, including the prompt entry, goes to the variant lookup.
                // There it updates only if a variant's unit matches the selected text.
                if (ViewTexts.selectedItemIs(dialog.unitSpinner, "grams") || ViewTexts.selectedItemIs(dialog.unitSpinner, "ml")) {
                    dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.dietPlanItem.getQuantityInGms().equals("") ? AddFoodDialog.dietPlanItem.getQuantityInMl() : AddFoodDialog.dietPlanItem.getQuantityInGms(), AddFoodDialog.dietPlanItem.getCalories(), AddFoodDialog.dietPlanItem.getProtiensInGms(), AddFoodDialog.dietPlanItem.getCarbsInGms(), AddFoodDialog.dietPlanItem.getFibersInGms(), AddFoodDialog.dietPlanItem.getFatsInGms(), dialog.selectedCategory);
                } else {
                    if (AddFoodDialog.dietPlanItem.getVariants() != null && AddFoodDialog.dietPlanItem.getVariants().size() > 0) {
                        // The loop has no break, so each matching variant produces an update call,
                        // in list order.
                        for (int i = 0; i < AddFoodDialog.dietPlanItem.getVariants().size(); i++) {
                            if (AddFoodDialog.dietPlanItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(dialog.unitSpinner.getSelectedItem().toString())) {
                                dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.dietPlanItem.getVariants().get(i).getQuantity(), AddFoodDialog.dietPlanItem.getVariants().get(i).getCalories(), AddFoodDialog.dietPlanItem.getVariants().get(i).getProtiensInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getCarbsInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getFibersInGms(), AddFoodDialog.dietPlanItem.getVariants().get(i).getFatsInGms(), dialog.selectedCategory);
                            }
                        }
                    } else {
                        // With no variants, a non-gram unit still recomputes from the item's gram
                        // value, or its millilitre value when the gram value is "".
                        dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.dietPlanItem.getQuantityInGms().equals("") ? AddFoodDialog.dietPlanItem.getQuantityInMl() : AddFoodDialog.dietPlanItem.getQuantityInGms(), AddFoodDialog.dietPlanItem.getCalories(), AddFoodDialog.dietPlanItem.getProtiensInGms(), AddFoodDialog.dietPlanItem.getCarbsInGms(), AddFoodDialog.dietPlanItem.getFibersInGms(), AddFoodDialog.dietPlanItem.getFatsInGms(), dialog.selectedCategory);
                    }
                }
            } else if (AddFoodDialog.mode.equalsIgnoreCase("food")) {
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
                            // A food item without variants uses its own quantity as the base
                            // amount.
                            dialog.updateNutritionValues(dialog.quantityField.getText().toString(), AddFoodDialog.foodItem.getQuantity(), AddFoodDialog.foodItem.getCalories(), AddFoodDialog.foodItem.getProtiensInGms(), AddFoodDialog.foodItem.getCarbsInGms(), AddFoodDialog.foodItem.getFibersInGms(), AddFoodDialog.foodItem.getFatsInGms(), dialog.selectedCategory);
                        }
                    }
                }
            }
        } else {
            // The zeros keep the "value unit" form that AddFoodClickListener splits on a space, so
            // a submit at this point would read "0" for each nutrient.
            dialog.caloriesView.setText("0 kcal");
            dialog.proteinView.setText("0 g");
            dialog.carbsView.setText("0 g");
            dialog.fatsView.setText("0 g");
            dialog.fibersView.setText("0 g");
        }
    }

    /**
     * Nothing is done here, since recalculation already happens in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
