/*
 * Sends the delete for a confirmed set through LogWOActivity.deleteSetRequest, passing the
 * adapter's activity, the row's record id and the adapter's clientId.
 */
package app.workout.log.ui;

import android.content.DialogInterface;

import com.elsaro.trainerapp.view.dashboard.workout.log.LogWOActivity;

public class LogWODeleteConfirmListener   implements DialogInterface.OnClickListener {
        public final LogWODeleteClickListener deleteClickListener;
        public final int position;

        public LogWODeleteConfirmListener(LogWODeleteClickListener deleteClickListener, int position) {
            this.deleteClickListener = deleteClickListener;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String recordId = deleteClickListener.holder.setLogs.get(position).getRecordId();
            // A row with no record id sends no request. Otherwise setLogs is read again at the
            // same position for the id that is passed on.
            if (recordId == null)
                return;
            LogWOActivity.deleteSetRequest(deleteClickListener.holder.activity, deleteClickListener.holder.setLogs.get(position).getRecordId(),
                    deleteClickListener.holder.clientId);
        }
    }
