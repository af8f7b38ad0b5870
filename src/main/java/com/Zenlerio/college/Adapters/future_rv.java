/*
 * Binds schedule entries into RecyclerView cards, each with a date header and six table rows. Only
 * the rows whose slot value matches the entry's ID are shown. A shown row labels the batch "2nd
 * Year" when the batch is 0 and "1st Year" otherwise, next to the entry's section. The setters for
 * the button, class id, faculty id, preferences and mobile IP only store values on the adapter;
 * binding reads none of them.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.Zenlerio.college.Model.Schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class future_rv extends RecyclerView.Adapter<future_rv.ViewHolder> {

    private ArrayList<Schedule> mItems;
    private Context mContext;
    private PrefManager pref;
    private String Mobile;
    private String Mode;
    private double My_lat = 0;
    private double My_long = 0;


    private LayoutInflater layoutInflater;
    List<String> TotalDays = new ArrayList<String>();

    public void setButton(Button _update) {
        this._update = _update;
    }

    private Button _update;
    private int _class = 0;
    private String fId;
    private String classID;
    private String _mobileIp;

    public void ClassID(String classId)
    {
        this.classID = classId;
    }

    public void FacultyId(String fId) {
        this.fId = fId;
    }

    public void setPref(PrefManager pref) {
        this.pref = pref;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public future_rv(Context context, ArrayList<Schedule> items) {
        mItems = items;
        this.mContext = context;
    }


    /**
     * Ids are positions; they are used only when stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void mobileIP(String mobileIP) {
        this._mobileIp = mobileIP;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.future_rv,parent,false);


        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Schedule album_pos = mItems.get(position);


            // The day is parsed only when it is non-null and non-empty. The final null check is
            // the one that turns away null, because String.valueOf turns null into the text
            // "null".
            if (String.valueOf(album_pos.getDay(position)) != null && !TextUtils.isEmpty(String.valueOf(album_pos.getDay(position)))&&album_pos.getDay(position)!=null) {
                holder._Day.setText(parseDateToddMMyyyy(album_pos.getDay(position)));

            }
        // Row 1 is shown only when getFirst equals getID: an entry with ID 7 and a first slot of 7
        // shows row 1, and any other value hides it. Rows 2 to 6 repeat this with getSecond to
        // getSixth.
        if(album_pos.getFirst(position)!=album_pos.getID(position)){
            holder.tableRow1.setVisibility(View.GONE);
        }
        else{

            // Both branches set visibility, so a rebound holder never keeps its earlier state.
            holder.tableRow1.setVisibility(View.VISIBLE);

               // A batch of 0 maps to "2nd Year"; every other value, negatives included, maps to
               // "1st Year".
               if(album_pos.getBatch(position) == 0) {
                   holder._batch1.setText("2nd Year");
               }else{
                   holder._batch1.setText("1st Year");

               }
               holder._section1.setText(album_pos.getSection(position));

        }
        if(album_pos.getSecond(position)!=album_pos.getID(position)){
            holder.tableRow2.setVisibility(View.GONE);
        }
        else{

            holder.tableRow2.setVisibility(View.VISIBLE);

            if(album_pos.getBatch(position) == 0) {
                holder._batch2.setText("2nd Year");
            }else{
                holder._batch2.setText("1st Year");

            }
            holder._section2.setText(album_pos.getSection(position));

        }
        if(album_pos.getThird(position)!=album_pos.getID(position)){
            holder.tableRow3.setVisibility(View.GONE);
        }
        else{

            holder.tableRow3.setVisibility(View.VISIBLE);

            if(album_pos.getBatch(position) == 0) {
                holder._batch3.setText("2nd Year");
            }else{
                holder._batch3.setText("1st Year");

            }
            holder._section3.setText(album_pos.getSection(position));

        }
        if(album_pos.getFourth(position)!=album_pos.getID(position)){
            holder.tableRow4.setVisibility(View.GONE);
        }
        else{

            holder.tableRow4.setVisibility(View.VISIBLE);

            if(album_pos.getBatch(position) == 0) {
                holder._batch4.setText("2nd Year");
            }else{
                holder._batch4.setText("1st Year");

            }
            holder._section4.setText(album_pos.getSection(position));

        }

        if(album_pos.getFifth(position)!=album_pos.getID(position)){
            holder.tableRow5.setVisibility(View.GONE);
        }
        else{

            holder.tableRow5.setVisibility(View.VISIBLE);

            if(album_pos.getBatch(position) == 0) {
                holder._batch5.setText("2nd Year");
            }else{
                holder._batch5.setText("1st Year");

            }
            holder._section5.setText(album_pos.getSection(position));

        }
        if(album_pos.getSixth(position)!=album_pos.getID(position)){
            holder.tableRow6.setVisibility(View.GONE);
        }
        else{

            holder.tableRow6.setVisibility(View.VISIBLE);

            if(album_pos.getBatch(position) == 0) {
                holder._batch6.setText("2nd Year");
            }else{
                holder._batch6.setText("1st Year");

            }
            holder._section6.setText(album_pos.getSection(position));

        }


    }

    @Override
    public int getItemCount() {
        return mItems.size();





    }

    /**
     * Row n of the card uses tableRow n, _batch n and _section n; all are looked up once, when the
     * card is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _Day;

        private TableRow tableRow1,tableRow2,tableRow3,tableRow4,tableRow5,tableRow6;
        private TextView _batch1,_batch2,_batch3,_batch4,_batch5,_batch6;
        private TextView _section1,_section2,_section3,_section4,_section5,_section6;


        private CardView Ln;




        public ViewHolder(View itemView) {
            super(itemView);
            _Day=(TextView) itemView.findViewById(R.id._day);

            tableRow1 = (TableRow) itemView.findViewById(R.id.tableRow1);
            tableRow2 = (TableRow) itemView.findViewById(R.id.tableRow2);
            tableRow3 = (TableRow) itemView.findViewById(R.id.tableRow3);
            tableRow4 = (TableRow) itemView.findViewById(R.id.tableRow4);
            tableRow5 = (TableRow) itemView.findViewById(R.id.tableRow5);
            tableRow6 = (TableRow) itemView.findViewById(R.id.tableRow6);

            _batch1= (TextView) itemView.findViewById(R.id._batch1);
            _batch2= (TextView) itemView.findViewById(R.id._batch2);
            _batch3 = (TextView) itemView.findViewById(R.id._batch3);
            _batch4 = (TextView) itemView.findViewById(R.id._batch4);
            _batch5 = (TextView) itemView.findViewById(R.id._batch5);
            _batch6= (TextView) itemView.findViewById(R.id._batch6);

            _section1= (TextView) itemView.findViewById(R.id._section1);
            _section2= (TextView) itemView.findViewById(R.id._section2);
            _section3 = (TextView) itemView.findViewById(R.id._section3);
            _section4 = (TextView) itemView.findViewById(R.id._section4);
            _section5 = (TextView) itemView.findViewById(R.id._section5);
            _section6= (TextView) itemView.findViewById(R.id._section6);

            Ln= (CardView) itemView.findViewById(R.id.atcard);
        }

    }

    /**
     * Turns a yyyy-MM-dd day into day, short month and two-digit year, so "2019-03-05" becomes "05
     * Mar 19" in an English default locale; both formats use the device's locale. A day that fails
     * to parse has its trace printed and gives null, which leaves the header blank.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        // Both formatters are built anew on each call, so no SimpleDateFormat is shared between
        // calls.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returning the position gives every row its own view type, so holders are never shared
     * between positions, and each new position inflates a fresh card.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
