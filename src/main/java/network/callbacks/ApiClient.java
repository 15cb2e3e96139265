package network.callbacks;

import android.content.Context;

import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.viewmodel.workout.interfaces.WorkoutInterface;

import app.common.AppConstants;

/**
 * Sends the client workout requests through one shared service. Each reply goes to a callback in
 * this package that holds this client, and errors are reported under its tag.
 */
public class ApiClient {

    /**
     * Created once when the class loads and shared by every instance.
     */
    public static WorkoutInterface apiService = RetrofitClient.getClient().create(WorkoutInterface.class);

    /**
     * Static, so each new client replaces the context for every callback that reads it.
     */
    public static Context context;

    /**
     * The class name that the screens' error handlers match.
     */
    public String tag;

    public ApiClient(Context context) {
        this(context, context.getClass().getName());
    }

    public ApiClient(Context context, String tag) {
        ApiClient.context = context != null ? context.getApplicationContext() : null;
        this.tag = tag;
    }

    // The reply is posted as a SponsoredFeedDO carrying the screen name it was asked for.
    public void getSponsoredFeed(String screenName, String clientId) {
        apiService.getBlogs(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, screenName)
                .enqueue(new SponsoredFeedCallback(this));
    }

    public void getExerciseLog(String checkInId, String exerciseId, String clientId) {
        apiService.getExerciseLog(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, exerciseId, checkInId)
                .enqueue(new ExercisesLogCallback(this));
    }

    public void loadCheckInDetails(String categoryId, String checkInId, String clientId) {
        apiService.getOtherFitnessWorkout(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, categoryId, checkInId)
                .enqueue(new OtherFitnessWodCallback(this));
    }

    // Sent silently when a screen closes: failures are only logged.
    public void logWorkout(String checkInId, String workoutId, String categoryId, String clientId) {
        apiService.logWorkout(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, checkInId, workoutId, categoryId)
                .enqueue(new LoggingCallback(this));
    }

    public void updateCheckInBodyParts(String checkInId, String bodyPartIds, String roundUnit, String clientId) {
        apiService.updateCheckInBodyParts(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, checkInId, bodyPartIds, roundUnit)
                .enqueue(new PlainResponseCallback(this));
    }
}
