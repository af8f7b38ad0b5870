/*
 * Shows one tab of class schedules: on each resume it posts a request to one of two endpoints,
 * chosen by the stored getWho() value, and keeps only rows whose Day sorts before the stored date.
 * With a value of 3, rows become Schedule objects and go() shows them through the adapter from
 * facultyAdapter(). Any other value yields Admin_schedule rows, which are shown inline through
 * admin_attendence_rv. The protected hooks lists(), where(), facultyAdapter() and getMyPhoneNO()
 * let a subclass change which days are kept and how rows appear while reusing the request code.
 * Volley delivers both callbacks on the main thread, and they write into the two list fields that
 * onResume clears first.
 */
package com.Zenlerio.college.LoggedIn;

import android.accounts.Account;
import android.accounts.AccountManager;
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

import com.Zenlerio.college.Adapters.admin_attendence_rv;
import com.Zenlerio.college.Adapters.future_rv;
import com.Zenlerio.college.Model.Schedule;
import com.Zenlerio.college.Model.Admin_schedule;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Old_fragment extends Fragment {
    private RecyclerView laterRv;
    /**
     * Filled from the fragment arguments in onCreate; Bundle.getDouble yields 0.0 when the key is
     * absent.
     */
    private double My_lat = 0.0;
    private double My_long = 0.0;
    private static final String TAG = Old_fragment.class.getSimpleName();
    protected PrefManager pref;
    protected String _PhoneNo;
    private ProgressBar progressBar;
    private TextView no_rides;
    /**
     * Filled only by the reports branch of onResume and passed to facultyAdapter() by go().
     */
    private ArrayList<Schedule> mAttendence = new ArrayList<>();
    /**
     * Filled only by the check branch and handed to admin_attendence_rv.
     */
    private ArrayList<Admin_schedule> adminAttendence = new ArrayList<>();
    protected Button Datesadd;

    /**
     * Kept between calls of getMyPhoneNO(), so when the device lists no accounts that method
     * returns whatever name the previous call left here.
     */
    private String acname = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before this fragment is created, since getDouble is called on
        // the Bundle directly.
        Bundle b = getArguments();
        My_lat = b.getDouble("my_lat");
        My_long = b.getDouble("my_long");



        // The stored mobile is later sent as _mId and passed to both adapters as FacultyId.
        pref = new PrefManager(getActivity());
        HashMap<String, String> user = pref.getUserDetails();
        _PhoneNo = user.get("mobile");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.later_future, container, false);
        laterRv = (RecyclerView)view.findViewById(R.id.laterRv);
        no_rides = (TextView) view.findViewById(R.id.no_rides);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar21);
        Datesadd = (Button) view.findViewById(R.id.buttondates);

        // The empty message stays up until a response arrives; its text depends on the same
        // getWho() value that onResume uses to pick the endpoint.
        no_rides.setVisibility(View.VISIBLE);
        if(pref.getWho()==3){
            no_rides.setText("No Schedule");
        }
        else{
            no_rides.setText("No Schedule! Please select class and section");
        }
        return view;
    }

    /**
     * Displays mAttendence after the reports response, building a fresh adapter on every call, or
     * the empty message when no row passed lists().
     */
    private void go(){
        progressBar.setVisibility(View.GONE);
        if(mAttendence.size()!=0){
            no_rides.setVisibility(View.GONE);
            // facultyAdapter() has already set stable ids, which RecyclerView allows only before
            // the adapter gains observers, so it must run before setAdapter.
            laterRv.setAdapter(facultyAdapter(mAttendence));
            laterRv.setHasFixedSize(true);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            laterRv.setLayoutManager(mLayoutManager);
            laterRv.setItemAnimator(new DefaultItemAnimator());
            laterRv.setVisibility(View.VISIBLE);

        }
        else{
            laterRv.setVisibility(View.GONE);
            no_rides.setVisibility(View.VISIBLE);

        }

    }

    // The days this tab lists, by how a day compares with today: the days before it here
    protected boolean lists(int day) {
        // day is the sign from Date.compareTo of a row's Day against the stored date: a Day one
        // day earlier gives a negative value and is kept, while the same Day gives 0 and is
        // dropped.
        return day < 0;
    }

    // How admin_attendence_rv shows the rows: 1, every period whatever the hour
    protected int where() {
        // Read only in the non-3 branch, where it is passed to setWhere; go() never uses it.
        return 1;
    }

    /**
     * Returns a new adapter each time, with stable ids already set, so it must be attached only
     * after it is built; an override has to keep that order.
     */
    protected RecyclerView.Adapter facultyAdapter(ArrayList<Schedule> days) {
        future_rv mAdaptor = new future_rv(getActivity(), days);
        mAdaptor.notifyDataSetChanged();
        mAdaptor.ClassID(pref.getSection());
        mAdaptor.FacultyId(_PhoneNo);
        mAdaptor.setPref(pref);
        mAdaptor.setHasStableIds(true);
        // mobileIP receives the device account name from getMyPhoneNO(), not the stored mobile in
        // _PhoneNo.
        mAdaptor.mobileIP(getMyPhoneNO());
        return mAdaptor;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing on each resume keeps a return to this tab from appending the same rows again.
        mAttendence.clear();
        adminAttendence.clear();

        // Without a stored date nothing is requested, because every row is compared with it, and
        // the views keep what they last showed.
        if(pref.getDate()!=null) {
            // A value of 3 posts the user's mobile to the reports endpoint; any other value posts
            // section and batch to the check endpoint.
            if (pref.getWho() == 3) {
                StringRequest strReq = new StringRequest(Request.Method.POST,
                        Config_URL.GET_SCHEDULE_REPORTS, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The screen was left before the answer came
                        if (getActivity() == null) return;
                        Log.d(TAG, response.toString());
                        progressBar.setVisibility(View.GONE);


                        // Cleared again because two quick resumes can queue two requests, and each
                        // answer must replace the list rather than add to the rows of the other.
                        mAttendence.clear();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // A missing students key throws JSONException, caught below, after
                            // which go() shows the empty message.
                            JSONArray jnoti = jObj.getJSONArray("students");
                            for (int i = 0; i < jnoti.length(); i++) {
                                JSONObject attd = jnoti.getJSONObject(i);

                                if (!attd.isNull("Day")) {
                                    // Both strings must begin in yyyy-MM-dd form; otherwise parse
                                    // throws ParseException, which ends the whole loop rather than
                                    // skipping one row.
                                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = format.parse(attd.getString("Day"));
                                    Date date2 = format.parse(pref.getDate());

                                    if(lists(date1.compareTo(date2))){
                                        Schedule schedule = new Schedule();
                                        schedule.setDay(attd.getString("Day"));
                                        schedule.setDepartment(attd.getString("Department"));
                                        schedule.setSection(attd.getString("Section"));
                                        // getInt also accepts numeric strings; a missing or
                                        // non-numeric field throws JSONException, ending the loop
                                        // while keeping rows already added.
                                        schedule.setBatch(attd.getInt("Batch"));
                                        schedule.setFirst(attd.getInt("first"));
                                        schedule.setSecond(attd.getInt("second"));
                                        schedule.setThird(attd.getInt("third"));
                                        schedule.setFourth(attd.getInt("fourth"));
                                        schedule.setFifth(attd.getInt("fifth"));
                                        schedule.setSixth(attd.getInt("sixth"));
                                        schedule.setID(attd.getInt("ID"));

                                        mAttendence.add(schedule);
                                    }

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        // Reached after either exception too, so rows parsed before a bad one are
                        // still shown.
                        go();

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // vollyError needs the activity for its Toasts, so a detached fragment
                        // shows nothing.
                        if (getActivity() == null) return;
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        progressBar.setVisibility(View.GONE);
                        vollyError(error);
                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("_mId", _PhoneNo);

                        return params;
                    }

                };

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(strReq);
            } else {
                StringRequest strReq = new StringRequest(Request.Method.POST,
                        Config_URL.GET_SCHEDULE_CHECK, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The screen was left before the answer came
                        if (getActivity() == null) return;
                        Log.d(TAG, response.toString());
                        progressBar.setVisibility(View.GONE);


                        // Same reset as the reports branch, so a second answer replaces the rows
                        // instead of appending.
                        adminAttendence.clear();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            JSONArray jnoti = jObj.getJSONArray("students");
                            for (int i = 0; i < jnoti.length(); i++) {
                                JSONObject attd = jnoti.getJSONObject(i);
                                if (!attd.isNull("Day")) {
                                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = format.parse(attd.getString("Day"));
                                    Date date2 = format.parse(pref.getDate());

                                    if(lists(date1.compareTo(date2))) {
                                        Admin_schedule schedule = new Admin_schedule();
                                        schedule.setDay(attd.getString("Day"));
                                        schedule.setDepartment(attd.getString("Department"));
                                        schedule.setSection(attd.getString("Section"));
                                        // Unlike Schedule, batch and the six period values are
                                        // read with getString, which turns numbers into text; only
                                        // the six counts below use getInt.
                                        schedule.setBatch(attd.getString("Batch"));
                                        schedule.setFirst(attd.getString("first"));
                                        schedule.setSecond(attd.getString("second"));
                                        schedule.setThird(attd.getString("third"));
                                        schedule.setFourth(attd.getString("fourth"));
                                        schedule.setFifth(attd.getString("fifth"));
                                        schedule.setSixth(attd.getString("sixth"));
                                        // The six start times and six end times are stored as the
                                        // raw strings the server sent, one setter per period.
                                        schedule.setSfirst(attd.getString("F1_start_time"));
                                        schedule.setSsecond(attd.getString("F2_start_time"));
                                        schedule.setSthird(attd.getString("F3_start_time"));
                                        schedule.setSfourth(attd.getString("F4_start_time"));
                                        schedule.setSfifth(attd.getString("F5_start_time"));
                                        schedule.setSsixth(attd.getString("F6_start_time"));

                                        schedule.setEfirst(attd.getString("F1_end_time"));
                                        schedule.setEsecond(attd.getString("F2_end_time"));
                                        schedule.setEthird(attd.getString("F3_end_time"));
                                        schedule.setEfourth(attd.getString("F4_end_time"));
                                        schedule.setEfifth(attd.getString("F5_end_time"));
                                        schedule.setEsixth(attd.getString("F6_end_time"));

                                        // All six counts are required; a missing or non-numeric
                                        // one throws and stops the loop, keeping earlier rows.
                                        schedule.setC1(attd.getInt("Count1"));
                                        schedule.setC2(attd.getInt("Count2"));
                                        schedule.setC3(attd.getInt("Count3"));
                                        schedule.setC4(attd.getInt("Count4"));
                                        schedule.setC5(attd.getInt("Count5"));
                                        schedule.setC6(attd.getInt("Count6"));

                                        adminAttendence.add(schedule);
                                    }

                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Repeats the display steps of go(), but with admin_attendence_rv, which
                        // also receives the Datesadd button and the where() mode.
                        if (adminAttendence.size() != 0) {

                            no_rides.setVisibility(View.GONE);
                            admin_attendence_rv mAdaptor = new admin_attendence_rv(getActivity(), adminAttendence);
                            mAdaptor.notifyDataSetChanged();
                            mAdaptor.ClassID(pref.getSection());
                            mAdaptor.setButton(Datesadd);
                            mAdaptor.FacultyId(_PhoneNo);
                            mAdaptor.setPref(pref);
                            mAdaptor.setWhere(where());
                            // Set before setAdapter below, as RecyclerView requires for stable
                            // ids.
                            mAdaptor.setHasStableIds(true);
                            mAdaptor.mobileIP(getMyPhoneNO());
                            laterRv.setAdapter(mAdaptor);
                            laterRv.setHasFixedSize(true);

                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                            laterRv.setLayoutManager(mLayoutManager);
                            laterRv.setItemAnimator(new DefaultItemAnimator());
                            laterRv.setVisibility(View.VISIBLE);

                        } else {
                            laterRv.setVisibility(View.GONE);
                            no_rides.setVisibility(View.VISIBLE);

                        }

                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        progressBar.setVisibility(View.GONE);
                        vollyError(error);

                    }
                }) {

                    @Override
                    protected Map<String, String> getParams() {
                        // Section and batch come from the preferences at send time; batch is sent
                        // as its decimal text through String.valueOf.
                        Map<String, String> params = new HashMap<String, String>();

                        params.put("section", pref.getSection());
                        params.put("batch", String.valueOf(pref.getBatch()));

                        return params;
                    }

                };

                // Adding request to request queue
                AppController.getInstance().addToRequestQueue(strReq);
            }
        }

    }

    /**
     * The order matters because Volley's NoConnectionError is a kind of NetworkError: tested after
     * NetworkError, a lost connection would show the unreachable text instead of the slow-network
     * one. Errors of any other type show no Toast.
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

    // Returns the name of the last account registered on the device
    protected String getMyPhoneNO(){
        // getAccounts returns only the accounts this app may see; with none, the loop below does
        // not run.
        AccountManager manager = AccountManager.get(getActivity());
        Account[] accounts = manager.getAccounts();


        for (Account account : accounts) {


            // Each pass overwrites acname, so the result is the name of the last account in the
            // order getAccounts returned them.
            acname = account.name;
            String acType = account.type;
            // Every account's name and type are printed to standard output, not to the Android
            // log.
            System.out.println("Accounts : " + acname + ", " + acType);

        }

        return acname;


    }
}
