/*
 * Shows or hides the per-unit quantity block as the main unit spinner changes. Weight and volume
 * names and the placeholder clear and hide the block. Any other unit shows it with a hint asking
 * for the quantity of one such item, which SubmitClickListener then validates and sends.
 */
package app.diet.fooditem;

import android.view.View;
import android.widget.AdapterView;

import app.common.Logger;
import app.common.UiHelper;

public class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddFoodItemFragment fragment;
    public UnitSelectedListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int pos, long id) {
        // Reads the spinner's current item instead of using pos; pos is only logged.
        String item =fragment. quantityUnitSpinner.getSelectedItem().toString();
        Logger.log("index is"+pos+" "+item);
        // Matching is on the lowercased text, so "Grams" and "GRAMS" both hide the block.
        switch (item.toLowerCase()) {
            case "grams":
            case "gm":
            case "gram":
            case "gms":
            case "kilogram":
            case "millilitres":
            case "kilograms":
            case "kg":
            case "kgs":
            case "litres":
            case "litre":
            case "millilitre":
            case "ml":
            case "select units":{
                // Clearing the text stops a hidden block from keeping a stale per-unit quantity.
                fragment.unitQuantityField.setText("");
                UiHelper.hideViews(fragment.unitQuantityLayout);
            }
            break;

            default:
                UiHelper.showViews(fragment.unitQuantityLayout);
                // For a unit "Cup" the hint reads "Enter one cup's quantity".
                fragment.unitQuantityInputLayout.setHint("Enter one " + item.toLowerCase() + "'s quantity");
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
