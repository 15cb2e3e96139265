/*
 * Lists a customer's medical history records and opens the add screen for new ones. The list is
 * fetched from the server in every onResume through ProfileClient and MedicalHistoryListCallback,
 * and the results arrive as EventBus events while the screen is started. A list event replaces
 * historyItems and attaches a new adapter. An error event tagged with this class only closes the
 * progress dialog. A successful BaseResponseDO removes the row at position, but only while
 * deleting is true.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.MedicalHistoryListDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.client.list.SelectionHolder;
import app.client.profile.MedicalHistoryListCallback;
import app.client.profile.ProfileClient;
import app.fitness.level.MedicalHistoryListener;

public class MedicalHistoryListActivity extends AppCompatActivity {
    public TextView submitButton;
    public ImageView titleImage;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public RecyclerView historyList;
    public TextView titleText;
    /**
     * Taken from the "customerId" extra and sent with both the list request and the add screen.
     */
    public String customerId = "";
    public List<MedicalHistoryListDO> historyItems = new ArrayList<>();
    /**
     * Index of the row to drop when a delete succeeds. Both fields are read only in onDeleted.
     */
    public int position;
    public boolean deleting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_medical_history_list);
        // Any exception while wiring views is logged, and the rest of the setup is skipped.
        try {
            submitButton = findViewById(R.id.btnSubmit);
            historyList = findViewById(R.id.recyclerView);
            titleText = findViewById(R.id.navBarTitle);
            titleImage = findViewById(R.id.titleImg);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);

            customerId = getIntent().getStringExtra("customerId");
            // Opens the add screen in ADD mode. On return, onResume fetches the list again, so the
            // new record appears.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(MedicalHistoryListActivity.this, AddMedicalHistoryActivity.class);
                    i.putExtra("customerId", customerId);
                    i.putExtra("MODE", "ADD");
                    startActivity(i);
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The blocking dialog stays up until a list, error or delete-result event for this screen
        // closes it.
        UiHelper.showProgressDialog(MedicalHistoryListActivity.this, "Please wait...", true);
        ProfileClient profileClient = new ProfileClient(MedicalHistoryListActivity.this);
        // Falls back to "0" when no trainer user id is stored.
        String trainerUserId = TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0");
        ProfileClient.profileApi.getMedicalHistoryList(AppConstants.apiKey, "application/x-www-form-urlencoded", trainerUserId, customerId)
                .enqueue(new MedicalHistoryListCallback(profileClient));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(MedicalHistoryListActivity.this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows the start/stop lifecycle, so events that arrive while the screen is
        // stopped are not delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDataRecieved(List<MedicalHistoryListDO> historyListDO) {
        UiHelper.dismissProgress(MedicalHistoryListActivity.this);
        try {
            // The same list object is refilled rather than replaced, so onDeleted can remove rows
            // from the list the adapter was given.
            historyItems.clear();
            historyItems.addAll(historyListDO);
            historyList.setLayoutManager(new LinearLayoutManager(MedicalHistoryListActivity.this, 1, false));
            historyList.setNestedScrollingEnabled(false);
            // A new adapter is attached on every fetch. It gets the customer id and a
            // MedicalHistoryListener bound to this screen.
            SelectionHolder adapter = new SelectionHolder(MedicalHistoryListActivity.this, historyItems, customerId, new MedicalHistoryListener(MedicalHistoryListActivity.this));
            historyList.setAdapter(adapter);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Error events are shared across screens, so only those tagged with this class close the
        // dialog here. No message is shown.
        if (errorResponse.getClassName().equals(MedicalHistoryListActivity.class.getName())) {
            UiHelper.dismissProgress(MedicalHistoryListActivity.this);
        }
    }

    @Subscribe
    public void onDeleted(BaseResponseDO baseResponseDO) {
        UiHelper.dismissProgress(MedicalHistoryListActivity.this);
        try {
            if (baseResponseDO.getStatus().equals("success")) {
                if (deleting == true) {
                    UiHelper.showAlert(MedicalHistoryListActivity.this, "Medical History has been deleted", "Alert");
                    historyItems.remove(position);
                    historyList.getAdapter().notifyDataSetChanged();
                    deleting = false;
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());

        }
    }
}
