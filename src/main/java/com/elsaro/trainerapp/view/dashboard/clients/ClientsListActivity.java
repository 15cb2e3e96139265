/*
 * Shows the trainer's clients as a paged, searchable, filterable list. Depending on the
 * "screenType" extra, it returns the selected client ids to the caller, assigns a workout plan
 * with chosen weekdays, or assigns a diet plan to the selected clients. loadClients cancels any
 * request still in flight and asks for one page; the @Subscribe handlers then apply the outcome:
 * ClientsListDO appends a page and updates paging state, ErrorResponse offers a retry, and
 * BaseResponseDO confirms an assignment. The scroll listener, the search watcher, the filter reset
 * and onResume share pageNumber, totalCount, filter and searchQuery, and each one restarts or
 * extends paging. Events reach this screen only between onStart and onStop, where the bus
 * registration is paired.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elsaro.trainerapp.model.clients.ClientsListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.view.dashboard.clients.addClient.AddClientActivity;
import com.elsaro.trainerapp.view.dashboard.settings.ContactActivity;
import com.elsaro.trainerapp.view.dashboard.settings.YdlMembershipContactActivity;

import app.common.ActionCallback;
import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.DietPlanRepository;
import app.network.callback.ClientRepository;
import app.network.callback.ClientsListCallback;
import app.fitness.level.ClientDayFiveCheckListener;
import app.fitness.level.ClientDayFourCheckListener;
import app.fitness.level.ClientDayOneCheckListener;
import app.fitness.level.ClientDaySixCheckListener;
import app.fitness.level.ClientDayThreeCheckListener;
import app.fitness.level.ClientDayTwoCheckListener;
import app.fitness.level.ClientDayZeroCheckListener;
import app.fitness.level.ClientsDaysSaveListener;
import app.fitness.level.ClientsDialogDismissListener;
import app.fitness.level.ClientsSubscriptionApplyListener;
import app.fitness.level.ClientsSubscriptionFilterListener;
import app.client.list.ClientsListAdapter;
import app.client.list.FilterListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import shared.ui.base.BaseActivity;

public class ClientsListActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView clientsRecyclerView;
    public ArrayList<ClientsListDO.TrainerClientData> clientList;
    public LinearLayoutManager layoutManager;
    public ClientsListAdapter clientsAdapter;
    public ClientRepository clientService;
    public RelativeLayout mainContainer, clientFilterLayout, selectedFilterLayout;
    public LinearLayout mainLayout;
    public TextView screenHeadingText, filterText, resetFilterText, noClientsText, selectedFilterText, selectedFilterValueText;
    public NestedScrollView scrollView;
    public ImageButton backButton;
    public SpinKitView loadMoreLoader;
    public TextView addClientText;
    public ImageView filterIcon;
    public TextInputLayout searchLayout;
    public EditText clientNameInput;
    public Button startSessionButton, filterNameButton;
    /**
     * pageNumber is the 1-based page last requested, and the response handler reads it to choose
     * between replacing state (page 1) and appending. totalCount is the server's total and caps
     * infinite scroll. memberPlanCount falls back to 5 whenever the server omits it.
     */
    public int pageNumber = 1, totalCount, memberPlanCount = 5;
    /**
     * Holds the filter options from the latest page-1 response that had any; the filter dialog
     * lists exactly these entries.
     */
    public ArrayList<ClientsListDO.SortList> sortList = new ArrayList<>();
    /**
     * These start empty rather than null so the equals checks below need no null guard; filter is
     * reassigned from the intent and set back to empty when the extra is missing. selectedIds
     * holds the comma-separated ids gathered by the assign flows.
     */
    public String filter = "", screenType = "", searchQuery = "", selectedIds = "", planId = "";
    public TextView navBarTitleText;
    /**
     * Overwritten only by a non-empty intent extra, and passed unchanged to the weekday save
     * listener.
     */
    public String workoutPlanDays = "";
    public String selectedDays = "";
    /**
     * Both lists are cleared and refilled each time the weekday dialog opens; the per-day
     * listeners receive this activity, which makes these public lists reachable from them.
     */
    public ArrayList<String> dayLabels = new ArrayList<>();
    public ArrayList<Integer> selectedDayIndexes = new ArrayList<>();

    /**
     * Replaced wholesale by the adapter's SelectionListener, then comma-joined when the result is
     * returned.
     */
    public ArrayList<String> selectedClientIds = new ArrayList<>();
    public ArrayList<String> selectedClientNames = new ArrayList<>();
    /**
     * Passed to the adapter at construction; only the APPOINTMENT screen can set it to false,
     * through the isMultiSelect extra.
     */
    public boolean multiSelect = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On live builds, FLAG_SECURE keeps this screen out of screenshots, screen recordings and
        // non-secure displays.
        if (AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_clients_list);

        // Any exception during setup is only logged, so a failing lookup leaves the screen partly
        // wired instead of stopping the activity.
        try {

            mainContainer = findViewById(R.id.mainContainer);
            mainLayout = findViewById(R.id.linearMain);
            screenHeadingText = findViewById(R.id.txtScreenHeading);
            backButton = findViewById(R.id.backBtn);
            clientsRecyclerView = findViewById(R.id.recyclerClienProfile);
            clientFilterLayout = findViewById(R.id.linearClientFilter);
            filterText = findViewById(R.id.txtFilter);

            selectedFilterLayout = findViewById(R.id.relativeSelectedFilter);
            selectedFilterText = findViewById(R.id.txtSelectedFilter);
            selectedFilterValueText = findViewById(R.id.txtSelectedFilterValue);
            filterNameButton = findViewById(R.id.btnFilterName);
            resetFilterText = findViewById(R.id.txtResetFilter);
            noClientsText = findViewById(R.id.txtNoFound);

            scrollView = findViewById(R.id.scrolling);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);
            addClientText = findViewById(R.id.txtAddClient);
            filterIcon = findViewById(R.id.btnFilter);
            searchLayout = findViewById(R.id.txtSearch);
            clientNameInput = findViewById(R.id.etClientName);
            startSessionButton = findViewById(R.id.btnStartSession);

            navBarTitleText = findViewById(R.id.navBarTitle);
            navBarTitleText.setText(getString(R.string.lbl_client_list));
            navBarTitleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            backButton.setOnClickListener(this);
            filterText.setOnClickListener(this);
            resetFilterText.setOnClickListener(this);
            addClientText.setOnClickListener(this);
            filterIcon.setOnClickListener(this);
            startSessionButton.setOnClickListener(this);

            // Each extra replaces its empty default only when it is present and non-empty, so the
            // field stays non-null for the equals calls below.
            if (getIntent().getStringExtra("screenType") != null && !getIntent().getStringExtra("screenType").equalsIgnoreCase(""))
                screenType = getIntent().getStringExtra("screenType");
            if (getIntent().getStringExtra("planId") != null && !getIntent().getStringExtra("planId").equalsIgnoreCase(""))
                planId = getIntent().getStringExtra("planId");
            if (getIntent().getStringExtra("workoutPlanDays") != null &&
                    !getIntent().getStringExtra("workoutPlanDays").equalsIgnoreCase(""))
                workoutPlanDays = getIntent().getStringExtra("workoutPlanDays");

            // Both start hidden; the screen-type blocks below and each list response decide when
            // they appear.
            UiHelper.hideViews(filterIcon, addClientText);

            // Only one of these blocks can match a given value. Types not listed here, such as the
            // assign flows, keep the default title and multiSelect true.
            if (screenType.equals("VIDEO_AUDIENCE")) {
                UiHelper.showViews(addClientText);
                navBarTitleText.setText("Select clients");
                addClientText.setText("Go live with all active PT clients");
                multiSelect = true;
            }
            if (screenType.equals("APPOINTMENT")) {
                startSessionButton.setText("Submit");

                // Falls back to single selection when the caller omits the extra.
                multiSelect = getIntent().getBooleanExtra("isMultiSelect", false);
                if (multiSelect){
                    navBarTitleText.setText("Select clients");
                }else {
                    navBarTitleText.setText("Select a client");
                }


            }

            if (screenType.equals("CHAT_INVITE")) {
                UiHelper.hideViews(addClientText);
                navBarTitleText.setText("Select client");
                startSessionButton.setText("Send Invite");
                UiHelper.hideViews(startSessionButton);
            }

            clientList = new ArrayList<>();

            // screenType is never null at this point, so the guard always passes it through. The
            // adapter reports single picks and the assign flows through ActionCallback, and
            // multi-selection through SelectionListener.
            clientsAdapter = new ClientsListAdapter(this, clientList, screenType == null ? "" : screenType, multiSelect, memberPlanCount, new ActionCallback() {
                @Override
                public void onItemAction(View view, int position, String value, int type) {

                }

                @Override
                public void onItemAction(View view, String keyword1, String keyword2) {
                    // In the two assign flows the adapter sends its selected ids as keyword1 and
                    // the count as keyword2. Every other screen type treats the call as a single
                    // pick and returns at once.
                    if (screenType.equalsIgnoreCase("assignWorkout")) {

                        startSessionButton.setText(getResources().getString(R.string.lbl_assign_workout));

                        // keyword2 must be a decimal count. A non-numeric value throws
                        // NumberFormatException, and the onCreate try block does not cover it
                        // because this callback runs later.
                        int clientNumber = Integer.parseInt(keyword2);

                        // Turns a list's string form into plain comma-separated text: "[12, 15,
                        // 31]" becomes "12,15,31", the form kept in selectedIds.
                        selectedIds = keyword1.replace("[", "").replace("]", "").replace(", ", ",").trim();

                        // A count of 0 hides the action button, so an empty selection cannot be
                        // submitted. A count of "2" shows the button and titles the bar "Select
                        // clients (2 selected)".
                        if (clientNumber > 0) {
                            UiHelper.showViews(startSessionButton);
                            navBarTitleText.setText("Select clients (" + String.valueOf(clientNumber) + " selected)");
                        } else {
                            UiHelper.hideViews(startSessionButton);
                            navBarTitleText.setText("Select clients");
                        }
                    }else if (screenType.equalsIgnoreCase("assignDiet")) {

                        startSessionButton.setText("Assign Diet");

                        int clientNumber = Integer.parseInt(keyword2);

                        selectedIds = keyword1.replace("[", "").replace("]", "").replace(", ", ",").trim();

                        if (clientNumber > 0) {
                            UiHelper.showViews(startSessionButton);
                            navBarTitleText.setText("Select clients (" + String.valueOf(clientNumber) + " selected)");
                        } else {
                            UiHelper.hideViews(startSessionButton);
                            navBarTitleText.setText("Select clients");
                        }

                    }else {
                        // A single pick returns keyword1 as clientId and keyword2 as clientName,
                        // and the screen closes.
                        Intent result = new Intent();
                        result.putExtra("clientId", keyword1);
                        result.putExtra("clientName", keyword2);
                        setResult(Activity.RESULT_OK, result);
                        finish();
                    }

                }

                @Override
                public void onItemAction(View view, String clientId, String clientName,
                                          String clientImage, String planName,
                                          String status,
                                          String planBenefit, String clientNumber,
                                          String email, int type, String label) {

                }

                @Override
                public void onItemAction(View view, String name, String clientID, boolean state) {

                }
            }, new ClientsListAdapter.SelectionListener() {
                @Override
                public void onSelectionChanged(ArrayList<String> clientIds,
                                               ArrayList<String> clientNames) {
                    // Keeps the references the adapter passes in; nothing here copies them.
                    selectedClientIds = clientIds;
                    selectedClientNames = clientNames;

                    // The button and title follow the selection size, the same way the assign
                    // flows do.
                    if (selectedClientIds.size() > 0) {
                        UiHelper.showViews(startSessionButton);
                        navBarTitleText.setText("Select clients (" + String.valueOf(selectedClientIds.size()) + " selected)");
                    } else {
                        UiHelper.hideViews(startSessionButton);
                        navBarTitleText.setText("Select clients");
                    }
                }
            });
            clientsRecyclerView.setAdapter(clientsAdapter);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            clientsRecyclerView.setLayoutManager(layoutManager);
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size.
            clientsRecyclerView.setHasFixedSize(true);
            // Initial subscription filter code from the caller; null becomes empty, which means no
            // filter.
            filter = getIntent().getStringExtra("filter");
            if (filter == null)
                filter = "";

            //Implements infinite scroll listener
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scX, int scY, int scXOld, int scYOld) {
                    // The NestedScrollView's last child is its content. The bottom is reached when
                    // scY reaches content height minus viewport height, for example 2000 - 800 =
                    // 1200. The check scY > scYOld limits this to downward scrolls.
                    View lastChild = v.getChildAt(v.getChildCount() - 1);

                    if (lastChild != null && scY >= lastChild.getMeasuredHeight() - v.getMeasuredHeight() && scY > scYOld) {
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = layoutManager.getChildCount();
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        // A page is requested only when no page load is showing, fewer items are
                        // loaded than totalCount, and the visible window reaches the last loaded
                        // item. With 20 of 45 loaded and 15 laid-out children starting at position
                        // 5, 15 + 5 >= 20, so page 2 is requested. Once all 45 are loaded, the
                        // totalCount check stops further requests.
                        if (loadMoreLoader.getVisibility() != View.VISIBLE && totalItemCount < totalCount && (lastVisibleItem + firstVisiblePosition) >= totalItemCount) {
                            pageNumber = pageNumber + 1;
                            loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNumber, filter, searchQuery);
                        }
                    }
                }
            });

            clientNameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search runs for an empty query, which brings back the unfiltered list, or
                    // for 2 or more characters. Typing "an" loads page 1 for "an", while "a" alone
                    // triggers nothing.
                    if (s.length() >= 2 || s.length() == 0) {
                        // The list is emptied and paging restarts so that results for the new
                        // query replace the old ones instead of extending them.
                        clientList.clear();
                        clientsAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        searchQuery = s.toString();
                        loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNumber, filter, searchQuery);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            UiHelper.applyBoldFont(this, screenHeadingText, resetFilterText);

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }

    }

    /**
     * Callers set pageNumber before calling. The response handlers read pageNumber, not pageNo, to
     * decide between replacing and appending, so the two must match.
     */
    public final void loadClients(String trainerId, int pageNo, String filter, String keyword) {
        try {
            noClientsText.setVisibility(View.GONE);

            // A new repository bound to this activity is created for each request and handed to
            // the callback.
            clientService = new ClientRepository(ClientsListActivity.this);

            // The in-flight call sits in a static field on ClientRepository. Cancelling it keeps a
            // slower older page or query from arriving after a newer one, and its loader is hidden
            // because that load will not finish.
            if (ClientRepository.currentCall != null) {
                ClientRepository.currentCall.cancel();
                ClientRepository.currentCall = null;
                loadMoreLoader.setVisibility(View.GONE);
            }

            // Page 1 blocks with a non-cancelable progress dialog. Later pages show the inline
            // loader, whose visibility the scroll listener also checks so it does not send
            // duplicate requests.
            if (pageNo == 1)
                UiHelper.showProgressDialog(this, "Please wait...", false);
            else
                loadMoreLoader.setVisibility(View.VISIBLE);

            (ClientRepository.currentCall = ClientRepository.clientApi.getClientList(AppConstants.apiKey, "application/x-www-form-urlencoded", trainerId, pageNo, filter, keyword)).enqueue(new ClientsListCallback(clientService));

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves every clickable view, and the case is chosen by view id.
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.btnStartSession:

                // The button's action depends on screenType: a weekday dialog for workouts, an
                // immediate assignment for diets, and returning the selection for every other
                // type.
                if (screenType.equalsIgnoreCase("assignWorkout")) {
                    String days = workoutPlanDays;
                    try {
                        // Cleared so that labels and picked indexes from a dialog opened earlier
                        // do not carry over.
                        selectedDayIndexes.clear();
                        dayLabels.clear();
                        AlertDialog.Builder builder = new AlertDialog.Builder(ClientsListActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dialogLayout = inflater.inflate(R.layout.custom_select_workout_days, null);
                        builder.setView(dialogLayout);
                        // Not cancelable, so the dialog closes only through the Done or Cancel
                        // listeners.
                        builder.setCancelable(false);

                        final AlertDialog alert = builder.create();

                        RelativeLayout mainLayout = dialogLayout.findViewById(R.id.mainView);

                        TextView txtMonday = dialogLayout.findViewById(R.id.txtMonday);
                        CheckBox chkMonday = dialogLayout.findViewById(R.id.chkMonday);

                        TextView txtTuesday = dialogLayout.findViewById(R.id.txtTuesday);
                        CheckBox chkTuesday = dialogLayout.findViewById(R.id.chkTuesday);

                        TextView txtWednesday = dialogLayout.findViewById(R.id.txtWednesday);
                        CheckBox chkWednesday = dialogLayout.findViewById(R.id.chkWednesdsday);

                        TextView txtThursday = dialogLayout.findViewById(R.id.txtThursday);
                        CheckBox chkThursday = dialogLayout.findViewById(R.id.chkThursday);

                        TextView txtFriday = dialogLayout.findViewById(R.id.txtFriday);
                        CheckBox chkFriday = dialogLayout.findViewById(R.id.chkFriday);

                        TextView txtSaturday = dialogLayout.findViewById(R.id.txtSatudrday);
                        CheckBox chkSaturday = dialogLayout.findViewById(R.id.chkSaturday);

                        TextView txtSunday = dialogLayout.findViewById(R.id.txtSunday);
                        CheckBox chkSunday = dialogLayout.findViewById(R.id.chkSunday);

                        TextView txtDone = dialogLayout.findViewById(R.id.txtDone);
                        TextView txtCancel = dialogLayout.findViewById(R.id.txtCancel);

                        // Order matters here. Positions 0 to 6 are Mon to Sun, matching the Zero
                        // to Six listeners attached to Monday through Sunday.
                        dayLabels.add("Mon");
                        dayLabels.add("Tue");
                        dayLabels.add("Wed");
                        dayLabels.add("Thu");
                        dayLabels.add("Fri");
                        dayLabels.add("Sat");
                        dayLabels.add("Sun");

                        // One listener per weekday checkbox
                        chkMonday.setOnCheckedChangeListener(new ClientDayZeroCheckListener(ClientsListActivity.this, chkMonday));
                        chkTuesday.setOnCheckedChangeListener(new ClientDayOneCheckListener(ClientsListActivity.this, chkTuesday));
                        chkWednesday.setOnCheckedChangeListener(new ClientDayTwoCheckListener(ClientsListActivity.this, chkWednesday));
                        chkThursday.setOnCheckedChangeListener(new ClientDayThreeCheckListener(ClientsListActivity.this, chkThursday));
                        chkFriday.setOnCheckedChangeListener(new ClientDayFourCheckListener(ClientsListActivity.this, chkFriday));
                        chkSaturday.setOnCheckedChangeListener(new ClientDayFiveCheckListener(ClientsListActivity.this, chkSaturday));
                        chkSunday.setOnCheckedChangeListener(new ClientDaySixCheckListener(ClientsListActivity.this, chkSunday));

                        // The Done listener receives the plan's day string captured above, the
                        // dialog to close and the dialog's root layout.
                        txtDone.setOnClickListener(new ClientsDaysSaveListener(ClientsListActivity.this, days, alert, mainLayout));
                        txtCancel.setOnClickListener(new ClientsDialogDismissListener(ClientsListActivity.this, alert));
                        alert.show();

                    } catch (Exception e) {
                        Logger.log(e.getLocalizedMessage());
                    }

                } else if (screenType.equalsIgnoreCase("assignDiet")) {
                    UiHelper.showLoading(ClientsListActivity.this);

                    DietPlanRepository dietPlanRepository = new DietPlanRepository(ClientsListActivity.this);

                    // Diet plans are always assigned for all seven days; there is no day picker.
                    selectedDays = "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday";

                    // selectedIds comes from the adapter callback, for example "12,15". The
                    // confirmation appears in onSuccessEvent(BaseResponseDO).
                    dietPlanRepository.assignPlan(selectedIds, planId, selectedDays);

                }  else {
                    Intent result = new Intent();

                    // Audience and chat-invite callers read one SelectedIds extra. Other callers
                    // read matching comma-joined clientId and clientName strings, for example
                    // "12,15" and "A,B".
                    if (screenType.equals("VIDEO_AUDIENCE") || screenType.equals("CHAT_INVITE")) {
                        // Return comma-separated clientIds for audience selection
                        result.putExtra("SelectedIds", TextUtils.join(",", selectedClientIds));
                    } else {
                        // Return both clientId and clientName
                        result.putExtra("clientId", TextUtils.join(",", selectedClientIds));
                        result.putExtra("clientName", TextUtils.join(",", selectedClientNames));
                    }

                    setResult(Activity.RESULT_OK, result);
                    finish();
                }

                break;

            case R.id.txtAddClient:

                // For live sessions this text stands for all active clients, which is signalled by
                // an empty SelectedIds result.
                if(screenType.equals("VIDEO_AUDIENCE")){
                    Intent result = new Intent();
                    result.putExtra("SelectedIds", "");
                    setResult(Activity.RESULT_OK, result);
                    finish();
                    return;
                }

                // canAddClient comes from the latest list response. While it is true, tapping
                // shows an upgrade prompt instead of opening the add screen.
                if (canAddClient) {
                    UiHelper.showCancelableConfirmDialog(ClientsListActivity.this, "You have reached your limit of adding clients. Contact us to upgrade your plan now.",
                            "Alert", "Contact now", "Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // The contact screen depends on the app's package name:
                                        // two package names open ContactActivity and every other
                                        // one opens YdlMembershipContactActivity.
                                        if (getApplication().getPackageName().equalsIgnoreCase("com.tsf.thestayfittrainer")
                                                || getApplication().getPackageName().equalsIgnoreCase("com.vfn.trainer")) {
                                            startActivity(new Intent(ClientsListActivity.this, ContactActivity.class));
                                        } else {
                                            startActivity(new Intent(ClientsListActivity.this, YdlMembershipContactActivity.class));
                                        }

                                    }
                                }
                            }, true);
                } else {
                    startActivity(new Intent(ClientsListActivity.this, AddClientActivity.class));
                }
                break;

            case R.id.btnFilter:
            case R.id.txtFilter:

            // The options come from sortList, so the list is empty if the dialog opens before the
            // first list response arrives.
            try {
                final AlertDialog.Builder builder = new AlertDialog.Builder(ClientsListActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = inflater.inflate(R.layout.custom_dialog_recycler_view, null);
                builder.setView(dialogLayout);
                builder.setCancelable(true);

                final AlertDialog alert = builder.create();

                RecyclerView recyclerView = (RecyclerView) dialogLayout.findViewById(R.id.recyclerviewCustom);
                TextView heading = dialogLayout.findViewById(R.id.txtHeading);
                TextView cancelBtn = dialogLayout.findViewById(R.id.txtCancel);

                Log.d("Data", sortList.size() + "");

                // Choosing an option is handled by ClientsSubscriptionFilterListener, which
                // receives this activity and the dialog.
                FilterListAdapter filterListAdapter = new FilterListAdapter(ClientsListActivity.this, sortList,
                        new ClientsSubscriptionFilterListener(ClientsListActivity.this, alert)
                );

                heading.setText("Select subscription filter");
                recyclerView.setLayoutManager(new LinearLayoutManager(ClientsListActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(filterListAdapter);

                // The dialog is cancelable, so back or a tap outside closes it without a
                // selection.
                cancelBtn.setVisibility(View.GONE);
                cancelBtn.setOnClickListener(new ClientsSubscriptionApplyListener(ClientsListActivity.this, filterListAdapter, alert));
                alert.show();
            } catch (Exception e) {
                Logger.log(e.getLocalizedMessage());
            }
            break;

            case R.id.txtResetFilter:
                // Clears the banner and the filter, then reloads page 1. The filter argument is
                // the value text that was just set to empty, so the request carries no filter.
                selectedFilterText.setText("");
                selectedFilterValueText.setText("");
                filter = "";
                selectedFilterLayout.setVisibility(View.GONE);
                clientList.clear();
                pageNumber = 1;
                loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNumber, selectedFilterValueText.getText().toString(), searchQuery);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied and fetched again each time the screen returns to the foreground,
        // for example after AddClientActivity, from page 1 with the current filter and query.
        clientList.clear();
        // onResume also runs right after onCreate on first launch, so this is where the initial
        // page 1 is requested.
        pageNumber = 1;
        loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNumber, filter, searchQuery);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Every registered subscriber of this event type receives it, so the handler checks the
        // class name carried in the event and handles only errors tagged with this activity.
        if (response.getClassName().equals(ClientsListActivity.class.getName())) {
            // Both indicators are cleared because the failed request may have been page 1 or a
            // later page.
            UiHelper.dismissProgress(ClientsListActivity.this);
            loadMoreLoader.setVisibility(View.GONE);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", Snackbar.LENGTH_LONG, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry repeats the same page, filter and query, because pageNumber was
                    // already advanced for the failed request.
                    loadClients(TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"), pageNumber, filter, searchQuery);
                }
            });
        }

    }

    @Subscribe
    public void onSuccessEvent(ClientsListDO cldo) {

        try {
            // Each response reveals the list and the filter icon, and the icon shows whether a
            // filter is active.
            UiHelper.showViews(mainLayout, filterIcon);
            if (filter != null && !filter.equalsIgnoreCase(""))
                filterIcon.setImageResource(R.drawable.filter_applied);
            else
                filterIcon.setImageResource(R.drawable.filter_not_applied);

            // Hides whichever indicator loadClients showed for this page.
            if (pageNumber == 1)
                UiHelper.dismissProgress(ClientsListActivity.this);
            else
                loadMoreLoader.setVisibility(View.GONE);

            // The filter codes AC, EX, ABT_END and NOT_ASSIGN show a banner describing them; any
            // other value, including empty, hides it.
            if (filter.equalsIgnoreCase("AC")) {
                UiHelper.showViews(selectedFilterLayout);
                selectedFilterText.setText("Showing only those clients whose subscription is active");
            } else if (filter.equalsIgnoreCase("EX")) {
                UiHelper.showViews(selectedFilterLayout);
                selectedFilterText.setText("Showing only those clients whose subscription is expired");
            } else if (filter.equalsIgnoreCase("ABT_END")) {
                UiHelper.showViews(selectedFilterLayout);
                selectedFilterText.setText("Showing only those clients whose subscription is about to expire");
            } else if (filter.equalsIgnoreCase("NOT_ASSIGN")) {
                UiHelper.showViews(selectedFilterLayout);
                selectedFilterText.setText("Showing only those clients whose subscription is not assigned");
            } else
                UiHelper.hideViews(selectedFilterLayout);

            // Falls back to 5 when the value is missing or empty. A non-numeric value throws, and
            // the catch then skips the rest of this handler. The adapter received memberPlanCount
            // at construction, so this assignment changes only the field.
            if (cldo.getAssignMemberPlanCount() != null && !cldo.getAssignMemberPlanCount().equalsIgnoreCase(""))
                memberPlanCount = Integer.parseInt(cldo.getAssignMemberPlanCount());
            else
                memberPlanCount = 5;

            // A non-empty page is appended to clientList. Page 1 also refreshes sortList, and when
            // the server sends no options the filter row is hidden.
            if (cldo.getTrainerClientDataArrayList().size() != 0) {
                if (pageNumber == 1) {
                    if (cldo.getSortListArrayList().size() != 0) {
                        sortList.clear();

                        for (int i = 0; i < cldo.getSortListArrayList().size(); i++) {
                            sortList.add(cldo.getSortListArrayList().get(i));
                        }
                    } else
                        clientFilterLayout.setVisibility(View.GONE);
                }

                // totalCount is updated only from non-empty pages and bounds the scroll listener:
                // with totalCount 45 and 45 items loaded, paging stops.
                totalCount = Integer.parseInt(cldo.getTotalCount());

                for (int i = 0; i < cldo.getTrainerClientDataArrayList().size(); i++) {
                    clientList.add(cldo.getTrainerClientDataArrayList().get(i));
                }

                clientsAdapter.notifyDataSetChanged();
            } else {
                // An empty page 1 means there are no clients for the current filter and query. An
                // empty later page only hides the loader.
                if (pageNumber == 1) {
                    clientsAdapter.notifyDataSetChanged();
                    if (cldo.getSortListArrayList().size() != 0) {
                        sortList.clear();

                        for (int i = 0; i < cldo.getSortListArrayList().size(); i++)
                            sortList.add(cldo.getSortListArrayList().get(i));
                    } else
                        clientFilterLayout.setVisibility(View.GONE);

                    noClientsText.setVisibility(View.VISIBLE);
                    noClientsText.setText("No clients found.");
                }
            }

            clientsAdapter.notifyDataSetChanged();

            // Set when the server reports "0", i.e. the client limit has been reached
            canAddClient = cldo.getCanAddClient() != null && cldo.getCanAddClient().equals("0");

            // Show/hide add client
            if (AppApplication.addClientAllowed) {
                // Add-text visibility is recomputed on every page from
                // AppApplication.addClientAllowed, which overrides what onCreate set for
                // VIDEO_AUDIENCE and CHAT_INVITE.
                UiHelper.showViews(addClientText);
            } else {
                UiHelper.hideViews(addClientText);
            }

            // Override for appointment/diet/workout screens
            if (screenType.equalsIgnoreCase("APPOINTMENT") ||
                    screenType.equalsIgnoreCase("assignDiet") ||
                    screenType.equalsIgnoreCase("assignWorkout")) {
                UiHelper.hideViews(addClientText);
            }

        } catch (
                Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * Starts false, so a tap before the first response opens AddClientActivity; each ClientsListDO
     * response recomputes it.
     */
    public boolean canAddClient = false;

    @Subscribe
    public void onSuccessEvent(List<ClientsListDO.TrainerClientData> cldo) {

        // This list-typed event only closes the progress dialog and leaves clientList untouched.
        UiHelper.dismissProgress(ClientsListActivity.this);

    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO brdo) {
        try {
            // Only the two assign flows react. Both confirmations close this screen once
            // acknowledged, which hands control back to the caller.
            if (screenType.equalsIgnoreCase("assignDiet")) {
                UiHelper.showOptionsConfirmDialog(ClientsListActivity.this, "Diet plan assigned successfully!", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }, true, false);
            } else if (screenType.equalsIgnoreCase("assignWorkout")) {
                UiHelper.showOptionsConfirmDialog(ClientsListActivity.this, getResources().getString(R.string.lbl_assigned_successfully_workout_plan), "Successful", "Ok", "", new DialogInterface.OnClickListener() {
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

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregister in onStop. EventBus throws if the same subscriber registers twice,
        // so the two calls must stay balanced, and events posted while the screen is stopped are
        // not delivered here.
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
        // Dismisses any progress dialog left by a pending page-1 request so it does not outlive
        // the activity window.
        UiHelper.dismissProgress(ClientsListActivity.this);
    }
}
