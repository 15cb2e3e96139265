/*
 * Opens an AddCategoryDialog when its view is clicked, passing the tag "addFoodCategory" and the
 * fragment's static selectedCategory, and shows it through the fragment's child fragment manager.
 */
package app.diet.fooditem;

import android.view.View;

import app.workout.plan.ui.AddCategoryDialog;

public class AddCategoryClickListener implements View.OnClickListener {
    public final AddFoodItemFragment fragment;
    public AddCategoryClickListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {

        AddCategoryDialog.newInstance("addFoodCategory", AddFoodItemFragment.selectedCategory).show(fragment.getChildFragmentManager(), "");

    }
}
