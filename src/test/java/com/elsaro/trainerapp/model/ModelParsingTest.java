/*
 * Parses a sign-in reply with Gson straight into SignInDO, checking that each PascalCase key fills
 * its getter and that the app's string resources resolve under Robolectric.
 */
package com.elsaro.trainerapp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elsaro.trainerapp.model.signin.SignInDO;
import com.google.gson.Gson;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in reply, in the server's PascalCase keys, read into the model the sign-in screen reads. */
@RunWith(RobolectricTestRunner.class)
public class ModelParsingTest {

    @Test
    public void signInReplyFillsTheModel() {
        SignInDO signIn = new Gson().fromJson(
                "{\"Payload\":\"tok-1\",\"TrainerId\":\"12\",\"TrainerFirstName\":\"Asha\",\"TrainerUserId\":\"u7\"}",
                SignInDO.class);
        assertEquals("tok-1", signIn.getPayload());
        assertEquals("12", signIn.getTrainerId());
        assertEquals("Asha", signIn.getTrainerFirstName());
        assertEquals("u7", signIn.getTrainerUserId());
        // TrainerLastName is absent from the JSON, so the field stays null rather than becoming an
        // empty string.
        assertNull(signIn.getTrainerLastName());
        assertEquals("FitSculpture Trainer", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
