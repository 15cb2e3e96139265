package app.ui.personaltraining;

import android.view.View;

import app.common.ActionCallback;
import app.common.UiHelper;
import app.network.callback.ClientRepository;

/**
 * Accepts or rejects a client's session request from the fragment's request list. The reply is a
 * BaseResponseDO, on which the fragment reloads its details.
 */
public class SessionRequestActionListener implements ActionCallback {
    public final PersonalTrainingFragment fragment;

    public SessionRequestActionListener(PersonalTrainingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, String requestId, String action) {
        UiHelper.showLoading(fragment.getActivity());
        new ClientRepository(fragment.getActivity(), PersonalTrainingFragment.class.getName()).acceptRejectPtSession(requestId, action);
    }
}
