/*
 * A text-entry dialog whose behaviour depends on a mode string. newInstance stores the mode in the
 * fragment arguments and in a static field. onCreateDialog reads it back and builds either the OTP
 * dialog, with Verify, Resend and Cancel, or a single-field dialog for steps or a session title.
 * Button handlers find their receiver through host(), which tries the parent fragment and then the
 * activity, and skip the call when neither matches. The static mobile value must be set before an
 * OTP dialog is built, since it is put in the message.
 */
package app.trainer.core.ui.dashboard.common.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * One input dialog for several screens, keyed by mode: "verifyCenter" asks for the OTP sent to
 * mobile during sign-up (Callback), "sessionTitle" for the title of a live session and "STEPS" for
 * a client's daily steps target (SelectionHostCallback). The value goes to the parent fragment or
 * the activity that implements the callback.
 */
public class SelectionHost extends DialogFragment {

    /**
     * Static and shared by every instance; it only serves as a fallback when the arguments have no
     * mode.
     */
    public static String mode = "";
    /**
     * Read only when the OTP dialog is built; whatever value is current then appears in the
     * message.
     */
    public static String mobile = "";

    public static SelectionHost newInstance(String selectionMode) {
        // Kept both statically and in the arguments. The arguments survive fragment recreation,
        // while the static value is overwritten by the next newInstance call.
        mode = selectionMode;
        SelectionHost fragment = new SelectionHost();
        Bundle args = new Bundle();
        args.putString("mode", selectionMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receiver for the OTP mode. The dialog's buttons invoke signInWithCode, resendOtp and
     * onDismissResult.
     */
    public interface Callback {
        void signInWithCode(String code, String otp);

        void resendOtp(boolean status);

        void onAuthTimeout(String result);

        void onDismissResult(boolean result);
    }

    /**
     * Every screen overrides only the results it takes.
     */
    public interface SelectionHostCallback {
        /**
         * In the session-title mode, this receives the entered title when Next is pressed.
         */
        default void showSelectionDialog(String title) {
        }

        /**
         * In STEPS mode, this receives the entered target as the raw trimmed text.
         */
        default void onStepsUpdated(String steps) {
        }

        default void onSelectionCleared(boolean toggle) {
        }

        default void onSelectionConfirmed(String name, String args) {
        }

        default void onSelectionConfirmed(boolean flag) {
        }

        default void onSelectionToggled(boolean toggle) {
        }

        default void onBooleanResult(boolean result) {
        }

        default void onCompletionResult(boolean result) {
        }
    }

    /**
     * Returns the parent fragment if it is a T, otherwise the activity if it is a T, and null if
     * neither is. Every caller here checks for null before use.
     */
    public final <T> T host(Class<T> type) {
        if (type.isInstance(getParentFragment())) return type.cast(getParentFragment());
        return type.isInstance(getActivity()) ? type.cast(getActivity()) : null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A present "mode" argument wins over the static field. Missing arguments, or arguments
        // without that key, fall back to the static value.
        final String dialogMode = getArguments() != null ? getArguments().getString("mode", mode) : mode;
        final EditText input = new EditText(getActivity());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(input);
        // Only the exact string "verifyCenter" gets the OTP layout; the comparison is
        // case-sensitive.
        if (dialogMode.equals("verifyCenter")) {
            input.setHint("Enter OTP");
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            builder.setTitle("Verify mobile number").setMessage("Enter the OTP sent to " + mobile)
                    .setPositiveButton("Verify", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Callback callback = host(Callback.class);
                            String otp = input.getText().toString().trim();
                            // The same trimmed OTP is passed as both arguments. An empty entry is
                            // still forwarded here, unlike in the other modes.
                            if (callback != null) callback.signInWithCode(otp, otp);
                        }
                    })
                    .setNeutralButton("Resend OTP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Callback callback = host(Callback.class);
                            // Resend always reports true; the dialog closes like any AlertDialog
                            // button press.
                            if (callback != null) callback.resendOtp(true);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Callback callback = host(Callback.class);
                            // Cancel tells the host false so it can react to the dismissal.
                            if (callback != null) callback.onDismissResult(false);
                        }
                    });
        } else {
            // Any mode other than "verifyCenter" and "STEPS" takes the session-title path below.
            final boolean steps = dialogMode.equals("STEPS");
            input.setHint(steps ? "Daily steps target" : "Session title");
            input.setInputType(steps ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
            builder.setTitle(steps ? "Daily steps target" : "Live session title")
                    .setPositiveButton(steps ? "Save" : "Next", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SelectionHostCallback callback = host(SelectionHostCallback.class);
                            String value = input.getText().toString().trim();
                            // With an empty entry or no matching host, the dialog still closes but
                            // nothing is reported.
                            if (callback == null || value.equals("")) return;
                            // The steps value is passed as text; it is not parsed, so the number
                            // input type is its only check.
                            if (steps) callback.onStepsUpdated(value);
                            else callback.showSelectionDialog(value);
                        }
                    })
                    .setNegativeButton("Cancel", null);
        }
        // Built here and returned for DialogFragment to show and manage.
        return builder.create();
    }
}
