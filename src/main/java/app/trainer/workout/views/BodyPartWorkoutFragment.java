/*
 * Shows a client's workout home screen. It reads client details from the fragment arguments,
 * requests the body parts from the server on every resume, and fills a body-part list and the
 * last-workout and plan cards from the reply. loadBodyParts sends the request, and the reply
 * arrives over EventBus in workOutsReceived. That method stores the workout and calls
 * populateBodyParts, which ends by calling refreshViewState. Errors arrive as ErrorResponse events
 * and are matched against the same class name this fragment passes to ApiClient. The fragment
 * registers with EventBus in onResume and unregisters in onPause and again in onDestroyView, and
 * the host activity must implement OnInteractionListener.
 */
package app.trainer.workout.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import network.callbacks.ApiClient;
import network.callbacks.BaseWorkoutCallback;
import app.workout.adapters.BodyPartAdapter;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.workout.BaseWorkoutDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.workout.ExercisesActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class BodyPartWorkoutFragment extends Fragment {
    /**
     * Stays "" unless the arguments carry a non-empty clientType, and is forwarded to
     * ExercisesActivity as an extra.
     */
    public String clientType = "";
    public View loaderView, errorView;
    public RecyclerView bodyPartRecycler, bodyPartPicker;
    public ImageView headerImage, workoutImage;
    public TextView startWorkoutInfo, workoutSectionLabel, otherFitnessInfo, lastWorkoutDate, lastWorkoutLabel,
            orLabel,otherFitnessLabel, lastWorkoutSession, lastWorkoutName, titleView,screenTitle,
    chooseWorkoutInfo, chooseWorkoutTitle ,lastWorkoutTitle, lastWorkout, todayWorkout,todayWorkoutTitle,
    lastWorkoutDetailsButton, clickToStartText, postCheckinTitle;
    public Button startWorkoutButton;
    public String clientId, clientName, checkInId, categoryId;
    public RelativeLayout mainContainer, workoutsContainer, lastWorkoutContainer;
    public LinearLayout startWorkoutLayout, otherFitnessLayout, bodyPartLayout;
    public CardView lastWorkoutCard, viewPlanCard,todayWorkoutCard;
    public RecyclerView otherFitnessList;
    /**
     * makeSilentCall goes to the adapter and the ExercisesActivity intent, and performanceFlow
     * decides in onResume where checkInId comes from.
     */
    public boolean makeSilentCall = false,performanceFlow = false;
    public String placeholderText = "", placeholderText2 = "";
    public View design, design2, workoutDivider;

    /**
     * onAttach enforces this interface and throws when the host context does not implement it.
     */
    public interface OnInteractionListener {
        public void onInteraction();
    }

    public OnInteractionListener callbacks;
    /**
     * Stays null until the first server reply; onHiddenChanged treats null as "not loaded yet",
     * while refreshViewState and startExercisesActivity dereference it and must run only after a
     * reply.
     */
    public BaseWorkoutDO workout;

    public BodyPartWorkoutFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_body_part_wise_wo, container, false);
        startWorkoutLayout = view.findViewById(R.id.btnStartWOLayout);
        startWorkoutInfo = view.findViewById(R.id.btnStartWOInfo);
        // headerImage and workoutImage both resolve R.id.image, so they are the same view, and
        // refreshViewState loads the plan image into it through workoutImage.
        headerImage = (ImageView) view.findViewById(R.id.image);
        design2 =  view.findViewById(R.id.divWOPlan2);
        design =  view.findViewById(R.id.divWOPlan1);
        titleView = view.findViewById(R.id.title);
        workoutImage = view.findViewById(R.id.image);
        lastWorkoutSession = view.findViewById(R.id.lastWOSession);
        workoutDivider = view.findViewById(R.id.woDivider);
        otherFitnessInfo = view.findViewById(R.id.OFListInfo);
        orLabel = view.findViewById(R.id.woORLabel);
        bodyPartLayout = (LinearLayout) view.findViewById(R.id.bodyPartListLayout);
        viewPlanCard = view.findViewById(R.id.btnViewWOPlan);
        workoutSectionLabel = view.findViewById(R.id.woSectionL);
        otherFitnessLayout = (LinearLayout) view.findViewById(R.id.otherFitnessListLayout);
        otherFitnessList = view.findViewById(R.id.otherFitnessRV);
        otherFitnessLabel = view.findViewById(R.id.OFListLabel);
        lastWorkoutCard = (CardView) view.findViewById(R.id.lastWOLayout);
        lastWorkoutDate = view.findViewById(R.id.lastWODate);
        lastWorkoutName = view.findViewById(R.id.lastWOName);
        lastWorkoutLabel = view.findViewById(R.id.lastWOL);
        mainContainer = view.findViewById(R.id.mainContainer);
        errorView = view.findViewById(R.id.errorLayout);
        loaderView = view.findViewById(R.id.loaderLayout);
        workoutsContainer = view.findViewById(R.id.workoutsLayout);
        // bodyPartPicker and bodyPartRecycler both resolve R.id.bodyPartList, and only
        // bodyPartRecycler gets a layout manager and adapter.
        bodyPartPicker = view.findViewById(R.id.bodyPartList);
        lastWorkout = view.findViewById(R.id.lastWO);
        clickToStartText = view.findViewById(R.id.txtClickToStartWO);
        startWorkoutButton = view.findViewById(R.id.btnStartWO);
        chooseWorkoutInfo = view.findViewById(R.id.chooseWOInfo);
        chooseWorkoutTitle = view.findViewById(R.id.chooseWOTitle);
        todayWorkoutCard = view.findViewById(R.id.todayWOCard);
        lastWorkoutContainer = view.findViewById(R.id.lastWOCard);
        lastWorkoutTitle  = view.findViewById(R.id.lastWOTitle);
        todayWorkout = view.findViewById(R.id.todayWO);
        todayWorkoutTitle  = view.findViewById(R.id.todayWOTitle);
        lastWorkoutDetailsButton = view.findViewById(R.id.btnLastWODetails);
        postCheckinTitle = view.findViewById(R.id.postCheckinTitle);

        screenTitle = view.findViewById(R.id.screenTitle);
        bodyPartRecycler = view.findViewById(R.id.bodyPartList);

        UiHelper.hideViews(view.findViewById(R.id.backBtn));

        // getArguments() must be non-null here; getBoolean yields false for a missing key, so both
        // flags default to off.
        clientId = getArguments().getString("clientId");
        clientName = getArguments().getString("clientName");
        makeSilentCall = getArguments().getBoolean("makeSilentCall");
        performanceFlow = getArguments().getBoolean("performanceFlow");
        // categoryId stays null when the argument is absent, and that null is what
        // startExercisesActivity puts in the intent.
        if(getArguments().getString("categoryId") != null) {
            categoryId = getArguments().getString("categoryId");
        }
        if(getArguments().getString("clientType") != null && !getArguments().getString("clientType").equalsIgnoreCase("")) {
            clientType = getArguments().getString("clientType");
        }
        new ArrayList<>();

        // Each listener gets this fragment so it can read its fields and call back into it on
        // click.
        todayWorkoutCard.setOnClickListener(new ViewPlanClickListener(this));

        lastWorkoutDetailsButton.setOnClickListener(new LastWorkoutDetailsClickListener(this));

        UiHelper.hideViews(postCheckinTitle);

        startWorkoutButton.setOnClickListener(new StartWorkoutClickListener(this));
        UiHelper.applyLightFont(getActivity(),chooseWorkoutInfo,orLabel,lastWorkoutDate);
        UiHelper.applyBoldFont(getActivity(),screenTitle,postCheckinTitle,
                chooseWorkoutTitle,todayWorkoutTitle,todayWorkout,lastWorkoutTitle,lastWorkout,
                startWorkoutButton,workoutSectionLabel,viewPlanCard,lastWorkoutName,
                lastWorkoutSession,titleView);

        UiHelper.applyRegularFont(getActivity(),lastWorkoutDetailsButton,clickToStartText,
                lastWorkoutLabel,otherFitnessInfo,startWorkoutInfo);
        // Greets with the stored first name, or just "Hi, " when none is saved; loadBodyParts and
        // refreshViewState hide screenTitle again once loading starts.
        screenTitle.setText(new StringBuilder("Hi, ").append(TrainerPrefs.getInstance().
                getString(TrainerPrefs.userFirstNameKey,"")).toString());
        lastWorkoutCard.setOnClickListener(new LastWorkoutCardClickListener(this));
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BodyPartWorkoutFragment.OnInteractionListener) {
            callbacks = (BodyPartWorkoutFragment.OnInteractionListener) context;
        } else {
            // Fails fast at attach time rather than with a NullPointerException at the first
            // callback.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the activity it has left.
        callbacks = null;
    }


    /**
     * Shows the loader and hides content and error views, then queues the request; the result
     * comes back asynchronously as an EventBus event, so this returns before any data exists.
     */
    public final void loadBodyParts(final String clientId) {
        String loaderTitle = getResources().getString(R.string.lbl_workouts);
        String loadingText = getResources().getString(R.string.lbl_fetching_workout);
        UiHelper.showViews(loaderView);
        UiHelper.hideViews(startWorkoutButton, startWorkoutInfo, errorView, postCheckinTitle,  screenTitle, workoutsContainer);
        // The class name given to ApiClient is what onError later compares against, so errors for
        // this request reach this fragment.
        ApiClient client = new ApiClient(getActivity(), BodyPartWorkoutFragment.class.getName());
        ApiClient.apiService.getBodyParts(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId)
                .enqueue(new BaseWorkoutCallback(client));
    }


    /**
     * Rebuilds the list with a new adapter on every reply, wiring BodyPartSelectListener for item
     * taps; workout must already be set.
     */
    public final void populateBodyParts() {
        UiHelper.hideViews(errorView, loaderView, screenTitle);
        UiHelper.showViews(workoutsContainer);
        BodyPartAdapter adapter = new BodyPartAdapter(workout.getBodyParts(), getActivity(),clientId, new BodyPartSelectListener(this), makeSilentCall);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
        bodyPartRecycler.setLayoutManager(layoutManager);
        bodyPartRecycler.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is turned off so the list scrolls together with its scrolling parent
        // rather than on its own.
        bodyPartRecycler.setNestedScrollingEnabled(false);
        bodyPartRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshViewState();
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Filters by class name so error events from other screens on the shared bus are ignored
        // here.
        if (errorResponse.getClassName().equals(BodyPartWorkoutFragment.class.getName())) {
            UiHelper.showViews(errorView);
            UiHelper.hideViews(loaderView);
            UiHelper.showSnackbar(mainContainer, "Failed to connect with server!", 0);
        }
    }


    @Override
    public void onResume() {
        // Registers before loading so the reply event, posted later, finds a subscriber; the load
        // repeats on every resume.
        super.onResume();
        EventBus.getDefault().register(this);
        try {
            // In the performance flow the check-in id comes from the arguments, otherwise from the
            // app-wide value; any exception is logged and checkInId keeps its old value.
            checkInId = performanceFlow ? getArguments().getString("checkInID"):AppApplication.checkedInId;
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
        loadBodyParts(clientId);
    }

    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workout) {
        // Any exception while filling the views is logged and swallowed, which can leave the
        // screen partly filled with the loader already hidden.
        try {
            UiHelper.hideViews(loaderView);
            this.workout  = workout;
            populateBodyParts();
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public final void refreshViewState() {
        // screenTitle is hidden in both branches, and only postCheckinTitle depends on whether a
        // workout is in progress.
        if(AppApplication.workoutInProgress){
            UiHelper.showViews(postCheckinTitle);
            postCheckinTitle.setText(getResources().getString(R.string.lbl_track_record_workout));
            UiHelper.hideViews(screenTitle);
        }
        else {
            UiHelper.hideViews(postCheckinTitle);
            UiHelper.hideViews(screenTitle);
        }
        
        // Either a name or a session counts as a last workout: for example, name "" with session
        // "Morning" shows the card with the name line hidden; both getters must return non-null.
        boolean haveLastWorkout = !workout.getLastWOName().equals("") || !workout.getLastSession().equals("");
        if(haveLastWorkout) {
            UiHelper.showViews(lastWorkoutCard);
            // A non-empty other-fitness category list selects the literal "Your last session was",
            // otherwise the resource label.
            lastWorkoutLabel.setText( (workout.getOtherFitnessCat() != null && workout.getOtherFitnessCat().size()  > 0)?"Your last session was":getResources().getString(R.string.lbl_last_workouts));
            if(!workout.getLastWOName().equals("")) {
                UiHelper.showViews(lastWorkoutName);
                lastWorkoutName.setText(workout.getLastWOName());
            }
            else {
                UiHelper.hideViews(lastWorkoutName);
            }
            lastWorkoutSession.setText(workout.getLastSession());
            lastWorkoutDate.setText(workout.getLastWOdate());
        }
        else {
            UiHelper.hideViews(lastWorkoutCard);
        }
        UiHelper.showViews(bodyPartLayout);
        UiHelper.showViews(workoutsContainer, workoutSectionLabel);
        // isPersonalized "0" hides the plan card and OR label; any other value shows them and
        // loads the plan image, and todayWorkoutCard ends hidden either way.
        if(workout.getIsPersonalized().equals("0")) {
            UiHelper.hideViews(viewPlanCard, orLabel);
            todayWorkoutTitle.setText(getResources().getString(R.string.lbl_get_cool_workout));
            clickToStartText.setText(getResources().getString(R.string.lbl_get_customized_workout));
            UiHelper.hideViews(todayWorkout);
            UiHelper.hideViews(todayWorkoutCard);
        }
        else {
            UiHelper.hideViews(todayWorkoutCard);
            UiHelper.showViews(viewPlanCard, orLabel);
            UiHelper.loadImage(getActivity(),workoutImage,workout.getWoImage());
        }

        // Runs after the personalization branch, so "0" here hides the plan card, OR label and
        // section label even when that branch showed them.
        if(workout.getShowPersonalizeCard().equals("0")) {
            UiHelper.hideViews(todayWorkoutCard,viewPlanCard, orLabel, workoutSectionLabel);
        }
        UiHelper.hideViews(otherFitnessLayout);
        startWorkoutButton.setText(getResources().getString(R.string.lbl_start_workout));
        startWorkoutInfo.setText("Selected bodyparts will be automatically recorded");
        UiHelper.showViews(startWorkoutInfo);
        chooseWorkoutTitle.setText("Tell us what's on your mind today");
        chooseWorkoutInfo.setText("* Select body part you want to train today. \n   Also see what other people are doing in the gym now.");
        // The listener is set again on every refresh, each time with a new
        // TodayWorkoutClickListener.
        viewPlanCard.setOnClickListener(new TodayWorkoutClickListener(this));

    }

    /**
     * Starts ExercisesActivity for the chosen body parts; the check-in id extra comes from the
     * loaded workout, not from the checkInId field, so catName.workout must be non-null.
     */
    public static void startExercisesActivity(BodyPartWorkoutFragment catName, boolean isMakeSilentCall, String selecetedBodyparts, String bodyPartNames, boolean isCategory, String clientId, boolean performanceFlow) {
        Intent intent = new Intent(catName.getActivity(), ExercisesActivity.class);
        intent.putExtra("ids", selecetedBodyparts);
        intent.putExtra("makeSilentCall", isMakeSilentCall);
        intent.putExtra("checkInID", catName.workout.getCheckInId());
        intent.putExtra("title", bodyPartNames);
        intent.putExtra("categoryId", catName.categoryId);
        intent.putExtra("bodyPartWiseFlow", isCategory);
        intent.putExtra("clientId", clientId);
        intent.putExtra("performanceFlow", performanceFlow);
        intent.putExtra("clientType", catName.clientType);
        catName.startActivity(intent);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment with data already loaded redraws from the cached workout first.
        if(!hidden && workout != null) {
            refreshViewState();
        }
        // && binds tighter than ||, so this reloads when the fragment is shown and either no
        // workout is loaded yet or the app-wide refresh flag is set; the flag is then cleared.
        if(!hidden && workout != null && AppApplication.workoutRefreshNeeded || !hidden && workout == null) {
            loadBodyParts(clientId);
            AppApplication.workoutRefreshNeeded = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters again in case onPause did not run before the view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
