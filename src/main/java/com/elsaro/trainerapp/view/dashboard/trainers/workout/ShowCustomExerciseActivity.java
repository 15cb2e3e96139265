/*
 * Shows a trainer's custom exercises as a paged, searchable, filterable list, and mirrors the
 * progress of a background exercise upload. Every request goes through loadExercises, whose
 * filterMode argument picks one of three calls: a list page (""), a delete ("delete") or the body
 * part and category options ("filter"). The @Subscribe handlers take response objects by type from
 * EventBus, which this screen is registered with only between onStart and onStop. They append a
 * page, rebuild the filter options or reload page 1. Scrolling, search, filter choice and reloads
 * share the fields pageNumber, totalCount, isPageLoading, the filter ids and searchText, and each
 * resets or advances them before calling loadExercises.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.workout;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryListDO;
import com.elsaro.trainerapp.model.trainer.workout.CustomExerciseListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.network.response.IdResponseDO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import retrofit2.Call;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.BaseResponseCallback;
import app.trainer.api.CustomExerciseCallback;
import app.trainer.api.WorkoutApi;
import app.filter.CustomFilterFragment;
import app.trainer.workout.dialogs.ShowCustomExerciseDeleteListener;
import app.trainer.workout.adapter.CustomExerciseAdapter;

public class ShowCustomExerciseActivity extends AppCompatActivity implements View.OnClickListener,
        CustomFilterFragment.CustomFilterCallback, AppApplication.UploadListener
{
    public RelativeLayout mainContainer,uploadProgressLayout;
    public NestedScrollView scrollView;
    public TextView headingText, errorText, addExerciseText, selectedFilterText, clearButton, titleText,uploadProgressText;
    public EditText searchEdit;
    public ImageButton backButton;
    public LinearLayout addExerciseLayout,selectedFilterLayout;
    public ImageView filterButton,cancelUploadButton;
    public RecyclerView recyclerExercise;
    /**
     * Backing list that the adapter is built on, so it is cleared and appended in place, never
     * replaced. Pages are added to the end; every reload to page 1 clears it first.
     */
    public ArrayList<CustomExerciseListDO.CustomExerciseList> exerciseList;
    public CustomExerciseAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SpinKitView loaderView;
    /**
     * Total reported by the last non-empty list response; scrolling stops requesting pages once
     * the loaded item count reaches it.
     */
    public int totalCount;
    public int pageNumber = 1;
    /**
     * True from the moment a further page is requested until a list response or a matching error
     * arrives, so repeated scroll events cannot request the same page twice.
     */
    public boolean isPageLoading;
    /**
     * filterMode is the branch selector for loadExercises; the empty filter ids and search text
     * are sent as they are when nothing is chosen.
     */
    public String filterMode = "", exerciseId = "", bodyPartFilter = "", categoryFilter = "", selectedFilterLabel = "", searchText = "";
    /**
     * Parallel lists: index i of a names list pairs with index i of its ids list, and index 0 is a
     * placeholder with an empty id once options are loaded.
     */
    public ArrayList<String> bodyPartNames = new ArrayList<>(),
            bodyPartIds = new ArrayList<>(), categoryNames = new ArrayList<>(), categoryIds = new ArrayList<>();
    public Intent addIntent;
    public AppApplication app;
    public ProgressBar progressBar;

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.linearAddExercise:

                // Request code 1 is what onActivityResult checks to reload the list after an
                // exercise is added.
                addIntent = new Intent(ShowCustomExerciseActivity.this, AddCustomExerciseActivity.class);
                addIntent.putExtra("mode", "add");
                addIntent.putExtra("isMultiExercise", false);
                startActivityForResult(addIntent, 1);

                break;

            case R.id.btnFilter:

                // The dialog opens only after at least one option list has been filled by the
                // BodyPartCategoryListDO handler. Before then, a tap does nothing.
                if (bodyPartNames.size() > 0 || categoryNames.size() > 0)
                {
                    // The fragment's static fields receive these same list objects, so it reads
                    // whatever this screen last loaded.
                    CustomFilterFragment.bodyPartNames = bodyPartNames;
                    CustomFilterFragment.categoryNames = categoryNames;
                    CustomFilterFragment.bodyPartIds = bodyPartIds;
                    CustomFilterFragment.categoryIds = categoryIds;

                    new CustomFilterFragment().show(getSupportFragmentManager(), "");
                }

                break;

            case R.id.txtClear:
                // Clears both filter ids and the label, but keeps searchText, so an active search
                // still applies to the reloaded page 1.
                filterMode = "";
                selectedFilterLabel = "";
                pageNumber = 1;
                bodyPartFilter = "";
                categoryFilter = "";

                exerciseList.clear();

                loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);

                break;

            case R.id.backBtn:

                finish();

                break;
            case R.id.btnCancelUpload:

                // Only the positive button cancels the upload; "No" just closes the dialog.
                UiHelper.showConfirmDialog(ShowCustomExerciseActivity.this, "Are you sure you want to cancel this upload?",
                        "Alert", "Yes", "No", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface listener, int buttonind)
                            {
                                if (buttonind == DialogInterface.BUTTON_POSITIVE)
                                {
                                    cancelPendingRequest(ShowCustomExerciseActivity.this);
                                }
                            }
                        });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording of this window in live builds.
        if (AppApplication.liveBuild)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_show_custom_exercise);

        try
        {
            mainContainer=findViewById(R.id.mainContainer);
            scrollView = findViewById(R.id.scrolling);
            headingText = findViewById(R.id.txtScreenHeading);
            backButton = findViewById(R.id.backBtn);
            recyclerExercise = findViewById(R.id.recyclerMyExercise);
            errorText = findViewById(R.id.txtError);
            addExerciseLayout = findViewById(R.id.linearAddExercise);
            addExerciseText = findViewById(R.id.txtAddExercise);
            filterButton = findViewById(R.id.btnFilter);
            selectedFilterLayout = findViewById(R.id.relativeSelectedFilter);
            selectedFilterText = findViewById(R.id.txtSelectedFilter);
            clearButton = findViewById(R.id.txtClear);
            searchEdit = findViewById(R.id.etSearchExecise);
            loaderView = findViewById(R.id.loaderSpinkit);
            titleText=findViewById(R.id.navBarTitle);
            uploadProgressLayout=findViewById(R.id.uploadProgressLayout);
            uploadProgressText=findViewById(R.id.uploadProgressTxt);
            progressBar=findViewById(com.ydl.fitsculpturetrainer.R.id.progressBar);
            cancelUploadButton=findViewById(R.id.btnCancelUpload);

            backButton.setOnClickListener(this);
            addExerciseLayout.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            clearButton.setOnClickListener(this);
            cancelUploadButton.setOnClickListener(this);

            UiHelper.hideViews(headingText);
            titleText.setText("Custom Exercise");
            // Registering with the application object routes upload progress callbacks to this
            // screen; onDestroy unregisters it.
            app=(AppApplication)getApplication();
            // The bar's starting state comes from isUploadActive, so an upload started before
            // this screen opened shows at once.
            app.listener= this;

            if(AppApplication.isUploadActive)
                UiHelper.showViews(uploadProgressLayout);
            else
                UiHelper.hideViews(uploadProgressLayout);

            UiHelper.applyBoldFont(this, headingText, addExerciseText);

            // The first load in "filter" mode fetches the body part and category options, not
            // exercises. reloadExercises at the end of this block then requests list page 1.
            filterMode = "filter";

            loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);

            // Created after the first loadExercises call, which is safe only because "filter" mode
            // never touches exerciseList. It must exist before reloadExercises clears it.
            exerciseList = new ArrayList<>();

            adapter = new CustomExerciseAdapter(this, exerciseList, new ActionCallback()
            {
                @Override
                public void onItemAction(View view, String exerciseId, String exerciseName)
                {
                    // Only this overload has behaviour: it keeps the tapped id in the field and
                    // opens a delete confirmation whose listener gets the same id. The other three
                    // overloads are empty.
                    ShowCustomExerciseActivity.this.exerciseId = exerciseId;
                    try
                    {
                        UiHelper.showOptionsConfirmDialog(ShowCustomExerciseActivity.this, "Are you sure you want to delete this Exercise?",
                                "Delete", "Yes", "No", new ShowCustomExerciseDeleteListener(ShowCustomExerciseActivity.this, exerciseId),
                                true, false);
                    }
                    catch (Exception e)
                    {
                        Logger.log(e.getLocalizedMessage());
                    }
                }

                @Override
                public void onItemAction(View view, int pageNumber, String type, int count)
                {

                }

                @Override
                public void onItemAction(View view, String imagePath, String exerciseName, String restTime, String restSets,
                              String holdSeconds, String reps, String durationTime, String equipmentId, int Mode,
                              String values)
                {

                }

                @Override
                public void onItemAction(View view, String workoutName, String checked, boolean favourite)
                {

                }
            });
            recyclerExercise.setAdapter(adapter);
            // The list sits inside a NestedScrollView, so paging is driven by the scroll view's
            // listener below rather than by a RecyclerView scroll listener.
            layoutManager = new LinearLayoutManager(ShowCustomExerciseActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerExercise.setLayoutManager(layoutManager);
            recyclerExercise.setHasFixedSize(true);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
            {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY)
                {
                    // The last child of the scroll view is its content; scrollY reaching its
                    // bottom minus the visible height means the end is on screen.
                    View view = v.getChildAt(v.getChildCount() - 1);

                    // Load the next page once the bottom of the content is reached while scrolling down
                    if (view != null && scrollY >= (view.getBottom() - v.getMeasuredHeight()) && scrollY > oldScrollY)
                    {
                        int pastVisibleItems = layoutManager.getChildCount();
                        int lastVisibleItemPositions = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // A further page is requested only while fewer items are loaded than
                        // totalCount and no page request is pending. With totalCount 25 and 20
                        // items loaded, 20 < 25 and page 2 is requested; at 25 nothing more loads.
                        if (!isPageLoading && lastVisibleItemPositions < totalCount && (pastVisibleItems + visibleItemCount) >= lastVisibleItemPositions)
                        {
                            // Setting the flag before pageNumber++ keeps a second scroll event
                            // from requesting page 3 while page 2 is still pending.
                            isPageLoading = true;
                            pageNumber++;
                            loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
                        }
                    }
                }
            });

            searchEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Searches start at two characters: typing "s" sends nothing, "sq" reloads
                    // page 1 with searchText "sq", and each further character reloads again. A
                    // single character after deleting leaves the last results in place.
                    if (s.length() >= 2)
                    {
                        exerciseList.clear();
                        pageNumber = 1;
                        filterMode = "";
                        searchText = String.valueOf(s);
                        adapter.notifyDataSetChanged();

                        loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
                    }else if (s.length() == 0)
                    {
                        exerciseList.clear();
                        pageNumber = 1;
                        filterMode = "";
                        searchText = "";
                        adapter.notifyDataSetChanged();

                        loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
                    }
                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });

            // Must run after exerciseList and the adapter exist, since it clears the list. If any
            // setup step above throws, the exception is only logged and the rest of the setup is
            // skipped.
            reloadExercises();
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the add screen (request code 1) reloads; a cancelled add
        // leaves the list as it is.
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                reloadExercises();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clears the listener only if it still points at this instance, so a newer instance that
        // registered itself is not unhooked.
        if (app != null && app.listener == this)
            app.listener = null;
        UiHelper.dismissProgress(ShowCustomExerciseActivity.this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // After onStop no response events reach this screen. A response arriving while the screen
        // is stopped is not applied to the list.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Every branch first cancels and forgets the stored list call, so a delete or option load also
     * drops a list page still in flight. The arguments, not the fields, decide what is sent.
     */
    public final void loadExercises(int pageNumber, String exerciseId, String filterMode, String bodyPartFilter, String categoryFilter,
                               String searchText)
    {
        try
        {
            WorkoutApi workoutApi = new WorkoutApi(this);

            // Cancel any list request that is still in flight
            if (WorkoutApi.customExerciseListCall != null)
            {
                WorkoutApi.customExerciseListCall.cancel();
                WorkoutApi.customExerciseListCall = null;
            }

            // List branch: hides the error text, shows the loader and stores the new call in the
            // static field so the next load can cancel it. The trainer id falls back to "0" when
            // none is saved.
            if (filterMode.equalsIgnoreCase(""))
            {
                UiHelper.hideViews(errorText);
                UiHelper.showViews(loaderView);

                WorkoutApi.customExerciseListCall = WorkoutApi.service.showCustomExerciseList(AppConstants.apiKey,
                        "application/x-www-form-urlencoded", TrainerPrefs.getInstance().getString("TRAINER_USER_ID", "0"),
                        pageNumber, bodyPartFilter, categoryFilter, searchText);
                WorkoutApi.customExerciseListCall.enqueue(new CustomExerciseCallback(workoutApi));
            }
            else if (filterMode.equalsIgnoreCase("delete"))
            {
                UiHelper.showProgressDialog(ShowCustomExerciseActivity.this, "Please wait...", true);

                // The delete call is not stored in customExerciseListCall, so later list loads do
                // not cancel it.
                WorkoutApi.service.deleteCustomExerciseList(AppConstants.apiKey, "application/x-www-form-urlencoded",
                        exerciseId).enqueue(new BaseResponseCallback(workoutApi));
            }
            else if (filterMode.equalsIgnoreCase("filter"))
            {
                // Fetches the body part and category options; no loader is shown for this branch.
                workoutApi.loadBodyPartCategoryExercise();
            }
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * An IdResponseDO event discards the loaded pages and reloads page 1 with the current filters
     * and search.
     */
    @Subscribe
    public void update(IdResponseDO responseDO)
    {
        exerciseList.clear();
        pageNumber = 1;
        filterMode = "";

        loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
    }

    /**
     * A generic success, such as a finished delete, hides both loaders and reloads page 1 so the
     * removed item disappears.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO responseDO)
    {
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(ShowCustomExerciseActivity.this);

        try
        {
            exerciseList.clear();
            pageNumber = 1;
            filterMode = "";

            loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Clears isPageLoading before rendering, so the next scroll to the bottom may request the
     * following page.
     */
    @Subscribe
    public void onSuccessEvent(CustomExerciseListDO responseDO)
    {
        isPageLoading = false;
        UiHelper.hideViews(loaderView);
        UiHelper.dismissProgress(ShowCustomExerciseActivity.this);

        try
        {
            showExerciseList(responseDO);
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Appends one response page to the list and updates the filter label, the error text and
     * visibility to match.
     */
    public final void showExerciseList(final CustomExerciseListDO responseDO)
    {
        try
        {
            // The "Showing only" bar appears only for list results with a chosen filter label; an
            // empty label hides it.
            if (filterMode.equalsIgnoreCase(""))
            {
                if (!selectedFilterLabel.equalsIgnoreCase(""))
                {
                    selectedFilterText.setText("Showing only " + selectedFilterLabel);
                    selectedFilterLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    selectedFilterLayout.setVisibility(View.GONE);
                }
            }
            else
            {
                selectedFilterLayout.setVisibility(View.GONE);
            }

            // An empty page 1 replaces the list with "No exercise found". An empty later page
            // changes nothing, leaving the loaded items and totalCount as they were.
            if (responseDO.getCustomExerciseList().size() == 0)
            {
                if (pageNumber == 1)
                {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No exercise found");
                    recyclerExercise.setVisibility(View.GONE);
                }
            }
            else
            {
                errorText.setVisibility(View.GONE);
                recyclerExercise.setVisibility(View.VISIBLE);

                // Taken from each non-empty page. For example, 20 items loaded with totalCount 25
                // lets scrolling request page 2.
                totalCount = responseDO.getTotalCount();

                for (int i = 0; i < responseDO.getCustomExerciseList().size(); i++)
                {
                    exerciseList.add(responseDO.getCustomExerciseList().get(i));
                }

                adapter.notifyDataSetChanged();
                // The filter button is shown once any exercises have loaded.
                filterButton.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * A list-typed event only closes the progress dialog; its contents are not used.
     */
    @Subscribe
    public void onSuccessEvent(List<Object> responseDO)
    {
        UiHelper.dismissProgress(ShowCustomExerciseActivity.this);
    }

    /**
     * Rebuilds the four option lists from scratch on each response, so repeated loads do not pile
     * up duplicates.
     */
    @Subscribe
    public void onSuccessEvent(BodyPartCategoryListDO responseDO)
    {
        UiHelper.dismissProgress(ShowCustomExerciseActivity.this);

        try
        {
            bodyPartNames.clear();
            bodyPartIds.clear();
            categoryNames.clear();
            categoryIds.clear();

            // Each non-empty group gets a placeholder at index 0 with an empty id, keeping names
            // and ids aligned. Three body parts give four entries in each body part list; an empty
            // group leaves both of its lists empty.
            if (responseDO.getBodyPartsList().size() != 0)
            {
                bodyPartNames.add("Select Primary Body Part");
                bodyPartIds.add("");

                for (int i = 0; i < responseDO.getBodyPartsList().size(); i++)
                {
                    bodyPartNames.add(responseDO.getBodyPartsList().get(i).getBodyPartName());
                    bodyPartIds.add(responseDO.getBodyPartsList().get(i).getBodyPartId());
                }
            }

            if (responseDO.getCategoryList().size() != 0)
            {
                categoryNames.add("Select Category");
                categoryIds.add("");

                for (int i = 0; i < responseDO.getCategoryList().size(); i++)
                {
                    categoryNames.add(responseDO.getCategoryList().get(i).getCategoryName());
                    // Category ids arrive in a non-string form and are stored as strings so both
                    // id lists can be passed to the dialog alike.
                    categoryIds.add(String.valueOf(responseDO.getCategoryList().get(i).getCategoryId()));
                }
            }
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Only errors tagged with this activity's class name are handled; errors for other screens
     * pass through untouched.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse)
    {
        if (errorResponse.getClassName().equals(ShowCustomExerciseActivity.class.getName()))
        {
            UiHelper.dismissProgress(ShowCustomExerciseActivity.this);
            UiHelper.hideViews(loaderView);
            // Clearing the flag here lets scrolling retry paging; without it, one failed page
            // would block every later page.
            isPageLoading = false;

            UiHelper.showSnackbarWithAction(mainContainer,"Unable to load data", 0,
                    "RETRY", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Retry reads the fields at tap time, so it resends the page and
                            // filters current then, not those of the failed call.
                            loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
                        }
                    });
        }
    }

    /**
     * Returns to page 1 of the list with the current filters and search, dropping all loaded
     * pages.
     */
    public final void reloadExercises()
    {
        exerciseList.clear();
        pageNumber = 1;
        filterMode = "";

        loadExercises(pageNumber, exerciseId, filterMode, bodyPartFilter, categoryFilter, searchText);
    }

    /**
     * Builds the "Showing only" label from the chosen labels, ignoring the placeholders and empty
     * strings. Body part "Chest" with category "Strength" gives "Chest , Strength"; a lone
     * category gives just that category.
     */
    @Override
    public void onCustomFilterSelected(String bodyPartId, String categoryId, String categoryLabel,
                                       String bodyPartLabel)
    {
        try
        {
            selectedFilterLabel = "";

            if (!bodyPartLabel.equalsIgnoreCase("") && !bodyPartLabel.equalsIgnoreCase("Select Primary Body Part"))
            {
                selectedFilterLabel = bodyPartLabel;

                if (!categoryLabel.equalsIgnoreCase("") && !categoryLabel.equalsIgnoreCase("Select Category"))
                {
                    selectedFilterLabel = selectedFilterLabel + " , " + categoryLabel;
                }
            }
            else if (!categoryLabel.equalsIgnoreCase("") && !categoryLabel.equalsIgnoreCase("Select Category"))
            {
                selectedFilterLabel = categoryLabel;

                if (!bodyPartLabel.equalsIgnoreCase("") && !bodyPartLabel.equalsIgnoreCase("Select Primary Body Part"))
                {
                    selectedFilterLabel = selectedFilterLabel + " , " + bodyPartLabel;
                }
            }

            // The ids are stored as given, so choosing a placeholder stores its empty id. The list
            // reload then sends the new filters together with the current search text.
            bodyPartFilter = bodyPartId;
            categoryFilter = categoryId;
            exerciseList.clear();
            pageNumber = 1;
            filterMode = "";

            // filterMode is passed as a literal "" here, but the field is also set above, because
            // showExerciseList reads the field to decide whether to show the label.
            loadExercises(pageNumber, exerciseId, "", bodyPartFilter, categoryFilter, searchText);
        }
        catch (Exception e)
        {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Each progress call makes the bar visible, even if it was hidden. For example, 40 gives
     * "Uploading <name>... 40% complete", with the name taken from AppApplication.exerciseName.
     */
    @Override
    public void onUploadProgress(int progressPercentage)
    {
        UiHelper.showViews(uploadProgressLayout);

        progressBar.setProgress(progressPercentage);
        uploadProgressText.setText("Uploading "+ AppApplication.exerciseName+"... "+progressPercentage+"% complete");
    }

    /**
     * Completion, failure and cancellation all just hide the upload bar; none of them reloads the
     * list.
     */
    @Override
    public void onUploadComplete(String exerciseName)
    {
        UiHelper.hideViews(uploadProgressLayout);
    }

    @Override
    public void onUploadFailed()
    {
        UiHelper.hideViews(uploadProgressLayout);
    }

    @Override
    public void onUploadCancelled()
    {
        UiHelper.hideViews(uploadProgressLayout);
    }
    /**
     * Works on the shared static upload call in WorkoutApi, so it cancels whichever upload is
     * pending, and does nothing when none is.
     */
    public static void cancelPendingRequest(ShowCustomExerciseActivity activity)
    {
        Call<BaseResponseDO> call = WorkoutApi.addCustomizeCall;
        if(call != null)
            call.cancel();
    }
}
