package support;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.view.dashboard.clients.ClientSelectActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutDayPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.AssignWorkoutExerciseListActivity;
import com.ydl.fitsculpturetrainer.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.trainer.workout.views.BodyPartWorkoutFragment;
import app.trainer.workout.views.FitnessTabFragment;
import backend.TestServer;

/**
 * Steps the client workout session's tests share: a fresh start, the screens a test opens (closed after it, so that
 * none of them answers the next test's replies on the event bus), the client's check-in and plan, what a list shows.
 */
public final class WorkoutSessionSteps {

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private WorkoutSessionSteps() {
    }

    /** A fresh server and a signed-in trainer whose client is not in a session. */
    public static void start() {
        TestServer.get().reset();
        HomeSteps.signIn();
        AppApplication.checkedInId = "";
        AppApplication.workoutInProgress = false;
    }

    /** Opens a screen of the app with the intent's extras, set up and resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClassName("com.ydl.fitsculpturetrainer", screen.getName()));
        opened.add(controller);
        return controller.setup().get();
    }

    /** The screen that a screen of the test started last, opened once the replies still under way have arrived (so that
     *  none of the earlier screens' reaches it); the one it leaves goes to the background, as on a device. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        for (ActivityController<?> controller : opened) if (controller.get() == from) controller.pause().stop();
        return open(screen, intent);
    }

    /** Back from a screen to the one under it: the one left closes, the one under it comes to the front again. */
    public static void back(Activity from, Activity to) {
        BackendTestRunner.idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) if (controller.get() == from) controller.pause().stop().destroy();
        for (ActivityController<?> controller : opened) if (controller.get() == to) controller.restart().resume();
    }

    /** Client 101's profile as the client list opens it, once it has arrived. */
    public static NewClientProfileActivity profile() {
        NewClientProfileActivity profile = open(NewClientProfileActivity.class, new Intent().putExtra("clientUserId", "101"));
        BackendTestRunner.idleUntil(() -> profile.clientProfile != null);
        return profile;
    }

    /** Closes the screens the test opened. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.close();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        opened.clear();
    }

    /** Client 101 checked in half an hour ago, as the client profile's check-in leaves it; returns the check-in id. */
    public static String checkIn() {
        TestServer.get().table("ClientCheckIns").add(new LinkedHashMap<>(Map.of("Id", "900", "CustomerUserId", "101", "FitnessCenterId", "1",
                "CheckInTime", LocalDateTime.now().minusMinutes(30).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "CheckOutTime", "")));
        AppApplication.checkedInId = "900";
        return "900";
    }

    /** Gives client 101 the trainer's plan 501 (day 1 chest, day 2 legs) on Mondays and Thursdays, as assigning it does. */
    public static void assignPlan() {
        TestServer.get().table("ClientWorkoutPlans").add(new LinkedHashMap<>(Map.of("CustomerUserId", "101",
                "WorkoutPlanId", "501", "TrainerUserId", "1", "Days", "Mon,Thu", "AssignedDate", "2026-03-01", "Notes", "")));
    }

    /** Client 101's programme as the profile's workout card opens it, and the day of the row tapped there; that day's
     *  screen once its exercises are listed. */
    public static AssignWorkoutExerciseListActivity openDay(int row) {
        NewClientProfileActivity profile = profile();
        profile.workoutCard.performClick();
        return openDay(next(profile, AssignWorkoutDayPlanListActivity.class), row);
    }

    /** Day 1 of client 101's programme, opened as openDay(0) does, with the view of its first row (bench press) tapped. */
    public static AssignWorkoutExerciseListActivity tapFirstRowOfDay1(int viewId) {
        AssignWorkoutExerciseListActivity day = openDay(0);
        rows(day.exercisesRecycler);
        day.exercisesRecycler.getChildAt(0).findViewById(viewId).performClick();
        return day;
    }

    /** The day of the row tapped on the client's programme screen, once its exercises are listed. */
    public static AssignWorkoutExerciseListActivity openDay(AssignWorkoutDayPlanListActivity programme, int row) {
        BackendTestRunner.idleUntil(() -> programme.plan != null);
        rows(programme.planRecycler);
        programme.planRecycler.getChildAt(row).findViewById(R.id.mainView).performClick();
        AssignWorkoutExerciseListActivity day = next(programme, AssignWorkoutExerciseListActivity.class);
        BackendTestRunner.idleUntil(() -> day.exercisesRecycler.getAdapter() != null);
        return day;
    }

    /** The exercises category of client 101's session screen (the profile's start-session card): its body-part picker,
     *  once loaded. */
    public static BodyPartWorkoutFragment bodyParts() {
        NewClientProfileActivity profile = profile();
        profile.startSessionCard.performClick();
        ClientSelectActivity client = next(profile, ClientSelectActivity.class);
        FitnessTabFragment tab = (FitnessTabFragment) client.contentFragment;
        BackendTestRunner.idleUntil(() -> tab.activitiesList.getAdapter() != null);
        rows(tab.activitiesList);
        tab.activitiesList.getChildAt(0).findViewById(R.id.container).performClick();
        BackendTestRunner.idleUntil(() -> client.getSupportFragmentManager().findFragmentById(R.id.frameMain) instanceof BodyPartWorkoutFragment
                && ((BodyPartWorkoutFragment) client.getSupportFragmentManager().findFragmentById(R.id.frameMain)).workout != null);
        return (BodyPartWorkoutFragment) client.getSupportFragmentManager().findFragmentById(R.id.frameMain);
    }

    /** The loading dialog the app showed last. */
    public static Dialog loading() {
        Dialog loading = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog) loading = d;
        }
        return loading;
    }

    /** The texts of each row a list lays out. */
    public static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(BackendTestRunner.texts(list.getChildAt(i)));
        return rows;
    }
}
