/*
 * Answers a yes/no dialog. On the positive button it passes the values captured at construction,
 * plus the static AddCategoryDialog.categoryType, to onOptionSelected on the holder's fragment
 * callback.
 */
package app.workout.plan.ui;

import android.content.DialogInterface;

public class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final AddCategoryDialog.ViewHolder holder;
    public final String planName, notes, typeCode;
    public final int count;

    public ConfirmDialogClickListener(AddCategoryDialog.ViewHolder holder, String planName, String notes, String typeCode, int count) {
        this.holder = holder;
        this.planName = planName;
        this.notes = notes;
        this.typeCode = typeCode;
        this.count = count;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            holder.fragment.callback.onOptionSelected(planName, notes, AddCategoryDialog.categoryType, typeCode, count);
        }
        // This sits outside the if, so any button closes the fragment, including a negative
        // answer.
        holder.fragment.dismiss();
    }
}
