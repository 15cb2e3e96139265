// Stand-in for SimpleTooltip's SimpleTooltipUtils (io.github.douglasjunior.androidSimpleTooltip; not served).
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class SimpleTooltipUtils {
    private SimpleTooltipUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
