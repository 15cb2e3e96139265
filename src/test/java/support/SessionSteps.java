package support;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsaro.trainerapp.view.dashboard.trainers.appointments.AppointmentsListActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.TestServer;

/** Steps the sessions area's tests share: an appointment the server holds, and the calendar showing its day. */
public final class SessionSteps {

    private SessionSteps() {
    }

    /** Ravi Kumar's open appointment 961 on 18 Dec 2026, with a checklist. */
    public static void appointment() {
        Map<String, Object> a = new LinkedHashMap<>();
        String[] kv = {"RecordId", "961", "TrainerUserId", "1", "CustomerUserId", "101", "CustomerName", "Ravi Kumar",
                "AppointmentPurposeId", "1", "AppointmentPurpose", "Personal Training", "AppointmentStatus", "Open",
                "AppointmentStatusId", "OPEN", "ToDoTask", "Leg day", "AppointmentDate", "18/12/2026", "AppointmentStartTime", "07:00 AM",
                "AppointmentEndTime", "08:00 AM", "NotifyClient", "1", "RescheduledFrom", "", "RescheduledTo", "", "ShowChecklist", "1", "CanBook", "1"};
        for (int i = 0; i < kv.length; i += 2) a.put(kv[i], kv[i + 1]);
        TestServer.get().table("Appointments").add(a);
    }

    /** A tap on a day of a calendar, shown at its month: the calendar selects it and tells the screen's listener. */
    public static void tap(MaterialCalendarView calendar, CalendarDay day) {
        calendar.setCurrentDate(day);
        cell(calendar, String.valueOf(day.getDay())).performClick();
    }

    static View cell(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = cell(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The appointment calendar as the home opens it, loaded, with 18 Dec 2026 picked. */
    public static AppointmentsListActivity calendarOn18Dec() {
        AppointmentsListActivity activity = Robolectric.buildActivity(AppointmentsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppointmentsListActivity.class)).setup().get();
        BackendTestRunner.idleUntil(() -> activity.appointmentsList != null);
        tap(activity.calendarView, CalendarDay.from(2026, 11, 18));
        activity.checkInRecyclerView.measure(0, 0);
        activity.checkInRecyclerView.layout(0, 0, 1000, 2000);
        return activity;
    }
}
