/*
 * Connects the body-part pie chart to the analysis screen and to ProfileClient. A selection
 * refreshes the summary for the tapped slice. When the screen has a selected index, it also shows
 * the graph area, starts a loading indicator and requests that body part's volume graph. The
 * result comes back through the ProfileCallback methods. onVolumeGraph forwards it on the event
 * bus and onMessage ends the loading. Clearing the selection restores the overall summary and
 * hides the graph views.
 */
package app.trainer.core.ui.dashboard.clients.analysis;

import com.elsaro.trainerapp.model.clients.WorkoutVolumeGraphDO;
import com.elsaro.trainerapp.model.clients.analysis.DietPlanAnalysisDO;
import com.elsaro.trainerapp.network.response.BaseResponseDO;
import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.client.profile.ProfileClient;
import app.client.profile.WorkoutGraphCallback;
import app.common.AppConstants;
import app.common.UiHelper;

/**
 * A pie slice tap shows that body part's totals and, in weight-training analysis, loads its
 * exercise volume graphs, which reach the screen as a WorkoutVolumeGraphDO event. Clearing the
 * selection shows the totals again.
 */
public class ChartSelectionListener implements OnChartValueSelectedListener, ProfileClient.ProfileCallback {
    public final BodyPartAnalysisActivity activity;

    public ChartSelectionListener(BodyPartAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
        // The slice's x index is used directly as a position in filteredSessions, so the pie's
        // slice order must match that list.
        int index = entry.getXIndex();
        // false with the slice index and value shows that slice's totals; onNothingSelected passes
        // true, 0 and 0f for the overall view.
        BodyPartAnalysisActivity.refreshSummaryFor(activity, false, index, entry.getVal());
        // With an empty selectedIndex, only the summary changes and no graph is requested.
        if (activity.selectedIndex.equals("")) return;
        UiHelper.showViews(activity.graphView, activity.graphRecycler, activity.graphHeaderText);
        activity.graphHeaderText.setText(activity.filteredSessions.get(index).getBodyPartName());
        // Shown here and dismissed in onMessage.
        UiHelper.showLoading(activity);
        ProfileClient profileClient = new ProfileClient(activity);
        // The callback below receives this ProfileClient, whose listener is this object, so
        // results reach the methods that follow.
        profileClient.listener = this;
        // The request uses the screen's customer and date range and the id of the same body part
        // whose name was put in the header.
        ProfileClient.profileApi.getWoGraph(AppConstants.apiKey, "application/x-www-form-urlencoded",
                activity.customerUserId, activity.filteredSessions.get(index).getBodyPartId(),
                activity.startDate, activity.endDate, "", 1)
                .enqueue(new WorkoutGraphCallback(profileClient));
    }

    @Override
    public void onNothingSelected() {
        // Shows the totals for all body parts again.
        BodyPartAnalysisActivity.refreshSummaryFor(activity, true, 0, 0f);
        UiHelper.hideViews(activity.graphView, activity.graphRecycler, activity.graphNoDataText);
    }

    @Override
    public void onVolumeGraph(WorkoutVolumeGraphDO response) {
        // Posted as is; whatever is subscribed to WorkoutVolumeGraphDO on the default bus receives
        // it.
        EventBus.getDefault().post(response);
    }

    @Override
    public void onMessage(String msg) {
        // Only ends the loading indicator; the message text itself is not shown.
        UiHelper.dismissProgress(activity);
    }

    @Override
    public void onGeneralResponse(BaseResponseDO object) {
    }

    @Override
    public void onList(List<String> categoryList) {
    }

    @Override
    public void onDietPlanAnalysis(DietPlanAnalysisDO response) {
    }
}
