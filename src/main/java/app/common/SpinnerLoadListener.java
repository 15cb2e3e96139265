/*
 * A Glide listener for animated GIF loads that stops the placeholder spinner when the load ends,
 * whether it succeeded or failed.
 */
package app.common;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Stops the placeholder spinner once the GIF has loaded or failed; Glide then shows the result.
 */
public class SpinnerLoadListener implements RequestListener<GifDrawable> {
    public final CircularProgressDrawable progressDrawable;

    public SpinnerLoadListener(CircularProgressDrawable progressDrawable) {
        this.progressDrawable = progressDrawable;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        progressDrawable.stop();
        // Returning false lets Glide go on with its own failure handling, such as showing an error
        // drawable.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        progressDrawable.stop();
        // Returning false lets Glide set the GIF on its target and start it as usual.
        return false;
    }
}
