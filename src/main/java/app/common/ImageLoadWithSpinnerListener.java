/*
 * A Glide bitmap target that stops the spinner and shows the loaded bitmap as a circle, with no
 * fade, in the same image view it was built with.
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
 * Shows the loaded bitmap as a circle and stops the placeholder spinner.
 */
public class ImageLoadWithSpinnerListener extends BitmapImageViewTarget {
    public final CircularProgressDrawable progressDrawable;
    public final Context context;
    public final ImageView imageView;

    public ImageLoadWithSpinnerListener(CircularProgressDrawable progressDrawable, Context context, ImageView imageView) {
        super(imageView);
        this.progressDrawable = progressDrawable;
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        progressDrawable.stop();
        RoundedBitmapDrawable circularBitmap = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // setCircular sets the corner radius to half the shorter side, so a bitmap that is not
        // square is drawn as a centred circle.
        circularBitmap.setCircular(true);
        imageView.setImageDrawable(circularBitmap);
    }
}
