/*
 * Static helpers for the app's screens: Glide image loading behind a spinning placeholder, toasts,
 * snackbars and alert dialogs, typeface setting, date and string checks, and mapping a
 * notification type string to the screen it opens. Two static fields hold the one shared progress
 * dialog and the one full-screen error dialog, so show and dismiss calls made from any screen act
 * on the same instance. API results are turned into event objects through Gson round trips and
 * posted on the default EventBus. Error paths build an ErrorResponse, post it, and can then show
 * the error dialog. The event, date-parsing, progress-dialog and error-dialog helpers catch their
 * own exceptions and log or swallow them instead of throwing.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.ArrayResponseDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.ClientAddMeasurementActivity;
import com.elsaro.trainerapp.view.dashboard.clients.ClientShowMeasurementListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.ClientsListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.CustomerInformationFormActivity;
import com.elsaro.trainerapp.view.dashboard.clients.GymClientsActivity;
import com.elsaro.trainerapp.view.dashboard.clients.MedicalHistoryListActivity;
import com.elsaro.trainerapp.view.dashboard.clients.NewClientProfileActivity;
import com.elsaro.trainerapp.view.dashboard.clients.PhysiotherapyAssessmentActivity;
import com.elsaro.trainerapp.view.dashboard.clients.personalTraining.PersonalTrainingActivity;
import com.elsaro.trainerapp.view.dashboard.community.CommunityProfileActivity;
import com.elsaro.trainerapp.view.dashboard.community.FriendListActivity;
import com.elsaro.trainerapp.view.dashboard.community.PostImageDetailsActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FCRulesNoticesActivity;
import com.elsaro.trainerapp.view.dashboard.settings.FeedbackActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.ClientTestimonials;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerGymListsActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.TrainerProfileActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.diet.TrainerDietPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.ShowCustomExerciseActivity;
import com.elsaro.trainerapp.view.dashboard.trainers.workout.TrainerWorkoutPlanListActivity;
import com.elsaro.trainerapp.view.dashboard.ydlforms.YDLFormActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import com.ydl.fitsculpturetrainer.R;

/**
 * Declared abstract and holds only static members, so it cannot be instantiated itself and is used
 * through the class name.
 */
public abstract class UiHelper {

    /**
     * The single progress dialog shared by showProgressDialog, showLoading and dismissProgress; it
     * keeps the Context it was created with until it is replaced.
     */
    public static ProgressDialog progressDialog;
    /**
     * The single error dialog; showErrorDialog replaces it on each call and dismissErrorDialog
     * closes whichever one is stored.
     */
    public static Dialog errorDialog;

    /**
     * Closes the shared progress dialog if one is showing; otherwise the call has no visible
     * effect.
     */
    public static void dismissProgress(Context context) {

        // When nothing is showing, a new dialog for this context is stored and then dismissed
        // without ever being shown. That leaves the field non-null for later calls.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = new ProgressDialog(context);
        }

        progressDialog.dismiss();

    }

    /**
     * Loads url as an animated GIF. Glide's asGif fails the request when the data is not a GIF, so
     * this suits only GIF sources.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url) {
        // A 1-pixel-stroke ring of radius 50 drawn as the placeholder while the request runs; the
        // same setup is repeated in each loader below.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        // The drawable animates only after start(); without it the placeholder would show a still
        // ring.
        circularProgressDrawable.start();

        RequestOptions requestOptions = new RequestOptions() // Placeholder image before load.
                .placeholder(circularProgressDrawable)
                .priority(Priority.HIGH);

        // The spinner is also handed to SpinnerLoadListener, which gets the request's outcome.
        Glide.with(context)
                .asGif()
                .load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .listener(new SpinnerLoadListener(circularProgressDrawable))
                .into(imageView);
    }

    /**
     * Same placeholder and priority as loadRoundedImage, but with no asGif, so Glide picks the
     * drawable type from the data. The result cross-fades in over 300 ms.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();

        RequestOptions requestOptions = new RequestOptions() // Placeholder image before load.
                .placeholder(circularProgressDrawable)
                .priority(Priority.HIGH);
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .listener(new ImageLoadListener(circularProgressDrawable))
                .into(imageView);
    }

    /**
     * Loads a drawable resource id as a Bitmap, center-cropped, and hands it to a custom target
     * instead of straight into imageView.
     */
    public static void loadImageResource(Context context, ImageView imageView, int id) {

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();

        // skipMemoryCache(true) makes each call decode again instead of reusing an in-memory copy
        // from an earlier load.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(circularProgressDrawable)
                .priority(Priority.HIGH);

        // ImageLoadWithSpinnerListener gets the spinner, context and imageView, so putting the
        // bitmap on screen is up to that target.
        Glide.with(context)
                .asBitmap()
                .load(id)
                .apply(requestOptions)
                .into(new ImageLoadWithSpinnerListener(circularProgressDrawable, context, imageView));
    }

    /**
     * Same Bitmap pipeline as loadImageResource but for a url, with ImageFadeListener as the
     * target; imageView is passed to it twice.
     */
    public static void loadRoundedImageFaded(Context context, ImageView imageView, String url) {

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(1f);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.start();

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .placeholder(circularProgressDrawable)
                .priority(Priority.HIGH);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new ImageFadeListener(imageView, circularProgressDrawable, context, imageView));
    }

    /**
     * Opens the screen for a notification. notificationType picks the activity, detailsId is the
     * main id extra, and clientType carries different extras per case. A type not listed opens
     * nothing. No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    public static void openScreen(Context context, String notificationType,
                                  String detailsId, String clientType,
                                  String userType) {

        Intent intent = null;
        // Switching on a null String throws NullPointerException, so notificationType must not be
        // null.
        switch (notificationType) {
            case "POST": {
                intent = new Intent(context, PostImageDetailsActivity.class);
                intent.putExtra("PostId", detailsId);
                break;
            }
            case "PROFILE": {
                intent = new Intent(context, CommunityProfileActivity.class);
                intent.putExtra("profileUserId", detailsId);
                intent.putExtra("profileUserType", userType);
                break;
            }
            case "FRIEND_REQUEST":
                intent = new Intent(context, FriendListActivity.class);
                break;
            case "CHANGE_GYM":
            case "GYM_LISTING":
                intent = new Intent(context, TrainerGymListsActivity.class);
                break;
            case "MEDICAL_HISTORY":
                intent = new Intent(context, MedicalHistoryListActivity.class);
                intent.putExtra("customerId", detailsId);
                intent.putExtra("MODE", "ADD");
                break;
            case "VIEW_PARQ_FORM":
                // AppApplication.customFormAvailable chooses which form screen opens; both receive the
                // same "customerUserId" extra.
                if (AppApplication.customFormAvailable) {
                    intent = new Intent(context, YDLFormActivity.class);
                    intent.putExtra("customerUserId", detailsId);
                } else {
                    intent = new Intent(context, CustomerInformationFormActivity.class);
                    intent.putExtra("customerUserId", detailsId);
                }
                break;
            case "PHYSIO_FORM":
                intent = new Intent(context, PhysiotherapyAssessmentActivity.class);
                intent.putExtra("customerUserId", detailsId);
                break;
            case "TRANSFORMATION":
                // The detailsId is passed as trainerId, with empty clientId and clientType and the
                // operation "add".
                intent = new Intent(context, ClientTestimonials.class);
                intent.putExtra("clientId", "");
                intent.putExtra("screenType", "trainer");
                intent.putExtra("achievementType", "TRAN");
                intent.putExtra("clientType", "");
                intent.putExtra("operation", "add");
                intent.putExtra("trainerId", detailsId);
                break;
            case "TRAINER_PROFILE":
                intent = new Intent(context, TrainerProfileActivity.class);
                intent.putExtra("TrainerId", detailsId);
                // Here clientType carries the trainer's user id rather than a client type.
                intent.putExtra("trainerUserId", clientType);
                break;
            case "CLIENT_PROFILE":
            case "PT_ASSIGN":
            case "ASSIGN_PLAN":
            case "PT_FREE_TRIAL":
            case "PT_SUBSCRIPTION_EXPIRED":
            case "PT_SUBSCRIPTION_ABT_TO_END":
                // A null, empty or blank detailsId returns before any screen opens. For example, "
                // " trims to "" and nothing starts.
                if (detailsId != null && !detailsId.trim().equalsIgnoreCase("")) {
                    intent = new Intent(context, NewClientProfileActivity.class);
                    intent.putExtra("clientUserId", detailsId);
                } else {
                    return;
                }
                break;
            case "PT_SESSION_REQ":
            case "PT_SUBSCRIPTION_COUNT":
            case "PERSONAL_TRAINING":
                // Both detailsId and clientType must be non-blank to open personal training,
                // though only detailsId is put in the intent.
                if (detailsId != null && !detailsId.trim().equalsIgnoreCase("") && clientType != null && !clientType.trim().equalsIgnoreCase("")) {
                    intent = new Intent(context, PersonalTrainingActivity.class);
                    intent.putExtra("clientId", detailsId);
                } else {
                    return;
                }
                break;

            case "ADD_MEASUREMENT":
                intent = new Intent(context, ClientAddMeasurementActivity.class);
                intent.putExtra("mode", "addMeasurement");
                intent.putExtra("clientId", detailsId);
                // For this case clientType carries the client's display name under "clientName".
                intent.putExtra("clientName", clientType);
                break;
            case "MEASUREMENT_LIST":
                intent = new Intent(context, ClientShowMeasurementListActivity.class);
                intent.putExtra("clientId", detailsId);
                intent.putExtra("clientType", clientType);
                break;

            case "WORKOUT_PLAN":
                intent = new Intent(context, TrainerWorkoutPlanListActivity.class);
                intent.putExtra("screenType", "home");
                break;

            case "DIET_PLAN":
                intent = new Intent(context, TrainerDietPlanListActivity.class);
                intent.putExtra("screenType", "home");
                break;

            case "GYM_MEMBER":
                intent = new Intent(context, GymClientsActivity.class);
                intent.putExtra("screenType", "home");
                intent.putExtra("filter", "");
                break;

            case "MY_PT_CLIENT":
                intent = new Intent(context, ClientsListActivity.class);
                intent.putExtra("filter", "");
                break;
            case "FEEDBACK":
                intent = new Intent(context, FeedbackActivity.class);
                break;
            case "CONTACT":
                intent = new Intent(context, ContactActivity.class);
                break;
            case "RULES":
                intent = new Intent(context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "RULES");
                break;
            case "NOTICES":
                intent = new Intent(context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "NOTICES");
                break;
            case "CUSTOM_EXERCISE":
                intent = new Intent(context, ShowCustomExerciseActivity.class);
                break;
            // Unknown types leave intent null, so the check below starts nothing.
            default:
                break;
        }

        // Reached only with a built intent; the blank-id guards above return earlier and skip this
        // check.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Posts the error event for a failed response using the application context and never shows a
     * dialog. Any exception is logged.
     */
    public static void logResponseError(BaseResponseDO baseResponseDO, String className) {
        try {
            handleResponseError(baseResponseDO, className, AppApplication.appContext, false);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Same as logResponseError but starts from a plain message string; no dialog is shown.
     */
    public static void logErrorMessage(String errorMessage, String className) {
        try {
            handleErrorMessage(errorMessage, className, AppApplication.appContext ,false);
        }catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the shared progress dialog with message and cancelability. Both are set on every call,
     * so a second call while it is showing updates the same dialog.
     */
    public static void showProgressDialog(Context context, String message, Boolean isCancellable) {

        try {
            // A dialog that is already showing is reused. Otherwise a new one is bound to the
            // given context, replacing any hidden dialog from an earlier screen.
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
            }

            progressDialog.setMessage(message);
            progressDialog.setCancelable(isCancellable);
            progressDialog.show();

        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());

        }

    }

    /**
     * Shows a snackbar on container, then makes its text white and centered horizontally.
     */
    public static void showSnackbar(View container, String message, int duration) {

        Snackbar snackbar = Snackbar.make(container, message, duration);
        snackbar.show();

        // The text view is styled after show(); it is looked up by the snackbar_text id inside the
        // snackbar's own view.
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Like showSnackbar, plus one action button whose label and click listener are given by the
     * caller.
     */
    public static void showSnackbarWithAction(View container, String message, int duration, String action, View.OnClickListener onClickListener) {

        Snackbar snackbar = Snackbar.make(container, message, duration);
        snackbar.setAction(action, onClickListener);
        snackbar.show();

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Builds an int id from the clock as day, hour, minute and second, plus a random 0 to 9. For
     * example, day 05 at 14:30:07 gives "05143007", parsed as 5143007, giving 5143007 to 5143016.
     * The largest value, day 31 at 23:59:59 plus 9, is 31235968, far below Integer.MAX_VALUE.
     */
    public static int generateRandomId() {
        Date currentDate = new Date();
        String formatted = new SimpleDateFormat("ddHHmmss", Locale.US).format(currentDate);
        int integerId = Integer.parseInt(formatted);
        Random rand = new Random();
        return integerId + rand.nextInt(10);
    }

    /**
     * Returns the text after the first "youtu.be/", "watch?v=", "/videos/" or "embed/" marker, up
     * to the next '#', '&' or '?'. Input with no marker returns the literal "error".
     */
    public static String extractYoutubeId(String url) {
        String vId;
        // For example, "watch?v=abc123&t=5" matches "abc123", because the character class stops at
        // '&'.
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            vId = matcher.group();
        } else {
            vId = "error";
        }
        return vId;
    }

    /**
     * Formats date with the given SimpleDateFormat pattern in the default locale. A null date or
     * bad pattern returns "" instead of throwing.
     */
    public static String formatDate(Date date, String format) {
        String formattedDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            formattedDate = dateFormat.format(date);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Parses dateString with the pattern and returns null when parsing fails or an argument is
     * null, so callers must check for null.
     */
    public static Date parseDate(String dateString, String format) {
        Date date = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);

            date = dateFormat.parse(dateString);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Hides the soft keyboard for the window holding view; a null view or service fails inside the
     * try and is only logged.
     */
    public static void hideKeyboard(Context context, View view) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Always delegates to loadRoundedImageFaded.
     */
    public static void loadImageWithOptions(Context context, ImageView imageView, String url, Boolean showSpinner) {
        loadRoundedImageFaded(context, imageView, url);
    }

    /**
     * Long toast on the closeColor background; showSuccessToast below does the same with
     * openColor.
     */
    public static void showErrorToast(Context context, String message) {
        int color = context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.closeColor);
        showCustomToast(context, message, Toast.LENGTH_LONG, color);
    }

    public static void showSuccessToast(Context context, String message) {
        int color = context.getResources().getColor(com.ydl.fitsculpturetrainer.R.color.openColor);
        showCustomToast(context, message, Toast.LENGTH_LONG, color);
    }


    /**
     * Builds a toast from app_toast_layout: background color on the container, semibold message
     * text.
     */
    public static void showCustomToast(Context mContext, String message, int toastLength, int color) {
        Toast toast = null;
        LinearLayout containerLayout;
        TextView text;

        try {

            toast = new Toast(mContext);
            toast.setDuration(toastLength);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // FILL_HORIZONTAL with TOP places the toast as a full-width band at the top of the
            // screen, with zero offsets.
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
            View toastlayout = inflater.inflate(com.ydl.fitsculpturetrainer.R.layout.app_toast_layout,
                    null);

            // The container id is resolved through the imported R while toastMsg comes from the
            // app's R, so both ids must exist in the inflated layout. Any failure is logged and no
            // toast is shown.
            containerLayout = toastlayout.findViewById(R.id.container);
            containerLayout.setBackgroundColor(color);

            text = toastlayout.findViewById(com.ydl.fitsculpturetrainer.R.id.toastMsg);
            applySemiboldFont(mContext, text);
            text.setText(message);
            toast.setView(toastlayout);
            toast.show();
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }

    }
    /**
     * Simple dialog whose single "OK" button has no listener, so pressing it only closes the
     * dialog.
     */
    public static void showAlert(final Context context, final String msg, String header)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header)
                .setMessage(msg);

        builder.setPositiveButton("OK", null);
        builder.show();
    }

    /**
     * The positive button calls onClickListener. The negative button only closes the dialog and is
     * left out when negativeLabel is empty. A null negativeLabel throws NullPointerException.
     */
    public static void showConfirmDialog(Context context, String msg, String header,
                                         String positiveLabel, String negativeLabel, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header)
                .setMessage(msg)
                .setPositiveButton(positiveLabel, onClickListener);

        if (!negativeLabel.isEmpty()) {
            builder.setNegativeButton(negativeLabel, null);
        }

        builder.show();
    }


    /**
     * With cancel true and a negative label, both buttons call onClickListener (it tells them
     * apart by the which argument), and back or outside taps cannot close the dialog.
     * Cancelability changes only when a negative label is given.
     */
    public static void showCancelableConfirmDialog(Context context, String msg, String header,
                                                   String positiveLabel, String negativeLabel, DialogInterface.OnClickListener onClickListener, boolean cancel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header)
                .setMessage(msg)
                .setPositiveButton(positiveLabel, onClickListener);

        if (!negativeLabel.isEmpty()) {
            builder.setNegativeButton(negativeLabel, cancel ? onClickListener : null);
            builder.setCancelable(!cancel);
        }

        builder.show();
    }


    /**
     * Like showCancelableConfirmDialog, but isCancelable is applied whether or not a negative
     * button exists.
     */
    public static void showOptionsConfirmDialog(Context context, String msg, String header,
                                                String positiveLabel, String negativeLabel, DialogInterface.OnClickListener onClickListener, boolean cancel, boolean isCancelable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(header)
                .setMessage(msg)
                .setPositiveButton(positiveLabel, onClickListener);

        if (!negativeLabel.isEmpty()) {
            builder.setNegativeButton(negativeLabel, cancel ? onClickListener : null);
        }
        builder.setCancelable(isCancelable);
        builder.show();
    }


    /**
     * Replaces the shared error dialog with a full-screen, non-cancelable one built from
     * generic_error_layout. It can be left only through the back button's BackClickListener or
     * dismissErrorDialog.
     */
    public static void showErrorDialog(final Context c, ErrorType errorType) {

        try {
            // Closing a dialog that is still showing before overwriting the field keeps at most
            // one error dialog on screen from this helper.
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }


            // Because both cancel flags are false, the back key and outside taps do not close the
            // dialog.
            errorDialog = new Dialog(c, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

            errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setContentView(com.ydl.fitsculpturetrainer.R.layout.generic_error_layout);


            final ImageView backBtn = (ImageView) errorDialog.findViewById(com.ydl.fitsculpturetrainer.R.id.backBtn);
            TextView statusText = (TextView) errorDialog.findViewById(com.ydl.fitsculpturetrainer.R.id.statusDescrptnTxt);
            TextView statusTextHeading = (TextView) errorDialog.findViewById(com.ydl.fitsculpturetrainer.R.id.statusTxt);
            ImageView statusImage = (ImageView)errorDialog.findViewById(com.ydl.fitsculpturetrainer.R.id.statusImg);


            String msg;

            // Only SERVER_ERROR sets heading and description text. For any other type, the
            // layout's own text is left as it is.
            if (errorType == ErrorType.SERVER_ERROR)
            {
                statusTextHeading.setText("Unable to connect with server");
                msg = "Server seems to be down. Please try again after some time.";
                statusText.setText(msg);
            }




            applyBoldFont(c, statusTextHeading);
            applyRegularFont(c, statusText);


            backBtn.setOnClickListener(new BackClickListener(c));

           errorDialog.show();

        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }

    }


    /**
     * Sets the bold face on each view that is a TextView, which includes Button and EditText;
     * other views are skipped. applyLightFont, applySemiboldFont and applyRegularFont work the
     * same way with their own font.
     */
    public static void applyBoldFont(Context c, View...views){

        Typeface fontBold = androidx.core.content.res.ResourcesCompat.getFont(c, com.ydl.fitsculpturetrainer.R.font.myriadpro_bold);
        for(View v : views){
            if(v instanceof TextView)
                ((TextView)v).setTypeface(fontBold);

            if(v instanceof Button)
                ((Button)v).setTypeface(fontBold);

            if(v instanceof EditText)
                ((EditText)v).setTypeface(fontBold);

        }
    }




    /**
     * Reports a reply without a body (a non-2xx status) for className: the server's error body
     * text, or the HTTP status message when that is empty.
     */
    public static void handleHttpError(retrofit2.Response<?> response, String className) throws java.io.IOException {
        // ResponseBody.string() consumes the body, so it can be read only once, and a read failure
        // propagates as IOException to the caller.
        String error = response.errorBody() != null ? response.errorBody().string() : "";
        // Always asks for the error dialog and uses the application context.
        handleErrorMessage(error.isEmpty() ? response.message() : error, className, AppApplication.appContext, true);
    }

    /**
     * Copies the response's fields into an ErrorResponse tagged with className, posts it on the
     * default EventBus, and optionally shows the error dialog. Failures, including a null status
     * code, are logged.
     */
    public static void handleResponseError(BaseResponseDO baseResponseDO, String className, Context c , boolean isShowErrorDialog ) {
        try {
            Gson gson = new Gson();
            // Gson serializes the response and adds className through JSONObject; parsing back as
            // ErrorResponse carries over only the fields whose JSON names match.
            String json = gson.toJson(baseResponseDO);
            JSONObject jsonObject = new JSONObject(json);
            jsonObject.put("className", className);

            final ErrorResponse errorObj = gson.fromJson(jsonObject.toString(), ErrorResponse.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(errorObj);
            if(isShowErrorDialog) {
                // A status_code of "500" gives the server-down screen; any other code is passed as
                // PAGE_NOT_FOUND.
                showErrorDialog(c, errorObj.getStatus_code().equals("500") ? ErrorType.SERVER_ERROR : ErrorType.PAGE_NOT_FOUND);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Converts baseResponse to className by serializing it and parsing back, so only fields whose
     * JSON names match survive. It then posts the result for subscribers of that type.
     */
    public static void postSuccessEvent(Class className, Object baseResponse) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(baseResponse);
            Object vo = gson.fromJson(json, className);
            org.greenrobot.eventbus.EventBus.getDefault().post(vo);
        } catch (Exception e) {
            Logger.log("CH:// postSuccessEvent: " + e.getLocalizedMessage());
        }
    }

    /**
     * Wraps a plain message into an ErrorResponse JSON with status "error" and code "400", logs
     * and posts it, and can show the error dialog. A null message throws inside the try, so it is
     * only logged and nothing is posted.
     */
    public static void handleErrorMessage(String message, String className ,  Context c , boolean isShowErrorDialog ) {
        try {
            Gson gson = new Gson();
           // Backslashes are doubled, double quotes become '.' and colons become '_' so the
           // message sits in a JSON string. For example, Bad "id": 7 becomes Bad .id._ 7.
           String  json = "{\n" +
                    "\"status\": \"error\",\n" +
                    "\"className\": \""+className+"\",\n" +
                    "\"status_code\": \"400\",\n" +
                    "\"message\": \""+message.replace("\\", "\\\\").replace('"','.').replace(':','_')+"\",\n" +
                    "\"extra_param\": \"\"\n" +
                    "}";
            Logger.log("API error msg: "+json);
            final ErrorResponse errorObj = gson.fromJson(json, ErrorResponse.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(errorObj);
            if(isShowErrorDialog) {
                // SERVER_ERROR is chosen only for "500"; the JSON built above carries "400".
                showErrorDialog(c, errorObj.getStatus_code().equals("500") ? ErrorType.SERVER_ERROR : ErrorType.PAGE_NOT_FOUND);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Reads baseResponse as an ArrayResponseDO, takes its objects array, and parses that again
     * into className, for example a generic List type. It then posts the list. A null array throws
     * and is logged, so nothing is posted.
     */
    public static void postListEvent(Type className, Object baseResponse) {
        Gson gson = new Gson();
        String json = gson.toJson(baseResponse);
        try {
            ArrayResponseDO arrayResponseDO = gson.fromJson(json, ArrayResponseDO.class);
            Logger.log("cojunt is"+arrayResponseDO.getObjectsArray().size());
            String json1 = gson.toJson(arrayResponseDO.getObjectsArray());
            Logger.log(json1);
            Type ss = className;
            // A java.lang.reflect.Type, not a Class, lets Gson keep the list's element type during
            // this second parse.
            Object vo = gson.fromJson(json1,ss);
            org.greenrobot.eventbus.EventBus.getDefault().post(vo);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Parses and reformats with the same pattern, which normalizes the text. For example, "7" with
     * "dd" parses and comes back as "07". Failures return "".
     */
    public static String formatDateString(String dateString, String format) {
        String formattedDate = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            Date date = dateFormat.parse(dateString);
            formattedDate = UiHelper.formatDate(date, format);
        } catch (Exception e) {
        }
        return formattedDate;
    }

    /**
     * Closes the stored error dialog; with none stored yet, the NullPointerException is caught and
     * logged.
     */
    public static void dismissErrorDialog(){
        try {
            errorDialog.dismiss();
        }catch (Exception e){
            Logger.log(e.getLocalizedMessage());
        }
    }


    /**
     * Makes every view VISIBLE; hideViews below sets GONE, which also frees each view's layout
     * space.
     */
    public static void showViews(View...views){
        for(View v : views)
            v.setVisibility(View.VISIBLE);
    }

    public static void hideViews(View...views){
        for(View v : views)
            v.setVisibility(View.GONE);
    }

    /**
     * True only for non-empty text made of digits. For example, "123" is true, while "", null,
     * "-1" and "1.5" are false.
     */
    public static boolean isNumeric(final String str) {
        return !(TextUtils.isEmpty(str))
                && TextUtils.isDigitsOnly(str);

    }

    /**
     * True when there is an active network that reports itself connected; with no active network,
     * getActiveNetworkInfo returns null and the result is false.
     */
    public static boolean isNetworkAvailable(Context c) {
        boolean b = false;
        ConnectivityManager mgrConn = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = mgrConn.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            b = true;
        }
        return b;
    }

    public static void applyLightFont(Context c, View...views){

        Typeface fontLight = androidx.core.content.res.ResourcesCompat.getFont(c, com.ydl.fitsculpturetrainer.R.font.myriadpro_light);
        for(View v : views){
            if(v instanceof TextView)
                ((TextView)v).setTypeface(fontLight);

            if(v instanceof Button)
                ((Button)v).setTypeface(fontLight);

            if(v instanceof EditText)
                ((EditText)v).setTypeface(fontLight);

        }
    }

    public static void applySemiboldFont(Context c, View...views){

        Typeface fontSemibold = androidx.core.content.res.ResourcesCompat.getFont(c, com.ydl.fitsculpturetrainer.R.font.myriadpro_semibold);
        for(View v : views){
            if(v instanceof TextView)
                ((TextView)v).setTypeface(fontSemibold);

            if(v instanceof Button)
                ((Button)v).setTypeface(fontSemibold);

            if(v instanceof EditText)
                ((EditText)v).setTypeface(fontSemibold);

        }
    }

    public static void applyRegularFont(Context c, View...views){

        Typeface fontRegular = androidx.core.content.res.ResourcesCompat.getFont(c, com.ydl.fitsculpturetrainer.R.font.myriadpro_regular);
        for(View v : views){
            if(v instanceof TextView)
                ((TextView)v).setTypeface(fontRegular);

            if(v instanceof Button)
                ((Button)v).setTypeface(fontRegular);

            if(v instanceof EditText)
                ((EditText)v).setTypeface(fontRegular);


        }
    }

    /**
     * Always delegates to loadImage.
     */
    public static void loadRoundedImageWithOptions(Context context, ImageView imageView, String url, Boolean showSpinner) {
        loadImage(context, imageView, url);
    }


    /**
     * Shows the shared progress dialog with "Please wait..." and lets the user cancel it.
     */
    public static void showLoading(Context c) {
        showProgressDialog(c, "Please wait...", true);
    }
    /**
     * Posts an ErrorResponse like handleErrorMessage, but without className or backslash doubling
     * and never with a dialog.
     */
    public static void postErrorMessage(String message)
    {
        try {
            Gson gson = new Gson();
            String json = "{\n" +
                    "\"status\": \"error\",\n" +
                    "\"status_code\": \"400\",\n" +
                    "\"message\": \""+message.replace('"','.').replace(':','_')+"\",\n" +
                    "\"extra_param\": \"\"\n" +
                    "}";
            Logger.log("API error msg: "+json);
            final ErrorResponse errorObj = gson.fromJson(json, ErrorResponse.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(errorObj);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    // Returns true for an empty name, otherwise whether the name holds only allowed characters
    public static boolean isValidName(String str)
    {
        String ePattern = "^[ A-Za-z\\s']+$"; // Only letters, whitespace and apostrophes are allowed
        boolean result = true;
        if(!TextUtils.isEmpty(str))
        {
            java.util.regex.Pattern p = java.util.regex.Pattern.compile(ePattern);
            java.util.regex.Matcher m = p.matcher(str);
            // matches() needs the whole string to fit the pattern. For example, "a'b c" is true
            // and "a-b" is false; a null name skips this step and stays true.
            result= m.matches();
        }
        return result;

    }

}
