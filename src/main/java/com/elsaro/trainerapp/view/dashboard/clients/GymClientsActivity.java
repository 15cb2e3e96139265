/*
 * Shows a trainer's gym clients as a paged, searchable list and, when opened to assign a diet or
 * workout plan, lets the trainer pick clients and submit the assignment. Every list load goes
 * through loadClients, which cancels any pending list call before requesting a page. Results come
 * back as EventBus events, so the activity only receives them between onStart and onStop. A
 * ClientGymListDO event goes to showClients, which appends rows and records the paging totals. A
 * BaseResponseDO event confirms an assignment, and an ErrorResponse event offers a retry with the
 * current search, page, filter and type.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.ClientGymListDO;
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.elsaro.trainerapp.network.RetrofitClient;
import app.common.ActionCallback;
import app.common.Logger;
import app.common.UiHelper;
import app.fitness.level.ClientSelectFiveListener;
import app.fitness.level.ClientSelectFourListener;
import app.fitness.level.ClientSelectOneListener;
import app.fitness.level.ClientSelectSixListener;
import app.fitness.level.ClientSelectThreeListener;
import app.fitness.level.ClientSelectTwoListener;
import app.fitness.level.ClientSelectZeroListener;
import app.fitness.level.ClientSelectionSubmitListener;
import app.fitness.level.DialogDismissListener;
import app.fitness.level.GymClientsFilterListener;
import app.fitness.level.GymClientsSearchClickListener;
import app.client.list.FilterListAdapter;
import app.client.list.ClientProfileAdapter;
import app.network.callback.ClientRepository;
import app.trainer.api.DietPlanRepository;
import app.trainer.api.WorkoutApi;

/**
 * Single click handler for the back, filter, reset-filter and assign views; the search box, radio
 * group and scroll view each get their own listener in onCreate.
 */
public class GymClientsActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView screenHeading, filterButton, noFoundText, lblSelectedFilter, lblSelectAction, txtSelectedFilterValue, resetFilterButton;
    public Button assignButton;
    public EditText searchEditText;
    public ClientProfileAdapter clientsAdapter;
    public RecyclerView clientsRecycler;
    public ImageButton backButton;
    public AlertDialog filterDialog;
    public LinearLayoutManager layoutManager;
    public NestedScrollView scrollView;
    public RelativeLayout mainContainer, selectedFilterLayout;
    public TextInputLayout searchLayout;
    public SpinKitView loadMoreLoader;
    public LinearLayout clientTypeLayout;
    public RadioGroup clientTypeGroup;
    public RadioButton allClientsRadio, gtClientsRadio, ptClientsRadio;

    //    string variable declaration
    public String screenType;
    /**
     * assignType picks what loadClients does: empty means a normal list load, "search" clears the
     * list first, and "assignDiet" or "assignWorkout" sends an assignment and also chooses which
     * success dialog appears. listType is "Assigned" on the assign screens and "Search" on the
     * home screen. selectedIds holds the comma-joined ids reported by the adapter callback.
     */
    public String assignType = "", listType = "", selectedIds = "", planId = "", workoutPlanDays = "";
    public String searchText = "", filter = "";
    /**
     * Starts empty and nothing in this activity assigns it, yet it is passed to every list load
     * and as the third argument of the workout assignment.
     */
    public String sortKey = "";
    /**
     * Client type code sent with each load: "ALL", "GT" or "MPT", set by the radio group.
     */
    public String clientType = "ALL";

    //    int variable declaration
    public int page = 1;
    /**
     * totalCount is the server's total for the current query and stops paging once that many rows
     * are loaded. maxAssignCount is parsed from the response and handed to the adapter when the
     * adapter is created.
     */
    public int totalCount, maxAssignCount;

    //    ArrayList declaration
    public ArrayList<ClientGymListDO.GymClient> clients;
    /**
     * Both lists are cleared and rebuilt each time the workout-days dialog opens, so they hold
     * only that dialog's state.
     */
    public ArrayList<String> dayNames = new ArrayList<>();
    public ArrayList<Integer> selectedDays = new ArrayList<>();
    /**
     * Filled from the first page of each response and shown as the options of the filter dialog.
     */
    public ArrayList<ClientsListDO.SortList> sortList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds, FLAG_SECURE keeps this screen out of screenshots and non-secure
        // displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_gym_clients);
        try {

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            screenHeading = findViewById(R.id.txtScreenHeading);
            searchEditText = findViewById(R.id.etClientName);
            filterButton = findViewById(R.id.txtFilter);
            noFoundText = findViewById(R.id.txtNoFound);
            clientsRecycler = findViewById(R.id.recyclerClientProfile);
            searchLayout = findViewById(R.id.txtSearch);
            selectedFilterLayout = findViewById(R.id.relativeSelectedFilter);
            txtSelectedFilterValue = findViewById(R.id.txtSelectedFilterValue);
            lblSelectedFilter = findViewById(R.id.txtSelectedFilter);
            resetFilterButton = findViewById(R.id.txtResetFilter);
            lblSelectAction = findViewById(R.id.lblAssignClient);
            scrollView = findViewById(R.id.scrolling);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            assignButton = findViewById(R.id.btnAssign);
            clientTypeLayout = findViewById(R.id.linearClientType);
            clientTypeGroup = findViewById(R.id.rgClientType);
            allClientsRadio = findViewById(R.id.rbAllClients);
            gtClientsRadio = findViewById(R.id.rbGtClients);
            ptClientsRadio = findViewById(R.id.rbPtClients);

            screenType = getIntent().getStringExtra("screenType");

            // screenType comes from the intent and selects one of three setups. The two assign
            // screens read the planId extra and keep the assign button hidden until a client is
            // selected. The home screen reads a filter code instead.
            if (screenType.equalsIgnoreCase("assignDiet")) {

                planId = getIntent().getStringExtra("planId");
                listType = "Assigned";
                screenHeading.setText("Assign Diet Plan");
                assignButton.setText("Assign Diet Plan");
                assignButton.setVisibility(View.GONE);

            } else if (screenType.equalsIgnoreCase("assignWorkout")) {

                planId = getIntent().getStringExtra("planId");
                workoutPlanDays = getIntent().getStringExtra("workoutPlanDays");
                listType = "Assigned";
                screenHeading.setText(getResources().getString(R.string.lbl_assign_workout_plan));
                assignButton.setText(getResources().getString(R.string.lbl_assign_workout_plan));
                assignButton.setVisibility(View.GONE);

            } else if (screenType.equalsIgnoreCase("home")) {

                filter = getIntent().getStringExtra("filter");

                listType = "Search";
                screenHeading.setText("Gym Clients");
                assignButton.setVisibility(View.GONE);

                // Maps the home screen's filter code to a label. For example, "EX" shows "Showing
                // only Expire". showClients reveals the label's layout once data arrives, because
                // filter is non-empty.
                if (!filter.equalsIgnoreCase("")) {

                    if (filter.equalsIgnoreCase("AC"))
                        lblSelectedFilter.setText("Showing only Active");
                    else if (filter.equalsIgnoreCase("EX"))
                        lblSelectedFilter.setText("Showing only Expire");
                    else if (filter.equalsIgnoreCase("ABT_END"))
                        lblSelectedFilter.setText("Showing only About to End");
                }
            }

            backButton.setOnClickListener(this);
            filterButton.setOnClickListener(this);
            resetFilterButton.setOnClickListener(this);
            assignButton.setOnClickListener(this);

            // The first load uses page 1 and an empty assignType, so a blocking progress dialog is
            // shown while it runs.
            assignType = "";
            loadClients(searchText, page, filter, "", listType, selectedIds, planId, sortKey, clientType);

            clients = new ArrayList<>();

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (v.getChildAt(v.getChildCount() - 1) != null) {

                        // Fires only when the user scrolls downward and reaches the bottom of the
                        // content. For example, with content 3000 px tall in a 1200 px viewport,
                        // the check passes once scrollY reaches 1800.
                        if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                            int visibleItemCount = layoutManager.getChildCount();
                            int totalItemCount = layoutManager.getItemCount();
                            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                            // The next page is requested only while fewer than totalCount
                            // items are loaded. For example, with totalCount 40 and 20 loaded, 20
                            // < 40, so page 2 is fetched.
                            if (loadMoreLoader.getVisibility() != View.VISIBLE && totalItemCount < totalCount && (visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                page++;
                                assignType = "";
                                loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                            }
                        }
                    }
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Search runs for an empty box or for two or more characters. A single
                    // character returns early and leaves the list and searchText as they were. For
                    // example, typing "J" does nothing, and "Jo" clears the list and loads page 1
                    // for "Jo".
                    if (s.length() >= 2) {
                        clients.clear();
                        if (clientsAdapter != null) {
                            clientsAdapter.notifyDataSetChanged();
                        }
                    } else if (s.length() == 0) {
                        clients.clear();
                        if (clientsAdapter != null) {
                            clientsAdapter.notifyDataSetChanged();
                        }
                    } else {
                        return;
                    }
                    // Page is reset before the request so the new results start a fresh list
                    // rather than being appended as a later page.
                    page = 1;
                    searchText = s.toString();

                    assignType = "";

                    loadClients(String.valueOf(searchText), page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            clientTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    assignType = "";
                    // Each radio choice clears the list, resets to page 1 and reloads with its
                    // type code. Any other id falls back to "ALL" and checks the all-clients
                    // radio.
                    switch (checkedId) {
                        case R.id.rbAllClients:
                            clients.clear();
                            if (clientsAdapter != null) {
                                clientsAdapter.notifyDataSetChanged();
                            }
                            page = 1;
                            clientType = "ALL";

                            loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                            break;
                        case R.id.rbGtClients:
                            clients.clear();
                            if (clientsAdapter != null) {
                                clientsAdapter.notifyDataSetChanged();
                            }
                            page = 1;
                            clientType = "GT";

                            loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                            break;
                        case R.id.rbPtClients:
                            clients.clear();
                            if (clientsAdapter != null) {
                                clientsAdapter.notifyDataSetChanged();
                            }
                            page = 1;
                            clientType = "MPT";

                            loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                            break;

                        default:
                            clients.clear();
                            if (clientsAdapter != null) {
                                clientsAdapter.notifyDataSetChanged();
                            }
                            page = 1;
                            clientType = "ALL";
                            allClientsRadio.setChecked(true);
                            loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);

                            break;
                    }

                }
            });

            UiHelper.applyBoldFont(this, screenHeading, filterButton, resetFilterButton, assignButton);
            UiHelper.applyLightFont(this, lblSelectAction);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Either requests a page of gym clients or, for an assign type, submits the assignment
     * instead. Whatever the branch, the pending list call held in ClientRepository.gymClientCall
     * is cancelled first, so only the newest list request can deliver results. Page 1 shows a
     * blocking progress dialog, while later pages show the inline loadMoreLoader.
     */
    public final void loadClients(String searchText, int page, String filter, String assignType, String listType, String selectedIds, String planId, String sortKey, String clientType) {
        try {
            ClientRepository repository = new ClientRepository(this);
            if (ClientRepository.gymClientCall != null) {
                ClientRepository.gymClientCall.cancel();
                ClientRepository.gymClientCall = null;
            }
            // The empty assignType path is the normal load. The UI only signals progress here, and
            // the request itself is made at the end of the method.
            if (assignType.equalsIgnoreCase("")) {
                if (page == 1)
                    UiHelper.showProgressDialog(this, "Please wait...", true);
                else {
                    loadMoreLoader.setVisibility(View.VISIBLE);
                }
            } else {
                // "search" cancels every call on the shared OkHttp dispatcher, not just the list
                // call, and clears the list when starting from page 1 before loading.
                if (assignType.equalsIgnoreCase("search")) {
                    new ClientRepository(this);
                    RetrofitClient.httpClient.dispatcher().cancelAll();

                    if (page == 1) {
                        clients.clear();
                        if (clientsAdapter != null)
                            clientsAdapter.notifyDataSetChanged();
                    } else {
                        loadMoreLoader.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Diet plans are assigned to the selected clients for all seven days. The
                    // assign paths return before loadGymClients, so no list reload happens. Any
                    // other non-empty assignType also returns without loading.
                    if (assignType.equalsIgnoreCase("assignDiet")) {
                        DietPlanRepository plan = new DietPlanRepository(this);
                        plan.assignPlan(selectedIds, planId, "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday");

                        return;
                    } else if (assignType.equalsIgnoreCase("assignWorkout")) {
                        WorkoutApi plan = new WorkoutApi(this);
                        plan.loadAssignWorkoutPlan(selectedIds, planId, sortKey);
                    }
                    return;
                }
            }

            repository.loadGymClients(searchText, page, filter, listType, clientType);
        } catch (Exception w) {
            Logger.log(w.getLocalizedMessage());
        }
    }

    /**
     * Renders one response page. It records the assign limit and total count, refreshes the filter
     * options on page 1, and appends the page's clients to the shared list that the adapter
     * displays. A non-numeric count string throws from parseInt, which is caught below and skips
     * the rest of the rendering.
     */
    public final void showClients(ClientGymListDO gymList) {
        try {
            searchLayout.setVisibility(View.VISIBLE);

            maxAssignCount = Integer.parseInt(gymList.getAssignMemberPlanCount());

            // The limit label appears only on the assign screens and only for a positive count.
            if (maxAssignCount > 0) {
                if (screenType.equalsIgnoreCase("assignWorkout") || screenType.equalsIgnoreCase("assignDiet")) {
                    lblSelectAction.setText("You can select maximum " + maxAssignCount + " clients.");
                    lblSelectAction.setVisibility(View.VISIBLE);
                }
            }


            if (!filter.equalsIgnoreCase(""))
                selectedFilterLayout.setVisibility(View.VISIBLE);

            // Filter options are taken only from the first page. If that page has none, the filter
            // button is hidden.
            if (page == 1) {
                if (gymList.getSortList() != null && gymList.getSortList().size() > 0) {
                    sortList.clear();
                    for (int i = 0; i < gymList.getSortList().size(); i++)
                        sortList.add(gymList.getSortList().get(i));
                } else {
                    UiHelper.hideViews(filterButton);
                }
            }
            totalCount = Integer.parseInt(gymList.getTotalCount());

            // Rows are appended, never replaced. Resets elsewhere clear clients before asking for
            // page 1, which keeps later pages from duplicating earlier ones.
            if (gymList.getGymClient().size() != 0) {

                for (int i = 0; i < gymList.getGymClient().size(); i++)
                    clients.add(gymList.getGymClient().get(i));


                // The adapter and layout manager are created once, on the first non-empty page.
                // Later pages just notify the same adapter. The scroll listener relies on
                // layoutManager being set here.
                if (clientsRecycler.getAdapter() == null) {
                    clientsAdapter = new ClientProfileAdapter(this, clients, screenType, maxAssignCount, new ActionCallback() {
                        @Override
                        public void onItemAction(View v, int position, String id, int selectedCount) {

                        }

                        @Override
                        public void onItemAction(View v, String id, String schedule, boolean remove) {

                        }

                        @Override
                        public void onItemAction(View v, String vendorId, String reference, String masterAmount, String discount, String formattedChargedAmount,
                                                  String paymentType, String itemNo, String durationDay, int selectedCount, String discountType) {

                        }

                        // The adapter reports the selection as a list-style string plus a count.
                        // The brackets are stripped and ", " is joined to ",". For example, "[12,
                        // 34]" becomes "12,34", which is then used as the client ids for the
                        // assignment.
                        @Override
                        public void onItemAction(View v, String selectedId, String selectedCount) {

                            int count = Integer.parseInt(selectedCount);
                            GymClientsActivity.this.selectedIds = selectedId.replace("[", "").replace("]", "").replace(", ", ",").trim();

                            // The assign button is shown while at least one client is selected
                            // and hidden otherwise.
                            if (count != 0) {
                                UiHelper.showViews(assignButton);
                            } else {
                                UiHelper.hideViews(assignButton);
                            }
                        }
                    });
                    clientsRecycler.setAdapter(clientsAdapter);
                    layoutManager = new LinearLayoutManager(GymClientsActivity.this, 1, false);
                    clientsRecycler.setLayoutManager(layoutManager);
                    clientsRecycler.setHasFixedSize(true);
                    clientsRecycler.setNestedScrollingEnabled(false);
                }
                clientsAdapter.notifyDataSetChanged();
                clientsRecycler.setVisibility(View.VISIBLE);
                noFoundText.setVisibility(View.GONE);

            } else {
                // An empty page 1 replaces the list with the "No Client found" text. An empty
                // later page leaves the rows already loaded. The adapter may not exist yet, hence
                // the inner catch.
                if (page == 1) {
                    clientsRecycler.setVisibility(View.GONE);
                    noFoundText.setVisibility(View.VISIBLE);
                    noFoundText.setText("No Client found");
                }
                try {
                    clientsAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
            }
        } catch (Exception r) {
            Logger.log(r.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(List<Object> planList) {
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onSuccessEvent(ClientGymListDO clientGymListDo) {
        UiHelper.dismissProgress(this);
        loadMoreLoader.setVisibility(View.GONE);
        try {
            showClients(clientGymListDo);
        } catch (Exception w) {
            Logger.log(w.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO weightDO) {
        try {
            if (assignType.equalsIgnoreCase("assignDiet")) {
                UiHelper.showOptionsConfirmDialog(this, "Diet plan assigned successfully!", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, true, false);
            } else if (assignType.equalsIgnoreCase("assignWorkout")) {
                UiHelper.showOptionsConfirmDialog(this, getResources().getString(R.string.lbl_assigned_successfully_workout_plan), "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, true, false);
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        // Errors are filtered to those tagged with this activity's class name. The cancel and
        // socket-closed messages are skipped because loadClients cancels calls itself, and those
        // cancellations should not show a retry. RETRY re-runs loadClients with the current
        // fields, so a failed assignment is resubmitted rather than reloaded.
        if (event.getClassName().equals(GymClientsActivity.class.getName())) {
            if (!event.getMessage().equalsIgnoreCase("Canceled") && !event.getMessage().equalsIgnoreCase("Socket closed") && !event.getMessage().equalsIgnoreCase("Socket is closed")) {
                UiHelper.dismissProgress(this);
                loadMoreLoader.setVisibility(View.GONE);
                UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadClients(searchText, page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                    }
                });
            }
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so events posted while the activity is
        // stopped are not delivered here.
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
        // Closes any progress dialog still showing so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            // A diet plan is assigned straight away through loadClients. A workout plan first
            // opens a day-picker dialog and passes the selected ids, the planId (as memberId) and
            // the plan days to the Done listener.
            case R.id.btnAssign:
                if (screenType.equalsIgnoreCase("assignDiet")) {
                    assignType = screenType;
                    loadClients(searchEditText.getText().toString(), page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                } else if (screenType.equalsIgnoreCase("assignWorkout")) {
                    assignType = screenType;
                    String clientIds = this.selectedIds;
                    String memberId = planId;
                    String days = workoutPlanDays;

                    try {
                        // The day lists are cleared before they are rebuilt, so reopening the
                        // dialog does not pile up entries from an earlier attempt.
                        selectedDays.clear();
                        dayNames.clear();
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View layoutView = layoutInflater.inflate(R.layout.custom_select_workout_days, null);
                        builder.setView(layoutView);
                        // Not cancelable, so the back key and outside taps do not close it. Only
                        // the Done and Cancel listeners receive the dialog.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        RelativeLayout mainView = (RelativeLayout) layoutView.findViewById(R.id.mainView);
                        TextView txtMonday = (TextView) layoutView.findViewById(R.id.txtMonday);
                        CheckBox chkMonday = (CheckBox) layoutView.findViewById(R.id.chkMonday);
                        TextView txtTuesday = (TextView) layoutView.findViewById(R.id.txtTuesday);
                        CheckBox chkTuesday = (CheckBox) layoutView.findViewById(R.id.chkTuesday);
                        TextView txtWednesday = (TextView) layoutView.findViewById(R.id.txtWednesday);
                        CheckBox chkWednesday = (CheckBox) layoutView.findViewById(R.id.chkWednesdsday);
                        TextView txtThursday = (TextView) layoutView.findViewById(R.id.txtThursday);
                        CheckBox chkThursday = (CheckBox) layoutView.findViewById(R.id.chkThursday);
                        TextView txtFriday = (TextView) layoutView.findViewById(R.id.txtFriday);
                        CheckBox chkFriday = (CheckBox) layoutView.findViewById(R.id.chkFriday);
                        TextView txtSaturday = (TextView) layoutView.findViewById(R.id.txtSatudrday);
                        CheckBox chkSturday = (CheckBox) layoutView.findViewById(R.id.chkSaturday);
                        TextView txtSunday = (TextView) layoutView.findViewById(R.id.txtSunday);
                        CheckBox chkSunday = (CheckBox) layoutView.findViewById(R.id.chkSunday);
                        TextView txtDone = layoutView.findViewById(R.id.txtDone);
                        TextView txtCancel = (TextView) layoutView.findViewById(R.id.txtCancel);

                        // dayNames runs Monday to Sunday at indices 0 to 6, the same order as the
                        // Zero to Six listeners attached to the Monday to Sunday checkboxes below.
                        dayNames.add("Mon");
                        dayNames.add("Tue");
                        dayNames.add("Wed");
                        dayNames.add("Thu");
                        dayNames.add("Fri");
                        dayNames.add("Sat");
                        dayNames.add("Sun");

                        chkMonday.setOnCheckedChangeListener(new ClientSelectZeroListener(this, chkMonday));
                        chkTuesday.setOnCheckedChangeListener(new ClientSelectOneListener(this, chkTuesday));
                        chkWednesday.setOnCheckedChangeListener(new ClientSelectTwoListener(this, chkWednesday));
                        chkThursday.setOnCheckedChangeListener(new ClientSelectThreeListener(this, chkThursday));
                        chkFriday.setOnCheckedChangeListener(new ClientSelectFourListener(this, chkFriday));
                        chkSturday.setOnCheckedChangeListener(new ClientSelectFiveListener(this, chkSturday));
                        chkSunday.setOnCheckedChangeListener(new ClientSelectSixListener(this, chkSunday));

                        txtDone.setOnClickListener(new ClientSelectionSubmitListener(this, days, dialog, clientIds, memberId, mainView));

                        txtCancel.setOnClickListener(new DialogDismissListener(this, dialog));

                        dialog.show();
                    } catch (Exception e) {
                        Logger.log(e.getLocalizedMessage());
                    }
                }
                break;

            case R.id.txtFilter:

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View layoutView = layoutInflater.inflate(R.layout.custom_dialog_recycler_view, null);
                    builder.setView(layoutView);
                    builder.setCancelable(true);
                    // Kept in the filterDialog field rather than a local variable, and built from
                    // the sortList captured on page 1. GymClientsFilterListener receives this
                    // activity.
                    filterDialog = builder.create();
                    RecyclerView filterRecycler = layoutView.findViewById(R.id.recyclerviewCustom);
                    TextView sortHeading = layoutView.findViewById(R.id.txtHeading);
                    TextView cancelBtn = layoutView.findViewById(R.id.txtCancel);
                    FilterListAdapter adapter = new FilterListAdapter(this, sortList, new GymClientsFilterListener(this));

                    sortHeading.setText("Select Filter");
                    filterRecycler.setLayoutManager(new LinearLayoutManager(GymClientsActivity.this, 1, false));
                    filterRecycler.setHasFixedSize(true);
                    filterRecycler.setAdapter(adapter);
                    // The cancel button is hidden but still given a listener, so making it visible
                    // in the layout is enough to use it.
                    cancelBtn.setVisibility(View.GONE);
                    cancelBtn.setOnClickListener(new GymClientsSearchClickListener(this, adapter));

                    filterDialog.show();
                } catch (Exception e) {
                    Logger.log(e.getLocalizedMessage());
                }
                break;

            // Clears the filter label and value, hides their layout, and reloads page 1 with no
            // filter. The current search box text and client type are kept.
            case R.id.txtResetFilter:
                lblSelectedFilter.setText("");
                txtSelectedFilterValue.setText("");
                selectedFilterLayout.setVisibility(View.GONE);
                clients.clear();
                if (clientsAdapter != null)
                    clientsAdapter.notifyDataSetChanged();
                page = 1;
                filter = "";
                assignType = "";
                loadClients(searchEditText.getText().toString(), page, filter, assignType, listType, selectedIds, planId, sortKey, clientType);
                break;
        }
    }
}
