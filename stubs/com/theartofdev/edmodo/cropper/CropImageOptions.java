// Stand-in for Android-Image-Cropper's CropImageOptions (not served): the options the app sets.
package com.theartofdev.edmodo.cropper;

public class CropImageOptions {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public CharSequence activityTitle = "";
    public CharSequence cropMenuCropButtonTitle;

    /**
     * Checks only the aspect ratio; the library also checks other options.
     */
    public void validate() {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }
}
