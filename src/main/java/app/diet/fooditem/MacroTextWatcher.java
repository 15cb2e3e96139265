/*
 * Keeps the calorie total current while macro values are typed. Each text change passes the
 * protein, carbs and fats texts to AddFoodItemFragment.calculateCalories.
 */
package app.diet.fooditem;

import android.text.Editable;
import android.text.TextWatcher;

public class MacroTextWatcher implements TextWatcher {
public final AddFoodItemFragment fragment;
    public MacroTextWatcher(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Reads all three fields rather than the changed text, so it does not matter which of them
        // this watcher is attached to. The before and after callbacks are empty.
        AddFoodItemFragment.calculateCalories(fragment,fragment.proteinField.getText().toString(),
                fragment.carbsField.getText().toString(),
                fragment.fatsField.getText().toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
