/*
 * Submit handler for CustomFilterFragment. It refuses while both spinners still show their
 * placeholders. Otherwise it maps each selected name back to its id through the fragment's
 * parallel static lists, reports the result to the callback, and dismisses the sheet.
 */
package app.filter;

import android.view.View;
import android.widget.Toast;

public class CustomFilterSubmitListener implements View.OnClickListener {

    public final CustomFilterFragment fragment;

    public CustomFilterSubmitListener(CustomFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Submission is blocked only when both placeholders are selected, so choosing just a body
        // part or just a category is enough. When blocked, the sheet stays open and a toast is
        // shown.
        if (fragment.bodyPartSpinner.getSelectedItem().equals("Select Primary Body Part") && fragment.categorySpinner.getSelectedItem().equals("Select Category"))
            Toast.makeText(fragment.getContext(), "Select Body Part or Category", Toast.LENGTH_SHORT).show();
        else {
            for (int i = 0; i < CustomFilterFragment.categoryNames.size(); i++) {
                // Names are compared ignoring case and the loop does not stop at a match, so with
                // duplicate names the last index wins and its id is used.
                if (CustomFilterFragment.categoryNames.get(i).equalsIgnoreCase(fragment.categorySpinner.getSelectedItem().toString())) {
                    fragment.selectedCategoryId = String.valueOf(CustomFilterFragment.categoryIds.get(i));
                    fragment.selectedCategory = String.valueOf(CustomFilterFragment.categoryNames.get(i));
                }
            }
            for (int i = 0; i < CustomFilterFragment.bodyPartNames.size(); i++) {
                if (CustomFilterFragment.bodyPartNames.get(i).equalsIgnoreCase(fragment.bodyPartSpinner.getSelectedItem().toString())) {
                    fragment.selectedBodyPartId = String.valueOf(CustomFilterFragment.bodyPartIds.get(i));
                    fragment.selectedBodyPart = String.valueOf(CustomFilterFragment.bodyPartNames.get(i));
                }
            }
            // A selection with no match keeps the field's earlier value, which is "" on a new
            // fragment.
            fragment.callback.onCustomFilterSelected(fragment.selectedBodyPartId, fragment.selectedCategoryId, fragment.selectedCategory, fragment.selectedBodyPart);
            fragment.dismiss();
        }
    }
}
