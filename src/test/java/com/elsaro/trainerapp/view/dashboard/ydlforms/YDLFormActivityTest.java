/*
 * Robolectric test of the custom form screen for a signed-in trainer. Client 103's form is loaded
 * from the test server and built into formContainer as one view per question. It is written to the
 * FormAnswers table only once every required question is answered.
 */
package com.elsaro.trainerapp.view.dashboard.ydlforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class YDLFormActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    @Test
    public void theCustomFormIsFilledAndRequiredAnswersAreChecked() {
        YDLFormActivity activity = Robolectric.buildActivity(YDLFormActivity.class,
                new Intent().putExtra("customerUserId", "103").putExtra("clientType", "MPT")).setup().get();
        BackendTestRunner.idleUntil(() -> activity.form != null);
        assertEquals(3, activity.formContainer.getChildCount());
        // Required questions end in an asterisk, and the three labels are joined into one string.
        assertEquals("Emergency contact * Any allergies? I agree to the gym rules *", BackendTestRunner.texts(activity.formContainer));

        ((EditText) activity.formContainer.getChildAt(0).findViewById(R.id.edtAnswer)).setText("Amit 9000000999");
        // The required checkbox is still unticked, so the submit is refused with a toast and
        // nothing is stored.
        activity.submitButton.performClick();
        assertEquals("Please fill all required details", BackendTestRunner.toastText());
        assertTrue(ClientsSteps.where("FormAnswers", "CustomerUserId", "103").isEmpty());

        ((CheckBox) activity.formContainer.getChildAt(2).findViewById(R.id.chkAnswer)).setChecked(true);
        // The optional second question is left blank, and the form still submits.
        activity.submitButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Form submitted successfully", BackendTestRunner.toastText());
        assertEquals("Amit 9000000999", ClientsSteps.where("FormAnswers", "InputId", "1").get(0).get("Value"));
        // Answers are stored per input id, and a ticked checkbox is stored as "1".
        assertEquals("1", ClientsSteps.where("FormAnswers", "InputId", "3").get(0).get("Value"));
    }
}
