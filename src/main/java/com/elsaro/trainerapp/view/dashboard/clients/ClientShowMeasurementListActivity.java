/*
 * Shows one client's measurements in two tabs, a Graph tab and a paged Log tab, and lets the
 * trainer delete log rows. Every request goes through loadMeasurements, whose listMode picks the
 * call: "" fetches a log page, "graph" fetches the graph data, and any other value deletes the
 * measurement whose id is passed. Replies come back as EventBus events, which are received only
 * between onStart and onStop. The handlers then update page, totalCount, loadingPage, graphData
 * and the measurements list, which the scroll listener and tab listener read again. A delete
 * result reloads the log from page 1.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientsShowMeasurementDO;
import com.elsaro.trainerapp.model.clients.ShowMeasurementGraphDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.ActionCallback;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.client.list.MeasurementGraphAdapter;
import app.client.list.MeasurementListAdapter;
import app.fitness.level.MeasurementDeleteListener;
import app.network.callback.ClientRepository;
import app.network.callback.GenericResponseCallback2;
import app.network.callback.MeasurementGraphCallback;

public class ClientShowMeasurementListActivity extends AppCompatActivity implements View.OnClickListener {
    public RelativeLayout mainContainer;
    public TextView headingText, clientNameText, addMeasurementText, reminderText, errorText;
    public LinearLayout addMeasurementLayout;
    public ImageButton backButton;
    public Intent intent;
    public RecyclerView measurementList;
    public NestedScrollView scrollView;
    public SpinKitView loadMoreProgress;
    /**
     * page is the log page last requested, counting from 1, or the one before it after a failed
     * log page request. totalCount is the server total from
     * the last non-empty log response.
     */
    public int page = 1, totalCount;
    /**
     * clientId, clientName and clientType come from the launching intent. pendingDeleteId is set
     * when a row's delete action is tapped and is passed on every later loadMeasurements call.
     * listMode is "" for the log and "graph" for the graph, and any other value makes
     * loadMeasurements delete.
     */
    public String clientId, clientName, clientType, pendingDeleteId = "", listMode = "";
    public MeasurementListAdapter measurementAdapter;
    public MeasurementGraphAdapter graphAdapter;
    public ClientRepository presenter;
    /**
     * Grows as log pages arrive. It is cleared before each reload from page 1 so that pages are
     * not appended twice.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public LinearLayoutManager layoutManager;
    public TabLayout tabLayout;
    /**
     * Holds the last graph reply, so returning to the Graph tab can show it without fetching
     * again.
     */
    public ShowMeasurementGraphDO graphData;
    public RecyclerView measurementGraphList;
    /**
     * Position of the selected tab, kept in step by the tab listener and reselected in onResume.
     * Graph is 0 and Log is 1.
     */
    public int selectedTab;
    /**
     * True only while a request for a log page after the first is pending. It is cleared on a log
     * reply, on an error for this screen and in onResume, and while set it stops the scroll
     * listener from asking for more.
     */
    public boolean loadingPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only in live builds, so the window cannot be captured in screenshots
        // there.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_show_measurement_list);
        // Any exception while wiring views is logged, and the rest of the setup is skipped from
        // that point.
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            clientNameText = (TextView) findViewById(R.id.txtClientName);
            addMeasurementLayout = (LinearLayout) findViewById(R.id.linearAddMeasurement);
            addMeasurementText = (TextView) findViewById(R.id.txtAddMeasurement);
            reminderText = (TextView) findViewById(R.id.txtReminder);
            errorText = (TextView) findViewById(R.id.txtError);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            measurementList = (RecyclerView) findViewById(R.id.recyclerClientShowMeasurement);
            scrollView = findViewById(R.id.scrolling);

            loadMoreProgress = (SpinKitView) findViewById(R.id.loadMoreLoader);

            measurementGraphList = (RecyclerView) findViewById(R.id.measurementGraphRV);

            tabLayout = (TabLayout) findViewById(R.id.tabLayout);

            backButton.setOnClickListener(this);
            addMeasurementText.setOnClickListener(this);
            reminderText.setOnClickListener(this);

            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            clientType = intent.getStringExtra("clientType");

            // OPT clients get no add-measurement row, MPT and GT clients do, and any other type
            // keeps the layout's default visibility.
            if (clientType.equalsIgnoreCase("OPT")) {
                addMeasurementLayout.setVisibility(View.GONE);
            } else if (clientType.equalsIgnoreCase("MPT") || clientType.equalsIgnoreCase("GT")) {
                addMeasurementLayout.setVisibility(View.VISIBLE);
            }

            // Graph is added first, so TabLayout selects it automatically and it sits at position
            // 0. The listener is attached later, so this first selection triggers no load, and
            // onResume does the first fetch.
            tabLayout.addTab(tabLayout.newTab().setText("Graph"));
            tabLayout.addTab(tabLayout.newTab().setText("Log"));

            // The tabs are hidden when the stored trainer id equals this value.
            if (TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "").equalsIgnoreCase("1431")) {
                UiHelper.hideViews(tabLayout);
            }

            selectedTab = tabLayout.getSelectedTabPosition();

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectedTab = tabLayout.getSelectedTabPosition();
                    // Tabs are told apart by their text, not by their position.
                    if (tab.getText().toString().trim().equalsIgnoreCase("Graph")) {
                        UiHelper.hideViews(errorText, measurementList);
                        listMode = "graph";
                        // A cached graph with at least one entry is shown as it is. Otherwise the
                        // graph is requested, and the page value is not used on that path.
                        if (graphData != null && graphData.getMeasurementGraphs().size() > 0) {
                            UiHelper.showViews(measurementGraphList);
                        } else {
                            listMode = "graph";
                            loadMeasurements(clientId, page, listMode, pendingDeleteId);
                        }
                    } else {
                        listMode = "";
                        UiHelper.hideViews(errorText, measurementGraphList);
                        // Loaded log rows are shown again. With none, the log restarts at page 1,
                        // which shows the blocking progress dialog rather than the footer spinner.
                        if (measurements != null && measurements.size() > 0) {
                            UiHelper.showViews(measurementList);
                        } else {
                            measurements.clear();
                            listMode = "";
                            page = 1;
                            loadMeasurements(clientId, page, listMode, pendingDeleteId);
                        }
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
            });

            measurements = new ArrayList<>();
            // The adapter gets the measurements list that the log handler appends to before
            // calling notifyDataSetChanged. Only the three-argument callback does anything: it is
            // the row's delete action.
            measurementAdapter = new MeasurementListAdapter(ClientShowMeasurementListActivity.this, measurements, clientId, clientName, clientType, new DeleteClickHandler() {
                @Override
                public void onItemAction(View v, String status, String value, String percentage, String date, String height, String weight, String bmi, String unit, int position, String savedId) {

                }

                @Override
                public void onItemAction(View v, int pos, String type, int position) {

                }

                @Override
                public void onItemAction(View v, String id, String name) {
                    // The id is stored before the dialog opens, because the delete request reads
                    // it from pendingDeleteId later. The listener is given this handler, whose
                    // activity field leads back to this screen.
                    pendingDeleteId = id;
                    UiHelper.showOptionsConfirmDialog(ClientShowMeasurementListActivity.this, "Are you sure you want to delete this measurement?", "Delete", "Yes", "No", new MeasurementDeleteListener(this), true, false);
                }

                @Override
                public void onItemAction(View v, String name, String id, boolean isAdded) {

                }
            });
            measurementList.setAdapter(measurementAdapter);
            // The value 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
            layoutManager = new LinearLayoutManager(ClientShowMeasurementListActivity.this, 1, false);
            measurementList.setLayoutManager(layoutManager);
            measurementList.setHasFixedSize(true);
            UiHelper.applyBoldFont(ClientShowMeasurementListActivity.this,  headingText, clientNameText, addMeasurementText, reminderText);

            // Loads the next page once the list is scrolled down to its end
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Measures the last child of the scroll view, which is its content.
                    View view = v.getChildAt(v.getChildCount() - 1);
                    // Fires only when scrolling downward and at the bottom. For example, with
                    // content 3000 px tall and a viewport of 1000 px, any downward scroll to
                    // scrollY 2000 or more counts.
                    if (view != null && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() && scrollY > oldScrollY) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                        // Requests another page only while no page request is pending, fewer than
                        // totalCount items are loaded and the last loaded item is on screen. For
                        // example, with totalCount 25, having 20 loaded asks for page 2, but having
                        // 25 loaded stops.
                        if (!loadingPage && totalItemCount < totalCount && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            listMode = "";
                            page = page + 1;
                            loadMeasurements(clientId, page, listMode, pendingDeleteId);
                        }
                    }

                }
            });

            // While this flag is set, the reminder link and the tabs are hidden.
            if (AppApplication.isRunning) {
                UiHelper.hideViews(reminderText, tabLayout);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds a new ClientRepository on every call, and the callbacks are created from it. Results
     * are not returned here; they arrive later as EventBus events. Page 1 shows a blocking dialog,
     * while later pages show only the footer spinner and set loadingPage.
     */
    public final void loadMeasurements(String clientId, int page, String listMode, String measurementId) {
        try {
            errorText.setVisibility(View.GONE);
            presenter = new ClientRepository(ClientShowMeasurementListActivity.this);
            if (listMode.equalsIgnoreCase("")) {
                if (page == 1) {
                    UiHelper.showProgressDialog(ClientShowMeasurementListActivity.this, "Please wait...", true);
                    presenter.loadClientMeasurement(clientId, page);
                } else {
                    // Set before the call, so a second scroll event cannot ask for the same page
                    // again while this one is pending.
                    loadingPage = true;
                    loadMoreProgress.setVisibility(View.VISIBLE);
                    presenter.loadClientMeasurement(clientId, page);
                }
            } else if (listMode.equalsIgnoreCase("graph")) {
                UiHelper.showProgressDialog(ClientShowMeasurementListActivity.this, "Please wait...", true);
                // Graph and delete requests use the static clientApi with the shared API key. The
                // graph call takes only the client id, and the delete call takes only the
                // measurement id.
                ClientRepository.clientApi.showMeasurementGraph(AppConstants.apiKey, "application/x-www-form-urlencoded", clientId).enqueue(new MeasurementGraphCallback(presenter));
            } else {
                UiHelper.showProgressDialog(ClientShowMeasurementListActivity.this, "Please wait...", true);
                ClientRepository.clientApi.deleteMeasurement(AppConstants.apiKey, "application/x-www-form-urlencoded", measurementId).enqueue(new GenericResponseCallback2(presenter));
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so that a page request left pending before leaving the screen cannot block
        // paging forever.
        loadingPage = false;
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTab);
        // Selecting an already selected tab calls onTabReselected, which does nothing. That is why
        // this method starts the load itself instead of relying on onTabSelected.
        tab.select();
        if (tab.getText().toString().equalsIgnoreCase("Log")) {
            UiHelper.hideViews(measurementGraphList);
            measurements.clear();
            listMode = "";
            page = 1;
            loadMeasurements(clientId, page, listMode, pendingDeleteId);
        } else {
            listMode = "graph";
            loadMeasurements(clientId, page, listMode, pendingDeleteId);
            UiHelper.hideViews(measurementList);
            UiHelper.showViews(measurementGraphList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtAddMeasurement:
                // The name passed on is read from the header text, which is filled only after a
                // reply has arrived.
                intent = new Intent(ClientShowMeasurementListActivity.this, ClientAddMeasurementActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                intent.putExtra("mode", "addMeasurement");
                startActivity(intent);
                break;
            case R.id.txtReminder:
                intent = new Intent(ClientShowMeasurementListActivity.this, ClientMeasurementReminderActivity.class);
                intent.putExtra("clientId", clientId);
                intent.putExtra("clientName", clientNameText.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(ClientShowMeasurementListActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the start/stop lifecycle, so replies that arrive while the screen
        // is stopped never reach it. onResume reloads to make up for this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ShowMeasurementGraphDO response) {
        UiHelper.dismissProgress(ClientShowMeasurementListActivity.this);
        try {
            graphData = response;
            clientNameText.setText(clientName);
            if (response.getMeasurementGraphs().size() > 0) {
                UiHelper.hideViews(errorText, measurementList);
                UiHelper.showViews(measurementGraphList);
                graphAdapter = new MeasurementGraphAdapter(ClientShowMeasurementListActivity.this, response.getMeasurementGraphs());
                measurementGraphList.setLayoutManager(new LinearLayoutManager(ClientShowMeasurementListActivity.this, 1, false));
                // Nested scrolling is turned off so that the outer NestedScrollView handles
                // scrolling for the graph list.
                measurementGraphList.setNestedScrollingEnabled(false);
                measurementGraphList.setHasFixedSize(true);
                measurementGraphList.setAdapter(graphAdapter);


            } else {
                errorText.setText("No data found");
                UiHelper.showViews(errorText);
                UiHelper.hideViews(measurementGraphList, measurementList);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ClientsShowMeasurementDO response) {
        loadingPage = false;
        if (page == 1) {
            UiHelper.dismissProgress(ClientShowMeasurementListActivity.this);
        } else {
            loadMoreProgress.setVisibility(View.GONE);
        }
        try {
            if (response.getClientMeasurementsArrayList().size() != 0) {
                clientNameText.setText(clientName);
                UiHelper.showViews(measurementList);
                // The total arrives as a string. A value that is not a number throws here, before
                // any row is added, and the page's rows are then dropped and only logged.
                totalCount = Integer.parseInt(response.getTotalCount());
                for (int i = 0; i < response.getClientMeasurementsArrayList().size(); i++) {
                    measurements.add(response.getClientMeasurementsArrayList().get(i));
                }
                measurementAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 means the client has no measurements. An empty later page only
                // keeps the error text hidden and leaves totalCount unchanged.
                if (page == 1) {
                    clientNameText.setText(clientName);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("Measurement Not Available.");
                    measurementAdapter.notifyDataSetChanged();
                } else {
                    clientNameText.setText(clientName);
                    errorText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void errorResponse(ErrorResponse brdo) {

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are shared across screens, so only those tagged with this class are
        // handled. Retry repeats the request with the current mode and pending id, and the
        // failed page.
        if (errorResponse.getClassName().equals(ClientShowMeasurementListActivity.class.getName())) {
            UiHelper.dismissProgress(ClientShowMeasurementListActivity.this);
            // Copied into a final local so the retry click can tell whether a later page failed.
            // For example, if page 3 fails, page drops back to 2, and RETRY raises it to 3 again
            // before loading.
            final boolean pageFailed = loadingPage;
            if (pageFailed) {
                loadingPage = false;
                loadMoreProgress.setVisibility(View.GONE);
                page = page - 1;
            }
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pageFailed) {
                        page = page + 1;
                    }
                    loadMeasurements(clientId, page, listMode, pendingDeleteId);
                }
            });
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        try {
            measurements.clear();
            listMode = "";
            page = 1;
            loadMeasurements(clientId, page, listMode, pendingDeleteId);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /** The row callback whose delete confirm reaches back to this screen. */
    public abstract class DeleteClickHandler implements ActionCallback {
        /**
         * Gives code that holds only the row callback, such as the MeasurementDeleteListener built
         * from it, a way to reach this activity.
         */
        public final ClientShowMeasurementListActivity activity = ClientShowMeasurementListActivity.this;
    }
}
