/*
 * Shows admission fee rows by inflating admission_fees_rv for each Admission record and filling in
 * its name, department and grand total. All three values are read from the record by passing in
 * the row's position. The button, class, faculty, IP and preference setters only store values, and
 * binding never reads them.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Zenlerio.college.Model.Admission;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.util.ArrayList;
import java.util.List;

public class Admission_fees_rv  extends RecyclerView.Adapter<Admission_fees_rv.ViewHolder> {
    private Context mContext;
    private ArrayList<Admission> mItems;
    private String Mode;
    private LayoutInflater layoutInflater;
    private Button _update;
    private String classID;
    private String fId;
    private String Mobile;
    private PrefManager pref;
    public void setButton(Button button) {
        this._update = button;
    }
    public void ClassID(String classID) {
        this.classID = classID;
    }
    public void FacultyId(String fId) {
        this.fId = fId;
    }

    /**
     * The list is held by reference, so the caller's own changes to it are what later binds show.
     */
    public Admission_fees_rv(Context context, ArrayList<Admission> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public Admission_fees_rv.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admission_fees_rv, parent, false);
        return new Admission_fees_rv.ViewHolder(v);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Name,Dept,Grand;

        public ViewHolder(View itemView) {
            super(itemView);
            Name = (TextView) itemView.findViewById(R.id._named);
            Dept = (TextView) itemView.findViewById(R.id._deptt);
            Grand = (TextView) itemView.findViewById(R.id._totall);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Admission album_pos = mItems.get(position);
        // Department and total are written only when the name is non-null, so a record with a null
        // name leaves all three views untouched.
        if(album_pos.getName(position)!=null) {
            holder.Name.setText(album_pos.getName(position));
            holder.Dept.setText(album_pos.getDept(position));
            holder.Grand.setText(album_pos.getGrand(position));
        }
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    @Override
    public long getItemId(int position) {
        // IDs are the row positions and do not follow a record if the list order changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are not shared
        // between positions.
        return position;
    }
    List<String> TotalDays = new ArrayList<>();
    private double My_lat = 0.0;
    private double My_long = 0.0;
    private String _mobileIp;
    private String acname = "";
    public void mobileIP(String mobileIP) {
        this._mobileIp = mobileIP;
    }
    private String commaSeparatedValues;
    public void setPref(PrefManager pref) {
        this.pref = pref;
    }
}
