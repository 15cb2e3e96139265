/*
 * Builds and sends a trainer's diet-plan requests through one shared Retrofit service. Each reply
 * goes to a callback class that posts the result or reports errors under this repository's tag.
 * Every request carries the API key and a form-encoded content type, and most also read the
 * trainer id from TrainerPrefs, falling back to "0". Several methods pick between two endpoints
 * depending on whether an optional id is non-null and non-empty. Each method returns right after
 * enqueue, so results arrive only through the callbacks.
 */
package app.trainer.api;

import android.content.Context;

import com.elsaro.trainerapp.model.diet.DietItemListDO;
import com.elsaro.trainerapp.model.diet.DietPlanDaysDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietCategoryDO;
import com.elsaro.trainerapp.model.trainer.dietplan.MealItemUnitsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.interfaces.TrainerDietPlanInterface;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import com.elsaro.trainerapp.network.RetrofitClient;

import java.util.Date;

import retrofit2.Call;

public class DietPlanRepository {
    /**
     * Receiver for each kind of diet-plan result, with onMessage for plain text.
     */
    public interface DietPlanListener{
        void onPlanDaysLoaded(DietPlanDaysDO daysDO);
        void onPlanDeleted(BaseResponseDO baseResponseDO);
        void onDietItemsLoaded(DietItemListDO dietItemListDO);
        void onMealItemCreated(CreateMealItemDO createMealItemDO);
        void onCategoriesLoaded(DietCategoryDO dietCategoryDO);
        void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnitsDO);
        void onDayNoteAdded(BaseResponseDO dayNoteAdded);
        void onPlanCopied(BaseResponseDO copiedPlan);
        void onMessage(String message);
    }
    /**
     * Tag passed to each callback for error reports: either the creating context's class name or a
     * caller-chosen string.
     */
    public String tag;
    public DietPlanListener listener;
    /**
     * Static, so the last item-list call is shared by all instances; each showDietItems call
     * replaces it.
     */
    public static Call<BaseResponseDO> itemListCall;
    /**
     * Holds the latest call made by fetchDietPlanList, shared across all instances.
     */
    public static Call<BaseResponseDO> dietPlanListCall;

    /**
     * Created once when the class loads and reused by every instance and request.
     */
    public static TrainerDietPlanInterface service = RetrofitClient.getClient().create(TrainerDietPlanInterface.class);

    /**
     * The tag becomes the context's fully qualified class name.
     */
    public DietPlanRepository(Context context){
        this.tag = context.getClass().getName();
    }
    public DietPlanRepository(Context context,String tag){
        this.tag = tag;
    }
    /**
     * Stores the call in the static field before enqueueing so it stays reachable after this
     * method returns.
     */
    public void fetchDietPlanList(String name,int page){
        dietPlanListCall = service.getTrainerDietPlanList(
                        AppConstants.apiKey
                        , "application/x-www-form-urlencoded"
                        , TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey,"0")
                        ,name,page);
        dietPlanListCall
                .enqueue(new DietPlanListCallback(this));

    }
    public void deletePlanOrMeal(String planId,String mealId,String mealScheduleId){
        Call<BaseResponseDO> call;
        // with a schedule id only that meal schedule or food entry is deleted, otherwise the whole plan
        if(mealScheduleId!=null&& !mealScheduleId.equals("")){
            // Case-insensitive: "meal" or "MEAL" deletes the meal schedule, and any other value
            // deletes a food entry. mealId must be non-null here, or this line throws before any
            // request is made.
            if (mealId.equalsIgnoreCase("meal")){
                call = service.deleteMealSchedule(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), planId, mealScheduleId);
            }else {
                call = service.deleteFood(AppConstants.apiKey, "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"), planId, mealScheduleId);
            }
        }else {
            // Whole-plan deletion sends planId and mealId without the trainer id. For example,
            // ("12", "x", "") lands here because the schedule id is empty.
            call = service.getDeletDietPlan(AppConstants.apiKey, "application/x-www-form-urlencoded", planId,mealId);
        }
        call.enqueue(new BaseResponseStatusCallback(this));
    }

    public void fetchCategories(){
        // Reads the trainer id under the literal key "TRAINER_USER_ID", defaulting to "0"; most
        // methods below use the same literal.
        service.getFetchCategory(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0")
        ).enqueue(new DietCategoryCallback(this));
    }
    public void removeFoodItem(String id){
        // The item id is sent before the trainer id; the service's parameter order decides which
        // field each value fills.
        service.deleteFoodItem(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,id
                ,TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0")
        ).enqueue(new DeleteMasterMealItemCallback(this));
    }

    public void showDietItems(String categoryId, int page,String search,String servingUnit,String quantity, String isSortByLatest){
        // Kept in the static itemListCall. The page, search, servingUnit, quantity and
        // isSortByLatest values are passed through unchanged.
        itemListCall = service.showDietItemList(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0")
                ,categoryId
                ,page,search,servingUnit,quantity,isSortByLatest
        );
        itemListCall.enqueue(new FoodItemListCallback(this));
    }

    public void assignPlanList(String userId,String startDate,String endDate){
        // Sends today's date as yyyy-MM-dd, then endDate, then startDate, in that order rather
        // than the parameter order, so the interface decides what each value means.
        service.assignClientDietPlanList(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,userId
                ,UiHelper.formatDate(new Date(),"yyyy-MM-dd")
                ,endDate
                ,startDate

        ).enqueue(new AssignDietPlanCallback(this));
    }
    public void addDayNote(String userId,String startDate,String endDate,String planId){
        service.addDayNote(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,userId
                ,startDate
                ,endDate
                ,planId
        ).enqueue(new DayNoteCallback(this));
    }
    public void copyPlan(String userId,String startDate,String endDate,String planId,String planName){
        // Sends the trainer id first, then the target user, the date range, the source plan id and
        // the new name.
        service.copyDietPlan(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0")
                ,userId,startDate,endDate,planId,planName
        ).enqueue(new BaseResponseHandlerCallback(this));
    }
    public void addFoodItem(String planId,String userId,String itemId,String mealUnit,String itemName,String calories,String protiene,String carbs,String fat,String fiber,String sodium,String sugar,String cholesterol,String quantity,String mealType,String mealDays,String mealTime,String notes,String customId){
        // Logs the custom id at error level on each call, before the endpoint is chosen.
        Logger.logError("R:// Add food in plan CID = "+customId);
        Call<BaseResponseDO> call = null;

        // custom plans have their own endpoint
        if(customId!=null&&!customId.equals("")) {
            // Sends the same fields as the plain endpoint plus customId at the end. The field
            // order differs from the method's parameters: quantity comes before mealUnit, and
            // carbs before protiene.
            call = service.addFoodItemInCustomPlan(
                    AppConstants.apiKey
                    , "application/x-www-form-urlencoded"
                    , TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0")
                    , planId,userId,quantity,mealUnit,itemName,itemId,calories,carbs,protiene,fat,fiber,sodium,sugar,cholesterol,mealType,mealDays,mealTime,notes,customId

            );
        }else {
            call = service.addFoodItemInPlan(
                    AppConstants.apiKey
                    , "application/x-www-form-urlencoded"
                    , TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0")
                    , planId,userId,quantity,mealUnit,itemName,itemId,calories,carbs,protiene,fat,fiber,sodium,sugar,cholesterol,mealType,mealDays,mealTime,notes

            );
        }
        // Both endpoints share AddMealItemCallback, and one of the branches always sets call.
        call.enqueue(new AddMealItemCallback(this));
    }
    public void fetchMealUnits(){
        service.getMealItemUnit(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
        ).enqueue(new MealItemUnitsCallback(this));
    }

    public void assignPlan(String userId,String clientId,String dietPlanId){
        // Replies go to DietPlanBaseCallback, which posts the whole response rather than its data.
        service.assignClientDietPlan(
                AppConstants.apiKey
                ,"application/x-www-form-urlencoded"
                ,userId
                ,clientId
                ,TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0")
                ,dietPlanId
        ).enqueue(new DietPlanBaseCallback(this));

    }
    public void showMealList(String userId,String clientId,String startDate,String planStatus){
        Call<BaseResponseDO> call;

        // with a client id the client's assigned plan is loaded instead of the plan's meals
        if(clientId!=null&&!clientId.equals("")){
            // Today's date as yyyy-MM-dd comes before startDate and planStatus; userId is not sent
            // on this path.
            call= service.assignClientDietPlanList(AppConstants.apiKey
                    , "application/x-www-form-urlencoded"
                    , clientId
                    ,UiHelper.formatDate(new Date(),"yyyy-MM-dd"),startDate,planStatus);

        }else {
            // Without a client id only userId and startDate are sent, and planStatus is not used.
            call = service.showDietPlanMealList(AppConstants.apiKey, "application/x-www-form-urlencoded", userId, startDate);
        }
        call.enqueue(new DietPlanMealListCallback(this));
    }


}
