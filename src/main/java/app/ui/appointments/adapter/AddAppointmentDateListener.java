/*
 * Handles the date picked in the add-appointment screen's date picker by writing year, month and
 * day into the shared Calendar. It then stores the date on the activity as a dd/MM/yyyy string and
 * shows it in the activity's date label as day, short month name and year.
 */
package app.ui.appointments.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AddAppointmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddAppointmentDateListener implements DatePickerDialog.OnDateSetListener {

    public final AddAppointmentActivity activity;
    public final Calendar calendar;

    public AddAppointmentDateListener(AddAppointmentActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are set, so the shared Calendar keeps its hour, minute and other
        // fields, and getTime() below includes them.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // The dd/MM/yyyy string is the value kept on the activity. The dd MMM yyyy text is only
        // for display, and its month name follows the device's default locale because no Locale is
        // given.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        activity.appointmentDate = dateFormat.format(calendar.getTime());

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM yyyy");
        String date = dateFormat2.format(calendar.getTime());
        activity.dateText.setText(date);
    }

}
