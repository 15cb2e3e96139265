/*
 * Lists the trainer's batches and lets the trainer edit or delete them. Each request builds a
 * fresh TrainerBO with this activity as its listener, so results come back through the
 * TrainerListener methods here: the list, a completed delete or a failure. The list is fetched
 * again on every onResume, which also picks up changes made in AddBatchActivity, and again after
 * each delete. The adapter reads the shared batches list directly, so that list is changed only in
 * place and each change is followed by notifyDataSetChanged.
 */
package com.elsaro.trainerapp.view.dashboard.batches;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.batches.BatchList;
import com.elsaro.trainerapp.model.batches.BatchListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.api.DeleteBatchCallback;

/**
 * The trainer's class batches, reloaded on every resume: "+" opens AddBatchActivity to add one, a
 * row's edit icon opens it to edit that batch, and its delete icon deletes it after a confirm.
 */
public class BatchListActivity extends AppCompatActivity implements TrainerBO.TrainerListener {

    public LinearLayout mainContainer;
    public ImageButton backButton, addButton;
    public TextView headingText, noDataLabel;
    public RecyclerView batchRecycler;
    /**
     * Backing list for BatchAdapter. It is refilled in place by onBatchListLoaded and never
     * reassigned, so the adapter always reads the current rows.
     */
    public List<BatchList> batches = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In a live build FLAG_SECURE keeps this screen out of screenshots and the recent-apps
        // preview.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_batch_list);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            addButton = findViewById(R.id.addBtn);
            headingText = findViewById(R.id.txtScreenHeading);
            noDataLabel = findViewById(R.id.noDataLbl);
            batchRecycler = findViewById(R.id.batchRV);
            batchRecycler.setLayoutManager(new LinearLayoutManager(this));
            // The adapter is attached before any data arrives and shows nothing until
            // onBatchListLoaded fills batches.
            batchRecycler.setAdapter(new BatchAdapter());
            backButton.setOnClickListener(v -> finish());
            addButton.setOnClickListener(v -> {
                Intent intent = new Intent(this, AddBatchActivity.class);
                // Adding sends only the operation; the edit path below also sends the selected
                // batch as "batchData".
                intent.putExtra("operation", "add");
                startActivity(intent);
            });
            UiHelper.applyBoldFont(this, headingText);
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen comes back,
        // for example after AddBatchActivity closes.
        loadBatches();
    }

    public final void loadBatches() {
        UiHelper.showLoading(this);
        // Each request gets a new TrainerBO with this activity as its listener, so the result
        // comes back through the TrainerListener methods here.
        TrainerBO trainerBO = new TrainerBO(this);
        trainerBO.listener = this;
        trainerBO.fetchBatchList();
    }

    public final void deleteBatch(BatchList batch) {
        UiHelper.showLoading(this);
        TrainerBO trainerBO = new TrainerBO(this);
        trainerBO.listener = this;
        // Calls the API directly with a form-encoded content type, the trainer's stored user id
        // (empty when none is saved) and the batch id. DeleteBatchCallback is given the TrainerBO
        // that carries this listener.
        TrainerBO.trainerApi.deleteBatch(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, ""), batch.getBatchId())
                .enqueue(new DeleteBatchCallback(trainerBO));
    }

    @Override
    public void onBatchListLoaded(BatchListDO batchListDO) {
        UiHelper.dismissProgress(this);
        // The list is cleared and refilled in place so the adapter, which reads this same list,
        // sees the new rows. A null list from the server leaves it empty and shows the no-data
        // label.
        batches.clear();
        if (batchListDO.getBatchList() != null) batches.addAll(batchListDO.getBatchList());
        batchRecycler.getAdapter().notifyDataSetChanged();
        noDataLabel.setVisibility(batches.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * DeleteBatchCallback reports a successful delete here.
     */
    @Override
    public void onErrorResponse(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(this);
        UiHelper.showSuccessToast(this, "Batch deleted");
        loadBatches();
    }

    @Override
    public void onRequestFailed(String url) {
        UiHelper.dismissProgress(this);
        // The failed URL tells the two requests apart. A failed delete gets a plain message, and
        // any other failure gets a RETRY action that reloads the list.
        if (url.equals("delete-batch/"))
            UiHelper.showSnackbar(mainContainer, "Unable to delete the batch", 0);
        else
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", v -> loadBatches());
    }

    @Override
    public void onFailedResponse(BaseResponseDO bLo) { }

    public class BatchAdapter extends RecyclerView.Adapter<BatchAdapter.BatchHolder> {

        @Override
        public BatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BatchHolder(LayoutInflater.from(BatchListActivity.this).inflate(R.layout.batch_list_raw, parent, false));
        }

        @Override
        public void onBindViewHolder(BatchHolder holder, int position) {
            BatchList batch = batches.get(position);
            holder.nameText.setText(batch.getBatchName());
            holder.daysText.setText(batch.getDaysSelected());
            holder.timeText.setText(batch.getStartTime() + " - " + batch.getEndTime());
            // A null enrolled count shows as 0, for example "0 / 20 enrolled".
            holder.enrolledText.setText((batch.getTotalEnrolled() == null ? "0" : batch.getTotalEnrolled()) + " / " + batch.getCapacity() + " enrolled");
            holder.serviceText.setText(batch.getServiceName());
            // The row's position is looked up when the row is tapped, not when it is bound, so the
            // click acts on the batch shown in that row now.
            holder.editButton.setOnClickListener(v -> {
                Intent intent = new Intent(BatchListActivity.this, AddBatchActivity.class);
                intent.putExtra("operation", "edit");
                intent.putExtra("batchData", batches.get(holder.getAdapterPosition()));
                startActivity(intent);
            });
            holder.deleteButton.setOnClickListener(v -> {
                BatchList selected = batches.get(holder.getAdapterPosition());
                // The delete is sent only after the dialog's Delete button is pressed; Cancel just
                // closes the dialog.
                new AlertDialog.Builder(BatchListActivity.this)
                        .setMessage("Delete " + selected.getBatchName() + "?")
                        .setPositiveButton("Delete", (dialog, which) -> deleteBatch(selected))
                        .setNegativeButton("Cancel", null)
                        .show();
            });
        }

        @Override
        public int getItemCount() {
            return batches.size();
        }

        public class BatchHolder extends RecyclerView.ViewHolder {
            public TextView nameText, daysText, timeText, enrolledText, serviceText;
            public ImageView editButton, deleteButton;

            public BatchHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txtBatchName);
                daysText = itemView.findViewById(R.id.txtBatchDays);
                timeText = itemView.findViewById(R.id.txtBatchTime);
                enrolledText = itemView.findViewById(R.id.txtEnrolled);
                serviceText = itemView.findViewById(R.id.txtService);
                editButton = itemView.findViewById(R.id.imgEdit);
                deleteButton = itemView.findViewById(R.id.imgDelete);
            }
        }
    }
}
