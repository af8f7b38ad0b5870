/*
 * Fills each row of the rechargerv layout with a Login's name, placed in an editable field; only
 * the name is bound by this adapter.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenlerio.college.Model.Login;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.DatabaseReference;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Recharge_adapter extends RecyclerView.Adapter<Recharge_adapter.ViewHolder> {

    private ArrayList<Login> mItems;
    private Context mContext;


    private String Driver_image;



    private String u_PhoneNo;
    private String _PhoneNo;
    private String _seat;


    private String con;




    private String OTP;












    private PrefManager pref;
    private LayoutInflater layoutInflater;

    private int Rate_ = 0;


    private DatabaseReference mDatabase;

    private String from_lat;
    private String from_long;
    private String to_lat;
    private String to_long;
    private String Vehicle;




    private double My_lat;
    private double My_long;


    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The name is shown in an EditText, so the row text can be edited by the user.
         */
        private EditText _address;

        private TextView _distance;

        public ViewHolder(View view) {
            super(view);

            _distance = (TextView)view.findViewById(R.id._distance); // Distance
            _address =  (EditText) view.findViewById(R.id._address);
        }
    }

    public long getItemId(int i) {
        return super.getItemId(i);
    }

    /**
     * Default view type for all rows, so holders are recycled across positions.
     */
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    // The items to display in your RecyclerView
    public Recharge_adapter(Context context, ArrayList<Login> items) {
        this.mItems = items;
        this.mContext = context;
    }

    private LatLng MyLat;

    public void setMyLat(LatLng MyLat){
        this.MyLat = MyLat;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        Login night = mItems.get(i);

        // TextUtils.isEmpty is true for null as well as empty, and in either case the field keeps
        // its current text.
        if (!TextUtils.isEmpty(night.getName(i))){
            viewHolder._address.setText(night.getName(i));
        }



    }



    List<String> lst = new ArrayList<>();



    /**
     * Always writes six decimals, so 12.5 becomes 12.500000 and extra places are rounded
     * half-even.
     */
    DecimalFormat dft = new DecimalFormat("0.000000");



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rechargerv, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }



}
