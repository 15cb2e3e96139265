/*
 * Copies each service's title and selected flag into the arrays that AlertDialog's multi-choice
 * list needs, so the boxes open as the services were last left. Each toggle writes straight back
 * to its service object. Done then scans the same list and collects the titles and ids of the
 * ticked services, in list order.
 */
package app.listeners.batch.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.elsaro.trainerapp.model.fitnesscenter.FitnessCenterServiceDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the services a batch offers. The caller hands the services through selectedServices; the
 * selected flags are kept on those objects, and Done hands the chosen names and ids to the host
 * activity's Listener.
 */
public class ServiceSelectDialog extends DialogFragment {

    /**
     * The list is static and shared, and the objects in it carry the selection state from one
     * opening of the dialog to the next.
     */
    public static List<FitnessCenterServiceDO> selectedServices = new ArrayList<>();

    public interface Listener {
        void onServicesSelected(List<String> names, List<String> ids);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<FitnessCenterServiceDO> services = selectedServices;
        String[] names = new String[services.size()];
        boolean[] checked = new boolean[services.size()];
        for (int i = 0; i < services.size(); i++) {
            names[i] = services.get(i).getTitle();
            checked[i] = services.get(i).isSelected;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select Services")
                .setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // The flag is written to the shared object at once, so it stays set
                        // whichever way the dialog is closed.
                        services.get(which).isSelected = isChecked;
                    }
                })
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> chosenNames = new ArrayList<>();
                        List<String> chosenIds = new ArrayList<>();
                        for (FitnessCenterServiceDO service : services) {
                            if (service.isSelected) {
                                chosenNames.add(service.getTitle());
                                chosenIds.add(service.getId());
                            }
                        }
                        // If the host activity is not a Listener, nothing is reported, though the
                        // flags are already stored on the services. For example, with Yoga and
                        // Zumba ticked out of three, the names Yoga and Zumba and their two ids
                        // are sent.
                        if (getActivity() instanceof Listener)
                            ((Listener) getActivity()).onServicesSelected(chosenNames, chosenIds);
                    }
                })
                .create();
    }
}
