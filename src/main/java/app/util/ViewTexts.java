package app.util;

import android.widget.Spinner;
import android.widget.TextView;

/**
 * Compares what a view shows with a given text, ignoring case.
 */
public class ViewTexts {

    public static boolean selectedItemIs(Spinner spinner, String text) {
        return spinner.getSelectedItem() != null && spinner.getSelectedItem().toString().equalsIgnoreCase(text);
    }

    public static boolean textIs(TextView view, String text) {
        return view.getText().toString().trim().equalsIgnoreCase(text);
    }
}
