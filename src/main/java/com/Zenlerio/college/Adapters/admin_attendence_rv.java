/*
 * Binds a list of Admin_schedule entries to a RecyclerView, with one card per day holding six
 * period rows; each row shows a batch, a count from getC1 to getC6, and a switch labelled with
 * that period's attendance state. The host builds the adapter from a context and the list, then
 * calls setWhere to pick a mode, which is read on each bind. In mode 0, periods whose hour has
 * passed are hidden; in any other mode, only periods that have a batch are shown. onBindViewHolder
 * reads every field through getters that take the position, formats the day with
 * parseDateToddMMyyyy, and derives each switch's label and colour from the period's start and end
 * values.
 */
package com.Zenlerio.college.Adapters;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.Zenlerio.college.Model.Admin_schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class admin_attendence_rv extends RecyclerView.Adapter<admin_attendence_rv.ViewHolder> {
    private String Mobile;
    private String Mode;
    private ArrayList<Admin_schedule> mItems;
    List<String> TotalDays = new ArrayList<>();
    private Context mContext;
    private LayoutInflater layoutInflater;
    private String commaSeparatedValues;
    /**
     * Bind mode read in onBindViewHolder; it stays 0, the time-filtered mode, until setWhere
     * assigns another value.
     */
    private int _where;
    private double My_lat=0.0;
    private double My_long=0.0;
    private int _class=0;
    private String acname="";
    private String _mobileIp;
    private PrefManager pref;
    private String classID;
    private Button _update;

    public void setButton(Button button){
        _update=button;
    }
    public void ClassID(String classID){
        this.classID=classID;
    }
    private String fId;
    public void FacultyId(String _id){
        this.fId=_id;
    }

    public void mobileIP(String _ip){
        this._mobileIp=_ip;
    }
    public admin_attendence_rv(Context context, ArrayList<Admin_schedule> items) {
        // The caller's list is kept by reference, so later changes to it are what getItemCount and
        // onBindViewHolder see.
        this.mItems = items;
        this.mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_attendence_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The same position is passed again to every getter of the model, so each getter is
        // indexed by the adapter position.
        final Admin_schedule model = mItems.get(position);
         if(String.valueOf(model.getDay(position)) != null&&!TextUtils.isEmpty(String.valueOf(model.getDay(position)))){
             // The day is only formatted when getDay returns non-null, because parseDateToddMMyyyy
             // would throw on null; otherwise _Day keeps the text from this holder's last bind.
             if(model.getDay(position)!=null){
                 String date= parseDateToddMMyyyy(model.getDay(position));
                 holder._Day.setText(date);
             }
         }
        // Shown again when bound at an earlier hour than the last bind, or with every period shown
        holder.Ln.setVisibility(View.VISIBLE);
        if(_where == 0) {
            // Only the lectures that have not yet passed today are shown
            Calendar calendar = Calendar.getInstance();
            // Hour of the day from 0 to 23 in the device's default time zone, taken at bind time,
            // so rows only change when the item is bound again.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Row k stays visible while hour < 9 + k. For example, at hour 12 rows 1 to 3 are gone
            // and rows 4 to 6 are shown.
            if(hour < 10) {
                holder.tableRow1.setVisibility(View.VISIBLE);
                // In this mode the row is made visible even when the period has no batch; its
                // batch and count texts then keep whatever they last held.
                if(model.getFirst(position) != null){
                    holder._batch1.setText(model.getFirst(position));
                    holder._s1.setText(String.valueOf(model.getC1(position)));
                }
            }else {
                holder.tableRow1.setVisibility(View.GONE);
               }
            if(hour < 11) {
                holder.tableRow2.setVisibility(View.VISIBLE);
                if(model.getSecond(position) != null){
                    holder._batch2.setText(model.getSecond(position));
                    holder._s2.setText(String.valueOf(model.getC2(position)));
                }}
                else{
                    holder.tableRow2.setVisibility(View.GONE);        }
            if(hour < 12) {
                holder.tableRow3.setVisibility(View.VISIBLE);
                if(model.getThird(position)!= null){
                    holder._batch3.setText(model.getThird(position));
                    holder._s3.setText(String.valueOf(model.getC3(position)));
                }}
                else{
                    holder.tableRow3.setVisibility(View.GONE);        }
            if(hour < 13) {
                holder.tableRow4.setVisibility(View.VISIBLE);
                if (model.getFourth(position)!= null) {
                    holder._batch4.setText(model.getFourth(position));
                    holder._s4.setText(String.valueOf(model.getC4(position)));
                }}
                else{
                    holder.tableRow4.setVisibility(View.GONE);        }
            if(hour < 14) {
                holder.tableRow5.setVisibility(View.VISIBLE);
                if(model.getFifth(position) != null){
                    holder._batch5.setText(model.getFifth(position));
                    holder._s5.setText(String.valueOf(model.getC5(position)));
                }}
                else{
                    holder.tableRow5.setVisibility(View.GONE);        }
            if(hour < 15) {
                holder.tableRow6.setVisibility(View.VISIBLE);
                if(model.getSixth(position) != null){
                    holder._batch6.setText(model.getSixth(position));
                    holder._s6.setText(String.valueOf(model.getC6(position)));
                }}
                else{
                    holder.tableRow6.setVisibility(View.GONE);        }
            // From hour 16 the whole card is hidden. At hour 15 the card stays visible with all
            // six rows gone.
            if(hour>15){
                holder.Ln.setVisibility(View.GONE);
            }
        }else{
            // Outside mode 0, the hour is ignored and a row is shown only when its batch is
            // non-null. Its count is set together with its batch.
            if(model.getFirst(position) != null){
                holder.tableRow1.setVisibility(View.VISIBLE);
                holder._batch1.setText(model.getFirst(position));
                holder._s1.setText(String.valueOf(model.getC1(position)));
            }else{
                holder.tableRow1.setVisibility(View.GONE);  }
            if(model.getSecond(position) != null){
                holder.tableRow2.setVisibility(View.VISIBLE);
                holder._batch2.setText(model.getSecond(position));
                holder._s2.setText(String.valueOf(model.getC2(position)));
            }else{
                holder.tableRow2.setVisibility(View.GONE);  }
            if(!(model.getThird(position)==null)){
                holder.tableRow3.setVisibility(View.VISIBLE);
                holder._batch3.setText(model.getThird(position));
                holder._s3.setText(String.valueOf(model.getC3(position)));
            }else{
                holder.tableRow3.setVisibility(View.GONE);  }
            if(!(model.getFourth(position)==null)){
                holder.tableRow4.setVisibility(View.VISIBLE);
                holder._batch4.setText(model.getFourth(position));
                holder._s4.setText(String.valueOf(model.getC4(position)));
            }else{
                holder.tableRow4.setVisibility(View.GONE);  }
            if(model.getFifth(position) != null){
                holder.tableRow5.setVisibility(View.VISIBLE);
                holder._batch5.setText(model.getFifth(position));
                holder._s5.setText(String.valueOf(model.getC5(position)));
            }else{
                holder.tableRow5.setVisibility(View.GONE);  }
            if(model.getSixth(position) != null){
                holder.tableRow6.setVisibility(View.VISIBLE);
                holder._batch6.setText(model.getSixth(position));
                holder._s6.setText(String.valueOf(model.getC6(position)));
            }else{
                holder.tableRow6.setVisibility(View.GONE);  }
        }

        // Status of period one from its start and end values, where a value containing the text
        // "null" counts as not recorded: neither recorded gives red "Not started", start only
        // gives "Running", both give green "Present". An end without a start matches no branch, so
        // the switch keeps its previous label and colour.
        if(model.getSfirst(position).contains("null")&&model.getEfirst(position).contains("null")){
            holder._switch1.setText("Not started");
            holder._switch1.setBackgroundResource(R.color.red);

        }
        else if(!model.getSfirst(position).contains("null")&&(model.getEfirst(position).contains("null"))){
            holder._switch1.setText("Running");
            holder._switch1.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSfirst(position).contains("null")&&(!model.getEfirst(position).contains("null"))){
            holder._switch1.setText("Present");
            holder._switch1.setBackgroundResource(R.color.green);
        }

        // Same three-state rule as period one, using the second period's start and end values.
        if(model.getSsecond(position).contains("null")&&model.getEsecond(position).contains("null")){
            holder._switch2.setText("Not started");
            holder._switch2.setBackgroundResource(R.color.red);

        }
        else if(!model.getSsecond(position).contains("null")&&model.getEsecond(position).contains("null")){
            holder._switch2.setText("Running");
            holder._switch2.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSsecond(position).contains("null")&&!model.getEsecond(position).contains("null")){
            holder._switch2.setText("Present");
            holder._switch2.setBackgroundResource(R.color.green);
        }

        // Same three-state rule, using the third period's values.
        if(model.getSthird(position).contains("null")&&model.getEthird(position).contains("null")){
            holder._switch3.setText("Not started");
            holder._switch3.setBackgroundResource(R.color.red);

        }
        else if(!model.getSthird(position).contains("null")&&model.getEthird(position).contains("null")){
            holder._switch3.setText("Running");
            holder._switch3.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSthird(position).contains("null")&&!model.getEthird(position).contains("null")){
            holder._switch3.setText("Present");
            holder._switch3.setBackgroundResource(R.color.green);
        }

        // Same three-state rule, using the fourth period's values.
        if(model.getSfourth(position).contains("null")&&model.getEfourth(position).contains("null")){
            holder._switch4.setText("Not started");
            holder._switch4.setBackgroundResource(R.color.red);

        }
        else if(!model.getSfourth(position).contains("null")&&model.getEfourth(position).contains("null")){
            holder._switch4.setText("Running");
            holder._switch4.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSfourth(position).contains("null")&&!model.getEfourth(position).contains("null")){
            holder._switch4.setText("Present");
            holder._switch4.setBackgroundResource(R.color.green);
        }

        // Same three-state rule, using the fifth period's values.
        if(model.getSfifth(position).contains("null")&&model.getEfifth(position).contains("null")){
            holder._switch5.setText("Not started");
            holder._switch5.setBackgroundResource(R.color.red);
        }
        else if(!model.getSfifth(position).contains("null")&&model.getEfifth(position).contains("null")){
            holder._switch5.setText("Running");
            holder._switch5.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSfifth(position).contains("null")&&!model.getEfifth(position).contains("null")){
            holder._switch5.setText("Present");
            holder._switch5.setBackgroundResource(R.color.green);
        }

        // Same three-state rule, using the sixth period's values. The five blocks above must be
        // edited together with this one to keep the labels consistent.
        if(model.getSsixth(position).contains("null")&&model.getEsixth(position).contains("null")){
            holder._switch6.setText("Not started");
            holder._switch6.setBackgroundResource(R.color.red);

        }
        else if(!model.getSsixth(position).contains("null")&&model.getEsixth(position).contains("null")){
            holder._switch6.setText("Running");
            holder._switch6.setBackgroundResource(R.color.topics_back);
        }
        else if(!model.getSsixth(position).contains("null")&&!model.getEsixth(position).contains("null")){
            holder._switch6.setText("Present");
            holder._switch6.setBackgroundResource(R.color.green);
        }
    }


    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no cards.
        return mItems.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it moves with the item if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }
    /**
     * Stores the PrefManager for later use by the adapter; nothing in onBindViewHolder depends on
     * it.
     */
    public void setPref(PrefManager prefs) {
        this.pref = prefs;
    }
    /**
     * Sets the mode read on the next bind. Already-bound cards only change after the adapter is
     * notified and rebinds them.
     */
    public void setWhere(int i) {
        this._where = i;
    }

    /**
     * Holds the views of one card, looked up once per holder: the day label, six rows, and for
     * each row a batch text, a count text and a status switch, plus the enclosing card Ln.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _Day;
        private TableRow tableRow1;
        private TableRow tableRow2;
        private TableRow tableRow3;
        private TableRow tableRow4;
        private TableRow tableRow5;
        private TableRow tableRow6;
        private TextView _batch1;
        private TextView _batch2;
        private TextView _batch3;
        private TextView _batch4;
        private TextView _batch5;
        private TextView _batch6;
        private SwitchCompat _switch1;
        private SwitchCompat _switch2;
        private SwitchCompat _switch3;
        private SwitchCompat _switch4;
        private SwitchCompat _switch5;
        private SwitchCompat _switch6;
        private TextView _s1;
        private TextView _s2;
        private TextView _s3;
        private TextView _s4;
        private TextView _s5;
        private TextView _s6;
        private CardView Ln;
        public ViewHolder(View view)
        {
            super(view);
            _Day = (TextView) view.findViewById(R.id._day);
            tableRow1 = (TableRow) view.findViewById(R.id.tableRow1);
            tableRow2 = (TableRow) view.findViewById(R.id.tableRow2);
            tableRow3 = (TableRow) view.findViewById(R.id.tableRow3);
            tableRow4 = (TableRow) view.findViewById(R.id.tableRow4);
            tableRow5 = (TableRow) view.findViewById(R.id.tableRow5);
            tableRow6 = (TableRow) view.findViewById(R.id.tableRow6);
            _batch1 = (TextView) view.findViewById(R.id._batch1);
            _batch2 = (TextView) view.findViewById(R.id._batch2);
            _batch3 = (TextView) view.findViewById(R.id._batch3);
            _batch4 = (TextView) view.findViewById(R.id._batch4);
            _batch5 = (TextView) view.findViewById(R.id._batch5);
            _batch6 = (TextView) view.findViewById(R.id._batch6);
            _switch1=(SwitchCompat) view.findViewById(R.id._switch1);
            _switch2=(SwitchCompat) view.findViewById(R.id._switch2);
            _switch3=(SwitchCompat) view.findViewById(R.id._switch3);
            _switch4=(SwitchCompat) view.findViewById(R.id._switch4);
            _switch5=(SwitchCompat) view.findViewById(R.id._switch5);
            _switch6=(SwitchCompat) view.findViewById(R.id._switch6);
            _s1=(TextView) view.findViewById(R.id.s1);
            _s2=(TextView) view.findViewById(R.id.s2);
            _s3=(TextView) view.findViewById(R.id.s3);
            _s4=(TextView) view.findViewById(R.id.s4);
            _s5=(TextView) view.findViewById(R.id.s5);
            _s6=(TextView) view.findViewById(R.id.s6);
            // Ln is the whole card, so hiding it removes the day together with every period row.
            Ln=(CardView) view.findViewById(R.id.atcard);
        }
    }
    /**
     * Converts a day string in year-month-day form, such as four-digit year, two-digit month,
     * two-digit day, into day, abbreviated month name and two-digit year. The month name follows
     * the device's default locale, because no Locale is passed to SimpleDateFormat.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over into the
            // next month or year instead of failing.
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that cannot be parsed yields an empty day label rather than an exception
            // reaching onBindViewHolder.
            str = "";
        }
        return str;
    }
    // Returns the name of the last account registered on the device
    private String getMyPhoneNO(){
        // Reads the accounts through AccountManager. Each name overwrites acname, so the result is
        // the last account in the returned array.
        AccountManager manager = AccountManager.get(mContext);

        Account[] accounts = manager.getAccounts();

        // With no accounts the loop does not run and the method returns whatever acname already
        // held. Each name and type is also printed to standard output.
        for (Account account: accounts) {
            acname=account.name;
            String acType = account.type;
            System.out.println("Accounts : " + acname + ", " + acType);
        }
        return acname;
    }


}
