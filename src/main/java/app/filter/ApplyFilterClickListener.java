/*
 * Click handler for the filter dialog's apply button. It splits the selected entries of the shared
 * FilterFragment.filters list into comma-separated body-part ids and exercise ids, reports both to
 * the dialog's listener, and dismisses the dialog.
 */
package app.filter;

import android.view.View;

import com.elsaro.trainerapp.model.generic.AppFilterDO;

public class ApplyFilterClickListener implements View.OnClickListener {

    public final FilterFragment dialog;

    public ApplyFilterClickListener(FilterFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String bodyPartIds = "", exerciseIds = "";
        for (int i = 0; i < FilterFragment.filters.size(); i++) {
            AppFilterDO filter = FilterFragment.filters.get(i);

            if (filter.isSelected()) {
                // Build comma-separated id strings
                String appendComma = "";
                // A comma follows every selected value except one at the list's final index, so a
                // trailing comma can remain; the trims below remove it. Example: A (body part,
                // selected), B (exercise, selected), C (unselected) gives "A," and "B,", which are
                // trimmed to "A" and "B".
                if (i != FilterFragment.filters.size() - 1) {
                    appendComma = ",";
                }
                if (filter.isBodyPart()) {
                    bodyPartIds = bodyPartIds + filter.getValue() + appendComma;
                } else {
                    exerciseIds = exerciseIds + filter.getValue() + appendComma;
                }

            }
        }
        if (exerciseIds.length() > 0 && exerciseIds.substring(exerciseIds.length() - 1).equals(",")) {
            // The regex .$ matches only the final character, so exactly one trailing comma is
            // dropped.
            exerciseIds = exerciseIds.replaceFirst(".$", "");
        }
        if (bodyPartIds.length() > 0 && bodyPartIds.substring(bodyPartIds.length() - 1).equals(",")) {
            bodyPartIds = bodyPartIds.replaceFirst(".$", "");
        }
        // The shared hasChanged flag chooses the callback. When it is false, only the exercise ids
        // go to onFilterCleared and the body-part ids are not passed on.
        if (FilterFragment.hasChanged) {
            dialog.listener.onFiltersApplied(exerciseIds, bodyPartIds);
        } else {
            dialog.listener.onFilterCleared(exerciseIds);
        }
        dialog.dismiss();
    }
}
