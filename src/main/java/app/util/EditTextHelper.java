/*
 * Static helpers for reading views and building text. Most of them read through getTrimmedText, so
 * leading and trailing spaces never count in a comparison, length, number, pattern match or intent
 * extra; selectedItemEquals trims the spinner item itself.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.UiHelper;

/**
 * The small view and text steps that screens repeat: a field's trimmed text, comparisons,
 * builders, inflating a row and a coloured toast.
 */
public class EditTextHelper {

    /**
     * trim drops leading and trailing whitespace, so "  12 " reads as "12" and a field of spaces
     * reads as "".
     */
    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    public static boolean textEquals(TextView view, String value) {
        // The comparison is case-sensitive; a null value gives false.
        return getTrimmedText(view).equals(value);
    }

    public static boolean isEmpty(TextView view) {
        return getTrimmedText(view).isEmpty();
    }

    public static int textLength(TextView view) {
        return getTrimmedText(view).length();
    }

    /**
     * An empty or unparsable field counts as 0.
     */
    public static double getNumericValue(TextView view) {
        try {
            // " 2.5 " gives 2.5, while "" or "abc" throws inside parseDouble and falls to the
            // catch.
            return Double.parseDouble(getTrimmedText(view));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean matchesPattern(TextView view, String regex) {
        // matches needs the regex to cover the whole trimmed text, not just part of it.
        return getTrimmedText(view).matches(regex);
    }

    public static boolean selectedItemEquals(Spinner spinner, String value) {
        // A spinner with nothing selected gives false before toString is reached.
        return spinner.getSelectedItem() != null && spinner.getSelectedItem().toString().trim().equals(value);
    }

    public static void putTextExtra(TextView view, Intent intent, String key) {
        intent.putExtra(key, getTrimmedText(view));
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from parent's context, but the view is inflated against root, which
        // need not be parent.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /**
     * index -1 is the last child.
     */
    public static View getChild(ViewGroup parent, int index) {
        // A negative index counts back from the end: with 5 children, -1 gives child 4 and -2
        // gives child 3.
        return parent.getChildAt(index < 0 ? parent.getChildCount() + index : index);
    }

    public static int getChildHeight(ViewGroup parent, int index) {
        // The measured height stays 0 until the child has been through a measure pass.
        return getChild(parent, index).getMeasuredHeight();
    }

    public static void showColoredToast(Context context, int colorRes, Context toastContext, String message, int length) {
        // The colour is resolved from context's resources, while the toast itself is shown on
        // toastContext.
        UiHelper.showCustomToast(toastContext, message, length, context.getResources().getColor(colorRes));
    }
}
