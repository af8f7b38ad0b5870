/*
 * Posts the stored mobile to the students request once, on create, adding the section from the
 * launching intent when one is given. Each row of the students array becomes an Attendece_Model.
 * With at least one student it builds Atten_rv, gives it the prefs, the post button, the first
 * student's get_class(0) value and the mobile, and shows the button. With none it sets the empty
 * text. Unlike List_tab, the request is not repeated on resume.
 */
package com.Zenlerio.college.LoggedIn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zenlerio.college.Adapters.Atten_rv;
import com.Zenlerio.college.Model.Attendece_Model;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;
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

// Lists the students of the faculty's running period; Atten_rv marks the absentees and posts them
public class Attendence extends AppCompatActivity {
    private static final String TAG = Attendence.class.getSimpleName();
    private PrefManager pref;
    private RecyclerView laterRv;
    private TextView no_rides;
    private ProgressBar progressBar;
    private Button post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.later_future);
        pref = new PrefManager(this);
        // Declared final so the anonymous listener below can read it when the answer arrives.
        final String _PhoneNo = pref.getUserDetails().get("mobile");
        String section = getIntent().getStringExtra("section");
        laterRv = findViewById(R.id.laterRv);
        no_rides = findViewById(R.id.no_rides);
        progressBar = findViewById(R.id.progressBar21);
        post = findViewById(R.id.buttondates);

        Map<String, String> params = new HashMap<String, String>();
        params.put("_mId", _PhoneNo);
        // A null extra leaves the key out, so the request then carries only _mId.
        if (section != null) {
            params.put("section", section);
        }
        AppController.getInstance().post(Config_URL.GET_STUDENTS, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                progressBar.setVisibility(View.GONE);
                ArrayList<Attendece_Model> mStudents = new ArrayList<>();
                try {
                    // As in List_tab, a bad row ends the loop with the earlier students kept. A
                    // bad outer object leaves the list empty, which leads to No students.
                    JSONArray students = new JSONObject(response).getJSONArray("students");
                    for (int i = 0; i < students.length(); i++) {
                        JSONObject student = students.getJSONObject(i);
                        Attendece_Model model = new Attendece_Model();
                        model.setId(student.getInt("ID"));
                        model.set_rollNo(student.getString("Roll_No"));
                        model.set_name(student.getString("Name"));
                        model.set_class(student.getString("Section"));
                        mStudents.add(model);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mStudents.size() != 0) {
                    Atten_rv mAdaptor = new Atten_rv(Attendence.this, mStudents);
                    mAdaptor.setPref(pref);
                    mAdaptor.setButton(post);
                    // The list is non-empty in this branch, so get(0) can't fail. Only the first
                    // row's class is passed to the adapter.
                    mAdaptor.ClassID(mStudents.get(0).get_class(0));
                    mAdaptor.FacultyId(_PhoneNo);
                    laterRv.setLayoutManager(new LinearLayoutManager(Attendence.this));
                    laterRv.setAdapter(mAdaptor);
                    // The post button is made visible only when there are students. The empty
                    // branch leaves it as the layout set it.
                    post.setVisibility(View.VISIBLE);
                } else {
                    no_rides.setText("No students");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // On error only the bar is hidden. no_rides keeps its layout text and post stays
                // as it was.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
