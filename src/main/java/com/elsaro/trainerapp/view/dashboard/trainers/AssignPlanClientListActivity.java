/*
 * Shows, page by page, the clients assigned to one workout or diet plan, where the plan id, plan
 * name and screen type come from the launching Intent. onResume empties the list and calls
 * loadClients for page 1. That call shows a progress indicator and asks TrainerBO for the page.
 * The screen listens on the default EventBus, registered from onStart to onStop: each
 * AssignPlanClientListDO is appended through showClients and sets the server-reported total, and
 * an ErrorResponse for this class offers a retry. The scroll listener compares loaded rows with
 * that total to request the next page, and loadingPage keeps two page requests from overlapping.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.AssignPlanClientListDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.ui.adapters.ClientListAdapter;

public class AssignPlanClientListActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public ImageButton backButton;
    public TextView screenHeading;
    public TextView noClientText;
    public RelativeLayout mainContainer;
    /**
     * One-based page of the latest request; onResume resets it to 1 and the scroll listener
     * increments it.
     */
    public int pageNumber = 1;
    /**
     * Total reported by the last non-empty response; while it is 0 the scroll listener never
     * requests another page.
     */
    public int totalClients;
    public ClientListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so it is mutated in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public ArrayList<AssignPlanClientListDO.ClientList> clients;
    public LinearLayoutManager layoutManager;
    public String planId;
    public String screenType;
    public NestedScrollView scrollView;
    public TextView planNameText;
    public String planName;
    public SpinKitView loadMoreLoader;
    /**
     * True from issuing a request until its success event or matching error event; the scroll
     * listener requests nothing while it is set.
     */
    public boolean loadingPage;

    /**
     * The indicator is chosen from the field pageNumber while the page sent is the argument; every
     * caller in this class passes the field, so both agree. If building TrainerBO or the request
     * throws, the flag is cleared so a later scroll can try again.
     */
    public final void loadClients(String planId, String screenType, int pageNumber) {
        try {
            TrainerBO trainerBO = new TrainerBO(this);
            // Page 1 gets a blocking dialog because the list is empty; later pages show only the
            // small loader so loaded rows stay usable.
            if (this.pageNumber == 1) {
                UiHelper.showProgressDialog(this, "Please wait...", true);
            } else {
                loadMoreLoader.setVisibility(View.VISIBLE);
            }
            // Set before the request so a scroll event arriving meanwhile cannot start the same
            // page twice.
            loadingPage = true;
            trainerBO.loadAssignClientPlans(planId, screenType, pageNumber);
        } catch (Exception e) {
            loadingPage = false;
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps screenshots and the recent-apps preview blank on live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_assign_plan_client_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            scrollView = findViewById(R.id.scrolling);
            screenHeading = findViewById(R.id.txtScreenHeading);
            planNameText = findViewById(R.id.txtPlanName);
            noClientText = findViewById(R.id.txtNoFound);
            recyclerView = findViewById(R.id.recyclerAssignClient);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            backButton.setOnClickListener(this);

            planId = getIntent().getStringExtra("planId");
            screenType = getIntent().getStringExtra("screenType");
            planName = getIntent().getStringExtra("planName");

            // Matching is case-insensitive; any value other than "Workout" or "Diet" leaves the
            // layout's own heading text.
            if (screenType.equalsIgnoreCase("Workout")) {
                screenHeading.setText(getResources().getString(R.string.lbl_workout_plan_clients));
            } else if (screenType.equalsIgnoreCase("Diet")) {
                screenHeading.setText("Diet plan clients");
            }

            planNameText.setText("Plan Name : " + planName);

            clients = new ArrayList<>();
            adapter = new ClientListAdapter(this, clients);
            recyclerView.setAdapter(adapter);
            layoutManager = new LinearLayoutManager(AssignPlanClientListActivity.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The bottom is reached when scrollY equals the last child's height minus the
                    // viewport height; for example 2400 px of content in an 1800 px viewport gives
                    // 600.
                    View lastChild = view.getChildAt(view.getChildCount() - 1);
                    // Load the next page once the bottom of the content is reached while scrolling down
                    if (lastChild != null && (scrollY >= (lastChild.getMeasuredHeight() - view.getMeasuredHeight())) && scrollY > oldScrollY) {
                        int offSet = layoutManager.getChildCount();
                        int total = layoutManager.getItemCount();
                        // Despite its name this holds the position of the first visible item,
                        // which is added to the number of laid-out rows below.
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // Example: 20 rows loaded of totalClients 45, first visible position 10
                        // and 10 rows laid out gives 10 + 10 >= 20, so page 2 is requested; once
                        // 45 are loaded, total < totalClients fails.
                        if (!loadingPage && total < totalClients && (visibleItemCount + offSet) >= total) {
                            pageNumber = pageNumber + 1;
                            loadClients(planId, screenType, pageNumber);
                        }
                    }
                }
            });

            UiHelper.applyBoldFont(this, screenHeading, planNameText);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen discards the loaded pages and starts again from page 1.
        clients.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        loadClients(planId, screenType, pageNumber);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register in onStart and unregister in onStop, so this screen receives no events posted
        // while it is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any dialog still shown so it does not outlive this activity.
        UiHelper.dismissProgress(this);
    }

    public final void showClients(AssignPlanClientListDO assignPlanClientListDO) {
        try {
            // Rows are only ever appended; an empty response on any page swaps the list for the
            // no-client text.
            if (assignPlanClientListDO.getClientList().size() != 0) {
                UiHelper.hideViews(noClientText);
                UiHelper.showViews(recyclerView);
                for (int i = 0; i < assignPlanClientListDO.getClientList().size(); i++) {
                    clients.add(assignPlanClientListDO.getClientList().get(i));
                }
                adapter.notifyDataSetChanged();
                // The total arrives as a string; a non-numeric value throws after the rows were
                // appended, and the catch keeps the previous total.
                totalClients = Integer.parseInt(assignPlanClientListDO.getTotalClient());
            } else {
                noClientText.setText("No client found.");
                UiHelper.showViews(noClientText);
                UiHelper.hideViews(recyclerView);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> callback) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(AssignPlanClientListDO assignPlanClientListDO) {
        // The flag and both indicators are cleared before rendering, so an exception inside
        // showClients cannot leave paging blocked.
        loadingPage = false;
        UiHelper.dismissProgress(this);
        loadMoreLoader.setVisibility(View.GONE);
        try {
            showClients(assignPlanClientListDO);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Only errors tagged with this class's name are handled; RETRY asks again for the current
        // pageNumber, the page that failed.
        if (error.getClassName().equals(AssignPlanClientListActivity.class.getName())) {
            loadingPage = false;
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", view -> loadClients(planId, screenType, pageNumber));
        }
    }
}
