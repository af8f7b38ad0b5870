package com.Zenlerio.college;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.Volley.AppController;
import com.android.volley.RequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Scanner;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import server.CollegeServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// The tests' side of the app's host: the stand-in server on test data, the clock, and the user's taps.
// As a rule, it starts the server before each test and sets the clock back after it.
public class Stand_in extends ExternalResource {
    private static CollegeServer server;
    private TimeZone zone;

    // Serves college-test.json with its timetable on every day, a holiday today, a period running
    // today and an absence yesterday, with the clock at 08:xx so that every period is still ahead
    @Override
    protected void before() throws Exception {
        zone = TimeZone.getDefault();
        int hour = ZonedDateTime.now(ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 8 - hour)));
        LocalDate today = LocalDate.now();
        InputStream in = Stand_in.class.getResourceAsStream("/college-test.json");
        JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        JSONArray timetable = new JSONArray();
        for (DayOfWeek day : DayOfWeek.values()) {
            for (int i = 0; i < data.getJSONArray("week").length(); i++) {
                timetable.put(new JSONObject(data.getJSONArray("week").getJSONObject(i).toString()).put("day", day.name()));
            }
        }
        data.put("timetable", timetable);
        data.getJSONArray("holidays").put(new JSONObject().put("ID", 1).put("Date", today.toString()).put("Name", "Founders Day"));
        data.put("periods", new JSONArray()
                .put(period(today, 1, 0, "B", 12).put("start", "09:00:00"))
                .put(period(today.minusDays(1), 2, 1, "A", 12).put("start", "10:00:00").put("end", "10:50:00")
                        .put("absent", new JSONArray().put(101))));
        File file = File.createTempFile("college", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        if (server == null) {
            server = CollegeServer.start(file, 0);
            System.setProperty("college.server", "http://127.0.0.1:" + server.port());
        } else {
            server.load(file);
        }
    }

    // From now on the server answers every request with an error, as a broken one would
    public static void breakServer() throws Exception {
        File file = File.createTempFile("college", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), "{}".getBytes(StandardCharsets.UTF_8));
        server.load(file);
    }

    private static JSONObject period(LocalDate date, int n, int batch, String section, int faculty) throws Exception {
        return new JSONObject().put("date", date.toString()).put("period", n).put("department", "BSc")
                .put("batch", batch).put("section", section).put("faculty", faculty);
    }

    @Override
    protected void after() {
        TimeZone.setDefault(zone);
    }

    // Runs the main looper, with the network's threads, until the condition holds
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    // Runs the main looper until the app's screens have had the answers to all they asked
    public static void waitForAnswers() throws Exception {
        Field field = AppController.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        final Set<?> asked = (Set<?>) current.get(field.get(AppController.getInstance()));
        waitFor(() -> {
            synchronized (asked) {
                return asked.isEmpty();
            }
        });
    }

    // Opens the activity that `from` starts next, as Android would
    public static <T extends Activity> ActivityController<T> started(final Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return started(from, type).get();
    }

    // Answers the dialog that asks to go on with Yes (or OK)
    public static void yes() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    public static SignIn signInScreen(String mobile, String password) {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        // What earlier screens started is no concern of this one
        while (shadowOf(signIn).getNextStartedActivity() != null) {
        }
        ((EditText) signIn.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        signIn.findViewById(R.id.sign_in).performClick();
        return signIn;
    }

    public static LoggedIn signIn(String mobile, String password) throws Exception {
        new PrefManager(RuntimeEnvironment.getApplication()).logout();
        return next(signInScreen(mobile, password), LoggedIn.class);
    }

    // Picks the home's menu item of that title, as a tap on it would
    public static void menu(final LoggedIn home, String title) throws Exception {
        final Menu menu = ((Toolbar) home.findViewById(R.id.toolbar_later_tabs)).getMenu();
        waitFor(() -> menu.size() > 0);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                home.onOptionsItemSelected(menu.getItem(i));
                return;
            }
        }
        throw new AssertionError("no " + title + " item");
    }

    // Shows the pager's tab and returns what it shows once that holds the expected text
    public static String tab(final FragmentActivity activity, final int position, final String expected) throws Exception {
        ((ViewPager) activity.findViewById(R.id.viewpager_tabs)).setCurrentItem(position);
        waitFor(() -> page(activity, position) != null && texts(page(activity, position)).contains(expected));
        return texts(page(activity, position));
    }

    // The view of the pager's tab, found by the pager's own name for it
    public static View page(FragmentActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_tabs + ":" + position);
        return fragment == null ? null : fragment.getView();
    }

    // The texts a user sees below the view (a hint where a field is empty), each followed by "|"
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            texts.append(text.length() == 0 && text.getHint() != null ? text.getHint() : text.getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
