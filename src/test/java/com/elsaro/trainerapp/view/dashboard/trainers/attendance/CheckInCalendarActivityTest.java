/*
 * Checks the trainer's check-in calendar and the attendance list it opens, using two check-ins
 * written straight into the fake server's CheckIns table. The calendar must highlight both days,
 * and tapping today must list one log with its check-in time. The attendance list must narrow from
 * all check-ins to this month's when its context menu item is chosen.
 */
package com.elsaro.trainerapp.view.dashboard.trainers.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backend.TestServer;
import support.BackendTestRunner;
import support.HomeSteps;
import support.SessionSteps;

@RunWith(BackendTestRunner.class)
public class CheckInCalendarActivityTest {

    /**
     * Both dates are fixed once per class load from the real clock; EARLIER is 40 days back, which
     * always lands in an earlier month because no month is longer than 31 days, so the month
     * filter below leaves only TODAY.
     */
    static final LocalDate TODAY = LocalDate.now(), EARLIER = TODAY.minusDays(40);

    /**
     * Builds one check-in for trainer 1 from 07:00 to 09:00 on the given day; the Id is derived
     * from the day, so two calls for the same day give the same id.
     */
    static void checkIn(LocalDate day) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("Id", "c" + day);
        c.put("TrainerUserId", "1");
        c.put("FitnessCenterId", "1");
        c.put("CheckInTime", day + " 07:00:00");
        c.put("CheckOutTime", day + " 09:00:00");
        TestServer.get().table("CheckIns").add(c);
    }

    @Before
    public void setUp() {
        TestServer.get().reset();
        HomeSteps.signIn();
        checkIn(EARLIER);
        checkIn(TODAY);
    }

    @Test
    public void theCalendarMarksCheckInDaysAndTheListFiltersByPeriod() {
        CheckInCalendarActivity activity = Robolectric.buildActivity(CheckInCalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckInCalendarActivity.class)).setup().get();
        BackendTestRunner.idleUntil(() -> activity.checkIns != null);
        assertEquals(2, activity.highlightedDays.size());
        // getMonthValue() runs from 1 to 12 while CalendarDay takes a zero-based month, hence the
        // minus one.
        SessionSteps.tap(activity.calendarView, CalendarDay.from(TODAY.getYear(), TODAY.getMonthValue() - 1, TODAY.getDayOfMonth()));
        // Lays the list out so getChildAt(0) returns a bound row instead of null.
        activity.checkInList.measure(0, 0);
        activity.checkInList.layout(0, 0, 1000, 1000);
        String day = TODAY.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        assertEquals(day, activity.dateSelectedText.getText().toString());
        assertEquals(1, activity.dayLogs.size());
        assertTrue(BackendTestRunner.texts(activity.checkInList.getChildAt(0)).startsWith("Check-in: " + day + " 07:00 AM"));

        activity.sessionLogLabel.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        TrainerCheckInListsActivity list = Robolectric.buildActivity(TrainerCheckInListsActivity.class, next).setup().get();
        BackendTestRunner.idleUntil(() -> list.checkInLogs.size() == 2);
        assertEquals("Total Attendance", list.checkInTypeLabel.getText().toString());
        // Only the title is set on the fake item, and that is enough here for the list to switch
        // to this month's check-ins.
        list.onContextItemSelected(new RoboMenuItem().setTitle("This Month's Attendance"));
        BackendTestRunner.idleUntil(() -> list.checkInLogs.size() == 1);
        assertEquals(day, list.checkInLogs.get(0).getCheckInDate());
        assertEquals("This Month's Attendance", list.checkInTypeLabel.getText().toString());
    }
}
