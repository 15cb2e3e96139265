/*
 * Receives MealListAdapter actions for CopyMealFragment. Only the variant taking a meal name and
 * isApprove acts: it reports the static dietPlanId with the meal name to the fragment's listener
 * and closes the sheet, ignoring isApprove. The other variants do nothing.
 */
package app.filter;

import android.view.View;

import app.common.ActionCallback;

public class MealSelectListener implements ActionCallback {


    public final CopyMealFragment fragment;

    public MealSelectListener(CopyMealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int pos, String type, int direction) {
        //Nothing to do
    }

    @Override
    public void onItemAction(View view, String calories, String servings, String time, String date, String day, String listId, String itemId, int position, String value) {
        //do nothing
    }

    @Override
    public void onItemAction(View view, String syncKey, String session, boolean isInSync) {
        //Nothing to do
    }

    @Override
    public void onItemAction(View view, String mealName, String isApprove) {
        fragment.listener.onMealSelected(CopyMealFragment.dietPlanId, mealName);
        fragment.dismiss();
    }
}
