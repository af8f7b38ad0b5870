/*
 * Keeps the running application object in a static field when it is created, and builds one shared
 * Volley request queue when the first request is added through it. `post` wraps a form map into a
 * POST string request on that queue. `getInstance` returns null until `onCreate` has run, and no
 * queue exists before the first add.
 */
package com.Zenlerio.college.Volley;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    // Posts the form's fields to the URL
    public void post(String url, final Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        addToRequestQueue(new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                // Volley asks for `getParams` when it builds the request body, so the map is
                // encoded as it stands at send time, not as it stood when `post` was called.
                return params;
            }
        });
    }
}
