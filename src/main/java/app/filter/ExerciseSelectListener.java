/*
 * Adapter callback for DaySelectFragment's day list. Only the day overload does work: it reduces
 * the tapped label to its last word, forwards it to the fragment's callback, and dismisses the
 * sheet. The other overloads do nothing.
 */
package app.filter;

import android.view.View;

import app.common.ActionCallback;

public class ExerciseSelectListener implements ActionCallback {

    public final DaySelectFragment dayFragment;

    public ExerciseSelectListener(DaySelectFragment fragment) {
        this.dayFragment = fragment;
    }

    @Override
    public void onItemAction(View view, final String day, String roundId) {
        // Keeps the text after the last space, so "Day 3" becomes "3". A label without a space
        // makes lastIndexOf return -1, and substring then throws.
        this.dayFragment.selectedDay = day.substring(day.lastIndexOf(" ")).trim();
        // Positional arguments: the day number, planId, the full label as planName, roundId as
        // sourceType, and planId again as weightTrackId.
        this.dayFragment.callback.onDaySelected(this.dayFragment.selectedDay, DaySelectFragment.planId, day, roundId, DaySelectFragment.planId);
        this.dayFragment.dismiss();
    }

    @Override
    public void onItemAction(View view, String exerciseId, String customExerciseId, boolean isChecked) {
    }

    @Override
    public void onItemAction(View view, int position, String exerciseTag, int bodyPartId) {
    }

    @Override
    public void onItemAction(View view, String exerciseId, String exerciseName, String gifUrl, String exerciseTag, String exerciseType, String exerciseUnit, String globalExerId, String sourceType, int bodyPartId, String customExerciseId) {
    }
}
