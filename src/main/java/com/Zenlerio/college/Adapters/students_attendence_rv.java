/*
 * Binds a list of Student_schedule entries into cards, each holding a formatted day and six period
 * rows. Each row pairs a getFirst…getSixth value with a Present badge on green or an Absent badge
 * on red. onCreateViewHolder inflates the card and ViewHolder caches its views once.
 * onBindViewHolder then reads the item at the position, passing that same position into every
 * getter. The _where value set through setWhere picks a time-filtered view, driven by the clock's
 * hour at bind time, or a full view of all six rows. Each bind sets the visibility of the card and
 * of every row, so a reused holder keeps none from before.
 */
package com.Zenlerio.college.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.Zenlerio.college.Model.Student_schedule;
import com.Zenlerio.college.PrefManager;
import com.Zenlerio.college.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Of its fields, only mItems and _where are read while binding and counting.
 */
public class students_attendence_rv extends RecyclerView.Adapter<students_attendence_rv.ViewHolder> {

    List<String> TotalDays = new ArrayList<String>();
    private Context mContext;
    /**
     * This is the caller's own list, kept without copying, so the RecyclerView only sees later
     * changes to it after the adapter is notified.
     */
    private ArrayList<Student_schedule> mItems;
    private String Mobile, fId, commaSeparatedValues, Mode, classID;
    private PrefManager pref;
    private String _mobileIp;
    private double My_lat = 0.0, My_long = 0.0;
    private Button _update;
    private int _class = 0;
    private String acname = "";
    /**
     * This stays 0 unless setWhere changes it, so by default the bind hides periods by the current
     * hour.
     */
    private int _where = 0;
    private LayoutInflater layoutInflater;

    /**
     * Only the list and context are stored here. setWhere affects only binds that run after it, so
     * call it before the list is shown or refresh afterwards.
     */
    public students_attendence_rv(Context c, ArrayList<Student_schedule> list) {
        mItems = list;
        mContext = c;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. viewType is
        // ignored, so every type gets the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.students_attendence_rv, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is fetched by position, and that same position is then passed again into each
        // of its getters.
        final Student_schedule item = mItems.get(position);
        // With no day, the date text is left untouched on this holder.
        if (item.getDay(position) != null) {
            holder._Day.setText(parseDateToddMMyyyy(item.getDay(position)));
        }

        // Shown again when bound at an earlier hour than the last bind, or with every period shown
        holder.Ln.setVisibility(View.VISIBLE);
        // Time-filtered mode shows a row only while the hour is below its cutoff, which rises by
        // one per row, from 10 for the first row to 15 for the sixth. For example, at hour 12 rows
        // one to three are hidden and rows four to six are shown.
        if (_where != 1) {
            // The hour is read once per bind in the default time zone, so rows change only on a
            // rebind, not as the clock moves.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (hour < 10) {
                holder.tableRow1.setVisibility(View.VISIBLE);
                holder._batch1.setText(item.getFirst(position));
                // contains is called on the result, so getFirst1 must not return null here. A
                // value containing the text null shows Present on green; any other value shows
                // Absent on red.
                if (!item.getFirst1(position).contains("null")) {
                    holder._section1.setText("Absent");
                    holder._section1.setBackgroundResource(R.color.red);
                } else {
                    holder._section1.setText("Present");
                    holder._section1.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow1.setVisibility(View.GONE);
            }
            if (hour < 11) {
                holder.tableRow2.setVisibility(View.VISIBLE);
                holder._batch2.setText(item.getSecond(position));
                if (!item.getSecond1(position).contains("null")) {
                    holder._section2.setText("Absent");
                    holder._section2.setBackgroundResource(R.color.red);
                } else {
                    holder._section2.setText("Present");
                    holder._section2.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow2.setVisibility(View.GONE);
            }
            if (hour < 12) {
                holder.tableRow3.setVisibility(View.VISIBLE);
                holder._batch3.setText(item.getThird(position));
                if (!item.getThird1(position).contains("null")) {
                    holder._section3.setText("Absent");
                    holder._section3.setBackgroundResource(R.color.red);
                } else {
                    holder._section3.setText("Present");
                    holder._section3.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow3.setVisibility(View.GONE);
            }
            if (hour < 13) {
                holder.tableRow4.setVisibility(View.VISIBLE);
                holder._batch4.setText(item.getFourth(position));
                if (!item.getFourth1(position).contains("null")) {
                    holder._section4.setText("Absent");
                    holder._section4.setBackgroundResource(R.color.red);
                } else {
                    holder._section4.setText("Present");
                    holder._section4.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow4.setVisibility(View.GONE);
            }
            if (hour < 14) {
                holder.tableRow5.setVisibility(View.VISIBLE);
                holder._batch5.setText(item.getFifth(position));
                if (!item.getFifth1(position).contains("null")) {
                    holder._section5.setText("Absent");
                    holder._section5.setBackgroundResource(R.color.red);
                } else {
                    holder._section5.setText("Present");
                    holder._section5.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow5.setVisibility(View.GONE);
            }
            if (hour < 15) {
                holder.tableRow6.setVisibility(View.VISIBLE);
                holder._batch6.setText(item.getSixth(position));
                if (!item.getSixth1(position).contains("null")) {
                    holder._section6.setText("Absent");
                    holder._section6.setBackgroundResource(R.color.red);
                } else {
                    holder._section6.setText("Present");
                    holder._section6.setBackgroundResource(R.color.green);
                }
            } else {
                holder.tableRow6.setVisibility(View.GONE);
            }
            // At hour 15 every row is already hidden but the card stays visible. From hour 16 on,
            // the whole card is hidden.
            if (hour > 15) {
                holder.Ln.setVisibility(View.GONE);
            }
        } else {
            // Full mode shows all six rows, whatever the hour, using the same Present or Absent
            // rule. Each row is forced visible because an earlier time-filtered bind may have
            // hidden it.
            holder.tableRow1.setVisibility(View.VISIBLE);
            holder._batch1.setText(item.getFirst(position));
            if (!item.getFirst1(position).contains("null")) {
                holder._section1.setText("Absent");
                holder._section1.setBackgroundResource(R.color.red);
            } else {
                holder._section1.setText("Present");
                holder._section1.setBackgroundResource(R.color.green);
            }
            holder.tableRow2.setVisibility(View.VISIBLE);
            holder._batch2.setText(item.getSecond(position));
            if (!item.getSecond1(position).contains("null")) {
                holder._section2.setText("Absent");
                holder._section2.setBackgroundResource(R.color.red);
            } else {
                holder._section2.setText("Present");
                holder._section2.setBackgroundResource(R.color.green);
            }
            holder.tableRow3.setVisibility(View.VISIBLE);
            holder._batch3.setText(item.getThird(position));
            if (!item.getThird1(position).contains("null")) {
                holder._section3.setText("Absent");
                holder._section3.setBackgroundResource(R.color.red);
            } else {
                holder._section3.setText("Present");
                holder._section3.setBackgroundResource(R.color.green);
            }
            holder.tableRow4.setVisibility(View.VISIBLE);
            holder._batch4.setText(item.getFourth(position));
            if (!item.getFourth1(position).contains("null")) {
                holder._section4.setText("Absent");
                holder._section4.setBackgroundResource(R.color.red);
            } else {
                holder._section4.setText("Present");
                holder._section4.setBackgroundResource(R.color.green);
            }
            holder.tableRow5.setVisibility(View.VISIBLE);
            holder._batch5.setText(item.getFifth(position));
            if (!item.getFifth1(position).contains("null")) {
                holder._section5.setText("Absent");
                holder._section5.setBackgroundResource(R.color.red);
            } else {
                holder._section5.setText("Present");
                holder._section5.setBackgroundResource(R.color.green);
            }
            holder.tableRow6.setVisibility(View.VISIBLE);
            holder._batch6.setText(item.getSixth(position));
            if (!item.getSixth1(position).contains("null")) {
                holder._section6.setText("Absent");
                holder._section6.setBackgroundResource(R.color.red);
            } else {
                holder._section6.setText("Present");
                holder._section6.setBackgroundResource(R.color.green);
            }

        }
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay tied to an item only while the list order is unchanged.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so the recycled pool hands a holder back only to the
        // position it was made for. Any other position gets a new holder.
        return position;
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * The card's views are looked up once at creation, so each bind only sets text, colour and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Initializing Views

        private TextView _Day;
        private CardView Ln;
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
        private TextView _section1;
        private TextView _section2;
        private TextView _section3;
        private TextView _section4;
        private TextView _section5;
        private TextView _section6;


        /**
         * The inflated layout must contain every id used here. findViewById returns null for a
         * missing id, and the first bind that touches that field then throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            _Day = itemView.findViewById(R.id._day);
            tableRow1 = itemView.findViewById(R.id.tableRow1);
            tableRow2 = itemView.findViewById(R.id.tableRow2);
            tableRow3 = itemView.findViewById(R.id.tableRow3);
            tableRow4 = itemView.findViewById(R.id.tableRow4);
            tableRow5 = itemView.findViewById(R.id.tableRow5);
            tableRow6 = itemView.findViewById(R.id.tableRow6);
            _batch1 = itemView.findViewById(R.id._batch1);
            _batch2 = itemView.findViewById(R.id._batch2);
            _batch3 = itemView.findViewById(R.id._batch3);
            _batch4 = itemView.findViewById(R.id._batch4);
            _batch5 = itemView.findViewById(R.id._batch5);
            _batch6 = itemView.findViewById(R.id._batch6);
            _section1 = itemView.findViewById(R.id._section1);
            _section2 = itemView.findViewById(R.id._section2);
            _section3 = itemView.findViewById(R.id._section3);
            _section4 = itemView.findViewById(R.id._section4);
            _section5 = itemView.findViewById(R.id._section5);
            _section6 = itemView.findViewById(R.id._section6);
            // This card wraps the whole item, and the bind hides it from hour 16 on.
            Ln = itemView.findViewById(R.id.atcard);

        }
    }


    public void setPref(PrefManager pref) {
        this.pref = pref;
    }

    public void setWhere(int where) {
        //1 shows every period; anything else shows only the periods still ahead today
        this._where = where;
    }

    /**
     * Turns a year-month-day value with dashes into day, short month name and two-digit year,
     * using the default locale for the month name. Both formatters are built anew on each call.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        // This stays null if parsing fails, so the caller then passes null text to the day view.
        String str = null;
        try {
            Date date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            // A ParseException is only logged, and text the input pattern cannot read makes the
            // method return null.
            e.printStackTrace();
        }
        return str;
    }
}
