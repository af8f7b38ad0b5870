/*
 * Goes straight to LoggedIn when the prefs say a session exists. Otherwise it shows the form and
 * posts the trimmed mobile and the password to the login request. A reply whose error is false
 * stores the name, mobile and who before going home. Any other reply, or one that fails to parse,
 * shows the wrong-credentials toast, and a network error shows the unreachable toast.
 */
package com.Zenlerio.college;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.URLS.Config_URL;
import com.Zenlerio.college.Volley.AppController;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// The launcher: signs the user in with mobile and password, or goes straight home when signed in
public class SignIn extends AppCompatActivity {
    private PrefManager pref;
    private EditText _mobile, _password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new PrefManager(this);
        if (pref.isLoggedIn()) {
            home();
            // Returns before setContentView, so no layout is inflated for a screen that is already
            // finishing.
            return;
        }
        setContentView(R.layout.sign_in);
        _mobile = findViewById(R.id.mobile);
        _password = findViewById(R.id.password);
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the mobile is trimmed; the password is sent exactly as typed.
                signIn(_mobile.getText().toString().trim(), _password.getText().toString());
            }
        });
    }

    /**
     * mobile is final because the listener stores it after success, so the stored mobile is the
     * one that was sent.
     */
    private void signIn(final String mobile, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("password", password);
        AppController.getInstance().post(Config_URL.LOGIN, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (!jObj.getBoolean("error")) {
                        pref.createLogin(jObj.getString("name"), mobile);
                        // who picks the home's tabs, and it is saved before home() so that
                        // LoggedIn can read it on create.
                        pref.setWho(jObj.getInt("who"));
                        home();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when error is true, a key is missing or the body is not JSON, since the
                // catch falls through to here.
                Toast.makeText(SignIn.this, "Wrong mobile or password", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(SignIn.this, "Server is unreachable. Please try another time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void home() {
        startActivity(new Intent(this, LoggedIn.class));
        // finish removes sign-in, so back from the home does not return to it.
        finish();
    }
}
