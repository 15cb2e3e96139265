package app.trainer.core.ui.dashboard.clients.analysis;

import com.elsaro.trainerapp.view.dashboard.clients.analysis.BodyPartAnalysisActivity;

/**
 * Scrolls the analysis page down to the exercise graphs once they are attached.
 */
public class GraphScrollRunnable implements Runnable {
    public final BodyPartAnalysisActivity activity;

    public GraphScrollRunnable(BodyPartAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.dataScrollView != null && activity.graphRecycler != null)
            activity.dataScrollView.smoothScrollTo(0, activity.graphRecycler.getTop());
    }
}
