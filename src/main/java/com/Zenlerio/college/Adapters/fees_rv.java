/*
 * Binds monthly fee records into RecyclerView rows that show the month, the tuition, a
 * non-collegiate charge, a dis-collegiate charge and their total. Each of the two charges counts
 * only when its flag getter is nonzero; otherwise the row shows 0 for it and adds nothing. The
 * fields _n and _d carry the two charges from their branches into the total on each bind.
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
import android.widget.TextView;

import com.Zenlerio.college.Model.Fees;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.util.ArrayList;
import java.util.List;

public class fees_rv extends RecyclerView.Adapter<fees_rv.ViewHolder> {

    private ArrayList<Fees> mItems;
    private Context mContext;
    private PrefManager pref;

    private LayoutInflater layoutInflater;
    List<String> TotalDays = new ArrayList<String>();
    private Float _n,_d;
    private int _class = 0;
    private String acname = "";

    public void setPref(PrefManager pref) {
        this.pref = pref;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public fees_rv(Context context, ArrayList<Fees> items) {
        mItems = items;
        this.mContext = context;
    }


    /**
     * Ids are positions; they matter only if stable ids are turned on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fees_rv,parent,false);


        return new ViewHolder(itemView);

    }

    /**
     * Runs for each row as it comes into view; _n and _d are overwritten here before being summed,
     * so they only ever hold the latest row's charges.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Fees album_pos = mItems.get(position);


            if (String.valueOf(album_pos.getMonth(position)) != null && !TextUtils.isEmpty(String.valueOf(album_pos.getMonth(position)))) {
                holder._month.setText(album_pos.getMonth(position));
            }
            if (String.valueOf(album_pos.getTution_Fees(position)) != null && !TextUtils.isEmpty(String.valueOf(album_pos.getTution_Fees(position)))) {
                holder._tution.setText(String.valueOf(album_pos.getTution_Fees(position)));

            }
        // A zero flag shows 0 for this charge, whatever amount the record holds.
        if(album_pos.getIs_NonCollegiate(position)!=0)
        {
            if (String.valueOf(album_pos.getNonCollegiate(position)) != null && !TextUtils.isEmpty(String.valueOf(album_pos.getNonCollegiate(position)))) {
                _n = album_pos.getNonCollegiate(position);

                holder._non.setText(String.valueOf(album_pos.getNonCollegiate(position)));

            }
        }
        else{
            _n = 0.0f;
            holder._non.setText("0");

        }


        if(album_pos.getIs_Discollegiate(position)!=0)
        {
            if (String.valueOf(album_pos.getDisCollegiate(position)) != null && !TextUtils.isEmpty(String.valueOf(album_pos.getDisCollegiate(position)))) {
                _d = album_pos.getDisCollegiate(position);

                holder._dis.setText(String.valueOf(album_pos.getDisCollegiate(position)));

            }
        }
        else{
            _d = 0.0f;
            holder._dis.setText("0");

        }
        // The Float charges make the sum a floating value: tuition 5000, a flagged non-collegiate
        // charge of 200 and an unflagged dis-collegiate charge show as "5200.0".
        holder._total.setText(String.valueOf(album_pos.getTution_Fees(position)+_d+_n));



    }

    @Override
    public int getItemCount() {
        return mItems.size();





    }

    /**
     * Finds the row's five text views once, when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _month;
        private TextView _tution;
        private TextView _non;
        private TextView _dis;
        private TextView _total;

        private CardView Ln;




        public ViewHolder(View itemView) {
            super(itemView);
            _month=(TextView) itemView.findViewById(R.id._tmonth);
            _tution = (TextView) itemView.findViewById(R.id._ttution);
            _non = (TextView) itemView.findViewById(R.id._tnon);
            _dis = (TextView) itemView.findViewById(R.id._tdis);
            _total = (TextView) itemView.findViewById(R.id._ttotal);
            Ln= (CardView) itemView.findViewById(R.id.atcard);
        }

    }


    /**
     * Each position is its own view type, so a held row is reused only for the same position and
     * never shows another month's values.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
