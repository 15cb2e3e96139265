/*
 * Checks the report dialog's two date fields on submit and, when both are filled and the end is
 * not before the start, passes the texts to the dialog's listener and closes the dialog.
 */
package app.filter;

import android.view.View;
import android.widget.Toast;

import java.util.Date;

import app.util.EditTextHelper;
import app.common.UiHelper;

/* Listener for the onClick event of the submit button */
public class ReportSubmitListener implements View.OnClickListener {
    public final ReportDialog report;

    public ReportSubmitListener(ReportDialog report) {
        this.report = report;
    }

    @Override
    public void onClick(View v) {
        // With either field empty, the error and toast name the start field when it is empty, else
        // the end field, and the other field's error is cleared, so only one error shows.
        if (EditTextHelper.textEquals(report.startDateField, "")
                || EditTextHelper.textEquals(report.endDateField, "")) {
            if (EditTextHelper.textEquals(report.startDateField, ""))
                report.startDateField.setError("Select start date");
            else report.endDateField.setError("Select end date");
            Toast.makeText(report.view.getContext(), EditTextHelper.textEquals(report.startDateField, "") ? "Select start date" : "Select end date", Toast.LENGTH_SHORT).show();
            if (EditTextHelper.textEquals(report.startDateField, ""))
                report.endDateField.setError(null);
            else report.startDateField.setError(null);

        } else {
            // Both texts go through formatDateString and are parsed with the same yyyy-MM-dd
            // pattern, so the two Dates are compared on one basis.
            String startDateString = UiHelper.formatDateString(report.startDateField.getText().toString().trim(), "yyyy-MM-dd");
            String endDateString = UiHelper.formatDateString(report.endDateField.getText().toString().trim(), "yyyy-MM-dd");
            Date startDate = UiHelper.parseDate(startDateString, "yyyy-MM-dd");
            Date endDate = UiHelper.parseDate(endDateString, "yyyy-MM-dd");
            // Equal dates pass, since before is strict; only an earlier end date is rejected.
            if (endDate.before(startDate)) {
                Toast.makeText(report.view.getContext(), "Select appropriate End Date", Toast.LENGTH_SHORT).show();
                report.endDateField.setError("Select appropriate End Date");
                return;
            }
            report.listener.onDatesSelected(EditTextHelper.getTrimmedText(report.startDateField), report.endDateField.getText().toString().trim(), true);
            report.dismiss();
        }
    }
}
