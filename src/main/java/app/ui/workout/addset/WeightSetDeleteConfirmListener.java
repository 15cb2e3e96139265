/*
 * On the dialog's button, forwards the held set's record id and the adapter's context to the
 * adapter listener's showMessage.
 */
package app.ui.workout.addset;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

public class WeightSetDeleteConfirmListener  implements DialogInterface.OnClickListener {
        public final WeightSetDeleteClickListener deleteClickListener;
        public final SetLogDO set;

        public WeightSetDeleteConfirmListener(WeightSetDeleteClickListener deleteClickListener, SetLogDO set) {
            this.deleteClickListener = deleteClickListener;
            this.set = set;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String recordId = set.getRecordId();
            // A null record id ends the call with nothing sent. The set was captured when delete
            // was tapped, so later changes to setLogs do not change which record this names.
            if (recordId == null)
                return;
            deleteClickListener.adapter.listener.showMessage(deleteClickListener.adapter.context, set.getRecordId());
        }
    }
