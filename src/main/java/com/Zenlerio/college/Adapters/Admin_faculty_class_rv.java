/*
 * Shows a list of Admin_faculty_class records as cards inflated from album_card, one card per
 * record, filling in name, batch, section, department and start and end times. Each value is read
 * from the record by passing in the row's position. A null value leaves the view's current text as
 * it is. The button, class, faculty, IP and preference setters only store values, and binding
 * reads none of them.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.Zenlerio.college.Model.Admin_faculty_class;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Admin_faculty_class_rv  extends RecyclerView.Adapter<Admin_faculty_class_rv.ViewHolder> {
    private ImageLoader imageLoader;
    private Context mContext;
    private ArrayList<Admin_faculty_class> mItems;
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
     * The caller's list is kept by reference, not copied, so the caller's own changes to it are
     * what the adapter later binds.
     */
    public Admin_faculty_class_rv(Context context, ArrayList<Admin_faculty_class> items) {
        this.mItems = items;
        this.mContext = context;
    }

    @Override
    public Admin_faculty_class_rv.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_card, parent, false);
        return new Admin_faculty_class_rv.ViewHolder(v);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _Name,Batch,Section,StartTime,EndTime,Subject,date,Dept;
        public ViewHolder(View itemView) {
            super(itemView);
            _Name = (TextView) itemView.findViewById(R.id.name_f);
            Batch = (TextView) itemView.findViewById(R.id._batch_f);
            Section = (TextView) itemView.findViewById(R.id._section_f);
            StartTime = (TextView) itemView.findViewById(R.id.StartTime);
            EndTime = (TextView) itemView.findViewById(R.id.EndTime);
            Subject = (TextView) itemView.findViewById(R.id.Subject);
            date = (TextView) itemView.findViewById(R.id._Date);
            Dept = (TextView) itemView.findViewById(R.id.Dept);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Admin_faculty_class album_pos = mItems.get(position);
        // Only non-null values are written, so a null name leaves the text view as it was inflated
        // or last bound.
        if(album_pos.getName(position)!=null) {
            holder._Name.setText(album_pos.getName(position));
        }
        // Batch is shown as one of two labels, not as the stored number: 0 shows "2" and any other
        // value, for example 3, shows "1".
        if(album_pos.getBatch(position)==0) {
            holder.Batch.setText("2");
        }
        else{
            holder.Batch.setText("1");
        }
        if(album_pos.getSection(position)!=null) {
            holder.Section.setText(album_pos.getSection(position));
        }
        if(album_pos.getDept(position)!=null) {
            holder.Dept.setText(album_pos.getDept(position));
        }
        if(album_pos.getStart_time(position)!=null) {
            holder.StartTime.setText(album_pos.getStart_time(position));
        }
        // A null end time is shown as "On Going Class", so a class with no recorded end reads as
        // still running.
        if(album_pos.getEnd_time(position)!=null) {
            holder.EndTime.setText(album_pos.getEnd_time(position));
        }
        else{
            holder.EndTime.setText("On Going Class");
        }
        if(album_pos.getSection(position)!=null) {
            holder.Section.setText(album_pos.getSection(position));
        }
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView never hands one row's holder to another
     * position and creates a separate holder for each row.
     */
    @Override
    public int getItemViewType(int position) {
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
