/*
 * Robolectric tests of the schedule screen, `Tabs_past_future_ride`, with its Today, Upcoming and
 * Past tabs, for faculty and for an admin who picks a year and section. A faculty starts a period
 * by turning on its switch in today's card and confirming, which opens `Attendence`. Posting that
 * attendance clears the running class, so the next period can start. The admin's Today tab then
 * lists, for each subject, a present count and a status. Other tests cover a refused second start,
 * server failures, leaving the screen before an answer arrives, and back and up navigation.
 */
package com.Zenlerio.college;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.AutoCompleteTextView;

import com.Zenlerio.college.LoggedIn.Attendence;
import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.LoggedIn.Tabs_past_future_ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Rule
    public final Stand_in college = new Stand_in();

    /**
     * Mobile 100 signs in with password "a" and every other mobile with "f". The home menu's
     * Schedule item is then picked, and the controller of the started activity is returned so
     * callers can also drive its lifecycle.
     */
    private static ActivityController<Tabs_past_future_ride> schedule(String mobile) throws Exception {
        LoggedIn home = Stand_in.signIn(mobile, mobile.equals("100") ? "a" : "f");
        Stand_in.menu(home, "Schedule");
        return Stand_in.started(home, Tabs_past_future_ride.class);
    }

    // Turns on period n's switch in today's card and taps the update button
    private static void startPeriod(Tabs_past_future_ride schedule, int card, int n) throws Exception {
        // Waiting for "Year" on tab 0 ensures today's cards are bound before a switch is looked up
        // in them.
        Stand_in.tab(schedule, 0, "Year");
        RecyclerView today = Stand_in.page(schedule, 0).findViewById(R.id.laterRv);
        // `switches[n - 1]` maps period numbers 1 to 6 onto a card's six switches. An `n` of 0 or
        // above 6 throws an index error.
        int[] switches = {R.id._switch1, R.id._switch2, R.id._switch3, R.id._switch4, R.id._switch5, R.id._switch6};
        today.getChildAt(card).findViewById(switches[n - 1]).performClick();
        Stand_in.page(schedule, 0).findViewById(R.id.buttondates).performClick();
        Stand_in.yes();
    }

    // The admin's schedule once the year and section at those places of the pickers are picked
    private static Tabs_past_future_ride adminPicks(int year, int section) throws Exception {
        final ActivityController<Tabs_past_future_ride> admin = schedule("100");
        final Tabs_past_future_ride picking = admin.get();
        // The picker positions are 0-based rows of each dropdown list.
        pick(picking, R.id._batch, year);
        pick(picking, R.id._standards, section);
        // Picking the section starts the screen again
        Stand_in.waitFor(() -> admin.get() != picking);
        return admin.get();
    }

    @Test
    public void aFacultyTakesAttendanceAndTheAdminSeesThePeriodPresent() throws Exception {
        Tabs_past_future_ride schedule = schedule("211").get();
        // The date and class texts come from the server, so the test waits for them before reading
        // the cards.
        String today = Stand_in.tab(schedule, 0, "1st Year");
        // Arjun Rao teaches periods 1, 3 and 5 of 1st year A and 2, 4 and 6 of 2nd year B
        String day = new SimpleDateFormat("dd MMM yy").format(new Date());
        // The first entry is the Update button. Each card then gives today's date as dd MMM yy,
        // followed by one year and section per period, each followed by an empty text.
        assertEquals("Update|" + day + "|1st Year|A||1st Year|A||1st Year|A||" + day + "|2nd Year|B||2nd Year|B||2nd Year|B||", today);

        startPeriod(schedule, 0, 1);
        Attendence attendence = Stand_in.next(schedule, Attendence.class);
        final RecyclerView students = attendence.findViewById(R.id.laterRv);
        // Rows bind only after the student list arrives, so the test waits for all three before
        // tapping switches.
        Stand_in.waitFor(() -> students.getChildCount() == 3);
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Present|Roll No -2|Priya|Present|Roll No -3|Kiran|"));
        students.getChildAt(0).findViewById(R.id.switch100).performClick();
        students.getChildAt(1).findViewById(R.id.switch100).performClick();
        // Kiran is marked absent, then present again
        students.getChildAt(2).findViewById(R.id.switch100).performClick();
        students.getChildAt(2).findViewById(R.id.switch100).performClick();
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Absent|Roll No -2|Priya|Absent|Roll No -3|Kiran|Present|"));
        // Rows bound again, as after a scroll, keep their marks, and a tap then turns Priya present
        students.getAdapter().notifyDataSetChanged();
        Stand_in.waitFor(() -> !students.isLayoutRequested());
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Absent|Roll No -2|Priya|Absent|Roll No -3|Kiran|Present|"));
        students.getChildAt(1).findViewById(R.id.switch100).performClick();
        assertTrue(Stand_in.texts(students).startsWith("Roll No -1|Ravi|Absent|Roll No -2|Priya|Present|"));
        attendence.findViewById(R.id.buttondates).performClick();
        Stand_in.yes();
        LoggedIn home = Stand_in.next(attendence, LoggedIn.class);
        // Posting the attendance resets the stored running class to 0.
        assertEquals(0, new PrefManager(home).getRunningClass());

        Tabs_past_future_ride admin = adminPicks(0, 0);
        // 1st year A, period 1: 3 students, Ravi absent
        String status = Stand_in.tab(admin, 0, "Present");
        // The number after each subject is its present count: 3 students with 1 absent gives 2,
        // and a period not started shows 0.
        assertTrue(status, status.contains("Mathematics|2|Present|Physics|0|Not started|"));
        // The Today tab has shown its rows: the other tabs still have the class picked
        assertDays(Stand_in.tab(admin, 2, "Mathematics"), -1);
        assertDays(Stand_in.tab(admin, 1, "Mathematics"), 1);

        // The period is over: the faculty starts the next one
        schedule = schedule("211").get();
        // This uses switch 2 of the second card. `Stand_in.next` passes only if `Attendence`
        // opens, which needs the running class to have been cleared by the post above.
        startPeriod(schedule, 1, 2);
        Stand_in.next(schedule, Attendence.class);
    }

    @Test
    public void aPeriodStartsOnceAndOnlyWhileNoneIsRunning() throws Exception {
        // Mobile 212 is another faculty, whose 2nd year B period was already started by the rule's
        // data.
        Tabs_past_future_ride schedule = schedule("212").get();
        // Lakshmi Nair's first period of 2nd year B (her second card) has already started
        startPeriod(schedule, 1, 1);
        // A refused start shows a toast and must start no activity.
        Stand_in.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Update failed! Already the class had been attended.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(schedule).getNextStartedActivity());

        // Once this period runs, a second tap on update is refused with a toast that is checked
        // without running the looper.
        startPeriod(schedule, 0, 2);
        Stand_in.next(schedule, Attendence.class);
        Stand_in.page(schedule, 0).findViewById(R.id.buttondates).performClick();
        assertEquals("Class is till running", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAdminSeesAStartedPeriodRunning() throws Exception {
        // Lakshmi Nair started 2nd year B's first period and has not posted its attendance
        String status = Stand_in.tab(adminPicks(1, 1), 0, "Running");
        assertTrue(status, status.contains("Physics|0|Running|Mathematics|0|Not started|"));
    }

    @Test
    public void aFailedScheduleRequestSaysSoUnlessTheScreenIsLeftBeforeItsAnswer() throws Exception {
        LoggedIn home = Stand_in.signIn("211", "f");
        // From here on, every request fails, so the first schedule screen must report the server
        // as unreachable.
        Stand_in.breakServer();
        Stand_in.menu(home, "Schedule");
        Stand_in.started(home, Tabs_past_future_ride.class);
        Stand_in.waitFor(() -> "Server is unreachable. Please try another time".equals(ShadowToast.getTextOfLatestToast()));

        Stand_in.menu(home, "Schedule");
        ActivityController<Tabs_past_future_ride> left = Stand_in.started(home, Tabs_past_future_ride.class);
        ((ViewPager) left.get().findViewById(R.id.viewpager_tabs)).setCurrentItem(1, false);
        left.pause().stop().destroy();
        Stand_in.waitForAnswers();
    }

    @Test
    public void theBackKeyAndTheUpArrowLeadHome() throws Exception {
        Tabs_past_future_ride schedule = schedule("211").get();
        // A back key press must start the home and finish the schedule.
        schedule.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Stand_in.next(schedule, LoggedIn.class);
        assertTrue(schedule.isFinishing());

        schedule = schedule("211").get();
        Toolbar toolbar = schedule.findViewById(R.id.toolbar_later_tabs);
        // The up arrow is the toolbar's `ImageButton` child, so every such child is clicked
        // instead of looking it up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        Stand_in.next(schedule, LoggedIn.class);
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void theFacultysUpcomingAndPastTabsListOnlyTheirDays() throws Exception {
        Tabs_past_future_ride schedule = schedule("211").get();
        assertDays(Stand_in.tab(schedule, 1, "Year"), 1);
        assertDays(Stand_in.tab(schedule, 2, "Year"), -1);
    }

    // The days that the tab shows are all after today (1) or all before it (-1)
    private static void assertDays(String texts, int side) throws Exception {
        // Today is formatted and parsed back so that it falls at midnight, like the dates parsed
        // from the tab. `Date.compareTo` then gives -1, 0 or 1.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yy");
        Date today = format.parse(format.format(new Date()));
        int days = 0;
        for (String text : texts.split("\\|")) {
            // Only fields shaped like dd MMM yy are checked. At least one must be found, so a tab
            // that shows no days fails.
            if (text.matches("\\d\\d \\S+ \\d\\d")) {
                assertEquals(texts, side, format.parse(text).compareTo(today));
                days++;
            }
        }
        assertTrue(texts, days > 0);
    }

    private static void pick(Tabs_past_future_ride schedule, int picker, int position) throws Exception {
        final AutoCompleteTextView view = schedule.findViewById(picker);
        // A picker's adapter is set once its list arrives. Showing the dropdown, selecting the row
        // and performing completion act like a user's tap on that row.
        Stand_in.waitFor(() -> view.getAdapter() != null);
        view.showDropDown();
        view.setListSelection(position);
        view.performCompletion();
    }
}
