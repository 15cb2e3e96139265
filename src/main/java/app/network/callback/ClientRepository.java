/*
 * Builds and enqueues the client-related API requests through one shared Retrofit ClientInterface,
 * pairing each request with the callback that parses its reply. Every request first sends
 * AppConstants.apiKey and the form-urlencoded content type, then its arguments in the interface's
 * positional order, often adding a trainer id read from TrainerPrefs. Because enqueue is
 * asynchronous, each method returns at once, and the outcome reaches the UI only through its
 * callback, which reads this instance's contextName when it reports errors.
 */
package app.network.callback;

import android.content.Context;

import com.elsaro.trainerapp.model.clients.CustomerFormDetailsDO;
import com.elsaro.trainerapp.model.clients.PhysiotheraphyFormDetailsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.clients.clientsList.interfaces.ClientInterface;

import app.util.EditTextHelper;
import com.elsaro.trainerapp.network.RetrofitClient;
import app.common.AppConstants;
import app.common.TrainerPrefs;

import retrofit2.Call;

public class ClientRepository {
    /**
     * Static, so each constructor overwrites it and every instance sees the context of the most
     * recently created repository.
     */
    public static Context appContext;
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static ClientInterface clientApi = RetrofitClient.getClient().create(ClientInterface.class);
    public static Call<BaseResponseDO> currentCall, pendingCall;
    /**
     * Only gymClientCall is assigned in this class; each loadGymClients call replaces it with the
     * newest request.
     */
    public static Call<BaseResponseDO> secondaryCall, gymClientCall;
    public ClientView view;
    /**
     * Callbacks pass this to UiHelper.handleErrorMessage to tag which screen raised an error.
     */
    public String contextName;

    /**
     * Uses the context's runtime class, so an Activity subclass gives its fully qualified class
     * name rather than the declared Context type.
     */
    public ClientRepository(Context context) {
        appContext = context;
        this.contextName = context.getClass().getName();
    }

    /**
     * Takes the tag from the caller instead of deriving it from the context's class.
     */
    public ClientRepository(Context context, String contextName) {
        appContext = context;
        this.contextName = contextName;
    }

    /**
     * Reads the trainer id under the literal key "TRAINER_ID", falling back to "0" when it is
     * unset.
     */
    public void fetchCategoryList() {
        Call<BaseResponseDO> call = clientApi.fetchCatgoryList(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new ClientCategoryCallback(this));
    }

    public void notifyClient(Context context, String userId, String message) {
        // The interface receives the trainer user id, then the message, then userId, which is the
        // reverse of this method's parameter order. The context is handed to NotificationCallback.
        Call<BaseResponseDO> call = clientApi.notifyClient(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), message, userId);
        call.enqueue(new NotificationCallback(this, context));
    }

    public void loadClientCheckIn(String userId) {
        Call<BaseResponseDO> call = clientApi.getClientCheckIn(AppConstants.apiKey, "application/x-www-form-urlencoded", userId);
        call.enqueue(new ClientCheckInCallback(this));
    }

    public void loadClientMeasurement(String userId, int productId) {
        Call<BaseResponseDO> call = clientApi.getClientShowMeasurement(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, productId, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"));
        call.enqueue(new ClientMeasurementCallback(this));
    }

    public void loadGymClients(String statusId, int pageNumber, String sortValue, String sortType, String planId) {
        // Stored in the static gymClientCall, so the latest page request stays reachable after
        // this method returns.
        gymClientCall = clientApi.getGymClient(AppConstants.apiKey, "application/x-www-form-urlencoded", statusId, pageNumber, sortValue, sortType, TrainerPrefs.getInstance().getString("TRAINER_ID", "0"), planId);
        gymClientCall.enqueue(new ClientGymCallback(this));
    }

    public void addClientMeasurement(String customerId, int productId, String height, String gender, String activity, String acRate, String chest, String thigh, String waist, String hip, String shin, String neck, String fat, String cml, String others, String hr, String bp, String bmi, String age, String pd, String st, String at, String fm, String fp, String mm, String mp, String dp, String bw, String bf, String visceral, String bodyAge, String boneMass, String muscleL, String muscleT, String extraMeasurement, int UMacro, int MMacro, int LMacro, int ten) {
        // The trainer user id is inserted between bodyAge and boneMass. The four int values are
        // turned into strings with String.valueOf, passed through EditTextHelper.concat with an
        // empty prefix, and sent last.
        Call<BaseResponseDO> call = clientApi.getClientAddMeasurement(AppConstants.apiKey, "application/x-www-form-urlencoded", customerId, productId, height, gender, activity, acRate, chest, thigh, waist, hip, shin, neck, fat, cml, others, hr, bp, bmi, age, pd, st, at, fm, fp, mm, mp, dp, bw, bf, visceral, bodyAge, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), boneMass, muscleL, muscleT, extraMeasurement, EditTextHelper.concat("", String.valueOf(UMacro)), EditTextHelper.concat("", String.valueOf(MMacro)), EditTextHelper.concat("", String.valueOf(LMacro)), EditTextHelper.concat("", String.valueOf(ten)));
        call.enqueue(new AddMeasurementCallback(this));
    }

    public void acceptRejectPtSession(String ptSessionId, String status) {
        // Unlike most requests here, a missing trainer user id falls back to an empty string
        // rather than "0".
        Call<BaseResponseDO> call = clientApi.acceptRejectPtSession(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""), ptSessionId, status);
        call.enqueue(new PersonalTrainingEventCallback(this));
    }

    public void deleteWeight(String userid, String userWeightId, String trainerId) {
        // trainerId comes from the caller, not from TrainerPrefs, and is sent ahead of
        // userWeightId.
        Call<BaseResponseDO> call = clientApi.deleteWeight(AppConstants.apiKey, "application/x-www-form-urlencoded", userid, trainerId, userWeightId);
        call.enqueue(new DeleteWeightCallback(this));
    }

    public void loadWeightList(String userid, int pageNo) {
        // Reads the trainer id through TrainerPrefs.trainerIdKey and sends pageNo last to select
        // the page.
        Call<BaseResponseDO> call = clientApi.getWeightList(AppConstants.apiKey, "application/x-www-form-urlencoded", userid, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNo);
        call.enqueue(new WeightListTrackCallback(this));
    }

    public void loadWeightGraph(String userid) {
        Call<BaseResponseDO> call = clientApi.getWeightGraph(AppConstants.apiKey, "application/x-www-form-urlencoded", userid);
        call.enqueue(new WeightGraphTrackCallback(this));
    }

    public void addWeight(String userid, String weightKg, String recordDate) {
        // AddWeightTrackCallback handles the reply; it only logs failures and raises no error
        // message.
        Call<BaseResponseDO> call = clientApi.addWeight(AppConstants.apiKey, "application/x-www-form-urlencoded", userid, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), weightKg, recordDate);
        call.enqueue(new AddWeightTrackCallback(this));
    }

    public void startSession(String sessionId, String trainerId, String userId, String oneTimeSession) {
        // Sends two TrainerPrefs values, both defaulting to empty, ahead of the caller's own
        // trainerId. GenericResponseCallback2 handles the reply.
        Call<BaseResponseDO> call = clientApi.startSessionRequest(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_ID", ""), TrainerPrefs.getInstance().getString("TRAINER_USER_ID", ""), sessionId, trainerId, userId, oneTimeSession);
        call.enqueue(new GenericResponseCallback2(this));
    }

    public void checkOutClient(String dataContent) {
        // The trailing argument is always an empty string.
        Call<BaseResponseDO> call = clientApi.getClientCheckOut(AppConstants.apiKey, "application/x-www-form-urlencoded", dataContent, "");
        call.enqueue(new ClientCheckOutCallback(this));
    }

    public void loadPtSessionRequests(String dataContent, String reqDate) {
        // reqDate is sent before dataContent, the opposite of this method's parameter order.
        Call<BaseResponseDO> call = clientApi.getRequestPTSessionList(AppConstants.apiKey, "application/x-www-form-urlencoded", reqDate, dataContent, TrainerPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new RequestSessionListCallback(this));
    }

    public void loadCardioReport(String dataContent,String fromDate, String toDate) {
        // The arguments reach the interface as toDate, dataContent, fromDate. Passing them in the
        // method's own order would send the wrong date range. loadRunningReport and
        // loadWorkoutReport use the same order.
        Call<BaseResponseDO> call = clientApi.getCardioReport(AppConstants.apiKey, "application/x-www-form-urlencoded", toDate, dataContent, fromDate);
        call.enqueue(new WorkoutReportLogCallback(this));
    }

    public void loadClientProfile(String dataContent) {
        // Sends both the trainer id and the trainer user id, each defaulting to "0".
        Call<BaseResponseDO> call = clientApi.getProfileInformation(AppConstants.apiKey, "application/x-www-form-urlencoded", dataContent, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"),
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"));
        call.enqueue(new ClientProfileCallback(this));
    }

    public void loadRunningReport(String dataContent,String fromDate, String toDate) {
        Call<BaseResponseDO> call = clientApi.getRunningReport(AppConstants.apiKey, "application/x-www-form-urlencoded", toDate, dataContent, fromDate);
        call.enqueue(new WorkoutReportCheckCallback(this));
    }

    public void deleteClient(String dataContent) {
        Call<BaseResponseDO> call = clientApi.deleteClient(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), dataContent);
        call.enqueue(new DeleteAddedClientCallback(this));
    }

    public void loadWorkoutReport(String dataContent,String fromDate, String toDate) {
        Call<BaseResponseDO> call = clientApi.getWoReport(AppConstants.apiKey, "application/x-www-form-urlencoded", toDate, dataContent, fromDate);
        call.enqueue(new WorkoutAnalysisCallback(this));
    }


    public void loadPersonalTraining(String dataContent) {
        // The trainer id defaults to empty, and the last argument is always an empty string.
        Call<BaseResponseDO> call = clientApi.getPersonalTraining(AppConstants.apiKey, "application/x-www-form-urlencoded", dataContent, TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""), "");
        call.enqueue(new PersonalTrainingCallback(this));
    }

    /**
     * Contract a screen implements to receive results: two form-loading results, one error message
     * and four raw BaseResponseDO outcomes.
     */
    public interface ClientView {
        void onCustomerFormLoaded(CustomerFormDetailsDO customerFormDetailsDO);

        void onPhysioFormLoaded(PhysiotheraphyFormDetailsDO formDetailsDO);

        void onError(String errorMessage);

        void onSessionStarted(BaseResponseDO responseDO);

        void onClientDeleted(BaseResponseDO responseDO);

        void onWeightDeleted(BaseResponseDO responseDO);

        void onResponseReceived(BaseResponseDO responseDO);

    }
}
