/*
 * Sends profile requests for a client or member to the server through one shared Retrofit
 * ProfileInterface, and hands each asynchronous reply to a callback object built with this client.
 * Every request method passes the shared API key and a form-urlencoded content type first. Some
 * methods also add a trainer id read from TrainerPrefs, which falls back to "0" when none is
 * stored. A screen plugs into the public listener field through the ProfileCallback contract,
 * while the constructors only record the context and, optionally, the client id.
 */
package app.client.profile;

import android.content.Context;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.RetrofitClient;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.clients.profile.interfaces.ProfileInterface;

import java.util.List;

public class ProfileClient {

    /**
     * Created once when the class loads and shared by all instances, so every request goes through
     * the same RetrofitClient configuration.
     */
    public static ProfileInterface profileApi = RetrofitClient.getClient().create(ProfileInterface.class);
    public ProfileCallback listener;
    public String clientId;
    /**
     * Static, so each new instance replaces the context seen by every other instance and by code
     * that reads it statically.
     */
    public static Context appContext;


    public ProfileClient(Context context) {
        appContext = context;
    }

    public ProfileClient(Context context, String clientId) {
        appContext = context;
        this.clientId = clientId;
    }


    public void updateTargetSteps(String memberId, String targetsteps) {
        // Reads the trainerIdKey entry, whereas uploadCoverPicture and uploadPicture below read
        // trainerUserIdKey.
        String userId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0");
        profileApi.setTargetSteps(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, memberId, targetsteps)
                .enqueue(new ProfileResponseCallback(this));
    }


    public void uploadClientPicture(String memberId, String clientpic, String oldImageName) {
        // substring(1) drops the first character of the path, so "/img/a.jpg" is sent as
        // "img/a.jpg"; an empty string throws StringIndexOutOfBoundsException before any request
        // is queued.
        profileApi.uploadClientPic(AppConstants.apiKey, "application/x-www-form-urlencoded", memberId, clientpic.substring(1), oldImageName)
                .enqueue(new ClientResponseCallback(this));
    }

    public void uploadCoverPicture(String memberId, String clientpic) {
        String userId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        profileApi.uploadCoverPic(AppConstants.apiKey, "application/x-www-form-urlencoded", memberId, clientpic.substring(1), userId)
                .enqueue(new ClientActionCallback(this));
    }


    public void requestDietPlanAnalysis(String clientId, String dateFrom, String dateTo) {
        profileApi.dietPlanAnalysis(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, dateFrom, dateTo)
                .enqueue(new DietPlanAnalysisCallback(this));

    }


    public void uploadPicture(String memberId, String imagePath) {

        String trainerUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        profileApi.uploadPic(AppConstants.apiKey, "application/x-www-form-urlencoded", memberId, imagePath.substring(1), trainerUserId)
                .enqueue(new ClientDetailCallback(this));
    }


    public void fetchCategoryStats(String to, String memberId, String categoryId) {
        // Arguments go out as categoryId, memberId, to, which is the reverse of this method's own
        // parameter order.
        profileApi.getCategoryWiseDetailedStats(AppConstants.apiKey, "application/x-www-form-urlencoded", categoryId, memberId, to)
                .enqueue(new WorkoutDetailsCallback(this));
    }

    public void fetchDetailedStats(String memberId, String to, String categoryId) {
        profileApi.getDetailedStats(AppConstants.apiKey, "application/x-www-form-urlencoded", categoryId, memberId, to).
                enqueue(new DetailedStatsCallback(this));
    }

    public void fetchDetailedWorkoutStats(String memberId, String to, String from) {
        // The slot that carries categoryId in the two stats calls above carries from here.
        profileApi.getDetailedWOStats(AppConstants.apiKey, "application/x-www-form-urlencoded", from, memberId, to)
                .enqueue(new WorkoutStatsCallback(this));
    }


    public interface ProfileCallback {


        void onGeneralResponse(BaseResponseDO object);

        void onList(List<String> categoryList);

        void onMessage(String msg);

        void onDietPlanAnalysis(DietPlanAnalysisDO response);

        void onVolumeGraph(WorkoutVolumeGraphDO response);

    }
}
