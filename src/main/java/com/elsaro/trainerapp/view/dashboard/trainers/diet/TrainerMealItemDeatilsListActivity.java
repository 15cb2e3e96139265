/*
 * Shows the items of one meal from a diet plan, either as a trainer's plan view with a delete
 * action per item or as a client's assigned plan, where the adapter gets no callback. Launch
 * extras supply the meal, plan and client details plus a screen type, and each resume calls
 * loadData, which picks a DietPlanRepository request by that type and shows a progress dialog.
 * Replies arrive as EventBus events, so the activity is registered only between onStart and
 * onStop, and each handler dismisses the progress dialog before touching the views. A
 * BaseResponseDO reply triggers a refresh that repeats the last display or assign load kept in
 * lastAction.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.dietplan.ClientAssignDietPlanDO;
import com.elsaro.trainerapp.model.trainer.dietplan.CreateMealItemDO;
import com.elsaro.trainerapp.model.trainer.dietplan.DietPlanMealListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.view.dashboard.trainers.diet.adapter.ClientMealItemAdapter;
import app.trainer.core.view.dashboard.trainers.diet.adapter.MealItemAdapter;
import app.trainer.diet.callback.MealItemDetailsDeleteDialogListener;
import app.trainer.api.DietPlanRepository;

public class TrainerMealItemDeatilsListActivity extends AppCompatActivity implements View.OnClickListener{
    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView headingView,dietNameView,mealNameView,mealTimeView,errorView;
    public Intent intent=null;
    /**
     * screenType comes from the launch intent and picks the first request, while lastAction
     * records only the display or assign loads, never a delete.
     */
    public String screenType,lastAction;
    public MealItemAdapter mealItemAdapter;
    public ClientMealItemAdapter clientMealItemAdapter;
    public RecyclerView mealItemsRecycler;


    /**
     * extraValueOne and extraValueTwo start empty and are only passed through to loadData;
     * deleteItemId is set by confirmDelete and reaches loadData as its valueTwo.
     */
    public String extraValueOne="";
    public String deleteItemId="";
    public String extraValueTwo="";

    public String mealId,mealName,mealTime,dietPlanName,planStatus,clientName;

    public TrainerMealItemDeatilsListActivity(){
        List<Object> list = new ArrayList<>();
        List<Object> mealDataList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings, and here it is
        // set only when AppApplication.liveBuild is true.
        if(AppApplication.liveBuild){
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainer_meal_item_deatils_list);

        // If any lookup or cast fails, the error is logged and the fields after it stay null for
        // the rest of the activity's life.
        try{
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);


            headingView = (TextView) findViewById(R.id.txtScreenHeading);
            dietNameView = (TextView) findViewById(R.id.txtDietName);
            mealNameView = (TextView) findViewById(R.id.txtMealName);
            mealTimeView = (TextView) findViewById(R.id.txtMealTime);


            errorView = (TextView) findViewById(R.id.txtError);

            mealItemsRecycler = (RecyclerView) findViewById(R.id.recyclerViewMealItemList);

            backButton.setOnClickListener(this);

            intent = getIntent();
            mealId =  intent.getStringExtra("mealId");
            mealName =  intent.getStringExtra("mealName");
            mealTime =  intent.getStringExtra("mealTime");
            dietPlanName =  intent.getStringExtra("dietPlanName");
            planStatus =  intent.getStringExtra("planStatus");

            // Expected to be "display" or "assign" for the first load; loadData compares it
            // case-insensitively.
            screenType = intent.getStringExtra("screenType");


            UiHelper.applyBoldFont(this,headingView,dietNameView,mealNameView,mealTimeView);

        }catch (Exception error){
            Logger.logError(error.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still shown so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart comes before onResume's loadData, so a reply posted to EventBus
        // already has this subscriber to reach.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is fetched again each time the user
        // comes back to this screen.
        loadData(screenType,extraValueOne,deleteItemId,extraValueTwo);
    }

    /**
     * valueOne and valueThree are not read; only valueTwo is used, as the id of the meal item when
     * type is "delete".
     */
    public final void loadData(String type,String valueOne,String valueTwo,String valueThree){
        try{
            // Hides any earlier error text before the new request, and the reply handlers show it
            // again if nothing is found.
            errorView.setVisibility(View.GONE);

            UiHelper.showProgressDialog(this,"Please wait...",true);

            DietPlanRepository mDietPlanRepository = new DietPlanRepository(this);

            if(type.equalsIgnoreCase("display")) {
                lastAction = type;
                // Fetches the whole plan by the "dietPlanId" extra, and showMealItems later picks
                // out the meal matching mealId.
                mDietPlanRepository.showMealList(intent.getStringExtra("dietPlanId"),"","","");
            }else if(type.equalsIgnoreCase("delete")) {
                // lastAction is left unchanged here so that the BaseResponseDO handler reloads
                // with the previous display or assign request. For example, after a "display" load
                // it fetches the plan again, not the delete.
                mDietPlanRepository.deletePlanOrMeal(valueTwo,"MealItem",intent.getStringExtra("clientId"));
            }else if(type.equalsIgnoreCase("assign")){
                lastAction = type;
                mDietPlanRepository.assignPlanList(intent.getStringExtra("clientId"),"","");
            }
        }catch (Exception error){

            Logger.logError(error.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onSuccessEvent(DietPlanMealListDO dietPlanMealListDO) {
        UiHelper.dismissProgress(this);
        try {
            showMealItems(dietPlanMealListDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Handles the assign reply. It differs from showMealItems in showing the client's name instead
     * of the plan name, and in building a ClientMealItemAdapter with no delete callback.
     */
    @Subscribe
    public void onSuccessEvent(ClientAssignDietPlanDO clientAssignDietPlanDO) {
        UiHelper.dismissProgress(this);
        try {

            clientName = intent.getStringExtra("clientName");


            // An empty plan list still fills the header texts, then swaps the recycler for the
            // error text.
            if(clientAssignDietPlanDO.getDietPlanList().size() == 0){
                headingView.setText("Meal Item List");
                dietNameView.setText(clientName);

                mealNameView.setText("Meal Name : "+mealName);

                // The meal time row is shown only for a non-null, non-empty time; otherwise it is
                // hidden.
                if(mealTime !=null && !mealTime.equalsIgnoreCase("")){
                    mealTimeView.setText("Meal Time : "+mealTime);
                }else{
                    UiHelper.hideViews(mealTimeView);
                }

                mealItemsRecycler.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText("No Meal Item Found");
            }else{
                headingView.setText("Meal Item List");
                dietNameView.setText(clientName);

                mealNameView.setText("Meal Name : "+mealName);

                if(mealTime !=null && !mealTime.equalsIgnoreCase("")){
                    mealTimeView.setText("Meal Time : "+mealTime);
                }else{
                    UiHelper.hideViews(mealTimeView);
                }

                for(int i=0;i < clientAssignDietPlanDO.getDietPlanList().size();i++){
                    // Entries are matched to the launched meal case-insensitively; a null mealId
                    // matches nothing, and if several entries match, the last one's adapter stays
                    // on the recycler.
                    if(clientAssignDietPlanDO.getDietPlanList().get(i).getMealId().equalsIgnoreCase(mealId)){
                        if(clientAssignDietPlanDO.getDietPlanList().get(i).getMealItems().size() == 0){
                            mealItemsRecycler.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            errorView.setText("No meal Item Found");
                        }else{
                            errorView.setVisibility(View.GONE);
                            mealItemsRecycler.setVisibility(View.VISIBLE);

                            clientMealItemAdapter = new ClientMealItemAdapter(this,clientAssignDietPlanDO.getDietPlanList().get(i).getMealItems());

                            mealItemsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            mealItemsRecycler.setHasFixedSize(true);
                            mealItemsRecycler.setAdapter(clientMealItemAdapter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO deletePlanDo){
        UiHelper.dismissProgress(this);
        try {
            loadData(lastAction,extraValueOne,deleteItemId,extraValueTwo);
        }catch (Exception error){
            Logger.logError(error.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> dietPlanDo){
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(CreateMealItemDO mealItemDO){
        // A CreateMealItemDO reply closes the screen rather than refreshing the list.
        UiHelper.dismissProgress(this);
        try {
            finish();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(final ErrorResponse errorResponse) {
        // Only errors tagged with this activity's class name are handled; others are ignored here
        // and leave the progress dialog as it is.
        if (errorResponse.getClassName().equals(TrainerMealItemDeatilsListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry repeats the launch screenType request, not lastAction.
                    loadData(screenType,extraValueOne,deleteItemId,extraValueTwo);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart; replies that arrive while the activity is
        // stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the header from the intent extras, then looks for the plan entry whose meal id equals
     * mealId. If no entry matches, the recycler and error views keep the visibility they already
     * had, which after loadData means the error text stays hidden.
     */
    public final void showMealItems(DietPlanMealListDO dietPlanMealList){
        try {
            if (dietPlanMealList.getDietPlanList().size() == 0) {
                headingView.setText("Meal Item List");
                dietNameView.setText("Plan Name : " + dietPlanName);
                mealNameView.setText("Meal Name : " + mealName);

                if(mealTime !=null && !mealTime.equalsIgnoreCase("")){
                    mealTimeView.setText("Meal Time : " + mealTime);
                }else{
                    UiHelper.hideViews(mealTimeView);
                }

                mealItemsRecycler.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setText("No Meal Item Found");
            } else {
                headingView.setText("Meal Item List");
                dietNameView.setText("Plan Name : " + dietPlanName);
                mealNameView.setText("Meal Name : " + mealName);

                if(mealTime !=null && !mealTime.equalsIgnoreCase("")){
                    mealTimeView.setText("Meal Time : "+mealTime);
                }else{
                    UiHelper.hideViews(mealTimeView);
                }

                // The loop does not stop at the first match, so every matching entry rebuilds the
                // adapter.
                for (int i = 0; i < dietPlanMealList.getDietPlanList().size(); i++) {
                    if (dietPlanMealList.getDietPlanList().get(i).getMealId().equalsIgnoreCase(mealId)) {
                        if (dietPlanMealList.getDietPlanList().get(i).getMealItems().size() == 0) {
                            mealItemsRecycler.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            errorView.setText("No Meal Item Found");
                        } else {
                            errorView.setVisibility(View.GONE);
                            mealItemsRecycler.setVisibility(View.VISIBLE);

                            // The adapter gets the meal and plan context from the launch extras,
                            // so item actions can refer back to this meal.
                            mealItemAdapter = new MealItemAdapter(this,
                                    dietPlanMealList.getDietPlanList().get(i).getMealItems(),mealId,mealName,mealTime,
                                    dietPlanName,planStatus, new ActionCallback() {
                                @Override
                                public void onItemAction(View view, int position, String action, int value) {

                                }

                                @Override
                                public void onItemAction(View view, String dayName, String clientUserId, boolean isChecked) {

                                }

                                @Override
                                public void onItemAction(View view, String planName, String planId, String startDate, String endDate, String clientId, String status, String dietId, String dietName, int view1, String editFlow) {

                                }

                                // This is the only overload of the callback that acts: it passes
                                // the tapped item's id to confirmDelete, and the other three do
                                // nothing.
                                @Override
                                public void onItemAction(View view, String meal_id, String mealName) {
                                    confirmDelete(meal_id);
                                }
                            });

                            mealItemsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                            mealItemsRecycler.setHasFixedSize(true);
                            mealItemsRecycler.setAdapter(mealItemAdapter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // Remembers the item to delete and asks the user to confirm
    public void confirmDelete(final String id){
        try {
            // Stored before the dialog opens so that the delete id is already in place when the
            // dialog's listener, which is given this activity, acts on the answer.
            deleteItemId = id;

            // The dialog shows a title, a message and Yes/No buttons; the two boolean flags are
            // passed through to UiHelper as they stand.
            UiHelper.showOptionsConfirmDialog(this,"Are you sure you want to delete this meal item?", "Delete", "Yes", "No", new MealItemDetailsDeleteDialogListener(this),
                    true, false);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back button closes the screen the same way the system back action does.
            case R.id.backBtn:
                finish();
                break;

            default:
                break;
        }
    }
}
