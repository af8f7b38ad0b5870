package com.Zenlerio.college;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.Zenlerio.college.LoggedIn.Attendence;
import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.LoggedIn.Tabs_past_future_ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Rule
    public final Stand_in college = new Stand_in();

    private static ActivityController<Tabs_past_future_ride> schedule(String mobile) throws Exception {
        LoggedIn home = Stand_in.signIn(mobile, mobile.equals("100") ? "a" : "f");
        home.onOptionsItemSelected(null);
        return Stand_in.started(home, Tabs_past_future_ride.class);
    }

    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // Turns on the period's switch in today's card and taps the update button
    private static void startPeriod(Tabs_past_future_ride schedule, int n) throws Exception {
        Stand_in.tab(schedule, 0, "1st Year");
        RecyclerView today = schedule.findViewById(R.id.laterRv);
        today.getChildAt(0).findViewById(new int[]{R.id._switch1, R.id._switch2, R.id._switch3}[n - 1]).performClick();
        schedule.findViewById(R.id.buttondates).performClick();
        yes();
    }

    @Test
    public void aFacultyTakesAttendanceAndTheAdminSeesThePeriodPresent() throws Exception {
        Tabs_past_future_ride schedule = schedule("211").get();
        String today = Stand_in.tab(schedule, 0, "1st Year");
        // Arjun Rao teaches periods 1, 3 and 5 of 1st year A and 2, 4 and 6 of 2nd year B
        String day = new SimpleDateFormat("dd MMM yy").format(new Date());
        assertEquals("Update|" + day + "|1st Year|A||1st Year|A||1st Year|A||" + day + "|2nd Year|B||2nd Year|B||2nd Year|B||", today);

        startPeriod(schedule, 1);
        Attendence attendence = Stand_in.next(schedule, Attendence.class);
        final RecyclerView students = attendence.findViewById(R.id.laterRv);
        Stand_in.waitFor(() -> students.getChildCount() == 3);
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Present|Roll No -2|Priya|Present|Roll No -3|Kiran|"));
        students.getChildAt(0).findViewById(R.id.switch100).performClick();
        students.getChildAt(1).findViewById(R.id.switch100).performClick();
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Absent|Roll No -2|Priya|Absent|"));
        attendence.findViewById(R.id.buttondates).performClick();
        yes();
        LoggedIn home = Stand_in.next(attendence, LoggedIn.class);
        assertEquals(0, new PrefManager(home).getRunningClass());

        final ActivityController<Tabs_past_future_ride> admin = schedule("100");
        final Tabs_past_future_ride picking = admin.get();
        pick(picking, R.id._batch, 0);
        pick(picking, R.id._standards, 0);
        // Picking the section starts the screen again
        Stand_in.waitFor(() -> admin.get() != picking);
        // 1st year A, period 1: 3 students, 2 absent
        String status = Stand_in.tab(admin.get(), 0, "Present");
        assertTrue(status, status.contains("Mathematics|1|Present|Physics|0|Not started|"));
        // The Today tab has shown its rows: the other tabs still have the class picked
        assertDays(Stand_in.tab(admin.get(), 2, "Mathematics"), -1);
        assertDays(Stand_in.tab(admin.get(), 1, "Mathematics"), 1);

        // The period is over: the faculty starts the next one
        schedule = schedule("211").get();
        startPeriod(schedule, 2);
        Stand_in.next(schedule, Attendence.class);
    }

    @Test
    public void theFacultysUpcomingAndPastTabsListOnlyTheirDays() throws Exception {
        Tabs_past_future_ride schedule = schedule("211").get();
        assertDays(Stand_in.tab(schedule, 1, "Year"), 1);
        assertDays(Stand_in.tab(schedule, 2, "Year"), -1);
    }

    // The days that the tab shows are all after today (1) or all before it (-1)
    private static void assertDays(String texts, int side) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
        Date today = format.parse(format.format(new Date()));
        int days = 0;
        for (String text : texts.split("\\|")) {
            if (text.matches("\\d\\d \\S+ \\d\\d")) {
                assertEquals(texts, side, format.parse(text).compareTo(today));
                days++;
            }
        }
        assertTrue(texts, days > 0);
    }

    private static void pick(Tabs_past_future_ride schedule, int picker, int position) throws Exception {
        final AutoCompleteTextView view = schedule.findViewById(picker);
        Stand_in.waitFor(() -> view.getAdapter() != null);
        view.showDropDown();
        view.setListSelection(position);
        view.performCompletion();
    }
}
