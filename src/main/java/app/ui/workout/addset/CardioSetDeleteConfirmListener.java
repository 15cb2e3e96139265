/*
 * Handles the confirm dialog's button by passing the held set's record id, together with the
 * adapter's context, to the adapter's saver.showMessage.
 */
package app.ui.workout.addset;

import android.content.DialogInterface;

import com.elsaro.trainerapp.model.workout.logs.SetLogDO;

public class CardioSetDeleteConfirmListener  implements DialogInterface.OnClickListener {
        public final CardioSetDeleteClickListener deleteListener;
        public final SetLogDO set;

        public CardioSetDeleteConfirmListener(CardioSetDeleteClickListener deleteListener, SetLogDO set) {

            this.deleteListener = deleteListener;
            this.set = set;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            String recordId = set.getRecordId();
            // Only a null id stops the call; an empty id is not filtered here, but the adapter
            // hides the delete button for rows that have one.
            if (recordId == null)
                return;
            deleteListener.adapter.saver.showMessage(deleteListener.adapter.context, set.getRecordId());
        }
    }
