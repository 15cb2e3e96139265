package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;

import r.b.a.s_2;
import r.n.a.a;
import r.n.a.m0;
import r.n.a.y0;

import app.common.Logger;
import app.ui.personaltraining.PersonalTrainingFragment;

/**
 * Hosts PersonalTrainingFragment and passes it the clientId, clientName, clientType and
 * requestButton intent extras unchanged as arguments. A missing extra arrives as null.
 */
public class PersonalTrainingActivity extends s_2 implements PersonalTrainingFragment.OnFragmentInteractionListener {

    public LinearLayout mainContainer;
    public FrameLayout fragmentContainer;
    public ImageButton backButton;
    public m0 fragmentManager;

    public String clientId, clientName, clientType, requestButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is applied only when AppApplication.liveBuild is true, and before the layout
        // is set.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_personal_training);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            fragmentContainer = (FrameLayout) findViewById(R.id.fragmentContainer);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            Intent curIn = getIntent();
            clientId = curIn.getStringExtra("clientId");
            clientName = curIn.getStringExtra("clientName");
            clientType = curIn.getStringExtra("clientType");
            requestButton = curIn.getStringExtra("requestButton");

            fragmentManager = getSupportFragmentManager();
            Fragment fragment = new PersonalTrainingFragment();

            Bundle bundle = new Bundle();
            bundle.putString("clientId", clientId);
            bundle.putString("clientName", clientName);
            bundle.putString("clientType", clientType);
            bundle.putString("requestButton", requestButton);
            fragment.setArguments(bundle);
            y0 fragmentTransaction = new a(fragmentManager);
            fragmentTransaction.a(R.id.fragmentContainer, fragment, "111", 1);
            fragmentTransaction.a();

            // Replaces the back listener set above with one that does the same thing.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
