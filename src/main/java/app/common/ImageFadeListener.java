/*
 * A Glide bitmap target that, once the image arrives, stops the spinner, wraps the bitmap in a
 * circular drawable and fades it in over 300 milliseconds.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows the loaded bitmap as a circle, fading it in, and stops the placeholder spinner.
 */
public class ImageFadeListener extends BitmapImageViewTarget {
    public final CircularProgressDrawable progressDrawable;
    public final Context context;
    public final ImageView imageView;

    public ImageFadeListener(ImageView view, CircularProgressDrawable progressDrawable, Context context, ImageView imageView) {
        // Glide tracks the first view, but setResource draws into the imageView field, so the two
        // can differ.
        super(view);
        this.progressDrawable = progressDrawable;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        progressDrawable.stop();
        RoundedBitmapDrawable circularBitmap = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        circularBitmap.setCircular(true);
        // Alpha drops to 0 before the drawable is set, so the new image never shows at full
        // opacity before the fade begins.
        imageView.setAlpha(0f);
        imageView.setImageDrawable(circularBitmap);
        imageView.animate().alpha(1f).setDuration(300);
    }
}
