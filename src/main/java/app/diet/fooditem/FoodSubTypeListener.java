/*
 * Clears the error marks on the raw and cooked radio buttons whenever the sub-type choice changes.
 * This removes the "Select Food Sub Type" error that SubmitClickListener sets on rawRadio.
 */
package app.diet.fooditem;

import android.widget.RadioGroup;

public class FoodSubTypeListener implements RadioGroup.OnCheckedChangeListener{
 public final AddFoodItemFragment fragment;
    public FoodSubTypeListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.rawRadio.setError(null);
        fragment.cookedRadio.setError(null);


    }
}
