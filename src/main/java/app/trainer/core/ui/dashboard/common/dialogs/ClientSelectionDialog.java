/*
 * Shows a three-choice list dialog. The chosen row's index picks the matching value string, which
 * is handed to the callback. The receiver is the parent fragment when it implements
 * ClientSelectionDialogCallback, otherwise the activity.
 */
package app.trainer.core.ui.dashboard.common.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Picks the video quality of a live session and hands it, as the vertical resolution ("360",
 * "480", "720"), to the parent fragment or the activity that implements the callback.
 */
public class ClientSelectionDialog extends DialogFragment {

    /**
     * Parallel arrays: the row index the dialog reports selects the same index in QUALITY_VALUES,
     * so both must keep the same length and order.
     */
    public static final String[] QUALITY_NAMES = {"Low (360p)", "Standard (480p)", "High (720p)"};
    public static final String[] QUALITY_VALUES = {"360", "480", "720"};

    public static ClientSelectionDialog newInstance() {
        return new ClientSelectionDialog();
    }

    public interface ClientSelectionDialogCallback {
        void onVideoQualitySelected(String quality);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select video quality")
                .setItems(QUALITY_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If neither the parent fragment nor the activity implements the callback,
                        // this cast throws ClassCastException.
                        ClientSelectionDialogCallback callback = getParentFragment() instanceof ClientSelectionDialogCallback
                                ? (ClientSelectionDialogCallback) getParentFragment() : (ClientSelectionDialogCallback) getActivity();
                        callback.onVideoQualitySelected(QUALITY_VALUES[which]);
                    }
                })
                .create();
    }
}
