/*
 * Lists the signed-in student's fee records. onCreateView reads the phone number from PrefManager
 * and binds the views. Each onResume clears mFees and, only when PrefManager holds a date, posts
 * the number to the tuition-report endpoint through the shared Volley queue. The response handler
 * turns each dated entry of the "students" array into a Fees object. Success, error and the
 * no-date case all end in go(), which either attaches a fees_rv adapter over mFees or shows the
 * empty message.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenlerio.college.Adapters.fees_rv;
import com.Zenlerio.college.Model.Fees;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Paid extends Fragment {
    //widgets

    private RecyclerView laterRv;
    private TextView no_rides;
    private ProgressBar progressBar;
    private PrefManager pref;
    private String _PhoneNo;

    private double My_lat = 0.0, My_long = 0.0;
    /**
     * Refilled by each response. Every entry with a non-null Date becomes one Fees row, in
     * response order, with no date filtering and no removal of repeats.
     */
    private ArrayList<Fees> mFees = new ArrayList<>();

    private String acname;

    private final static String TAG = Paid.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fees, container, false);
        pref = new PrefManager(getActivity());
        HashMap<String, String> user = pref.getUserDetails();

        // mobile number
        _PhoneNo = user.get("mobile");
        laterRv = (RecyclerView) v.findViewById(R.id.pastRv);
        no_rides = (TextView) v.findViewById(R.id.no_past);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBarpast);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Cleared on each resume so that returning to the screen does not append a second copy of
        // the rows.
        mFees.clear();
        progressBar.setVisibility(View.VISIBLE);

        // The stored date is required before the request is sent, even though it is neither sent
        // nor used when parsing. Without it, go() shows the empty message.
        if (pref.getDate() != null) {


        StringRequest strReq = new StringRequest(Request.Method.POST,
                Config_URL.GET_TUTION_REPORTS, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The screen was left before the answer came
                if (getActivity() == null) return;
                Log.w("Hi", response.toString());
                progressBar.setVisibility(View.GONE);


                try {
                    JSONObject obj = new JSONObject(response);

                    // getting the data array
                    JSONArray studentsObj = obj.getJSONArray("students");

                    for (int i = 0; i < studentsObj.length(); i++) {
                        JSONObject student = studentsObj.getJSONObject(i);
                        // isNull is true for a missing Date as well as an explicit null, so both
                        // are skipped.
                        if (student.isNull("Date")) {
                            //entry without a date

                        } else {
                            // Every other key must be present. A missing Month, amount or flag
                            // throws JSONException, which ends the loop but keeps the rows already
                            // added. The three amounts are read as double and narrowed to float,
                            // and the two is_ flags are read as ints.
                            Fees st_at = new Fees();
                            st_at.setDate(student.getString("Date"));
                            st_at.setMonth(student.getString("Month"));
                            st_at.setTution_Fees((float)student.getDouble("Tution_Fees"));
                            st_at.setNonCollegiate((float)student.getDouble("NonCollegiate"));
                            st_at.setDisCollegiate((float)student.getDouble("DisCollegiate"));
                            st_at.setIs_NonCollegiate(student.getInt("is_NonCollegiate"));
                            st_at.setIs_Discollegiate(student.getInt("is_Discollegiate"));
                            mFees.add(st_at);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called after the catch so that a malformed response still hides the spinner and
                // shows the rows parsed before the failure.
                go();
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns early if the fragment was detached while the request was running,
                // because the toast and views need an activity.
                if (getActivity() == null) return;
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                vollyError(error);
                // After an error the list is still empty from onResume, so go() shows the empty
                // message.
                go();

            }
        }) {

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The phone number from onCreateView is the only parameter sent, as the _mId form
                // field.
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
     * Turns the Volley error type into a toast. NoConnectionError is a subclass of NetworkError,
     * so it must be tested before NetworkError to get the slow-network text. Any other error type
     * shows nothing.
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
        // Hidden here too because the no-date path arrives without a response having cleared it.
        progressBar.setVisibility(View.GONE);
        if (mFees.size() != 0) {

            // The adapter is given mFees itself. A fresh adapter and a fresh vertical layout
            // manager replace the previous ones on every call.
            fees_rv adapter = new fees_rv(getActivity(), mFees);
            adapter.notifyDataSetChanged();
            adapter.setHasStableIds(true);
            laterRv.setAdapter(adapter);
            laterRv.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
            linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
            laterRv.setLayoutManager(linearLayoutManager1);
            laterRv.setItemAnimator(new DefaultItemAnimator());
            laterRv.setVisibility(View.VISIBLE);
            no_rides.setVisibility(View.GONE);

        } else {
            //nothing to show
            laterRv.setVisibility(View.GONE);
            // Shown when no dated entry was parsed, when the request failed, or when no date was
            // stored.
            no_rides.setVisibility(View.VISIBLE);
        }
    }


}
