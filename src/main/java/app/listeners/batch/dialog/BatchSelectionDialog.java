/*
 * Builds a plain AlertDialog list from the static batches list as it stands when the dialog is
 * created, with one label per batch in list order. The tapped index maps straight back into the
 * captured list, and Cancel closes the dialog without any callback.
 */
package app.listeners.batch.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.elsaro.trainerapp.model.batches.BatchList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the batches the caller hands through batches (name and enrolled count) and reports the
 * one picked to the parent fragment or activity that is a BatchSelectionListener.
 */
public class BatchSelectionDialog extends DialogFragment {

    public static List<BatchList> batches = new ArrayList<>();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The list is captured once, so the click handler indexes the same list the labels came
        // from. For example, a batch named Morning with 12 enrolled shows as "Morning (12
        // enrolled)".
        final List<BatchList> list = batches;
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getBatchName() + " (" + list.get(i).getTotalEnrolled() + " enrolled)";
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select a batch")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The parent fragment is preferred; otherwise the activity is cast, which
                        // throws ClassCastException if it is not a BatchSelectionListener.
                        BatchSelectionListener listener = getParentFragment() instanceof BatchSelectionListener
                                ? (BatchSelectionListener) getParentFragment() : (BatchSelectionListener) getActivity();
                        listener.onStringPairResult(list.get(which).getBatchId(), list.get(which).getBatchName());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
