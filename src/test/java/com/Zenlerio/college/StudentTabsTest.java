/*
 * Signs in as user 301 before each test and checks, through Stand_in, what each tab of the
 * LoggedIn pager shows: today's periods, later and earlier days, attendance, fees, and the empty
 * state each tab reaches when the server fails. Expected dates come from day(), so every assertion
 * follows the date of the run.
 */
package com.Zenlerio.college;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.Zenlerio.college.LoggedIn.LoggedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudentTabsTest {
    private LoggedIn home;

    @Rule
    public final Stand_in college = new Stand_in();

    @Before
    public void setUp() throws Exception {
        home = Stand_in.signIn("301", "s");
    }

    /**
     * Formats the date fromToday days from now in the dd MMM yy pattern the tabs are expected to
     * show; Calendar.add rolls over months and years, so -7 on the 3rd of a month gives a day in
     * the month before.
     */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("dd MMM yy").format(day.getTime());
    }

    @Test
    public void todayListsTodaysPeriodsWithSubjectAndFaculty() throws Exception {
        String today = Stand_in.tab(home, 0, "Mathematics");
        assertEquals(day(0) + "|Mathematics|Arjun Rao|Physics|Lakshmi Nair|Mathematics|Arjun Rao|"
                + "Physics|Lakshmi Nair|Mathematics|Arjun Rao|Physics|Lakshmi Nair|", today);
    }

    @Test
    public void upcomingAndPastListOnlyLaterAndEarlierDays() throws Exception {
        String upcoming = Stand_in.tab(home, 1, "Mathematics");
        String past = Stand_in.tab(home, 2, "Mathematics");
        // Today (offset 0) must appear in neither tab, each positive offset only in upcoming and
        // each negative one only in past.
        for (int fromToday = -7; fromToday <= 7; fromToday++) {
            assertEquals(fromToday > 0, upcoming.contains(day(fromToday)));
            assertEquals(fromToday < 0, past.contains(day(fromToday)));
        }
    }

    @Test
    public void pastAndAttendanceListTheirDaysInCalendarOrder() throws Exception {
        for (int tab = 2; tab <= 3; tab++) {
            String texts = Stand_in.tab(home, tab, day(-1));
            // Comparing each of -7 to -2 with the next day requires -7 through -1 to appear in
            // rising order in both the past and attendance tabs.
            for (int fromToday = -7; fromToday < -1; fromToday++) {
                assertTrue(texts, texts.indexOf(day(fromToday)) < texts.indexOf(day(fromToday + 1)));
            }
        }
    }

    @Test
    public void attendanceShowsAbsentWhereTheFacultyPostedTheStudentAbsent() throws Exception {
        String attendance = Stand_in.tab(home, 3, "Absent");
        // Ravi was posted absent in yesterday's second period only
        String yesterday = attendance.substring(attendance.indexOf(day(-1)));
        assertTrue(yesterday, yesterday.startsWith(day(-1) + "|Mathematics|Present|Physics|Absent|Mathematics|Present|"));
        // The first and last index being equal means Absent occurs exactly once in the tab; the
        // previous assertion already requires it to occur.
        assertEquals(attendance.indexOf("Absent"), attendance.lastIndexOf("Absent"));
    }

    @Test
    public void whenTheServerFailsEachTabStopsWaitingAndALeftScreenIsSafe() throws Exception {
        // Pending answers are let through before the server is broken, so every tab's later load
        // meets the failure; each tab, from 4 down to 0, must then hide progressBarpast and show
        // only the empty text.
        Stand_in.waitForAnswers();
        Stand_in.breakServer();
        for (final int tab : new int[]{4, 3, 2, 1, 0}) {
            ((ViewPager) home.findViewById(R.id.viewpager_tabs)).setCurrentItem(tab, false);
            Stand_in.waitFor(() -> Stand_in.page(home, tab) != null
                    && Stand_in.page(home, tab).findViewById(R.id.progressBarpast).getVisibility() == View.GONE);
            assertEquals("Nothing to show|", Stand_in.texts(Stand_in.page(home, tab)));
        }

        // A second LoggedIn is moved to the attendance tab and destroyed at once, and
        // waitForAnswers then lets its outstanding requests finish after the destroy; the test
        // expects this to end without an exception.
        ActivityController<LoggedIn> left = Robolectric.buildActivity(LoggedIn.class).setup();
        ((ViewPager) left.get().findViewById(R.id.viewpager_tabs)).setCurrentItem(3);
        left.pause().stop().destroy();
        Stand_in.waitForAnswers();
    }

    @Test
    public void feesTotalCountsOnlyTheFlaggedAmounts() throws Exception {
        // Tuition 1200, non-collegiate 150 with its flag on, dis-collegiate 100 with its flag off
        assertEquals("June|1200.0|150.0|0|1350.0|", Stand_in.tab(home, 4, "June"));
    }
}
