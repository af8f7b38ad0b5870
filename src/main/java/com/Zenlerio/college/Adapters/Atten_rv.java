/*
 * Lists a section's students as rows with a switch for marking attendance, then posts the absent
 * ones to the server. While PrefManager holds a running class, a click on a row's switch adds or
 * removes that student's id in the shared absentIds list. With no running class, the click sends
 * the user to schedule selection instead. The update button, passed in through setButton before
 * any row binds, asks for confirmation and then starts PostAttendence. That task sends the joined
 * ids with section, faculty and class off the main thread, and on success marks attendance as done
 * and returns to LoggedIn.
 */
package com.Zenlerio.college.Adapters;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenlerio.college.LoggedIn.LoggedIn;
import com.Zenlerio.college.LoggedIn.Tabs_past_future_ride;
import com.Zenlerio.college.Model.Attendece_Model;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;

import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Atten_rv extends RecyclerView.Adapter<Atten_rv.ViewHolder>{
    private Context mContext;
    private ArrayList<Attendece_Model> mItems;
    private String Mode;
    private LayoutInflater layoutInflater;
    private Button _update;
    private String classID;
    private String fId;
    private String Mobile;
    private PrefManager pref;
    /**
     * Must be called before rows bind, because onBindViewHolder attaches a listener to this button
     * on every bind.
     */
    public void setButton(Button button) {
        this._update = button;
    }
    /**
     * Sent as the "section" field of the upload.
     */
    public void ClassID(String classID) {
        this.classID = classID;
    }
    /**
     * Sent as the "faculty" field of the upload.
     */
    public void FacultyId(String fId) {
        this.fId = fId;
    }

    /**
     * mContext is cast to Activity to start screens and finish, so it must be an Activity and not
     * an application context.
     */
    public Atten_rv(Context context, ArrayList<Attendece_Model> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public Atten_rv.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.atten_rv, parent, false);
        return new Atten_rv.ViewHolder(v);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _Name,_RollNo;
        private SwitchCompat _switch;
        private CardView Ln;

        public ViewHolder(View itemView) {
            super(itemView);
            _Name = (TextView) itemView.findViewById(R.id.t44_name);
            _RollNo= (TextView) itemView.findViewById(R.id.t44_rollno);
            _switch = (SwitchCompat)itemView.findViewById(R.id.switch100);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Attendece_Model album_pos = mItems.get(position);
        // Roll number and name are filled in only when the name's string form is non-empty.
        if(String.valueOf(album_pos.get_name(position))!=null && !TextUtils.isEmpty(String.valueOf(album_pos.get_name(position)))) {
            holder._RollNo.setText("Roll No -" + album_pos.get_rollNo(position));
            holder._Name.setText(album_pos.get_name(position));
        }
        // A row bound again shows the mark that the absent list holds for its student
        boolean absent = absentIds.contains(String.valueOf(album_pos.getId(position)));
        holder._switch.setChecked(absent);
        holder._switch.setText(absent ? R.string.ansent : R.string.prenset);
        // No checked-change listener stays attached, so absentIds changes only through the click
        // listener below.
        holder._switch.setOnCheckedChangeListener(null);
        holder._switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running class id of 0, the preference default, means no schedule is selected,
                // so the click opens the schedule tabs and leaves absentIds unchanged.
                if(pref.getRunningClass()!=0) {
                    // The switch has already toggled when onClick runs, so isChecked gives the new
                    // state, and checked means absent.
                    if (holder._switch.isChecked()) {
                        holder._switch.setText(R.string.ansent);
                        holder._switch.setBackgroundResource(R.color.red);
                        // Ids are kept as strings so the upload can join them with commas.
                        absentIds.add(String.valueOf(album_pos.getId(position)));
                    } else {
                        holder._switch.setBackgroundResource(R.color.header);
                        holder._switch.setText(R.string.prenset);
                        // Student marked present again: drop from the absent list
                        absentIds.remove(String.valueOf(album_pos.getId(position)));
                    }
                }
                else{
                    Toast.makeText(mContext,"Select a schedule first.",Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, Tabs_past_future_ride.class);
                    intent.putExtra("_faculty",2);
                    ((Activity) mContext).startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });

        // All rows share this one button, so each bind replaces its listener; the listener reads
        // only adapter fields, so it behaves the same whichever row bound last.
        _update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(mContext, R.style.AlertDialogTheme_new)
                        .setIcon(R.mipmap.ic_logo)
                        .setTitle("Post Attendence to server")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The absent ids become one comma-separated string, for example
                                // ids 12 and 15 give "12,15". It is kept in a field because
                                // PostAttendence reads it from the adapter.
                                commaSeparatedValues = TextUtils.join(",", absentIds);
                                if(commaSeparatedValues!=null) {
                                    // Each "Yes" starts a new task, so confirming twice sends two
                                    // uploads.
                                    new PostAttendence().execute();
                                }
                                dialog.cancel();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            }
        });
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Shared by every row and by the upload, this holds the ids of the students currently marked
     * absent, and it lives as long as the adapter.
     */
    List<String> absentIds = new ArrayList<>();
    private double My_lat = 0.0;
    private double My_long = 0.0;
    private String _mobileIp;
    private String acname = "";
    public void mobileIP(String mobileIP) {
        this._mobileIp = mobileIP;
    }
    /**
     * Set in the confirm dialog just before the upload starts, and read by postAttendence.
     */
    private String commaSeparatedValues;
    public void setPref(PrefManager pref) {
        this.pref = pref;
    }



    /**
     * doInBackground makes the blocking HTTP call off the main thread, then onPostExecute acts on
     * the success flag on the main thread.
     */
    private class PostAttendence extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... params) {
            return postAttendence();
        }
        /**
         * Becomes true only when the response looks like a success; it stays false on any
         * exception, which leads to "Update failed".
         */
        private boolean success;
        private String postAttendence() {

            String responseString =null;

            try {
                // Form fields: absent ids, section, faculty id, the running class id from
                // preferences, and under "IP" the account name from getMyPhoneNO.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("absent",commaSeparatedValues)
                        .addFormDataPart("section",classID)
                        .addFormDataPart("faculty",fId)
                        .addFormDataPart("class",String.valueOf(pref.getRunningClass()))
                        .addFormDataPart("IP",getMyPhoneNO());
                RequestBody requestBody=builder.build();
                Request request = new Request.Builder()
                        .url(Config_URL.ATTENDENCE_REPORT_FACULTY_STUDENT).post(requestBody).build();
                OkHttpClient _client = new OkHttpClient();

                // execute blocks until the response arrives, which is why this runs only inside
                // doInBackground.
                Response response = _client.newCall(request).execute();
                responseString=response.body().string();
                // Success is judged by the text after the first "error": for {"error":false,...}
                // the second piece is ":false,...", which contains "false". A body without "error"
                // splits into one piece, so index 1 throws and the catch below leaves success
                // false.
                String status_string = responseString.split("error")[1];
                if(status_string.contains("false")){
                    success=true;
                }

                Log.e("TAG", "Response : " + responseString);
                return responseString;

            } catch (UnknownHostException | UnsupportedEncodingException e) {
                // Failures are only logged; the method then returns whatever body was read,
                // possibly null.
                Log.e("TAG", "Error: " + e.getLocalizedMessage());
            } catch (Exception e) {
                Log.e("TAG", "Other Error: " + e.getLocalizedMessage());
            }
            return responseString;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String result) {
            // The result string is not used here; only the success flag decides.
            if (success) {
                // Stores 1 as the attendance flag, opens LoggedIn and finishes the current
                // activity.
                pref.setAttendence(1);
                Intent intent = new Intent(mContext,LoggedIn.class);
                mContext.startActivity(intent);
                ((Activity) mContext).finish();
                ((Activity) mContext).overridePendingTransition(R.anim.slide_out2, R.anim.slide_in2);
            } else {
                Toast.makeText(mContext, "Update failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Walks every account on the device and keeps the last one's name in acname. With no accounts
     * it returns whatever acname already held.
     */
    private String getMyPhoneNO() {
        AccountManager am = AccountManager.get(mContext);
        Account[] accounts = am.getAccounts();

        for (Account ac : accounts) {
            acname = ac.name;
            String acType = ac.type;
            System.out.println("Accounts : " + acname + ", " + acType);
        }
        return acname;
    }
}
