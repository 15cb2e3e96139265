/*
 * Checks the weight log screen of client 103 through one flow, running against a reset TestServer
 * after sign-in. It first shows the empty state, then rejects a save with no weight and stores a
 * valid one. Finally it deletes that entry from its row. Each step checks both the screen and the
 * server's WeightLogs table.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class WeightListsActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void aWeightIsLoggedListedAndDeleted() {
        WeightListsActivity activity = Robolectric.buildActivity(WeightListsActivity.class, new Intent().putExtra("customerUserId", "103")).setup().get();
        // Client 103 starts with no weights, so the empty label is the loaded state to wait for.
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());

        activity.addButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Saving with an empty field must set an error on the input rather than send anything.
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter weight", String.valueOf(((EditText) dialog.findViewById(R.id.edtWeight)).getError()));
        ((EditText) dialog.findViewById(R.id.edtWeight)).setText("61.5");
        dialog.findViewById(R.id.btnSave).performClick();
        // The list size is the signal that the save round trip finished and the screen reloaded.
        BackendTestRunner.idleUntil(() -> activity.weights.size() == 1);
        assertEquals("61.5", ClientsSteps.where("WeightLogs", "CustomerUserId", "103").get(0).get("WeightKG"));
        assertTrue(ClientsSteps.rows(activity.weightList).contains("61.5 kg"));

        // The delete icon of the only row removes the entry; the empty label returning marks the
        // end of that request.
        activity.weightList.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertTrue(ClientsSteps.where("WeightLogs", "CustomerUserId", "103").isEmpty());
        assertTrue(activity.weights.isEmpty());
    }
}
