/*
 * Hosts FitnessTabFragment in frameMain and passes it the client's id, name, type, flags and a
 * check-in id. The check-in id comes from the intent's "checkInID" extra in performance flow and
 * from AppApplication.checkedInId otherwise. On first creation the fragment is added; after the
 * activity is recreated, the fragment restored by the FragmentManager is reused instead. onResume
 * re-reads the check-in id from the same source. The listener methods for the two fragments are
 * no-ops.
 */
package com.elsaro.trainerapp.view.dashboard.clients;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.workout.views.BodyPartWorkoutFragment;
import app.trainer.workout.views.FitnessTabFragment;

public class ClientSelectActivity extends AppCompatActivity implements FitnessTabFragment.FragmentListener, BodyPartWorkoutFragment.OnInteractionListener {
    // Layouts
    public RelativeLayout mainContainer;
    /**
     * The container in which the content fragment is placed.
     */
    public FrameLayout contentFrame;
    // Fragments
    public FragmentManager fragmentManager;
    public Fragment contentFragment;

    /**
     * checkInId is assigned in onCreate before the arguments are built, and re-read in onResume.
     */
    public String clientName, clientId, clientType = "", checkInId;
    public Intent intent = null;
    /**
     * Both flags default to false when the intent lacks them and are forwarded unchanged to the
     * fragment.
     */
    public boolean makeSilentCall = false, performanceFlow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppApplication.liveBuild){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_select);
        try {
            mainContainer = findViewById(R.id.mainContainer);
            contentFrame = findViewById(R.id.frameMain);
            /**
             * HANDLE INTENTS
             */
            intent = getIntent();
            clientId = intent.getStringExtra("clientId");
            clientName = intent.getStringExtra("clientName");
            makeSilentCall = intent.getBooleanExtra("makeSilentCall", false);
            performanceFlow = intent.getBooleanExtra("performanceFlow", false);
            if (intent.getStringExtra("clientType") != null && !intent.getStringExtra("clientType").equalsIgnoreCase("")) {
                // clientType stays "" unless the extra is present and non-empty.
                clientType = intent.getStringExtra("clientType");
            }
            /**
             * Load content fragment
             */
            contentFragment = new FitnessTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("clientId", clientId);
            bundle.putString("clientName", clientName);
            // For example, with performanceFlow true and extra "checkInID" set to "15", the
            // fragment gets "15". With performanceFlow false it gets whatever
            // AppApplication.checkedInId holds at this moment.
            checkInId = performanceFlow ? intent.getStringExtra("checkInID") : AppApplication.checkedInId;
            bundle.putString("checkInID", checkInId);
            bundle.putBoolean("makeSilentCall", makeSilentCall);
            bundle.putBoolean("performanceFlow", performanceFlow);
            bundle.putString("clientType", clientType);
            // The arguments are built on every onCreate, but after recreation this new fragment is
            // dropped in favour of the restored one, which keeps its own saved arguments.
            contentFragment.setArguments(bundle);
            // invoke fragment manager
            fragmentManager = getSupportFragmentManager();
            // invoke a fragment transaction
            if (savedInstanceState == null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.frameMain, contentFragment);
                fragmentTransaction.commit();
            } else {
                contentFragment = fragmentManager.findFragmentById(R.id.frameMain);
            }

            UiHelper.applyBoldFont(ClientSelectActivity.this);
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets the activity pass results on to any hosted fragment that started an
        // activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only the field is refreshed here; the fragment's arguments keep the value set in
            // onCreate.
            if (performanceFlow) {
                checkInId = intent.getStringExtra("checkInID");
            } else {
                checkInId = AppApplication.checkedInId;
            }
        } catch (Exception e) {
            Logger.log(e.getLocalizedMessage());
        }
    }

    /**
     * The body-part picker, shown here when the fitness tab's exercises category is tapped, asks
     * nothing of its host.
     */
    @Override
    public void onInteraction() {
    }
}
