/*
 * Lists a trainer's check-ins page by page for a chosen period. The fields filterKey, page,
 * totalCount and checkInLogs are shared state. The change button's context menu sets filterKey and
 * resets page to 1, and the scroll listener advances page when the list bottom is reached.
 * fetchAttendance sends filterKey and page to TrainerBO, and onSuccessEvent, fed by EventBus,
 * appends the returned rows and stores totalCount, the limit the scroll listener checks. onResume
 * clears the list and restarts at page 1, so the first load and every return to the screen go
 * through it.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerCheckInDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.UiHelper;
import app.common.Logger;
import app.common.core.view.dashboard.trainers.attendance.adapter.CheckInLogAdapter;

public class TrainerCheckInListsActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public LinearLayout checkInLayout;
    public TextView checkInTypeLabel;
    public Button changeButton;
    public RecyclerView recyclerView;
    public TextView emptyText;

    /**
     * Total reported by the server; 0 until the first non-empty response, and while it is 0 the
     * scroll listener never requests another page.
     */
    public int totalCount;
    /**
     * Position in filterOptions of the active filter; 0 matches "Total Attendance" and the initial
     * "All" key.
     */
    public int selectedIndex = 0;
    /**
     * One of "All", "CurrentWeek", "CurrentMonth", "LastWeek" or "LastMonth", sent as the filter
     * to TrainerBO.
     */
    public String filterKey = "All";
    /**
     * Order matters: each label's position becomes its menu item id and the value stored in
     * selectedIndex.
     */
    public List<String> filterOptions = new ArrayList<>();
    /**
     * One-based page number of the most recently requested page.
     */
    public int page = 1;

    public ArrayList<TrainerCheckInDO.TrainerAttendanceLog> checkInLogs;
    public CheckInLogAdapter logAdapter;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(AppApplication.liveBuild)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_trainer_check_in_lists);

        try {

            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            checkInLayout = findViewById(R.id.checkInLayout);
            checkInTypeLabel = findViewById(R.id.checkInType);
            changeButton = findViewById(R.id.changeBtn);
            recyclerView = findViewById(com.ydl.fitsculpturetrainer.R.id.recyclerView);
            emptyText = findViewById(R.id.emptyText);

            // These labels are matched by exact text in onContextItemSelected, so any change here
            // must be made in that switch too.
            filterOptions.add("Total Attendance");
            filterOptions.add("This Week's Attendance");
            filterOptions.add("This Month's Attendance");
            filterOptions.add("Last Week's Attendance");
            filterOptions.add("Last Month's Attendance");

            String selectedCheckInType = "";

            // filterKey still holds its initial "All" here, so the label set is "Total
            // Attendance"; the other cases map the remaining keys to their labels.
            switch(filterKey) {

                case "CurrentWeek":
                    selectedCheckInType = "This Week's Attendance";
                    break;

                case "CurrentMonth":
                    selectedCheckInType = "This Month's Attendance";
                    break;

                case "LastWeek":
                    selectedCheckInType = "Last Week's Attendance";
                    break;

                case "LastMonth":
                    selectedCheckInType = "Last Month's Attendance";
                    break;

                default:
                    selectedCheckInType = "Total Attendance";
                    break;

            }

            checkInTypeLabel.setText(selectedCheckInType);

        }
        catch(Exception mE) {
            filterKey = "All";
            checkInTypeLabel.setText("Total Attendance");
            Logger.logError(mE.getLocalizedMessage());
        }

        // Registering lets openContextMenu in onClick show the filter menu for this button.
        registerForContextMenu(changeButton);

        UiHelper.applyBoldFont(this, checkInTypeLabel, changeButton);

        // Shared with the adapter by reference; it is only cleared or appended to, never replaced.
        checkInLogs = new ArrayList<>();

        logAdapter = new CheckInLogAdapter(TrainerCheckInListsActivity.this, checkInLogs);
        recyclerView.setAdapter(logAdapter);

        layoutManager = new LinearLayoutManager(TrainerCheckInListsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView1, int dx, int dy) {

                // Load the next page once the end of the list is reached and more entries exist
                if(checkInLogs.size() != 0) {
                    // All three conditions must hold: the list cannot scroll further down, fewer
                    // rows are loaded than totalCount reports, and the layout manager's value
                    // equals item count minus 1 (e.g. 19 with 20 rows loaded).
                    if (!recyclerView1.canScrollVertically(1) &&
                            recyclerView1.getAdapter().getItemCount() < totalCount &&
                            ((LinearLayoutManager) recyclerView1.getLayoutManager()).findLastVisibleItemPosition() == recyclerView1.getAdapter().getItemCount() - 1) {
                        // page is advanced before the request, so after a failure the retry in
                        // onErrorEvent asks for this same new page.
                        page = page + 1;
                        fetchAttendance(page);
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {

            }
        });

        backButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

    }

    /**
     * Item ids 0 to 4 follow the positions in filterOptions.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Select An Option");
        for (int a = 0; a < filterOptions.size(); a++)
            menu.add(Menu.NONE, a, Menu.NONE, filterOptions.get(a));

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        String title = (String) item.getTitle();
        // The tapped label is mapped back to its position in filterOptions.
        int a = Arrays.asList(filterOptions.toArray()).indexOf(title);

        if(a == -1)
            return false;

        // Choosing the filter already active does nothing and returns false.
        if(selectedIndex == a)
            return false;

        if(a == -1)
            a = 0;

        selectedIndex = a;

        String selectedFilter = "All";

        String selectedOption = filterOptions.get(a);

        // Translates the chosen label into the key sent to the server; unknown labels fall back to
        // "All".
        switch(selectedOption) {

            case "This Week's Attendance":
                selectedFilter = "CurrentWeek";
                break;

            case "This Month's Attendance":
                selectedFilter = "CurrentMonth";
                break;

            case "Last Week's Attendance":
                selectedFilter = "LastWeek";
                break;

            case "Last Month's Attendance":
                selectedFilter = "LastMonth";
                break;

            default:
                selectedFilter = "All";
                break;

        }

        // The list is cleared and page reset before fetching, so page 1 of the new filter replaces
        // the old rows instead of being appended.
        filterKey = selectedFilter;
        checkInTypeLabel.setText(selectedOption);
        checkInLogs.clear();
        logAdapter.notifyDataSetChanged();
        page = 1;
        fetchAttendance(page);

        return true;

    }

    public final void fetchAttendance(int page) {

        try {

            // Shows a progress dialog before the request; onSuccessEvent, onErrorEvent or
            // onDestroy dismisses it.
            UiHelper.showProgressDialog(this, "Please wait...", true);
            new TrainerBO(this).loadTrainerCheckIns(filterKey, page);

        }
        catch(Exception ex) {

            Logger.logError(ex.getLocalizedMessage());

        }

    }

    @Override
    public void onClick(View v) {

        switch(v.getId()) {

            case R.id.backBtn:
                finish();
                break;

            case R.id.changeBtn:
                openContextMenu(changeButton);
                break;

        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        UiHelper.dismissProgress(this);

    }

    /**
     * An empty page shows the empty message and hides the list; otherwise rows are appended to
     * whatever earlier pages loaded.
     */
    @Subscribe
    public void onSuccessEvent(TrainerCheckInDO model) {

        UiHelper.dismissProgress(this);

        try {

            if(model.getTrainerAttendanceLog().size() == 0) {

                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No Check-Ins found.");
                recyclerView.setVisibility(View.GONE);

            }
            else {

                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // totalAttendance is text; a non-numeric value throws here, is caught below, and
                // none of that response's rows get added.
                totalCount = Integer.parseInt(model.getTotalAttendance());
                String fromDate = model.getFromDate();
                String toDate = model.getToDate();

                for(int a=0; a<model.getTrainerAttendanceLog().size(); a++)
                    checkInLogs.add(model.getTrainerAttendanceLog().get(a));

                logAdapter.notifyDataSetChanged();

            }

        }
        catch(Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {

        // Only errors raised for this screen are handled; the retry repeats the current page.
        if(error.getClassName().equals(TrainerCheckInListsActivity.class.getName())) {
            UiHelper.dismissProgress(this);

            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchAttendance(page);
                }
            });
        }

    }

    /**
     * Runs after onCreate and on every return, clearing first so reloading page 1 never duplicates
     * rows.
     */
    @Override
    public void onResume() {

        super.onResume();
        checkInLogs.clear();
        logAdapter.notifyDataSetChanged();
        page = 1;
        fetchAttendance(1);

    }

    @Override
    public void onStart() {

        super.onStart();
        // Events are only received between onStart and onStop, so responses that arrive while the
        // screen is stopped are missed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);

    }

}
