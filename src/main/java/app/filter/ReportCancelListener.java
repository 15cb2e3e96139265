package app.filter;

import android.view.View;

/* Listener for the onClick event of the cancel button */
public class ReportCancelListener implements View.OnClickListener {
    public final ReportDialog report;

    public ReportCancelListener(ReportDialog report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        report.dismiss();
    }
}
