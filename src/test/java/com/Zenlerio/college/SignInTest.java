/*
 * Robolectric tests of signing in and out. After a good sign-in, the home shows tabs and toolbar
 * menu items that depend on the account, and a later `SignIn` start forwards straight to the home
 * until the user signs out. Texts are compared as `Stand_in.texts` flattens them, each ending with
 * '|'. A wrong password must keep the sign-in screen open and store no login.
 */
package com.Zenlerio.college;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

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

    private static String menu(LoggedIn home) throws Exception {
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar_later_tabs)).getMenu();
        // The menu is filled after the home starts, so titles are read only once it has items.
        Stand_in.waitFor(() -> menu.size() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(menu.getItem(i).getTitle()).append('|');
        }
        return titles.toString();
    }

    // Signs out from the home: the sign-in screen shows, and shows again at the next start
    private static void signOut(LoggedIn home) throws Exception {
        Stand_in.menu(home, "Sign out");
        assertTrue(home.isFinishing());
        SignIn signIn = Stand_in.next(home, SignIn.class);
        // The empty form shows its hints, which is why the field names appear here.
        assertEquals("Mobile|Password|Sign in|", Stand_in.texts(signIn.findViewById(android.R.id.content)));
        assertFalse(new PrefManager(signIn).isLoggedIn());

        // A new `SignIn` that starts nothing and stays open proves the stored login is really
        // gone.
        SignIn again = Robolectric.buildActivity(SignIn.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aStudentSignsInToTheStudentsTabsAndStaysSignedInUntilSigningOut() throws Exception {
        LoggedIn home = Stand_in.signIn("301", "s");
        assertEquals("Today|Upcoming|Past|Attendance|Fees|Notifications|Holidays|Activities|", tabs(home));
        assertEquals("Sign out|", menu(home));

        // While a login is stored, a new `SignIn` starts `LoggedIn` and finishes itself.
        SignIn again = Robolectric.buildActivity(SignIn.class).setup().get();
        assertEquals(LoggedIn.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        signOut(home);
    }

    @Test
    public void aFacultysScheduleItemOpensTodayUpcomingAndPastAndSignOutSignsOut() throws Exception {
        LoggedIn home = Stand_in.signIn("211", "f");
        // A faculty's home has only these four tabs; the schedule opens from the menu instead.
        assertEquals("Notifications|Holidays|Activities|Send|", tabs(home));
        assertEquals("Schedule|Sign out|", menu(home));

        Stand_in.menu(home, "Schedule");
        Tabs_past_future_ride schedule = Stand_in.next(home, Tabs_past_future_ride.class);
        assertEquals("Today|Upcoming|Past|", tabs(schedule));
        signOut(home);
    }

    @Test
    public void aWrongPasswordKeepsTheSignInScreenAndStoresNoLogin() throws Exception {
        // `signInScreen` only taps the button and does not wait. The failure appears as a toast
        // once the server's answer has been handled.
        final SignIn signIn = Stand_in.signInScreen("301", "wrong");
        Stand_in.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong mobile or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(signIn.isFinishing());
        assertFalse(new PrefManager(signIn).isLoggedIn());
    }
}
