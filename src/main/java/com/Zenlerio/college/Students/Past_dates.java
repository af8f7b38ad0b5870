/*
 * Shows the signed-in student's attendance entries for days before a date kept in PrefManager.
 * onCreateView stores the phone number and the views. Each onResume empties the list and, if a
 * date is stored, posts the number to the attendance-report endpoint through the shared Volley
 * queue; with no date it goes straight to go(). The response handler builds a Student_schedule for
 * every entry dated before the stored date, filling up to six slots from the entries of the same
 * day, and appends the day to mDay. Success and error both finish in go(), which keeps the first
 * schedule per distinct day and either fills the RecyclerView through students_attendence_rv or
 * shows the empty message.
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
import android.widget.Toast;

import com.Zenlerio.college.Adapters.students_attendence_rv;
import com.Zenlerio.college.Model.Student_schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;
import com.Zenlerio.college.Volley.AppController;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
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

public class Past_dates extends Fragment {
    //widgets

    private RecyclerView laterRv;
    private TextView no_rides;
    private Button Datesadd;
    private ProgressBar progressBar;
    private PrefManager pref;
    private String _PhoneNo;

    private double My_lat = 0.0, My_long = 0.0;
    /**
     * Filled by the response handler. One schedule is added per accepted entry, so a day reported
     * by several entries appears here several times.
     */
    private ArrayList<Student_schedule> mAttendence = new ArrayList<>();
    /**
     * Accepted days in arrival order, with repeats. go() reduces this to distinct days, first
     * occurrence first, and uses them to choose one row each.
     */
    public ArrayList<String> mDay = new ArrayList<>();

    private String acname;

    private final static String TAG = Past_dates.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_past, container, false);
        pref = new PrefManager(getActivity());
        HashMap<String, String> user = pref.getUserDetails();

        // mobile number
        _PhoneNo = user.get("mobile");
        // These fields are read later by onResume and go(), which Android runs only after
        // onCreateView has returned the view.
        laterRv = (RecyclerView) v.findViewById(R.id.pastRv);
        no_rides = (TextView) v.findViewById(R.id.no_past);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBarpast);
        Datesadd = (Button) v.findViewById(R.id.buttondates);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Emptied first so that a second resume does not show the earlier rows twice. The button
        // is hidden, and the spinner is shown until go() hides it.
        mAttendence.clear();
        Datesadd.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // With no stored date there is no cut-off to filter by. The request is skipped, and go()
        // shows the empty message because the list was just emptied.
        if (pref.getDate() != null) {


        StringRequest strReq = new StringRequest(Request.Method.POST,
                Config_URL.GET_ATTENDANCE_REPORTS_FOR_STUDENTS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The screen was left before the answer came
                if (getActivity() == null) return;
                Log.d(TAG, response.toString());
                progressBar.setVisibility(View.GONE);


                try {
                    JSONObject obj = new JSONObject(response);

                    // getting the data array
                    JSONArray studentsObj = obj.getJSONArray("students");


                    for (int i = 0; i < studentsObj.length(); i++) {
                        JSONObject student = studentsObj.getJSONObject(i);
                        // isNull treats an absent Day and an explicit null alike, so both kinds of
                        // entry are ignored.
                        if (student.isNull("Day")) {
                            //entry without a day

                        } else {

                            // Both dates must be in yyyy-MM-dd form. A ParseException leaves the
                            // loop, keeps the schedules added so far, and still reaches go(). The
                            // stored date is parsed again on each pass.
                            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date date3 = inFormat.parse(student.getString("Day"));
                            Date date4 = inFormat.parse(pref.getDate());

                            // only days before the stored date
                            if (date3.compareTo(date4) < 0) {


                                // Only days strictly earlier than the stored date reach here; an
                                // entry on that exact date is dropped. The inner loop then rescans
                                // the full array and collects every entry of this day into one
                                // schedule.
                                String day = student.getString("Day");
                                Student_schedule st_at = new Student_schedule();
                                st_at.setDay(student.getString("Day"));
                                mDay.add(day);
                                for (int j = 0; j < studentsObj.length(); j++) {

                                    JSONObject inner_student = studentsObj.getJSONObject(j);
                                    // An entry contributes when this day contains its Day string,
                                    // and its i value (1 to 6) chooses which CategoryN and NameN
                                    // pair is read into the matching slot. A missing key throws
                                    // JSONException and ends parsing. Example: day A with entries
                                    // i = 1 and i = 4 gives each of A's two schedules slots 1 and
                                    // 4.
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 1) {
                                        st_at.setFirst(inner_student.getString("Category1"));
                                        st_at.setFirst1(inner_student.getString("Name1"));
                                    }
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 2) {
                                        st_at.setSecond(inner_student.getString("Category2"));
                                        st_at.setSecond1(inner_student.getString("Name2"));

                                    }
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 3) {
                                        st_at.setThird(inner_student.getString("Category3"));
                                        st_at.setThird1(inner_student.getString("Name3"));

                                    }
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 4) {
                                        st_at.setFourth(inner_student.getString("Category4"));
                                        st_at.setFourth1(inner_student.getString("Name4"));

                                    }
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 5) {
                                        st_at.setFifth(inner_student.getString("Category5"));
                                        st_at.setFifth1(inner_student.getString("Name5"));

                                    }
                                    if (day.contains(inner_student.getString("Day")) && inner_student.getInt("i") == 6) {
                                        st_at.setSixth(inner_student.getString("Category6"));
                                        st_at.setSixth1(inner_student.getString("Name6"));

                                    }
                                }
                                // One schedule is added per accepted outer entry. Day A in the
                                // example is added twice, with identical content, and mDay
                                // receives A twice.
                                mAttendence.add(st_at);
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reached after either catch as well, so the spinner is always hidden and partial
                // results are still displayed.
                go();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns before showing a toast if the fragment has been detached.
                if (getActivity() == null) return;
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                vollyError(error);
                // The list is still empty from onResume, so after an error go() shows the empty
                // message.
                go();

            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                // Sends only the phone number from onCreateView, as _mId. The cut-off date never
                // leaves the device; it is applied to the response locally.
                Map<String, String> params = new HashMap<String, String>();
                params.put("_mId", _PhoneNo);
                return params;
            }

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq);
        } else {
            go();
        }
    }


    /**
     * Chooses a toast text from the Volley error class. TimeoutError and NoConnectionError come
     * first because NoConnectionError extends NetworkError and would otherwise match the later
     * branch. Errors of other types produce no toast.
     */
    private void vollyError(VolleyError error) {

        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            Toast.makeText(getActivity(), "Slow Network. Please try another time", Toast.LENGTH_SHORT).show();
        } else if (error instanceof AuthFailureError) {

            Toast.makeText(getActivity(), "Network is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ServerError) {

            Toast.makeText(getActivity(), "Server is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
        } else if (error instanceof NetworkError) {

            Toast.makeText(getActivity(), "Network is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
        } else if (error instanceof ParseError) {

            Toast.makeText(getActivity(), "Network is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
        }

    }

    private void go() {
        // Also hidden here because the no-date path never received a response that could hide it.
        progressBar.setVisibility(View.GONE);
        if (mAttendence.size() != 0) {

            // remove duplicate days
            if (mDay.size() != 0) {
                // The LinkedHashSet drops repeated days but keeps their first-seen order, so A, A,
                // B becomes A, B.
                Set<String> hs = new LinkedHashSet<>();
                hs.addAll(mDay);
                mDay.clear();
                mDay.addAll(hs);
            }

            // Each distinct day takes the first schedule whose getDay(j) contains it, and the
            // inner loop breaks there. With A, B this gives two rows, one per day.
            ArrayList<Student_schedule> days = new ArrayList<>();
            for (int i = 0; i < mDay.size(); i++) {
                for (int j = 0; j < mAttendence.size(); j++) {
                    if (mAttendence.get(j).getDay(j).contains(mDay.get(i))) {
                        days.add(mAttendence.get(j));
                        break;
                    }
                }
            }
            // When no day finds a schedule, neither visibility branch runs, so the list and the
            // empty text stay as they were.
            if (days.size() != 0) {


                // Every call builds a new adapter and a new vertical layout manager, replacing the
                // ones attached before.
                students_attendence_rv adapter = new students_attendence_rv(getActivity(), days);
                adapter.notifyDataSetChanged();
                adapter.setPref(pref);
                adapter.setWhere(1);
                adapter.setHasStableIds(true);
                laterRv.setAdapter(adapter);
                laterRv.setHasFixedSize(true);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
                linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                laterRv.setLayoutManager(linearLayoutManager1);
                laterRv.setItemAnimator(new DefaultItemAnimator());
                laterRv.setVisibility(View.VISIBLE);
                no_rides.setVisibility(View.GONE);
            }
        } else {
            //nothing to show
            laterRv.setVisibility(View.GONE);
            // Covers an empty filter result, a failed request, and the case where no date was
            // stored.
            no_rides.setVisibility(View.VISIBLE);
        }

    }


}
