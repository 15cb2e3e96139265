package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowToast;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import java.util.function.BooleanSupplier;

import com.elsaro.trainerapp.network.RetrofitClient;

import app.common.TrainerPrefs;
import backend.TestServer;

/**
 * Robolectric with the stand-in backend: the server starts before the first application is created, and package
 * backend stays outside the sandboxes (one server for the whole run). Tests call TestServer.get().reset() first.
 */
public class BackendTestRunner extends RobolectricTestRunner {

    public BackendTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        TestServer.get();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend.").build();
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            Class.forName(BackendTestRunner.class.getName(), true, bootstrappedMethod.getDeclaringClass().getClassLoader())
                    .getMethod("freshState").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    /**
     * In the sandbox after each test, as for a new process: no requests under way, no prefs (TrainerPrefs keeps them in statics across tests)
     * a new event bus (a test's activities are never stopped, so they would still take the next test's events) and
     * no snackbar queue, nobody signed in to Firebase Auth (a phone sign-in leaves a user without an e-mail) and no chat threads.
     */
    public static void freshState() {
        // requests still on their way are dropped, and replies already in hand reach this test's screens, not the next
        RetrofitClient.httpClient.dispatcher().cancelAll();
        idleUntil(() -> RetrofitClient.httpClient.dispatcher().runningCallsCount() == 0);
        TrainerPrefs.prefsEditor.clear().commit();
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        // no chat conversations (the chat stand-in keeps them in its static instance)
        ((java.util.List<?>) ReflectionHelpers.getField(sdk.chat.core.session.ChatSDK.thread(), "threads")).clear();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // a snackbar left showing (its timeout went with the test's looper) would hold back every later one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(BackendTestRunner.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /** Runs the main looper until cond holds (replies arrive on it from OkHttp's threads), at most 10 s. */
    public static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the latest toast shows (the app's toasts have a custom view), or null when none was shown. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : texts(toast.getView());
    }

    /** The texts of a view and its children, joined by a space. */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) texts.append(texts.length() > 0 ? " " : "").append(text);
            }
        }
        return texts.toString();
    }
}
