/*
 * Handles the confirm button of the specialisation picker dialog in TrainerProfileEditActivity. It
 * copies the ids and names the SpecialisationAdapter has collected into the activity's hidden
 * value field and its visible label, with list brackets stripped, then closes the dialog.
 */
package app.trainer.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileEditActivity;

import app.trainer.ui.adapters.SpecialisationAdapter;

public class SpecializationDialogClickListener implements View.OnClickListener {
    public final TrainerProfileEditActivity activity;
    public final SpecialisationAdapter specializations;
    public final AlertDialog dialog;

    public SpecializationDialogClickListener(TrainerProfileEditActivity activity, SpecialisationAdapter specializations, AlertDialog dialog) {
        this.activity = activity;
        this.specializations = specializations;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If nothing was selected, only the label is reset, so specialisationValue keeps its
        // earlier text; the brackets are stripped so "[3, 7]" becomes "3, 7".
        if (!specializations.selectedIdsText.equalsIgnoreCase("")) {
            activity.specialisationValue.setText(specializations.selectedIdsText.replace("[", "").replace("]", ""));
            activity.specialisationLabel.setText(specializations.selectedNamesText.replace("[", "").replace("]", ""));
        } else {
            activity.specialisationLabel.setText("Select Specialization");
        }
        // The dialog is dismissed on both paths.
        dialog.dismiss();
    }
}
