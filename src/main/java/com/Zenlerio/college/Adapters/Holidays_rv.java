/*
 * Lists holidays with name, date and id, and marks the holiday whose date appears in the date
 * stored in PrefManager by showing Today on a green row. setPref must be called before the first
 * bind, since pref is read without a null check. Each position has its own view type, so the green
 * background set on one row is only seen again at that same position.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zenlerio.college.Model.holidays;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.util.ArrayList;
import java.util.List;

public class Holidays_rv extends RecyclerView.Adapter<Holidays_rv.ViewHolder> {
    private ArrayList<holidays> mItems;
    private Context mContext;
    private String Mode;
    private LayoutInflater layoutInflater;

    private double My_lat = 0.0;
    private double My_long = 0.0;
    private String acname = "";
    private String _mobileIp;
    private String Mobile;
    private Button _update;
    private PrefManager pref;


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView Name, Date, ID;
        private LinearLayout _LH;


        public ViewHolder(View view) {
            super(view);
            Name = (TextView) view.findViewById(R.id._name_); // Name
            Date = (TextView) view.findViewById(R.id._date_); // Date
            ID = (TextView) view.findViewById(R.id._id); // ID
            _LH = (LinearLayout) view.findViewById(R.id._lh); // Row background
        }
    }

    /**
     * Positions serve as ids, so they shift when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    // The items to display in your RecyclerView
    public Holidays_rv(Context context, ArrayList<holidays> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        holidays night = mItems.get(i);

        // Rows with a null name are left unfilled.
        if (night.getName(i) != null) {
            viewHolder.Name.setText(night.getName(i));
            viewHolder.Date.setText(night.getDate(i));
            viewHolder.ID.setText(String.valueOf(night.getID(i)));

            if (pref.getDate()!= null) {

                // contains is a substring test: a stored value that includes this row's date
                // string anywhere marks the row, and the shown date is replaced by Today.
                if (pref.getDate().contains(night.getDate(i))) {
                    viewHolder.Date.setText("Today");
                    viewHolder._LH.setBackgroundResource(R.color.green);

                }

            }
        }

    }

    List<String> TotalDays = new ArrayList<>();

    /**
     * Supplies the stored date that each row's date is compared against.
     */
    public void setPref(PrefManager prefManager){
        this.pref = prefManager;
    }


    private String commaSeparatedValues;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holidaysrv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private String classID;
    private String fId;


}
