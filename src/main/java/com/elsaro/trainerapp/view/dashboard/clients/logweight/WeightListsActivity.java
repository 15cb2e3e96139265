/*
 * Manages one client's weight log. Requests go through ClientRepository, and results arrive as
 * EventBus events, each dispatched to the onSuccessEvent overload whose parameter type matches.
 * That is why the activity registers in onStart and unregisters in onStop. reload restarts paging
 * and fetches both the list and the graph again; it runs at start, after an add and after a
 * delete. The list grows a page at a time as it is scrolled to the bottom, with page, totalCount
 * and loading shared between the scroll listener, loadWeights and the list handler.
 */
package com.elsaro.trainerapp.view.dashboard.clients.logweight;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.logweight.CustomerAddWeightDO;
import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightGraphDO;
import com.elsaro.trainerapp.model.clients.logweight.CustomerWeightListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.ydl.fitsculpturetrainer.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.network.callback.ClientRepository;

/**
 * A client's weight log ("customerUserId"): the weight graph against the target, the paged list
 * of recorded weights, adding today's weight and deleting an entry.
 */
public class WeightListsActivity extends AppCompatActivity {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView headingText, targetText, noDataLabel;
    public Button addButton;
    public LineChart weightChart;
    public RecyclerView weightList;
    /**
     * Pages are appended here in the order they arrive, and the adapter reads this list directly.
     */
    public List<CustomerWeightListDO.ClientMeasurement> weights = new ArrayList<>();
    public WeightAdapter adapter;
    public String customerUserId = "";
    /**
     * page is the page to request next, starting at 1. totalCount is the server's total across all
     * pages and decides when paging stops.
     */
    public int page = 1, totalCount = 0;
    /**
     * Set by loadWeights and cleared when a list page arrives, so repeated scroll callbacks at the
     * bottom don't request the same page twice.
     */
    public boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_weight_lists);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            targetText = findViewById(R.id.txtTargetWeight);
            noDataLabel = findViewById(R.id.noDataLbl);
            addButton = findViewById(R.id.btnAddWeight);
            weightChart = findViewById(R.id.weightChart);
            weightList = findViewById(R.id.weightRV);

            customerUserId = getIntent().getStringExtra("customerUserId") != null ? getIntent().getStringExtra("customerUserId") : "";
            adapter = new WeightAdapter();
            weightList.setLayoutManager(new LinearLayoutManager(this));
            weightList.setAdapter(adapter);
            // The next page loads when the list is scrolled to its end and more entries remain.
            weightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // For example, with 20 entries held and a totalCount of 45, reaching the
                    // bottom requests page 2; once 45 are held, no further request is made.
                    if (!loading && !recyclerView.canScrollVertically(1) && weights.size() < totalCount) {
                        page++;
                        loadWeights();
                    }
                }
            });
            weightChart.setDescription("");
            weightChart.setNoDataText(getString(R.string.lbl_no_weight));
            backButton.setOnClickListener(v -> finish());
            addButton.setOnClickListener(v -> showAddWeightDialog());
            UiHelper.applyBoldFont(this, headingText, addButton);
            // reload runs inside the try, so a failure earlier in setup skips the first load.
            reload();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // While the activity is stopped, events posted by the bus are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public final void reload() {
        page = 1;
        // Rows are cleared before fetching so the page-1 result doesn't append to old data. The
        // graph request shows no progress dialog.
        weights.clear();
        adapter.notifyDataSetChanged();
        loadWeights();
        new ClientRepository(this).loadWeightGraph(customerUserId);
    }

    public final void loadWeights() {
        // Set before the request so scroll callbacks during the fetch don't start another one.
        loading = true;
        UiHelper.showLoading(this);
        new ClientRepository(this).loadWeightList(customerUserId, page);
    }

    @Subscribe
    public void onSuccessEvent(CustomerWeightListDO weightListDO) {
        UiHelper.dismissProgress(this);
        loading = false;
        try {
            // totalCount arrives as a string, and null counts as 0. A non-numeric value throws and
            // is logged, and by then loading has already been cleared.
            totalCount = weightListDO.getTotalCount() == null ? 0 : Integer.parseInt(weightListDO.getTotalCount());
            // Appends rather than replaces, because reload has already emptied the list before
            // page 1.
            if (weightListDO.getClientMeasurements() != null) weights.addAll(weightListDO.getClientMeasurements());
            adapter.notifyDataSetChanged();
            noDataLabel.setVisibility(weights.size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerWeightGraphDO graph) {
        try {
            // The label reads, for example, "...: 72.5 kg", or "-" when no target is sent.
            targetText.setText(getString(R.string.lbl_target_weight) + ": " + (graph.getTargetWeight() == null ? "-" : graph.getTargetWeight() + " kg"));
            // A missing or empty graph clears the old data so the chart shows its no-data text.
            if (graph.getWeightGraph() == null || graph.getWeightGraph().size() == 0) {
                weightChart.setData(null);
                weightChart.invalidate();
                return;
            }
            ArrayList<Entry> entries = new ArrayList<>();
            ArrayList<String> labels = new ArrayList<>();
            // Each point's x is its index and its label is the 1-based position, so three readings
            // are labelled 1, 2, 3. A null weight is plotted as 0.
            for (int i = 0; i < graph.getWeightGraph().size(); i++) {
                Float weight = graph.getWeightGraph().get(i).getWeightKG();
                entries.add(new Entry(weight == null ? 0 : weight, i));
                labels.add(String.valueOf(i + 1));
            }
            LineDataSet dataSet = new LineDataSet(entries, getString(R.string.lbl_weight));
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(3f);
            weightChart.setData(new LineData(labels, dataSet));
            weightChart.invalidate();
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CustomerAddWeightDO added) {
        UiHelper.dismissProgress(this);
        UiHelper.showSuccessToast(this, "Weight added");
        // After an add, the whole screen reloads from page 1 so the new entry and the graph both
        // update.
        reload();
    }

    /**
     * A deleted entry comes back as the bare response.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        UiHelper.dismissProgress(this);
        reload();
    }

    public final void showAddWeightDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.app_weight_add, null);
        EditText weightEdit = dialogView.findViewById(R.id.edtWeight);
        Button saveButton = dialogView.findViewById(R.id.btnSave);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        // The dialog stays open on an empty entry and marks the field with an error. Otherwise it
        // closes and sends the weight text as typed, with today's date in yyyy-MM-dd form.
        saveButton.setOnClickListener(v -> {
            String weight = weightEdit.getText().toString().trim();
            if (weight.equals("")) {
                weightEdit.setError("Enter weight");
                return;
            }
            dialog.dismiss();
            UiHelper.showLoading(this);
            new ClientRepository(this).addWeight(customerUserId, weight, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        });
        dialog.show();
    }

    public final void deleteWeight(CustomerWeightListDO.ClientMeasurement weight) {
        UiHelper.showLoading(this);
        // Passes the stored trainer id, or "0" when none is saved.
        new ClientRepository(this).deleteWeight(customerUserId, weight.getMeasurementId(), TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, "0"));
    }

    public class WeightAdapter extends RecyclerView.Adapter<WeightAdapter.WeightHolder> {

        @Override
        public WeightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WeightHolder(LayoutInflater.from(WeightListsActivity.this).inflate(R.layout.weight_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(WeightHolder holder, int position) {
            CustomerWeightListDO.ClientMeasurement weight = weights.get(position);
            holder.weightText.setText(weight.getWeightKG() + " kg");
            holder.dateText.setText(weight.getRecordDate());
            // The position is read when the button is tapped, via getAdapterPosition, so the entry
            // deleted is the one shown in that row now.
            holder.deleteButton.setOnClickListener(v -> deleteWeight(weights.get(holder.getAdapterPosition())));
        }

        @Override
        public int getItemCount() {
            return weights.size();
        }

        public class WeightHolder extends RecyclerView.ViewHolder {
            public TextView weightText, dateText;
            public ImageView deleteButton;

            public WeightHolder(View itemView) {
                super(itemView);
                weightText = itemView.findViewById(R.id.txtWeight);
                dateText = itemView.findViewById(R.id.txtDate);
                deleteButton = itemView.findViewById(R.id.imgDelete);
            }
        }
    }
}
