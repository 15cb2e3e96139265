/*
 * Shows a client's fitness home tab: a sponsored carousel, a last-workout summary, activity
 * categories and blogs. onCreateView binds the views and reads client id, name, type and flags
 * from the arguments bundle, which must be present. Each onResume registers with EventBus,
 * resolves the current check-in id and requests the home data. The resulting FitnessTabDO reaches
 * onSuccess, which binds the screen and then requests blogs that come back as SponsoredFeedDO.
 * Checkout results and errors tagged with this fragment's class name also arrive through the bus,
 * and onPause unregisters and stops the carousel.
 */
package app.trainer.workout.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientCheckOutDO;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.model.workout.FitnessTabDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import app.common.AppConstants;
import app.common.Logger;
import app.common.UiHelper;
import network.callbacks.ApiClient;
import network.callbacks.FitnessTabCallback;
import network.callbacks.SponsoredFeedLoggingCallback;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.workout.adapters.FitnessCategoryAdapter;

import java.util.List;

import androidx.recyclerview.widget.PagerSnapHelper;

public class FitnessTabFragment extends Fragment {

    public NestedScrollView scrollView;
    /**
     * Read from the arguments, defaulting to false, and passed unchanged to the category adapter.
     */
    public boolean makeSilentCall = false;
    /**
     * When true, onResume leaves the end-workout button's visibility alone; it is also passed to
     * the category adapter.
     */
    public boolean performanceFlow = false;
    /**
     * Stays empty unless the clientType argument is non-empty.
     */
    public String clientType = "";

    public CardView lastWoLayout;
    public TextView lastWoDateText;
    public TextView lastWoNameText;
    public TextView lastWoSessionText;
    public TextView lastWoLabel;

    public LinearLayout blogsLayout;
    public RecyclerView blogsList;
    public TextView blogTitleText;

    public RecyclerView activitiesList;
    public TextView helpTextView;
    public TextView titleText;
    public ImageButton backButton;

    public RecyclerView sponsoredFeedList;
    public TextView screenTitleText;

    public View errorLayout;
    public View loaderLayout;
    public NestedScrollView bodyScrollView;

    public RelativeLayout containerLayout;
    public Button endWorkoutButton;


    public RelativeLayout sponsoredFeedLayout;
    public PageIndicatorView pageIndicator;

    /**
     * Created on the first carousel bind that has two or more feeds and reused afterwards; onPause
     * removes it from the handler.
     */
    public Runnable autoScrollRunnable;
    public Handler handler = new Handler();
    public int slideIndex = 0;

    public String clientId;
    public String clientName;
    /**
     * Resolved on every resume and passed to both feed adapters and the category adapter.
     */
    public String checkInId;
    /**
     * Kept so onSuccessEvent(ClientCheckOutDO) can blank the checkInID entry that later resumes
     * read.
     */
    public Bundle arguments;

    public FitnessTabFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitness_tab, container, false);

        backButton = view.findViewById(R.id.backBtn);
        sponsoredFeedLayout = view.findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = view.findViewById(R.id.pageIndicator);
        scrollView = view.findViewById(R.id.scrollview);
        lastWoLayout = view.findViewById(R.id.lastWOLayout);
        lastWoDateText = view.findViewById(R.id.lastWODate);
        lastWoNameText = view.findViewById(R.id.lastWOName);
        lastWoSessionText = view.findViewById(R.id.lastWOSession);
        lastWoLabel = view.findViewById(R.id.lastWOL);

        containerLayout = view.findViewById(R.id.container);

        blogsLayout = view.findViewById(R.id.blogsLayout);
        blogsList = view.findViewById(R.id.blogsRV);
        blogTitleText = view.findViewById(R.id.blogTitle);

        activitiesList = view.findViewById(R.id.activitiesRV);
        helpTextView = view.findViewById(R.id.helpText);

        titleText = view.findViewById(R.id.title);
        sponsoredFeedList = view.findViewById(R.id.sponsoredFeedRV);

        screenTitleText = view.findViewById(R.id.screenTitle);

        errorLayout = view.findViewById(R.id.errorLayout);
        loaderLayout = view.findViewById(R.id.loaderLayout);
        bodyScrollView = view.findViewById(R.id.scrollview);
        endWorkoutButton = view.findViewById(R.id.btnEndWorkout);

        // The fragment must be created with an arguments bundle; a null bundle throws on the next
        // line.
        arguments = getArguments();
        clientId = arguments.getString("clientId");
        clientName = arguments.getString("clientName");
        makeSilentCall = arguments.getBoolean("makeSilentCall", false);
        performanceFlow = arguments.getBoolean("performanceFlow",false);
        // A null or empty clientType keeps the default empty string.
        if (arguments.getString("clientType") != null && !arguments
                .getString("clientType").equalsIgnoreCase("")) {
            clientType = arguments.getString("clientType");
        }
        backButton.setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
        UiHelper.applyBoldFont(getActivity(), screenTitleText, titleText, blogTitleText);
        UiHelper.applyRegularFont(getActivity(), helpTextView);
        lastWoLayout.setOnClickListener(new RecordedWorkoutsClickListener(this));
        endWorkoutButton.setOnClickListener(new ProgressClickListener(this));


        titleText.setText("Select Activity");
        helpTextView.setText("");
        UiHelper.hideViews(blogTitleText);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentListener; any other host makes attaching throw.
        if (context instanceof FragmentListener) {
            FragmentListener listener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration on every resume is balanced by unregister in onPause.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {

            // A non-empty checkInID argument wins; otherwise the app-wide checked-in id is used,
            // which may itself be null or empty.
            checkInId = arguments.getString("checkInID") != null && !arguments.getString("checkInID")
                    .equalsIgnoreCase("") ?
                    arguments.getString("checkInID") : AppApplication.checkedInId;

            if (!performanceFlow) {
                if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                    UiHelper.showViews(endWorkoutButton);
                } else {
                    UiHelper.hideViews(endWorkoutButton);
                }
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
        String body = clientId;
        // Loader shown, error and body hidden until onSuccess or onError replaces them.
        UiHelper.showViews(loaderLayout);
        UiHelper.hideViews(errorLayout, bodyScrollView);
        ApiClient apiClient = new ApiClient(getActivity(), FitnessTabFragment.class.getName());
        // Requested on every resume, so returning to the tab reloads the data.
        ApiClient.apiService.getFitnessHomePageData(AppConstants.apiKey,
                "application/x-www-form-urlencoded", body)
                .enqueue(new FitnessTabCallback(apiClient));

    }

    @Override
    public void onPause() {
        super.onPause();
        if (autoScrollRunnable != null)
            handler.removeCallbacks(autoScrollRunnable);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccess(FitnessTabDO ftdo) {
        try {
            UiHelper.hideViews(loaderLayout);
            // A binding exception is logged, and views already updated before it stay as they are.
            bindFitnessTab(ftdo);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    public final void bindFitnessTab(FitnessTabDO ftdo) {
        UiHelper.hideViews(errorLayout, loaderLayout);
        UiHelper.showViews(bodyScrollView);

        if (ftdo.getSponsoredFeeds() != null && ftdo.getSponsoredFeeds().size() > 0) {
            UiHelper.showViews(sponsoredFeedList, sponsoredFeedLayout);
            sponsoredFeedList.setNestedScrollingEnabled(false);
            SponsoredFeedAdapter sp=new SponsoredFeedAdapter(getActivity(), ftdo
                    .getSponsoredFeeds(), true, 0, clientId, checkInId);
            sponsoredFeedList.setAdapter(sp);
            // Carousel behaviour needs two or more feeds; a single feed is shown without snapping,
            // indicator count or auto-scroll.
            if (ftdo.getSponsoredFeeds().size() > 1) {
                sponsoredFeedList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                PagerSnapHelper carouselEffect = new PagerSnapHelper();
                // SnapHelper.attachToRecyclerView throws if the list already has a fling listener,
                // so the snap helper is attached only on the first bind and later binds keep it.
                if (sponsoredFeedList.getOnFlingListener() == null)
                    carouselEffect.attachToRecyclerView(sponsoredFeedList);
                pageIndicator.setCount(sp.getItemCount());
                sponsoredFeedList.addOnScrollListener(new WorkoutScrollListener(FitnessTabFragment.this));


                // A pending tick is cancelled before posting, so rebinding does not double the
                // scroll rate.
                if (autoScrollRunnable != null)
                    handler.removeCallbacks(autoScrollRunnable);
                if (autoScrollRunnable == null)
                    autoScrollRunnable = new BodyPartAutoScrollTask(FitnessTabFragment.this);

                // The first advance happens 3000 ms after binding.
                handler.postDelayed(autoScrollRunnable, 3000);

            }
        } else {
            UiHelper.hideViews(sponsoredFeedList, sponsoredFeedLayout);
        }

        /*Last WO block binding*/
        if (ftdo.getLastWOName().equals("") && ftdo.getLastSession().equals("")) {
            // The card is hidden only when both the last workout name and the last session are
            // empty.
            UiHelper.hideViews(lastWoLayout);
        } else {
            UiHelper.showViews(lastWoLayout);
            // An empty name hides only the name line; session and date are set regardless.
            if (!ftdo.getLastWOName().equals("")) {
                UiHelper.showViews(lastWoNameText);
                lastWoNameText.setText(ftdo.getLastWOName());
            } else {
                UiHelper.hideViews(lastWoNameText);
            }

            lastWoSessionText.setText(ftdo.getLastSession());
            lastWoDateText.setText(ftdo.getLastWOdate());
        }
        /*Last WO block binding Ends*/
        activitiesList.setNestedScrollingEnabled(false);
        // 1 is LinearLayoutManager.VERTICAL.
        activitiesList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        activitiesList.setAdapter(new FitnessCategoryAdapter(ftdo.getActivities(), getActivity(),
                false, 0, checkInId, clientId, makeSilentCall, performanceFlow, clientName,
                clientType));
        // Blogs are requested only after the home data binds; the SponsoredFeedDO handler below
        // keeps only responses whose screen name is "FitnessTab".
        ApiClient apiClient = new ApiClient(getActivity(), FitnessTabFragment.class.getName());
        ApiClient.apiService
                .getBlogs(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId, "FitnessTab")
                .enqueue(new SponsoredFeedLoggingCallback(apiClient));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(ClientCheckOutDO ccodo) {
        // Dismissed first, so the progress closes even if the state update below throws.
        UiHelper.dismissProgress(getContext());
        try {
            // Clearing the app-wide check-in id and the checkInID argument means the next resume
            // no longer shows the end-workout button.
            AppApplication.checkedInId = "";
            arguments.putString("checkInID", "");
            UiHelper.hideViews(endWorkoutButton);
        } catch (Exception e) {
            Logger.log("Data " + e.getLocalizedMessage());
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onSuccessEvent(SponsoredFeedDO sfdo) {
        try {
            // Feed responses for other screens reach this subscriber too and are dropped here.
            if (!sfdo.getScreenName().equals("FitnessTab"))
                return;

            List<BlogsDO> sList = sfdo.getSponsoredFeed();
            try {
                // An empty list returns before the title is set, and a null list is caught below,
                // so in both cases the blog section keeps its previous state.
                if (sList.size() > 0) {
                    BlogsDO bdo = sList.get(0);
                } else {
                    return;
                }

            } catch (Exception ex) {
                Logger.log(ex.getLocalizedMessage());
                return;
            }

            blogTitleText.setText(sfdo.getFeedTitle());
            bindBlogs(sList);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    public final void bindBlogs(List<BlogsDO> sList) {

        // onSuccessEvent only calls this with a non-empty list; the else branch hides the section
        // for any empty list.
        if (sList.size() > 0) {
            blogsList.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
            blogsList.setAdapter(new SponsoredFeedAdapter(getActivity(), sList, false, 0, clientId, checkInId));
            blogsList.setNestedScrollingEnabled(false);
            UiHelper.showViews(blogsList, blogTitleText);
        } else {
            UiHelper.hideViews(blogsList, blogTitleText);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onError(ErrorResponse response) {
        // Errors from other requesters on the bus are ignored; only those carrying this fragment's
        // class name, the name its ApiClient instances were created with, are handled.
        if (response.getClassName().equals(FitnessTabFragment.class.getName())) {
            UiHelper.showViews(errorLayout);
            UiHelper.hideViews(loaderLayout);
            UiHelper.showSnackbar(containerLayout, "Failed to connect with server!", 0);
        }
    }

    /**
     * Declares no methods; it only marks hosts that onAttach accepts.
     */
    public interface FragmentListener {
    }
}
