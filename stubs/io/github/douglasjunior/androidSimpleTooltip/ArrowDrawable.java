// Stand-in for SimpleTooltip's ArrowDrawable (io.github.douglasjunior.androidSimpleTooltip; not served): a solid
// triangle pointing LEFT, TOP, RIGHT or BOTTOM.
package io.github.douglasjunior.androidSimpleTooltip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public static final int AUTO = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int direction;

    public ArrowDrawable(int foregroundColor, int direction) {
        paint.setColor(foregroundColor);
        this.direction = direction;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        if (direction == TOP) {
            path.moveTo(b.left, b.bottom);
            path.lineTo(b.exactCenterX(), b.top);
            path.lineTo(b.right, b.bottom);
        } else if (direction == BOTTOM) {
            path.moveTo(b.left, b.top);
            path.lineTo(b.exactCenterX(), b.bottom);
            path.lineTo(b.right, b.top);
        } else if (direction == LEFT) {
            path.moveTo(b.right, b.top);
            path.lineTo(b.left, b.exactCenterY());
            path.lineTo(b.right, b.bottom);
        } else {
            path.moveTo(b.left, b.top);
            path.lineTo(b.right, b.exactCenterY());
            path.lineTo(b.left, b.bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
