// Stand-in for SimpleTooltip (io.github.douglasjunior.androidSimpleTooltip; not served): a popup with a text and an
// arrow beside its anchor view, closed by a touch. The app fills the Builder's defaults and shows the tooltip itself
// (the library's build() and show() were inlined into it), so the fields it uses are open here.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ydl.fitsculpturetrainer.R;

public class SimpleTooltip {
    public static final int mDefaultTextAppearanceRes = android.R.style.TextAppearance_Small;
    public static final int mDefaultBackgroundColorRes = android.R.color.background_dark;
    public static final int mDefaultTextColorRes = android.R.color.white;
    public static final int mDefaultArrowColorRes = android.R.color.background_dark;
    public static final int mDefaultMarginRes = R.dimen.simpletooltip_margin;
    public static final int mDefaultPaddingRes = R.dimen.simpletooltip_padding;
    public static final int mDefaultAnimationPaddingRes = R.dimen.simpletooltip_animation_padding;
    public static final int mDefaultAnimationDurationRes = android.R.integer.config_mediumAnimTime;
    public static final int mDefaultArrowWidthRes = R.dimen.simpletooltip_arrow_width;
    public static final int mDefaultArrowHeightRes = R.dimen.simpletooltip_arrow_height;
    public static final int mDefaultOverlayOffsetRes = R.dimen.simpletooltip_overlay_offset;

    public boolean dismissed;
    public final LinearLayout mContentLayout;
    public final ViewGroup mRootView;
    public final ViewTreeObserver.OnGlobalLayoutListener mLocationLayoutListener;
    public final ViewTreeObserver.OnGlobalLayoutListener mAutoDismissLayoutListener;
    private final PopupWindow mPopupWindow;

    /**
     * Of the builder's fields only the anchor, content, text, padding, gravity, margin and arrow
     * settings are used; the overlay, highlight and animation fields, which the library uses, are
     * ignored here.
     */
    public SimpleTooltip(Builder builder) {
        View anchor = builder.anchorView;
        mRootView = (ViewGroup) anchor.getRootView();
        View content = builder.contentView;
        if (content instanceof TextView) {
            ((TextView) content).setText(builder.text);
        }
        int padding = (int) builder.padding;
        content.setPadding(padding, padding, padding, padding);
        content.setOnClickListener(v -> dismiss());
        boolean vertical = builder.gravity == Gravity.TOP || builder.gravity == Gravity.BOTTOM || builder.gravity == Gravity.CENTER;
        mContentLayout = new LinearLayout(anchor.getContext());
        mContentLayout.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mContentLayout.setGravity(Gravity.CENTER);
        ImageView arrow = null;
        if (builder.showArrow) {
            arrow = new ImageView(anchor.getContext());
            arrow.setImageDrawable(builder.arrowDrawable);
            int w = (int) (vertical ? builder.arrowWidth : builder.arrowHeight);
            int h = (int) (vertical ? builder.arrowHeight : builder.arrowWidth);
            arrow.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        }
        boolean arrowFirst = builder.arrowDirection == ArrowDrawable.TOP || builder.arrowDirection == ArrowDrawable.LEFT;
        if (arrow != null && arrowFirst) {
            mContentLayout.addView(arrow);
        }
        mContentLayout.addView(content);
        if (arrow != null && !arrowFirst) {
            mContentLayout.addView(arrow);
        }
        mPopupWindow = new PopupWindow(mContentLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> dismissed = true);
        int gravity = builder.gravity;
        float margin = builder.margin;
        // Places the popup once and then stops listening; the library also moves the arrow to
        // point at the anchor, while here it stays centred on the popup.
        mLocationLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] at = new int[2];
                anchor.getLocationOnScreen(at);
                int width = mContentLayout.getWidth();
                int height = mContentLayout.getHeight();
                int x = at[0] + (anchor.getWidth() - width) / 2;
                int y = at[1] + (anchor.getHeight() - height) / 2;
                if (gravity == Gravity.BOTTOM) {
                    y = (int) (at[1] + anchor.getHeight() + margin);
                } else if (gravity == Gravity.TOP) {
                    y = (int) (at[1] - height - margin);
                } else if (gravity == Gravity.START) {
                    x = (int) (at[0] - width - margin);
                } else if (gravity == Gravity.END) {
                    x = (int) (at[0] + anchor.getWidth() + margin);
                }
                mPopupWindow.update(x, y, -1, -1);
                mContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        mAutoDismissLayoutListener = () -> {
            if (!anchor.isShown()) {
                dismiss();
            }
        };
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (!dismissed) {
            dismissed = true;
            mContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mAutoDismissLayoutListener);
            mPopupWindow.dismiss();
        }
    }

    /** Opens the popup once the root view is laid out; the location listener then moves it beside the anchor. */
    public static class ShowRunnable implements Runnable {
        private final SimpleTooltip tooltip;

        public ShowRunnable(SimpleTooltip tooltip) {
            this.tooltip = tooltip;
        }

        @Override
        public void run() {
            if (tooltip.mRootView.isShown() && !tooltip.dismissed) {
                tooltip.mPopupWindow.showAtLocation(tooltip.mRootView, Gravity.NO_GRAVITY, tooltip.mRootView.getWidth(), tooltip.mRootView.getHeight());
            }
        }
    }

    public static class Builder {
        public final Context context;
        public View contentView;
        public CharSequence text = "";
        public View anchorView;
        public int arrowDirection = ArrowDrawable.AUTO;
        public int gravity = Gravity.BOTTOM;
        public boolean transparentOverlay = true;
        public float overlayOffset = -1;
        public boolean overlayMatchParent = true;
        public boolean showArrow = true;
        public Drawable arrowDrawable;
        public boolean animated;
        public float margin = -1;
        public float padding = -1;
        public float animationPadding = -1;
        public long animationDuration;
        public int backgroundColor;
        public int textColor;
        public int arrowColor;
        public float arrowHeight;
        public float arrowWidth;
        public int highlightShape;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
