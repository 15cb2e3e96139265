package com.elsaro.trainerapp.view.dashboard.clients.analysis;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class ExerciseGraphActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theVolumeOfEachExerciseOfTheBodyPartIsGraphed() {
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("RecordId", "990");
        set.put("CustomerUserId", "101");
        set.put("ExerciseId", "1");
        set.put("CheckInId", "901");
        set.put("Reps", "8");
        set.put("Poundage", "50");
        set.put("RecordDate", LocalDateTime.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        TestServer.get().table("SetLogs").add(set);

        ExerciseGraphActivity activity = Robolectric.buildActivity(ExerciseGraphActivity.class,
                new Intent().putExtra("customerUserId", "101").putExtra("clientType", "MPT")).setup().get();
        // the body part picked in the sheet the loaded body parts fill
        activity.onOptionSelected("Chest", "1", "", "", 0);
        BackendTestRunner.idleUntil(() -> !activity.volumeGraphs.isEmpty());
        assertEquals("Bench Press", activity.volumeGraphs.get(0).getExerciseName());
        assertEquals(400f, activity.volumeGraphs.get(0).getGraphValues().get(0).getVolume(), 0f);

        activity.onOptionSelected("Legs", "2", "", "", 0);
        BackendTestRunner.idleUntil(() -> activity.noDataLabel.getVisibility() == View.VISIBLE);
        assertEquals("No exercise graphs found for Legs\nTry selecting another bodypart", activity.noDataLabel.getText().toString());
    }
}
