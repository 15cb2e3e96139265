/*
 * Closes the owning AddFoodItemFragment when its view is clicked, by calling the fragment's
 * dismiss method.
 */
package app.diet.fooditem;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final AddFoodItemFragment fragment;
    public DismissClickListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
