/*
 * Drives the trainer home fragment under Robolectric against a fake backend whose tables each test
 * seeds or reads: the dashboard counts and pull-to-refresh, automatic check-in then check-out,
 * live sessions started for chosen clients, for a batch or from a video appointment, today's
 * appointment cards, the chat card and the cards that open other screens. Each test resets the
 * server, opens the home through HomeSteps and reaches views by id. Replies arrive asynchronously,
 * so any step that waits on the backend goes through BackendTestRunner.idleUntil before asserting,
 * and each dialog press idles the main looper so that its listener has run.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatActivity;
import com.elsaro.trainerapp.view.dashboard.chat.YDLChatListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.ClientCheckListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.NotificationsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.attendance.CheckInCalendarActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.videocall.VideoCallInitiatorActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.PlansSteps;

@RunWith(BackendTestRunner.class)
public class TrainerHomeFragmentTest {

    /**
     * Both fields are null until openHome runs, so every test calls it, directly or through
     * todaysAppointment, before using them.
     */
    AppHomePageActivity home;
    TrainerHomeFragment fragment;

    @Before
    public void setUp() {
        // Resetting restores the seeded tables, so rows one test adds never change another test's
        // counts or lookups.
        TestServer.get().reset();
    }

    private void openHome() {
        home = HomeSteps.home();
        fragment = home.homeFragment;
    }

    @Test
    public void theDashboardShowsTheServersDataAndAPullRefreshesIt() {
        openHome();
        assertEquals("Core Fitness Studio", fragment.gymNameText.getText().toString());
        assertEquals("Welcome Asha", fragment.trainerName.getText().toString());
        // The counts are read from the screen rather than fixed, so the test works for any seed
        // data and only expects each to rise by exactly one after the refresh.
        int activePt = Integer.parseInt(fragment.activeSubscriptionCount.getText().toString());
        int today = Integer.parseInt(fragment.todaySessionCount.getText().toString());

        // a new PT client and an appointment for today arrive on the server; pulling down refreshes
        TestServer.get().table("Subscriptions").add(new HashMap<>(Map.of("CustomerUserId", "102", "FitnessCenterId", "1",
                "TrainerId", "11", "Type", "PT", "EndDate", "2099-12-31")));
        // The date is today's in dd/MM/yyyy, so the appointment counts toward today's sessions;
        // the subscription added above ends in 2099, which keeps it active.
        TestServer.get().table("Appointments").add(new HashMap<>(Map.ofEntries(Map.entry("RecordId", "900"),
                Map.entry("TrainerUserId", "1"), Map.entry("CustomerUserId", "102"), Map.entry("CustomerName", "Meera Iyer"),
                Map.entry("AppointmentPurposeId", "1"), Map.entry("AppointmentPurpose", "Personal Training"),
                Map.entry("AppointmentStatus", "Open"), Map.entry("AppointmentStatusId", "OPEN"), Map.entry("ToDoTask", ""),
                Map.entry("AppointmentDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))),
                Map.entry("AppointmentStartTime", "10:00 AM"), Map.entry("AppointmentEndTime", "11:00 AM"))));
        // Clearing the field turns it into a signal: it becomes non-null again only once the
        // refresh has stored its appointments reply.
        fragment.appointmentsData = null;
        fragment.onRefresh();
        BackendTestRunner.idleUntil(() -> fragment.appointmentsData != null);
        assertEquals(activePt + 1, Integer.parseInt(fragment.activeSubscriptionCount.getText().toString()));
        assertEquals(today + 1, Integer.parseInt(fragment.todaySessionCount.getText().toString()));
        assertEquals(View.VISIBLE, fragment.appointmentsRecycler.getVisibility());
        // The list shows one row for each appointment in the table, so the item count must equal
        // the table size.
        assertEquals(TestServer.get().table("Appointments").size(), fragment.appointmentsRecycler.getAdapter().getItemCount());
    }

    private void click(int id) {
        // The view is looked up in the fragment's own root, so the id must belong to the
        // fragment's layout and not to the activity's.
        fragment.rootView.findViewById(id).performClick();
    }

    /** Presses a button of the dialog shown last; its listener runs on the main looper. */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs whatever the listener posted, so the next dialog or request already exists
        // when the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickItem(int item) {
        // Clicks the item at the given index of the latest list dialog, then idles the main looper
        // in the same way as press.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextScreen() {
        // Waits until some screen has been started and then consumes it, so successive calls
        // return started screens in order, and an earlier unconsumed intent would be returned
        // first.
        BackendTestRunner.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** Confirms the live session and types its title; the fragment then asks for clients or a batch. */
    private void startLiveSession(String title) {
        click(R.id.videoCallLayout);
        // The confirmation must be pressed first: the title prompt only becomes the latest dialog
        // after that, and its view is the EditText that the text is typed into.
        press(DialogInterface.BUTTON_POSITIVE);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(title);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private Map<String, Object> liveSessionStarted() {
        // One session must exist after the wait; since the server was reset, exactly one row means
        // the flow started exactly one session.
        BackendTestRunner.idleUntil(() -> !TestServer.get().table("LiveSessions").isEmpty());
        List<Map<String, Object>> sessions = TestServer.get().table("LiveSessions");
        assertEquals(1, sessions.size());
        // the client picker, started earlier, stays the latest started screen until the server's reply arrives
        BackendTestRunner.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && VideoCallInitiatorActivity.class.getName().equals(shadowOf(home).peekNextStartedActivity().getComponent().getClassName()));
        // Called only after the wait above has seen the video call as the next started screen, so
        // this returns that intent.
        Intent call = nextScreen();
        assertEquals(VideoCallInitiatorActivity.class.getName(), call.getComponent().getClassName());
        // The room, session id and subject extras must equal the stored session row, which ties
        // the call screen to the server's reply.
        assertEquals(sessions.get(0).get("RoomName"), call.getStringExtra("roomName"));
        assertEquals(sessions.get(0).get("LiveSessionId"), call.getStringExtra("liveSessionId"));
        assertEquals(sessions.get(0).get("Subject"), call.getStringExtra("subject"));
        // Read with getStringExtra, so the quality must have been put as the String "720"; an int
        // extra would make this return null.
        assertEquals("720", call.getStringExtra("videoQuality"));
        return sessions.get(0);
    }

    @Test
    public void autoCheckInChecksTheTrainerInThenOut() {
        openHome();
        // The first tap asks to check in; after the positive press the server holds one CheckIns
        // row and the message switches to the checkout prompt.
        click(R.id.linearCheckInStatus);
        press(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> "Scan QR code for checkout".contentEquals(fragment.checkInStatusMsg.getText()));
        assertEquals(1, TestServer.get().table("CheckIns").size());
        assertEquals("Scan QR code for checkout", fragment.checkInStatusMsg.getText().toString());
        // With a check-in open, the same tap asks to check out instead, which the dialog message
        // confirms.
        click(R.id.linearCheckInStatus);
        assertEquals("Are you sure you want to check out?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        BackendTestRunner.idleUntil(() -> "Scan QR code for check in".contentEquals(fragment.checkInStatusMsg.getText()));
        // Checking out fills CheckOutTime on the existing row rather than adding a new row, so row
        // 0 is the one checked.
        assertTrue(!"".equals(TestServer.get().table("CheckIns").get(0).get("CheckOutTime")));
        assertEquals("Scan QR code for check in", fragment.checkInStatusMsg.getText().toString());
    }

    @Test
    public void aLiveSessionForChosenClientsOpensTheVideoCall() {
        openHome();
        startLiveSession("Morning HIIT");
        press(DialogInterface.BUTTON_POSITIVE); // Select clients
        // The client list is started for a result, and its screenType extra must be
        // VIDEO_AUDIENCE.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ClientsListActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("VIDEO_AUDIENCE", pick.intent.getStringExtra("screenType"));
        // -1 is Activity.RESULT_OK; the selection comes back as the SelectedIds string, here a
        // single id, which the stored session later carries as CustomerUserId.
        shadowOf(home).receiveResult(pick.intent, -1, new Intent().putExtra("SelectedIds", "101"));
        shadowOf(Looper.getMainLooper()).idle();
        pickItem(2);
        Map<String, Object> session = liveSessionStarted();
        assertEquals("Morning HIIT", session.get("Subject"));
        assertEquals("101", session.get("CustomerUserId"));
    }

    @Test
    public void aLiveSessionForABatchGoesToItsEnrolledClients() {
        // One batch owned by this trainer with enrolled clients, so the batch dialog has an item
        // to show.
        TestServer.get().table("Batches").add(new HashMap<>(Map.of("BatchId", "501", "TrainerUserId", "1",
                "BatchName", "Evening Yoga", "TotalEnrolled", "4")));
        openHome();
        startLiveSession("Yoga flow");
        // Choosing a batch loads the trainer's batches from the server, so the test waits until
        // the dialog titled "Select a batch" is the latest dialog.
        press(DialogInterface.BUTTON_NEGATIVE); // Select a batch
        BackendTestRunner.idleUntil(() -> "Select a batch".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Each item is the batch name followed by its enrolled count in parentheses.
        assertEquals("Evening Yoga (4 enrolled)", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0));
        // Index 0 picks the only batch; the next pickItem answers the list dialog that follows, as
        // in the chosen-clients path.
        pickItem(0);
        pickItem(2);
        Map<String, Object> session = liveSessionStarted();
        assertEquals("Yoga flow", session.get("Subject"));
        assertEquals("501", session.get("BatchId"));
    }

    @Test
    public void withoutABatchWithClientsTheTrainerIsOfferedToSelectClients() {
        // The only batch has zero enrolled, and the test expects "No batches found" in its place,
        // with the positive button leading to the client picker.
        TestServer.get().table("Batches").add(new HashMap<>(Map.of("BatchId", "502", "TrainerUserId", "1",
                "BatchName", "Empty", "TotalEnrolled", "0")));
        openHome();
        startLiveSession("Yoga flow");
        press(DialogInterface.BUTTON_NEGATIVE);
        BackendTestRunner.idleUntil(() -> "No batches found".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals("No batches found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ClientsListActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Today's appointment with Ravi, of the purpose and status given, as the home list shows it. */
    private View todaysAppointment(String purposeId, String statusId) {
        // Adds record 901 for today with the given purpose and status ids, a to-do text and the
        // checklist flag set, then opens the home so that it loads the record.
        TestServer.get().table("Appointments").add(new HashMap<>(Map.ofEntries(Map.entry("RecordId", "901"),
                Map.entry("TrainerUserId", "1"), Map.entry("CustomerUserId", "101"), Map.entry("CustomerName", "Ravi Kumar"),
                Map.entry("AppointmentPurposeId", purposeId), Map.entry("AppointmentPurpose", "Personal Training"),
                Map.entry("AppointmentStatus", "Open"), Map.entry("AppointmentStatusId", statusId), Map.entry("ToDoTask", "Form check"),
                Map.entry("AppointmentDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))), Map.entry("AppointmentStartTime", "10:00 AM"),
                Map.entry("AppointmentEndTime", "11:00 AM"), Map.entry("RescheduledFrom", ""), Map.entry("RescheduledTo", ""),
                Map.entry("ShowChecklist", "1"), Map.entry("LiveSessionId", ""))));
        openHome();
        RecyclerView list = fragment.appointmentsRecycler;
        // Robolectric does not lay out views by itself, so the list is measured and laid out in a
        // 1000 by 1000 box before getChildAt(0) can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @Test
    public void todaysAppointmentOpensItsChecklistAndCanBeDeleted() {
        View row = todaysAppointment("1", "OPEN");
        row.findViewById(R.id.txtCheckList).performClick();
        Intent checklist = nextScreen();
        assertEquals(ClientCheckListActivity.class.getName(), checklist.getComponent().getClassName());
        // The checklist screen receives the appointment's RecordId and the client's user id as
        // extras.
        assertEquals("901", checklist.getStringExtra("appointmentId"));
        assertEquals("101", checklist.getStringExtra("clientId"));
        row.findViewById(R.id.deleteAppointment).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        // After the delete is confirmed, the wait needs both the server row gone and the empty
        // label shown, since the list is only updated after the reply.
        BackendTestRunner.idleUntil(() -> TestServer.get().table("Appointments").isEmpty()
                && "No appointments found".contentEquals(fragment.noDataLabel.getText()));
        assertTrue(TestServer.get().table("Appointments").isEmpty());
        assertEquals("No appointments found", fragment.noDataLabel.getText().toString());
    }

    @Test
    public void twoAppointmentsTodayShowOnTheirCardsOnTheHome() {
        // This appointment is added before the one from todaysAppointment; the assertions below
        // expect it in the first row and the other in the last.
        TestServer.get().table("Appointments").add(new HashMap<>(Map.ofEntries(Map.entry("RecordId", "902"),
                Map.entry("TrainerUserId", "1"), Map.entry("CustomerUserId", "102"), Map.entry("CustomerName", "Meera Iyer"),
                Map.entry("AppointmentPurposeId", "2"), Map.entry("AppointmentPurpose", "Diet Consultation"),
                Map.entry("AppointmentStatus", "Open"), Map.entry("AppointmentStatusId", "OPEN"), Map.entry("ToDoTask", ""),
                Map.entry("AppointmentDate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))), Map.entry("AppointmentStartTime", "12:00 PM"),
                Map.entry("AppointmentEndTime", "01:00 PM"), Map.entry("RescheduledFrom", ""), Map.entry("RescheduledTo", ""))));
        todaysAppointment("1", "OPEN");
        RecyclerView list = fragment.appointmentsRecycler;
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(BackendTestRunner.texts(list.getChildAt(0)).contains("Meera Iyer"));
        // After scrolling, layout has to run again so that the last child is the row at position
        // 1.
        list.scrollToPosition(1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertTrue(BackendTestRunner.texts(list.getChildAt(list.getChildCount() - 1)).contains("Ravi Kumar"));
    }

    @Test
    public void aVideoAppointmentStartsItsLiveSessionForItsClient() {
        View row = todaysAppointment("6", "OPEN");
        row.findViewById(R.id.txtStartVideo).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        pickItem(2);
        Map<String, Object> session = liveSessionStarted();
        assertEquals("Form check", session.get("Subject"));
        assertEquals("101", session.get("CustomerUserId"));
    }

    @Test
    public void theChatCardSignsIntoChatAndListsAndOpensAChatStartedWithAClientUnderTheirName() {
        openHome(); // the home signs into chat once its reply has brought the trainer's mobile, which names the account
        // Sign-in shows as a non-empty ChatId on the first Users row; getOrDefault keeps the wait
        // from failing while that column is still absent.
        BackendTestRunner.idleUntil(() -> !"".equals(String.valueOf(TestServer.get().table("Users").get(0).getOrDefault("ChatId", ""))));
        assertTrue(!"".equals(TestServer.get().table("Users").get(0).get("ChatId")));
        // A chat list opened before any message has been sent shows its empty label.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(YDLChatListActivity.class).setup().get().noDataLabel.getVisibility()); // no conversations yet

        // Sana signed into chat from the client app (as shipped); the trainer starts a chat from her profile and writes
        NewClientProfileActivity profile = PlansSteps.open(NewClientProfileActivity.class, "clientUserId", "103");
        // The chat button is tapped only after the profile has loaded.
        BackendTestRunner.idleUntil(() -> profile.clientProfile != null);
        profile.chatFab.performClick();
        BackendTestRunner.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        // Each screen is built from the intent its predecessor started, so its extras are the ones
        // the app actually sent.
        YDLChatActivity started = Robolectric.buildActivity(YDLChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        started.messageInput.setText("Hello Sana");
        started.findViewById(R.id.btnSend).performClick();
        // Back on the home, the chat card opens the list, which now names the client the message
        // went to.
        click(R.id.chatCV);
        Intent chat = nextScreen();
        assertEquals(YDLChatListActivity.class.getName(), chat.getComponent().getClassName());
        YDLChatListActivity chats = Robolectric.buildActivity(YDLChatListActivity.class, chat).setup().get();
        assertEquals("Sana", chats.listView.getAdapter().getItem(0));
        shadowOf(chats.listView).performItemClick(0);
        YDLChatActivity conversation = Robolectric.buildActivity(YDLChatActivity.class, shadowOf(chats).getNextStartedActivity()).setup().get();
        assertEquals("Sana", ((TextView) conversation.findViewById(R.id.txtScreenHeading)).getText().toString());
        // Only the end of the first message is compared, since the item's text has to end with the
        // message that was sent.
        assertTrue(String.valueOf(conversation.messageList.getAdapter().getItem(0)).endsWith("Hello Sana"));
    }

    @Test
    public void theCardsOpenTheirScreens() {
        openHome();
        // The two arrays pair by index: card i must open screens[i], so both must keep the same
        // order and length.
        int[] cards = {R.id.cardviewMyClient, R.id.cardviewGymClient, R.id.cardviewMyWorkoutPlan, R.id.cardviewMyDietPlan, R.id.appointmentCV,
                R.id.lblAddAppointment, R.id.linearPelsaNia, R.id.txtViewCheckInReport, R.id.linearGymChange, R.id.imgTrainerProfilePic,
                R.id.notificationRelative};
        Class<?>[] screens = {ClientsListActivity.class, GymClientsActivity.class, TrainerWorkoutPlanListActivity.class,
                TrainerDietPlanListActivity.class, AppointmentsListActivity.class, AddAppointmentActivity.class, PelsaNiaListActivity.class,
                CheckInCalendarActivity.class, TrainerGymListsActivity.class, TrainerProfileActivity.class, NotificationsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(cards[i]);
            // nextScreen consumes each intent, so every click is checked against the screen it
            // started and not an earlier one.
            assertEquals(screens[i].getName(), nextScreen().getComponent().getClassName());
        }
    }

    @Test
    public void theTickerShowsEachNotificationAndATapOpensItsScreen() {
        // A notification whose Link is NOTICES; the first ticker row is expected to show the
        // welcome text followed by this text.
        TestServer.get().table("Notifications").add(new HashMap<>(Map.of("Id", "2", "TrainerId", "11",
                "Text", "New holiday hours", "Link", "NOTICES", "LinkId", "", "LinkSubId", "", "CustomerUserType", "",
                "ColorCode", "", "IsRead", "0")));
        openHome();
        ViewGroup row = (ViewGroup) fragment.notificationTicker.getChildAt(0);
        assertEquals("Welcome to Core Fitness Studio New holiday hours", BackendTestRunner.texts(row));
        // The tap goes to the row's second child and opens the rules and notices screen with type
        // NOTICES.
        row.getChildAt(1).performClick();
        Intent notices = nextScreen();
        assertEquals(FCRulesNoticesActivity.class.getName(), notices.getComponent().getClassName());
        assertEquals("NOTICES", notices.getStringExtra("type"));
    }
}
