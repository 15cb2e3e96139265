/*
 * Shows the gym's rules or notices as a list of title and description pairs from a single Retrofit
 * call. The "type" extra picks the endpoint and heading, and any value other than "NOTICES", a
 * missing one included, means rules. The response data is parsed into FCRulesDO or FCNoticesDO
 * arrays and copied into items as two-element string arrays, so one adapter in showItems serves
 * both kinds. showItems runs after every outcome and shows the no-data label when items is empty.
 */
package com.elsaro.trainerapp.view.dashboard.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsaro.trainerapp.model.fitnesscenter.FCNoticesDO;
import com.elsaro.trainerapp.model.fitnesscenter.FCRulesDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.fitness.trainer.network.trainer.checkin.CheckinRepository;
import com.google.gson.Gson;
import com.ydl.fitsculpturetrainer.R;

import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;
import app.common.UiHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gym's rules ("type" RULES) or notices ("type" NOTICES), each a title and a description.
 */
public class FCRulesNoticesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView noDataLabel;
    /**
     * Each entry is {title, description}; the response callback fills it and the adapter reads it.
     */
    public final List<String[]> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcrules_notices);
        // Declared final so the anonymous callback can read it when choosing which type to parse.
        final boolean rules = !"NOTICES".equals(getIntent().getStringExtra("type"));
        TextView headingText = findViewById(R.id.txtScreenHeading);
        headingText.setText(rules ? "Gym Rules" : "Gym Notices");
        noDataLabel = findViewById(R.id.lblNoData);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ImageButton backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        UiHelper.showLoading(this);
        // Both endpoints take the same key and content type, so only the call differs.
        Call<BaseResponseDO> call = rules ? CheckinRepository.apiService.getFCRules(AppConstants.apiKey, "application/x-www-form-urlencoded")
                : CheckinRepository.apiService.getFCNotices(AppConstants.apiKey, "application/x-www-form-urlencoded");
        call.enqueue(new Callback<BaseResponseDO>() {
            @Override
            public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
                UiHelper.dismissProgress(FCRulesNoticesActivity.this);
                try {
                    // A non-success status leaves items empty, which shows the no-data label
                    // without a toast.
                    if (response.body().getStatus().equals("success")) {
                        String json = new Gson().toJson(response.body().getData());
                        if (rules) {
                            // Items are added in the order of the response array.
                            for (FCRulesDO rule : new Gson().fromJson(json, FCRulesDO[].class))
                                items.add(new String[]{rule.getRuleTitle(), rule.getRuleDescription()});
                        } else {
                            for (FCNoticesDO notice : new Gson().fromJson(json, FCNoticesDO[].class))
                                items.add(new String[]{notice.getNoticeTitle(), notice.getNoticeDescription()});
                        }
                    }
                } catch (Exception e) {
                    // Entries added before a parse error stays in items and are still shown after
                    // the toast.
                    UiHelper.showErrorToast(FCRulesNoticesActivity.this, "Unable to load data");
                }
                // Runs after success and errors alike so the label and list match whatever was
                // collected.
                showItems();
            }

            @Override
            public void onFailure(Call<BaseResponseDO> call, Throwable t) {
                UiHelper.dismissProgress(FCRulesNoticesActivity.this);
                UiHelper.showErrorToast(FCRulesNoticesActivity.this, "Unable to load data");
                showItems();
            }
        });
    }

    public final void showItems() {
        noDataLabel.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set on each call; its item count is read from items each time.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass is made.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fc_rules_item, parent, false)) {
                };
            }

            // Views are looked up on each bind; index 0 of an entry is the title and index 1 the
            // description.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.txtTitle)).setText(items.get(position)[0]);
                ((TextView) holder.itemView.findViewById(R.id.txtDescription)).setText(items.get(position)[1]);
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }
}
