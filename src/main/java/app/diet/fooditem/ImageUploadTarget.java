/*
 * A Glide bitmap target that, once Glide puts the loaded image into the given ImageView, prepares
 * the separately supplied bitmap for upload. The bitmap is compressed to JPEG at quality 100 and
 * Base64-encoded into the fragment's imageBase64. That text is then URL-encoded into
 * recipeTypeText, imageExtension is set to ".jpg", and the bitmap is shown in foodImageView.
 */
package app.diet.fooditem;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import app.common.Logger;

public class ImageUploadTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget {
    public final Bitmap bitmap;
    public final AddFoodItemFragment fragment;
    public ImageUploadTarget(AddFoodItemFragment fragment, ImageView pictureImageView, Bitmap bitmap) {
        super(pictureImageView);
        this.fragment= fragment;
            this.bitmap = bitmap;
    }

                        @Override
                        public void onResourceReady(Bitmap resource,
                                                                    com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // Lets Glide's own target place the loaded resource into the ImageView
                            // before the upload data is built.
                            super.onResourceReady((Bitmap) resource, transition);

                            ByteArrayOutputStream stream = new ByteArrayOutputStream();

                            try {
                                // Encodes the bitmap given to the constructor, not the resource
                                // Glide delivered, so the uploaded bytes come from the
                                // constructor's bitmap.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] byteArray1 = stream.toByteArray();
                                // Flag 0 is Base64.DEFAULT, which wraps the output with line
                                // breaks.
                                fragment.imageBase64 = Base64.encodeToString(byteArray1, 0);
                                fragment.imageExtension = ".jpg";
                                fragment.recipeTypeText = URLEncoder.encode(fragment.imageBase64, "UTF-8");

                                fragment.foodImageView.setImageBitmap(bitmap);
                            } catch (Exception e) {
                                // A failure is only logged. Any fragment fields set before the
                                // failing step keep their new values.
                                Logger.logError(e.getLocalizedMessage());
                            }

                        }
}
