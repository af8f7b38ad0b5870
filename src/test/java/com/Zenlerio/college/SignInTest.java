package com.Zenlerio.college;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.LoggedIn.Tabs_past_future_ride;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final Stand_in college = new Stand_in();

    private static String tabs(Activity activity) {
        return Stand_in.texts(activity.findViewById(R.id.tabs));
    }

    @Test
    public void aStudentSignsInToTheStudentsTabsAndStaysSignedIn() throws Exception {
        LoggedIn home = Stand_in.signIn("301", "s");
        assertEquals("Today|Upcoming|Past|Attendance|Fees|Notifications|Holidays|Activities|", tabs(home));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((Toolbar) home.findViewById(R.id.toolbar_later_tabs)).getMenu().size());

        SignIn again = Robolectric.buildActivity(SignIn.class).setup().get();
        assertEquals(LoggedIn.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aFacultysScheduleItemOpensTodayUpcomingAndPast() throws Exception {
        LoggedIn home = Stand_in.signIn("211", "f");
        assertEquals("Notifications|Holidays|Activities|Send|", tabs(home));
        Toolbar toolbar = home.findViewById(R.id.toolbar_later_tabs);
        Stand_in.waitFor(() -> toolbar.getMenu().size() == 1);
        assertEquals("Schedule", toolbar.getMenu().getItem(0).getTitle());

        home.onOptionsItemSelected(toolbar.getMenu().getItem(0));
        Tabs_past_future_ride schedule = Stand_in.next(home, Tabs_past_future_ride.class);
        assertEquals("Today|Upcoming|Past|", tabs(schedule));
    }

    @Test
    public void aWrongPasswordKeepsTheSignInScreenAndStoresNoLogin() throws Exception {
        final SignIn signIn = Stand_in.signInScreen("301", "wrong");
        Stand_in.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong mobile or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertFalse(new PrefManager(signIn).isLoggedIn());
    }
}
