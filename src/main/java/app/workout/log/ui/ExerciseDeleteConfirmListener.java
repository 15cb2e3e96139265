/*
 * A dialog button handler that keeps the delete listener and the row position chosen when delete
 * was tapped. When pressed, it reads that row's record id from the adapter's setLogs.
 */
package app.workout.log.ui;

import android.content.DialogInterface;

public class ExerciseDeleteConfirmListener  implements DialogInterface.OnClickListener {
        public final ExerciseDeleteClickListener deleteClickListener;
        public final int position;

        public ExerciseDeleteConfirmListener(ExerciseDeleteClickListener deleteClickListener, int position) {
            this.deleteClickListener = deleteClickListener;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Only looks up the record id; no delete request is made here.
            deleteClickListener.holder.setLogs.get(position).getRecordId();
        }
    }
