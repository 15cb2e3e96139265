/*
 * Reruns the calorie calculation whenever the watched text changes. It hands the current protein,
 * carbs and fats texts to the static AddFoodItemFragment.calculateCalories.
 */
package app.diet.fooditem;

import android.text.Editable;
import android.text.TextWatcher;

public class ProteinTextWatcher implements TextWatcher {
  public final AddFoodItemFragment fragment;
    public ProteinTextWatcher(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The changed sequence s is not used. All three macro fields are read again, so each
        // recalculation uses the latest text of every field.
        AddFoodItemFragment.calculateCalories(fragment,fragment.proteinField.getText().toString(),
                fragment.carbsField.getText().toString(),
                fragment.fatsField.getText().toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
