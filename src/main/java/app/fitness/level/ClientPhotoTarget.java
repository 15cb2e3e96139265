/*
 * A Glide target that shows a loaded measurement photo and also stores a photo on
 * ClientAddMeasurementActivity as Base64 JPEG text with the extension ".jpg". The JPEG bytes come
 * from the bitmap given to the constructor, while the picture shown comes from the resource Glide
 * delivers. The base ImageView target is updated first, then measurementImage gets a rounded
 * drawable without circular clipping.
 */
package app.fitness.level;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

import java.io.ByteArrayOutputStream;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.common.Logger;

public class ClientPhotoTarget extends BitmapImageViewTarget {
    public final ClientAddMeasurementActivity activity;
    public final Bitmap bitmap;

    public ClientPhotoTarget(ClientAddMeasurementActivity activity, ImageView imageView, Bitmap bitmap) {
        super(imageView);
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> f) {
        Bitmap resource = (Bitmap) obj;
        super.onResourceReady(resource, f);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 is the top JPEG setting, so the encoded string is as large as this
            // format makes it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
            activity.imageBase64 = Base64.encodeToString(bytes, 0);
            activity.imageExtension = ".jpg";
            androidx.core.graphics.drawable.RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(this.activity.getResources(), resource);
            bitmapDrawable.setCircular(false);
            activity.measurementImage.setImageDrawable(bitmapDrawable);
        } catch (Exception ex) {
            Logger.log(ex.getLocalizedMessage());
        }
    }
}
