/*
 * Base for the home's list tabs. Each subclass passes a request and the name of the answer's row
 * array, and supplies item to turn one row into a model and adapter to show the list. onCreateView
 * finds the views and reads the stored mobile. Every onResume then posts that mobile as _mId, so
 * the list is fetched again each time the tab comes back. The answer either fills the RecyclerView
 * or, when no row parses, shows the empty text.
 */
package com.Zenlerio.college.Lists;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.Volley.AppController;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A home tab that posts the user's mobile to one request and lists the rows of its answer
public abstract class List_tab<T> extends Fragment {
    private static final String TAG = List_tab.class.getSimpleName();
    /**
     * Both are fixed per subclass at construction. rows is the key looked up in the answer's
     * top-level object.
     */
    private final String url, rows;
    protected PrefManager pref;
    /**
     * Read once in onCreateView. Send also passes it on to its adapter.
     */
    protected String _PhoneNo;
    private RecyclerView laterRv;
    private TextView no_rides;
    private ProgressBar progressBar;

    // url: the request; rows: the answer's array of rows
    protected List_tab(String url, String rows) {
        this.url = url;
        this.rows = rows;
    }

    protected abstract T item(JSONObject row) throws JSONException;

    protected abstract RecyclerView.Adapter adapter(ArrayList<T> items);

    /**
     * Subclasses override this to use another layout, which must still hold the pastRv, no_past
     * and progressBarpast views.
     */
    protected int layout() {
        return R.layout.layout_past;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout(), container, false);
        pref = new PrefManager(getActivity());
        _PhoneNo = pref.getUserDetails().get("mobile");
        laterRv = v.findViewById(R.id.pastRv);
        no_rides = v.findViewById(R.id.no_past);
        progressBar = v.findViewById(R.id.progressBarpast);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bar is shown again on each resume and is hidden by both the answer listener and the
        // error listener.
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("_mId", _PhoneNo);
        AppController.getInstance().post(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                progressBar.setVisibility(View.GONE);
                ArrayList<T> items = new ArrayList<>();
                try {
                    // A parse failure, whether in the outer object or in any row, jumps to the
                    // catch, but rows already added stay. For example, if rows 0 and 1 parse and
                    // row 2 fails, two items are shown.
                    JSONArray answer = new JSONObject(response).getJSONArray(rows);
                    for (int i = 0; i < answer.length(); i++) {
                        items.add(item(answer.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (items.size() != 0) {
                    no_rides.setVisibility(View.GONE);
                    // A fresh layout manager and adapter are set on every answer, replacing the
                    // list from the previous resume.
                    laterRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    laterRv.setAdapter(adapter(items));
                    laterRv.setVisibility(View.VISIBLE);
                } else {
                    laterRv.setVisibility(View.GONE);
                    no_rides.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // On error the list and the empty text keep whatever state they had.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
