package support;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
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

    /** Closes the screens the test opened. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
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
        AssignWorkoutDayPlanListActivity programme = open(AssignWorkoutDayPlanListActivity.class, new Intent().putExtra("clientId", "101")
                .putExtra("clientName", "Ravi Kumar").putExtra("clientType", "MPT").putExtra("checkInID", AppApplication.checkedInId));
        BackendTestRunner.idleUntil(() -> programme.plan != null);
        rows(programme.planRecycler);
        programme.planRecycler.getChildAt(row).findViewById(R.id.mainView).performClick();
        AssignWorkoutExerciseListActivity day = open(AssignWorkoutExerciseListActivity.class,
                org.robolectric.Shadows.shadowOf(programme).getNextStartedActivity());
        BackendTestRunner.idleUntil(() -> day.exercisesRecycler.getAdapter() != null);
        return day;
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
