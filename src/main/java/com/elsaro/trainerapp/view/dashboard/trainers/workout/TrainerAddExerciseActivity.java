/*
 * Android screen where a trainer picks a body part and a category, fetches the matching exercises
 * for one day of a workout plan, and narrows them with filters. Every onResume calls
 * loadExercises: while requestType is empty it requests the body-part and category lists, and
 * after a valid submit it requests the exercise list. Results and errors arrive as EventBus events
 * in the onSuccessEvent and onErrorEvent overloads, which are registered only between onStart and
 * onStop. The fields bodyPartId, categoryId, requestType, appliedFilters and categoryData carry
 * state between the click handlers, the event handlers and each reload.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.generic.AppAddExerciseFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import app.common.TrainerPrefs;
import app.common.Logger;
import app.filter.AppFilterFragment;
import app.trainer.workout.adapter.WorkoutExerciseAdapter;
import app.trainer.api.BodyPartCategoryExerciseListCallback;
import app.trainer.api.WorkoutApi;

public class TrainerAddExerciseActivity extends AppCompatActivity implements View.OnClickListener, AppFilterFragment.FilterCallback{

    public RelativeLayout mainContainer;
    public TextView errorText, screenHeading, planNameText, selectValueLabel, submitButton, selectedValueLabel, bodyPartLabel, categoryLabel, bodyPartText, categoryText, changeButton, addCustomText, orLabel, searchText;
    public Spinner bodyPartSpinner, categorySpinner;
    public CardView addOptionCard, changeOptionCard;
    public RecyclerView exerciseRecyclerView;
    public LinearLayout addCustomLayout;
    /**
     * bodyPartId, categoryId and requestType start empty, and an empty requestType makes
     * loadExercises fetch the lookup lists. appliedFilters holds comma-separated filter titles
     * sent with each exercise request. workoutPlanId, workoutPlanName and workoutDay are read from
     * the launching intent.
     */
    public String bodyPartId = "", categoryId = "", requestType = "",workoutPlanId, dayNumber="", workoutPlanName, workoutDay, appliedFilters = "";
    /**
     * Set true in onStart and onResume and false in onPause, onStop and onDestroy. The
     * exercise-list handler ignores responses while it is false. Being static, it is shared by
     * every instance of this activity.
     */
    public static boolean active =  false;
    public ArrayList<String> bodyPartNames = new ArrayList<>();
    public ArrayList<String> categoryNames = new ArrayList<>();
    public ArrayAdapter<String> bodyPartAdapter;
    public ArrayAdapter<String> categoryAdapter;
    /**
     * Keeps the last lookup response so the submit handler can map the names chosen in the
     * spinners back to ids.
     */
    public BodyPartCategoryListDO categoryData = new BodyPartCategoryListDO();
    public WorkoutExerciseAdapter exerciseAdapter;
    public ImageButton backButton;
    public ImageView filterButton;
    public Intent intent = null;
    /**
     * Comma-separated filter options, assigned only from an exercise response whose filters are
     * non-empty; the filter click handler splits it.
     */
    public String filterOptions;
    public TextView navBarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Block screenshots and screen recording
        if (AppApplication.liveBuild){
            // Only live builds mark the window secure.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainer_add_exercise);

        // Any exception during setup is logged and the remaining steps are skipped. For example, a
        // missing "workoutDay" extra throws on trim, so the plan name and fonts are never set.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            filterButton = findViewById(R.id.btnFilter);
            screenHeading = findViewById(R.id.txtScreenHeading);
            planNameText = findViewById(R.id.txtPlanName);
            addOptionCard = findViewById(R.id.cardviewAddOption);
            selectValueLabel = findViewById(R.id.lblSelectValue);
            bodyPartSpinner = findViewById(R.id.spinnerBodyPart);
            categorySpinner = findViewById(R.id.spinnerCategory);
            submitButton = findViewById(R.id.txtSubmit);
            changeOptionCard = findViewById(R.id.cardViewChangeOption);
            selectedValueLabel = findViewById(R.id.lblSelectedValue);
            bodyPartText = findViewById(R.id.txtBodyPart);
            bodyPartLabel = findViewById(R.id.lblBodyPart);
            categoryText = findViewById(R.id.txtCategory);
            categoryLabel = findViewById(R.id.lblCategory);
            changeButton = findViewById(R.id.txtChange);
            errorText = findViewById(R.id.txtError);
            exerciseRecyclerView = findViewById(R.id.recyclerViewExerciseList);
            addCustomLayout = findViewById(R.id.linearAddCsutom);
            addCustomText = findViewById(R.id.txtAddCustom);
            orLabel = findViewById(R.id.lblOr);
            searchText = findViewById(R.id.txtSearch);
            navBarTitle = findViewById(R.id.navBarTitle);
            navBarTitle.setText("Search exercise");

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            changeButton.setOnClickListener(this);
            addCustomLayout.setOnClickListener(this);
            searchText.setOnClickListener(this);

            intent = getIntent();
            workoutPlanId = intent.getStringExtra("workoutPlanId");
            workoutPlanName = intent.getStringExtra("workoutPlanName");
            workoutDay =  intent.getStringExtra("workoutDay");
            // The day number is the last character of the workout day label
            dayNumber = workoutDay.trim().substring(workoutDay.trim().length() - 1);
            planNameText.setText("Plan Name : "+ workoutPlanName);

            // Runs after every findViewById above, because it styles those fields.
            initViews();
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void initViews() {
        TrainerAddExerciseActivity context = TrainerAddExerciseActivity.this;

        UiHelper.applyBoldFont(
                context,
                screenHeading,
                planNameText,
                selectValueLabel,
                submitButton,
                selectedValueLabel,
                bodyPartLabel,
                categoryLabel,
                changeButton,
                addCustomText,
                searchText
        );

        UiHelper.applyRegularFont(context, orLabel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events posted while the screen is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        active = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
        active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;

        // On the first resume requestType is empty, so this loads the spinner data. On later
        // resumes, such as returning from the custom or search screens, it repeats the last
        // request with the current ids and filters.
        loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);

        // When the shared flag is set, it is cleared and the activity closes; the request above
        // has already been sent by then.
        if(AppConstants.finishOnResume){
            AppConstants.finishOnResume = false;
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }
    /**
     * Shows a progress dialog, then branches on requestType, ignoring case. "exerciseList" sends
     * an asynchronous exercise query with both ids, the day, the plan, the filters and the stored
     * trainer id ("0" if none is stored). Any other value loads the lookup lists. The parameters
     * shadow the fields of the same names. Responses come back as EventBus events, and those
     * handlers close the dialog.
     */
    public final void loadExercises(String categoryId, String bodyPartId, String requestType, String dayNumber, String workoutPlanId, String appliedFilters) {

        try{
            UiHelper.showProgressDialog(this, "Please wait...", true);
            WorkoutApi mWorkoutAPI = new WorkoutApi(this);

            if (requestType.equalsIgnoreCase("exerciseList")){
                WorkoutApi.service.getBodyPartCategoryExerciseList(AppConstants.apiKey, "application/x-www-form-urlencoded", bodyPartId, categoryId, dayNumber, workoutPlanId, appliedFilters, TrainerPrefs.getInstance().getString("TRAINER_USER_ID","0"))
                        .enqueue(new BodyPartCategoryExerciseListCallback(mWorkoutAPI));
            }else {
                mWorkoutAPI.loadBodyPartCategoryExercise();
            }
        }catch(Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> response){
        UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO categoryList){
        UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
        try{
            bodyPartNames.clear();
            categoryNames.clear();
            categoryData = categoryList;

            if(categoryList.getBodyPartsList().size() != 0){
                bodyPartNames.add("Select Body Part");
                for (int i = 0; i < categoryList.getBodyPartsList().size(); i++) {
                    bodyPartNames.add(categoryList.getBodyPartsList().get(i).getBodyPartName());
                }
            }
            bodyPartAdapter = new ArrayAdapter<String>(TrainerAddExerciseActivity.this, android.R.layout.simple_spinner_dropdown_item, bodyPartNames);
            bodyPartSpinner.setAdapter(bodyPartAdapter);

            if(categoryList.getCategoryList().size() != 0){
                categoryNames.add("Select Category");
                for (int i = 0; i < categoryList.getCategoryList().size(); i++) {
                    categoryNames.add(categoryList.getCategoryList().get(i).getCategoryName());
                }
            }
            categoryAdapter = new ArrayAdapter<String>(TrainerAddExerciseActivity.this, android.R.layout.simple_spinner_dropdown_item, categoryNames);
            categorySpinner.setAdapter(categoryAdapter);

            // The selection card is shown even when both spinners are empty.
            addOptionCard.setVisibility(View.VISIBLE);
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BodyPartCategoryExerciseListDO exerciseListItem){
        UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
        try{
            if(active){
                if(exerciseListItem.getExerciseList().size() == 0){
                    addOptionCard.setVisibility(View.VISIBLE);
                    changeOptionCard.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No exercise found.");
                    exerciseRecyclerView.setVisibility(View.GONE);
                }else{
                    errorText.setVisibility(View.GONE);
                    addOptionCard.setVisibility(View.GONE);
                    changeOptionCard.setVisibility(View.VISIBLE);
                    exerciseRecyclerView.setVisibility(View.VISIBLE);
                    exerciseAdapter = new WorkoutExerciseAdapter(TrainerAddExerciseActivity.this, exerciseListItem.getExerciseList(), workoutPlanId,workoutDay, workoutPlanName);
                    exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(TrainerAddExerciseActivity.this, RecyclerView.VERTICAL, false));
                    exerciseRecyclerView.setHasFixedSize(true);
                    exerciseRecyclerView.setAdapter(exerciseAdapter);

                }

                // A non-empty filter string shows the filter button and sets its icon.
                // appliedFilters is overwritten only when the response's applied filters are
                // non-empty; an empty value switches the icon but leaves the field as it was.
                if (!TextUtils.isEmpty(exerciseListItem.getFilters())){
                    UiHelper.showViews(filterButton);

                    filterOptions = exerciseListItem.getFilters();
                    if (TextUtils.isEmpty(exerciseListItem.getAppliedFilters())){
                        filterButton.setImageResource(R.drawable.filter_not_applied);
                    }else {
                        appliedFilters = exerciseListItem.getAppliedFilters();
                        filterButton.setImageResource(R.drawable.filter_applied);
                    }

                }else{
                    UiHelper.hideViews(filterButton);
                }
            }
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.btnFilter:
                // Each comma-separated option becomes an item, marked selected when its title
                // exactly matches an entry in appliedFilters (case-sensitive). For example,
                // options "Beginner,Advanced" with appliedFilters "Advanced" give Beginner
                // unselected and Advanced selected.
                ArrayList<AppAddExerciseFilterDO> selectedList = new ArrayList<>();
                String stringValues[] = filterOptions.split(",");
                List<String> selectedValues = Arrays.asList(appliedFilters.split(","));

                for (int i=0; i<stringValues.length; i++){
                    AppAddExerciseFilterDO filterDO = new AppAddExerciseFilterDO(stringValues[i], false);

                    if(selectedValues.contains(filterDO.getTitle())){
                        filterDO.setSelected(true);
                    }
                    selectedList.add(filterDO);
                }

                // The sheet reads its items through these static fields, so they must be set
                // before show; isApplied is reset on each opening.
                AppFilterFragment.exerciseFilters = selectedList;
                AppFilterFragment.isApplied = false;

                AppFilterFragment filterFragment = new AppFilterFragment();
                filterFragment.show(getSupportFragmentManager(), "FILTER_SHEET");
                break;
            case R.id.txtSubmit:
                try{
                    // Both spinners must be off their placeholders, or a snackbar names the
                    // missing choice. Ids are then found by case-insensitive name match over
                    // categoryData. With duplicate names the last match wins, and with no match
                    // the previous id is kept. Switching requestType makes this load and every
                    // later resume fetch exercises.
                    if(!bodyPartSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Body Part")){
                        if(!categorySpinner.getSelectedItem().toString().equalsIgnoreCase("Select Category")){
                            bodyPartText.setText(bodyPartSpinner.getSelectedItem().toString());
                            categoryText.setText(categorySpinner.getSelectedItem().toString());
                            for (int i = 0; i<categoryData.getCategoryList().size(); i++){
                                if(categoryData.getCategoryList().get(i).getCategoryName().equalsIgnoreCase(categorySpinner.getSelectedItem().toString()))
                                    categoryId = String.valueOf(categoryData.getCategoryList().get(i).getCategoryId());
                            }
                            for (int i = 0; i<categoryData.getBodyPartsList().size(); i++){
                                if(categoryData.getBodyPartsList().get(i).getBodyPartName().equalsIgnoreCase(bodyPartSpinner.getSelectedItem().toString()))
                                    bodyPartId = String.valueOf(categoryData.getBodyPartsList().get(i).getBodyPartId());
                            }
                            requestType = "exerciseList";
                            loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);
                        }else{
                            UiHelper.showSnackbar(mainContainer,"Select Category", Snackbar.LENGTH_SHORT);
                        }
                    }else{
                        UiHelper.showSnackbar(mainContainer,"Select Body Part", Snackbar.LENGTH_SHORT);
                    }
                }catch (Exception e){
                    // An exception here, such as a null selection from an empty spinner, is logged
                    // only when logging is enabled.
                    if (Logger.enabled) Log.e("TRAINER APP:", e.getLocalizedMessage());
                }
                break;
            case R.id.txtChange:
                // Hides the results and the filter button and shows the selection card again. The
                // spinners keep their previous choices. requestType stays "exerciseList", so the
                // next resume reloads the last exercise query.
                changeOptionCard.setVisibility(View.GONE);
                filterButton.setVisibility(View.GONE);
                addOptionCard.setVisibility(View.VISIBLE);
                exerciseRecyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.GONE);
                categoryAdapter.notifyDataSetChanged();
                bodyPartAdapter.notifyDataSetChanged();
                break;
            case R.id.linearAddCsutom:
                // The intent field is reused for each navigation.
                intent = new Intent(TrainerAddExerciseActivity.this, AddCustomExerciseActivity.class);
                intent.putExtra("mode", "add");
                startActivity(intent);
                break;
            case R.id.txtSearch:
                intent = new Intent(TrainerAddExerciseActivity.this, SearchAddExerciseActivity.class);
                intent.putExtra("workoutPlanId", workoutPlanId);
                intent.putExtra("workoutPlanName", workoutPlanName);
                // The day is passed under "selectDay", while this screen reads it under
                // "workoutDay".
                intent.putExtra("selectDay", workoutDay);
                startActivity(intent);
                break;
        }
    }



    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse){
        if(errorResponse.getStatus_code().equalsIgnoreCase("404")){
            UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
            addOptionCard.setVisibility(View.VISIBLE);
            changeOptionCard.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("No exercise found.");
            exerciseRecyclerView.setVisibility(View.GONE);
        }else if(errorResponse.getClassName().equals(TrainerAddExerciseActivity.class.getName())){
            UiHelper.dismissProgress(TrainerAddExerciseActivity.this);
            UiHelper.showSnackbarWithAction(mainContainer,"Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);
                }
            });
        }
    }

    @Override
    public void onFilterApplied(String exerciseIds, String filterValues) {
    }

    @Override
    public void onSearchSubmitted(String searchQuery) {

        try{
            appliedFilters = searchQuery;
            if (TextUtils.isEmpty(appliedFilters)){
                filterButton.setImageResource(R.drawable.filter_not_applied);
            }else {
                filterButton.setImageResource(R.drawable.filter_applied);
            }

            loadExercises(categoryId, bodyPartId, requestType, dayNumber, workoutPlanId, appliedFilters);

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
