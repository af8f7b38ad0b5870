/*
 * Shows notifications, each with an optional message, the sender's name and a timestamp. The
 * message and sender views are hidden when their text is null or empty and shown again otherwise,
 * so recycled rows never keep a stale visibility. The date and time strings are joined and
 * reformatted by parseDateToddMMyyyy.
 */
package com.Zenlerio.college.Adapters;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zenlerio.college.Model.Resources;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Notify_rv extends RecyclerView.Adapter<Notify_rv.ViewHolder> {

    private ArrayList<Resources> mItems;
    private Context mContext;

    private ProgressDialog mProgressDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private EditText _notifyMessage;
        private TextView _date, _name;
        private ImageView _profile;

        public ViewHolder(View view) {
            super(view);

            _notifyMessage = (EditText) view.findViewById(R.id._notify_message); // Message
            _date = (TextView) view.findViewById(R.id._date); // Date
            _name = (TextView) view.findViewById(R.id._name); // Name
            _profile = (ImageView) view.findViewById(R.id.profile_picture); // Profile picture


        }
    }

    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * All rows share the default view type, so holders are recycled across positions.
     */
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    // The items to display in your RecyclerView
    public Notify_rv(Context context, ArrayList<Resources> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        Resources night = mItems.get(i);

        // The message sits in an EditText in the row layout; visibility is set on both branches
        // because holders are reused.
        if (night.getMessage(i) != null && !TextUtils.isEmpty(night.getMessage(i))) {
            viewHolder._notifyMessage.setVisibility(View.VISIBLE);
            viewHolder._notifyMessage.setText(night.getMessage(i));
        } else {
            viewHolder._notifyMessage.setVisibility(View.GONE);
        }

        // Both parts are needed; if either is null the date view keeps whatever it last showed.
        if (night.get_date(i) != null && night.get_time(i) != null) {
            // Joined with no separator, so a date in yyyy-MM-dd form followed by a time such as
            // 14:05:00 matches the yyyy-MM-ddHH:mm:ss input pattern.
            String _time = night.get_date(i) + night.get_time(i);
            viewHolder._date.setText(parseDateToddMMyyyy(_time));
        }


        if (night.getSender(i) != null && !TextUtils.isEmpty(night.getSender(i))) {
            viewHolder._name.setVisibility(View.VISIBLE);
            viewHolder._name.setText(night.getSender(i));
        } else {
            viewHolder._name.setVisibility(View.GONE);
        }


    }

    List<String> TotalHw = new ArrayList<>();

    private Dialog dialog1;
    private static final String TAG = "Touch";

    /**
     * Parses the joined string and writes day, short month, 12-hour time and the UK locale's am/pm
     * marker, so 14:05:00 shows as 02:05 with the PM marker; unparsable input gives an empty
     * string.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-ddHH:mm:ss";

        String outputPattern = "dd MMM hh:mm a";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern,Locale.UK);

        Date date = null;
        String str = "";

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notify_rv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

}
