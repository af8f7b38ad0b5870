/*
 * Shows the student's timetable for the single day stored in PrefManager.getDate(). On each resume
 * it posts the user's mobile number to the schedule endpoint and keeps only rows whose Day equals
 * that date. For each kept row it builds one Student_schedule with up to six period slots. The
 * Volley callback fills mAttendence and mDay, then go() collapses repeated days, keeps the first
 * schedule per day and hands the list to students_class_rv, or shows the empty text. The fragment
 * lifecycle runs onCreateView, which sets up the views and pref, before onResume.
 */
package com.Zenlerio.college.Students;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zenlerio.college.Adapters.students_class_rv;
import com.Zenlerio.college.Model.Student_schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;
import com.Zenlerio.college.Volley.AppController;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Current_dates extends Fragment {
    /**
     * Log tag for the raw response dump in onResponse and the Volley error line.
     */
    private static final String TAG = Current_dates.class.getSimpleName();
    private RecyclerView laterRv;
    private PrefManager pref;
    private String _PhoneNo, acname;
    private double My_lat = 0, My_long = 0;
    private TextView no_rides;
    private ProgressBar progressBar;
    private Button Datesadd;
    /**
     * Refilled on each resume from the server rows. One entry is added per matching row, so a day
     * with several rows appears several times until go() picks one.
     */
    private ArrayList<Student_schedule> mAttendence = new ArrayList<>();
    /**
     * Day strings in the order they matched. go() rewrites this list in place without repeats and
     * uses that order for the list. onResume empties mAttendence but not this list.
     */
    public ArrayList<String> mDay = new ArrayList<>();

    public Current_dates() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Shares layout_past and its view ids with Future_dates. onResume and go() rely on every
        // field assigned here.
        View viewHierarchy = inflater.inflate(R.layout.layout_past, container, false);
        pref = new PrefManager(getActivity());
        // The mobile number is read each time the view is created and sent later as the _mId form
        // field.
        _PhoneNo = pref.getUserDetails().get("mobile");
        laterRv = (RecyclerView) viewHierarchy.findViewById(R.id.pastRv);
        no_rides = (TextView) viewHierarchy.findViewById(R.id.no_past);
        progressBar = (ProgressBar) viewHierarchy.findViewById(R.id.progressBarpast);
        Datesadd = (Button) viewHierarchy.findViewById(R.id.buttondates);
        return viewHierarchy;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before each load so that coming back to the screen does not add a second copy of
        // the schedules.
        mAttendence.clear();
        // The add-dates button from the shared layout stays hidden on this screen.
        Datesadd.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Without a stored date nothing is requested. go() then shows the empty text, because
        // mAttendence was just cleared.
        if (pref.getDate() != null) {

            StringRequest strReq = new StringRequest(Request.Method.POST,
                    Config_URL.GET_SCHEDULE_REPORTS_FOR_STUDENTS, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The screen was left before the answer came
                    if (getActivity() == null) return;
                    Log.d(TAG, response.toString());

                    // Volley delivers this callback on the main thread, so views can be changed
                    // directly here.
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // If the students key is missing, a JSONException skips every row and go()
                        // shows the empty text.
                        JSONArray data = jObj.getJSONArray("students");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject c = data.getJSONObject(i);
                            if (!c.isNull("Day")) {

                                String pattern = "yyyy-MM-dd";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                                // Both strings use the same pattern, so the comparison is by
                                // calendar day. parse reads from the start of the string and
                                // ignores text after the date part. A ParseException on any row,
                                // or on the stored date, ends the loop and keeps the schedules
                                // built so far.
                                Date date1 = simpleDateFormat.parse(c.getString("Day"));
                                Date date2 = simpleDateFormat.parse(pref.getDate());
                                // compareTo is 0 only for the same instant, so only rows for
                                // exactly the stored day are kept.
                                if (date1.compareTo(date2) == 0) {
                                    String day = c.getString("Day");
                                    Student_schedule schedule = new Student_schedule();
                                    schedule.setDay(c.getString("Day"));
                                    mDay.add(day);
                                    // Scans every row again to gather this day's periods. Each row
                                    // whose Day is contained in day and whose i is 1 to 6 fills
                                    // the slot of that number. Example: a row for the day with i =
                                    // 3 sets the third slot from Category3 and Name3, and a later
                                    // row with i = 3 overwrites it. A row for this day without a
                                    // numeric i throws JSONException and stops the whole parse.
                                    for (int x = 0; x < data.length(); x++) {
                                        JSONObject inneJObj = data.getJSONObject(x);


                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 1)) {
                                            schedule.setFirst(inneJObj.getString("Category1"));
                                            schedule.setFirst1(inneJObj.getString("Name1"));
                                        }
                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 2)) {
                                            schedule.setSecond(inneJObj.getString("Category2"));
                                            schedule.setSecond1(inneJObj.getString("Name2"));
                                        }
                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 3)) {
                                            schedule.setThird(inneJObj.getString("Category3"));
                                            schedule.setThird1(inneJObj.getString("Name3"));
                                        }
                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 4)) {
                                            schedule.setFourth(inneJObj.getString("Category4"));
                                            schedule.setFourth1(inneJObj.getString("Name4"));
                                        }
                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 5)) {
                                            schedule.setFifth(inneJObj.getString("Category5"));
                                            schedule.setFifth1(inneJObj.getString("Name5"));
                                        }
                                        if ((day.contains(inneJObj.getString("Day")) && inneJObj.getInt("i") == 6)) {
                                            schedule.setSixth(inneJObj.getString("Category6"));
                                            schedule.setSixth1(inneJObj.getString("Name6"));
                                        }
                                    }
                                    // Added once per matching outer row, so n rows for one day
                                    // give n equal schedules. go() keeps only the first.
                                    mAttendence.add(schedule);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Runs even after a parse error, so the spinner is hidden and whatever was
                    // built is shown.
                    go();

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // go() changes views and builds the adapter with getActivity(), so nothing
                    // runs once the fragment is detached.
                    if (getActivity() == null) return;
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    // On failure mAttendence is still empty from the clear in onResume, so go()
                    // shows the empty text.
                    go();
                }
            }) {

                @Override
                protected Map<String, String> getParams() { // pass params
                    Map<String, String> param = new HashMap<String, String>();
                    param.put("_mId", _PhoneNo);
                    return param;
                }
            };
            // The request goes on the app-wide queue and the fragment keeps no handle to it. That
            // is why both callbacks check getActivity() before touching views.
            AppController.getInstance().addToRequestQueue(strReq);
        } else {
            go();
        }

    }

    /**
     * Turns the collected schedules into the on-screen list and hides the spinner. It changes
     * views, so it must run on the main thread. With an empty mAttendence it shows no_rides;
     * otherwise it lists one schedule per distinct day.
     */
    private void go() {
        progressBar.setVisibility(View.GONE);
        if (mAttendence.size() != 0) {

            if (mDay.size() != 0) {
                // LinkedHashSet drops repeats but keeps first-seen order, so [A, A, B, A] becomes
                // [A, B].
                Set<String> unique = new LinkedHashSet<>(mDay);
                mDay.clear();
                mDay.addAll(unique);
            }

            ArrayList<Student_schedule> filteredModelList = new ArrayList<>();
            // For each distinct day, the first schedule whose getDay(x), called with its list
            // position, contains that day is taken. break stops any further matches for that day.
            for (int i = 0; i < mDay.size(); i++) {
                for (int x = 0; x < mAttendence.size(); x++) {
                    if (mAttendence.get(x).getDay(x).contains(mDay.get(i))) {
                        filteredModelList.add(mAttendence.get(x));
                        break;
                    }
                }
            }
            // If no schedule matched any day, nothing below runs and the list and empty text keep
            // their earlier visibility.
            if (filteredModelList.size() != 0) {
                students_class_rv adapter = new students_class_rv(getActivity(), filteredModelList);
                adapter.notifyDataSetChanged();
                adapter.setPref(pref);
                adapter.setHasStableIds(true);
                // A new adapter and layout manager are set on every load, replacing the previous
                // list.
                laterRv.setAdapter(adapter);
                laterRv.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                laterRv.setLayoutManager(mLayoutManager);
                laterRv.setItemAnimator(new DefaultItemAnimator());
                laterRv.setVisibility(View.VISIBLE);
                no_rides.setVisibility(View.GONE);
            }
        } else {
            laterRv.setVisibility(View.GONE);
            no_rides.setVisibility(View.VISIBLE);
        }

    }
}
