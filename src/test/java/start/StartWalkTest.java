package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.view.dashboard.AppHomePageActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.ydl.fitsculpturetrainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.TestServer;
import support.BackendTestRunner;
import support.StartSteps;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touches at the middle of each control: the splash, the
 * walkthrough's Skip, sign-in, the gym list, the home page's tabs, the logout dialog, the trainer's profile and the
 * client list. On each screen every control shown has a size and lies on the screen, or in a list or column that
 * scrolls to it.
 */
@RunWith(BackendTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @Test
    public void eachScreenFromTheStartIsReachedByTouchWithEveryControlOnTheScreen() throws Exception {
        TestServer.get().reset();
        StartSteps.freshInstall();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.ydl.fitsculpturetrainer", AppStart.launcher());
        Activity splash = open(intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Activity walkThrough = open(shadowOf(splash).getNextStartedActivity());
        touch(walkThrough, walkThrough.findViewById(R.id.intro_btn_skip));

        Activity signIn = open(shadowOf(walkThrough).getNextStartedActivity());
        ((EditText) signIn.findViewById(R.id.etTrainerNumber)).setText("9000000001");
        ((EditText) signIn.findViewById(R.id.etTrainerPassword)).setText("trainer123");
        touch(signIn, signIn.findViewById(R.id.btnTrainnerSignIn));
        BackendTestRunner.idleUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);

        Activity gyms = open(shadowOf(signIn).getNextStartedActivity());
        RecyclerView gymList = gyms.findViewById(R.id.recyclerViewTrainerGymLists);
        BackendTestRunner.idleUntil(() -> gymList.getChildCount() > 0);
        checkControls(gyms.getWindow().getDecorView());
        touch(gyms, gymList.getChildAt(0));

        AppHomePageActivity home = (AppHomePageActivity) open(shadowOf(gyms).getNextStartedActivity());
        BackendTestRunner.idleUntil(() -> home.homeFragment != null && home.homeFragment.homeScreenData != null);
        for (int tab : new int[] {R.id.community, R.id.settings, R.id.home}) {
            touch(home, home.bottomNav.findViewById(tab));
            assertEquals(tab, home.bottomNav.getSelectedItemId());
            AppStart.settle(Duration.ZERO);
            checkControls(home.getWindow().getDecorView());
            if (tab == R.id.settings) { // Logout asks first: its dialog's buttons are touched like the rest
                RecyclerView rows = home.settingsFragment.getView().findViewById(R.id.recyclerView);
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                AppStart.settle(Duration.ZERO);
                touch(home, AppStart.find(rows, "Logout"));
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                checkControls(dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
        }

        touch(home, home.findViewById(R.id.imgTrainerProfilePic));
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainerProfileActivity.class.getName(), profile.getComponent().getClassName());
        open(profile);

        touch(home, home.findViewById(R.id.linearActiveSubscription));
        Activity clients = open(shadowOf(home).getNextStartedActivity());
        assertEquals(ClientsListActivity.class, clients.getClass());
    }

    /** Starts the activity, lets its replies arrive and checks its controls. */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.settle(Duration.ZERO);
        checkControls(activity.getWindow().getDecorView());
        return activity;
    }

    /** A press and release at the middle of the view, sent to the window as a finger would. */
    private static void touch(Activity activity, View view) {
        checkControl(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every clickable view shown in the tree has a size, and lies on the screen or in something that scrolls to it. */
    private static void checkControls(View view) {
        if (view.getVisibility() != View.VISIBLE || folded(view)) return;
        if (view.isClickable()) checkControl(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkControls(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void checkControl(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (view.getWidth() == 0 || view.getHeight() == 0) fail(name + " is 0 px");
        if (!view.getGlobalVisibleRect(new Rect()) && !scrolls(view)) fail(name + " is off the screen");
    }

    /** A bottom sheet that its code has not slid up yet (it lies below the screen till then). */
    private static boolean folded(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior
                && ((BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior()).getState()
                        != BottomSheetBehavior.STATE_EXPANDED;
    }

    private static boolean scrolls(View view) {
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView
                    || parent instanceof AbsListView) return true;
        }
        return false;
    }
}
