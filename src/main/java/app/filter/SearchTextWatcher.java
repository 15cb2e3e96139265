/*
 * Restarts the FilterFragment search as the user types; only onTextChanged acts, and the other
 * TextWatcher hooks are empty.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final FilterFragment dialog;

    public SearchTextWatcher(FilterFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Two or more characters start a new search for that text: the shared list is emptied, the
        // adapter redrawn, and page 1 fetched.
        if (s.length() >= 2) {
            FilterFragment.filters.clear();
            dialog.adapter.notifyDataSetChanged();
            dialog.clientId = String.valueOf(s);
            dialog.page = 1;
            dialog.fetchExercises();
            return;
        }
        // Clearing the box reloads the same way with an empty term. A single character, such as
        // "a" before "ab", changes nothing.
        if (s.length() == 0) {
            FilterFragment.filters.clear();
            dialog.adapter.notifyDataSetChanged();
            dialog.clientId = "";
            dialog.page = 1;
            dialog.fetchExercises();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
