/*
 * Receives the result of a TedPermission request for FoodItemListActivity. On grant it marks the
 * activity and opens AddFoodItemFragment for the activity's selectedDietItem; on denial it only
 * shows a toast.
 */
package app.diet;

import android.widget.Toast;

import com.elsaro.trainerapp.view.dashboard.diet.FoodItemListActivity;
import com.gun0912.tedpermission.PermissionListener;

import app.diet.fooditem.AddFoodItemFragment;

import java.util.ArrayList;

/**
 * Answer to the storage and camera request of the food list. Once granted, the recipe the trainer
 * tapped (selectedDietItem) opens.
 */
public class PermissionCallback implements PermissionListener {

    public final FoodItemListActivity activity;

    public PermissionCallback(FoodItemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // The flag is set before the sheet opens and is left unchanged on denial.
        activity.permissionGranted = true;
        AddFoodItemFragment dialog = AddFoodItemFragment.newInstance(activity.mealUnitsData.getMealUnits(),
                activity.mealUnitsData.getPrimarySource(), "showRecipe", "showRecipe", activity.categories, activity.selectedDietItem);
        // Not cancelable, so a back press or an outside tap does not dismiss the sheet.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), "FILTER_SHEET");
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        Toast.makeText(activity, "Permission Denied!!!", Toast.LENGTH_SHORT).show();
    }
}
