/*
 * Shows the signed-in trainer's gyms in a vertical list. On creation it checks connectivity. When
 * offline, a dialog either relaunches the screen or closes it. When online, loadGymList shows a
 * progress dialog and enqueues a request keyed by the stored trainer user id. Results come back
 * through EventBus subscribers: a TrainerGymsDO fills the list or shows an empty message, and an
 * ErrorResponse tagged with this class shows the empty text plus a retry snackbar that calls
 * loadGymList again. The subscription is opened in onStart and closed in onDestroy.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.trainer.TrainerGymsDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.viewmodel.trainer.bo.TrainerBO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.trainer.ui.adapters.GymsAdapter;
import app.trainer.api.TrainerGymsCallback;

public class TrainerGymListsActivity extends AppCompatActivity {

    public LinearLayout mainContainer, mainLinear;
    public RecyclerView gymList;
    public TextView navBarTitle, emptyText;
    public GymsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set only on live builds; it blocks screenshots and display on non-secure
        // screens.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_trainer_gym_lists);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            mainLinear = findViewById(R.id.mainLinear);
            gymList = findViewById(R.id.recyclerViewTrainerGymLists);
            navBarTitle = findViewById(R.id.navBarTitle);
            emptyText = findViewById(R.id.emptyText);

            UiHelper.applyBoldFont(this, navBarTitle);
            UiHelper.applyRegularFont(this, emptyText);

            // The stored trainer id falls back to "0" when no id has been saved, and the same
            // fallback is what the request sends.
            Logger.log("Data " + TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"));

            boolean isNetConnect = UiHelper.isNetworkAvailable(this);

            // Offline, no request is made at all; the list only loads after a relaunch that finds
            // a connection.
            if (!isNetConnect) {
                UiHelper.showOptionsConfirmDialog(this, "Please check your internet connection", "Internet Unavailable", "RETRY", "OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        // Retry starts a fresh copy of this screen with clear-task flags, so the
                        // new instance repeats the connectivity check. Either button finishes the
                        // current instance.
                        if (id == DialogInterface.BUTTON_POSITIVE) {
                            Intent i = new Intent(TrainerGymListsActivity.this, TrainerGymListsActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                        }
                        finish();
                    }
                }, true, false);
            } else {
                loadGymList();
            }

        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    public final void loadGymList() {
        try {
            // The empty text is hidden before each attempt so a retry does not leave the previous
            // error message on screen.
            emptyText.setVisibility(View.GONE);
            UiHelper.showProgressDialog(this, "Please wait...", true);
            // The TrainerBO built here is handed to the callback; the outcome reaches this
            // activity through the subscribers below.
            TrainerBO trainerBO = new TrainerBO(this);
            TrainerBO.trainerApi.getTrainerGymList(AppConstants.apiKey,
                    "application/x-www-form-urlencoded",
                    TrainerPrefs.getInstance().getString(TrainerPrefs.trainerUserIdKey, "0"))
                    .enqueue(new TrainerGymsCallback(trainerBO));
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received from onStart until onDestroy, so the gym list requested once from
        // onCreate still arrives if the screen is stopped before the response comes.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onSuccessEvent(List<Object> postRegisterDO) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onSuccessEvent(TrainerGymsDO trainerGymsDO) {
        UiHelper.dismissProgress(this);
        try {
            // Display failures are logged rather than thrown, because the method runs inside an
            // event delivery.
            displayGyms(trainerGymsDO);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events carry the class name of the screen they belong to, so errors meant for
        // other screens are ignored here.
        if (errorResponse.getClassName().equals(TrainerGymListsActivity.class.getName())) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Gyms found");
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer,
                    "Unable to load data",
                    0,
                    "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry repeats the whole load, including hiding the empty text
                            // and showing progress again.
                            loadGymList();
                        }
                    });
        }
    }

    public final void displayGyms(TrainerGymsDO trainerGymsDO) {
        // The outer container becomes visible whether or not any gyms came back, so the empty
        // message in the else branch is shown inside it.
        mainLinear.setVisibility(View.VISIBLE);
        try {
            // For example, a list of 3 centres builds a new adapter each time, while an empty list
            // hides the RecyclerView and shows the text instead.
            if (trainerGymsDO.getFitnessCenterList().size() > 0){
                UiHelper.hideViews(emptyText);
                UiHelper.showViews(gymList);
                adapter = new GymsAdapter(this, trainerGymsDO.getFitnessCenterList());
                gymList.setLayoutManager(new LinearLayoutManager(TrainerGymListsActivity.this, RecyclerView.VERTICAL, false));
                gymList.setHasFixedSize(true);
                gymList.setAdapter(adapter);
            } else {
                UiHelper.hideViews(gymList);
                UiHelper.showViews(emptyText);
                emptyText.setText("No gym found.");
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }
}
