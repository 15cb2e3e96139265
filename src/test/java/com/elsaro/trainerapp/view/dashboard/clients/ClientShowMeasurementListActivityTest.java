/*
 * Exercises the measurement screens against the test server. The list activity loads graph data
 * when it opens, and its second tab pages through the measurement log. Add and edit actions start
 * ClientAddMeasurementActivity, whose submit writes rows into the server's Measurements table. The
 * open and logTab helpers build the list and wait for its asynchronous loads, and editWithPhoto
 * prepares a measurement whose photo must be fetched while editing. The tests cover conversion
 * between centimetres and inches, a decimal-comma locale, validation of an empty form, paging past
 * twenty rows and reuse of a graph row's view.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.elsaro.trainerapp.model.clients.ShowMeasurementGraphDO;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ClientShowMeasurementListActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    /**
     * Builds the list for one client of type MPT and blocks until graphData is filled, which marks
     * the end of the first load. Callers get the controller so they can drive pause, stop and
     * restart themselves.
     */
    static ActivityController<ClientShowMeasurementListActivity> open(String clientId, String name) {
        Intent intent = new Intent().putExtra("clientId", clientId).putExtra("clientName", name).putExtra("clientType", "MPT");
        ActivityController<ClientShowMeasurementListActivity> controller = Robolectric.buildActivity(ClientShowMeasurementListActivity.class, intent).setup();
        BackendTestRunner.idleUntil(() -> controller.get().graphData != null);
        return controller;
    }

    /**
     * Selects the tab at index 1, which holds the log, then waits until exactly rows measurements
     * are loaded; a wrong count makes idleUntil wait on a condition that never holds.
     */
    static ClientShowMeasurementListActivity logTab(ClientShowMeasurementListActivity activity, int rows) {
        activity.tabLayout.getTabAt(1).select();
        BackendTestRunner.idleUntil(() -> activity.measurements.size() == rows);
        return activity;
    }

    @Test
    public void aMeasurementAddedShowsInTheGraphsAndTheLog() {
        ActivityController<ClientShowMeasurementListActivity> controller = open("103", "Sana Shah");
        ClientShowMeasurementListActivity activity = controller.get();
        // This client starts with no measurements, so the empty-data message is shown.
        assertEquals("No data found", activity.errorText.getText().toString());

        activity.addMeasurementText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("addMeasurement", next.getStringExtra("mode"));
        // The list is paused and stopped so the later restart and resume can bring it back as if
        // returning from the add screen.
        controller.pause().stop();
        ClientAddMeasurementActivity add = Robolectric.buildActivity(ClientAddMeasurementActivity.class, next).setup().get();
        add.weightInput.setText("62.5");
        add.waistInput.setText("70");
        add.submitButton.performClick();
        AlertDialog added = ClientsSteps.dialog("Record added successfully");
        // The row is read straight from the server table: weight and waist are stored as the typed
        // strings, and the unit is CM because no inches option was picked.
        List<Map<String, Object>> saved = ClientsSteps.where("Measurements", "CustomerUserId", "103");
        assertEquals(1, saved.size());
        assertEquals("62.5", saved.get(0).get("WeightKG"));
        assertEquals("70", saved.get(0).get("Waist"));
        assertEquals("CM", saved.get(0).get("MeasureUnit"));
        added.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(add::isFinishing);
        assertTrue(add.isFinishing());

        // graphData is cleared first so the wait below ends only once the restart has fetched new
        // data, not when it sees the old value.
        activity.graphData = null;
        controller.restart().resume();
        BackendTestRunner.idleUntil(() -> activity.graphData != null);
        assertEquals("Weight (kg)", activity.graphData.getMeasurementGraphs().get(0).getName());
        // The stored weight of 62.5 appears in the graph as the whole value 63.
        assertEquals(63, activity.graphData.getMeasurementGraphs().get(0).getGraphValues().get(0).getValue());
        assertEquals("Waist", activity.graphData.getMeasurementGraphs().get(1).getName());
        logTab(activity, 1);
        assertTrue(ClientsSteps.rows(activity.measurementList).contains("Weight: 62.5 kg"));
    }

    @Test
    public void aMeasurementIsEditedAndDeletedFromTheLog() {
        // Client 101 is seeded with one log row, measurement 301, whose weight the edit screen
        // shows as 78.
        ClientShowMeasurementListActivity activity = logTab(open("101", "Ravi Kumar").get(), 1);
        // The returned text is discarded; the call is made before rows are read by child index.
        ClientsSteps.rows(activity.measurementList);
        activity.measurementList.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        ClientAddMeasurementActivity add = Robolectric.buildActivity(ClientAddMeasurementActivity.class, edit).setup().get();
        assertEquals("78", add.weightInput.getText().toString());
        add.weightInput.setText("76");
        add.submitButton.performClick();
        ClientsSteps.dialog("Record updated successfully");
        // Editing updates the existing row in place: the client still has one measurement, and 301
        // now holds the new weight.
        assertEquals(1, ClientsSteps.where("Measurements", "CustomerUserId", "101").size());
        assertEquals("76", ClientsSteps.where("Measurements", "MeasurementId", "301").get(0).get("WeightKG"));

        // Deleting the only row and confirming the dialog empties both the server table and the
        // list, which then shows its not-available message.
        activity.measurementList.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> "Measurement Not Available.".equals(activity.errorText.getText().toString()));
        assertEquals("Measurement Not Available.", activity.errorText.getText().toString());
        assertTrue(ClientsSteps.where("Measurements", "CustomerUserId", "101").isEmpty());
    }

    /** Measurement 301, given a photo at an address the edit downloads, opened for editing from the log. */
    static ClientAddMeasurementActivity editWithPhoto() throws Exception {
        // Registers MediaStoreStandIn under the media store authority and zeroes its inserts
        // counter, so a test can tell whether the edit wrote a gallery entry.
        Robolectric.setupContentProvider(PhysiotherapyAssessmentActivityTest.MediaStoreStandIn.class, MediaStore.AUTHORITY);
        PhysiotherapyAssessmentActivityTest.MediaStoreStandIn.inserts = 0;
        // The PICTURE bytes are written to a file in the app cache, and measurement 301's
        // WeeklyImage is pointed at that file's URI, so opening the edit screen has to download
        // it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "weekly.png");
        Files.write(photo.toPath(), PhysiotherapyAssessmentActivityTest.PICTURE);
        ClientsSteps.where("Measurements", "MeasurementId", "301").get(0).put("WeeklyImage", photo.toURI().toString());
        ClientShowMeasurementListActivity activity = logTab(open("101", "Ravi Kumar").get(), 1);
        ClientsSteps.rows(activity.measurementList);
        activity.measurementList.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        // Starts the edit screen from the intent fired by the first log row's edit button.
        return Robolectric.buildActivity(ClientAddMeasurementActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMeasurementEditedWithoutANewPhotoKeepsItsPhoto() throws Exception {
        ClientAddMeasurementActivity add = editWithPhoto();
        add.weightInput.setText("77");
        add.submitButton.performClick();
        ClientsSteps.dialog("Record updated successfully");
        // Saving without picking a new photo still sends one: the stored WeeklyImage is no longer
        // the file URI set by editWithPhoto but an http address on the local test server.
        assertTrue(String.valueOf(ClientsSteps.where("Measurements", "MeasurementId", "301").get(0).get("WeeklyImage")).startsWith("http://127.0.0.1:"));
    }

    @Test
    public void aMeasurementsPhotoOpenedForEditingIsKeptInTheAppsOwnStorageAndDeletedNotLeftInTheSharedGallery() throws Exception {
        ClientAddMeasurementActivity add = editWithPhoto();
        // The downloaded photo must not be inserted into the media store, its path must lie under
        // the activity's cache directory, and the file must already be gone.
        assertEquals(0, PhysiotherapyAssessmentActivityTest.MediaStoreStandIn.inserts);
        assertTrue(add.imageFilePath, add.imageFilePath.startsWith(add.getCacheDir().getPath()));
        assertFalse(new File(add.imageFilePath).exists());
    }

    @Test
    public void aMeasurementEnteredInCmAndSentInInchesKeepsItsCentimetres() {
        Intent intent = new Intent().putExtra("clientId", "103").putExtra("clientName", "Sana Shah").putExtra("mode", "addMeasurement");
        ClientAddMeasurementActivity add = Robolectric.buildActivity(ClientAddMeasurementActivity.class, intent).setup().get();
        add.waistInput.setText("30");
        // Switching to inches converts the typed waist: 30 cm / 2.54 = 11.811, shown as 11.81.
        add.inchesRadio.setChecked(true);
        assertEquals("11.81", add.waistInput.getText().toString());
        add.submitButton.performClick();
        ClientsSteps.dialog("Record added successfully");
        // The server still receives 30, the original centimetres, rather than 11.81 × 2.54 =
        // 29.9974 converted back.
        assertEquals("30", ClientsSteps.where("Measurements", "CustomerUserId", "103").get(0).get("Waist"));
    }

    @Test
    public void aMeasurementEnteredInInchesOnADeviceWithADecimalCommaIsSentInCentimetres() {
        // The default locale is switched to one with a decimal comma, and the finally block
        // restores it so later tests run under the usual locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Intent intent = new Intent().putExtra("clientId", "103").putExtra("clientName", "Sana Shah").putExtra("mode", "addMeasurement");
            ClientAddMeasurementActivity add = Robolectric.buildActivity(ClientAddMeasurementActivity.class, intent).setup().get();
            add.inchesRadio.setChecked(true);
            add.waistInput.setText("30");
            add.submitButton.performClick();
            ClientsSteps.dialog("Record added successfully");
            // 30 inches × 2.54 = 76.2 cm, and the value is sent with a dot even though the locale
            // formats decimals with a comma.
            assertEquals("76.2", ClientsSteps.where("Measurements", "CustomerUserId", "103").get(0).get("Waist"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anEmptyFormIsNotSent() {
        Intent intent = new Intent().putExtra("clientId", "103").putExtra("clientName", "Sana Shah").putExtra("mode", "addMeasurement");
        ClientAddMeasurementActivity add = Robolectric.buildActivity(ClientAddMeasurementActivity.class, intent).setup().get();
        add.submitButton.performClick();
        // The prompt is waited for and then asserted; no alert dialog was opened and no row was
        // written for the client.
        BackendTestRunner.idleUntil(() -> BackendTestRunner.texts(add.getWindow().getDecorView()).contains("Fill the details"));
        assertTrue(BackendTestRunner.texts(add.getWindow().getDecorView()).contains("Fill the details"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ClientsSteps.where("Measurements", "CustomerUserId", "103").isEmpty());
    }

    @Test
    public void theLastMeasurementBeyondAFullPageShowsOnScrolling() {
        // 301 and 20 later ones: a full page of 20 and one more
        for (int i = 1; i <= 20; i++) {
            // Each copy of row 301 gets id 310 + i and weight 78 − i, so i = 1 gives 311 at 77 kg
            // and i = 20 gives 330 at 58 kg, making 21 rows in all.
            Map<String, Object> later = new HashMap<>(ClientsSteps.where("Measurements", "MeasurementId", "301").get(0));
            later.put("MeasurementId", "" + (310 + i));
            later.put("WeightKG", "" + (78 - i));
            TestServer.get().table("Measurements").add(later);
        }
        // The first page stops at 20 rows; scrolling to the height of the scroll view's content
        // fetches the next page, which holds the remaining row.
        ClientShowMeasurementListActivity activity = logTab(open("101", "Ravi Kumar").get(), 20);
        activity.scrollView.scrollTo(0, activity.scrollView.getChildAt(0).getHeight());
        BackendTestRunner.idleUntil(() -> activity.measurements.size() == 21);
        String last = BackendTestRunner.texts(activity.measurementList.getChildAt(activity.measurementList.getChildCount() - 1));
        // The final row is measurement 301 at 78 kg, so it is the one left over for the second
        // page.
        assertTrue(last, last.contains("Weight: 78 kg"));
    }

    @Test
    public void aGraphShowsItsCurrentAndLastLog() {
        // A second measurement, 311 at 76 kg, is added beside 301 at 78 kg, so the weight graph
        // shows a current log of 76 and a last log of 78, and both labels must be visible.
        Map<String, Object> later = new HashMap<>(ClientsSteps.where("Measurements", "MeasurementId", "301").get(0));
        later.put("MeasurementId", "311");
        later.put("WeightKG", "76");
        TestServer.get().table("Measurements").add(later);
        ClientShowMeasurementListActivity activity = open("101", "Ravi Kumar").get();
        assertTrue(ClientsSteps.rows(activity.measurementGraphList).startsWith("[Weight (kg) Current Log : 76 Last Log : 78]"));
        View row = activity.measurementGraphList.getChildAt(0);
        assertTrue(row.findViewById(R.id.currentLogLbl).isShown() && row.findViewById(R.id.lastLogLbl).isShown());
    }

    @Test
    public void aGraphRowUsedBeforeForAGraphWithoutValuesShowsItsChart() {
        ClientShowMeasurementListActivity activity = open("101", "Ravi Kumar").get();
        ClientsSteps.rows(activity.measurementGraphList);
        RecyclerView.ViewHolder row = activity.measurementGraphList.findViewHolderForAdapterPosition(0);
        // A graph with no values is inserted at position 0, and the same view holder is bound
        // first to it and then to position 1, as a recycled row would be; the chart must be
        // visible again after the second bind.
        activity.graphAdapter.measurements.add(0, new ShowMeasurementGraphDO.MeasurementGraph()); // no values
        activity.graphAdapter.onBindViewHolder(row, 0);
        activity.graphAdapter.onBindViewHolder(row, 1);
        assertTrue(row.itemView.findViewById(R.id.chart).isShown());
    }
}
