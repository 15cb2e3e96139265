/*
 * Declares the form-encoded POST calls for trainer and client diet plans. Retrofit builds each
 * into a Call that sends nothing until executed or enqueued, and whose reply is converted to
 * BaseResponseDO. Many calls name their target with some of DietPlanId, DayId, MealId, ItemId,
 * MasterItemId or a generic RecordId, and those acting on a client add CustomerUserId. Every field
 * is written under its key exactly as spelled, in parameter order, and a null argument drops its
 * key. Several signatures have long runs of String parameters, so a swapped pair compiles and puts
 * values under the wrong keys.
 */
package com.elsaro.trainerapp.viewmodel.trainer.interfaces;

import com.elsaro.trainerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the trainer's diet plans: plans, days, meals, meal items, the food
 * database and recipes, and plans assigned to clients. The token and content type are passed per
 * call as headers, then the form fields in the order the callers pass them.
 */
public interface TrainerDietPlanInterface {

    /**
     * Fetches the trainer's plans one page at a time. PageNo is an int that Retrofit writes as
     * decimal text, so page 3 becomes PageNo=3. DietPlanName goes beside it, and if it is passed
     * as null the key is left out of the body.
     */
    @FormUrlEncoded
    @POST("trainer-diet-plan-list/")
    Call<BaseResponseDO> getTrainerDietPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                @Field("TrainerUserId") String trainerUserId,
                                                @Field("DietPlanName") String dietPlanName,
                                                @Field("PageNo") int pageNo);

    /**
     * Sends DietPlanId together with the plan's name, goal, level, day counts, delete flag and
     * notes, nine strings in all. Counts such as DietPlanTotalDays and flags such as
     * IsDeleteAfterTotalDays must be formatted as text by the caller. Its order differs from
     * createClientCustomDietPlan, so arguments cannot be copied across positionally.
     */
    @FormUrlEncoded
    @POST("add-diet-plan/")
    Call<BaseResponseDO> addDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("UserId") String userId,
                                     @Field("DietPlanName") String dietPlanName,
                                     @Field("GoalId") String goalId,
                                     @Field("LevelId") String levelId,
                                     @Field("DietPlanTotalDays") String dietPlanTotalDays,
                                     @Field("DietPlanId") String dietPlanId,
                                     @Field("IsDeleteAfterTotalDays") String isDeleteAfterTotalDays,
                                     @Field("DietPlanDaysInAWeek") String dietPlanDaysInAWeek,
                                     @Field("Notes") String notes);

    /**
     * Deletes a plan, meal or meal item by its id; DeleteType names which ("DietPlan", "Meal" or
     * "MealItem").
     */
    @FormUrlEncoded
    @POST("delete-diet-plan/")
    Call<BaseResponseDO> getDeletDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("RecordId") String recordId,
                                          @Field("DeleteType") String deleteType);

    /**
     * Takes the same RecordId and DeleteType pair as getDeletDietPlan, plus CustomerUserId. It
     * posts to its own path, so only the path and that extra field tell a client-level delete from
     * the trainer-level one.
     */
    @FormUrlEncoded
    @POST("delete-client-diet-plan/")
    Call<BaseResponseDO> deleteClientDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("RecordId") String recordId,
                                              @Field("DeleteType") String deleteType,
                                              @Field("CustomerUserId") String customerUserId);

    /**
     * Names the meal directly by MealId, unlike getDeletDietPlan's generic RecordId with a
     * DeleteType. TrainerUserId and CustomerUserId are sent with it.
     */
    @FormUrlEncoded
    @POST("delete-meal-schedule/")
    Call<BaseResponseDO> deleteMealSchedule(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("TrainerUserId") String trainerUserId,
                                            @Field("MealId") String mealId,
                                            @Field("CustomerUserId") String customerUserId);

    /**
     * Names the meal item by RecordId, with TrainerUserId and CustomerUserId, at
     * delete-meal-item/. deleteFoodItem below targets a master item through MasterItemId and a
     * different path instead.
     */
    @FormUrlEncoded
    @POST("delete-meal-item/")
    Call<BaseResponseDO> deleteFood(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("TrainerUserId") String trainerUserId,
                                    @Field("RecordId") String recordId,
                                    @Field("CustomerUserId") String customerUserId);

    /**
     * Sends only MasterItemId and TrainerUserId, with no meal, plan or client id in the body.
     */
    @FormUrlEncoded
    @POST("delete-master-meal-items/")
    Call<BaseResponseDO> deleteFoodItem(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("MasterItemId") String masterItemId,
                                        @Field("TrainerUserId") String trainerUserId);

    /**
     * The target plan and day, and the plan and day the meals are copied from.
     */
    @FormUrlEncoded
    @POST("copy-diet-plan/")
    Call<BaseResponseDO> copyDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                      @Field("TrainerUserId") String trainerUserId,
                                      @Field("DietPlanId") String dietPlanId,
                                      @Field("DietPlanName") String dietPlanName,
                                      @Field("DayId") String dayId,
                                      @Field("CopyToDayId") String copyToDayId,
                                      @Field("CopyFromDietPlanId") String copyFromDietPlanId);

    /**
     * Assigns one plan to the given clients (comma-separated ids) on the given week days.
     */
    @FormUrlEncoded
    @POST("assign-client-diet-plan/")
    Call<BaseResponseDO> assignClientDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("CustomerUserId") String customerUserId,
                                              @Field("DietPlanId") String dietPlanId,
                                              @Field("TrainerUserId") String trainerUserId,
                                              @Field("DietPlanDaysInAWeek") String dietPlanDaysInAWeek);

    /**
     * Posts to client-diet-plan-list/ with CustomerUserId, DayId and two separate dates,
     * CurrentDate and RecordDate. Both dates go as caller-formatted text, and either one passed as
     * null is omitted.
     */
    @FormUrlEncoded
    @POST("client-diet-plan-list/")
    Call<BaseResponseDO> assignClientDietPlanList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                  @Field("CustomerUserId") String customerUserId,
                                                  @Field("CurrentDate") String currentDate,
                                                  @Field("DayId") String dayId,
                                                  @Field("RecordDate") String recordDate);

    /**
     * Named by what arrives from CustomWorkoutPlanFragment through TrainerDietPlanListActivity.savePlan.
     */
    @FormUrlEncoded
    @POST("create-client-custom-diet-plan/")
    Call<BaseResponseDO> createClientCustomDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                    @Field("TrainerUserId") String trainerUserId,
                                                    @Field("TrainerId") String trainerId,
                                                    @Field("CustomerUserId") String customerUserId,
                                                    @Field("DietPlanName") String dietPlanName,
                                                    @Field("DietPlanTotalDays") String dietPlanTotalDays,
                                                    @Field("GoalId") String goalId,
                                                    @Field("LevelId") String levelId,
                                                    @Field("DietPlanDaysInAWeek") String dietPlanDaysInAWeek,
                                                    @Field("IsDeleteAfterTotalDays") String isDeleteAfterTotalDays);

    /**
     * Takes DietPlanId and CustomerUserId. When CustomerUserId is null Retrofit leaves it out, so
     * the request then carries only the plan id.
     */
    @FormUrlEncoded
    @POST("trainer-diet-days/")
    Call<BaseResponseDO> getDietPlanDaysList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                             @Field("DietPlanId") String dietPlanId,
                                             @Field("CustomerUserId") String customerUserId);

    /**
     * Sends DayNotes for one DayId of one DietPlanId, with CustomerUserId beside them. As with
     * every String field here, a null argument omits its key rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("add-day-meal-notes/")
    Call<BaseResponseDO> addDayNote(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                    @Field("DayId") String dayId,
                                    @Field("DayNotes") String dayNotes,
                                    @Field("DietPlanId") String dietPlanId,
                                    @Field("CustomerUserId") String customerUserId);

    /**
     * Sends only DietPlanId and DayId, with no trainer or client id in the body.
     */
    @FormUrlEncoded
    @POST("diet-plan-meal-list/")
    Call<BaseResponseDO> showDietPlanMealList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                              @Field("DietPlanId") String dietPlanId,
                                              @Field("DayId") String dayId);

    /**
     * RequestedPublic is a String, so the caller passes the flag as text. Both TrainerUserId and
     * TrainerId are sent with the DietPlanId.
     */
    @FormUrlEncoded
    @POST("request-diet-plan-public/")
    Call<BaseResponseDO> requestDietPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                         @Field("TrainerUserId") String trainerUserId,
                                         @Field("TrainerId") String trainerId,
                                         @Field("DietPlanId") String dietPlanId,
                                         @Field("RequestedPublic") String requestedPublic);

    /**
     * Sends MealId together with the meal's name, time and notes, for the day given by DayId in
     * plan DietPlanId. addEditCustomMealSchedule below is the client-scoped counterpart.
     */
    @FormUrlEncoded
    @POST("add-meal-schedule/")
    Call<BaseResponseDO> addMealPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                     @Field("DietPlanId") String dietPlanId,
                                     @Field("MealName") String mealName,
                                     @Field("MealTime") String mealTime,
                                     @Field("MealId") String mealId,
                                     @Field("DayId") String dayId,
                                     @Field("MealNotes") String mealNotes);

    /**
     * Has the same fields as addMealPlan plus CustomerUserId and RecordDate, placed between MealId
     * and DayId. Since the argument order differs from addMealPlan, a call copied from it must be
     * checked position by position, or DayId and RecordDate values can land under each other's
     * keys.
     */
    @FormUrlEncoded
    @POST("add-custom-meal-schedule/")
    Call<BaseResponseDO> addEditCustomMealSchedule(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                   @Field("DietPlanId") String dietPlanId,
                                                   @Field("MealName") String mealName,
                                                   @Field("MealTime") String mealTime,
                                                   @Field("MealId") String mealId,
                                                   @Field("CustomerUserId") String customerUserId,
                                                   @Field("RecordDate") String recordDate,
                                                   @Field("DayId") String dayId,
                                                   @Field("MealNotes") String mealNotes);

    /**
     * Adds a food to a meal, or changes a meal item (ItemId). The fields are named by what
     * AddFoodDialog puts in each place, as DietPlanRepository.addFoodItem hands it on; ParentId is
     * the item that an alternate food replaces.
     */
    @FormUrlEncoded
    @POST("add-meal-items/")
    Call<BaseResponseDO> addFoodItemInPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                           @Field("TrainerUserId") String trainerUserId,
                                           @Field("MealId") String mealId,
                                           @Field("MasterItemId") String masterItemId,
                                           @Field("ItemName") String itemName,
                                           @Field("Quantity") String quantity,
                                           @Field("QuantityUnits") String quantityUnits,
                                           @Field("Calories") String calories,
                                           @Field("ProtiensInGms") String protiensInGms,
                                           @Field("FatsInGms") String fatsInGms,
                                           @Field("CarbsInGms") String carbsInGms,
                                           @Field("FibersInGms") String fibersInGms,
                                           @Field("PrimarySource") String primarySource,
                                           @Field("IsVeg") String isVeg,
                                           @Field("QuantityInMl") String quantityInMl,
                                           @Field("QuantityInGms") String quantityInGms,
                                           @Field("ItemId") String itemId,
                                           @Field("DietCategoryId") String dietCategoryId,
                                           @Field("FoodSubType") String foodSubType,
                                           @Field("ParentId") String parentId);

    /**
     * The add-meal-items/ endpoint for a client's custom plan: the same fields plus CustomerUserId.
     */
    @FormUrlEncoded
    @POST("add-meal-items/")
    Call<BaseResponseDO> addFoodItemInCustomPlan(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                                 @Field("TrainerUserId") String trainerUserId,
                                                 @Field("MealId") String mealId,
                                                 @Field("MasterItemId") String masterItemId,
                                                 @Field("ItemName") String itemName,
                                                 @Field("Quantity") String quantity,
                                                 @Field("QuantityUnits") String quantityUnits,
                                                 @Field("Calories") String calories,
                                                 @Field("ProtiensInGms") String protiensInGms,
                                                 @Field("FatsInGms") String fatsInGms,
                                                 @Field("CarbsInGms") String carbsInGms,
                                                 @Field("FibersInGms") String fibersInGms,
                                                 @Field("PrimarySource") String primarySource,
                                                 @Field("IsVeg") String isVeg,
                                                 @Field("QuantityInMl") String quantityInMl,
                                                 @Field("QuantityInGms") String quantityInGms,
                                                 @Field("ItemId") String itemId,
                                                 @Field("DietCategoryId") String dietCategoryId,
                                                 @Field("FoodSubType") String foodSubType,
                                                 @Field("ParentId") String parentId,
                                                 @Field("CustomerUserId") String customerUserId);

    /**
     * Posts to add-diet-meal-item/, a different path from add-meal-items/, with a shorter set of
     * eleven fields and no trainer, client or master item id. Here Calories comes after the four
     * nutrient fields, while addFoodItemInPlan puts it before them, so arguments must follow this
     * signature's own order.
     */
    @FormUrlEncoded
    @POST("add-diet-meal-item/")
    Call<BaseResponseDO> addAddDietMealItem(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                            @Field("MealId") String mealId,
                                            @Field("ItemId") String itemId,
                                            @Field("ItemName") String itemName,
                                            @Field("Quantity") String quantity,
                                            @Field("QuantityUnits") String quantityUnits,
                                            @Field("ProtiensInGms") String protiensInGms,
                                            @Field("FatsInGms") String fatsInGms,
                                            @Field("CarbsInGms") String carbsInGms,
                                            @Field("FibersInGms") String fibersInGms,
                                            @Field("Calories") String calories,
                                            @Field("PrimarySource") String primarySource);

    /**
     * Has no form fields, so it is not form-encoded and the content type travels only as a header.
     */
    @POST("meal-units/")
    Call<BaseResponseDO> getMealItemUnit(@Header("Authorization") String auth, @Header("Content-Type") String contentType);

    /**
     * Sends only TrainerUserId to fetch-diet-category/; a null id leaves the body with no fields.
     */
    @FormUrlEncoded
    @POST("fetch-diet-category/")
    Call<BaseResponseDO> getFetchCategory(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId);

    /**
     * Named by what the callers pass through DietPlanRepository.showDietItems: the food database
     * sends the client, meal and category, the recipe list sends IsRecipe "1".
     */
    @FormUrlEncoded
    @POST("diet-item-listing/")
    Call<BaseResponseDO> showDietItemList(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                          @Field("TrainerUserId") String trainerUserId,
                                          @Field("CustomerUserId") String customerUserId,
                                          @Field("PageNo") int pageNo,
                                          @Field("SearchText") String searchText,
                                          @Field("MealId") String mealId,
                                          @Field("CatergoryId") String catergoryId,
                                          @Field("IsRecipe") String isRecipe);

    /**
     * Adds or edits a food item of the trainer's own (or a recipe, with its image, when IsRecipe is
     * "1"); ItemId names the one edited. The fields are named by what AddFoodItemFragment's
     * SubmitClickListener puts in each place, as FoodItemListActivity and MyRecipesActivity hand it on.
     */
    @FormUrlEncoded
    @POST("add-master-meal-items/")
    Call<BaseResponseDO> addFoodItemAPI(@Header("Authorization") String auth, @Header("Content-Type") String contentType,
                                        @Field("TrainerUserId") String trainerUserId,
                                        @Field("CustomerUserId") String customerUserId,
                                        @Field("ItemId") String itemId,
                                        @Field("ItemName") String itemName,
                                        @Field("IsVeg") String isVeg,
                                        @Field("FoodSubType") String foodSubType,
                                        @Field("Quantity") String quantity,
                                        @Field("QuantityUnits") String quantityUnits,
                                        @Field("Calories") String calories,
                                        @Field("ProtiensInGms") String protiensInGms,
                                        @Field("FatsInGms") String fatsInGms,
                                        @Field("CarbsInGms") String carbsInGms,
                                        @Field("FibersInGms") String fibersInGms,
                                        @Field("PrimarySource") String primarySource,
                                        @Field("QuantityInGms") String quantityInGms,
                                        @Field("QuantityInMl") String quantityInMl,
                                        @Field("CatergoryId") String catergoryId,
                                        @Field("IsRecipe") String isRecipe,
                                        @Field("PrepTime") String prepTime,
                                        @Field("Notes") String notes,
                                        @Field("VideoLink") String videoLink,
                                        @Field("PDFLink") String pdfLink,
                                        @Field("ImageData") String imageData,
                                        @Field("ImageExtension") String imageExtension);
}
