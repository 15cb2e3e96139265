/*
 * Starts the image cropper library's pick-image chooser from the fragment with request code 200.
 * The chosen image then comes back through the fragment's activity result handling under that
 * code.
 */
package app.diet.fooditem;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;

public class ImagePickClickListener implements View.OnClickListener {
  public final AddFoodItemFragment fragment;
    public ImagePickClickListener(AddFoodItemFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(CropImage.getPickImageChooserIntent(fragment.getActivity()), 200);

    }
}
