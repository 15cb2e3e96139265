/*
 * Checks the contact screen reached from the settings row. The test reads the gym's name, address
 * and e-mail and lists two contact rows. It also covers the case of a trainer who has only signed
 * in and has no gym in the intent: the server refuses, a toast reports it and the fields stay
 * empty.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;

@RunWith(BackendTestRunner.class)
public class ContactActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
    }

    @Test
    public void theGymsAddressAndContactsAreShown() {
        // settingsRow taps the named row on the home screen's settings and returns the intent it
        // started, so the activity gets the same extras.
        Intent open = HomeSteps.settingsRow(HomeSteps.home(), "Contact Us");
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, open).setup().get();
        // The adapter is set only once the server answers, so the name and address fields below
        // are filled by then.
        BackendTestRunner.idleUntil(() -> contact.recyclerView.getAdapter() != null);
        assertEquals("Core Fitness Studio", contact.gymNameText.getText().toString());
        assertEquals("100 Feet Road, HAL 2nd Stage, Near the metro, Bengaluru, Karnataka, India", contact.addressText.getText().toString());
        assertEquals("hello@corefitness.example", contact.emailText.getText().toString());
        contact.recyclerView.measure(0, 0);
        contact.recyclerView.layout(0, 0, 1000, 1000);
        // Only two rows are expected because the seeded gym has no duty manager's number to list.
        assertEquals(2, contact.recyclerView.getChildCount()); // the manager and support; no duty manager's number
        assertEquals("Kiran Shah", BackendTestRunner.texts(contact.recyclerView.getChildAt(0)));
        assertEquals("Support", BackendTestRunner.texts(contact.recyclerView.getChildAt(1)));
    }

    @Test
    public void beforeAGymIsEnteredTheServerRefusesAndTheScreenSaysSo() {
        HomeSteps.signIn();
        // Built with no intent, so it is opened without the extras the settings row would supply.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        BackendTestRunner.idleUntil(() -> "Unable to load data".equals(BackendTestRunner.toastText()));
        assertEquals("Unable to load data", BackendTestRunner.toastText());
        assertEquals("", contact.gymNameText.getText().toString());
    }
}
