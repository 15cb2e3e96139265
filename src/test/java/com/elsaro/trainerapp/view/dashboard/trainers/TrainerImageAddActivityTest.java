package com.elsaro.trainerapp.view.dashboard.trainers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.DietSteps;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerImageAddActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        PlansSteps.signIn();
    }

    @Test
    public void addsAReviewWithoutAnImageFromTheReviewsWhichListThemWithTheirDelete() {
        // the profile's reviews button opens the list; its add row opens the form
        ActivityController<ClientTestimonials> reviews = Robolectric.buildActivity(ClientTestimonials.class, new Intent(RuntimeEnvironment.getApplication(),
                ClientTestimonials.class).putExtra("clientId", "").putExtra("screenType", "trainer").putExtra("achievementType", "TESTI")
                .putExtra("clientType", "").putExtra("operation", "add")).setup();
        reviews.get().addLayout.performClick();
        TrainerImageAddActivity activity = Robolectric.buildActivity(TrainerImageAddActivity.class,
                shadowOf(reviews.get()).getNextStartedActivity()).setup().get();
        activity.titleEdit.setText("Great coach");
        activity.descriptionEdit.setText("Patient and precise");
        activity.addButton.performClick();
        BackendTestRunner.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Map<String, Object> saved = TestServer.get().table("Achievements").get(TestServer.get().table("Achievements").size() - 1);
        assertEquals("TESTI", saved.get("AchievementType"));
        assertEquals("Great coach", saved.get("Title"));
        assertEquals("Patient and precise", saved.get("ShortDescription"));

        reviews.pause().resume();
        BackendTestRunner.idleUntil(() -> !reviews.get().testimonials.isEmpty());
        RecyclerView list = reviews.get().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(BackendTestRunner.texts(list.getChildAt(0)).contains("Patient and precise"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.imgDelete).getVisibility());
    }

    @Test
    public void aCertificateNeedsAnImageAndATransformationItsClient() {
        int before = TestServer.get().table("Achievements").size();
        TrainerImageAddActivity certificate = PlansSteps.open(TrainerImageAddActivity.class, "achievementType", "CERT", "operation", "add");
        certificate.titleEdit.setText("Kettlebell Level 1");
        certificate.addButton.performClick();
        assertTrue(!certificate.isFinishing());

        TrainerImageAddActivity transformation = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "operation", "add");
        transformation.addButton.performClick();
        assertEquals("Enter client Name", String.valueOf(transformation.clientNameEdit.getError()));
        assertEquals(before, TestServer.get().table("Achievements").size());
    }

    @Test
    public void theUnitSheetListsItsOwnUnitsAfterAnotherSheetWasOpen() {
        ActivityController<AddAppointmentActivity> appointment = PlansSteps.start(AddAppointmentActivity.class);
        BackendTestRunner.idleUntil(() -> appointment.get().appointmentOptions != null);
        appointment.get().findViewById(R.id.btnSetPurpose).performClick();
        appointment.recreate(); // a rotation rebuilds the open purpose sheet, which still lists the purposes
        PlansSteps.pickOption(appointment.get(), "Personal Training");
        assertEquals("Personal Training", appointment.get().purposeText.getText().toString());
        TrainerImageAddActivity transformation = PlansSteps.open(TrainerImageAddActivity.class, "clientId", "", "screenType", "trainer",
                "achievementType", "TRAN", "operation", "add");
        DietSteps.choose(transformation, R.id.txtSelectUnits, "Weeks");
        assertEquals("Weeks", transformation.unitSelectText.getText().toString());
    }
}
