/*
 * Recalculates calories on every text change by passing the current protein, carbs and fats texts
 * to the static AddFoodItemFragment.calculateCalories. The before and after callbacks do nothing.
 */
package app.diet.fooditem;

import android.text.Editable;
import android.text.TextWatcher;

public class FatTextWatcher implements TextWatcher {
   public final AddFoodItemFragment fragment;
    public FatTextWatcher(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // All three fields are read fresh each time and the changed text s is ignored, so the
        // result is the same whichever field this watcher is attached to.
        AddFoodItemFragment.calculateCalories(fragment,fragment.proteinField.getText().toString(),
                fragment.carbsField.getText().toString(),
                fragment.fatsField.getText().toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
