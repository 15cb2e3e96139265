/*
 * Click handler that opens a date picker for the report's end date, preset to today, and passes
 * the pick to an EndDateSetListener that shares its Calendar.
 */
package app.filter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

public class EndDatePickerClickListener implements View.OnClickListener {
    public final ReportDialog report;

    public EndDatePickerClickListener(ReportDialog report) {
        this.report = report;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(report.view.getContext(), new EndDateSetListener(this, calendar),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is the moment of the click, so no future day can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }
}
