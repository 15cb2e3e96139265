/*
 * Click listener that shows a "Please wait..." progress dialog and asks ClientRepository to check
 * out the fragment's current client; nothing in this class dismisses the dialog.
 */
package app.trainer.workout.views;

import android.view.View;

import app.common.UiHelper;
import app.network.callback.ClientRepository;

public class ProgressClickListener implements View.OnClickListener {
    public final FitnessTabFragment fragment;

    public ProgressClickListener(FitnessTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UiHelper.showProgressDialog(fragment.getContext(), "Please wait...", true);
        ClientRepository clientRepository = new ClientRepository(fragment.getContext());
        clientRepository.checkOutClient(fragment.clientId);
    }
}
