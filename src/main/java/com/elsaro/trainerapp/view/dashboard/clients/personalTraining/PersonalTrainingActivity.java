/*
 * Hosts PersonalTrainingFragment on a full screen for one client. onCreate copies four string
 * extras from the launching intent into the fragment's arguments and adds the fragment under tag
 * "111", unless the fragment manager already holds a fragment with that tag. The back button
 * closes the activity.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.Logger;
import app.ui.personaltraining.PersonalTrainingFragment;

public class PersonalTrainingActivity extends AppCompatActivity implements PersonalTrainingFragment.OnFragmentInteractionListener {

    public LinearLayout mainContainer;
    public FrameLayout fragmentContainer;
    public ImageButton backButton;
    public FragmentManager fragmentManager;

    /**
     * Copied unchanged from the intent extras with the same keys, so any extra that is absent is
     * passed on as null.
     */
    public String clientId, clientName, clientType, requestButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // After the activity is recreated, the fragment manager restores the earlier fragment
            // under the same tag. This check keeps a second copy from being added, and in that
            // case the transaction begun above is never committed.
            if (fragmentManager.findFragmentByTag("111") == null) {
                fragmentTransaction.add(R.id.fragmentContainer, fragment, "111");
                fragmentTransaction.commit();
            }

            // This listener replaces the one set earlier in onCreate; both only call finish.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            // Setup failures are only logged, so the screen may show without its fragment.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
