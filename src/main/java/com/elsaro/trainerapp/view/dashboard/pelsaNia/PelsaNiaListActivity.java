/*
 * Shows a list of four fitness calculator entries and passes body measurements from the launching
 * Intent to the list adapter. onCreate binds the views and wires the back button to finish the
 * screen. It then copies the optional extras weightKg, height, age and gender into string fields
 * and finally calls setupRecyclerView. That call must come last, because the adapter is built with
 * the field values as they stand at that moment.
 */
package com.elsaro.trainerapp.view.dashboard.pelsaNia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;

import java.util.ArrayList;
import java.util.List;

import app.common.Logger;
import app.common.UiHelper;
import app.pelsania.list.ToolsAdapter;

public class PelsaNiaListActivity extends AppCompatActivity {
    public LinearLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView navBarTitle;
    public RecyclerView recyclerView;
    public ImageView titleImage;
    public ToolsAdapter adapter;
    /**
     * Each value stays an empty string when its extra is absent or empty, and is handed to the
     * adapter as it is.
     */
    public String weightKg = "", height = "", age = "", gender = "";


    public List<String> items = new ArrayList<>();



    /**
     * Relies on recyclerView already being bound in onCreate; if it is null, the exception is
     * caught and logged and no list is shown.
     */
    public final void setupRecyclerView(){
        try {
            items = new ArrayList<>();
            items.add("Body Mass Index (BMI)");
            items.add("Basal Metabolic Rate (BMR)");
            items.add("Calorie Intake");
            items.add("Ideal Weight");

            // Strings are immutable, so reassigning the measurement fields after this line does
            // not change what the adapter holds.
            adapter = new ToolsAdapter(items, this, weightKg, height, age, gender);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.appContext);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sits outside the try, so a layout inflation failure is not swallowed; the view lookups
        // below need this layout in place.
        setContentView(R.layout.activity_fitness_tools);

        // Any exception while binding views or reading extras is logged, and the remaining steps,
        // including list setup, are skipped.
        try {
            mainContainer = findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            navBarTitle = findViewById(R.id.navBarTitle);
            titleImage = findViewById(R.id.titleImg);

            recyclerView = findViewById(R.id.recyclerView);

            backButton.setOnClickListener(view -> {
                finish();
            });

            UiHelper.applyBoldFont(this, new View[]{});

            // Weight and height are lowercased and trimmed before storing.
            if (getIntent().getStringExtra("weightKg") != null && !getIntent().getStringExtra("weightKg").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("weightKg").toLowerCase().contains("")) {
                    weightKg = getIntent().getStringExtra("weightKg").toLowerCase().replace("", "").trim();
                } else {
                    weightKg = getIntent().getStringExtra("weightKg").trim();
                }
            }
            if (getIntent().getStringExtra("height") != null && !getIntent().getStringExtra("height").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("height").toLowerCase().contains("")) {
                    height = getIntent().getStringExtra("height").toLowerCase().replace("", "").trim();
                } else {
                    height = getIntent().getStringExtra("height").trim();
                }
            }

            // Unlike weight and height, age and gender are stored exactly as passed, without
            // trimming or lowercasing.
            if(getIntent().getStringExtra("age") != null && !getIntent().getStringExtra("age").equalsIgnoreCase("")){
                age = getIntent().getStringExtra("age");
            }

            if(getIntent().getStringExtra("gender") != null && !getIntent().getStringExtra("gender").equalsIgnoreCase("") ){
                gender = getIntent().getStringExtra("gender");
            }

            // Runs after all four extras are read, so the adapter receives the parsed values
            // rather than the empty defaults.
            setupRecyclerView();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
