/*
 * A screen with a back button, an add button that opens TrainerImageAddActivity and a RecyclerView
 * looked up from the layout. It registers on the default EventBus between onStart and onStop. A
 * List<Object> or BaseResponseDO success event only dismisses the progress dialog, and an
 * ErrorResponse tagged with this class also shows a retry snackbar.
 */
package com.elsaro.trainerapp.view.dashboard.trainers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.common.Logger;
import app.common.UiHelper;

public class TrainerDataListActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public RecyclerView recyclerView;
    public Button addButton;

    // Used by the retry action; it only checks the instance and reloads nothing.
    public static void ensureActivity(TrainerDataListActivity bind) {
        // The retry lambda always passes the enclosing instance, so this returns normally there; a
        // null argument throws NullPointerException.
        if (bind == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppApplication.liveBuild) {
            // FLAG_SECURE keeps screenshots and the recent-apps preview blank on live builds.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_trainer_data_list);

        try {
            mainContainer = findViewById(R.id.mainContainer);
            backButton = findViewById(R.id.backBtn);
            recyclerView = findViewById(R.id.recyclerTrainerListData);
            addButton = findViewById(R.id.btnAddTrainerData);

            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister pair with onStart and onStop, so no events reach this screen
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddTrainerData:
                // Opens the add screen with no extras, unlike ClientTestimonials, which passes
                // clientId, screenType, achievementType and operation.
                startActivity(new Intent(TrainerDataListActivity.this, TrainerImageAddActivity.class));
                break;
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
    public void onSuccessEvent(BaseResponseDO brdo) {
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse error) {
        // Errors tagged with other class names are ignored.
        if (error.getClassName().equals(TrainerDataListActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY", view -> ensureActivity(TrainerDataListActivity.this));
        }
    }
}
