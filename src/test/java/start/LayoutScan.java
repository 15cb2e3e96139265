package start;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LayoutScan {
    @Test
    public void scan() throws Exception {
        Context ctx = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.ydl.fitsculpturetrainer.R.style.AppTheme);
        PrintStream out = new PrintStream(new FileOutputStream(System.getProperty("scan.out", "/work/notes/layoutscan.txt")));
        String only = System.getProperty("scan.only", "");
        for (Field f : com.ydl.fitsculpturetrainer.R.layout.class.getFields()) {
            String name = f.getName();
            if (!only.isEmpty() && !Arrays.asList(only.split(",")).contains(name)) continue;
            int id = f.getInt(null);
            String res;
            try { res = ctx.getResources().getResourceName(id); } catch (Exception e) { continue; }
            if (!res.startsWith("com.ydl.fitsculpturetrainer:")) continue;
            File xml = new File("src/main/res/layout/" + name + ".xml");
            if (!xml.exists()) continue;
            boolean screen = name.startsWith("activity_") || name.startsWith("fragment_");
            View root;
            try {
                FrameLayout parent = new FrameLayout(ctx);
                root = LayoutInflater.from(ctx).inflate(id, parent, false);
                int wspec = View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY);
                int hspec = screen ? View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY) : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                root.measure(wspec, hspec);
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            } catch (Throwable t) { out.println(name + " | INFLATE | " + t); continue; }
            List<String> probs = new ArrayList<>();
            walk(root, root, screen, probs);
            for (String p : probs) out.println(name + " | " + p);
        }
        out.close();
    }

    static String nm(View v) {
        try { return v.getClass().getSimpleName() + "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return v.getClass().getSimpleName(); }
    }
    static boolean inScroller(View v, View root) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof androidx.core.widget.NestedScrollView || p instanceof androidx.recyclerview.widget.RecyclerView
                    || p instanceof androidx.viewpager.widget.ViewPager) return true;
            if (p == root) break;
        }
        return false;
    }
    static void walk(View v, View root, boolean screen, List<String> probs) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior()
                   instanceof com.google.android.material.bottomsheet.BottomSheetBehavior) return;
        boolean hasId = v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (hasId || text || v.isClickable()) {
            int[] loc = new int[2];
            // position relative to root
            int x = 0, y = 0;
            for (View p = v; p != root && p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) { x += p.getLeft() - p.getScrollX(); y += p.getTop() - p.getScrollY(); }
            boolean emptyGroup = v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 0;
            boolean emptyImage = v instanceof ImageView && ((ImageView) v).getDrawable() == null;
            boolean emptyText = v instanceof TextView && !text && !(v instanceof EditText) && !(v instanceof android.widget.Button);
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                if (!emptyGroup && !emptyImage && !emptyText && !(v instanceof android.webkit.WebView)) probs.add("ZERO " + nm(v) + " " + v.getWidth() + "x" + v.getHeight() + " @" + x + "," + y);
            } else if (!inScroller(v, root) && (x >= 360 || x + v.getWidth() <= 0 || (screen && y >= 740))) {
                probs.add("OFF " + nm(v) + " @" + x + "," + y);
            } else if (!inScroller(v, root) && (x + v.getWidth() > 362 || (screen && y + v.getHeight() > 742))) {
                probs.add("CUT " + nm(v) + " @" + x + "," + y + " " + v.getWidth() + "x" + v.getHeight());
            }
            if (v.isClickable() && v instanceof TextView && !text && !(v instanceof EditText) && v.getBackground() == null
                    && ((TextView) v).getCompoundDrawables()[0] == null && ((TextView) v).getCompoundDrawablesRelative()[0] == null)
                probs.add("NOWORD " + nm(v));
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), root, screen, probs);
    }
}
