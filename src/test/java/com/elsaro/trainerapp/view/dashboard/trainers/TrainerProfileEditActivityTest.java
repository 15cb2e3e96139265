/*
 * Exercises the profile edit form, opened as the profile's edit button opens it. Saving writes
 * motivation, experience, chosen specialisation and the kept date of birth to the first Users row
 * and the motivation to TrainerPrefs. Experience beyond the trainer's age and a missing
 * specialisation are refused. A specialisation row rebound for another category shows that
 * category's state. Each test starts from the home screen's signed-in state with a last name
 * stored in prefs.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

import app.common.TrainerPrefs;
import app.trainer.ui.adapters.SpecialisationAdapter;
import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerProfileEditActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.home(); // signed in; the home screen keeps the trainer's date of birth and gender
        TrainerPrefs.getInstance().saveString(TrainerPrefs.trainerLastNameKey, "Rao");
    }

    /** The edit form as the profile's edit button opens it. */
    private TrainerProfileEditActivity openFromProfile() {
        TrainerProfileActivity profile = PlansSteps.open(TrainerProfileActivity.class);
        BackendTestRunner.idleUntil(() -> profile.fitnessCenterCategories != null);
        profile.editProfileButton.performClick();
        return Robolectric.buildActivity(TrainerProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    private static Map<String, Object> user() {
        // The first Users row is the signed-in trainer, whose fields the tests compare against.
        return TestServer.get().table("Users").get(0);
    }

    @Test
    public void savesTheEditedProfile() {
        TrainerProfileEditActivity activity = openFromProfile();
        assertEquals("Asha", activity.firstNameInput.getText().toString());
        assertTrue(activity.femaleButton.isChecked());
        activity.motivationInput.setText("Lift, rest, repeat");
        activity.experienceInput.setText("6");
        activity.findViewById(R.id.txtChangeSpecialisation).performClick();
        AlertDialog specialisations = PlansSteps.dialog();
        android.view.ViewGroup list = specialisations.findViewById(R.id.recyclerviewCustom);
        ((CheckBox) PlansSteps.row(list, "Yoga").findViewById(R.id.chkCustom)).setChecked(true);
        specialisations.findViewById(R.id.txtCancel).performClick();
        activity.submitButton.performClick();

        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Lift, rest, repeat", user().get("MotivationStatus"));
        assertEquals("6", user().get("TrainerExperience"));
        // 22 is the id the Yoga row stands for, as the last test's selectedIdsText also shows.
        assertEquals("22", user().get("TrainerSpecialisation"));
        // The date of birth kept by the home screen is sent unchanged when none is picked.
        assertEquals("1990-04-12", user().get("TrainerDOB"));
        assertEquals("Lift, rest, repeat", TrainerPrefs.getInstance().getString(TrainerPrefs.motivationStatusKey, ""));
    }

    @Test
    public void refusesExperienceBeyondTheTrainersAgeAndAMissingSpecialisation() {
        TrainerProfileEditActivity activity = openFromProfile();
        activity.experienceInput.setText("60");
        activity.submitButton.performClick();
        // 60 years of experience exceeds the stored age, so the field gets an error.
        assertEquals("Enter valid experience", String.valueOf(activity.experienceInput.getError()));
        // With no specialisation picked, a toast is shown as well.
        assertEquals("Select Specialisation", BackendTestRunner.toastText());
        assertTrue(!activity.isFinishing());
        // Nothing reached the server, so the seeded motivation is still there.
        assertEquals("Stronger every day", user().get("MotivationStatus"));

        // a date picked 25 years back (31 December) is read as picked: 24 or 25 years old, so 26 years of experience is refused, 24 not
        activity.birthDateInput.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 25, Calendar.DECEMBER, 31);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date-set callback before the next submit checks
        // experience against it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.experienceInput.setText("26");
        activity.submitButton.performClick();
        assertEquals("Enter valid experience", String.valueOf(activity.experienceInput.getError()));
        activity.experienceInput.setText("24");
        activity.submitButton.performClick();
        // 24 years fits the new age, so the error is cleared.
        assertNull(activity.experienceInput.getError());
    }

    @Test
    public void aSpecialisationRowReusedForAnotherCategoryShowsThatCategorysState() {
        TrainerProfileEditActivity activity = openFromProfile();
        activity.findViewById(R.id.txtChangeSpecialisation).performClick();
        RecyclerView list = PlansSteps.dialog().findViewById(R.id.recyclerviewCustom);
        RecyclerView.ViewHolder yoga = list.getChildViewHolder(PlansSteps.row(list, "Yoga"));
        CheckBox checkBox = yoga.itemView.findViewById(R.id.chkCustom);
        checkBox.setChecked(true);
        SpecialisationAdapter adapter = (SpecialisationAdapter) list.getAdapter();
        // Rebinding to position 1 if Yoga sits at 0, else 0, always binds the other category to
        // the same holder.
        adapter.onBindViewHolder(yoga, yoga.getAdapterPosition() == 0 ? 1 : 0); // scrolled away and reused for the other category
        assertFalse(checkBox.isChecked());
        // The selection still holds only Yoga's id, so the rebind must not have been written back
        // from the checkbox.
        assertEquals("[22]", adapter.selectedIdsText);
    }
}
