/*
 * One-line static helpers shared by screens. They read a text view's text as a string, trimmed or
 * not, compare it or test it for emptiness, convert it through the measurement activity, copy it
 * into an intent extra, or inflate a layout.
 */
package com.android.tools.r8;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;

/**
 * The app's own statement sequences that the shrinker moved out of their callers, written back as
 * plain helpers under the names the callers use.
 */
public final class GeneratedOutlineSupport {

    public static String a(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * The b variants trim before returning or comparing, so surrounding spaces do not count.
     */
    public static String b(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The comparison is exact and case-sensitive; "Yes" does not equal "yes".
     */
    public static boolean a(TextView textView, String text) {
        return textView.getText().toString().equals(text);
    }

    public static boolean b(TextView textView, String text) {
        return textView.getText().toString().trim().equals(text);
    }

    /**
     * True only when there are no characters at all; a field holding only spaces is not empty
     * here.
     */
    public static boolean d(TextView textView) {
        return textView.getText().toString().isEmpty();
    }

    /** The field's inches as centimetres. */
    public static String a(TextView textView, ClientAddMeasurementActivity activity) {
        return activity.toCentimeters(textView.getText().toString());
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    public static void a(TextView textView, Intent intent, String key) {
        intent.putExtra(key, textView.getText().toString());
    }

    /**
     * The inflater comes from parent's context, while root and attachToRoot decide where the new
     * view ends up.
     */
    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }
}
