/*
 * Binds each Schedule item to a card with a formatted day and up to six period rows, and lets a
 * faculty member mark one period as running and post it to the server. Each row's switch writes
 * the chosen period into the shared _class field; the host-supplied update button reads it and,
 * after a confirmation dialog, starts PostAttendence to send it. A successful post stores the
 * period in PrefManager, and later binds read that value back to lock the matching switch. setPref
 * and setButton must be called before the first bind, and FacultyId before posting, because
 * binding and posting use those fields directly.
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
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.Zenlerio.college.LoggedIn.Attendence;
import com.Zenlerio.college.Model.Schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.Zenlerio.college.URLS.Config_URL;

import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class attendence_rv extends RecyclerView.Adapter<attendence_rv.ViewHolder> {
    /**
     * fId is sent as the "faculty" form field; _mobileIp only holds what mobileIP stores.
     */
    private String Mode, Mobile, _mobileIp, fId;
    private PrefManager pref;
    /**
     * Period chosen with a switch, 1 to 6, or 0 when none has been chosen; being an adapter field,
     * it is shared by every row, so the last switch turned on in any row wins.
     */
    private int _class = 0;
    /**
     * Supplied by the host through setButton and given a new click listener on every bind; that
     * listener reads only adapter fields, so each bind installs an equivalent one.
     */
    private Button _update;
    private String commaSeparatedValues, classID;
    List<String> TotalDays = new ArrayList<>();
    private double My_lat = 0, My_long = 0;
    private ArrayList<Schedule> mItems;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Name of the last account read by getMyPhoneNO; it keeps its value between calls.
     */
    private String acname = "";

    /**
     * Keeps the list reference itself, so getItemCount and binding read whatever the list holds at
     * that moment.
     */
    public attendence_rv(Context c, ArrayList<Schedule> mItems) {
        this.mItems = mItems;
        mContext = c;
    }

    /**
     * Must run before the first onBindViewHolder, which calls setOnClickListener on this button
     * without a null check.
     */
    public void setButton(Button button) {
        this._update = button;
    }

    public void ClassID(String classID) {
        this.classID = classID;
    }

    /**
     * Used as the "faculty" part of the multipart request built in postAttendence.
     */
    public void FacultyId(String fId) {
        this.fId = fId;

    }

    public void mobileIP(String ip) {
        this._mobileIp = ip;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendence_rv, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        final Schedule item = mItems.get(position);


        // String.valueOf turns a null day into the text "null", so this outer test passes for
        // null; the inner check below is what keeps null out of parseDateToddMMyyyy.
        if (String.valueOf(item.getDay(position)) != null && !TextUtils.isEmpty(String.valueOf(item.getDay(position)))) {
            if (item.getDay(position) != null) {
                viewHolder._Day.setText(parseDateToddMMyyyy(item.getDay(position)));
            }
        }

        // Reads the period stored by a successful post; requires setPref first. The matching
        // switch is shown checked, red and unclickable. These blocks only set state and never
        // reset it, which holds because getItemViewType keeps each holder tied to one position.
        if (pref.getRunningClass() == 1) {
            viewHolder._switch1.setText("Rinning");
            viewHolder._switch1.setBackgroundResource(R.color.red);
            viewHolder._switch1.setChecked(true);
            viewHolder._switch1.setClickable(false);
        }
        if (pref.getRunningClass() == 2) {
            viewHolder._switch2.setText("Rinning");
            viewHolder._switch2.setBackgroundResource(R.color.red);
            viewHolder._switch2.setChecked(true);
            viewHolder._switch2.setClickable(false);
        }
        if (pref.getRunningClass() == 3) {
            viewHolder._switch3.setText("Rinning");
            viewHolder._switch3.setBackgroundResource(R.color.red);
            viewHolder._switch3.setChecked(true);
            viewHolder._switch3.setClickable(false);
        }
        if (pref.getRunningClass() == 4) {
            viewHolder._switch4.setText("Rinning");
            viewHolder._switch4.setBackgroundResource(R.color.red);
            viewHolder._switch4.setChecked(true);
            viewHolder._switch4.setClickable(false);
        }
        if (pref.getRunningClass() == 5) {
            viewHolder._switch5.setText("Rinning");
            viewHolder._switch5.setBackgroundResource(R.color.red);
            viewHolder._switch5.setChecked(true);
            viewHolder._switch5.setClickable(false);
        }
        if (pref.getRunningClass() == 6) {
            viewHolder._switch6.setText("Rinning");
            viewHolder._switch6.setBackgroundResource(R.color.red);
            viewHolder._switch6.setChecked(true);
            viewHolder._switch6.setClickable(false);
        }


        // Each period's row is shown only before its hour has passed
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // Row k is shown only when this item's ID sits in slot k and the hour is below 9 + k. At
        // 10:30, hour is 10, so row 1 (cutoff 10) hides while row 2 (cutoff 11) can still show.
        // Batch 0 is labelled "2nd Year" and any other value "1st Year".
        if (item.getFirst(position) != item.getID(position)) {
            viewHolder.tableRow1.setVisibility(View.GONE);
        } else if (hour < 10) {
            viewHolder.tableRow1.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch1.setText("2nd Year");
            } else {
                viewHolder._batch1.setText("1st Year");
            }
            viewHolder._section1.setText(item.getSection(position));
        } else {
            viewHolder.tableRow1.setVisibility(View.GONE);
        }

        if (item.getSecond(position) != item.getID(position)) {
            viewHolder.tableRow2.setVisibility(View.GONE);
        } else if (hour < 11) {
            viewHolder.tableRow2.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch2.setText("2nd Year");
            } else {
                viewHolder._batch2.setText("1st Year");
            }
            viewHolder._section2.setText(item.getSection(position));
        } else {
            viewHolder.tableRow2.setVisibility(View.GONE);
        }

        if (item.getThird(position) != item.getID(position)) {
            viewHolder.tableRow3.setVisibility(View.GONE);
        } else if (hour < 12) {
            viewHolder.tableRow3.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch3.setText("2nd Year");
            } else {
                viewHolder._batch3.setText("1st Year");
            }
            viewHolder._section3.setText(item.getSection(position));
        } else {
            viewHolder.tableRow3.setVisibility(View.GONE);
        }

        if (item.getFourth(position) != item.getID(position)) {
            viewHolder.tableRow4.setVisibility(View.GONE);
        } else if (hour < 13) {
            viewHolder.tableRow4.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch4.setText("2nd Year");
            } else {
                viewHolder._batch4.setText("1st Year");
            }
            viewHolder._section4.setText(item.getSection(position));
        } else {
            viewHolder.tableRow4.setVisibility(View.GONE);
        }

        if (item.getFifth(position) != item.getID(position)) {
            viewHolder.tableRow5.setVisibility(View.GONE);
        } else if (hour < 14) {
            viewHolder.tableRow5.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch5.setText("2nd Year");
            } else {
                viewHolder._batch5.setText("1st Year");
            }
            viewHolder._section5.setText(item.getSection(position));
        } else {
            viewHolder.tableRow5.setVisibility(View.GONE);
        }

        if (item.getSixth(position) != item.getID(position)) {
            viewHolder.tableRow6.setVisibility(View.GONE);
        } else if (hour < 15) {
            viewHolder.tableRow6.setVisibility(View.VISIBLE);
            if (item.getBatch(position) == 0) {
                viewHolder._batch6.setText("2nd Year");
            } else {
                viewHolder._batch6.setText("1st Year");
            }
            viewHolder._section6.setText(item.getSection(position));
        } else {
            viewHolder.tableRow6.setVisibility(View.GONE);
        }
        // The whole card hides from 17:00 on; at 16:59 the hour is 16, which is not above 16, so
        // the card stays visible.
        viewHolder.Ln.setVisibility(hour > 16 ? View.GONE : View.VISIBLE);


        // Turning a switch on records its period in _class, paints it red and locks the other five
        // in this row so only one period can be picked. Turning it off runs nothing, so _class and
        // the locks stay as they were.
        viewHolder._switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch1.isChecked()) {
                    _class = 1;
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch1.setBackgroundResource(R.color.red);
                    viewHolder._switch2.setClickable(false);
                    viewHolder._switch3.setClickable(false);
                    viewHolder._switch4.setClickable(false);
                    viewHolder._switch5.setClickable(false);
                    viewHolder._switch6.setClickable(false);
                }
            }
        });

        // Same pattern as the first switch, recording period 2; the next four listeners record 3
        // to 6.
        viewHolder._switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch2.isChecked()) {
                    _class = 2;
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch2.setBackgroundResource(R.color.red);
                    viewHolder._switch1.setClickable(false);
                    viewHolder._switch3.setClickable(false);
                    viewHolder._switch4.setClickable(false);
                    viewHolder._switch5.setClickable(false);
                    viewHolder._switch6.setClickable(false);
                }
            }
        });

        viewHolder._switch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch3.isChecked()) {
                    _class = 3;
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch3.setBackgroundResource(R.color.red);
                    viewHolder._switch2.setClickable(false);
                    viewHolder._switch1.setClickable(false);
                    viewHolder._switch4.setClickable(false);
                    viewHolder._switch5.setClickable(false);
                    viewHolder._switch6.setClickable(false);
                }
            }
        });

        viewHolder._switch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch4.isChecked()) {
                    _class = 4;
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch4.setBackgroundResource(R.color.red);
                    viewHolder._switch2.setClickable(false);
                    viewHolder._switch3.setClickable(false);
                    viewHolder._switch1.setClickable(false);
                    viewHolder._switch5.setClickable(false);
                    viewHolder._switch6.setClickable(false);
                }
            }
        });

        viewHolder._switch5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch5.isChecked()) {
                    _class = 5;
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch5.setBackgroundResource(R.color.red);
                    viewHolder._switch2.setClickable(false);
                    viewHolder._switch3.setClickable(false);
                    viewHolder._switch4.setClickable(false);
                    viewHolder._switch1.setClickable(false);
                    viewHolder._switch6.setClickable(false);
                }
            }
        });

        viewHolder._switch6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder._switch6.isChecked()) {
                    _class = 6;
                    viewHolder._switch6.setBackgroundResource(R.color.red);
                    Log.i(":HI", String.valueOf(_class));
                    viewHolder._switch2.setClickable(false);
                    viewHolder._switch3.setClickable(false);
                    viewHolder._switch4.setClickable(false);
                    viewHolder._switch5.setClickable(false);
                    viewHolder._switch1.setClickable(false);

                }

            }
        });


        // The confirmation dialog opens only while no period is stored as running (value 0);
        // otherwise a toast is shown instead.
        _update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pref.getRunningClass() == 0) {
                    new AlertDialog.Builder(mContext, R.style.AlertDialogTheme_new)
                            .setIcon(R.mipmap.ic_logo)
                            .setTitle("Post Attendence to server")
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // With no switch chosen, "Yes" just closes the dialog
                                            // and sends nothing.
                                            if (_class != 0) {

                                                new PostAttendence().execute();
                                            }
                                            dialog.cancel();
                                        }
                                    })

                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            })
                            .show();


                } else {
                    Toast.makeText(mContext, "Class is till running", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


    /**
     * Looks each child view up once per inflated card so binds reuse the references; Ln is the
     * card whose visibility depends on the hour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _Day;

        private TextView _batch1, _batch2, _batch3, _batch4;
        private TextView _section1, _section2, _section3, _section4;

        private TableRow tableRow1, tableRow2, tableRow3, tableRow4, tableRow5, tableRow6;
        private TextView _batch5, _batch6;
        private TextView _section5, _section6;

        private CardView Ln;


        private SwitchCompat _switch1, _switch2, _switch3, _switch4, _switch5, _switch6;

        public ViewHolder(View itemView) {
            super(itemView);

            _Day = (TextView) itemView.findViewById(R.id._day);

            tableRow1 = (TableRow) itemView.findViewById(R.id.tableRow1);
            tableRow2 = (TableRow) itemView.findViewById(R.id.tableRow2);
            tableRow3 = (TableRow) itemView.findViewById(R.id.tableRow3);
            tableRow4 = (TableRow) itemView.findViewById(R.id.tableRow4);
            tableRow5 = (TableRow) itemView.findViewById(R.id.tableRow5);
            tableRow6 = (TableRow) itemView.findViewById(R.id.tableRow6);

            _batch1 = (TextView) itemView.findViewById(R.id._batch1);
            _batch2 = (TextView) itemView.findViewById(R.id._batch2);
            _batch3 = (TextView) itemView.findViewById(R.id._batch3);
            _batch4 = (TextView) itemView.findViewById(R.id._batch4);
            _batch5 = (TextView) itemView.findViewById(R.id._batch5);
            _batch6 = (TextView) itemView.findViewById(R.id._batch6);

            _section1 = (TextView) itemView.findViewById(R.id._section1);
            _section2 = (TextView) itemView.findViewById(R.id._section2);
            _section3 = (TextView) itemView.findViewById(R.id._section3);
            _section4 = (TextView) itemView.findViewById(R.id._section4);
            _section5 = (TextView) itemView.findViewById(R.id._section5);
            _section6 = (TextView) itemView.findViewById(R.id._section6);


            _switch1 = (SwitchCompat) itemView.findViewById(R.id._switch1);
            _switch2 = (SwitchCompat) itemView.findViewById(R.id._switch2);
            _switch3 = (SwitchCompat) itemView.findViewById(R.id._switch3);
            _switch4 = (SwitchCompat) itemView.findViewById(R.id._switch4);
            _switch5 = (SwitchCompat) itemView.findViewById(R.id._switch5);
            _switch6 = (SwitchCompat) itemView.findViewById(R.id._switch6);


            Ln = (CardView) itemView.findViewById(R.id.atcard);
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * The ID is the adapter position, so an item's ID changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position; onBindViewHolder relies on this because it never clears the
     * "running" switch state it sets.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Must be called before binding and before a post completes, since both read and write
     * running-class state through this object.
     */
    public void setPref(PrefManager pref) {
        this.pref = pref;
    }

    /**
     * Converts a day given as four-digit year, month and day into two-digit day, short month name
     * and two-digit year. Unparsable input is logged and yields null. Both formats use the
     * device's default locale, so the month name follows the device language.
     */
    public String parseDateToddMMyyyy(String time) {
        String outputPattern = "dd MMM yy";
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Runs the request off the main thread, then onPostExecute on the main thread chooses the
     * outcome from success and the returned text.
     */
    private class PostAttendence extends AsyncTask<Void, Integer, String> {
        private boolean success;

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(Void... params) {

            return postAttendence();
        }

        /**
         * Builds a multipart form with class, faculty and IP, where IP carries the account name
         * from getMyPhoneNO, and posts it synchronously to Config_URL.ATTENDENCE_REPORT. For a
         * reply such as {"error":false}, split gives {" and ":false}, and the second part contains
         * "false", so success is true. A reply without "error" makes index 1 throw; the broad
         * catch logs it, success stays false, and the text read so far is still returned. Any
         * failure before the body is read returns null.
         */
        private String postAttendence() {
            String responseString = null;

            MultipartBody multipartBody = null;

            try {
                MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM)

                        .addFormDataPart("class", String.valueOf(_class))
                        .addFormDataPart("faculty", fId)
                        .addFormDataPart("IP", getMyPhoneNO());


                multipartBody = requestBodyBuilder.build();

                Request request = new Request.Builder()
                        .url(Config_URL.ATTENDENCE_REPORT)
                        .post(multipartBody)
                        .build();

                // A new client is created for every post; the call blocks this background thread
                // until the reply arrives.
                OkHttpClient client = new OkHttpClient();
                Response response = client.newCall(request).execute();
                responseString = response.body().string();
                // The update succeeded when the part after "error" reports false
                success = responseString.split("error")[1].contains("false");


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

            // On success the chosen period is stored as running, then the Attendence screen is
            // opened with the stored section; the cast below requires mContext to be an Activity.
            if (success) {
                pref.setRunningClass(_class);
                Toast.makeText(mContext, "Succesfully updated", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, Attendence.class);
                intent.putExtra("section", pref.getSection());
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            } else if (result == null || !result.contains("error")) {
                // Reached when nothing was read (null) or the reply has no "error" text, so
                // running-class state is left unchanged.
                Toast.makeText(mContext, "Update failed", Toast.LENGTH_SHORT).show();
            } else {
                // The reply held "error" without "false" after it, so the stored period is cleared
                // to 0, which lets the update dialog open again.
                pref.setRunningClass(0);
                Toast.makeText(mContext, "Update failed! Already the class had been attended.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Walks every account AccountManager returns, printing each name and type, and returns the
     * last name seen. With no accounts, the loop does not run and the previous acname value is
     * returned, which is the empty string on first use.
     */
    private String getMyPhoneNO() {
        AccountManager manager = AccountManager.get(mContext);

        Account[] accounts = manager.getAccounts();

        for (Account account : accounts) {

            acname = account.name;

            String type = account.type;

            System.out.println("Accounts : " + acname + ", " + type);

        }

        return acname;
    }


}
