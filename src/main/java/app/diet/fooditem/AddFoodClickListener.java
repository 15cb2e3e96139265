/*
 * Handles the add button of the add-food dialog. It checks the quantity and unit, takes the
 * leading number from each nutrient label and works out an equivalent gram or millilitre amount.
 * It then passes everything to the dialog's listener through addFoodItem and dismisses the dialog.
 * Item data comes from static fields on AddFoodDialog (mode, foodItem or dietPlanItem, mealType,
 * sectionId, sectionPosition), so these must be set before the click. Every failure ends in the
 * catch block and leaves the dialog open.
 */
package app.diet.fooditem;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.Logger;

import com.elsaro.trainerapp.model.clients.diet.Variants;

import java.util.ArrayList;

public class AddFoodClickListener implements View.OnClickListener {
    public final AddFoodDialog dialog;

    public AddFoodClickListener(AddFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try { //handling addFood click event
            // The quantity must be non-blank, not "0", and parse as a positive int. The parse runs
            // on the trimmed text, so "2.5" throws NumberFormatException. The catch below logs it,
            // and the dialog stays open with a field error.
            if (!dialog.quantityField.getText().toString().trim().equalsIgnoreCase("") && !dialog.quantityField.getText().toString().trim().equalsIgnoreCase("0") && Integer.parseInt(dialog.quantityField.getText().toString().trim()) > 0) {
                // The prompt entry counts as no unit chosen, so the item is not added until a real
                // unit is picked.
                if (!dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Food Unit")) {

                    //CALORIES
                    String[] calresRes = new String[1];
                    // Labels are read as "value unit", and only the first space-separated token is
                    // kept, so "120 kcal" yields "120". A label with no space is passed through
                    // whole. The same rule is applied to all five nutrient views below.
                    if (dialog.caloriesView.getText().toString().trim().contains(" ")) {
                        calresRes = dialog.caloriesView.getText().toString().split(" ");
                    } else {
                        calresRes[0] = dialog.caloriesView.getText().toString();
                    }
                    //PROTEINS
                    String[] proteinRes = new String[1];
                    if (dialog.proteinView.getText().toString().trim().contains(" ")) {
                        proteinRes = dialog.proteinView.getText().toString().split(" ");
                    } else {
                        proteinRes[0] = dialog.proteinView.getText().toString();
                    }
                    //CARBS
                    String[] carbsRes = new String[1];
                    if (dialog.carbsView.getText().toString().trim().contains(" ")) {
                        carbsRes = dialog.carbsView.getText().toString().split(" ");
                    } else {
                        carbsRes[0] = dialog.carbsView.getText().toString();
                    }
                    //FATS
                    String[] fatsRes = new String[1];
                    if (dialog.fatsView.getText().toString().trim().contains(" ")) {
                        fatsRes = dialog.fatsView.getText().toString().split(" ");
                    } else {
                        fatsRes[0] = dialog.fatsView.getText().toString();
                    }
                    //FIBERS
                    String[] fiberRes = new String[1];
                    if (dialog.fibersView.getText().toString().trim().contains(" ")) {
                        fiberRes = dialog.fibersView.getText().toString().split(" ");
                    } else {
                        fiberRes[0] = dialog.fibersView.getText().toString();
                    }
                    // The variant list is taken from foodItem only in "food" mode. Any other mode
                    // reads dietPlanItem.
                    ArrayList<Variants> temp = null;
                    if (AddFoodDialog.mode.equalsIgnoreCase("food")) {
                        temp = AddFoodDialog.foodItem.getVariants();
                    } else {
                        temp = AddFoodDialog.dietPlanItem.getVariants();
                    }
                    // A null list becomes empty, so the lookup loop below runs zero times and both
                    // converted quantities stay "".
                    if (temp == null) {
                        temp = new ArrayList<>();
                    }
                    // At most one of these is filled. The other is passed to addFoodItem as "".
                    String qty_in_ml = "";
                    String qty_in_gms = "";
                    // Any of the four gram spellings means the typed quantity is already in grams,
                    // so it is copied as typed, without trimming.
                    if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gram") || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gm") || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gms")) {
                        qty_in_gms = dialog.quantityField.getText().toString();
                    } else if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                        qty_in_ml = dialog.quantityField.getText().toString();
                    } else {
                        // For any other unit, the first variant whose unit matches
                        // case-insensitively supplies a ratio. For example, a variant of "2" units
                        // weighing "100" g with 3 typed gives (100 / 2) * 3 = 150.0, stored as
                        // "150.0". If no variant matches, both quantities stay "".
                        for (int i = 0; i < temp.size(); i++) {
                            if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase(temp.get(i).getQuantityUnits())) {
                                // got qantity inunits
                                Double units = Double.parseDouble(temp.get(i).getQuantity());
                                // got qty in gms
                                if (temp.get(i).getQuantityInGms() != null && !temp.get(i).getQuantityInGms().equalsIgnoreCase("")) {
                                    // The gram weight is preferred. The millilitre branch is used
                                    // only when the gram value is null or empty.
                                    Double in_gms = Double.parseDouble(temp.get(i).getQuantityInGms().trim());
                                    qty_in_gms = (in_gms / units) * Double.parseDouble(dialog.quantityField.getText().toString().trim()) + "";
                                } else if (temp.get(i).getQuantityInMl() != null && !temp.get(i).getQuantityInMl().equalsIgnoreCase("")) {
                                    Double in_ml = Double.parseDouble(temp.get(i).getQuantityInMl().trim());
                                    qty_in_ml = (in_ml / units) * Double.parseDouble(dialog.quantityField.getText().toString().trim()) + "";
                                }
                                // Only the first matching variant is used, even if more than one
                                // shares the unit.
                                break;
                            }
                        }
                    }
                    // The two calls differ in their id arguments. In dietPlan mode the plan item
                    // id and its master id are passed. In food mode the item id slot is "" and the
                    // food item's id fills the master id slot.
                    if (AddFoodDialog.mode.equalsIgnoreCase("dietPlan")) {
                        dialog.listener.addFoodItem(AddFoodDialog.mealType, AddFoodDialog.dietPlanItem.getItemId(), calresRes[0], dialog.quantityField.getText().toString(), dialog.unitSpinner.getSelectedItem().toString(), proteinRes[0], carbsRes[0], fatsRes[0], fiberRes[0], "", AddFoodDialog.dietPlanItem.getMasterItemId(), AddFoodDialog.sectionId, AddFoodDialog.sectionPosition, AddFoodDialog.dietPlanItem.getPrimarySource(), AddFoodDialog.dietPlanItem.getIsVeg(), qty_in_ml, qty_in_gms, AddFoodDialog.dietPlanItem.getItemName(), AddFoodDialog.dietPlanItem.getDietCategoryId(), AddFoodDialog.dietPlanItem.getFoodSubType());
                    } else if (AddFoodDialog.mode.equalsIgnoreCase("food")) {
                        // In any mode other than "dietPlan" or "food", no item is added, yet the
                        // dialog is still dismissed below.
                        dialog.listener.addFoodItem(AddFoodDialog.mealType, "", calresRes[0], dialog.quantityField.getText().toString(), dialog.unitSpinner.getSelectedItem().toString(), proteinRes[0], carbsRes[0], fatsRes[0], fiberRes[0], "", AddFoodDialog.foodItem.getItemId(), AddFoodDialog.sectionId, AddFoodDialog.sectionPosition, AddFoodDialog.foodItem.getPrimarySource(), AddFoodDialog.foodItem.getIsVeg(), qty_in_ml, qty_in_gms, AddFoodDialog.foodItem.getItemName(), AddFoodDialog.foodItem.getCatergoryId(), AddFoodDialog.foodItem.getFoodSubType());
                    }
                    // Dismissal comes after addFoodItem returns. An exception while building the
                    // arguments jumps to the catch block, so the dialog stays open.
                    dialog.dismiss();
                } else {
                    // flag the unit spinner when no unit was chosen
                    Spinner spinner = dialog.unitSpinner;
                    // getSelectedView can be null before the spinner is laid out. In that case
                    // nothing is flagged and the click has no visible effect.
                    View selectedView = spinner.getSelectedView();
                    if (selectedView != null && selectedView instanceof TextView) {
                        spinner.requestFocus();
                        TextView selectedTextView = (TextView) selectedView;
                        selectedTextView.setError("error");
                        selectedTextView.setTextColor(Color.RED);
                    }
                }
            } else {
                // Reached for blank text, "0", or an integer that is zero or negative, such as
                // "00" or "-3". Non-numeric text throws instead and reaches the catch block.
                dialog.quantityField.setError("Enter valid quantity");
            }
        } catch (Exception e) {
            // Every failure in this handler, including parse errors, is logged and flagged on
            // the quantity field.
            Logger.logError(e.getLocalizedMessage());
            dialog.quantityField.setError("Enter valid quantity");
        }
    }
}
