package app.ui.personaltraining;

import android.view.View;

import app.common.ActionCallback;
import app.common.UiHelper;
import app.network.callback.ClientRepository;

/**
 * Accepts or rejects a client's session request from the fragment's request list. The reply is the
 * subscription's new counts (PersonalTrainingDO), which the fragment applies in "ptSessionRequest" mode,
 * dropping the answered request.
 */
public class SessionRequestActionListener implements ActionCallback {
    public final PersonalTrainingFragment fragment;

    public SessionRequestActionListener(PersonalTrainingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, String requestId, String action) {
        fragment.requestMode = "ptSessionRequest";
        fragment.requestSessionId = requestId;
        UiHelper.showLoading(fragment.getActivity());
        new ClientRepository(fragment.getActivity(), PersonalTrainingFragment.class.getName()).acceptRejectPtSession(requestId, action);
    }
}
