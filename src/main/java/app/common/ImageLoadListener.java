/*
 * A Glide request listener that only stops the placeholder spinner when a drawable load ends,
 * whether it succeeded or failed.
 */
package app.common;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stops the placeholder spinner once the image has loaded or failed; Glide then shows the result.
 */
public class ImageLoadListener implements RequestListener<Drawable> {
    public final CircularProgressDrawable progressDrawable;

    public ImageLoadListener(CircularProgressDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progressDrawable.stop();
        // Returning false leaves the failure to Glide, which then shows any error drawable set on
        // the request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressDrawable.stop();
        // Returning false lets Glide put the drawable into its target as usual.
        return false;
    }
}
