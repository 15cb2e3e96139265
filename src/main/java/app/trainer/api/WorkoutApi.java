/*
 * Sends the trainer workout requests through one shared Retrofit service. Each method builds a
 * Call with the API key and a form content type, then enqueues it with a callback that receives
 * this instance. Most methods fill in the trainer user id from TrainerPrefs, defaulting to "0"
 * when none is stored. Several methods choose between two endpoints depending on whether an id or
 * exercise type string is empty. Calls stored in static fields are shared by every instance, so
 * each new request replaces the stored reference to the previous one.
 */
package app.trainer.api;

import android.content.Context;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerWorkoutInterface;

import java.util.HashMap;

import app.common.AppConstants;
import app.common.TrainerPrefs;
import com.elsaro.trainerapp.network.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class WorkoutApi {


    /**
     * Created once when the class loads and shared by every instance; Retrofit builds the
     * implementation of TrainerWorkoutInterface.
     */
    public static TrainerWorkoutInterface service = RetrofitClient.getClient().create(TrainerWorkoutInterface.class);

    /**
     * Static references to the latest list, search and upload calls; each run of the matching
     * method overwrites them, so only the most recent call stays reachable here.
     */
    public static Call<BaseResponseDO> workoutPlanListCall;
    public static Call<BaseResponseDO> searchCall;
    public static Call<BaseResponseDO> addCustomizeCall;

    /**
     * Static, so constructing any WorkoutApi replaces the context seen by every instance and by
     * callbacks that read WorkoutApi.context.
     */
    public static Context context;

    public ResultListener resultListener;
    public StatusListener statusListener;
    public static Call<BaseResponseDO> customExerciseListCall;
    /**
     * Class name of the context passed to the constructor; the callbacks use it as the tag for
     * error messages.
     */
    public String contextClassName;

    /**
     * Listener for the outcomes of workout requests: either a message string or the typed result
     * of one operation.
     */
    public interface ResultListener {
        void onMessage(String msg);

        void onWorkoutDeleted(BaseResponseDO response);

        void onBodyPartsLoaded(BodyPartCategoryExerciseListDO result);

        void onWorkoutSaved(BaseResponseDO response);

        void onSetAdded(AddSetDO result);

        void onSetsLoaded(ExerciseSetsDO result);

        void onSetSaved(BaseResponseDO response);
    }

    public interface StatusListener {
        void onStart();

        void onSuccess();

        void onUploadCancelled();
    }


    public WorkoutApi(Context context) {
        // Only the application context is stored, and it is written into the static field, so the
        // last WorkoutApi constructed decides the context for all of them.
        this.context = context.getApplicationContext();
        // The name comes from the context passed in, for example an Activity, not from the
        // application context stored above.
        contextClassName = context.getClass().getName();
    }

    public void loadBodyPartCategoryExercise() {
        // Sends both the stored trainer user id and the stored trainer id, each "0" when missing
        // from TrainerPrefs.
        Call<BaseResponseDO> call = service.getBodyPartCategoryExercise(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), TrainerPrefs.getInstance().getString("TRAINER_ID", "0"));
        call.enqueue(new BodyPartCategoryListCallback(this));
    }

    public void loadTrainerWorkoutPlans(String categoryTypeId, int pageNo) {
        // Reads the user id with TrainerPrefs.trainerUserIdKey, while several other methods use
        // the literal "TRAINER_USER_ID" key.
        workoutPlanListCall = service.getTrainerWorkoutPlanList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), categoryTypeId, pageNo);
        workoutPlanListCall.enqueue(new TrainerWorkoutListCallback(this));
    }

    public void deleteWorkoutPlan(String trainerUserId, String trainerWorkoutPlanId) {
        // Here the trainer user id comes from the caller, not from TrainerPrefs.
        Call<BaseResponseDO> call = service.getDeletWorkoutPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                trainerUserId, trainerWorkoutPlanId);
        call.enqueue(new GenericResponseCallback(this));
    }

    public void addNotes(String workoutPlanId, String workoutDayId, String setId, String editorHtml) {
        // editorHtml is handed to the service as given; any encoding of the form field is left to
        // Retrofit.
        Call<BaseResponseDO> call = service.addNotes(AppConstants.apiKey, "application/x-www-form-urlencoded",
                workoutPlanId, workoutDayId, setId, editorHtml);
        call.enqueue(new AddNoteCallback(this));
    }

    public void copyWorkoutPlanDay(String sourceWorkoutPlanId, String sourceWorkoutDayId, String workoutPlanId, String workoutDayId,
                                   String workoutWeekId, String day, String slot) {
        // Argument order is the stored user id, then the source plan and day, then the target
        // plan, day, week, day and slot.
        Call<BaseResponseDO> call = service.copyWorkoutPlanDay(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0")
                , sourceWorkoutPlanId, sourceWorkoutDayId
                , workoutPlanId, workoutDayId, workoutWeekId, day, slot);
        call.enqueue(new SimpleResponseCallback(this));
    }

    public void searchExercises(String categoruTypeId, String searchTxt, String bodyParts, int exerciseType
            , String customPlandId, String equipment, String trainerUserId) {
        // Creating a Call sends nothing; only the enqueue below sends, so if the branch replaces
        // this Call, the first one is never sent.
        searchCall = service.getSearchExerciseList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), categoruTypeId,
                searchTxt, bodyParts, exerciseType, customPlandId, equipment);

        // A non-empty last argument switches to the custom plan search
        if (trainerUserId != null && !trainerUserId.equals("")) {
            // The custom plan search sends the given trainerUserId ahead of the stored one and
            // omits searchTxt. For example, trainerUserId "" keeps the general search with
            // searchTxt, while "12" switches to this call.
            searchCall = service.searchExercisesForCustomPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    trainerUserId, TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), categoruTypeId,
                    bodyParts, exerciseType, customPlandId, equipment);
        }

        searchCall.enqueue(new SearchExerciseCallback(this));
    }

    public void addExercise(String planId, String dayId, String exerciseId, String exerciseType, String videoType, String videoUrl, String thumbnail24, String thumbnail480, String thumbnail720
            , String thumbnailExtension, String day, String week, String order, String uniqueId, String customPlanId
            , String exerciseCategory, String equipments, String source) {
        Call<BaseResponseDO> call;

        // A non-empty customPlanId selects the custom plan endpoint, which takes customPlanId in
        // place of planId and also sends exerciseCategory. Otherwise planId is used and
        // exerciseCategory is not sent.
        if (customPlanId != null && !customPlanId.equals(""))
            call = service.addTrainerWorkoutExerciseInCustomPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    customPlanId, dayId, exerciseId, exerciseType, videoType
                    , videoUrl, thumbnail24, thumbnail480, thumbnail720, thumbnailExtension, day, week, order, uniqueId, exerciseCategory, equipments, source);
        else
            call = service.addTrainerWorkoutExercise(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    planId, dayId, exerciseId, exerciseType, videoType
                    , videoUrl, thumbnail24, thumbnail480, thumbnail720, thumbnailExtension, day, week, order, uniqueId, equipments, source);
        call.enqueue(new AddExerciseInfoCallback(this));
    }

    public void addCustomizeExercise(String exerciseName, String bodyPartId, String categoryTypeId, String exerciseFilter,
                                     String description, String tips, String instructions, String image, String extension,
                                     String exerciseId, String videoLink, String videoThumbnail, String isSingleExercise,
                                     MultipartBody.Part file, String thirdPartyVideoLink) {
        // Every field becomes its own text part. RequestBody.create reads the string's bytes, so
        // each string argument must be non-null.
        String trainerUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        RequestBody TrainerUserId = RequestBody.create(
                MediaType.parse("multipart/form-data"), trainerUserId);

        RequestBody ExerciseName = RequestBody.create(
                MediaType.parse("multipart/form-data"), exerciseName);

        RequestBody BodyPartId = RequestBody.create(
                MediaType.parse("multipart/form-data"), bodyPartId);

        RequestBody CategoryTypeId = RequestBody.create(
                MediaType.parse("multipart/form-data"), categoryTypeId);

        RequestBody ExerciseFilter = RequestBody.create(
                MediaType.parse("multipart/form-data"), exerciseFilter);

        RequestBody Description = RequestBody.create(
                MediaType.parse("multipart/form-data"), description);

        RequestBody Tips = RequestBody.create(
                MediaType.parse("multipart/form-data"), tips);

        RequestBody Instructions = RequestBody.create(
                MediaType.parse("multipart/form-data"), instructions);

        RequestBody Image = RequestBody.create(
                MediaType.parse("multipart/form-data"), image);

        RequestBody Extension = RequestBody.create(
                MediaType.parse("multipart/form-data"), extension);

        RequestBody ExerciseId = RequestBody.create(
                MediaType.parse("multipart/form-data"), exerciseId);

        RequestBody VideoLink = RequestBody.create(
                MediaType.parse("multipart/form-data"), videoLink);

        RequestBody VideoThumbnail = RequestBody.create(
                MediaType.parse("multipart/form-data"), videoThumbnail);

        // Always ".jpg", whatever extension the caller passed for the image.
        RequestBody ThumbnailExtension = RequestBody.create(
                MediaType.parse("multipart/form-data"), ".jpg");

        RequestBody IsSingleExercise = RequestBody.create(
                MediaType.parse("multipart/form-data"), isSingleExercise);

        RequestBody ThirdPartyVideoLink = RequestBody.create(
                MediaType.parse("multipart/form-data"), thirdPartyVideoLink);

        // The map keys become the part names, so renaming a key changes what the request sends.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("TrainerUserId", TrainerUserId);
        map.put("ExerciseName", ExerciseName);
        map.put("BodyPartId", BodyPartId);
        map.put("CategoryTypeId", CategoryTypeId);
        map.put("ExerciseFilter", ExerciseFilter);
        map.put("Description", Description);
        map.put("Tips", Tips);
        map.put("Instructions", Instructions);
        map.put("Image", Image);
        map.put("Extension", Extension);
        map.put("ExerciseId", ExerciseId);
        map.put("VideoLink", VideoLink);
        map.put("VideoThumbnail", VideoThumbnail);
        map.put("ThumbnailExtension", ThumbnailExtension);
        map.put("IsSingleExercise", IsSingleExercise);
        map.put("ThirdPartyVideoLink", ThirdPartyVideoLink);

        // Set before enqueueing, so the flag is already true while the request is in flight;
        // nothing in this method clears it.
        AppApplication.isUploadActive = true;
        // The file part is sent alongside the text parts, and the Call is kept in the static
        // addCustomizeCall field.
        addCustomizeCall = service.addCustomizeExercise(AppConstants.apiKey, map, file);
        addCustomizeCall.enqueue(new UploadPostCallback(this));

    }

    public void loadLevelGoalsForPlan() {
        // Only the stored trainer user id is sent besides the key and content type.
        Call<BaseResponseDO> call = service.getLevelGoalForPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"));
        call.enqueue(new GoalLevelWorkoutPlanCallback(this));
    }

    public void addGoalLevel(String trainerWorkoutPlanId, String goalId, String levelId) {
        // The stored trainer user id goes first, ahead of the plan, goal and level ids.
        Call<BaseResponseDO> call = service.addGoalLevel(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                trainerWorkoutPlanId, goalId, levelId);
        call.enqueue(new AddGoalLevelCallback(this));
    }

    public void deleteGoalLevel(String levelGoalId, String trainerWorkoutPlanId) {
        // No trainer user id is sent; the goal id goes before the plan id.
        Call<BaseResponseDO> call = service.deleteGoalLevel(AppConstants.apiKey, "application/x-www-form-urlencoded",
                levelGoalId, trainerWorkoutPlanId);
        call.enqueue(new DeleteGoalLevelCallback(this));
    }

    public void loadAssignWorkoutPlan(String typeId, String planId, String clientId) {
        // Uses the trainerUserIdKey prefs key, followed by typeId, planId and clientId in
        // parameter order.
        Call<BaseResponseDO> call = service.getTrainerAssignWorkoutPlan(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), typeId, planId, clientId);
        call.enqueue(new BaseResultCallback(this));
    }

    public void removeExercise(String clientId, String exeInfoId) {
        // The service receives exeInfoId before clientId, the reverse of this method's parameter
        // order.
        Call<BaseResponseDO> call = service.removeExercise(AppConstants.apiKey, "application/x-www-form-urlencoded",
                exeInfoId, clientId);
        call.enqueue(new StatusCallback(this));
    }

    public void autoPlayExercise(String planId, String weekId, String dayId, String exerciseInfoId) {
        // The ids are passed straight through in plan, week, day, exercise order.
        Call<BaseResponseDO> call = service.autoPlayExercise(AppConstants.apiKey, "application/x-www-form-urlencoded",
                planId, weekId, dayId, exerciseInfoId);
        call.enqueue(new AutoPlayExerciseCallback(this));
    }

    public void loadWeightTimeRoundUnits() {
        // Needs no ids, only the API key and content type.
        Call<BaseResponseDO> call = service.getWeightTimeRoundUnit(AppConstants.apiKey, "application/x-www-form-urlencoded");
        call.enqueue(new WeightTimeRoundCallback(this));
    }

    public void addSet(String clintId, String exerciseInfoId, String planId, String weekId, String dayId,
                       String setNo, String setType, String reps, String exerciseType, String weight, String time,
                       String distance, String restTime, String note, String rounds, String unitTypeId,
                       String isTest, String setOrder) {
        Call<BaseResponseDO> call;
        // A null or empty exerciseType selects the workout plan set endpoint, which takes no
        // exerciseType. Any other value uses addSet and sends exerciseType right after the stored
        // user id. For example, "" goes to addWorkoutPlanSet and "2" goes to addSet.
        if (exerciseType == null || exerciseType.equals("")) {
            call = service.addWorkoutPlanSet(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), clintId,
                    exerciseInfoId, planId, weekId, dayId,
                    setNo, setType, reps, weight, time, distance, restTime,
                    note, rounds, unitTypeId, isTest, setOrder);
        } else
            call = service.addSet(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"), exerciseType, clintId,
                    exerciseInfoId, planId, weekId, dayId,
                    setNo, setType, reps, weight, time, distance, restTime,
                    note, rounds, unitTypeId, isTest, setOrder);

        call.enqueue(new AddSetCallback(this));
    }

    public void deleteSet(String setId, String exerciseType) {
        Call<BaseResponseDO> call;
        // Same rule as addSet: a null or empty exerciseType means workoutDeleteSet, otherwise
        // deleteSet; both send only setId.
        if (exerciseType == null || exerciseType.equals(""))
            call = service.workoutDeleteSet(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    setId);
        else
            call = service.deleteSet(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    setId);

        call.enqueue(new DeleteSetCallback(this));
    }


    public void loadSetInfo(String exerciseInfoId, String exerciseType) {
        Call<BaseResponseDO> call;
        // A null or empty exerciseType reads sets through getWorkoutSetInfo and any other value
        // through getSetInfo; both take only exerciseInfoId and share ExerciseSetsCallback.
        if (exerciseType == null || exerciseType.equals(""))
            call = service.getWorkoutSetInfo(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    exerciseInfoId);
        else
            call = service.getSetInfo(AppConstants.apiKey, "application/x-www-form-urlencoded",
                    exerciseInfoId);
        call.enqueue(new ExerciseSetsCallback(this));
    }
}
