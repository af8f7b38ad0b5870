/*
 * Robolectric tests of the home screen's tabs for an admin, a faculty and students, run against
 * the data the `Stand_in` rule serves. Each test signs in with a mobile and password, moves the
 * pager with `Stand_in.tab` until an expected text shows, and compares the flattened texts, each
 * ending with '|'. The notification tests go through the faculty's Send tab. They pick a picture
 * as if the gallery returned one, write a message, tick one class or all, and confirm. Then they
 * sign in as students to see who received it.
 */
package com.Zenlerio.college;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.Zenlerio.college.LoggedIn.LoggedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListTabsTest {

    /**
     * The rule writes fresh data before every test, so a notice sent in one test does not show in
     * another.
     */
    @Rule
    public final Stand_in college = new Stand_in();

    @Test
    public void theAdminsListsShowTheStandInsRows() throws Exception {
        LoggedIn home = Stand_in.signIn("100", "a");
        // These eight titles fix the positions used below: 1 is Admissions, 2 Expenses, 3 Users
        // and 5 Holidays.
        assertEquals("Classes|Admissions|Expenses|Users|Notifications|Holidays|Activities|Send|", Stand_in.texts(home.findViewById(R.id.tabs)));
        // Lakshmi Nair started 2nd year B's first period and has not posted its attendance
        assertEquals("Lakshmi Nair|BSc|2|B|||09:00:00|On Going Class|", Stand_in.tab(home, 0, "Lakshmi"));
        assertEquals("Nikhil|BSc|25000|", Stand_in.tab(home, 1, "Nikhil"));
        assertEquals("08 Dec 26|Library books|9800|Physics titles|", Stand_in.tab(home, 2, "Library"));
        assertEquals("Meera Iyer||Arjun Rao||Lakshmi Nair||Ravi||Priya||Kiran||Anita||", Stand_in.tab(home, 3, "Anita"));
        // The rule adds a holiday dated today at each run, so it reads Today. The one from the
        // data file keeps its stored date.
        assertEquals("2|Republic Day|2027-01-26|1|Founders Day|Today|", Stand_in.tab(home, 5, "Founders"));
    }

    @Test
    public void aNotificationSentToOneClassReachesItsStudentsOnly() throws Exception {
        LoggedIn faculty = Stand_in.signIn("211", "f");
        // For this faculty, tab 3 is Send. Waiting for a class name ensures the class list has
        // loaded before a row is ticked.
        String classes = Stand_in.tab(faculty, 3, "BSc2B");
        assertTrue(classes, classes.endsWith("BSc1A|BSc2B|"));
        pickImage(faculty);
        RecyclerView list = Stand_in.page(faculty, 3).findViewById(R.id.pastRv);
        send(faculty, "Bring your lab coats", list.getChildAt(0).findViewById(R.id.radiofirst));

        LoggedIn student = Stand_in.signIn("301", "s");
        // The student signed in as 301 sees the message both in Notifications (tab 5) and in
        // Activities (tab 7), with the sender's name first.
        assertTrue(Stand_in.tab(student, 5, "Bring").startsWith("Arjun Rao|"));
        assertTrue(Stand_in.tab(student, 7, "Bring").startsWith("By Arjun Rao|"));
        // The picked picture shows as a visible thumbnail, and a tap on it opens a dialog holding
        // the full-size view.
        View thumbnail = student.findViewById(R.id._image_11);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        thumbnail.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.full_image_view));

        LoggedIn other = Stand_in.signIn("304", "s");
        // The student signed in as 304 gets nothing, which shows the notice went only to the
        // ticked class.
        assertEquals("Nothing to show|", Stand_in.tab(other, 5, "Nothing"));
        assertEquals("Nothing to show|", Stand_in.tab(other, 7, "Nothing"));
    }

    @Test
    public void aNotificationSentToAllReachesEveryClass() throws Exception {
        LoggedIn faculty = Stand_in.signIn("211", "f");
        Stand_in.tab(faculty, 3, "BSc2B");
        send(faculty, "No classes on Friday", faculty.findViewById(R.id.send_all));

        // The same 304 student who got nothing from a one-class send receives a send to all.
        assertTrue(Stand_in.tab(Stand_in.signIn("304", "s"), 5, "Friday").startsWith("Arjun Rao|"));
    }

    @Test
    public void aNoticeWithNoSenderShowsItsMessageAndItsNoonTime() throws Exception {
        LoggedIn admin = Stand_in.signIn("100", "a");
        // For the admin, tab 4 is Notifications and tab 6 is Activities. The same notice shows
        // lower-case am/pm in one and upper-case in the other.
        assertEquals("08 Dec 12:30 pm|Lab closed at noon|", Stand_in.tab(admin, 4, "Dec"));
        assertEquals("08 Dec 12:30 PM|Lab closed at noon|", Stand_in.tab(admin, 6, "Dec"));
    }

    @Test
    public void aSendThatFailsSaysSoAndCanBeTriedAgain() throws Exception {
        LoggedIn faculty = Stand_in.signIn("211", "f");
        Stand_in.tab(faculty, 3, "BSc2B");
        ((EditText) faculty.findViewById(R.id.send_message)).setText("Bring your lab coats");
        faculty.findViewById(R.id.send_all).performClick();
        final View submit = faculty.findViewById(R.id.submit);
        // First the picked picture can't be saved, for the storage is no folder; then the server fails
        pickImage(faculty);
        // Replacing the storage folder with a plain file makes the first attempt fail while saving
        // the picture. The loop then restores the folder and breaks the server, so the second
        // attempt fails at the request instead. Both failures must show the same toast.
        File storage = Environment.getExternalStorageDirectory();
        Files.delete(storage.toPath());
        Files.createFile(storage.toPath());
        for (int attempt = 0; attempt < 2; attempt++) {
            ShadowToast.reset();
            submit.performClick();
            // Submit is enabled again once an attempt has ended. Neither failure may leave a
            // dialog behind.
            Stand_in.waitFor(() -> submit.isEnabled());
            assertEquals("Notification not sent. Please try another time", ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            Files.delete(storage.toPath());
            Files.createDirectory(storage.toPath());
            Stand_in.breakServer();
        }
    }

    // Writes the message, ticks the class (or all) and submits; the notice of it leads home
    private static void send(LoggedIn faculty, String message, View tick) throws Exception {
        ((EditText) faculty.findViewById(R.id.send_message)).setText(message);
        tick.performClick();
        faculty.findViewById(R.id.submit).performClick();
        // Waits for a showing alert dialog and presses its positive button.
        Stand_in.yes();
        Stand_in.next(faculty, LoggedIn.class);
    }

    // Picks a picture, as the gallery would hand one back
    private static void pickImage(Activity activity) throws Exception {
        activity.findViewById(R.id.add_image).performClick();
        // The add-image tap must have started a get-content request for a result. That same intent
        // is handed back in `receiveResult` so the activity matches the answer to its request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG, built in memory and registered under a content URI, lets the app open the
        // picked picture through its content resolver.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri picture = Uri.parse("content://media/picture/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }
}
