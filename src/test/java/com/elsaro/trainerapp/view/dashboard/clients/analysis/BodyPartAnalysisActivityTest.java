/*
 * Robolectric tests of the body-part analysis for client 101. They open it with the extras a
 * profile tile passes and differ only in the screen extra. open waits until sessionCounts has been
 * filled from the server before any test asserts.
 */
package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class BodyPartAnalysisActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    /** As a profile's analysis tile opens it. */
    private BodyPartAnalysisActivity open(String screen) {
        Intent intent = new Intent().putExtra("BodyPartsOnly", true).putExtra("screen", screen)
                .putExtra("customerUserId", "101").putExtra("clientType", "MPT");
        BodyPartAnalysisActivity activity = Robolectric.buildActivity(BodyPartAnalysisActivity.class, intent).setup().get();
        // Both screens wait on sessionCounts, so the tests need client 101 to have sessions
        // whichever screen is shown.
        BackendTestRunner.idleUntil(() -> !activity.sessionCounts.isEmpty());
        return activity;
    }

    @Test
    public void theWeightAnalysisSumsTheLoggedSetsByBodyPart() {
        BodyPartAnalysisActivity activity = open("wtAnalysis");
        assertEquals(1, activity.filteredSessions.size());
        assertEquals("Chest", activity.filteredSessions.get(0).getBodyPartName());
        assertEquals(1, activity.totalSessions);
        assertEquals(10f, activity.totalReps, 0f);
        assertEquals(400f, activity.totalVolume, 0f);
        // The Chest row is also rendered in the recycler, not just held in filteredSessions.
        assertTrue(ClientsSteps.rows(activity.bodyPartRecycler).contains("Chest"));
    }

    @Test
    public void aClientWithNoCardioSetsHasNoCardioAnalysis() {
        BodyPartAnalysisActivity activity = open("cardioAnalysis");
        // Client 101 has no cardio sets, so the filtered list is empty and the error text takes
        // its place.
        assertTrue(activity.filteredSessions.isEmpty());
        assertEquals("No data found for cardio analysis", activity.errorText.getText().toString());
    }
}
