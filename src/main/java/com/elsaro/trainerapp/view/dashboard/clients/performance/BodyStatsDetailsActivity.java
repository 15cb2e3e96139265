/*
 * Narrows the inherited statistics screen to a single activity category. It overrides three hooks:
 * its own layout, extras that set the client, category and title, and a request for that
 * category's stats.
 */
package com.elsaro.trainerapp.view.dashboard.clients.performance;

import com.ydl.fitsculpturetrainer.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.client.profile.ProfileClient;
import app.common.UiHelper;

/**
 * A client's sessions of one activity category ("catId", titled "title") up to today, with their
 * totals. It shows them as the statistics screen does.
 */
public class BodyStatsDetailsActivity extends ProfileStatisticsActivity {

    public String categoryId = "";

    @Override
    public int contentLayout() {
        return R.layout.activity_body_stats_details;
    }

    @Override
    public void readExtras() {
        clientId = getIntent().getStringExtra("clientId") != null ? getIntent().getStringExtra("clientId") : "";
        categoryId = getIntent().getStringExtra("catId") != null ? getIntent().getStringExtra("catId") : "";
        if (getIntent().getStringExtra("title") != null) headingText.setText(getIntent().getStringExtra("title"));
        periodText.setText(getString(R.string.lbl_all_sessions));
        UiHelper.hideViews(viewAllButton);
    }

    @Override
    public void loadStats() {
        UiHelper.showLoading(this);
        // Sends today's date in yyyy-MM-dd form together with the client and category ids.
        new ProfileClient(this, clientId).fetchCategoryStats(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), clientId, categoryId);
    }
}
