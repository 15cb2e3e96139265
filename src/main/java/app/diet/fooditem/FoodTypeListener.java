/*
 * Clears the error marks on the veg radio button and the food type label whenever the food type
 * choice changes. This removes the "Select Food Type" error that SubmitClickListener puts on the
 * label.
 */
package app.diet.fooditem;

import android.widget.RadioGroup;

public class FoodTypeListener implements RadioGroup.OnCheckedChangeListener{
 public final AddFoodItemFragment fragment;
    public FoodTypeListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.vegRadio.setError(null);
        fragment.foodTypeLabel.setError(null);


    }
}
