/*
 * Implements SelectionHolder.Listener while holding the MedicalHistoryListActivity passed to its
 * constructor; it declares no methods of its own.
 */
package app.fitness.level;

import app.client.list.SelectionHolder;

import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryListActivity;

public class MedicalHistoryListener implements SelectionHolder.Listener {

    private final MedicalHistoryListActivity activity;

    public MedicalHistoryListener(MedicalHistoryListActivity activity) {
        this.activity = activity;
    }
}
