/*
 * Dialog that lists filter entries or, in select mode, pages through exercise search results that
 * the user can tick. Most of its state lives in static fields (filters, selectMode,
 * preselectedIds, selectedExerciseId, workoutFilter), which callers set before showing it and
 * which onCreateView and onViewCreated read. When the shared list is empty, onViewCreated starts a
 * search through WorkoutApi. Results arrive in onBodyPartsLoaded, which appends them to that same
 * list, and failures arrive in onMessage. The host is reached through FilterListener, taken from
 * the parent fragment or else the activity.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.generic.AppFilterDO;
import com.elsaro.trainerapp.model.trainer.workout.AddSetDO;
import com.elsaro.trainerapp.model.trainer.workout.BodyPartCategoryExerciseListDO;
import com.elsaro.trainerapp.model.trainer.workout.ExerciseSetsDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.api.WorkoutApi;

public class FilterFragment extends androidx.fragment.app.DialogFragment implements WorkoutApi.ResultListener {
    /**
     * Shared with the adapter by reference. It must be non-null before onViewCreated, which calls
     * size() on it.
     */
    public static List<AppFilterDO> filters;
    public static String selectedExerciseId= "";
    public static String preselectedIds = "";
    public static boolean selectMode = false;
    public FilterListener listener;
    public RecyclerView recyclerView;
    public FilterAdapter2 adapter;
    public static boolean hasChanged;
    public Button submitButton, resetButton;
    /**
     * Page number sent with each search, starting at 1. Only an empty result for page 1 shows the
     * no-data label.
     */
    public int page = 1;
    public TextInputLayout searchLayout;
    public EditText searchEdit;
    public String clientId = "";
    public TextView noDataLabel;
    public static String workoutFilter = "";
    public SpinKitView loader;
    /**
     * Exercise ids that count as ticked when results arrive. In select mode this list is replaced
     * from preselectedIds.
     */
    public List<String> selectedIds;
    public FilterFragment(){
        super();
        new ArrayList<>();
        selectedIds = new ArrayList<>();
    }
    /**
     * Keeps one search at a time: a pending request in the static WorkoutApi.searchCall is
     * cancelled and cleared first. The new request then carries the current clientId, page,
     * selectedExerciseId and workoutFilter.
     */
    public void fetchExercises(){

        WorkoutApi workoutApi = new WorkoutApi(getContext());
        workoutApi.resultListener = this;
        UiHelper.showViews(loader);
        if(WorkoutApi.searchCall !=null){
            WorkoutApi.searchCall.cancel();
            WorkoutApi.searchCall = null;
        }
        // A null workoutFilter is sent as an empty string.
        workoutApi.searchExercises(clientId,"",
                "Mon",page,"",
                selectedExerciseId,workoutFilter == null? "" : workoutFilter);
    }
    /**
     * Uses the parent fragment as listener when the dialog is nested and the hosting context
     * otherwise. Whichever is picked must implement FilterListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (FilterListener) parentFragment;
        } else {
            listener = (FilterListener) context;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_filter_layout, container, false);
        try {

            recyclerView = view.findViewById(R.id.list);
            submitButton = view.findViewById(R.id.btnSubmit);
            resetButton = view.findViewById(R.id.btnReset);
            TextView title = view.findViewById(R.id.titleTxt);
            searchEdit = view.findViewById(R.id.etSearch);
            noDataLabel = view.findViewById(R.id.noDataFndLbl);
            loader = view.findViewById(R.id.loadMoreLoader);
            searchLayout = view.findViewById(R.id.searchLayout);
            UiHelper.applyBoldFont(getContext(),resetButton,submitButton);
            title.setText("Apply Filters");
            submitButton.setOnClickListener(new ApplyFilterClickListener(this));
            resetButton.setOnClickListener(new ClearFilterClickListener(this));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // The adapter is built here but is attached to the RecyclerView only in onViewCreated.
            this.adapter = new FilterAdapter2(this, filters);
            if(selectMode){
                UiHelper.showViews(searchLayout);
                // A comma-separated string such as "4,9" becomes the list ["4","9"]. An empty
                // string keeps the empty list made in the constructor.
                if(preselectedIds.length()>0){
                     selectedIds = new ArrayList<>(Arrays.asList(preselectedIds.split(",")));
                }
                // Typing and scrolling get listeners only in select mode, so the plain filter list
                // issues no searches beyond the initial one.
                searchEdit.addTextChangedListener(new SearchTextWatcher(this));
                recyclerView.addOnScrollListener(new ScrollPagingListener(this,layoutManager));
                title.setText("Select exercises");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

        return view;
    }

    /**
     * Clearing the listener stops the dialog from calling back into a host it is no longer
     * attached to.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setAdapter(adapter);
        // An empty shared list triggers a request for the first page; a non-empty list is shown as
        // it is, without a search.
        if(filters.size()==0){
            fetchExercises();
        }


    }

    /**
     * Hides the loader and clears the pending-call slot so the next fetch has nothing to cancel.
     * The toast shows fixed text rather than the received message.
     */
    @Override
    public void onMessage(String message) {
        UiHelper.hideViews(loader);
        WorkoutApi.searchCall = null;
        try {
            UiHelper.showCustomToast(getContext(), "Something went wrong. Please try again.", Toast.LENGTH_LONG, getResources().getColor(R.color.closeColor));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Each returned exercise becomes an AppFilterDO, marked selected when its id is in
     * selectedIds, and is appended to the shared list; the whole list is then redrawn.
     */
    @Override
    public void onBodyPartsLoaded(BodyPartCategoryExerciseListDO bodyParts) {
        UiHelper.hideViews(loader);
        WorkoutApi.searchCall = null;
        try {
            if(bodyParts.getExerciseList().size()==0){
                // An empty page after the first leaves the existing rows on screen; only an empty
                // first page swaps the list for the no-data label.
                if(page==1){
                    UiHelper.hideViews(recyclerView);
                    UiHelper.showViews(noDataLabel);
                }
            }else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(recyclerView);
                // A non-numeric total count throws here before any row is added, and the catch
                // below only logs it.
                int totalCount = Integer.parseInt(bodyParts.getTotalCount());
                if (bodyParts.getExerciseList().size() > 0) {
                    for (int i = 0; i < bodyParts.getExerciseList().size(); i++) {
                        AppFilterDO selectedZero = new AppFilterDO(bodyParts.getExerciseList().get(i).getCustomerWorkoutExercise(),selectedIds.contains(bodyParts.getExerciseList().get(i).getCustomerWorkoutExerciseId()),bodyParts.getExerciseList().get(i).getCustomerWorkoutExerciseId(),false);
                       filters.add(selectedZero);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The workout, set and deletion callbacks of WorkoutApi.ResultListener are empty; this dialog
     * reacts only to search results and errors.
     */
    @Override
    public void onWorkoutSaved(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onWorkoutDeleted(BaseResponseDO baseResponseDO) {

    }


    @Override
    public void onSetsLoaded(ExerciseSetsDO exerciseSetsDO) {

    }

    @Override
    public void onSetSaved(BaseResponseDO baseResponseDO) {

    }

    @Override
    public void onSetAdded(AddSetDO addSetDO) {

    }




    /**
     * Contract for the host: filterType names the filter, and selectedFilters carries the chosen
     * values as one string.
     */
    public interface FilterListener {
        void onFiltersApplied(String filterType, String selectedFilters);

        void onFilterCleared(String filterType);
    }
}
