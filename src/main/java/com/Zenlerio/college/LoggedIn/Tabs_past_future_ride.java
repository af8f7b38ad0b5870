/*
 * Shows three tabbed pages (Today, Upcoming, Past) in a ViewPager, passes each page the latitude
 * and longitude received in the launching intent, and fills two dropdown fields from the server.
 * On each resume, when the stored role value from PrefManager is 1, the GetUser task posts the
 * stored mobile number and that role to Config_URL.GET_TABS. It then turns the "login" Department
 * strings and the "classes" section strings of the reply into the choices of the batch and section
 * dropdowns. Picking a section stores it and restarts the activity. Picking a batch stores 1 or 0
 * in PrefManager. Both the toolbar's up arrow and the back key leave for LoggedIn with the same
 * slide animation.
 */
package com.Zenlerio.college.LoggedIn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;

import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tabs_past_future_ride extends AppCompatActivity implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Both coordinates stay 0.0 when the intent carries no "mylat"/"mylong" extras, and they are
     * forwarded to the fragments under the different keys "my_lat" and "my_long".
     */
    private double My_lat = 0.0;
    private double My_long = 0.0;
    /**
     * Any nonzero "pager" extra opens the tab at index 1 ("Upcoming"); 0 or a missing extra leaves
     * the first tab ("Today") selected.
     */
    private int Pager = 0;
    private PrefManager pref;
    private AutoCompleteTextView _Standards, _Batch;
    private ProgressBar progressBar;
    /**
     * Read once in onCreate from the "mobile" entry of the stored user details and sent as the
     * "_mId" form field; it is null if that entry is absent.
     */
    private String _PhoneNo;
    /**
     * The same Bundle instance is given as arguments to all three fragments, so it must be fully
     * filled before setupViewPager runs.
     */
    private Bundle bundle;
    private LinearLayout _lt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendance_past_future);

        pref = new PrefManager(this);
        HashMap<String, String> user = pref.getUserDetails();
        _PhoneNo = user.get("mobile");

        Toolbar toolbar = findViewById(R.id.toolbar_later_tabs);
        setSupportActionBar(toolbar);

        // Valid only after setSupportActionBar above, which makes the toolbar the action bar these
        // calls configure.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = findViewById(R.id.viewpager_tabs);
        _lt = findViewById(R.id._lt);
        _lt.setVisibility(View.GONE);

        tabLayout = findViewById(R.id.tabs);
        // Linked before the adapter exists; the tabs take their titles from getPageTitle once
        // setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        Intent intent = getIntent();
        My_lat = intent.getDoubleExtra("mylat", 0D);
        My_long = intent.getDoubleExtra("mylong", 0D);
        Pager = intent.getIntExtra("pager", 0);

        _Standards = findViewById(R.id._standards);
        _Standards.setOnClickListener(this);

        _Batch = findViewById(R.id._batch);
        _Batch.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBarH);

        bundle = new Bundle();
        bundle.putDouble("my_lat",My_lat);
        bundle.putDouble("my_long",My_long);

        // Runs after the bundle holds both coordinates, because each fragment receives the bundle
        // as its arguments here.
        setupViewPager(viewPager,bundle);

        // Handles the up arrow like the back key in onKeyDown: it opens LoggedIn, finishes this
        // activity and applies the slide animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(Tabs_past_future_ride.this, LoggedIn.class);
                startActivity(intent1);
                finish();
                overridePendingTransition(R.anim.slide_out2, R.anim.slide_in2);
            }
        });

        // Must follow setupViewPager, since selecting index 1 needs the pages to exist.
        if (Pager != 0)
            viewPager.setCurrentItem(1);
    }

    /**
     * The order of the addFragment calls fixes the positions: 0 is PastFragment ("Today"), 1 is
     * Future_fragment ("Upcoming") and 2 is Old_fragment ("Past").
     */
    private void setupViewPager(ViewPager viewPager, Bundle bundle) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        PastFragment PastFragment = new PastFragment();
        PastFragment.setArguments(bundle);
        adapter.addFragment(PastFragment, "Today");
        Future_fragment Future_fragment = new Future_fragment();
        Future_fragment.setArguments(bundle);
        adapter.addFragment(Future_fragment, "Upcoming");
        Old_fragment Old_fragment = new Old_fragment();
        Old_fragment.setArguments(bundle);
        adapter.addFragment(Old_fragment, "Past");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists that addFragment always grows together, so index i of the fragment
     * list and index i of the title list describe the same page.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }
        @Override
        public Fragment getItem(int position) {
            // The position must be below getCount(), otherwise ArrayList.get throws
            // IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }
        @Override
        public int getCount() {
            return mFragmentList.size();
        }
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new task on every resume, so coming back to the activity fetches the lists
        // again; for any other role value no request is made and the dropdowns stay empty.
        if (pref.getWho() == 1)
            new GetUser().execute();
    }

    // OnBackPress
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not also finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Tabs_past_future_ride.this,LoggedIn.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.slide_out2, R.anim.slide_in2);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_white, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_refresh1) {
            // Recreating runs onCreate and onResume again, which rebuilds the pages and, for role
            // 1, fetches the lists again.
            recreate();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On API 11 and above it uses recreate(); below that it finishes the activity and starts it
     * again with the same intent, so the extras survive in both paths.
     */
    public static void restartActivity(Activity act) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            act.recreate();
        } else {
            act.finish();
            act.startActivity(act.getIntent());
        }
    }

    /**
     * Inner, non-static task that reads the activity's fields. doInBackground fills mClasses and
     * mSections off the main thread, and onPostExecute reads them on the main thread after the
     * fetch has finished.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetUser extends AsyncTask<Void, Integer, String> {
        private ArrayList<String> mClasses = new ArrayList<>();
        private ArrayList<String> mSections = new ArrayList<>();
        private boolean success;
        private int _stand;
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            _stand = 0;
        }

        protected String doInBackground(Void... params) {
            return getTabs();
        }

        /**
         * Posts a multipart form synchronously and reads the body once. It returns the raw reply
         * text, or null when the request throws. A JSON error is only logged and the text is still
         * returned, so in that case no network toast appears and the lists keep whatever had been
         * added before the error.
         */
        private String getTabs() {
            String responseString = null;
            try {
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("_mId", _PhoneNo)
                        .addFormDataPart("who", String.valueOf(pref.getWho()))
                        .build();
                Request request = new Request.Builder()
                        .url(Config_URL.GET_TABS)
                        .post(requestBody)
                        .build();
                OkHttpClient client = new OkHttpClient();
                Response response = client.newCall(request).execute();
                responseString = response.body().string();
                if (responseString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Class Parsing
                        JSONArray jsonArray = jsonObject.getJSONArray("login");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject login_student = jsonArray.getJSONObject(i);
                            mClasses.add(login_student.getString("Department")); // Department and Batch
                        }
                        // Section Parsing
                        JSONArray jsonArray1 = jsonObject.getJSONArray("classes");
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject get_stands = jsonArray1.getJSONObject(i);
                            mSections.add(get_stands.getString("sections"));
                        }
                    } catch (JSONException e) {
                        Log.e("HI", "Json parsing error: " + e.getMessage());
                    }
                }
                Log.e("TAG", "Response : " + responseString);
            } catch (UnknownHostException | UnsupportedEncodingException e) {
                Log.e("TAG", "Error: " + e.getLocalizedMessage());
            } catch (Exception e) {
                Log.e("TAG", "Other Error: " + e.getLocalizedMessage());
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // Execution goes on after the toast; on failure both lists are empty, so neither
            // dropdown gets an adapter.
            if (result == null)
                Toast.makeText(Tabs_past_future_ride.this, "Network is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
            // The section dropdown is configured only when at least one section arrived.
            if (mSections.size() != 0) {
                ArrayAdapter adapter = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1, mSections);

                _Standards.setAdapter(adapter);
                _Standards.setCursorVisible(false);

                _Standards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    final String[] selection = new String[1];

                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        _Standards.showDropDown();
                        selection[0] = (String) parent.getItemAtPosition(position);
                        // Saves the picked section and restarts the activity through
                        // restartActivity, so onCreate and onResume run again.
                        pref.setSection(selection[0]);
                        restartActivity(Tabs_past_future_ride.this);
                    }
                });
            }
            if (mClasses.size() != 0) {
                ArrayAdapter adapter1 = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_list_item_1, mClasses);

                _Batch.setAdapter(adapter1);
                _Batch.setCursorVisible(false);
                // Opens the batch list as soon as the classes arrive, without waiting for a tap.
                _Batch.showDropDown();
                _Batch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    final String[] selection = new String[1];
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        _Batch.showDropDown();
                        selection[0] = (String) parent.getItemAtPosition(position);
                        // Example: with mClasses = ["A 1", "A 2"], picking "A 1" contains the
                        // first entry, which gives batch 1 and the text "1st year"; picking "A 2"
                        // gives 0 and "2nd year". Any pick that does not contain the first entry,
                        // including a third one, maps to 0.
                        if (selection[0].contains(mClasses.get(0))) {
                            pref.setBatch(1); // First Year
                            _Batch.setText("1st year");
                        }
                        else {
                            pref.setBatch(0); // Second Year
                            _Batch.setText("2nd year");
                        }

                        // When no section is stored yet, opens the section list so it can be
                        // picked right after the batch.
                        if(pref.getSection() == null)
                            _Standards.showDropDown();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A tap opens the matching dropdown; until GetUser sets an adapter there are no choices to
        // show.
        switch (view.getId()){
            case R.id._standards:
                _Standards.showDropDown();
                break;
            case R.id._batch:
                _Batch.showDropDown();
                break;
        }
    }
}
