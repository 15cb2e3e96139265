/*
 * Robolectric tests of adding a client, checked against the TestServer's Clients table. The path
 * runs from the client list's add button, through the form, to the new client's profile. fill
 * opens a fresh AddClientActivity, enters a name, country code, phone number, a fixed email and
 * the female choice, then submits and leaves the outcome to each test. clientList opens the
 * unfiltered list and waits until its clients have loaded; the client-limit check happens on that
 * list.
 */
package com.elsaro.trainerapp.view.dashboard.clients.addClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.settings.YdlMembershipContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.ClientsSteps;

@RunWith(BackendTestRunner.class)
public class AddClientActivityTest {

    @Before
    public void setUp() {
        TestServer.get().reset();
        ClientsSteps.signIn();
    }

    private ClientsListActivity clientList() {
        // The empty filter extra opens the full list, and the wait makes sure clientList is filled
        // before the add button is used.
        ClientsListActivity list = Robolectric.buildActivity(ClientsListActivity.class, new Intent().putExtra("filter", "")).setup().get();
        BackendTestRunner.idleUntil(() -> !list.clientList.isEmpty());
        return list;
    }

    /**
     * Returns straight after the submit tap, before the server has answered, so callers wait for
     * whatever dialog, toast or started activity they expect.
     */
    private AddClientActivity fill(String name, String code, String phone) {
        AddClientActivity activity = Robolectric.buildActivity(AddClientActivity.class).setup().get();
        activity.firstNameEditText.setText(name);
        activity.countryCodeEditText.setText(code);
        activity.phoneNumberEditText.setText(phone);
        activity.emailEditText.setText("kiran@example.com");
        activity.femaleImage.performClick();
        activity.signUpButton.performClick();
        return activity;
    }

    @Test
    public void aClientAddedFromTheListOpensItsProfile() {
        ClientsListActivity list = clientList();
        list.addClientText.performClick();
        assertEquals(AddClientActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Valid input: a two-word name, a code starting with +, and ten digits.
        AddClientActivity activity = fill("Kiran Rao", "+91", "9000000200");
        AlertDialog dialog = ClientsSteps.dialog("Your client Kiran Rao has been added.");
        // Accepting the success dialog is what opens the profile, so the wait for a started
        // activity comes after the click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        List<Map<String, Object>> added = ClientsSteps.where("Clients", "CustomerMobile", "9000000200");
        assertEquals(1, added.size());
        // Only the first word of the entered name is stored in ClientFirstName.
        assertEquals("Kiran", added.get(0).get("ClientFirstName"));
        assertEquals("11", added.get(0).get("TrainerId"));
        // Tapping femaleImage in fill is what stores the gender "female".
        assertEquals("female", added.get(0).get("CustomerGender"));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the new row's CustomerUserId, and the add screen finishes
        // behind it.
        assertEquals(added.get(0).get("CustomerUserId"), profile.getStringExtra("clientUserId"));
        assertTrue(activity.isFinishing());

        // the new client has no chat account: the profile's chat button says so
        NewClientProfileActivity opened = Robolectric.buildActivity(NewClientProfileActivity.class, profile).setup().get();
        BackendTestRunner.idleUntil(() -> opened.clientProfile != null);
        opened.chatFab.performClick();
        assertEquals("Chat disabled", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(shadowOf(opened).getNextStartedActivity());
    }

    @Test
    public void invalidFieldsAreMarkedAndATakenNumberIsRefused() {
        // One submit with three faults: a one-letter name, a code without +, and a phone number
        // containing a letter. Two are marked on their fields and the country code is reported by
        // a toast.
        AddClientActivity activity = fill("K", "91", "98x");
        assertEquals("Enter a valid Name", String.valueOf(activity.firstNameEditText.getError()));
        assertEquals("Enter a valid Phone Number", String.valueOf(activity.phoneNumberEditText.getError()));
        assertEquals("Enter a valid country code.", BackendTestRunner.toastText());

        // A second, valid form using client 103's number is refused by the server, and the screen
        // shows only a general failure message.
        fill("Kiran", "+91", "9000000103");
        BackendTestRunner.idleUntil(() -> "Something went wrong. Please try again later".equals(BackendTestRunner.toastText()));
        assertEquals("Something went wrong. Please try again later", BackendTestRunner.toastText());
        // There is still a single row with that number, so no duplicate was added.
        assertEquals(1, ClientsSteps.where("Clients", "CustomerMobile", "9000000103").size());
    }

    @Test
    public void atTheClientLimitTheListOffersTheUpgradeContact() {
        // CanAddClient "0" on the first trainer row makes the add button raise the limit dialog
        // instead of opening the form.
        TestServer.get().table("Trainers").get(0).put("CanAddClient", "0");
        ClientsListActivity list = clientList();
        list.addClientText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You have reached your limit of adding clients. Contact us to upgrade your plan now.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BackendTestRunner.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(YdlMembershipContactActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The null check after the contact screen's intent has been consumed shows nothing else,
        // such as the add form, was started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
