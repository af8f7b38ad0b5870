/*
 * Stores today's date in the prefs on every create and clears the running period when the
 * attendance flag is up. It then fills a view pager with tabs by role: who 2 gets five date,
 * attendance and fee tabs, and who 1 gets four list tabs. Every role gets Notifications, Holidays
 * and Activities, and every role except who 2 also gets Send. The menu offers Schedule to those
 * same roles and Sign out to all.
 */
package com.Zenlerio.college.LoggedIn;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.Zenlerio.college.Lists.Activities;
import com.Zenlerio.college.Lists.Admissions;
import com.Zenlerio.college.Lists.Expenses;
import com.Zenlerio.college.Lists.Holidays;
import com.Zenlerio.college.Lists.Notifications;
import com.Zenlerio.college.Lists.Running_classes;
import com.Zenlerio.college.Lists.Send;
import com.Zenlerio.college.Lists.Users;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.SignIn;
import com.Zenlerio.college.Students.Current_dates;
import com.Zenlerio.college.Students.Future_dates;
import com.Zenlerio.college.Students.Old_dates;
import com.Zenlerio.college.Students.Paid;
import com.Zenlerio.college.Students.Past_dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The home: today's date, then the tabs of the user's role
public class LoggedIn extends AppCompatActivity {
    private PrefManager pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logged_in);
        pref = new PrefManager(this);
        // Locale.US keeps the digits ASCII whatever the device language, and the pattern gives a
        // zero-padded year-month-day string.
        pref.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Atten_rv sets the flag once the absentees are posted: the running period is over
        if (pref.getAttendence() == 1) {
            // Both values are reset together, so the flag is consumed once and a later create
            // won't clear a newly started period.
            pref.setRunningClass(0);
            pref.setAttendence(0);
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_later_tabs));

        // The pager adapter is the nested class of Tabs_past_future_ride.
        Tabs_past_future_ride.ViewPagerAdapter adapter = new Tabs_past_future_ride.ViewPagerAdapter(getSupportFragmentManager());
        if (pref.getWho() == 2) {
            adapter.addFragment(new Current_dates(), "Today");
            adapter.addFragment(new Future_dates(), "Upcoming");
            adapter.addFragment(new Old_dates(), "Past");
            adapter.addFragment(new Past_dates(), "Attendance");
            adapter.addFragment(new Paid(), "Fees");
        } else if (pref.getWho() == 1) {
            adapter.addFragment(new Running_classes(), "Classes");
            adapter.addFragment(new Admissions(), "Admissions");
            adapter.addFragment(new Expenses(), "Expenses");
            adapter.addFragment(new Users(), "Users");
        }
        adapter.addFragment(new Notifications(), "Notifications");
        adapter.addFragment(new Holidays(), "Holidays");
        adapter.addFragment(new Activities(), "Activities");
        // who 2 is the one role without Send. A who of 0 or 3 still gets it, after the three
        // shared tabs.
        if (pref.getWho() != 2) {
            adapter.addFragment(new Send(), "Send");
        }
        ViewPager viewPager = findViewById(R.id.viewpager_tabs);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (pref.getWho() != 2) {
            menu.add("Schedule").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        menu.add("Sign out");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // contentEquals compares against the title's CharSequence, which need not be a String.
        // Sign out clears the prefs and replaces this screen with SignIn, so back does not return
        // here.
        if ("Sign out".contentEquals(item.getTitle())) {
            pref.logout();
            startActivity(new Intent(this, SignIn.class));
            finish();
            return true;
        }
        // Any item other than Sign out opens Tabs_past_future_ride with a slide animation, and
        // this screen stays underneath.
        startActivity(new Intent(this, Tabs_past_future_ride.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        return true;
    }
}
